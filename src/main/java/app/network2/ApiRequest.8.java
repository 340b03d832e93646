package app.network2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.manageWebsite.TagsScreen;

import app.category.CategoryPagerAdapter;
import app.dashboard.DashboardFragment;
import app.config.ApiUrls;
import app.config.AppConfig;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressDialogHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {

    public static final String baseUrl = ApiUrls.apiBaseUrl;
    public static String appBaseUrl = ApiUrls.appstoreApiUrl;


    public String accessToken;
    public int requestCode;
    public Context context;
    public JSONObject requestData;
    public ApiResponseListener callback = null;
    public ErrorHandler dialogHandler = null;
    public String message = "";

    public byte[] imageBytes;
    public int requestCode2 = -1;
    public static String hostName = ApiUrls.emptyValue;

    public static String pageKeyName = ApiUrls.chatHelpUrlPrefix;
    public static String imageBaseUrl = ApiUrls.imageBaseUrl;
    public static String webBaseUrl = ApiUrls.webBaseUrl;
    public static String supportBaseUrl = ApiUrls.supportBaseUrl;
    public static JSONObject lastResponse;

    public static final String offersUrl = baseUrl + "BM/GetOffers";

    public final String boundary;
    public static String pageUrl = "http://site.example:200/?page_id=";
    public static String commonApiUrl = "https://rest.site.example/Common/";
    public static String termsPath = "termsandconditions/";
    public static String privacyPath = "privacy";

    public static String accessTokenUrl = baseUrl + "BMV3/GetAccessToken";
    public static String leftMenuUrl = baseUrl + "BMV3/GetLeftMenu";

    public static String notificationsUrl = baseUrl + "BMV3/GetNotifications";
    public static String removeNotificationUrl = baseUrl + "BMV3/RemoveNotification";

    public String requestTag;
    public String requestUrl;
    public String businessId;
    public String userId;
    public String deviceId;
    public String appVersion;
    public String platformName;
    public String languageCode;
    public String timeZone;
    public String countryCode;
    public String mobileNumber;
    public String emailAddress;
    public String fileName;
    public String fileType;
    public String mediaUrl;
    public String searchText;
    public String startDate;
    public String endDate;
    public String pageIndex;
    public String pageSize;
    public String sortOrder;
    public String filterType;


    /**
     * Sets AppConstants.pendingFlag so that showErrorDialog with HTTP_GONE does not start a second
     * refresh while this one is in flight. The flag is cleared again on every outcome: after a
     * stored token, after the try/catch, and in the error listener.
     */
    public final void sendRefreshTokenRequest(String url, JSONObject jsonObject) {
        if (AppUtils.isInternetAvailable(context)) {

            AppConstants.pendingFlag = true;
            final HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json; charset=utf-8");

            // The Host header is only sent for brand PLAN_CODE_B. There it carries the static
            // hostName.
            if (AppConfig.brandCode.equalsIgnoreCase(AppConstants.PLAN_CODE_B)) {

                headers.put("Host", hostName);
            }


            AppUtils.logStringValue("refresh token URL ", url);
            AppUtils.logJsonValue("refresh token  Request data ", jsonObject);

            Request<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JsonParser parser = new JsonParser();
                                // Round-trips the response through Gson and back into a
                                // JSONObject. Any parse failure lands in the catch below and
                                // leaves the token unchanged.
                                JsonElement mJson = parser.parse(String.valueOf(response));

                                Gson gson = new Gson();
                                String json = gson.toJson(mJson);

                                JSONObject responseObj = new JSONObject(json);
                                if (responseObj.has("RetString")) {

                                    // A literal "null" string counts as no token. In that case
                                    // nothing is stored and dispatchRequest is not called.
                                    if (!responseObj.optString("RetString").equalsIgnoreCase("null")) {
                                        AppUtils.logStringValue("refresh Response ", "5 ");

                                        // The token is kept with the "Basic " prefix in both prefs
                                        // and headerCache, so later reads use it as a ready header
                                        // value.
                                        accessToken = "Basic " + responseObj.optString("RetString");

                                        AppPrefs.setAccessToken(context, accessToken);
                                        AppConstants.headerCache.put(AppConstants.AUTH_HEADER_NAME, accessToken);

                                        // Cleared before dispatchRequest, so a request made from
                                        // there is not treated as waiting on a refresh.
                                        AppConstants.pendingFlag = false;

                                        dispatchRequest();
                                    } else {
                                        AppUtils.logStringValue("refresh Response ", "11 ");
                                    }
                                } else {
                                    AppUtils.logStringValue("refresh Response ", "10 ");
                                }
                                AppUtils.logStringValue("refresh Response ", "12 ");
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.logStringValue("refresh Response 7 ", " " + e.getMessage());
                            }
                            AppConstants.pendingFlag = false;
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Cleared first, so the HTTP_GONE branch below can call refreshToken again
                    // through showErrorDialog.
                    AppConstants.pendingFlag = false;
                    // The logging is wrapped because error.networkResponse may be null. A failure
                    // here must not stop the status checks that follow.
                    try {
                        AppUtils.logValue(" error Response ", error);
                        AppUtils.logStringValue(" error Response ", error.getMessage());
                        AppUtils.logStringValue(" error Response ", error.getLocalizedMessage());
                        AppUtils.logIntegerValue(" error Response ", error.networkResponse.statusCode);
                        AppUtils.logStringValue(" error Response ", error.networkResponse + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 401 shows the logout dialog and HTTP_GONE goes back through showErrorDialog.
                    // Other statuses go to handleError with potentialRC1Error set. Without a
                    // network response nothing is shown.
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {

                        showErrorDialog(context, "401", null);
                    } else if (error != null && error.networkResponse != null
                            && error.networkResponse.statusCode == AppConstants.HTTP_GONE) {

                        showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                    } else if (error != null && error.networkResponse != null) {
                        handleError(error, true);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppUtils.logStringValue(" refresh token headers ", headers + "");
                    return headers;
                }
            };
            // 60 second timeout, zero retries, backoff multiplier 1. The refresh is sent exactly
            // once.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    0,
                    1.0f));
            BaseApplicationBM.getInstance().addToRequestQueue(jsonRequest);
        } else {
            ProgressDialogHelper.hideProgress();
            showInternetError();
        }
    }


    /**
     * Requests for which isSpecialRequest() is true keep whatever auth header headerCache already
     * holds.
     */
    public final void applyAuthHeader() {
        if (!isSpecialRequest()) {
            AppConstants.headerCache.put(AppConstants.AUTH_HEADER_NAME, accessToken);
        }
    }

    /**
     * Writes one multipart part: boundary line, Content-Disposition for field "uploaded_file",
     * blank line, raw bytes, then CRLF. The closing boundary is not written here. The boundary
     * must not occur inside the file bytes.
     */
    public final void writeMultipartFile(DataOutputStream request, byte[] imageBytes, String fileName) throws IOException {
        request.writeBytes("--" + boundary + "\r\n");
        request.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\"; filename=\"" + fileName + "\"\r\n");
        request.writeBytes("\r\n");

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(imageBytes);

        // Bytes are copied in chunks of at most 1 MiB (1 048 576). For example, 2.5 MiB of data
        // goes out as 1 MiB, 1 MiB and 0.5 MiB.
        int maxBufferSize = 1024 * 1024;
        int bytesAvailable = fileInputStream.available();
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        // Logs the size of the first chunk only, capped at 1024 KB. For example, 300 000 bytes
        // logs 292 KB and 0 MB.
        int sizeInKb = bufferSize / 1024;
        AppUtils.logIntegerValue("final_checkk size kbs: ", sizeInKb);
        AppUtils.logIntegerValue("final_checkk size mbs: ", sizeInKb / 1024);

        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        // Ends once the stream reports nothing left and read returns no bytes. Empty imageBytes
        // writes only the part headers and the trailing CRLF.
        while (bytesRead > 0) {
            request.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }


        request.writeBytes("\r\n");
    }


    /**
     * Non-cancelable dialog with only the "try again" button visible. The context must be an
     * Activity; otherwise the cast throws, the exception is swallowed and no dialog appears.
     */
    public final void showRetryDialog(final String message) {
        try {
            Rect rectgle = new Rect();
            android.view.Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(false);
            Typeface robotoRegular = AppPrefs.getRobotoRegularTypeface(context);
            Typeface robotoMedium = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.dialog_material_designs, null);
            final TextView cancelTV = (TextView) dialogView.findViewById(R.id.alert_cancel);
            final TextView okTV = (TextView) dialogView.findViewById(R.id.alert_ok);
            final LinearLayout buttonsLayoutLL = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
            buttonsLayoutLL.setPadding(20, 0, 20, 20);
            TextView headerTV = (TextView) dialogView.findViewById(R.id.alert_header);
            headerTV.setTextSize(20);
            TextView bodyTV = (TextView) dialogView.findViewById(R.id.alert_msg);
            bodyTV.setText(message);
            headerTV.setText(context.getResources().getString(R.string.app_name));
            cancelTV.setText(context.getResources().getString(R.string.alert_dialog_cancel));

            okTV.setText(context.getResources().getString(R.string.try_again));
            headerTV.setTypeface(robotoMedium);
            cancelTV.setTypeface(robotoMedium);
            okTV.setTypeface(robotoMedium);
            bodyTV.setTypeface(robotoRegular);
            cancelTV.setVisibility(View.GONE);
            okTV.setVisibility(View.VISIBLE);
            okTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Resends before dismissing. The dialog stays on screen until dispatchRequest
                    // returns.
                    dispatchRequest();

                    dialog.dismiss();

                }
            });
            dialog.setContentView(dialogView);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
        }

    }


    /**
     * type must be non-null because equalsIgnoreCase is called on it. HTTP_GONE triggers a token
     * refresh with no dialog. "-9" shows the plan-upgrade message built from response. Every other
     * type shows a dialog whose OK button logs out.
     */
    public void showErrorDialog(final Context context, final String type, @Nullable final JSONObject response) {
        final Dialog dialog;

        final TextView cancelTV, okTV;

        AppUtils.logMessage("gottinto  createDialogLogout : " + type);

        if (type.equalsIgnoreCase(AppConstants.HTTP_GONE.toString())) {
            // Skipped while a refresh is pending, so concurrent HTTP_GONE answers start at most
            // one refresh.
            if (!AppConstants.pendingFlag)
                refreshToken();
        } else if (type.equalsIgnoreCase("-9")) {

            showPlanUpgradeMessage(response);

        } else {

            try {
                android.graphics.Rect rectgle = new android.graphics.Rect();

                android.view.Window window = ((Activity) context).getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);

                Typeface robotoRegular = AppPrefs.getRobotoRegularTypeface(context);
                Typeface robotoMedium = AppPrefs.getRobotoMediumTypeface(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.dialog_material_designs, null);
                cancelTV = (TextView) dialogView.findViewById(R.id.alert_cancel);

                okTV = (TextView) dialogView.findViewById(R.id.alert_ok);
                LinearLayout buttonsLayoutLL = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
                buttonsLayoutLL.setPadding(20, 0, 20, 20);
                TextView headerTV = (TextView) dialogView.findViewById(R.id.alert_header);
                headerTV.setTextSize(20);
                TextView bodyTV = (TextView) dialogView.findViewById(R.id.alert_msg);

                String message = context.getResources().getString(R.string.internet_error);

                // The default text is the internet error. Only "-22" and "401" have their own
                // messages.
                if (type.equalsIgnoreCase("-22")) {
                    message = context.getResources().getString(R.string.no_business_error);
                } else if (type.equalsIgnoreCase("401")) {
                    message = context.getResources().getString(R.string.unauth_access);
                }


                bodyTV.setText(message);

                headerTV.setText(context.getResources().getString(R.string.app_name));
                cancelTV.setText(context.getResources().getString(R.string.alert_dialog_cancel));

                okTV.setText(context.getResources().getString(R.string.okay));
                headerTV.setTypeface(robotoMedium);
                cancelTV.setTypeface(robotoMedium);
                okTV.setTypeface(robotoMedium);
                bodyTV.setTypeface(robotoRegular);
                cancelTV.setVisibility(View.GONE);
                okTV.setVisibility(View.VISIBLE);
                okTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every dialog from this branch logs the user out on OK, whatever its
                        // message.
                        AppUtils.logout(context);
                        dialog.dismiss();

                    }
                });
                dialog.setContentView(dialogView);
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.show();


            } catch (Exception e) {
            }
        }
    }

    /**
     * Only request codes 5006, 3095 and 5004 carry tokens. requestCode2 is the raw JSON response
     * text, despite its name.
     */
    public final void handleTokenResponse(int requestCode, String requestCode2) {

        if (requestCode == 5006 || requestCode == 3095 || requestCode == 5004) {
            AppUtils.logMessage("service resposmse_tokenrefres_ch ");

            if (AppUtils.isNotNullOrEmpty(requestCode2)) {
                try {
                    AppUtils.logMessage("service resposmse_tokenrefres_ch 1 ");
                    JSONObject jsonObject = new JSONObject(requestCode2);

                    // getString throws when "Error" is missing. The JSONException is caught and
                    // nothing is stored. Tokens are only taken when Error is the string "null".
                    if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                        AppUtils.logMessage("service resposmse_tokenrefres_ch 2");

                        if (jsonObject.has("AccessToken")) {
                            AppUtils.logMessage("service resposmse_tokenrefres_ch 3");
                            // Empty values are ignored, so the previously stored token stays in
                            // use.
                            if (AppUtils.isNotNullOrEmpty(jsonObject.optString("AccessToken"))) {
                                AppUtils.logMessage("service resposmse_tokenrefres_ch 4");
                                accessToken = "Basic " + jsonObject.optString("AccessToken");
                                // headerCache is only updated when it already holds the auth
                                // header. Prefs are updated either way.
                                if (AppConstants.headerCache.size() > 0 && AppConstants.headerCache.containsKey(AppConstants.AUTH_HEADER_NAME)) {
                                    AppConstants.headerCache.put(AppConstants.AUTH_HEADER_NAME, "Basic " + jsonObject.optString("AccessToken"));
                                }
                                AppPrefs.setAccessToken(context, "Basic " + jsonObject.optString("AccessToken"));
                            }
                        }
                        if (jsonObject.has("RefreshToken")) {
                            if (AppUtils.isNotNullOrEmpty(jsonObject.optString("RefreshToken"))) {
                                AppUtils.logMessage("service resposmse_tokenrefres_ch 3");

                                AppPrefs.setRefreshToken(context, jsonObject.optString("RefreshToken"));
                            }
                        }
                        if (jsonObject.has("jbm")) {
                            if (AppUtils.isNotNullOrEmpty(jsonObject.optString("jbm"))) {
                                AppUtils.logMessage("service resposmse_tokenrefres_ch 3");

                                AppPrefs.setUniqueId(context, jsonObject.optString("jbm"));
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * urgent acts as the success flag; when false nothing happens. Decisions come from the static
     * lastResponse, not the response argument, and only when it contains "Error".
     */
    public final void handleResponse(JSONObject response, boolean urgent, String url, boolean fullClass) {
        boolean isRequestSuccessful = urgent;

        if (isRequestSuccessful) {
            try {
                // Branch order matters. "-9" is checked first for every request code. The per-code
                // cases come next. The "null" success case comes after 3095 and 5006, so those two
                // never reach the success callback here.
                if (lastResponse != null && lastResponse.has("Error")) {
                    if (!lastResponse.optString("Error").equalsIgnoreCase("null")
                            && lastResponse.optString("Error").equalsIgnoreCase("-9")) {
                        String message = "";
                        if (lastResponse.optString("PlanUpgradeMessage") != null &&
                                lastResponse.optString("PlanUpgradeMessage").trim().length() > 0 &&
                                !lastResponse.optString("PlanUpgradeMessage").equalsIgnoreCase("null")) {
                            message = lastResponse.optString("PlanUpgradeMessage");
                        }

                        DialogHelper.showUpgradeAccountDialog(context, "", message,
                                AppPrefs.getBusinessId(context), "", "");
                    } else if (requestCode == 5039 &&
                            !lastResponse.optString("Error").equalsIgnoreCase("null")) {
                        // no message for this request
                    } else if (requestCode == 5045 &&
                            !lastResponse.optString("Error").equalsIgnoreCase("null")) {
                        // no message for this request
                    } else if (requestCode == 3068
                            && lastResponse.optString("Error").equalsIgnoreCase("-3")) {
                        DialogHelper.showMessageDialog(context, context.getString(R.string.remove_manger_fail));
                    } else if (requestCode == 3068
                            && lastResponse.optString("Error").equalsIgnoreCase("-1")) {
                        DialogHelper.showMessageDialog(context, context.getString(R.string.remove_self));
                    } else if (requestCode == 5048
                            && lastResponse.optString("Error").equalsIgnoreCase("-2")) {
                        DialogHelper.showMessageDialog(context, context.getString(R.string.same_handler_error));
                    } else if (requestCode == 5006
                            && lastResponse.optString("Error").equalsIgnoreCase("-2")) {
                        DialogHelper.showMessageDialog(context, context.getString(R.string.number_exist));
                    } else if (requestCode == 3095) {
                        if (lastResponse.optString("Error") != null && lastResponse.optString("Error").trim().length() > 0) {
                            Toast.makeText(context, "" + lastResponse.optString("Error"), Toast.LENGTH_LONG).show();
                        }
                    } else if (requestCode == 5006) {
                        if (lastResponse.optString("Error") != null && lastResponse.optString("Error").trim().length() > 0) {
                            Toast.makeText(context, "" + lastResponse.optString("Error"), Toast.LENGTH_LONG).show();
                        }
                    } else if (requestCode == 5075) {
                        if (lastResponse.optString("Error") != null &&
                                lastResponse.optString("Error").trim().length() > 0 &&
                                lastResponse.optString("Error").trim().equalsIgnoreCase("-1")) {
                            DialogHelper.showMessageDialog(context, context.getString(R.string.invalid_verfy_code));
                        } else if (lastResponse.optString("Error") != null &&
                                lastResponse.optString("Error").trim().length() > 0 &&
                                lastResponse.optString("Error").trim().equalsIgnoreCase("-2")) {
                            DialogHelper.showMessageDialog(context, context.getString(R.string.mobilenumber_exited));
                        } else {
                            if (AppUtils.isNotNullOrEmpty(lastResponse.optString("Error"))) {
                                DialogHelper.showMessageDialog(context, lastResponse.optString("Error"));
                            }
                        }
                    } else if (requestCode == 5062 || lastResponse.optString("Error").equalsIgnoreCase("null")) {
                        this.callback.onStringResponse(requestCode, url.toString(), false);
                        return;
                    } else {

                        if (!lastResponse.optString("Error").equalsIgnoreCase("null")) {
                            DialogHelper.showMessageDialog(context, lastResponse.optString("Error"));
                        }
                    }

                    // After an error: with fullClass, screens are refreshed directly; otherwise
                    // the callback is told the request failed.
                    if (fullClass) {
                        // Reloads tags and returns, so the 5045 dashboard refresh below is not
                        // reached.
                        if (requestCode == 3057
                                && TagsScreen.instance != null) {
                            TagsScreen.instance.loadTagsFromConfig();
                            return;
                        }

                        // Assumes fragment 0 of CategoryPagerAdapter is the DashboardFragment. It
                        // only runs once Home reports the dashboard loaded.
                        if (requestCode == 5045 &&
                                Home.instance != null && Home.instance.dashboardLoaded) {
                            ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).applyDashboardData();
                        }
                    } else {

                        this.callback.onStringResponse(requestCode, url.toString(), true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 401 shows the logout dialog. With a response body, the message is its "Message" field, or
     * the no-response text if the body is not JSON. Without a response, the no-response text is
     * shown. potentialRC1Error then suppresses the callback.
     */
    public final void handleError(VolleyError error, boolean potentialRC1Error) {

        String errorStr;

        NetworkResponse networkResponse = error.networkResponse;

        if (networkResponse != null && networkResponse.statusCode == 401) {
            showErrorDialog(context, "401", null);
        } else {
            if (networkResponse != null) {
                errorStr = context.getResources().getString(R.string.alert_dialog_server_no_response);

                byte[] htmlBodyBytes = error.networkResponse.data;
                String jsonString;
                try {

                    jsonString = new String(htmlBodyBytes, "UTF-8");
                    JSONObject jObject = new JSONObject(jsonString);
                    // optString returns "" when "Message" is absent, so the dialog can be empty.
                    errorStr = jObject.optString("Message");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (error.networkResponse != null) {
                errorStr = context.getResources().getString(R.string.alert_dialog_server_no_response);

                String jsonString;
                try {
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    jsonString = new String(htmlBodyBytes, "UTF-8");
                    JSONObject jObject = new JSONObject(jsonString);
                    errorStr = jObject.optString("Message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 5039 and 5045 never get a dialog. Their callback is told of the error instead,
                // with an empty url.
                if (requestCode != 5039 && requestCode != 5045) {
                    DialogHelper.showMessageDialog(context, errorStr);
                } else {
                    try {
                        this.callback.onStringResponse(requestCode, "", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (requestCode != 5039 && requestCode != 5045) {
                    DialogHelper.showMessageDialog(context, context.getResources()
                            .getString(R.string.alert_dialog_server_no_response));
                }

                // Set by the refresh-token error path, where no callback is expected.
                if (potentialRC1Error) {
                    return;
                }

                try {
                    this.callback.onStringResponse(requestCode, "", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Hands the pending device token to the application in the background, then clears it.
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
            // Runs on the main thread after the update has returned, so the token is cleared only
            // after it was handed over.
            AppConstants.deviceToken = "";
        }
    }


}
