/*
 * Serves a set of app paths from one shared Store, keyed by full URLs under ApiUrls.apiBaseUrl.
 * register first puts the global reference lists into the store's empty scope: menu and content
 * links, tips, cards, referral cards and support types. It then binds one handler for each path.
 * Each handler reads or changes records in the global, account or business scope and answers with
 * JSON built on Handler.ok() or Handler.error(). The notification icon paths are the exception and
 * answer with WebsitePaths.placeholder(). notify() adds a timestamped record whose icon address
 * matches one of those paths. The menu and dashboard handlers read the reference lists, so
 * register must run before them. An attachment upload only succeeds after SendSupportEmail has
 * stored a ticket whose isAttachment is "T" and that has no attachment yet.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): Home's left menu (5039): the account's businesses
 * held in the store's "Businesses" list, and the menu's pages; the dashboard (5045) built from the
 * scope's orders and reviews, the business's conversations and the account's manager invitations; the
 * notifications (5013, 5014), the push token (5096), referral cards and invites (4005, 4006) and
 * support (5007, 5065, 5066). Order statuses (4034), vouchers (5062) and web login sessions (5093,
 * 5094, 5095) are OrdersPaths', OnboardingPaths' and GalleryPaths'. Notifications are made by the server on events: a test or the start puts them in
 * with notify().
 */
public class HomePaths implements Backend.Part {

    /** A notification of feature (order, invoice, review, message, ...) for scope ("account/business"). */
    public static String notify(Store store, String scope, String feature, String params, String title, String description) {
        JsonObject notification = new JsonObject();
        notification.addProperty("Feature", feature);
        notification.addProperty("Params", params);
        notification.addProperty("Title", title);
        notification.addProperty("Description", description);
        // The server's icon for the feature.
        notification.addProperty("ImageID", ApiUrls.apiBaseUrl + "Images/Notifications/" + feature + ".png");
        notification.addProperty("CreatedOn", MessagesPaths.now());
        return store.add(scope, "Notifications", "ID", notification);
    }

    static String text(JsonObject record, String field) {
        return MessagesPaths.text(record, field);
    }

    static JsonObject business(Store store, String id) {
        return store.find("", "Businesses", "BusinessID", id);
    }

