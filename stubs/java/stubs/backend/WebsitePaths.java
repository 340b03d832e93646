package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): the business's website. The themes it offers (5046)
 * and the one it applies (5047); the site's handle and own domain (5049, 5048, 3060). What the app
 * sends is kept in one "Website" record per business and answered back; its posts and offers
 * are kept per business too (registerPosts).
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
            answer.addProperty("DomainAppID", site.has("DomainName") ? site.get("WebsiteID").getAsString() : "");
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
    }

    /** The posts (3002, 3009-3011) and offers (3001, 3006-3008) of the business's site, paged. */
    static void registerPosts(Backend backend) {
        backend.on(ApiUrls.apiBaseUrl + "BM/GetOffers", (req, store) -> {
            JsonObject answer = page(req, store, "Offers", "offers");
            JsonArray types = new JsonArray();
            String[][] kinds = {{"1", "Flat"}, {"2", "Percent"}};
            for (String[] kind : kinds) {
                JsonObject type = new JsonObject();
                type.addProperty("ID", kind[0]);
                type.addProperty("ApplyTo", kind[1]);
                types.add(type);
            }
            answer.add("ListCouponTypes", types);
            answer.addProperty("CurrencySymbol", "\u20B9");
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BM/GetPosts", (req, store) -> page(req, store, "Posts", "posts").toString());
        backend.on(ApiUrls.apiBaseUrl + "BM/CreateOffer", (req, store) -> save(req, store, "Offers", "OfferID", true));
        backend.on(ApiUrls.apiBaseUrl + "BM/UpdateOffer", (req, store) -> save(req, store, "Offers", "OfferID", false));
        backend.on(ApiUrls.apiBaseUrl + "BM/DeleteOffer", (req, store) -> delete(req, store, "Offers", "OfferID"));
        backend.on(ApiUrls.apiBaseUrl + "BM/CreatePost", (req, store) -> save(req, store, "Posts", "PostID", true));
        backend.on(ApiUrls.apiBaseUrl + "BM/UpdatePost", (req, store) -> save(req, store, "Posts", "PostID", false));
        backend.on(ApiUrls.apiBaseUrl + "BM/DeletePost", (req, store) -> delete(req, store, "Posts", "PostID"));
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

    /** The business's website record; a new one gets the handle "site" + its business id. */
    static JsonObject site(Request req, Store store) {
        String business = req.param("BusinessID");
        JsonObject site = store.find("", "Websites", "BusinessID", business);
        if (site == null) {
            site = new JsonObject();
            site.addProperty("BusinessID", business);
            site.addProperty("BusinessHandle", "site" + business);
            store.add("", "Websites", "WebsiteID", site);
        }
        return site;
    }
}
