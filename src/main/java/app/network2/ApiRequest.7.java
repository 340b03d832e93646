package app.network2;

import android.content.Context;
import android.os.AsyncTask;

import app.category.CategoryPagerAdapter;
import app.dashboard.DashboardFragment;
import app.config.ApiUrls;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressDialogHelper;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.manageWebsite.TagsScreen;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class ApiRequest {

    /**
     * The derived URLs below are joined once at class load with no separator, e.g. baseUrl +
     * "BM/GetOffers", so baseUrl needs its trailing slash.
     */
    public static final String baseUrl = ApiUrls.apiBaseUrl;
    public static String appBaseUrl = ApiUrls.appBaseUrl;
    public static String serviceUrl = ApiUrls.serviceUrl;
    public static String hostUrl = ApiUrls.hostUrl;
    public static String portalUrl = ApiUrls.portalUrl;
    public static String webUrl = ApiUrls.webUrl;
    public static String siteUrl = ApiUrls.siteUrl;
    public static String gatewayUrl = ApiUrls.gatewayUrl;
    public static String endpointUrl = ApiUrls.endpointUrl;
    public static final String getOffersUrl = ApiRequest.baseUrl + "BM/GetOffers";
    public static String getOrderStatusUrl = ApiRequest.baseUrl + "BM/GetOrderStatus";
    public static String privacyKey = "privacy";
    public static String getAccessTokenUrl = ApiRequest.baseUrl + "BMV3/GetAccessToken";
    public static String getLeftMenuUrl = ApiRequest.baseUrl + "BMV3/GetLeftMenu";
    public static String getNotificationsUrl = ApiRequest.baseUrl + "BMV3/GetNotifications";

    public String requestPath;
    public JSONObject requestData;

    public boolean showProgress = true;
    /**
     * Shared by all instances, and only postCommand writes it.
     */
    public static JSONObject lastResponse;

    public ArrayList<String> itemList = new ArrayList<>();
    /**
     * Reset to "" when a response arrives in postMultipart, postJson and postCommand.
     */
    public String pendingText = "";
    public StringResponseCallback callback = null;
    public JsonResponseCallback dialogHandler = null;
    public Context context;
    public int currentState;

    public int requestCode = -1;

    public String thirdPartyCatalogItemsUrl;
    public String addOrRemoveCatalogItemUrl;
    public String thirdPartyCatalogDetailsUrl;
    public String domainSslDataUrl;
    public String subscriptionsUrl;
    public String uploadFromWebPhotoUrl;
    public String getBlogPhotosUrl;
    public String createAlbumUrl;
    public String updateAlbumNameUrl;
    public String deleteAlbumUrl;
    public String deleteBlogPhotosUrl;
    public String getMessagesUrl;
    public String getCustomFieldsUrl;
    public String addCustomFieldUrl;
    public String addLiveStatusUrl;
    public String updateWebsiteColorsUrl;
    public String uploadPostPictureUrl;
    public String publishWebsiteUrl;
    public String getCoverPhotosUrl;
    public String updateCoverTagLineUrl;
    public String addLocationTimingsUrl;
    public String getLocationInformationUrl;
    public String deleteLocationUrl;
    public String addDomainNameUrl;
    public String getLocationContactUsUrl;
    public String getBusinessCategoriesUrl;
    public String getSubscriptionsUrl;
    public String addNewChannelUrl;
    public String invoiceGetCompanyMoreInfoUrl;

    public String searchCategoriesUrl;

    /**
     * Posts requestData's JSON text to isReq plus any itemList suffixes. The response is routed by
     * its Error field to callback or to an error dialog.
     */
    public final void postMultipart(String isReq) {
        // Any dialog left from an earlier request is hidden first, so at most one progress dialog
        // shows.
        ProgressDialogHelper.hideProgress();
        if (showProgress) {
            // context must be non-null here, since its resources are read before the connectivity
            // check.
            ProgressDialogHelper.showProgress(context, context.getResources()
                    .getString(R.string.progress_dialog_message));
        }
        // When offline, no request is queued and the callback is never invoked. Only the internet
        // error is shown.
        if (AppUtils.isInternetAvailable(context)) {
            StringRequest stringRequest;
            if (itemList.size() > 0) {
                // Suffixes are appended with no separator, so "u/" with items "a/" and "b" gives
                // "u/a/b".
                for (int i = 0; i < itemList.size(); i++) {
                    isReq = isReq + itemList.get(i);
                }
            }
            String url11 = isReq;
            // getHeaders below runs later on Volley's network thread, not during this method.
            buildHeaders("M");
            AppUtils.logStringValue("URL", url11);
            AppUtils.logJsonValue("Request data", requestData);
            AppUtils.logStringValue("Request headers", "" + AppConstants.requestHeaders);

            stringRequest = new StringRequest(Request.Method.POST, url11,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            AppConstants.defaultFlag = false;
                            AppUtils.logStringValue("Response data ", response);
                            ApiRequest.setPendingText(ApiRequest.this, "");
                            ProgressDialogHelper.hideProgress();
                            try {
                                // Normalise the response through Gson before reading the error code
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(response);
                                Gson gson = new Gson();
                                String output = gson.toJson(mJson);
                                JSONObject jsonResponse = new JSONObject(output);
                                if (jsonResponse.has("Error")) {
                                    // A missing Error key, a JSON null or the string "null" in any
                                    // case all count as success, since optString renders a JSON
                                    // null as "null".
                                    if (!jsonResponse.optString("Error").equalsIgnoreCase("null")) {
                                        if (jsonResponse.optString("Error").equalsIgnoreCase("-22")) {
                                            // A -22 error shows only the dialog, and the callback
                                            // is never invoked for this response.
                                            showErrorDialog(ApiRequest.getContext(ApiRequest.this), "-22", null);
                                        } else if (jsonResponse.optString("Error").equalsIgnoreCase("-9")
                                                && ApiRequest.isNonFatal(ApiRequest.this)) {
                                            // Reached only when isNonFatal holds. A -9 without it
                                            // falls through to the generic message dialog and the
                                            // error callback.
                                            showErrorDialog(ApiRequest.getContext(ApiRequest.this), "-9", jsonResponse);
                                        } else {
                                            DialogHelper.showMessageDialog(ApiRequest.getContext(ApiRequest.this), jsonResponse.optString("Error"));
                                            // The third argument is the error flag. It is true
                                            // here and on network failure, false on success, and
                                            // the raw response text is passed either way.
                                            callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), response.toString(), true);
                                        }
                                    } else {
                                        callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), response.toString(), false);
                                    }
                                } else {
                                    callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), response.toString(), false);
                                }
                            } catch (Exception e) {
                                // Malformed JSON, a top-level array or a null callback all end
                                // here, and the callback then gets nothing for this response.
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Cleared on every outcome, success or failure, by all four post methods.
                    AppConstants.defaultFlag = false;
                    ProgressDialogHelper.hideProgress();
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // A 401 shows only the dialog and the callback is not invoked.
                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), "401", null);
                    } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), AppConstants.HTTP_GONE.toString(), null);
                    } else {
                        DialogHelper.showMessageDialog(ApiRequest.getContext(ApiRequest.this), ApiRequest.getContext(ApiRequest.this).getResources()
                                .getString(R.string.alert_dialog_server_no_response));
                        // Wrapped so that a null callback cannot throw out of the error listener.
                        try {
                            callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), "", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    byte[] body = new byte[0];
                    try {
                        // requestData must be non-null. A null here throws NullPointerException,
                        // which the catch for UnsupportedEncodingException does not cover. UTF-8
                        // is always supported, so the empty-body fallback is not reached in
                        // practice.
                        body = ApiRequest.getRequestData(ApiRequest.this).toString().getBytes("utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return body;
                }

                @Override
                public String getBodyContentType() {
                    return "multipart/form-data";
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = ApiRequest.getHeaders(ApiRequest.this, "M");
                    // When getSessionFlag is false, the session key is added as the auth header,
                    // but only if the map lacks one. An existing value wins.
                    if (!ApiRequest.getSessionFlag(ApiRequest.this)) {
                        if (!headers.containsKey(AppConstants.AUTH_HEADER_NAME)) {
                            headers.put(AppConstants.AUTH_HEADER_NAME, ApiRequest.getSessionKey(ApiRequest.this));
                        }
                    }
                    AppUtils.logStringValue("Request headers final", headers.keySet() + "");
                    return headers;
                }

            };
            // A timeout of 60000 ms, 0 retries and backoff 1.0 mean each request is sent once and
            // fails after 60 s without a response.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));

            BaseApplicationBM.getInstance().addToRequestQueue(stringRequest);
        } else {
            ProgressDialogHelper.hideProgress();
            showInternetError();
        }

    }

    /**
     * Posts requestData as JSON to url plus any itemList suffixes. Hosts other than the app's own
     * get no auth or Host header.
     */
    public final void postJson(String url) {
        ProgressDialogHelper.hideProgress();
        if (showProgress) {
            ProgressDialogHelper.showProgress(context, context.getResources().getString(R.string.progress_dialog_message));
        }
        if (AppUtils.isInternetAvailable(context)) {
            String url2;
            if (itemList.size() > 0) {
                url2 = url;
                for (int i = 0; i < itemList.size(); i++) {
                    url2 = url2 + itemList.get(i);
                }
            } else {
                url2 = url;
            }

            buildHeaders("A");
            AppUtils.logStringValue("URL ", url2 + requestData);
            AppUtils.logStringValue("Request headers", "" + AppConstants.requestHeaders);

            // A null requestData sends the POST with no body.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url2, requestData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            AppConstants.defaultFlag = false;
                            AppUtils.logJsonValue("Response data ", response);
                            ApiRequest.setPendingText(ApiRequest.this, "");
                            ProgressDialogHelper.hideProgress();

                            try {
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(String.valueOf(response));
                                Gson gson = new Gson();
                                String output = gson.toJson(mJson);
                                JSONObject jsonResponse = new JSONObject(output);
                                if (jsonResponse.has("Error")) {
                                    if (jsonResponse.optString("Error").equalsIgnoreCase("null")) {
                                        callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), response.toString(), false);
                                    } else if (ApiRequest.getCurrentState(ApiRequest.this) == 4010
                                            && jsonResponse.optString("Error").equalsIgnoreCase("-9")) {
                                        callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), response.toString(), true);
                                    } else if (jsonResponse.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), "-22", null);
                                    } else if (jsonResponse.optString("Error").equalsIgnoreCase("-9") && ApiRequest.isNonFatal(ApiRequest.this)) {
                                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), "-9", jsonResponse);
                                    } else {
                                        DialogHelper.showMessageDialog(ApiRequest.getContext(ApiRequest.this), jsonResponse.optString("Error"));
                                        callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), response.toString(), true);
                                    }
                                } else {
                                    callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), response.toString(), false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppConstants.defaultFlag = false;
                    AppUtils.logValue("Response error ", error);
                    try {
                        // error.networkResponse is null for timeouts and connection failures, so
                        // this read can throw. The catch keeps that from stopping the handling
                        // below.
                        AppUtils.logIntegerValue("Response error code ", error.networkResponse.statusCode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    ProgressDialogHelper.hideProgress();
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        AppUtils.logValue("Response error ", error);
                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), "401", null);
                    } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == AppConstants.HTTP_GONE.intValue()) {
                        AppUtils.logValue("Response error ", error);
                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), AppConstants.HTTP_GONE.toString(), null);
                    } else {
                        DialogHelper.showMessageDialog(ApiRequest.getContext(ApiRequest.this), ApiRequest.getContext(ApiRequest.this).getResources()
                                .getString(R.string.alert_dialog_server_no_response));
                        try {
                            callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), "", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }) {

                /**
                 * Passing some request headers
                 * */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    HashMap<String, String> headers = ApiRequest.getHeaders(ApiRequest.this, "A");
                    // Only the app's own hosts receive the auth and host headers
                    if (!url.contains(appBaseUrl) && !url.contains(baseUrl)) {
                        headers.remove(AppConstants.AUTH_HEADER_NAME);
                        headers.remove("Host");
                    }
                    AppUtils.logStringValue("Request headers final", headers.keySet() + "");
                    return headers;
                }

            };

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));

            BaseApplicationBM.getInstance().addToRequestQueue(jsonObjectRequest);
        } else {
            ProgressDialogHelper.hideProgress();
            showInternetError();
        }

    }

    public final void postWithSuffix(String baseUrl) {
        ProgressDialogHelper.hideProgress();
        if (showProgress) {
            ProgressDialogHelper.showProgress(context, context.getResources()
                    .getString(R.string.progress_dialog_message));
        }
        String url = baseUrl + requestPath;
        if (AppUtils.isInternetAvailable(context)) {
            AppUtils.logStringValue("URL ", url);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            AppConstants.defaultFlag = false;
                            AppUtils.logJsonValue("Response data ", response);
                            // Unlike the other three methods, this one leaves pendingText
                            // untouched.
                            ProgressDialogHelper.hideProgress();

                            try {
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(String.valueOf(response));
                                Gson gson = new Gson();
                                String output = gson.toJson(mJson);
                                JSONObject jsonResponse = new JSONObject(output);
                                // When Error is present, any value but "null", -22 and -9
                                // included, gets the generic message dialog and the error
                                // callback.
                                if (jsonResponse.has("Error")) {
                                    if (jsonResponse.optString("Error").equalsIgnoreCase("null")) {
                                        callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), response.toString(), false);
                                    } else {
                                        DialogHelper.showMessageDialog(ApiRequest.getContext(ApiRequest.this), jsonResponse.optString("Error"));
                                        callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), response.toString(), true);
                                    }
                                } else {
                                    if (jsonResponse.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), "-22", null);
                                    } else if (jsonResponse.optString("Error").equalsIgnoreCase("-9") && ApiRequest.isNonFatal(ApiRequest.this)) {
                                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), "-9", jsonResponse);
                                    } else {
                                        callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), response.toString(), false);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppConstants.defaultFlag = false;
                    ProgressDialogHelper.hideProgress();
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), "401", null);
                    } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == AppConstants.HTTP_GONE.intValue()) {
                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), AppConstants.HTTP_GONE.toString(), null);
                    } else {
                        DialogHelper.showMessageDialog(ApiRequest.getContext(ApiRequest.this), ApiRequest.getContext(ApiRequest.this).getResources()
                                .getString(R.string.alert_dialog_server_no_response));
                        try {
                            callback.onStringResponse(ApiRequest.getCurrentState(ApiRequest.this), "", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }) {

                /**
                 * Passing some request headers
                 * */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppPrefs.getFmSessionId(BaseApplicationBM.getAppContext());
                    BaseApplicationBM.countryCode.equalsIgnoreCase("in");
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }

            };

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));

            BaseApplicationBM.getInstance().addToRequestQueue(jsonObjectRequest);
        } else {
            ProgressDialogHelper.hideProgress();
            showInternetError();
        }

    }

    /**
     * Posts requestData. A successful response is cached in AppConstants.userJsonCache and,
     * depending on currentState, may refresh the tags or dashboard screen.
     */
    public final void postCommand(String isReq) {
        ProgressDialogHelper.hideProgress();
        if (showProgress) {
            ProgressDialogHelper.showProgress(context, context.getResources().getString(R.string.progress_dialog_message));
        }
        if (AppUtils.isInternetAvailable(context)) {
            if (itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    isReq = isReq + itemList.get(i);
                }
            }
            String url = isReq;

            buildHeaders("C");
            AppUtils.logStringValue("URL ", url);
            AppUtils.logJsonValue("Request data ", requestData);
            AppUtils.logStringValue("Request headers", "" + AppConstants.requestHeaders);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, requestData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            AppConstants.defaultFlag = false;
                            AppUtils.logJsonValue("Response ", response);
                            ApiRequest.setPendingText(ApiRequest.this, "");
                            try {
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(String.valueOf(response));
                                Gson gson = new Gson();
                                String output = gson.toJson(mJson);
                                // lastResponse is static, so every postCommand response, error or
                                // not, overwrites it for all instances.
                                lastResponse = new JSONObject(output);
                                if (lastResponse.has("Error")) {
                                    if (lastResponse.optString("Error").equalsIgnoreCase("null")) {
                                        // Only successful responses replace userJsonCache, and
                                        // error responses leave the previous value.
                                        AppConstants.userJsonCache = response;
                                        // Each refresh is skipped when its screen is not live,
                                        // that is a null instance or a dashboard not yet loaded.
                                        if (ApiRequest.getCurrentState(ApiRequest.this) == 3057 && TagsScreen.instance != null) {
                                            TagsScreen.instance.loadTagsFromConfig();
                                        } else if (ApiRequest.getCurrentState(ApiRequest.this) == 5045 &&
                                                Home.instance != null && Home.instance.dashboardLoaded == true) {
                                            ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).applyDashboardData();

                                        }
                                        // Progress is hidden in this listener only on success. The
                                        // -22, -9 and other error branches do not hide it here.
                                        ProgressDialogHelper.hideProgress();
                                    } else if (lastResponse.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), "-22", null);
                                    } else if (lastResponse.optString("Error").equalsIgnoreCase("-9") && ApiRequest.isNonFatal(ApiRequest.this)) {
                                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), "-9", lastResponse);
                                    } else {
                                        ApiRequest.sendRequest(ApiRequest.this, AppConstants.userJsonCache, true, response.toString(), true);
                                        // This outcome goes through dialogHandler, not callback,
                                        // with a null JSON payload, so dialogHandler must be set
                                        // for this path.
                                        dialogHandler.onJsonResponse(ApiRequest.getCurrentState(ApiRequest.this), null, true);
                                    }
                                } else {
                                    AppConstants.userJsonCache = response;
                                    // For 5045 the first branch casts fragments.get(0) without an
                                    // instanceof test. If it is not a DashboardFragment, the
                                    // ClassCastException lands in the catch below and hideProgress
                                    // is not reached.
                                    if (ApiRequest.getCurrentState(ApiRequest.this) == 3057 && TagsScreen.instance != null) {
                                        TagsScreen.instance.loadTagsFromConfig();
                                    } else if (ApiRequest.getCurrentState(ApiRequest.this) == 5045 &&
                                            Home.instance != null && Home.instance.dashboardLoaded == true) {
                                        ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).applyDashboardData();
                                    } else if (ApiRequest.getCurrentState(ApiRequest.this) == 5045 && CategoryPagerAdapter.fragments.get(0) != null &&
                                            CategoryPagerAdapter.fragments.get(0) instanceof DashboardFragment) {
                                        ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).applyDashboardData();
                                    }

                                    ProgressDialogHelper.hideProgress();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppConstants.defaultFlag = false;
                    ProgressDialogHelper.hideProgress();
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), "401", null);
                    } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == AppConstants.HTTP_GONE.intValue()) {
                        showErrorDialog(ApiRequest.getContext(ApiRequest.this), AppConstants.HTTP_GONE.toString(), null);
                    } else {
                        if (error != null && error.networkResponse != null) {
                            AppUtils.logValue("Response error", error);
                            // Only errors that carry a network response are passed on. Timeouts
                            // and connection failures just hide the progress.
                            ApiRequest.deliverError(ApiRequest.this, error, true);
                        }
                    }
                }
            }) {

                /**
                 * Passing some request headers
                 * */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = ApiRequest.getHeaders(ApiRequest.this, "C");
                    if (!ApiRequest.getSessionFlag(ApiRequest.this)) {
                        if (!headers.containsKey(AppConstants.AUTH_HEADER_NAME)) {
                            headers.put(AppConstants.AUTH_HEADER_NAME, ApiRequest.getSessionKey(ApiRequest.this));
                        }
                    }
                    AppUtils.logStringValue("Request headers final", headers.keySet() + "");
                    return headers;
                }

            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));

            BaseApplicationBM.getInstance().addToRequestQueue(jsonObjectRequest);
        } else {
            ProgressDialogHelper.hideProgress();
            showInternetError();
        }

    }


    /**
     * As an inner class, a running task keeps its ApiRequest instance reachable.
     */
    public class PendingDataTask extends AsyncTask<Void, Void, String> {

        public PendingDataTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... arg0) {
            // Runs on a background thread.
            BaseApplicationBM.registerDeviceToken(AppConstants.deviceToken);
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread after the background call returns, and clears the token
            // whatever that call did.
            AppConstants.deviceToken = "";
        }
    }
}
