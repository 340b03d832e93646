package app.network2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressDialogHelper;
import app.config.ApiUrls;

import e.b.b.e_2;
import e.b.b.n_2;
import e.k.e.f_2;
import e.k.e.l_2;
import e.k.e.q_2;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

// Builds and sends the app's network requests, handles their responses and errors,
// and holds the shared endpoint addresses.
public class ApiRequest {

    public static final String baseUrl = ApiUrls.apiBaseUrl;

    public byte[] payload = null;

    public static JSONObject lastResponse;

    public final String boundary;

    public final String imageUploadUrl;

    public static final String offersUrl = baseUrl + "BM/GetOffers";

    public static String appBaseUrl = ApiUrls.appstoreApiUrl;
    public static String accountKeyName = ApiUrls.helpUrl;
    public static String deviceId = ApiUrls.appId;
    public static String languageKey = ApiUrls.chatBaseUrl;
    public static String accessKeyName = ApiUrls.chatAnimationUrl;
    public static String pageKeyName = ApiUrls.chatHelpUrlPrefix;
    public static String authHeaderName = ApiUrls.termsUrl;
    public static String appKeyName = ApiUrls.privacyPolicyUrl;

    public Context context;

    public String message = "";

    public String domainName = "";

    public int requestCode = -1;
    public int requestCode2;
    public JSONObject requestData;
    public String requestPath;
    public ApiResponseListener callback = null;

    public String accessToken;

    public Bitmap bitmap;

    public boolean showProgress = true;

    public byte[] imageBytes;//multipart body sent with the image request

    // segments appended to the request URL
    public ArrayList<String> itemList = new ArrayList<>();

    public boolean busy;

    public ErrorHandler dialogHandler = null;

    public static String orderStatusUrl = baseUrl + "BM/GetOrderStatus";
    public static String commonApiUrl = "https://rest.brightway.example/Common/";
    public static String termsPath = "termsandconditions/";
    public static String privacyPath = "privacy";

    //BMV3
    public static String accessTokenUrl = baseUrl + "BMV3/GetAccessToken";
    public static String leftMenuUrl = baseUrl + "BMV3/GetLeftMenu";
    public static String notificationsUrl = baseUrl + "BMV3/GetNotifications";

    public String domainDataUrl;
    public String verifyJioUserUrl;
    public String domainPurchaseTransactionUrl;

    public String pendingText;
    public String getBlogPhotosUrl;

    public String createAlbumUrl;
    public String updateAlbumNameUrl;
    public String deleteAlbumUrl;
    public String deleteBlogPhotosUrl;

    public String createPostUrl;

    public String reOrderPictureCatalogUrl;
    public String getCatalogsUrl;
    public String getCustomFieldsUrl;

    public String addCustomFieldUrl;
    public String addLiveStatusUrl;
    public String updateWebsiteColorsUrl;
    public String addDomainNameUrl;
    public String publishWebsiteUrl;
    public String updateCoverTagLineUrl;
    public String addLocationTimingsUrl;
    public String getLocationInformationUrl;
    public String deleteLocationUrl;
    public String getLocationContactUsUrl;
    public String addNewChannelUrl;
    public String inviteBusinessUrl;
    public String invoiceGetCompanyMoreInfoUrl;
    public String updateLogisticSettingsUrl;
    public String searchCategoriesUrl;


    /**
     * Returns false only when requestCode2 is one of these six codes. For those codes an "Error"
     * of "-9" does not open the -9 dialog and is handled like any other server error.
     */
    public final boolean isNonFatalCode() {
        return requestCode2 != 3067 &&
                requestCode2 != 4003 &&
                requestCode2 != 5016 &&
                requestCode2 != 3060 &&
                requestCode2 != 4041 &&
                requestCode2 != 5072;
    }


    /**
     * defaultFlag is reset before the retry dialog, the same way every response and error listener
     * resets it.
     */
    public final void showInternetError() {
        AppConstants.defaultFlag = false;
        showRetryDialog(context.getResources().getString(R.string.internet_error));
    }

