package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): what the start calls first, GetStarted's device
 * registration (3090), LogInScreen's countries (3092) and sign-in code (3091: a new number gets an
 * account that has no business yet, invited where a business's manager waits on it), and the token refresh
 * that ApiRequest sends after a 410.
 */
public class StartPaths implements Backend.Part {

    @Override
    public void register(Backend backend) {
        // The countries the sign-in offers: the server's own reference data.
        // Code is the dialling code, MobileCode the ISO code that LogInScreen matches the SIM's with,
        // Currency the symbol that a business of an owner from there prices in (SettingsPaths).
        String[][] countries = {{"91", "India", "111", "IN", "T", "\u20B9"}, {"62", "Indonesia", "101", "ID", "T", "Rp"},
                {"1", "United States", "231", "US", "F", "$"}};
        for (String[] c : countries) {
            JsonObject country = new JsonObject();
            country.addProperty("Code", c[0]);
            country.addProperty("Country", c[1]);
            country.addProperty("CountryID", c[2]);
            country.addProperty("MobileCode", c[3]);
            country.addProperty("AllowCalls", c[4]);
            country.addProperty("Currency", c[5]);
            backend.store.list("", "Countries").add(country);
        }
        backend.on(ApiUrls.apiBaseUrl + "BM/AppDownloadLog", (req, store) -> {
            JsonObject device = req.json.deepCopy();
            store.remove("", "Devices", "TokenID", req.param("TokenID"));
            store.add("", "Devices", "DeviceID", device);
            return Handler.ok().toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BMV3/GetOnBoardingCities", (req, store) -> {
            JsonObject answer = Handler.ok();
            JsonArray list = new JsonArray();
            store.list("", "Countries").forEach(list::add);
            answer.add("Countries", list);
            return answer.toString();
        });
        backend.on(ApiUrls.apiBaseUrl + "BM/SendVerificationCode", (req, store) -> {
            if (req.param("MobileNo").isEmpty()) {
                return Handler.error("Enter your mobile number");
            }
            JsonObject account = store.find("", "Accounts", "MobileNo", req.param("MobileNo"));
            if (account == null) {
                account = new JsonObject();
                account.addProperty("MobileNo", req.param("MobileNo"));
                account.addProperty("AccountName", "");
                store.add("", "Accounts", "AccountID", account);
                MessagesPaths.inviteNewAccount(store, account);
            }
            account.addProperty("CountryID", req.param("CountryID"));
            account.addProperty("TokenID", req.param("TokenID"));
            // The code goes out by text message (OnboardingPaths checks it at 3095); RetString is
            // the account that OtpVerification names.
            OnboardingPaths.sendCode(store, account, req.param("MobileNo"));
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", account.get("AccountID").getAsString());
            return answer.toString();
        });
        backend.onOpen(ApiUrls.apiBaseUrl + "BMV3/GetAccessToken", (req, store) -> {
            String access = store.refresh(req.param("RefreshToken"), req.param("AccountID"));
            if (access == null) {
                throw new Backend.Status(401, Handler.error("sign in again"));
            }
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", access);
            return answer.toString();
        });
    }
}
