package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): Home's left menu (5039): the account's businesses
 * held in the store's "Businesses" list, and the menu's pages.
 */
public class HomePaths implements Backend.Part {

    @Override
    public void register(Backend backend) {
        // The pages the left menu offers: the server's own reference data.
        JsonObject dashboard = new JsonObject();
        dashboard.addProperty("Feature", "dashboard");
        dashboard.addProperty("LinkLabel", "Dashboard");
        dashboard.addProperty("isInteraction", "P");
        backend.store.add("", "MenuLinks", "ImageID", dashboard);
        for (String[] page : new String[][]{{"managers", "Managers"}, {"webaccess", "Web Login"}}) {
            JsonObject link = new JsonObject();
            link.addProperty("Feature", page[0]);
            link.addProperty("LinkLabel", page[1]);
            link.addProperty("isInteraction", "T");
            backend.store.add("", "MenuLinks", "ImageID", link);
        }
        backend.on(ApiUrls.apiBaseUrl + "BMV3/GetLeftMenu_V4", (req, store) -> {
            String account = req.account(store);
            JsonArray businesses = new JsonArray();
            for (JsonObject business : store.list("", "Businesses")) {
                if (account.equals(business.get("AccountID").getAsString())) {
                    JsonObject row = business.deepCopy();
                    row.addProperty("DefaultBusiness",
                            row.get("BusinessID").getAsString().equals(req.param("BusinessID")) ? "T" : "F");
                    businesses.add(row);
                }
            }
            JsonArray links = new JsonArray();
            store.list("", "MenuLinks").forEach(links::add);
            JsonObject answer = Handler.ok();
            answer.add("ListBusiness", businesses);
            answer.add("ListInteractionsLinks", links);
            answer.addProperty("LatestAppVersionNo", "");
            return answer.toString();
        });
    }
}