    /**
     * Sends the stored refresh token, unique id and account id, plus the current access token with
     * every "Basic" removed and trimmed. For example, "Basic abc123" is sent as "abc123".
     */
    public final void refreshToken() {

        AppUtils.logMessage("refreshing token 410");

        JSONObject data = new JSONObject();

        try {
            data.put("RefreshToken", AppPrefs.getRefreshToken(context));
            data.put("JBM", AppPrefs.getUniqueId(context));
            data.put("AccessToken", AppPrefs.getAccessToken(context).replace("Basic", "").trim());
            data.put("AccountID", AppPrefs.getAccountId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestTokenRefresh(accessTokenUrl, data);

    }

    /**
     * Returns true when the device is online, or when the request asks for a page other than 1,
     * even while offline.
     */
    public final boolean hasMorePages() {

        int pageNumber = 1;

        if (requestData != null) {
            // If both keys are present, "PageNo" is read last and wins. A non-numeric value throws
            // NumberFormatException out of this method.
            if (requestData.has("PageNumber")) {
                pageNumber = Integer.parseInt(requestData.optString("PageNumber"));
            }

            if (requestData.has("PageNo")) {
                pageNumber = Integer.parseInt(requestData.optString("PageNo"));
            }
        }

        return AppUtils.isInternetAvailable(context) || pageNumber != 1;
    }

    /**
     * Does nothing for a null response. A missing or empty "PlanUpgradeMessage" still opens the
     * upgrade dialog, with an empty message.
     */
    public final void showPlanUpgradeMessage(@Nullable JSONObject response) {

        if (response != null) {

            String upgradeMessage = "";
            if (AppUtils.isNotNullOrEmpty(response.optString("PlanUpgradeMessage")))
                upgradeMessage = response.optString("PlanUpgradeMessage");

            DialogHelper.showUpgradeAccountDialog(context, "", upgradeMessage, AppPrefs.getBusinessId(context), "", "");
        }
    }

    /**
     * Sends payload as a single multipart file. Offline, it only hides progress and shows the
     * internet error, and the callback is not called.
     */
    public final void sendImageRequest(String url) {

        if (AppUtils.isInternetAvailable(context)) {

            // request header
            buildHeaders("");
            Map<String, String> stringMapKeys = new HashMap<>();
            HashMap<String, String> headers = getCachedHeaders("");

            // An auth header already in the cached headers is kept. accessToken is added only for
            // non-special requests that lack one.
            if (!isSpecialRequest() &&
                    !headers.containsKey(AppConstants.authHeaderName)) {
                headers.put(AppConstants.authHeaderName, accessToken);
            }

            // The tagline header is sent only for request 4068, and only when domainName is
            // non-blank and not the literal text "null".
            if (requestCode2 == 4068) {
                if (domainName != null && domainName.trim().length() > 0 && !domainName.equalsIgnoreCase("null")) {
                    headers.put("tagline", domainName);
                }
            }

            AppUtils.logStringValue("Request headers final", "" + headers.keySet());

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);

            try {

                // A null extension falls back to "image/jpg". Only a case-insensitive "image/png"
                // gives the .png file name; every other value is sent as .jpg.
                if (AppConstants.JPEG_EXTENSION == null)
                    AppConstants.JPEG_EXTENSION = "image/jpg";

                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    writeMultipartFile(dos, payload, "circle_logo.png");
                    AppUtils.logStringValue("image type ", "circle_logo.png");
                } else {
                    writeMultipartFile(dos, payload, "circle_logo.jpg");
                    AppUtils.logStringValue("image type ", "circle_logo.jpg");
                }

                // closing multipart boundary after the file data...
                dos.writeBytes("--" + boundary + "--\r\n");

                // If writing throws, imageBytes keeps whatever it held before this call.
                imageBytes = bos.toByteArray();

            } catch (IOException e) {
                e.printStackTrace();
            }

            if (showProgress) {
                ProgressDialogHelper.showProgress(context, context.getResources().getString(R.string.progress_dialog_message));
            }

            // Segments are appended in list order with no separator, so "…/Get" with ["5", "/7"]
            // gives "…/Get5/7". The list is not cleared here, so a later call on the same instance
            // appends them again.
            if (itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    url = url + itemList.get(i);
                }
            }

            AppUtils.logStringValue("JSON Image Request: ", url);
            ByteArrayRequest jsonArrayRequest = new ByteArrayRequest(url, headers, imageUploadUrl, imageBytes,
                    response -> {
                        AppConstants.defaultFlag = false;
                        ProgressDialogHelper.hideProgress();
                        String data =
                                new String(response.b);

                        AppUtils.logStringValue("JSON Image Response data: ", data);

                        setPendingText(this, "");
                        bitmap = null;

                        // A null, blank or "null" deviceToken is left unchanged. A token
                        // containing "Brightway" or "brightway" is handed to PendingDataTask,
                        // which clears it when done. Any other token is cleared at once.
                        if (AppConstants.deviceToken != null && !AppConstants.deviceToken.equalsIgnoreCase("null") && AppConstants.deviceToken.trim().length() > 0) {

                            if (AppConstants.deviceToken.contains("Brightway") ||
                                    AppConstants.deviceToken.contains("brightway") ||
                                    AppConstants.deviceToken.contains("Brightway media") ||
                                    AppConstants.deviceToken.contains("brightway media")) {
                                new PendingDataTask().execute();
                            } else {
                                AppConstants.deviceToken = "";
                            }
                        }

                        try {

                            q_2 parser = new q_2();
                            l_2 mJson = parser.c(data);
                            f_2 gson = new f_2();
                            JSONObject json = new JSONObject(gson.s(mJson));

                            // An "Error" of "-22" opens its dialog. "-9" opens its dialog only for
                            // non-fatal codes. Any other non-"null" error is shown as text and
                            // reported with the error flag true. A missing or "null" error reaches
                            // the callback as success.
                            if (json.has("Error")) {

                                if (!json.optString("Error").equalsIgnoreCase("null")) {

                                    if (json.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(context, "-22", null);
                                    } else if (json.optString("Error").equalsIgnoreCase("-9") && isNonFatalCode()) {
                                        showErrorDialog(context, "-9", json);
                                    } else {
                                        DialogHelper.showMessageDialog(context, json.optString("Error"));
                                        callback.onStringResponse(getCurrentState(ApiRequest.this), data, true);
                                    }
                                } else {
                                    callback.onStringResponse(getCurrentState(ApiRequest.this), data, false);
                                }
                            } else {
                                callback.onStringResponse(getCurrentState(ApiRequest.this), data, false);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    },
                    error -> {
                        AppConstants.defaultFlag = false;
                        ProgressDialogHelper.hideProgress();

                        // A null error skips all of this and shows only the internet error,
                        // without calling the callback.
                        if (error != null) {
                            try {
                                // 401 and HTTP_GONE go to showErrorDialog and return without
                                // calling the callback. Every other error shows the no-response
                                // message and reports failure with an empty body.
                                if (error.e != null && error.e.a == 401) {
                                    showErrorDialog(context, "401", null);
                                    return;
                                } else if (error.e != null && error.e.a == AppConstants.HTTP_GONE) {
                                    showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                                    return;
                                }

                                DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.alert_dialog_server_no_response));

                                try {
                                    callback.onStringResponse(getCurrentState(ApiRequest.this), "", true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.internet_error));
                    }
            );

            //set default retry policy...
            jsonArrayRequest.J(new e_2(60000, 0, 1.0F));

            //adding request to request queue...
            BaseApplicationBM.getInstance().addToRequestQueue(jsonArrayRequest);

        } else {
            ProgressDialogHelper.hideProgress();

            showInternetError();
        }
    }

    /**
     * POSTs requestData as JSON. busy is set here and cleared only in the success listener.
     */
    public final void sendJsonRequest(String url) {

        busy = true;
        // A progress dialog left by an earlier request is hidden before a new one is shown.
        ProgressDialogHelper.hideProgress();

        if (showProgress) {
            ProgressDialogHelper.showProgress(context, context.getResources().getString(R.string.progress_dialog_message));
        }

        if (AppUtils.isInternetAvailable(context)) {

            if (itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    url = url + itemList.get(i);
                }
            }

            buildHeaders("C");

            AppUtils.logStringValue("URL", url);
            AppUtils.logJsonValue("data", requestData);

            AppUtils.logStringValue("Request headers", AppConstants.headerCache + "");

            // 1: POST
            n_2<JSONObject> jsonObjectRequest = new e.b.b.w.k_2(1, url, requestData,
                    response -> {
                        // response
                        AppConstants.defaultFlag = false;

                        AppUtils.logJsonValue("Response in_server_normal", response);

                        setPendingText(ApiRequest.this, "");

                        busy = false;

                        // Progress is hidden after a 1000 ms delay. For states 5097 and 5006 it
                        // stays up, so the next step can still show it.
                        new Handler().postDelayed(
                                () -> {
                                    if (getCurrentState(ApiRequest.this) != 5097
                                            && getCurrentState(ApiRequest.this) != 5006) {
                                        ProgressDialogHelper.hideProgress();
                                    }
                                },
                                1000);

                        try {

                            q_2 parser = new q_2();
                            l_2 mJson = parser.c(response + "");
                            f_2 gson = new f_2();
                            // lastResponse is static, so each JSON response replaces the one seen
                            // by every instance.
                            lastResponse = new JSONObject(gson.s(mJson));

                            if (lastResponse.has("Error")) {

                                if (!lastResponse.optString("Error").equalsIgnoreCase("null")) {
                                    if (lastResponse.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(context, "-22", null);
                                    } else if (lastResponse.optString("Error").equalsIgnoreCase("-9")) {
                                        // For the six codes excluded by isNonFatalCode, "-9" is
                                        // passed to sendRequest with the error flag true, like any
                                        // other server error.
                                        if (isNonFatalCode()) {
                                            showErrorDialog(context, "-9", lastResponse);
                                        } else {
                                            sendRequest(ApiRequest.this, lastResponse, true, response + "", false);
                                        }
                                    } else {
                                        sendRequest(ApiRequest.this, lastResponse, true, response + "", false);
                                    }
                                } else {

                                    // With "Error":"null", a non-blank RetString for state 3090
                                    // updates businessName but is not stored in prefs. The branch
                                    // below also stores it.
                                    if (getCurrentState(ApiRequest.this) == 3090) {
                                        if (lastResponse.has("RetString") &&
                                                lastResponse.optString("RetString") != null &&
                                                !lastResponse.optString("RetString").equalsIgnoreCase("null") &&
                                                lastResponse.optString("RetString").trim().length() > 0) {
                                            AppConstants.businessName = lastResponse.optString("RetString");
                                        }
                                    }

                                    // handleTokenResponse runs before the callback, so token
                                    // handling is done by the time the caller sees the response.
                                    handleTokenResponse(getCurrentState(ApiRequest.this), response + "");

                                    callback.onStringResponse(getCurrentState(ApiRequest.this), response + "", false);
                                }
                            } else {

                                if (getCurrentState(ApiRequest.this) == 3090) {
                                    if (lastResponse.has("RetString") &&
                                            lastResponse.optString("RetString") != null &&
                                            !lastResponse.optString("RetString").equalsIgnoreCase("null") &&
                                            lastResponse.optString("RetString").trim().length() > 0) {
                                        AppConstants.businessName = lastResponse.optString("RetString");
                                        AppPrefs.setKeyDownloadId(context, AppConstants.businessName);
                                    }
                                }

                                handleTokenResponse(getCurrentState(ApiRequest.this), response + "");

                                callback.onStringResponse(getCurrentState(ApiRequest.this), response + "", false);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }, error -> {

                AppConstants.defaultFlag = false;

                AppUtils.logValue("error onErrorResponse ", error);
                // getMessage() may be null. The ssl check below catches the resulting exception
                // and goes on to the status checks.
                AppUtils.logStringValue("error onErrorResponse message ", error.getMessage());
                try {
                    AppUtils.logIntegerValue("error onErrorResponse code ", error.e.a);
                    AppUtils.logStringValue("error onErrorResponse headers ", error.e.c.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                ProgressDialogHelper.hideProgress();
                try {
                    // An SSL failure shows a generic message and returns. No status handling or
                    // callback follows.
                    if (error.getMessage().contains("javax.net.ssl.")) {
                        DialogHelper.showMessageDialog(context,
                                "Something went wrong, please try again later.");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (error != null && error.e != null && error.e.a == 401) {
                    showErrorDialog(context, "401", null);
                } else if (error != null && error.e != null && error.e.a == AppConstants.HTTP_GONE) {
                    showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                } else if (error.e != null) {
                    AppUtils.logValue("onErrorResponse error ", error);
                    handleError(error, false);
                } else {
                    if (error.toString().contains("com.android.volley.NoConnectionError")) {

                        try {

                            String noServerResponse =
                                    context.getResources().getString(R.string.alert_dialog_server_no_response);

                            DialogHelper.showMessageDialog(context, noServerResponse);

                            try {
                                callback.onStringResponse(getCurrentState(ApiRequest.this), "", true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (getCurrentState(ApiRequest.this) == 5004) {

                        try {

                            String noServerResponse =
                                    context.getResources().getString(R.string.alert_dialog_server_no_response);

                            DialogHelper.showMessageDialog(context, noServerResponse);

                            try {
                                callback.onStringResponse(getCurrentState(ApiRequest.this), "", true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            })
            {
                @Override
                public Map<String, String> m() throws e.b.b.a {

                    HashMap<String, String> data_header = ApiRequest.this.getCachedHeaders("C");
                    // Same header rule as in sendImageRequest: accessToken is added only for
                    // non-special requests that don't already carry an auth header.
                    if (!ApiRequest.this.isSpecialRequest() && !data_header.containsKey(AppConstants.authHeaderName))
                        data_header.put(AppConstants.authHeaderName, ApiRequest.this.accessToken);

                    AppUtils.logStringValue("Request headers final", data_header.keySet() + "");

                    return data_header;
                }
            };

            // set retry policy time out...
            jsonObjectRequest.J(new e_2(60000, 0, 1f));

            //adding request to request queue...
            BaseApplicationBM.getInstance().addToRequestQueue(jsonObjectRequest);

        } else {
            ProgressDialogHelper.hideProgress();

            showInternetError();
        }
    }

    /**
     * Like sendJsonRequest, but it does not touch busy and hides progress as soon as a response
     * arrives. Server errors are shown as text and reported with the error flag true instead of
     * going to sendRequest, and state 3090 gets no special handling.
     */
    public final void sendSimpleRequest(String url) {

        ProgressDialogHelper.hideProgress();
        if (showProgress) {
            ProgressDialogHelper.showProgress(context, context.getResources().getString(R.string.progress_dialog_message));
        }

        if (AppUtils.isInternetAvailable(context)) {

            if (itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    url = url + itemList.get(i);
                }
            }

            buildHeaders("C");

            AppUtils.logStringValue("URL ", url);
            AppUtils.logJsonValue("Request data ", requestData);
            AppUtils.logStringValue("Request headers", AppConstants.headerCache + "");

            // 1: POST
            n_2<JSONObject> jsonObjectRequest = new e.b.b.w.k_2(1, url, requestData,
                    response -> {
                        // response
                        AppConstants.defaultFlag = false;

                        AppUtils.logJsonValue("Response ", response);
                        setPendingText(ApiRequest.this, "");
                        ProgressDialogHelper.hideProgress();

                        try {

                            q_2 parser = new q_2();
                            l_2 mJson = parser.c(response + "");
                            f_2 gson = new f_2();
                            JSONObject json = new JSONObject(gson.s(mJson));

                            if (json.has("Error")) {
                                if (!json.optString("Error").equalsIgnoreCase("null")) {
                                    if (json.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(context, "-22", null);
                                    } else if (json.optString("Error").equalsIgnoreCase("-9") && isNonFatalCode()) {
                                        showErrorDialog(context, "-9", json);
                                    } else {
                                        DialogHelper.showMessageDialog(context, json.optString("Error"));
                                        callback.onStringResponse(getCurrentState(ApiRequest.this), response + "", true);
                                    }
                                } else {
                                    callback.onStringResponse(getCurrentState(ApiRequest.this), response + "", false);
                                }
                            } else {
                                callback.onStringResponse(getCurrentState(ApiRequest.this), response + "", false);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }, error -> {

                AppConstants.defaultFlag = false;
                ProgressDialogHelper.hideProgress();

                // Only 401 and HTTP_GONE skip the callback. Every other failure, including a null
                // error, reports failure with an empty body.
                if (error != null && error.e != null && error.e.a == 401) {
                    showErrorDialog(context, "401", null);
                } else if (error != null && error.e != null && error.e.a == AppConstants.HTTP_GONE) {
                    showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                } else {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.alert_dialog_server_no_response));

                    try {
                        callback.onStringResponse(getCurrentState(ApiRequest.this), "", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            })
            {
                @Override
                public Map<String, String> m() throws e.b.b.a {

                    HashMap<String, String> data_header = ApiRequest.this.getCachedHeaders("C");
                    if (!ApiRequest.this.isSpecialRequest() && !data_header.containsKey(AppConstants.authHeaderName))
                        data_header.put(AppConstants.authHeaderName, ApiRequest.this.accessToken);

                    AppUtils.logStringValue("Request headers final", data_header.keySet() + "");

                    return data_header;
                }
            };

            // set retry policy time out...
            jsonObjectRequest.J(new e_2(60000, 0, 1f));

            //adding request to request queue...
            BaseApplicationBM.getInstance().addToRequestQueue(jsonObjectRequest);

        } else {
            ProgressDialogHelper.hideProgress();

            showInternetError();
        }
    }

    /**
     * Passes the current deviceToken to handlePendingText off the main thread, then clears the
     * token in onPostExecute. The token is read when doInBackground runs, not when the task is
     * created.
     */
    public class PendingDataTask extends AsyncTask<Void, Void, String> {

        public PendingDataTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... params) {
            BaseApplicationBM.handlePendingText(AppConstants.deviceToken);
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            AppConstants.deviceToken = "";
        }
    }

}
