// Backend stand-in, onboarding part: device registration, the country list, sign-up, sign-in with
// a text-message code (issued and kept here), vouchers, logout, category search, changing the
// registered number and deleting a business. Each method takes the request's JSON fields and
// answers from what this store has been sent; route() picks the method by the path.
package stubs.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingHandler {

    /** One account: its number, names, its businesses (id to name) and whether it signed in. */
    public static class Account {
        public String id, mobileNo, countryId, email = "", userName = "", tokenId = "";
        public boolean verified, signedIn;
        public final Map<String, String> businesses = new LinkedHashMap<>();
        public final List<String> vouchers = new ArrayList<>();
    }

    public final List<JSONObject> devices = new ArrayList<>();
    public final List<JSONObject> countries = new ArrayList<>();
    public final List<String[]> categories = new ArrayList<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Codes sent by text message, by account id (sign-in), by onboarding id (sign-up), by
     *  "change:" + reference id (new number) and by "delete:" + business id. */
    public final Map<String, String> codes = new HashMap<>();
    /** Sign-ups waiting for their code, by onboarding id. */
    public final Map<String, Account> pendingSignUps = new HashMap<>();
    /** Number changes waiting for their code, by reference id: account id and new number. */
    public final Map<String, String[]> pendingChanges = new HashMap<>();
    public final Map<String, String> voucherCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    public OnboardingHandler() {
        // The countries and business categories this backend serves.
        addCountry("91", "India", "111", "IN", "T");
        addCountry("1", "United States", "231", "US", "F");
        addCountry("62", "Indonesia", "101", "ID", "T");
        categories.add(new String[]{"Food/Bakery", "10", "101"});
        categories.add(new String[]{"Food/Restaurant", "10", "102"});
        categories.add(new String[]{"Beauty/Salon", "20", "201"});
    }

    public final void addCountry(String code, String name, String id, String iso, String allowCalls) {
        JSONObject c = new JSONObject();
        put(c, "Code", code);
        put(c, "Country", name);
        put(c, "CountryID", id);
        put(c, "MobileCode", iso);
        put(c, "AllowCalls", allowCalls);
        countries.add(c);
    }

    /** Routes a request path (as in the app's URLs, e.g. "BM/SendVerificationCode"); null when the
     *  path is not one of these. */
    public synchronized JSONObject route(String path, JSONObject req) {
        switch (path) {
            case "BM/AppDownloadLog": return appDownloadLog(req);
            case "BMV3/GetOnBoardingCities": return getOnBoardingCities(req);
            case "BM/SendVerificationCode": return sendVerificationCode(req);
            case "BMV3/CreateAccount": return createAccount(req);
            case "BM/ReSendVerificationCode": return resendVerificationCode(req);
            case "BM/VerificationCall": return verificationCall(req);
            case "BM/VerifyMobile": return verifyMobile(req);
            case "BMV3/VerifyMobile": return verifyMobileV3(req);
            case "BM/ApplyVoucherCode": return applyVoucherCode(req);
            case "BM/AppLogout": return appLogout(req);
            case "BMV3/SearchCategories": return searchCategories(req);
            case "BMV3/ChangeRegMobileNo": return changeRegMobileNo(req);
            case "BMV3/VerifyUpdatedMobileNo": return verifyUpdatedMobileNo(req);
            case "BMV3/ChangeRegMobileNoResendCode": return changeRegMobileNoResendCode(req);
            case "BMV3/SendCodeForDeleteBusiness": return sendCodeForDeleteBusiness(req);
            case "BM/DeleteBusiness": return deleteBusiness(req);
            default: return null;
        }
    }

    // 3090
    public JSONObject appDownloadLog(JSONObject req) {
        devices.add(req);
        return ok("1");
    }

    // 3092, 4047
    public JSONObject getOnBoardingCities(JSONObject req) {
        JSONObject res = ok("");
        put(res, "Countries", new JSONArray(countries));
        return res;
    }

    // 3091: a code goes to a registered number; RetString is its account id.
    public JSONObject sendVerificationCode(JSONObject req) {
        Account a = byMobile(req.optString("MobileNo"));
        if (a == null) {
            return error("This mobile number is not registered. Please create an account.");
        }
        a.tokenId = req.optString("TokenID");
        codes.put(a.id, newCode());
        return ok(a.id);
    }

    // 5005: a new number gets a sign-up code; RetString "-2" when the number has an account.
    public JSONObject createAccount(JSONObject req) {
        if (byMobile(req.optString("MobileNo")) != null) {
            return ok("-2");
        }
        Account a = new Account();
        a.mobileNo = req.optString("MobileNo");
        a.countryId = req.optString("CountryID");
        a.email = req.optString("EmailID");
        a.userName = req.optString("UserName");
        String key = req.optString("OnboardingID");
        pendingSignUps.put(key, a);
        codes.put(key, newCode());
        return ok("1");
    }

    // 3093: a new sign-in code for the account.
    public JSONObject resendVerificationCode(JSONObject req) {
        Account a = accounts.get(req.optString("AccountID"));
        if (a == null) {
            return error("Account not found.");
        }
        codes.put(a.id, newCode());
        return ok("1");
    }

    // 3094: the code is read out by a call; a sign-up or a sign-in gets a new one.
    public JSONObject verificationCall(JSONObject req) {
        String key = pendingSignUps.containsKey(req.optString("OnboardingID")) ? req.optString("OnboardingID") : req.optString("AccountID");
        if (!pendingSignUps.containsKey(key) && !accounts.containsKey(key)) {
            return error("Account not found.");
        }
        codes.put(key, newCode());
        return ok("1");
    }

    // 3095: sign-in. RetString is the first business id, or empty for an account with none.
    public JSONObject verifyMobile(JSONObject req) {
        Account a = accounts.get(req.optString("AccountID"));
        if (a == null || !codeMatches(a.id, req.optString("Code"))) {
            return error("Invalid verification code.");
        }
        codes.remove(a.id);
        a.verified = true;
        a.signedIn = true;
        a.tokenId = req.optString("TokenID");
        return ok(a.businesses.isEmpty() ? "" : a.businesses.keySet().iterator().next());
    }

    // 5006: sign-up. The account is created once its code matches.
    public JSONObject verifyMobileV3(JSONObject req) {
        String key = req.optString("OnboardingID");
        Account a = pendingSignUps.get(key);
        if (a == null || !codeMatches(key, req.optString("Code"))) {
            return error("Invalid verification code.");
        }
        codes.remove(key);
        pendingSignUps.remove(key);
        a.id = String.valueOf(nextId++);
        if (req.has("EmailID")) a.email = req.optString("EmailID");
        if (req.has("UserName")) a.userName = req.optString("UserName");
        a.verified = true;
        a.signedIn = true;
        accounts.put(a.id, a);
        JSONObject res = ok("1");
        put(res, "AccountID", a.id);
        put(res, "NavButtons", "1,2");
        return res;
    }

    // 5062
    public JSONObject applyVoucherCode(JSONObject req) {
        Account a = accounts.get(req.optString("AccountID"));
        String voucher = req.optString("VoucherCode");
        if (a == null || !voucherCodes.containsKey(voucher)) {
            return error("Invalid voucher code.");
        }
        if (a.vouchers.contains(voucher)) {
            return error("This voucher is already applied.");
        }
        a.vouchers.add(voucher);
        return ok("1");
    }

    // 4032
    public JSONObject appLogout(JSONObject req) {
        Account a = accounts.get(req.optString("AccountID"));
        if (a == null) {
            return error("Account not found.");
        }
        a.signedIn = false;
        return ok("1");
    }

    // 5018: categories whose "Main/Sub" text holds the keyword.
    public JSONObject searchCategories(JSONObject req) {
        String keyword = req.optString("Keyword").toLowerCase();
        JSONArray list = new JSONArray();
        for (String[] c : categories) {
            if (c[0].toLowerCase().contains(keyword)) {
                JSONObject o = new JSONObject();
                put(o, "Category", c[0]);
                put(o, "CategoryID", c[1]);
                put(o, "SubCategoryID", c[2]);
                list.put(o);
            }
        }
        JSONObject res = ok("");
        put(res, "ListCategories", list);
        return res;
    }

    // 5074: "-9" when the old number is not the account's, "-2" when the new one is taken, else
    // the reference id of the change, whose code goes to the new number.
    public JSONObject changeRegMobileNo(JSONObject req) {
        Account a = accounts.get(req.optString("AccountID"));
        if (a == null || !a.mobileNo.equals(req.optString("OldMobileNo"))) {
            return ok("-9");
        }
        if (byMobile(req.optString("NewMobileNo")) != null) {
            return ok("-2");
        }
        String ref = String.valueOf(nextId++);
        pendingChanges.put(ref, new String[]{a.id, req.optString("NewMobileNo")});
        codes.put("change:" + ref, newCode());
        return ok(ref);
    }

    // 5075: "-1" for a wrong code, "-2" when the number was taken meanwhile, "1" once changed.
    public JSONObject verifyUpdatedMobileNo(JSONObject req) {
        String ref = req.optString("RefID");
        String[] change = pendingChanges.get(ref);
        if (change == null || !codeMatches("change:" + ref, req.optString("Code"))) {
            return ok("-1");
        }
        if (byMobile(change[1]) != null) {
            return ok("-2");
        }
        accounts.get(change[0]).mobileNo = change[1];
        pendingChanges.remove(ref);
        codes.remove("change:" + ref);
        return ok("1");
    }

    // 5076
    public JSONObject changeRegMobileNoResendCode(JSONObject req) {
        String ref = req.optString("RefID");
        if (!pendingChanges.containsKey(ref)) {
            return error("No number change is pending.");
        }
        codes.put("change:" + ref, newCode());
        return ok("1");
    }

    // 5061: a code for deleting the business goes to the account's number.
    public JSONObject sendCodeForDeleteBusiness(JSONObject req) {
        Account a = accounts.get(req.optString("AccountID"));
        String businessId = req.optString("BusinessID");
        if (a == null || !a.businesses.containsKey(businessId)) {
            return error("Business not found.");
        }
        codes.put("delete:" + businessId, newCode());
        return ok("1");
    }

    // 3075: with the right code the business goes; FeatureID names the account's next business,
    // if any.
    public JSONObject deleteBusiness(JSONObject req) {
        Account a = accounts.get(req.optString("AccountID"));
        String businessId = req.optString("BusinessID");
        if (a == null || !a.businesses.containsKey(businessId)) {
            return error("Business not found.");
        }
        if (!codeMatches("delete:" + businessId, req.optString("Code"))) {
            return error("Invalid verification code.");
        }
        codes.remove("delete:" + businessId);
        a.businesses.remove(businessId);
        JSONObject res = ok("1");
        put(res, "FeatureID", a.businesses.isEmpty() ? "" : a.businesses.keySet().iterator().next());
        return res;
    }

    /** Registers an account directly, as one made earlier; returns its id. */
    public synchronized String addAccount(String mobileNo, String userName, String email) {
        Account a = new Account();
        a.id = String.valueOf(nextId++);
        a.mobileNo = mobileNo;
        a.userName = userName;
        a.email = email;
        accounts.put(a.id, a);
        return a.id;
    }

    /** The code last sent for a key (account id, onboarding id, "change:"+ref, "delete:"+business),
     *  as the text message would carry it. */
    public synchronized String sentCode(String key) {
        return codes.get(key);
    }

    public Account byMobile(String mobileNo) {
        for (Account a : accounts.values()) {
            if (a.mobileNo != null && a.mobileNo.equals(mobileNo)) {
                return a;
            }
        }
        return null;
    }

    private boolean codeMatches(String key, String code) {
        return codes.containsKey(key) && codes.get(key).equals(code);
    }

    private String newCode() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private static JSONObject ok(String retString) {
        JSONObject o = new JSONObject();
        put(o, "Error", "null");
        put(o, "RetString", retString);
        return o;
    }

    private static JSONObject error(String message) {
        JSONObject o = new JSONObject();
        put(o, "Error", message);
        put(o, "RetString", "");
        return o;
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
