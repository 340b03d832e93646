/*
 * register adds seven groups of routes to the backend, and they all share its Store. Most lists
 * live under the request's own scope, and About us under the business scope that scope() builds.
 * States, Cities, LocationOwners, WebClients and the search pictures live under the empty scope.
 * Album photos, covers and blog photos are not kept here: they are read from the Pictures list by
 * the path they were uploaded to and served at pictures/ plus their id and .jpg. The testimonial
 * picture upload takes the handler already registered at its path before replacing it, then links
 * the stored picture to the testimonial. States are made at registration, and cities already
 * stored get their state's id then.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): the gallery's albums and their photos (5084-5089,
 * 3003-3005; the photos themselves are the "Pictures" that UploadPaths keeps for BM/UploadPhoto),
 * the blog photos and About us (5073, 5012, 3080), contact us (5034-5036, 4046, 3076),
 * testimonials (5029-5033), reviews (3014, 3018-3020), the web dashboard's QR login (5093-5095),
 * and the outside web image searches (Pixabay, Flickr), which search the pictures they hold.
 */
public class GalleryPaths implements Backend.Part {

    static final String API = ApiUrls.apiBaseUrl;

    @Override
    public void register(Backend backend) {
        albums(backend);
        about(backend);
        contact(backend);
        testimonials(backend);
        reviews(backend);
        web(backend);
        searches(backend);
    }

    /** The business's scope (its owner's, whoever calls); About us sends its business id as BusinessKey. */
    static String scope(Request req, Store store) {
        String business = req.param("BusinessID").isEmpty() ? req.param("BusinessKey") : req.param("BusinessID");
        JsonObject owned = HomePaths.business(store, business);
        return (owned == null ? req.account(store) : owned.get("AccountID").getAsString()) + "/" + business;
    }

    static String done() {
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", "1");
        return answer.toString();
    }