    @Override
    public void register(Backend backend) {
        // The pages the left menu offers: the server's own reference data.
        JsonObject dashboard = new JsonObject();
        dashboard.addProperty("Feature", "dashboard");
        dashboard.addProperty("LinkLabel", "Dashboard");
        dashboard.addProperty("isInteraction", "P");
        backend.store.add("", "MenuLinks", "ImageID", dashboard);
        // Each page Home.openSection handles: interactions (T), integrations (F), the business's own (S).
        for (String[] page : new String[][]{{"orders", "Orders", "T"}, {"appointments", "Appointments", "T"},
                {"reservations", "Reservations", "T"}, {"invoices", "Invoices", "T"}, {"messages", "Messages", "T"},
                {"reviews", "Reviews", "T"}, {"managers", "Managers", "T"}, {"socialaccounts", "Social accounts", "F"},
                {"addons", "Add-ons", "F"}, {"webaccess", "Web Login", "F"}, {"account", "Account", "S"},
                {"subscriptions", "Plans", "S"}, {"vochercode", "Voucher code", "S"}}) {
            JsonObject link = new JsonObject();
            link.addProperty("Feature", page[0]);
            link.addProperty("LinkLabel", page[1]);
            link.addProperty("isInteraction", page[2]);
            backend.store.add("", "MenuLinks", "ImageID", link);
        }
        for (String[] page : new String[][]{{"Catalog", "Catalogue"}, {"Services", "Services"}, {"Offers", "Offers"},
                {"Posts", "Posts"}, {"Gallery", "Gallery"}, {"AboutUs", "About Us"}, {"website", "Website"}}) {
            JsonObject link = new JsonObject();
            link.addProperty("Feature", page[0]);
            link.addProperty("LinkLabel", page[1]);
            backend.store.add("", "ContentLinks", "ImageID", link);
        }
        // The setup tips, promotion cards, referral cards and support types: the server's own reference data.
        JsonObject tip = new JsonObject();
        tip.addProperty("HeaderText", "Add your first product");
        tip.addProperty("Description", "Customers can order from your catalogue.");
        tip.addProperty("NavURL", "https://help.vendor.example/catalogue");
        backend.store.add("", "PowerTips", "ID", tip);
        JsonObject promotion = new JsonObject();
        promotion.addProperty("HeaderTitle", "Grow");
        promotion.addProperty("Title", "Share on your social pages");
        promotion.addProperty("Description", "Connect your pages to share posts and offers.");
        promotion.addProperty("SingleButtonTitle", "Connect");
        promotion.addProperty("CardType", "social");
        backend.store.add("", "Cards", "CardID", promotion);
        // The cards for a new offer or post, the gallery on a screen of its own, a new service or product
        // (which the catalogue's and services' lists open too), and, once one is saved, its list.
        for (String[] card : new String[][]{{"offers", "Offers", "Run an offer", "Tell customers about a deal.", "Create offer"},
                {"post", "Posts", "Write a post", "Share news with your customers.", "Create post"},
                {"gallery", "Gallery", "Show your pictures", "Add photos of your shop and work.", "Open gallery"},
                {"services", "Services", "Add a service", "List what you offer and its price.", "Add service"},
                {"catalog", "Catalogue", "Add a product", "Put your products in your catalogue.", "Add product"}}) {
            JsonObject more = new JsonObject();
            more.addProperty("HeaderTitle", card[1]);
            more.addProperty("Title", card[2]);
            more.addProperty("Description", card[3]);
            more.addProperty("SingleButtonTitle", card[4]);
            more.addProperty("CardType", card[0]);
            backend.store.add("", "Cards", "CardID", more);
        }
        for (String[] card : new String[][]{{"Website", "Build your website free"}, {"Catalogue", "Sell online from your phone"}}) {
            JsonObject refer = new JsonObject();
            refer.addProperty("Feature", card[0]);
            refer.addProperty("Message", card[1]);
            refer.addProperty("Picture", "");
            backend.store.add("", "ReferCards", "FeatureID", refer);
        }
        for (String type : new String[]{"Payments", "Website", "Other"}) {
            JsonObject support = new JsonObject();
            support.addProperty("SupportType", type);
            backend.store.add("", "SupportTypes", "TypeID", support);
        }
        String api = ApiUrls.apiBaseUrl;
        // The server's notification icons (notify()): a plain picture for each feature that the app's notifications handle.
        for (String feature : new String[]{"order", "invoice", "manager", "message", "review", "AppOrRes", "enquiry"})
            backend.onOpen(api + "Images/Notifications/" + feature + ".png", (req, store) -> WebsitePaths.placeholder());
        backend.on(api + "BMV3/GetLeftMenu_V4", (req, store) -> {
            String account = req.account(store);
            JsonArray businesses = new JsonArray();
            String site = "";
            JsonObject me = store.find("", "Accounts", "AccountID", account);
            for (JsonObject business : store.list("", "Businesses")) {
                // The account's own businesses, and those it accepted to manage.
                JsonObject manager = me == null ? null : store.find("biz:" + text(business, "BusinessID"),
                        "Managers", "MobileNo", text(me, "MobileNo"));
                if (account.equals(business.get("AccountID").getAsString())
                        || manager != null && text(manager, "Acceptance").equals("A")) {
                    JsonObject row = business.deepCopy();
                    if (!row.has("WebsiteURL")) { // a business as sign-up makes it: its site's address
                        row.addProperty("WebsiteURL", WebsitePaths.siteUrl(store, text(business, "BusinessID")));
                    }
                    JsonObject owner = store.find("", "Accounts", "AccountID", text(business, "AccountID"));
                    row.addProperty("MobileNo", owner == null ? "" : text(owner, "MobileNo"));
                    row.addProperty("DefaultBusiness",
                            row.get("BusinessID").getAsString().equals(req.param("BusinessID")) ? "T" : "F");
                    if (text(row, "DefaultBusiness").equals("T")) { // the drawer's site line: the shown business's address
                        site = text(row, "WebsiteURL");
                    }
                    businesses.add(row);
                }
            }
            JsonArray links = new JsonArray();
            store.list("", "MenuLinks").forEach(links::add);
            JsonObject answer = Handler.ok();
            answer.add("ListBusiness", businesses);
            answer.add("ListInteractionsLinks", links);
            JsonArray content = new JsonArray();
            store.list("", "ContentLinks").forEach(content::add);
            answer.add("ListContentLinks", content);
            answer.addProperty("ShowSubscription", "T");
            answer.addProperty("ShowWebsiteUrl", site.isEmpty() ? "F" : "T");
            // The stand-in knows no release newer than the version the app runs: no update.
            answer.addProperty("LatestAppVersionNo", req.param("AppVersion"));
            answer.addProperty("VersionUpdateMsg", "");
            answer.addProperty("isMandatoryUpdate", "F");
            return answer.toString();
        });
        backend.on(api + "BMV3/GetDashboardNew", (req, store) -> {
            String account = req.account(store);
            JsonObject answer = Handler.ok();
            JsonArray invitations = new JsonArray();
            for (JsonObject invitation : store.list("", "Invitations")) {
                if (text(invitation, "InviteeID").equals(account)) {
                    JsonObject row = invitation.deepCopy();
                    row.addProperty("ID", text(invitation, "InvitationID"));
                    JsonObject business = business(store, text(invitation, "BusinessID"));
                    row.addProperty("BusinessName", business == null ? "" : text(business, "BusinessName"));
                    invitations.add(row);
                }
            }
            answer.add("ListInvitations", invitations);
            List<JsonObject> orders = store.list(req.scope(store), "Orders");
            JsonArray orderRows = new JsonArray();
            for (JsonObject order : orders) {
                JsonObject row = new JsonObject();
                row.addProperty("OrderID", text(order, "OrderID"));
                JsonObject line = order.has("Items") && order.getAsJsonArray("Items").size() > 0
                        ? order.getAsJsonArray("Items").get(0).getAsJsonObject() : new JsonObject();
                row.addProperty("ItemName", text(line, "ItemName"));
                row.addProperty("ItemPicture", text(line, "Picture"));
                row.addProperty("UserName", text(order, "CustomerName"));
                orderRows.add(row);
            }
            answer.add("ListOrders", orderRows);
            answer.addProperty("OrdersCount", String.valueOf(orders.size()));
            List<JsonObject> conversations = store.list(MessagesPaths.biz(req), "Conversations");
            JsonArray messages = new JsonArray();
            for (JsonObject conversation : conversations) {
                JsonObject row = conversation.deepCopy();
                row.addProperty("AccountID", text(conversation, "UserID"));
                row.addProperty("CreatedOn", text(conversation, "UpdatedOn"));
                messages.add(row);
            }
            answer.add("ListMessages", messages);
            answer.addProperty("MessagesCount", String.valueOf(conversations.size()));
            JsonArray bookings = new JsonArray();
            store.list(req.scope(store), "Appointments").forEach(bookings::add);
            answer.add("ListAppOrRes", bookings);
            answer.addProperty("AppOrResCount", String.valueOf(bookings.size()));
            // the business's reviews, newest first, as the reviews page lists them (GalleryPaths)
            answer.add("ListReviews", WebsitePaths.page(req, store, "Reviews", "Reviews").get("Reviews"));
            answer.addProperty("ReviewsCount", String.valueOf(store.list(req.scope(store), "Reviews").size()));
            JsonArray tips = new JsonArray();
            store.list("", "PowerTips").forEach(tips::add);
            answer.add("ListPowerTips", tips);
            JsonArray cards = new JsonArray();
            store.list("", "Cards").forEach(cards::add);
            answer.add("ListCards", cards);
            answer.add("ListCouponTypes", WebsitePaths.couponTypes());
            JsonObject settings = business(store, req.param("BusinessID")); // the catalogue card hands them to the item form
            for (String[] s : CatalogHandler.SETTINGS) {
                answer.addProperty(s[0], settings != null && settings.has(s[0]) ? text(settings, s[0])
                        : s[0].equals("CurrencySymbol") ? text(SettingsPaths.settings(req, store), "Currency") : s[1]);
            }
            answer.addProperty("IsNotificationExists", store.list(req.scope(store), "Notifications").isEmpty() ? "F" : "T");
            return answer.toString();
        });
        backend.on(api + "BMV3/UpdateToken", (req, store) -> {
            JsonObject device = req.json.deepCopy();
            store.remove("", "Devices", "TokenID", req.param("TokenID"));
            store.add("", "Devices", "DeviceID", device);
            return Handler.ok().toString();
        });

        backend.on(api + "BMV3/GetNotifications", (req, store) -> {
            JsonArray list = new JsonArray();
            store.list(req.scope(store), "Notifications").forEach(list::add);
            JsonObject answer = Handler.ok();
            answer.add("ListNotifications", list);
            return answer.toString();
        });
        backend.on(api + "BMV3/RemoveNotification", (req, store) -> {
            if (!store.remove(req.scope(store), "Notifications", "ID", req.param("NotificationID"))) {
                return Handler.error("No such notification");
            }
            return Handler.ok().toString();
        });
        backend.on(api + "BM/GerAllReferCards", (req, store) -> {
            JsonArray list = new JsonArray();
            store.list("", "ReferCards").forEach(list::add);
            JsonObject answer = Handler.ok();
            answer.add("ReferCards", list);
            return answer.toString();
        });
        backend.on(api + "BM/InviteBusiness", (req, store) -> {
            String mobile = req.param("MobileNo");
            if (store.find("", "Accounts", "MobileNo", mobile) != null) {
                return Handler.error("-9");
            }
            JsonObject card = store.find("", "ReferCards", "FeatureID", req.param("FeatureID"));
            JsonObject invite = new JsonObject();
            invite.addProperty("MobileNo", mobile);
            invite.addProperty("FeatureID", req.param("FeatureID"));
            String id = store.add(req.scope(store), "Referrals", "ReferralID", invite);
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", (card == null ? "" : text(card, "Message") + " ")
                    + "https://vendor.example/refer/" + id);
            return answer.toString();
        });

