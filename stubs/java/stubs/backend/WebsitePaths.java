/*
 * Serves the website screens from shared Store state: one "Websites" record per business in scope
 * "" (made on first use by site), and per-scope lists for pictures, features, pages, tags, offers
 * and posts, with features and pages seeded with defaults when empty. register adds the theme,
 * handle and domain handlers, then calls registerPosts, registerHomePage, registerFeatures and
 * registerTags. BM/UploadCover and BM/UploadOfferPicture wrap the handlers already registered
 * under those paths, so those paths must be registered before this part. BMV3/GetProducts reuses
 * the BM/GetCategoryItems handler when that path is registered.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import app.config.AppConfig;
import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): the business's website. The themes it offers (5046,
 * each with a plain thumbnail) and the one it applies (5047); the site's handle and own domain (5049, 5048, 3060). What the app
 * sends is kept in one "Website" record per business and answered back; its posts and offers
 * are kept per business too (registerPosts), as are its home page (registerHomePage), features
 * and pages (registerFeatures), SEO tags (registerTags), blog photos, and the catalogue products
 * that offers and rich text pick from.
 */
public class WebsitePaths implements Backend.Part {

    @Override
    public void register(Backend backend) {
        // The themes this server offers: its own reference data.
        for (int i = 1; i <= 3; i++) {
            JsonObject theme = new JsonObject();
            theme.addProperty("ThemeID", String.valueOf(i));
            theme.addProperty("ImageID", ApiUrls.apiBaseUrl + "themes/" + i + ".png");
            theme.addProperty("URL", ApiUrls.apiBaseUrl + "themes/" + i + "/preview");
            backend.store.add("", "Themes", "TemplateID", theme);
            backend.onOpen(ApiUrls.apiBaseUrl + "themes/" + i + ".png", (req, store) -> placeholder());
        }
        backend.on(ApiUrls.apiBaseUrl + "BMV3/GetThemes", (req, store) -> {
            JsonObject answer = Handler.ok();
            JsonArray list = new JsonArray();
            store.list("", "Themes").forEach(list::add);
            answer.add("ListTemplates", list);
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BM/ChangeTheme", (req, store) -> {
            if (store.find("", "Themes", "TemplateID", req.param("TemplateID")) == null) {
                return Handler.error("No such theme");
            }
            site(req, store).addProperty("TemplateID", req.param("TemplateID"));
            return Handler.ok().toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BMV3/GetDomainDetails", (req, store) -> {
            JsonObject site = site(req, store);
            JsonObject answer = Handler.ok();
            answer.addProperty("BusinessHandle", site.get("BusinessHandle").getAsString());
            answer.addProperty("DomainAppID", domainApp(store).get("AppID").getAsString());
            // An own domain is verified by its DNS records, which nothing here can look up.
            answer.addProperty("DomainVerified", "F");
            answer.addProperty("AllowHandleEdit", "T");
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BMV3/UpdateBusinessHandle", (req, store) -> {
            String handle = req.param("Handle").trim();
            if (handle.isEmpty()) {
                return Handler.error("Enter a handle");
            }
            for (JsonObject other : store.list("", "Websites")) {
                if (other.get("BusinessHandle").getAsString().equalsIgnoreCase(handle) && other != site(req, store)) {
                    return Handler.error("This handle is taken");
                }
            }
            site(req, store).addProperty("BusinessHandle", handle);
            return Handler.ok().toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BM/AddDomainName", (req, store) -> {
            if (!req.param("DomainName").contains(".")) {
                return Handler.error("Enter a domain name such as example.com");
            }
            site(req, store).addProperty("DomainName", req.param("DomainName").trim().toLowerCase());
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
        registerPosts(backend);
        registerHomePage(backend);
        registerFeatures(backend);
        registerTags(backend);
    }

    /** The pictures the app uploaded to path (UploadPaths keeps them per scope), oldest first. */
    static List<JsonObject> pictures(Request req, Store store, String path) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject picture : store.list(req.scope(store), "Pictures")) {
            if (picture.get("Path").getAsString().equals(path)) {
                found.add(picture);
            }
        }
        return found;
    }

    static String pictureUrl(JsonObject picture) {
        return ApiUrls.apiBaseUrl + "pictures/" + picture.get("PictureID").getAsString() + ".jpg";
    }

