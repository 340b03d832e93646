package app.network2;

import android.content.Context;
import android.os.AsyncTask;

import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.config.ApiUrls;
import app.config.AppConfig;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import java.util.HashMap;
import org.json.JSONObject;

public class ApiRequest {

    public Context context;
    public int requestCode2;
    public String requestPath;
    public JSONObject requestData;
    public String accessToken;
    public String addDomainNameUrl;

    public String updateTabNameUrl;
    public String lastMessage;

    public static String hostName =ApiUrls.emptyValue;
    public static String pageUrl = "http://marketing.example:200/?page_id=";

    public void refreshAccessToken() {
        if (!AppUtils.isNotNullOrEmpty(accessToken)) {
            accessToken = AppPrefs.getAccessToken(context);
        }
    }

    public final HashMap<String, String> getCachedHeaders(String userType) {
        return AppConstants.headerCache;
    }

    // Reuses the cached headers only for request 5045; otherwise rebuilds them.
    public final HashMap<String, String> buildHeaders(String userType) {

        // The header map is one shared static instance; every caller gets that same map back, so
        // later builds change what earlier callers hold.
        if (AppConstants.headerCache.size() > 0 && requestCode2 == 5045) {
            if (hostName.trim().length() > 0) {
                if (!userType.equalsIgnoreCase("A")) {
                    if (AppConfig.brandCode.equalsIgnoreCase(AppConstants.PLAN_CODE_B))
                        AppConstants.headerCache.put("Host", hostName);
                }
            }
            return AppConstants.headerCache;
        }

        // Clearing first stops Host or Content-Type left by an earlier request type from carrying
        // over.
        AppConstants.headerCache.clear();

        if (!AppUtils.isNotNullOrEmpty(accessToken)) {
            accessToken = AppPrefs.getAccessToken(context);
        }
        AppUtils.logMessage("Acesstokenn" + (AppUtils.isNotNullOrEmpty(accessToken) ? "****" : ""));
        String tempLang = "";
        // This local shadows the context field: the token above is read through the field, the
        // language through the application context.
        Context context= BaseApplicationBM.getAppContext();
        try {

            // If reading the preference throws, the previous appLanguage stays in use.
            BaseApplicationBM.appLanguage = AppPrefs.getAppLanguage(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String langCode=BaseApplicationBM.appLanguage;
        // Request 5077 always sends the default language, whatever the user chose.
        if( 5077==requestCode2)
            langCode  = (AppConstants.DEFAULT_LANGUAGE_CODE);
        // Java's legacy locale code "in" is sent as "id".
        if (langCode.equalsIgnoreCase("in")) {
            tempLang = "id";
        }else{
            tempLang=langCode;
        }

        // Host is overridden only when hostName is non-blank, the user type is not "A" and the
        // brand matches PLAN_CODE_B.
        if (hostName.trim().length() > 0) {
            if (!userType.equalsIgnoreCase("A")) {
                if (AppConfig.brandCode.equalsIgnoreCase(AppConstants.PLAN_CODE_B))
                    AppConstants.headerCache.put("Host", hostName);
            }
        }
        AppConstants.headerCache.put("Accept", "application/json");
        AppConstants.headerCache.put("language", tempLang);

        applyAuthHeader();
        // User types other than C, A or M get no Content-Type; userType must not be null.
        if (userType.equalsIgnoreCase("C") || userType.equalsIgnoreCase("A")) {
            AppConstants.headerCache.put("Content-Type", "application/json; charset=utf-8");
        } else if (userType.equalsIgnoreCase("M")) {
            AppConstants.headerCache.put("Content-Type", "multipart/form-data");
        }


        AppUtils.logMessage("Headers " + AppConstants.headerCache);
        return AppConstants.headerCache;
    }

    public final Boolean isSpecialRequest() {
        return requestCode2 == 3090 ||
                requestCode2 == 6008 ||
                requestCode2 == 3023 ||
                requestCode2 == 3030 ||
                requestCode2 == 3091 ||
                requestCode2 == 3095;
    }


    public class PendingDataTask extends AsyncTask<Void, Void, String> {

        public PendingDataTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(Void... voids) {
            BaseApplicationBM.updateDeviceToken(AppConstants.deviceToken);
            return "";
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            AppConstants.deviceToken = "";
        }
    }


}