    static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The pictures uploaded to path, optionally only those whose field is value. */
    static List<JsonObject> pictures(Request req, Store store, String path, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject picture : store.list(req.scope(store), "Pictures")) {
            if (picture.get("Path").getAsString().equals(path)
                    && (field == null || (picture.has(field) && picture.get(field).getAsString().equals(value)))) {
                found.add(picture);
            }
        }
        return found;
    }

    static String url(JsonObject picture) {
        return API + "pictures/" + picture.get("PictureID").getAsString() + ".jpg";
    }

    /** Moves the records of list name whose field is in order to the front, in that order. */
    static void reorder(List<JsonObject> list, String field, List<String> order) {
        list.sort((a, b) -> Integer.compare(rank(order, a.get(field).getAsString()), rank(order, b.get(field).getAsString())));
    }

    private static int rank(List<String> order, String id) {
        int at = order.indexOf(id);
        return at < 0 ? Integer.MAX_VALUE : at;
    }

    static void albums(Backend backend) {
        backend.on(API + "BM/CreateAlbum", (req, store) -> {
            String name = req.param("AlbumName").trim();
            if (name.isEmpty()) {
                return Handler.error("Enter the album's name");
            }
            JsonObject album = new JsonObject();
            album.addProperty("AlbumName", name);
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", store.add(req.scope(store), "Albums", "AlbumID", album));
            return answer.toString();
        });
        backend.on(API + "BM/GetAlbums", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject album : store.list(req.scope(store), "Albums")) {
                List<JsonObject> photos = pictures(req, store, "BM/UploadPhoto", "AlbumID", album.get("AlbumID").getAsString());
                JsonObject item = album.deepCopy();
                item.addProperty("ImagesCount", String.valueOf(photos.size()));
                item.addProperty("PictureID", photos.isEmpty() ? "" : photos.get(0).get("PictureID").getAsString());
                item.addProperty("ImageID", photos.isEmpty() ? "" : url(photos.get(0)));
                item.addProperty("ThumbPictureID", photos.isEmpty() ? "" : url(photos.get(0)));
                list.add(item);
            }
            JsonObject answer = Handler.ok();
            answer.add("Albums", list);
            return answer.toString();
        });
        backend.on(API + "BM/UpdateAlbumName", (req, store) -> {
            JsonObject album = store.find(req.scope(store), "Albums", "AlbumID", req.param("AlbumID"));
            if (album == null) {
                return Handler.error("No such album");
            }
            album.addProperty("AlbumName", req.param("AlbumName").trim());
            return done();
        });
        backend.on(API + "BM/ReorderAlbums", (req, store) -> {
            reorder(store.list(req.scope(store), "Albums"), "AlbumID", ids(req.param("AlbumIDs")));
            return done();
        });
        backend.on(API + "BM/DeleteAlbum", (req, store) -> {
            for (String id : ids(req.param("AlbumID"))) {
                store.remove(req.scope(store), "Albums", "AlbumID", id);
                if (req.param("DeleteImages").equals("T")) {
                    store.list(req.scope(store), "Pictures").removeAll(pictures(req, store, "BM/UploadPhoto", "AlbumID", id));
                }
            }
            return done();
        });
        backend.on(API + "BM/GetPhotos", (req, store) -> photos(req, store, "BM/UploadPhoto", req.param("AlbumID")));
        backend.on(API + "BM/GetBlogPhotos", (req, store) -> photos(req, store, "BM/UploadBlogPhotos", null));
        backend.on(API + "BM/ReOrderPhotos", (req, store) -> {
            reorder(store.list(req.scope(store), "Pictures"), "PictureID", ids(req.param("IDs")));
            return done();
        });
        backend.on(API + "BM/DeletePhotos", (req, store) -> {
            for (String id : ids(req.param("PhotoIDs"))) {
                store.remove(req.scope(store), "Pictures", "PictureID", id);
            }
            return done();
        });
    }

    /** Page PageNumber (ten a page) of the pictures uploaded to path, in the album when one is named. */
    static String photos(Request req, Store store, String path, String album) {
        List<JsonObject> all = pictures(req, store, path, album == null ? null : "AlbumID", album);
        int page = req.param("PageNumber").isEmpty() ? 1 : Integer.parseInt(req.param("PageNumber"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            JsonObject photo = new JsonObject();
            photo.addProperty("ID", all.get(i).get("PictureID").getAsString());
            photo.addProperty("Picture", url(all.get(i)));
            photo.addProperty("ThumbPicture", url(all.get(i)));
            list.add(photo);
        }
        JsonObject answer = Handler.ok();
        answer.add("Photos", list);
        return answer.toString();
    }

    /** About us: its text, media type, YouTube link, and the latest cover photo. */
    static void about(Backend backend) {
        backend.on(API + "BMV3/GetAboutUsDescription", (req, store) -> {
            JsonObject answer = Handler.ok();
            JsonObject about = store.find(scope(req, store), "About", "UpdateField", "about");
            if (about != null) {
                answer.addProperty("Description", about.get("FieldValue").getAsString());
                answer.addProperty("MediaType", about.has("MediaType") ? about.get("MediaType").getAsString() : "");
                answer.addProperty("YoutubeURL", about.has("YoutubeLink") ? about.get("YoutubeLink").getAsString() : "");
                answer.addProperty("YoutubeID", about.has("YoutubeID") ? about.get("YoutubeID").getAsString() : "");
            }
            List<JsonObject> covers = pictures(req, store, "BM/UploadBusinessCoverPhoto", null, null);
            answer.addProperty("ImageID", covers.isEmpty() ? "" : url(covers.get(covers.size() - 1)));
            return answer.toString();
        });
        backend.on(API + "BM/UpdateBusinessBasicInfo", (req, store) -> {
            String field = req.param("UpdateField");
            store.remove(scope(req, store), "About", "UpdateField", field);
            store.list(scope(req, store), "About").add(req.json.deepCopy());
            return done();
        });
    }

    /** Contact us: the social links and the locations with their opening hours. */
    static void contact(Backend backend) {
        String[][] networks = {{"FB", "Facebook"}, {"TW", "Twitter"}, {"GP", "GooglePlus"}, {"IN", "Instagram"}};
        String[][] days = {{"Monday", "Mon"}, {"Tuesday", "Tue"}, {"Wednesday", "Wed"}, {"Thursday", "Thu"},
                {"Friday", "Fri"}, {"Saturday", "Sat"}, {"Sunday", "Sun"}};
        backend.on(API + "BMV3/UpdateSocialAccounts", (req, store) -> {
            for (String[] network : networks) {
                if (network[0].equals(req.param("SocialAccount"))) {
                    social(req, store).addProperty(network[1], req.param("URL").trim());
                    return done();
                }
            }
            return Handler.error("No such network");
        });
        backend.on(API + "BMV3/GetLocations", (req, store) -> {
            JsonObject answer = Handler.ok();
            for (String[] network : networks) {
                JsonObject links = social(req, store);
                answer.addProperty(network[1], links.has(network[1]) ? links.get(network[1]).getAsString() : "");
            }
            JsonArray list = new JsonArray();
            for (JsonObject location : store.list(req.scope(store), "Locations")) {
                JsonObject item = location.deepCopy();
                for (String[] day : days) {
                    item.addProperty(day[1], location.has(day[0]) ? location.get(day[0]).getAsString() : "");
                }
                item.addProperty("TimingsDisplayInfo", location.has("AppDisplayInfo") ? location.get("AppDisplayInfo").getAsString() : "");
                JsonObject state = store.find("", "States", "StateID", item.has("StateID") ? item.get("StateID").getAsString() : "");
                item.addProperty("State", state == null ? "" : state.get("State").getAsString());
                JsonObject city = store.find("", "Cities", "CityID", item.has("CityID") ? item.get("CityID").getAsString() : "");
                item.addProperty("City", city == null ? "" : city.get("City").getAsString());
                list.add(item);
            }
            answer.add("Locations", list);
            return answer.toString();
        });
        backend.on(API + "BM/AddUpdateLocation", (req, store) -> {
            if (req.param("Address").trim().isEmpty()) {
                return Handler.error("Enter the address");
            }
            JsonObject location = req.json.deepCopy();
            JsonObject answer = Handler.ok();
            JsonObject old = store.find(req.scope(store), "Locations", "LocationID", req.param("LocationID"));
            if (old != null) {
                location.keySet().forEach(key -> old.add(key, location.get(key)));
                answer.addProperty("RetString", "1");
            } else {
                String id = store.add(req.scope(store), "Locations", "LocationID", location);
                JsonObject owner = new JsonObject();
                owner.addProperty("LocationID", id);
                owner.addProperty("Scope", req.scope(store));
                store.list("", "LocationOwners").add(owner);
                answer.addProperty("RetString", id);
            }
            return answer.toString();
        });
        backend.on(API + "BM/DeleteLocation", (req, store) -> {
            // The app sends its account and the location, not the business: the location's business
            // scope is looked up, and the caller is that business's owner or a manager it accepted.
            JsonObject owner = store.find("", "LocationOwners", "LocationID", req.param("LocationID"));
            JsonObject me = store.find("", "Accounts", "AccountID", req.account(store));
            JsonObject manager = owner == null || me == null ? null : store.find("biz:" + owner.get("Scope").getAsString().replaceFirst("^[^/]*/", ""),
                    "Managers", "MobileNo", HomePaths.text(me, "MobileNo"));
            if (owner == null || !owner.get("Scope").getAsString().startsWith(req.account(store) + "/")
                    && (manager == null || !HomePaths.text(manager, "Acceptance").equals("A"))) {
                return Handler.error("No such location");
            }
            store.remove(owner.get("Scope").getAsString(), "Locations", "LocationID", req.param("LocationID"));
            store.list("", "LocationOwners").remove(owner);
            return done();
        });
        // The states this server knows: its own reference data.
        String[] states = {"Karnataka", "Kerala", "Maharashtra", "Tamil Nadu"};
        for (String name : states) {
            JsonObject state = new JsonObject();
            state.addProperty("State", name);
            String id = backend.store.add("", "States", "StateID", state);
            for (JsonObject city : backend.store.list("", "Cities")) { // OnboardingPaths' cities, with their state's id
                if (city.get("State").getAsString().equals(name)) {
                    city.addProperty("StateID", id);
                }
            }
        }
        backend.on(API + "BM/GetCategoriesAndStates", (req, store) -> {
            JsonArray list = new JsonArray();
            store.list("", "States").forEach(list::add);
            JsonObject answer = Handler.ok();
            answer.add("States", list);
            return answer.toString();
        });
    }

    static JsonObject social(Request req, Store store) {
        List<JsonObject> links = store.list(req.scope(store), "SocialLinks");
        if (links.isEmpty()) {
            links.add(new JsonObject());
        }
        return links.get(0);
    }

    /** Manual testimonials, and the users' reviews marked as testimonials. */
    static void testimonials(Backend backend) {
        backend.on(API + "BMV3/GetTestimonials", (req, store) -> {
            JsonArray list = new JsonArray();
            if (req.param("ManualTestimonials").equals("T")) {
                List<JsonObject> all = store.list(req.scope(store), "Testimonials");
                int page = req.param("PageNo").isEmpty() ? 1 : Integer.parseInt(req.param("PageNo"));
                for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
                    list.add(all.get(i));
                }
            } else if (req.param("PageNo").isEmpty() || req.param("PageNo").equals("1")) {
                for (JsonObject review : store.list(req.scope(store), "Reviews")) {
                    if (review.has("Testimonial") && review.get("Testimonial").getAsString().equals("T")) {
                        JsonObject item = new JsonObject();
                        item.addProperty("ID", review.get("ReviewID").getAsString());
                        item.addProperty("Title", review.get("Title").getAsString());
                        item.addProperty("Description", review.get("Review").getAsString());
                        item.addProperty("UserName", review.get("UserName").getAsString());
                        item.addProperty("Rating", review.get("Rating").getAsString());
                        item.addProperty("CreatedOn", review.get("CreatedOn").getAsString());
                        list.add(item);
                    }
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("ListTestimonials", list);
            return answer.toString();
        });
        backend.on(API + "BMV3/AddTestimonials", (req, store) -> {
            JsonObject item = testimonial(req, new JsonObject());
            if (item.get("Description").getAsString().isEmpty()) {
                return Handler.error("Enter the testimonial");
            }
            item.addProperty("CreatedOn", LocalDateTime.now().withNano(0).toString());
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", store.add(req.scope(store), "Testimonials", "ID", item));
            return answer.toString();
        });
        backend.on(API + "BMV3/UpdateTestimonials", (req, store) -> {
            JsonObject item = store.find(req.scope(store), "Testimonials", "ID", req.param("ID"));
            if (item == null) {
                return Handler.error("No such testimonial");
            }
            testimonial(req, item);
            if (req.param("DeleteImage").equals("T")) {
                item.addProperty("ImageID", "");
                item.addProperty("Thumb_ImageID", "");
            }
            return done();
        });
        backend.on(API + "BMV3/DeleteTestimonials", (req, store) ->
                store.remove(req.scope(store), "Testimonials", "ID", req.param("ID")) ? done() : Handler.error("No such testimonial"));
        Handler upload = backend.handlers.get(Backend.key(API + "BMV3/UploadTestimonailPicture"));
        backend.on(API + "BMV3/UploadTestimonailPicture", (req, store) -> {
            JsonObject item = store.find(req.scope(store), "Testimonials", "ID", req.param("ID"));
            if (item == null) {
                return Handler.error("No such testimonial");
            }
            JsonObject kept = com.google.gson.JsonParser.parseString(upload.handle(req, store)).getAsJsonObject();
            if (!kept.has("PictureID")) {
                return kept.toString();
            }
            String url = API + "pictures/" + kept.get("PictureID").getAsString() + ".jpg";
            item.addProperty("ImageID", url);
            item.addProperty("Thumb_ImageID", url);
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            answer.addProperty("ImageUrl", url);
            return answer.toString();
        });
    }

    static JsonObject testimonial(Request req, JsonObject item) {
        item.addProperty("Title", req.param("Title").trim());
        item.addProperty("UserName", req.param("username").trim());
        item.addProperty("Description", req.param("Description").trim());
        return item;
    }

    /** The users' reviews of the business (kept here as the users' side sends them), and replies. */
    static void reviews(Backend backend) {
        backend.on(API + "BM/GetReviews", (req, store) -> {
            JsonObject answer = WebsitePaths.page(req, store, "Reviews", "Reviews");
            answer.remove("PictureDimensions");
            return answer.toString();
        });
        backend.on(API + "BM/GetReviewTransaction", (req, store) -> {
            JsonObject review = store.find(req.scope(store), "Reviews", "ReviewID", req.param("ReviewID"));
            if (review == null) {
                return Handler.error("No such review");
            }
            JsonObject answer = review.deepCopy();
            answer.addProperty("Error", "null");
            JsonArray replies = new JsonArray();
            store.list(req.scope(store), "Replies").stream()
                    .filter(r -> r.get("ReviewID").getAsString().equals(req.param("ReviewID"))).map(JsonObject::deepCopy)
                    // ReviewsReply shows a reply's CreatedOn as it comes: a display date, as the reviews list shows it
                    .peek(r -> r.addProperty("CreatedOn", LocalDateTime.parse(r.get("CreatedOn").getAsString())
                            .format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", java.util.Locale.ENGLISH))))
                    .forEach(replies::add);
            answer.add("ReviewTransactions", replies);
            return answer.toString();
        });
        backend.on(API + "BM/AddReviewReply", (req, store) -> {
            if (store.find(req.scope(store), "Reviews", "ReviewID", req.param("ReviewID")) == null) {
                return Handler.error("No such review");
            }
            if (req.param("Comment").trim().isEmpty()) {
                return Handler.error("Enter your reply");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("ReviewID", req.param("ReviewID"));
            reply.addProperty("Comment", req.param("Comment").trim());
            reply.addProperty("MemberType", "B");
            reply.addProperty("CreatedOn", LocalDateTime.now().withNano(0).toString());
            reply.addProperty("UserName", "");
            reply.addProperty("Picture", "");
            store.add(req.scope(store), "Replies", "ReplyID", reply);
            return done();
        });
        backend.on(API + "BM/MarkAsTestimonial", (req, store) -> {
            JsonObject review = store.find(req.scope(store), "Reviews", "ReviewID", req.param("ReviewID"));
            if (review == null) {
                return Handler.error("No such review");
            }
            review.addProperty("Testimonial", req.param("Status"));
            return done();
        });
    }

    /**
     * The web dashboard's sign-in: the dashboard shows a QR code of a ClientID it holds in
     * "WebClients" (scope ""); scanning it signs that client in for the account and business.
     */
    static void web(Backend backend) {
        backend.on(API + "BMV3/CheckWebAccess", (req, store) -> {
            JsonObject client = store.find("", "WebClients", "ClientID", req.param("ClientID"));
            if (client == null) {
                return Handler.error("This code is not valid. Reload the web page and scan again.");
            }
            store.list("", "WebClients").remove(client);
            client.addProperty("ConnectedOn", LocalDateTime.now().withNano(0).toString());
            client.addProperty("Address", req.param("Latitude") + "," + req.param("Longitude"));
            store.list(req.scope(store), "WebSessions").add(client);
            return done();
        });
        backend.on(API + "BMV3/GetWebSessions", (req, store) -> {
            JsonArray list = new JsonArray();
            store.list(req.scope(store), "WebSessions").forEach(list::add);
            JsonObject answer = Handler.ok();
            answer.add("ListSessions", list);
            return answer.toString();
        });
        backend.on(API + "BMV3/LogoutWebSessions", (req, store) -> {
            store.list(req.scope(store), "WebSessions").clear();
            return done();
        });
    }

    /**
     * The outside image searches (Pixabay, Flickr): each holds pictures in its own "Pixabay" or
     * "Flickr" list (scope "") with their tags, and answers the ones whose tags hold the query.
     */
    static void searches(Backend backend) {
        // Unlike the Pixabay API, which needs a key and searches its own library, this stub
        // ignores every parameter but q. It answers only from the Pixabay list kept here, gives
        // totalHits as a string, and has no total field.
        backend.onOpen("https://pixabay.com/api/", (req, store) -> {
            JsonArray hits = new JsonArray();
            for (JsonObject picture : store.list("", "Pixabay")) {
                if (matches(picture, "tags", req.param("q"))) {
                    hits.add(picture);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalHits", String.valueOf(hits.size()));
            answer.add("hits", hits);
            return answer.toString();
        });
        // Unlike Flickr's REST endpoint, which acts on its method parameter, needs an api_key and
        // answers in XML unless JSON is asked for, this stub always answers a JSON photo search
        // from the Flickr list kept here. Its photos object has no page, pages, perpage or total.
        backend.onOpen("https://api.flickr.com/services/rest/", (req, store) -> {
            JsonArray found = new JsonArray();
            for (JsonObject picture : store.list("", "Flickr")) {
                if (matches(picture, "tags", req.param("text"))) {
                    found.add(picture);
                }
            }
            JsonObject photos = new JsonObject();
            photos.add("photo", found);
            JsonObject answer = new JsonObject();
            answer.add("photos", photos);
            answer.addProperty("stat", "ok");
            return answer.toString();
        });
    }

    /**
     * The query is split on whitespace, plus signs and commas, and every word must occur somewhere
     * in the lower-cased tags text. For example, "red car" matches the tags "red, sports car".
     * Flickr's text search also looks at titles and descriptions, which this match does not.
     */
    static boolean matches(JsonObject picture, String field, String query) {
        String tags = picture.has(field) ? picture.get(field).getAsString().toLowerCase() : "";
        for (String word : query.toLowerCase().split("[\\s+,]+")) {
            if (!word.isEmpty() && !tags.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
