package stubs.backend;

import com.google.gson.JsonObject;

import app.config.ApiUrls;

import static stubs.backend.OnboardingPaths.account;
import static stubs.backend.OnboardingPaths.text;

/**
 * Part of the backend stand-in (see Backend): the signed-in account's number change (5074, its code
 * checked at 5075 and sent again at 5076) and its business's delete (the code at 5061, the delete
 * at 3075). A number change waits in "MobileChanges" (scope "") under its RefID; the codes go out as
 * OnboardingPaths' text messages.
 */
public class AccountPaths implements Backend.Part {

    static String ret(String retString) {
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", retString);
        return answer.toString();
    }

    /** The account's business named by the request's BusinessID, or null. */
    static JsonObject business(Request req, Store store, JsonObject account) {
        JsonObject business = store.find("", "Businesses", "BusinessID", req.param("BusinessID"));
        return account != null && business != null && text(business, "AccountID").equals(text(account, "AccountID")) ? business : null;
    }

    @Override
    public void register(Backend backend) {
        String api = ApiUrls.apiBaseUrl;
        // 5074: "-9" when the old number is not the account's, "-2" when the new one has an account,
        // else the change's RefID; its code goes to the new number.
        backend.on(api + "BMV3/ChangeRegMobileNo", (req, store) -> {
            JsonObject account = account(req, store);
            if (account == null || !text(account, "MobileNo").equals(req.param("OldMobileNo"))) {
                return ret("-9");
            }
            if (store.find("", "Accounts", "MobileNo", req.param("NewMobileNo")) != null) {
                return ret("-2");
            }
            JsonObject change = new JsonObject();
            change.addProperty("AccountID", text(account, "AccountID"));
            change.addProperty("NewMobileNo", req.param("NewMobileNo"));
            OnboardingPaths.sendCode(store, change, req.param("NewMobileNo"));
            return ret(store.add("", "MobileChanges", "RefID", change));
        });
        // 5075: "-1" for a wrong code, "-2" when the number was taken meanwhile, "1" once changed.
        backend.on(api + "BMV3/VerifyUpdatedMobileNo", (req, store) -> {
            JsonObject change = store.find("", "MobileChanges", "RefID", req.param("RefID"));
            JsonObject account = account(req, store);
            if (change == null || account == null || !text(change, "AccountID").equals(text(account, "AccountID"))
                    || !text(change, "Code").equals(req.param("Code"))) {
                return ret("-1");
            }
            if (store.find("", "Accounts", "MobileNo", text(change, "NewMobileNo")) != null) {
                return ret("-2");
            }
            account.addProperty("MobileNo", text(change, "NewMobileNo"));
            for (JsonObject business : store.list("", "Businesses")) {
                if (text(business, "AccountID").equals(text(account, "AccountID"))) {
                    business.addProperty("MobileNo", text(change, "NewMobileNo"));
                }
            }
            store.list("", "MobileChanges").remove(change);
            return ret("1");
        });
        // 5076
        backend.on(api + "BMV3/ChangeRegMobileNoResendCode", (req, store) -> {
            JsonObject change = store.find("", "MobileChanges", "RefID", req.param("RefID"));
            if (change == null) {
                return Handler.error("No number change is waiting.");
            }
            OnboardingPaths.sendCode(store, change, text(change, "NewMobileNo"));
            return ret("1");
        });
        // 5061: a code for deleting the business goes to the account's number.
        backend.on(api + "BMV3/SendCodeForDeleteBusiness", (req, store) -> {
            JsonObject account = account(req, store);
            JsonObject business = business(req, store, account);
            if (business == null) {
                return Handler.error("Business not found.");
            }
            OnboardingPaths.sendCode(store, business, text(account, "MobileNo"));
            return ret("1");
        });
        // 3075: with the right code the business goes; FeatureID names the account's next one.
        backend.on(api + "BM/DeleteBusiness", (req, store) -> {
            JsonObject account = account(req, store);
            JsonObject business = business(req, store, account);
            if (business == null) {
                return Handler.error("Business not found.");
            }
            if (!text(business, "Code").equals(req.param("Code"))) {
                return Handler.error("Invalid verification code.");
            }
            store.list("", "Businesses").remove(business);
            String next = "";
            for (JsonObject b : store.list("", "Businesses")) {
                if (next.isEmpty() && text(b, "AccountID").equals(text(account, "AccountID"))) {
                    next = text(b, "BusinessID");
                }
            }
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            answer.addProperty("FeatureID", next);
            return answer.toString();
        });
    }
}
