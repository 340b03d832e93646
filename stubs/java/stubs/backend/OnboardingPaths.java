package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): sign-up (5005, 5006), the sign-in code's resend, call
 * and check (3093-3095), vouchers (5062), logout (4032), the category search (5018) and the first
 * business (5004). The accounts are the store's "Accounts" (scope ""), made by the sign-up (Verified
 * "F" until its code comes back) or by StartPaths' sign-in code (3091); their businesses are its "Businesses", as HomePaths lists them. A code goes out
 * as a text message kept in "TextMessages" (MobileNo, Message) and is kept on the record it confirms.
 * The number change and the business delete are AccountPaths'.
 */
public class OnboardingPaths implements Backend.Part {

    static String text(JsonObject record, String field) {
        return record != null && record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    /** Issues a new code for record (kept in its "Code") and sends it to mobile as a text message. */
    static String sendCode(Store store, JsonObject record, String mobile) {
        String code = store.code();
        record.addProperty("Code", code);
        JsonObject message = new JsonObject();
        message.addProperty("MobileNo", mobile);
        message.addProperty("Message", "Your OTP is " + code + " for Valrinia");
        store.add("", "TextMessages", "MessageID", message);
        return code;
    }

    /** The account the request is for: its AccountID, else its token's owner. */
    static JsonObject account(Request req, Store store) {
        return store.find("", "Accounts", "AccountID", req.account(store));
    }

    /** The answer to a checked code: the account signed in with new tokens. */
    static JsonObject signedIn(Store store, JsonObject account, String retString) {
        String[] tokens = store.signIn(text(account, "AccountID"));
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", retString);
        answer.addProperty("AccessToken", tokens[0]);
        answer.addProperty("RefreshToken", tokens[1]);
        return answer;
    }

    @Override
    public void register(Backend backend) {
        String api = ApiUrls.apiBaseUrl;
        // The business categories: the server's own reference data.
        String[][] categories = {{"Food/Bakery", "10", "101"}, {"Food/Restaurant", "10", "102"}, {"Beauty/Salon", "20", "201"}};
        for (String[] c : categories) {
            JsonObject category = new JsonObject();
            category.addProperty("Category", c[0]);
            category.addProperty("CategoryID", c[1]);
            category.addProperty("SubCategoryID", c[2]);
            backend.store.list("", "Categories").add(category);
        }
        // 5005: a new number gets an account that waits for its code; RetString is its id, "-2"
        // when the number has a confirmed account.
        backend.onOpen(api + "BMV3/CreateAccount", (req, store) -> {
            JsonObject account = store.find("", "Accounts", "MobileNo", req.param("MobileNo"));
            if (account != null && !text(account, "Verified").equals("F")) {
                JsonObject answer = Handler.ok();
                answer.addProperty("RetString", "-2");
                return answer.toString();
            }
            if (account == null) {
                account = new JsonObject();
                store.add("", "Accounts", "AccountID", account);
            }
            account.addProperty("MobileNo", req.param("MobileNo"));
            account.addProperty("CountryID", req.param("CountryID"));
            account.addProperty("EmailID", req.param("EmailID"));
            account.addProperty("AccountName", req.param("UserName"));
            account.addProperty("Verified", "F");
            sendCode(store, account, req.param("MobileNo"));
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", text(account, "AccountID"));
            return answer.toString();
        });
        // 5006: the sign-up's code confirms the account, which takes the invitations that wait on its number.
        backend.onOpen(api + "BMV3/VerifyMobile", (req, store) -> {
            JsonObject account = account(req, store);
            if (account == null || text(account, "Code").isEmpty() || !text(account, "Code").equals(req.param("Code"))) {
                return Handler.error("Invalid verification code.");
            }
            account.remove("Code");
            account.addProperty("Verified", "T");
            if (!req.param("EmailID").isEmpty()) {
                account.addProperty("EmailID", req.param("EmailID"));
            }
            if (!req.param("UserName").isEmpty()) {
                account.addProperty("AccountName", req.param("UserName"));
            }
            MessagesPaths.inviteNewAccount(store, account);
            JsonObject answer = signedIn(store, account, "1");
            answer.addProperty("NavButtons", "1,2");
            return answer.toString();
        });
        // 3093 and 3094: a new code, by text message or read out by a call.
        for (String path : new String[]{"BM/ReSendVerificationCode", "BM/VerificationCall"}) {
            backend.onOpen(api + path, (req, store) -> {
                JsonObject record = account(req, store);
                if (record == null) {
                    return Handler.error("Account not found.");
                }
                sendCode(store, record, text(record, "MobileNo"));
                JsonObject answer = Handler.ok();
                answer.addProperty("RetString", "1");
                return answer.toString();
            });
        }
        // 3095: sign-in. RetString: "2" or "3" (old or new account) with manager invitations
        // waiting, else the first business's id, else "" for an account with none.
        backend.onOpen(api + "BM/VerifyMobile", (req, store) -> {
            JsonObject account = account(req, store);
            if (account == null || text(account, "Code").isEmpty() || !text(account, "Code").equals(req.param("Code"))) {
                return Handler.error("Invalid verification code.");
            }
            account.remove("Code");
            account.addProperty("TokenID", req.param("TokenID"));
            String id = text(account, "AccountID");
            String business = "";
            for (JsonObject b : store.list("", "Businesses")) {
                if (business.isEmpty() && id.equals(text(b, "AccountID"))) {
                    business = text(b, "BusinessID");
                }
            }
            boolean invited = store.list("", "Invitations").stream().anyMatch(i -> id.equals(text(i, "InviteeID")));
            return signedIn(store, account, invited ? (business.isEmpty() ? "3" : "2") : business).toString();
        });
        // 5062: a voucher the server issued ("Vouchers", scope ""), once per account.
        backend.on(api + "BM/ApplyVoucherCode", (req, store) -> {
            JsonObject voucher = store.find("", "Vouchers", "VoucherCode", req.param("VoucherCode"));
            if (voucher == null) {
                return Handler.error("Invalid voucher code.");
            }
            String account = req.account(store);
            if (store.list("", "AppliedVouchers").stream().anyMatch(v -> account.equals(text(v, "AccountID"))
                    && req.param("VoucherCode").equals(text(v, "VoucherCode")))) {
                return Handler.error("This voucher is already applied.");
            }
            JsonObject applied = new JsonObject();
            applied.addProperty("AccountID", account);
            applied.addProperty("VoucherCode", req.param("VoucherCode"));
            store.list("", "AppliedVouchers").add(applied);
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
        // 4032: the device's token stops working.
        backend.on(api + "BM/AppLogout", (req, store) -> {
            if (account(req, store) == null) {
                return Handler.error("Account not found.");
            }
            store.expire(req.token());
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
        // 5018: the categories whose "Main/Sub" text holds the keyword.
        backend.onOpen(api + "BMV3/SearchCategories", (req, store) -> {
            String keyword = req.param("Keyword").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject c : store.list("", "Categories")) {
                if (text(c, "Category").toLowerCase().contains(keyword)) {
                    list.add(c);
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("ListCategories", list);
            return answer.toString();
        });
        // 5004: the account's business in the picked category; RetString is its id.
        backend.on(api + "BMV3/Onboarding", (req, store) -> {
            JsonObject account = account(req, store);
            if (account == null) {
                return Handler.error("Account not found.");
            }
            JsonObject business = new JsonObject();
            business.addProperty("AccountID", text(account, "AccountID"));
            business.addProperty("MobileNo", text(account, "MobileNo")); // Home shows it, the delete's code goes to it
            business.addProperty("BusinessName", req.param("BusinessName"));
            business.addProperty("CategoryID", req.param("CategoryID"));
            business.addProperty("SubCategoryID", req.param("SubCategoryID"));
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", store.add("", "Businesses", "BusinessID", business));
            return answer.toString();
        });
        // 6006: the cities of a country whose name starts with the prefix.
        String[][] cities = {{"111", "Bengaluru", "Karnataka"}, {"111", "Chennai", "Tamil Nadu"}, {"111", "Kochi", "Kerala"}, {"111", "Mumbai", "Maharashtra"}};
        for (String[] c : cities) {
            JsonObject city = new JsonObject();
            city.addProperty("CountryID", c[0]);
            city.addProperty("City", c[1]);
            city.addProperty("State", c[2]);
            backend.store.add("", "Cities", "CityID", city);
        }
        backend.onOpen(api + "BM/GetCities", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : store.list("", "Cities")) {
                if (text(c, "CountryID").equals(req.param("CountryID"))
                        && text(c, "City").toLowerCase().startsWith(req.param("Prefix").toLowerCase())) {
                    list.add(c);
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("Cities", list);
            return answer.toString();
        });
    }
}
