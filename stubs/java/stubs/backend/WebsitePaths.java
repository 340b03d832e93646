package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): the business's website. The themes it offers (5046)
 * and the one it applies (5047); the site's handle and own domain (5049, 5048, 3060). What the app
 * sends is kept in one "Website" record per business and answered back.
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
