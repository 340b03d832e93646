/*
 * Registers handlers on Backend, each under a full URL built from ApiUrls, with register() adding
 * the app-store and settings routes before the social-channel ones. Every handler reads its input
 * through Request's params, headers and scope helpers and reads or changes JsonObject records in
 * the Store it is handed. A failure is answered through Handler.error, and a success is built on
 * Handler.ok, in most cases with a RetString.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): a business's social channels (3077, 3078, 4003,
 * 4004); the app store at ApiUrls.appstoreApiUrl (4035, 4012, 4010, 4011) over the apps the store
 * lists in scope "" as "Apps" (AppID, AppName, Description, Caption, HowItWorks, Logo, BannerID,
 * CategoryID, CategoryName, ConnectURL, SettingsURL, ShowSwitch, ForInvoice), with a business's
 * add-ons (5010, 5011) in its scope as "Addons"; its own domain (5016, over the site WebsitePaths
 * keeps); the invoice preview's save or send (5090); and the account's settings and language
 * (5063, 5064, 5077); and the cities of a state (3085) from the "Cities" that the store lists in
 * scope "" (CityID, City, StateID). A business's records live in scope "biz:" + BusinessID, as in MessagesPaths.
 */
public class AddOnsPaths implements Backend.Part {

    /** The fields of a social channel, as AddSocialChannel sends them and SocialChannelsFragment reads them. */
    static final String[] CHANNEL_FIELDS = {"IS_Profile_Channel", "Social_Channel", "FB_Page_Access_Token", "FB_Page_ID",
            "FB_Page_Name", "FB_Profile_ID", "FB_Profile_Name", "Manager_FB_Access_Token", "TW_Request_Token",
            "TW_Request_Secret", "TW_Access_Token", "TW_User_ID", "TW_User_Name"};

    static String text(JsonObject record, String field) {
        return MessagesPaths.text(record, field);
    }

    /** Copies the fields of names that the request carries into record. */
    static void keep(Request req, JsonObject record, String... names) {
        for (String name : names) {
            if (req.json.has(name) || req.query.containsKey(name)) {
                record.addProperty(name, req.param(name));
            }
        }
    }

    /** The settings the app acts on (LanguageSettings), each on until it is turned off. */
    static final String[][] SETTINGS = {{"inapphelp", "Show the help chat head"}, {"graph", "Show the dashboard graph"}};

    static JsonObject answer(String retString) {
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", retString);
        return answer;
    }

    /** The business's add-on for an app, or null. */
    static JsonObject addon(Request req, Store store, String appId) {
        return store.find(MessagesPaths.biz(req), "Addons", "AppID", appId);
    }