        backend.on(api + "BM/GetBusinessLocations", (req, store) -> {
            JsonObject business = business(store, req.param("BusinessID"));
            JsonObject owner = store.find("", "Accounts", "AccountID", req.account(store));
            JsonObject answer = Handler.ok();
            answer.addProperty("BusinessName", business == null ? "" : text(business, "BusinessName"));
            answer.addProperty("MobileNo", owner == null ? "" : text(owner, "MobileNo"));
            answer.addProperty("Address", business == null ? "" : text(business, "Address"));
            answer.addProperty("PlanDetails", store.list("", "AppliedVouchers").stream()
                    .noneMatch(v -> text(v, "AccountID").equals(req.account(store))) ? "Free" : "Voucher");
            answer.addProperty("WebsiteURL", business == null ? "" : business.has("WebsiteURL") ? text(business, "WebsiteURL")
                    : WebsitePaths.siteUrl(store, text(business, "BusinessID"))); // as the left menu's
            JsonArray types = new JsonArray();
            store.list("", "SupportTypes").forEach(types::add);
            answer.add("ListSupportTypes", types);
            return answer.toString();
        });
        backend.on(api + "BMV3/SendSupportEmail", (req, store) -> {
            JsonObject ticket = req.json.deepCopy();
            store.add(req.account(store), "SupportTickets", "TicketID", ticket);
            return Handler.ok().toString();
        });
        backend.on(api + "BMV3/UploadSupportAttachment", (req, store) -> {
            // The upload names no ticket: it belongs to the account's last ticket that asked for one.
            List<JsonObject> tickets = store.list(req.account(store), "SupportTickets");
            for (int i = tickets.size() - 1; i >= 0; i--) {
                if (text(tickets.get(i), "isAttachment").equals("T") && !tickets.get(i).has("AttachmentBytes")) {
                    byte[] bytes = req.files.isEmpty() ? req.body : req.files.values().iterator().next();
                    tickets.get(i).addProperty("AttachmentBytes", bytes.length);
                    return Handler.ok().toString();
                }
            }
            return Handler.error("No ticket waits for an attachment");
        });
    }
}