    /** The thumbnail of a theme: a plain grey picture (PNG). */
    static String placeholder() {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = image.createGraphics();
        canvas.setColor(new Color(0xB0BEC5));
        canvas.fillRect(0, 0, 160, 120);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new String(png.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** RetString "1", the success answer of most website paths. */
    static String done() {
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", "1");
        return answer.toString();
    }

    /** The website home page (5027, 5028): name, tagline, logo (4067, 5038), covers (4068, 4008). */
    static void registerHomePage(Backend backend) {
        backend.on(ApiUrls.apiBaseUrl + "BMV3/GetHomePageContent", (req, store) -> {
            JsonObject site = site(req, store);
            JsonObject answer = Handler.ok();
            String name = site.has("BusinessName") ? site.get("BusinessName").getAsString() : "";
            for (JsonObject business : store.list("", "Businesses")) {
                if (name.isEmpty() && business.get("BusinessID").getAsString().equals(req.param("BusinessID"))
                        && business.has("BusinessName")) {
                    name = business.get("BusinessName").getAsString();
                }
            }
            answer.addProperty("BusinessName", name);
            answer.addProperty("BusinessTagline", site.has("Tagline") ? site.get("Tagline").getAsString() : "");
            List<JsonObject> logos = pictures(req, store, "BM/UploadBusinessLogo");
            answer.addProperty("Logo", logos.isEmpty() ? "" : pictureUrl(logos.get(logos.size() - 1)));
            answer.addProperty("LogoOptions", site.has("BusinessNameOnWebsite")
                    && site.get("BusinessNameOnWebsite").getAsString().equals("F") ? "L" : "B");
            answer.addProperty("CoverLimit", "5");
            answer.addProperty("CoverWidth", "1200");
            answer.addProperty("CoverHeight", "600");
            JsonObject taglines = site.has("CoverTaglines") ? site.getAsJsonObject("CoverTaglines") : new JsonObject();
            JsonArray covers = new JsonArray();
            for (JsonObject picture : pictures(req, store, "BM/UploadCover")) {
                JsonObject cover = new JsonObject();
                String id = picture.get("PictureID").getAsString();
                cover.addProperty("ID", id);
                cover.addProperty("ImageID", pictureUrl(picture));
                cover.addProperty("Tagline", taglines.has(id) ? taglines.get(id).getAsString() : "");
                covers.add(cover);
            }
            answer.add("CoverImages", covers);
            String enabled = "," + (site.has("FeatureIDs") ? site.get("FeatureIDs").getAsString() : "offers,posts") + ",";
            JsonArray elements = new JsonArray();
            String[][] kinds = {{"offers", "Offers"}, {"posts", "Latest posts"}, {"products", "Products"}};
            for (String[] kind : kinds) {
                JsonObject element = new JsonObject();
                element.addProperty("ElementKey", kind[0]);
                element.addProperty("ElementValue", kind[1]);
                element.addProperty("Enabled", enabled.contains("," + kind[0] + ",") ? "T" : "F");
                elements.add(element);
            }
            answer.add("ListHomePageElements", elements);
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BMV3/UpdateHomePageElements", (req, store) -> {
            if (req.param("BusinessName").trim().isEmpty()) {
                return Handler.error("Enter the business name");
            }
            JsonObject site = site(req, store);
            for (String field : new String[]{"BusinessName", "Tagline", "BusinessNameOnWebsite", "FeatureIDs"}) {
                site.addProperty(field, req.param(field));
            }
            JsonObject taglines = site.has("CoverTaglines") ? site.getAsJsonObject("CoverTaglines") : new JsonObject();
            for (String pair : req.param("CoverTaglines").split("~~~")) {
                if (pair.contains("```")) {
                    taglines.addProperty(pair.substring(0, pair.indexOf("```")), pair.substring(pair.indexOf("```") + 3));
                }
            }
            site.add("CoverTaglines", taglines);
            if (req.param("DeleteLogo").equalsIgnoreCase("T")) {
                store.list(req.scope(store), "Pictures").removeAll(pictures(req, store, "BM/UploadBusinessLogo"));
            }
            return done();
        });
        // A cover's upload (4068, kept by UploadPaths) carries its tagline in the "tagline" header.
        Handler upload = backend.handlers.get(Backend.key(ApiUrls.apiBaseUrl + "BM/UploadCover"));
        if (upload != null) {
            backend.on(ApiUrls.apiBaseUrl + "BM/UploadCover", (req, store) -> {
                String answer = upload.handle(req, store);
                JsonObject sent = com.google.gson.JsonParser.parseString(answer).getAsJsonObject();
                if (sent.has("PictureID") && req.headers.containsKey("tagline")) {
                    JsonObject site = site(req, store);
                    JsonObject taglines = site.has("CoverTaglines") ? site.getAsJsonObject("CoverTaglines") : new JsonObject();
                    taglines.addProperty(sent.get("PictureID").getAsString(), req.headers.get("tagline"));
                    site.add("CoverTaglines", taglines);
                }
                return answer;
            });
        }
        backend.on(ApiUrls.apiBaseUrl + "BM/DeleteCoverPhoto", (req, store) ->
                store.list(req.scope(store), "Pictures").removeIf(p -> p.get("Path").getAsString().equals("BM/UploadCover")
                        && p.get("PictureID").getAsString().equals(req.param("CoverID"))) ? done() : Handler.error("Not found"));
        backend.on(ApiUrls.apiBaseUrl + "BMV3/DeleteBusinessLogo", (req, store) ->
                store.list(req.scope(store), "Pictures").removeAll(pictures(req, store, "BM/UploadBusinessLogo"))
                        ? done() : Handler.error("No logo"));
        // The products an offer or a rich-text link picks from (5071): the catalogue's items.
        backend.on(ApiUrls.apiBaseUrl + "BMV3/GetProducts", (req, store) -> {
            Handler items = backend.handlers.get(Backend.key(ApiUrls.apiBaseUrl + "BM/GetCategoryItems"));
            JsonArray products = new JsonArray();
            if (items != null) {
                JsonObject catalogue = com.google.gson.JsonParser.parseString(items.handle(req, store)).getAsJsonObject();
                for (com.google.gson.JsonElement element : catalogue.getAsJsonArray("Items")) {
                    JsonObject item = element.getAsJsonObject();
                    JsonObject product = new JsonObject();
                    String id = item.get("ProductID").getAsString();
                    String price = item.has("Price") ? item.get("Price").getAsString() : "";
                    product.addProperty("ProductID", id);
                    product.addProperty("ProductName", item.has("ItemName") ? item.get("ItemName").getAsString() : "");
                    product.addProperty("Price", price);
                    product.addProperty("FinalPrice", item.has("FinalPrice") ? item.get("FinalPrice").getAsString() : price);
                    product.addProperty("ImageID", item.has("ImageID") ? item.get("ImageID").getAsString() : "");
                    product.addProperty("PermaLink", ApiUrls.apiBaseUrl + "products/" + id);
                    products.add(product);
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("ListProducts", products);
            return answer.toString();
        });
        // The blog photos that the rich-text editor and its picker list (5073, paged) and delete (5092).
        backend.on(ApiUrls.apiBaseUrl + "BM/GetBlogPhotos", (req, store) -> {
            List<JsonObject> all = pictures(req, store, "BM/UploadBlogPhotos");
            int page = req.param("PageNumber").isEmpty() ? 1 : Integer.parseInt(req.param("PageNumber"));
            JsonArray photos = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
                JsonObject photo = new JsonObject();
                photo.addProperty("ID", all.get(i).get("PictureID").getAsString());
                photo.addProperty("Picture", pictureUrl(all.get(i)));
                photos.add(photo);
            }
            JsonObject answer = Handler.ok();
            answer.add("Photos", photos);
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BMV3/DeleteBlogPhotos", (req, store) -> {
            String ids = "," + req.param("PhotoIDs") + ",";
            store.list(req.scope(store), "Pictures").removeIf(p -> p.get("Path").getAsString().equals("BM/UploadBlogPhotos")
                    && ids.contains("," + p.get("PictureID").getAsString() + ","));
            return done();
        });
    }

    /** The site's features, switched on and off (3051, 3052), and its menu pages (5019, 5024-5026). */
    static void registerFeatures(Backend backend) {
        backend.on(ApiUrls.apiBaseUrl + "BMV3/GetEnableDisableFeatures", (req, store) -> {
            JsonArray list = new JsonArray();
            features(req, store).forEach(list::add);
            JsonObject answer = Handler.ok();
            answer.add("ListFeatures", list);
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BMV3/UpdateFeatureStatus", (req, store) -> {
            for (JsonObject feature : features(req, store)) {
                if (feature.get("Key").getAsString().equals(req.param("Key"))) {
                    if (!req.param("Status").matches("[TF]")) {
                        return Handler.error("Status is T or F");
                    }
                    feature.addProperty("Status", req.param("Status"));
                    return done();
                }
            }
            return Handler.error("No such feature");
        });
        backend.on(ApiUrls.apiBaseUrl + "BMV3/ManageWebsiteTabs", (req, store) -> {
            JsonArray list = new JsonArray();
            pages(req, store).forEach(list::add);
            JsonObject answer = Handler.ok();
            answer.add("ListPages", list);
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BMV3/UpdatePageOrder", (req, store) -> {
            List<JsonObject> pages = pages(req, store);
            List<JsonObject> ordered = new ArrayList<>();
            for (String code : req.param("Pages").split(",")) {
                pages.stream().filter(p -> p.get("PageCode").getAsString().equals(code)).findFirst().ifPresent(ordered::add);
            }
            pages.removeAll(ordered);
            ordered.addAll(pages);
            pages.clear();
            pages.addAll(ordered);
            return done();
        });
        backend.on(ApiUrls.apiBaseUrl + "BMV3/UpdateWebsitePageStatus", (req, store) -> setPage(req, store, "PageStatus", req.param("Status")));
        backend.on(ApiUrls.apiBaseUrl + "BMV3/UpdateWebsitePageName", (req, store) -> setPage(req, store, "PageName", req.param("PageName")));
    }

    /** The features a site has; all but the page menu ("N", which opens the reorder screen) start on. */
    static List<JsonObject> features(Request req, Store store) {
        List<JsonObject> features = store.list(req.scope(store), "Features");
        if (features.isEmpty()) {
            String[][] kinds = {{"Gallery", "gallery", "T"}, {"Posts", "posts", "T"}, {"Offers", "offers", "T"},
                    {"Testimonials", "testimonials", "F"}, {"Menu pages", "pages", "N"}};
            for (String[] kind : kinds) {
                JsonObject feature = new JsonObject();
                feature.addProperty("Feature", kind[0]);
                feature.addProperty("Key", kind[1]);
                feature.addProperty("Status", kind[2]);
                features.add(feature);
            }
        }
        return features;
    }

    /** The site's menu pages, in their order. */
    static List<JsonObject> pages(Request req, Store store) {
        List<JsonObject> pages = store.list(req.scope(store), "Pages");
        if (pages.isEmpty()) {
            String[] names = {"Home", "About us", "Products", "Gallery", "Contact us"};
            for (int i = 0; i < names.length; i++) {
                JsonObject page = new JsonObject();
                page.addProperty("PageName", names[i]);
                page.addProperty("PageCode", String.valueOf(i + 1));
                page.addProperty("PageStatus", "A");
                page.addProperty("PageType", "T");
                store.add(req.scope(store), "Pages", "PageID", page);
            }
        }
        return pages;
    }

    static String setPage(Request req, Store store, String field, String value) {
        for (JsonObject page : pages(req, store)) {
            if (page.get("PageID").getAsString().equals(req.param("PageID"))) {
                page.addProperty(field, value);
                return done();
            }
        }
        return Handler.error("No such page");
    }

    /**
     * The SEO tags (3057): the server's own tags and the business's own (3059, 5044). Its own come
     * back "C" (kept and deletable), the server's tags it picked (3058) "S", the rest "N".
     */
    static void registerTags(Backend backend) {
        String[] common = {"Shop", "Online store", "Home delivery", "Handmade", "Best price"};
        for (String name : common) {
            JsonObject tag = new JsonObject();
            tag.addProperty("Tag", name);
            backend.store.add("", "Tags", "TagID", tag);
        }
        backend.on(ApiUrls.apiBaseUrl + "BM/GetTags", (req, store) -> {
            JsonObject site = site(req, store);
            String picked = "," + (site.has("TagIds") ? site.get("TagIds").getAsString() : "") + ",";
            JsonArray tags = new JsonArray();
            List<JsonObject> all = new ArrayList<>(store.list("", "Tags"));
            List<JsonObject> own = store.list(req.scope(store), "MyTags");
            all.addAll(own);
            for (JsonObject tag : all) {
                JsonObject row = tag.deepCopy();
                String id = tag.get("TagID").getAsString();
                row.addProperty("TagStatus", own.contains(tag) ? "C" : picked.contains("," + id + ",") ? "S" : "N");
                tags.add(row);
            }
            JsonObject answer = Handler.ok();
            answer.add("Tags", tags);
            answer.addProperty("TagHelp", "Pick the words people search for to find your business.");
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BM/AddTags", (req, store) -> {
            site(req, store).addProperty("TagIds", req.param("TagIds"));
            return done();
        });
        backend.on(ApiUrls.apiBaseUrl + "BM/CreateNewTag", (req, store) -> {
            // TagsScreen sends one "Tag"; AddNewTag sends "Tags", comma-separated.
            String sent = req.param("Tag").isEmpty() ? req.param("Tags") : req.param("Tag");
            String last = null;
            for (String name : sent.split(",")) {
                if (!name.trim().isEmpty()) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("Tag", name.trim());
                    last = store.add(req.scope(store), "MyTags", "TagID", tag);
                }
            }
            if (last == null) {
                return Handler.error("Enter a tag");
            }
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", last);
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BM/DeleteMyTag", (req, store) ->
                store.remove(req.scope(store), "MyTags", "TagID", req.param("TagID")) ? done() : Handler.error("Not found"));
    }

    /** The posts (3002, 3009-3011) and offers (3001, 3006-3008) of the business's site, paged. */
    static void registerPosts(Backend backend) {
        backend.on(ApiUrls.apiBaseUrl + "BM/GetOffers", (req, store) -> {
            JsonObject answer = page(req, store, "Offers", "offers");
            answer.add("ListCouponTypes", couponTypes());
            answer.addProperty("CurrencySymbol", SettingsPaths.settings(req, store).get("Currency").getAsString());
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BM/GetPosts", (req, store) -> page(req, store, "Posts", "posts").toString());
        backend.on(ApiUrls.apiBaseUrl + "BM/CreateOffer", (req, store) -> save(req, store, "Offers", "OfferID", true));
        backend.on(ApiUrls.apiBaseUrl + "BM/UpdateOffer", (req, store) -> save(req, store, "Offers", "OfferID", false));
        backend.on(ApiUrls.apiBaseUrl + "BM/DeleteOffer", (req, store) -> delete(req, store, "Offers", "OfferID"));
        // An offer's picture (4038), kept as UploadPaths keeps it, becomes the offer's image;
        // CreateOffer reads Error "null", RetString "1" and the picture's ImageUrl.
        Handler upload = backend.handlers.get(Backend.key(ApiUrls.apiBaseUrl + "BM/UploadOfferPicture"));
        backend.on(ApiUrls.apiBaseUrl + "BM/UploadOfferPicture", (req, store) -> {
            JsonObject offer = store.find(req.scope(store), "Offers", "OfferID", req.param("OfferID"));
            if (offer == null) {
                return Handler.error("Not found");
            }
            JsonObject answer = JsonParser.parseString(upload.handle(req, store)).getAsJsonObject();
            if (answer.has("PictureID")) {
                offer.addProperty("ImageID", GalleryPaths.url(answer));
                offer.addProperty("Thumb_ImageID", GalleryPaths.url(answer));
                answer.addProperty("Error", "null");
                answer.addProperty("ImageUrl", GalleryPaths.url(answer));
            }
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BM/CreatePost", (req, store) -> save(req, store, "Posts", "PostID", true));
        backend.on(ApiUrls.apiBaseUrl + "BM/UpdatePost", (req, store) -> save(req, store, "Posts", "PostID", false));
        backend.on(ApiUrls.apiBaseUrl + "BM/DeletePost", (req, store) -> delete(req, store, "Posts", "PostID"));
    }

    /** What an offer applies to, as GetOffers and the dashboard (for its offers card) list them. */
    static JsonArray couponTypes() {
        JsonArray types = new JsonArray();
        // What an offer applies to: CreateOffer asks for nothing more for "1", picks products
        // ("2") or categories ("3") from a list, and takes a typed value for "4".
        String[][] kinds = {{"1", "All products"}, {"2", "Selected products"}, {"3", "Selected categories"},
                {"4", "Orders above an amount"}};
        for (String[] kind : kinds) {
            JsonObject type = new JsonObject();
            type.addProperty("ID", kind[0]);
            type.addProperty("ApplyTo", kind[1]);
            types.add(type);
        }
        return types;
    }

    /** Page PageNumber (ten a page, newest first) of the records named name, under key. */
    static JsonObject page(Request req, Store store, String name, String key) {
        List<JsonObject> all = new ArrayList<>(store.list(req.scope(store), name));
        Collections.reverse(all);
        int page = req.param("PageNumber").isEmpty() ? 1 : Integer.parseInt(req.param("PageNumber"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = Handler.ok();
        answer.add(key, list);
        answer.addProperty("PictureDimensions", "600x400");
        return answer;
    }

    /** Keeps every field the app sent for a post or offer: a new one, or over the one it names. */
    static String save(Request req, Store store, String name, String idField, boolean create) {
        JsonObject record = create ? new JsonObject() : store.find(req.scope(store), name, idField, req.param(idField));
        if (record == null) {
            return Handler.error("Not found");
        }
        req.json.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
        if (create) {
            store.add(req.scope(store), name, idField, record);
            record.addProperty("CreatedOn", LocalDateTime.now().withNano(0).toString());
        }
        record.addProperty("ShareURL", ApiUrls.apiBaseUrl + name.toLowerCase() + "/" + record.get(idField).getAsString());
        if (name.equals("Posts")) {
            String link = req.param("YoutubeLink");
            record.addProperty("DisplayPost", req.param("Post"));
            record.addProperty("YoutubeID", link.contains("v=") ? link.substring(link.indexOf("v=") + 2) : link.substring(link.lastIndexOf('/') + 1));
            record.addProperty("MediaType", link.isEmpty() ? "T" : "V");
        } else {
            record.addProperty("ApplyTo_Display", req.param("ApplyTo"));
        }
        if (!record.has("ImageID")) {
            record.addProperty("ImageID", "");
        }
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", "1");
        answer.addProperty(idField, record.get(idField).getAsString());
        answer.addProperty("ShareURL", record.get("ShareURL").getAsString());
        return answer.toString();
    }

    static String delete(Request req, Store store, String name, String idField) {
        if (!store.remove(req.scope(store), name, idField, req.param(idField))) {
            return Handler.error("Not found");
        }
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", "1");
        return answer.toString();
    }

    /**
     * The app store's "Domain Registration" app, which the domain screen's "Get a domain" opens
     * (AppDetailsPage): reference data, put in the first time it is asked for. Its connect link is
     * the one AppDetailsPage answers with the own-domain form (5016, then ChangeHandler's 3060).
     */
    static JsonObject domainApp(Store store) {
        JsonObject app = store.find("", "Apps", "AppName", "Domain Registration");
        if (app == null) {
            app = new JsonObject();
            app.addProperty("AppName", "Domain Registration");
            app.addProperty("Caption", "Your own domain for your website");
            app.addProperty("Description", "Connect a domain you own, such as yourbusiness.com, to your website.");
            app.addProperty("HowItWorks", "Buy a domain from any registrar~Tap Connect and enter your domain~Point the domain's DNS records to your website");
            app.addProperty("Logo", "");
            app.addProperty("CategoryID", "website");
            app.addProperty("CategoryName", "Website");
            app.addProperty("ConnectURL", ApiUrls.apiBaseUrl + "boomer-mapyourowndomain");
            store.add("", "Apps", "AppID", app);
        }
        return app;
    }

    /** The business's website record; a new one gets the handle "site" + its business id. */
    static JsonObject site(Request req, Store store) {
        return site(store, req.param("BusinessID"));
    }

    static JsonObject site(Store store, String business) {
        JsonObject site = store.find("", "Websites", "BusinessID", business);
        if (site == null) {
            site = new JsonObject();
            site.addProperty("BusinessID", business);
            site.addProperty("BusinessHandle", "site" + business);
            store.add("", "Websites", "WebsiteID", site);
        }
        return site;
    }

    /** The business's website address: its handle under the vendor's domain (AppConfig.cookieDomain). */
    static String siteUrl(Store store, String business) {
        return "https://" + site(store, business).get("BusinessHandle").getAsString() + AppConfig.cookieDomain;
    }
}