    @Override
    public void register(Backend backend) {
        registerAppStore(backend);
        registerSettings(backend);
        String api = ApiUrls.apiBaseUrl;
        backend.on(api + "BM/GetSocialNetworkData", (req, store) -> {
            JsonObject answer = Handler.ok();
            answer.addProperty("CanAddFBProfiel", "T");
            answer.addProperty("CanAddFBPage", "T");
            answer.addProperty("CanAddTwitter", "T");
            answer.add("SocialAccounts", MessagesPaths.listOf(store.list(MessagesPaths.biz(req), "Channels")));
            return answer.toString();
        });
        backend.on(api + "BM/AddNewChannel", (req, store) -> {
            String network = req.param("Social_Channel");
            String id = network.equals("T") ? req.param("TW_User_ID")
                    : req.param("IS_Profile_Channel").equals("N") ? req.param("FB_Page_ID") : req.param("FB_Profile_ID");
            if (id.isEmpty()) {
                return Handler.error("The account was not signed in");
            }
            for (JsonObject channel : store.list(MessagesPaths.biz(req), "Channels")) {
                String held = network.equals("T") ? text(channel, "TW_User_ID")
                        : text(channel, "IS_Profile_Channel").equals("N") ? text(channel, "FB_Page_ID") : text(channel, "FB_Profile_ID");
                if (text(channel, "Social_Channel").equals(network) && held.equals(id)) {
                    return Handler.error("This account is added already");
                }
            }
            JsonObject channel = new JsonObject();
            keep(req, channel, CHANNEL_FIELDS);
            channel.addProperty("Connected", "T");
            store.add(MessagesPaths.biz(req), "Channels", "Channel_ID", channel);
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
        backend.on(api + "BM/ConnectToChannel", (req, store) -> {
            JsonObject channel = store.find(MessagesPaths.biz(req), "Channels", "Channel_ID", req.param("Channel_ID"));
            if (channel == null) {
                return Handler.error("No such channel");
            }
            keep(req, channel, "TW_Access_Token", "TW_Request_Secret", "TW_Request_Token", "Manager_FB_Access_Token",
                    "FB_Profile_ID", "FB_Profile_Name", "FB_Page_Access_Token");
            channel.addProperty("Connected", "T");
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
        backend.on(api + "BM/DeleteSocialChannel", (req, store) -> {
            if (!store.remove(MessagesPaths.biz(req), "Channels", "Channel_ID", req.param("ChannelID"))) {
                return Handler.error("No such channel");
            }
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
    }

    void registerAppStore(Backend backend) {
        String appstore = ApiUrls.appstoreApiUrl;
        backend.on(appstore + "GetApps_V2", (req, store) -> {
            boolean forInvoice = req.param("ForInvoice").equals("T");
            WebsitePaths.domainApp(store); // the store's own reference app, so Browse lists one from the start
            JsonArray banners = new JsonArray();
            java.util.Map<String, JsonObject> cards = new java.util.LinkedHashMap<>();
            for (JsonObject app : store.list("", "Apps")) {
                if (forInvoice && !text(app, "ForInvoice").equals("T")) {
                    continue;
                }
                if (!text(app, "BannerID").isEmpty()) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("AppID", text(app, "AppID"));
                    banner.addProperty("BannerID", text(app, "BannerID"));
                    banners.add(banner);
                }
                JsonObject card = cards.computeIfAbsent(text(app, "CategoryID"), id -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("CateogryID", id);
                    c.addProperty("CategoryName", text(app, "CategoryName"));
                    c.addProperty("CardType", "MC");
                    c.add("Apps", new JsonArray());
                    return c;
                });
                JsonObject entry = new JsonObject();
                entry.addProperty("AppID", text(app, "AppID"));
                entry.addProperty("AppLogo", text(app, "Logo"));
                entry.addProperty("AppName", text(app, "AppName"));
                card.getAsJsonArray("Apps").add(entry);
            }
            JsonObject answer = Handler.ok();
            answer.add("PromotionalBanners", banners);
            JsonArray list = new JsonArray();
            cards.values().forEach(list::add);
            answer.add("AppCards", list);
            return answer.toString();
        });
        backend.on(appstore + "GetCategoryApps", (req, store) -> {
            JsonArray apps = new JsonArray();
            for (JsonObject app : store.list("", "Apps")) {
                if (text(app, "CategoryID").equals(req.param("CategoryID"))
                        && (!req.param("ForInvoice").equals("T") || text(app, "ForInvoice").equals("T"))) {
                    apps.add(app);
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("Apps", apps);
            return answer.toString();
        });
        backend.on(appstore + "GetAppDetails", (req, store) -> {
            JsonObject app = store.find("", "Apps", "AppID", req.param("AppID"));
            if (app == null) {
                return Handler.error("No such app");
            }
            JsonObject answer = app.deepCopy();
            answer.addProperty("Error", "null");
            answer.addProperty("AppLogo", text(app, "Logo"));
            JsonObject addon = addon(req, store, req.param("AppID"));
            answer.addProperty("AppExists", addon == null ? "F" : "T");
            answer.addProperty("BusinessAppID", addon == null ? "" : text(addon, "BusinessAppID"));
            JsonArray urls = new JsonArray();
            if (!text(app, "ConnectURL").isEmpty()) {
                JsonObject url = new JsonObject();
                url.addProperty("Caption", "Connect");
                url.addProperty("URL", text(app, "ConnectURL"));
                urls.add(url);
            }
            answer.add("URLs", urls);
            answer.add("Slides", new JsonArray());
            answer.add("Faqs", new JsonArray());
            return answer.toString();
        });
        backend.on(appstore + "AppLogout", (req, store) -> {
            if (!store.remove(MessagesPaths.biz(req), "Addons", "BusinessAppID", req.param("BusinessAppID"))) {
                return Handler.error("This app is not connected");
            }
            return answer("1").toString();
        });

        String api = ApiUrls.apiBaseUrl;
        backend.on(api + "BMV3/GetMyAddons", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject addon : store.list(MessagesPaths.biz(req), "Addons")) {
                JsonObject app = store.find("", "Apps", "AppID", text(addon, "AppID"));
                JsonObject item = addon.deepCopy();
                for (String field : new String[]{"AppName", "Logo", "ShowSwitch", "SettingsURL"}) {
                    item.addProperty(field, app == null ? "" : text(app, field));
                }
                list.add(item);
            }
            JsonObject answer = answer(list.size() == 0 ? "You have no add-ons yet" : "null");
            answer.add("ListAddons", list);
            return answer.toString();
        });
        backend.on(api + "BMV3/UpdateIntegrationStatus", (req, store) -> {
            JsonObject addon = store.find(MessagesPaths.biz(req), "Addons", "BusinessAppID", req.param("BusinessAppID"));
            if (addon == null) {
                return Handler.error("This app is not connected");
            }
            addon.addProperty("isLogin", req.param("isLogin").equals("T") ? "T" : "F");
            return answer("1").toString();
        });
        backend.on(api + "BMV3/GetMyDomainName", (req, store) -> {
            JsonObject site = store.find("", "Websites", "BusinessID", req.param("BusinessID"));
            return answer(site == null ? "" : text(site, "DomainName")).toString();
        });
        backend.on(api + "BM/GetBusinessAddress", (req, store) -> {
            String prefix = req.param("Prefix").trim().toLowerCase();
            JsonArray cities = new JsonArray();
            for (JsonObject city : store.list("", "Cities")) {
                if (text(city, "StateID").equals(req.param("StateID")) && text(city, "City").toLowerCase().startsWith(prefix)) {
                    cities.add(city);
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("cities", cities);
            return answer.toString();
        });
        backend.on(api + "BM/UpdateInvoicePreveiwStatus", (req, store) -> {
            JsonObject invoice = store.find(req.scope(store), "Invoices", "InvoiceID", req.param("InvoiceID"));
            if (invoice == null) {
                return Handler.error("No invoice");
            }
            // "Sa" leaves it saved, "Se" marks it sent, as the invoice's own save and send do; a sent one is shared by its page.
            invoice.addProperty("PayStatus", req.param("SaveType"));
            JsonObject answer = answer("1");
            answer.addProperty("ShareURL", InvoicePaths.page(backend, req.scope(store), req.param("InvoiceID")));
            return answer.toString();
        });
    }

    void registerSettings(Backend backend) {
        String api = ApiUrls.apiBaseUrl + "BMV3/";
        backend.on(api + "GetSettings", (req, store) -> {
            JsonArray list = new JsonArray();
            for (String[] setting : SETTINGS) {
                JsonObject kept = store.find(req.account(store), "Settings", "SettingKey", setting[0]);
                JsonObject item = new JsonObject();
                item.addProperty("SettingKey", setting[0]);
                item.addProperty("DisplayString", setting[1]);
                item.addProperty("Enabled", kept == null ? "T" : text(kept, "Enabled"));
                list.add(item);
            }
            JsonObject answer = Handler.ok();
            answer.add("ListSettings", list);
            return answer.toString();
        });
        backend.on(api + "UpdateSettings", (req, store) -> {
            String key = req.param("SettingsKey");
            if (java.util.Arrays.stream(SETTINGS).noneMatch(s -> s[0].equals(key))) {
                return Handler.error("No such setting");
            }
            store.remove(req.account(store), "Settings", "SettingKey", key);
            JsonObject kept = new JsonObject();
            kept.addProperty("SettingKey", key);
            kept.addProperty("Enabled", req.param("SettingsValue").equals("T") ? "T" : "F");
            store.list(req.account(store), "Settings").add(kept);
            return answer("1").toString();
        });
        backend.on(api + "UpdateLanguage", (req, store) -> {
            JsonObject account = store.find("", "Accounts", "AccountID", req.account(store));
            if (account != null) {
                account.addProperty("Language", req.headers.getOrDefault("language", ""));
            }
            return answer("1").toString();
        });
    }
}
