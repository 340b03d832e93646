/*
 * Runs the first onboarding screen. It lays out the header, the language picker and the sign-in
 * and continue links, saves a referral code from Branch deep-link data, and on the first visit
 * registers the device with the backend. Registration loops: fetchTokenOrRetry copies the cached
 * FCM token into tokenId through DeviceTokenTask and re-posts handler message 1 every 100 ms while
 * tokenId is empty; once a token is present, registerDevice sends request 3090 a single time,
 * guarded by isRegistrationSent. Replies arrive in onStringResponse, which routes 3090 to
 * handleResponseJson and 6008 to handleAuthResponse. onResume forwards an already verified account
 * straight to Categories.
 */
package co.valrinia.marketing.onboarding;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import com.valrinia.onboardings.LogInScreen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.AppConfig;
import io.branch.referral.Branch;

import app.databinding.HeaderCardBinding2;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.Language;
import app.util.ProgressHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StringCallback so each ApiRequest started here delivers its reply to
 * onStringResponse, tagged with the request code it was sent with.
 */
public class GetStarted extends AppCompatActivity implements StringCallback {

    /**
     * Static reference to the live instance; onCreate sets it before setupUi and onDestroy sets it
     * back to null.
     */
    public static Activity currentActivity;

    /**
     * Acts only on messages whose what is 1, each of which runs one more pass of the token retry
     * loop; onDestroy drops all pending messages so the loop stops with the activity.
     */
    public Handler handler;
    public AlertDialog alertDialog;
    /**
     * Fallback selection for the language dialog when no option's code matches the saved language;
     * showLanguageDialog recomputes it each time it opens.
     */
    public int selectedLanguageIndex = 1;
    public ArrayList<Language> languages = new ArrayList<>();

    public BaseApplicationBM app;

    public HeaderCardBinding2 binding;

    /**
     * Cleared when an authentication reply reports an error and when an encoded reply arrives for
     * request 6008.
     */
    public boolean isAuthInProgress = false;

    public GetStarted() {
        super();
        this.handler = new Handler() {
            public void handleMessage(Message paramAnonymousMessage) {
                if (paramAnonymousMessage.what == 1) {

                    // Removing any other queued message 1 before the next pass keeps at most one
                    // retry pending, because fetchTokenOrRetry posts a fresh one whenever the
                    // token is still empty.
                    GetStarted.this.handler.removeMessages(1);
                    GetStarted.this.fetchTokenOrRetry();
                }
            }
        };
        this.isRegistrationSent = false;
        this.responseJson = null;
        this.selectedLanguageIndex = 1;
        this.languages = new ArrayList<>();
        this.isAuthInProgress = false;
    }

    /**
     * Wired to statusView as a method reference; with no connection it shows the internet_error
     * dialog and stays on this screen instead of opening LogInScreen.
     */
    private void onSignInClick(View view) {
        if (AppUtils.isInternetAvailable(this)) {
            startActivity(new Intent(this, LogInScreen.class));
        } else {
            DialogHelper.showMessageDialog(this, getResources().getString(R.string.internet_error));
        }
    }

    private void onLanguageClick(View view) {
        showLanguageDialog();
    }

    /**
     * Reads Branch referral data off the main thread and stores a referral code in AppPrefs; it
     * returns nothing, and its pre and post hooks add no work. Precedence: a latest session whose
     * feature is journeys keeps the current code; otherwise a usable bmc value wins, then
     * ~referring_link; if neither is usable, the same two checks run on the first referring
     * params.
     */
    public class DeepLinkTask extends AsyncTask<Void, Void, Void> {

        public DeepLinkTask() {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

            try {

                JSONObject sessionParams = Branch.getInstance().getLatestReferringParams();
                // optString gives an empty string, not null, for a missing key, so a session
                // without ~feature falls through to the bmc checks.
                String feature = sessionParams.optString("~feature");
                if (feature != null && feature.equalsIgnoreCase("journeys")) {
                    // journeys links leave the referral code untouched
                } else if (sessionParams.has("bmc") && sessionParams.optString("bmc") != null && sessionParams.optString("bmc").trim().length() > 0 && !sessionParams.optString("bmc").equalsIgnoreCase("null")) {
                    // A value is used only if it exists, is non-blank after trimming and is not
                    // the literal text null; the trimmed value is stored.
                    AppPrefs.setReferCode(GetStarted.this, sessionParams.optString("bmc").trim());
                } else if (sessionParams.has("~referring_link") && sessionParams.optString("~referring_link") != null && sessionParams.optString("~referring_link").trim().length() > 0 && !sessionParams.optString("~referring_link").equalsIgnoreCase("null")) {
                    // Strips the fixed deep-link prefix, so a link made of that prefix followed by
                    // AB12 stores AB12. A link with any other prefix is stored whole, and, unlike
                    // bmc, this value is not trimmed.
                    String code = sessionParams.optString("~referring_link").replace("https://deeplink.example/", "");
                    AppPrefs.setReferCode(GetStarted.this, code);
                } else {

                    // Falls back to the first referring params. These can be null, which is why
                    // each check below tests for null first.
                    sessionParams = Branch.getInstance().getFirstReferringParams();

                    if (sessionParams != null && sessionParams.has("bmc") && sessionParams.optString("bmc") != null && sessionParams.optString("bmc").trim().length() > 0 && !sessionParams.optString("bmc").equalsIgnoreCase("null")) {
                        AppPrefs.setReferCode(GetStarted.this, sessionParams.optString("bmc").trim());
                    } else if (sessionParams != null && sessionParams.has("~referring_link") && sessionParams.optString("~referring_link") != null && sessionParams.optString("~referring_link").trim().length() > 0 && !sessionParams.optString("~referring_link").equalsIgnoreCase("null")) {
                        String code = sessionParams.optString("~referring_link").replace("https://deeplink.example/", "");
                        AppPrefs.setReferCode(GetStarted.this, code);
                    }

                }

            } catch (Exception e) {
                // Any failure, including a null latest-params object, is logged and leaves the
                // stored referral code as it was.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {

        }

    }

    /**
     * Empty until DeviceTokenTask copies in the cached FCM token; fetchTokenOrRetry treats any
     * non-empty value as ready to register.
     */
    public String tokenId = "";
    /**
     * Filled only on the first visit in onCreate, from the network country code; sent as Region.
     */
    public String region = "";
    /**
     * Built in onCreate from the release string plus the matching version-code name and SDK level.
     */
    public String osVersion = "";
    public String deviceModel = "";
    public String appVersion = "";

    /**
     * Runs from onCreate after binding is set, since every view it touches comes from that
     * binding. The deep-link lookup runs only while the applies-once flag reads F
     * (case-insensitive); any other value wipes the stored referral code.
     */
    public final void setupUi() {

        if (AppPrefs.getReferCodeAppliesOnce(this).equalsIgnoreCase("F")) {

            new DeepLinkTask().execute();

        } else {

            AppPrefs.setReferCode(this, "");
        }

        // set margin for header image
        int margin = (int) AppUtils.percentOf(12.97F, AppUtils.getScreenWidth(this));
        // Offsets and heights are fractions of the current screen size taken through
        // AppUtils.percentOf, so the header keeps its proportions on any display.
        int topPadding = (int) AppUtils.percentOf(36.56F, AppUtils.getScreenHeight(this));
        int imageHeight = (int) AppUtils.percentOf(12.3F, AppUtils.getScreenHeight(this));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imageView.getLayoutParams();
        layoutParams.height = imageHeight;
        layoutParams.setMargins(margin, topPadding, margin, 0);

        binding.imageView.setLayoutParams(layoutParams);

        // A signature built from the current time gives each load a new Glide cache key, so the
        // logo is decoded again instead of coming from cache.
        ObjectKey o = new ObjectKey(String.valueOf(System.currentTimeMillis()));
        Glide.with(this).load(R.drawable.getstared_logo).signature(o)
                .into(binding.imageView);

        int statusSize = (int) AppUtils.percentOf(3.13F, AppUtils.getScreenHeight(this));
        // Only a third of the computed status-bar share is used as top padding.
        binding.contentLayout.setPadding(0, statusSize / 3, 0, 0);

        int padding = (int) AppUtils.percentOf(1.88F, AppUtils.getScreenHeight(this));
        binding.subtitleView.setPadding(0, padding, 0, padding);
        // Wraps the sign-in label in u tags so it renders underlined.
        binding.statusView.setText(Html.fromHtml("<u>" + getResources().getString(R.string.sign_in_lable) + "</u>"));

        // The subtitle acts as the continue action and opens Categories when a connection is
        // present.
        binding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategories();
            }
        });

        binding.statusView.setOnClickListener(this::onSignInClick);

        languages.clear();
        // Replaces the list outright with fresh options, which showLanguageDialog later indexes by
        // position.
        languages = AppUtils.getLanguageOptions(this);

        for (int i = 0; i < languages.size(); i++) {

            // Shows the name of the saved language; if no code matches, dateView keeps its layout
            // text.
            if (languages.get(i).getCode().equalsIgnoreCase(AppPrefs.getAppLanguage(this))) {
                binding.dateView.setText(languages.get(i).getName());
                break;
            }
        }

        binding.dateView.setOnClickListener(this::onLanguageClick);

        // Tablet layouts get larger sp text sizes for the three text views.
        if (AppUtils.isTabletLayout(this)) {
            binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shouldShowRequestPermissionRationale(Manifest.permission.RECEIVE_SMS);
        }
    }

    /**
     * Recreating the activity calls attachBaseContext again, which wraps the new base context in
     * the saved language, so every string reloads in that language.
     */
    public final void recreateActivity() {
        BaseApplicationBM.wrapContext(this);
        recreate();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    /**
     * The dialog labels come from getLanguageNames while a tap is resolved against languages by
     * position, so the two must list languages in the same order.
     */
    public final void showLanguageDialog() {

        CharSequence[] languageOptions = AppUtils.getLanguageNames();

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alert_dialog_theme);
        builder.setTitle(getResources().getString(R.string.language_settings));
        builder.setCancelable(true);

        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getCode().equalsIgnoreCase(AppPrefs.getAppLanguage(GetStarted.this))) {
                selectedLanguageIndex = i;
                break;
            }
        }

        // Tapping the language already selected does nothing and leaves the dialog open; any other
        // choice saves its code, recreates the screen and dismisses the dialog.
        builder.setSingleChoiceItems(languageOptions, selectedLanguageIndex, (dialogInterface, i) -> {

            if (selectedLanguageIndex != i) {
                AppPrefs.setAppLanguage(GetStarted.this, languages.get(i).getCode());
                recreateActivity();
                alertDialog.dismiss();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * The context must be an Activity because of the cast; any exception is swallowed, so on
     * failure the dialog simply does not appear. Both buttons clear the show-auto-start flag, so
     * the prompt is offered once; OK also hands off to the AppUtils permission handler.
     */
    @SuppressWarnings("deprecation")
    public static void showAutoStartDialog(final Context context, String message) {

        try {

            final Dialog dialog;
            int padding = 0;
            Rect rectangle = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the inflated layout draw the visible card
            // itself.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            dialog.setCancelable(true);

            TextView message_tv, header, btn_ok, btn_cancel;
            Typeface tf = AppPrefs.getRobotoRegularTypeface(context);
            Typeface tfbold = AppPrefs.getRobotoMediumTypeface(context);
            // Inflated with a null root, so the layout's own root params are ignored; the window
            // size is set explicitly before showing: full width, height wrapping the content.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_material_designs, null);

            btn_cancel = view.findViewById(R.id.alert_cancel);
            btn_ok = view.findViewById(R.id.alert_ok);
            LinearLayout buttonslayout = view.findViewById(R.id.buttons_layout);
            // Top padding is the padding local, which is 0; the other sides get 20 pixels.
            buttonslayout.setPadding(20, padding, 20, 20);

            header = view.findViewById(R.id.alert_header);
            header.setTextSize(20);
            message_tv = view.findViewById(R.id.alert_msg);
            message_tv.setText(message);

            header.setText(context.getResources().getString(R.string.app_name));
            btn_cancel.setText(context.getResources().getString((R.string.alert_dialog_cancel)));
            btn_ok.setText(context.getResources().getString((R.string.okay)));
            header.setTypeface(tfbold);
            btn_cancel.setTypeface(tfbold);
            btn_ok.setTypeface(tfbold);
            message_tv.setTypeface(tf);

            btn_cancel.setVisibility(View.VISIBLE);
            btn_ok.setVisibility(View.VISIBLE);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    AppPrefs.setShowAutoStart(context, false);
                    AppUtils.handleVivoPermission(context);
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    AppPrefs.setShowAutoStart(context, false);
                }
            });

            dialog.setContentView(view);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Reads the token from AppPrefs through the application context, stores it in tokenId and
     * returns it; an empty value means none has been cached yet.
     */
    public final String fetchDeviceToken() {

        tokenId = AppPrefs.getFcmToken(getApplicationContext());

        return tokenId;
    }

    /**
     * Both branches copy the cached token into tokenId in the background; only the pre-Lollipop
     * path catches and logs exceptions.
     */
    public class DeviceTokenTask extends AsyncTask<Void, Void, Void> {

        public DeviceTokenTask() {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

            if (AppUtils.checkLollipopOrLater()) {
                tokenId = fetchDeviceToken();
            } else {
                try {

                    tokenId = fetchDeviceToken();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {

        }

    }

    /**
     * Called from onCreate and from the handler. With a token present it hands off to
     * registerDevice, which sends at most once. Otherwise it starts another token read and
     * schedules the next check.
     */
    public final void fetchTokenOrRetry() {

        try {

            if (tokenId.length() > 0) {
                registerDevice();
            } else {

                new DeviceTokenTask().execute();

                // retry after 100 ms
                handler.sendEmptyMessageDelayed(1, 100);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a lang extra is present, it is applied to prefs, to the application and to its
        // locale before setContentView, so the layout inflates in that language.
        super.onCreate(savedInstanceState);
        AppUtils.logMessage("firebase apikey: " + FirebaseApp.getInstance().getOptions().getApiKey());

        if (getIntent().hasExtra("lang")) {

            AppPrefs.setAppLanguage(GetStarted.this, getIntent().getStringExtra("lang"));
            BaseApplicationBM.currentLanguage = getIntent().getStringExtra("lang");
            BaseApplicationBM.instance.updateLocale();

        }

        binding = DataBindingUtil.setContentView(this, R.layout.getstarted);

        // The cast requires the application class to be BaseApplicationBM.
        app = (BaseApplicationBM) getApplicationContext();

        // INVISIBLE still reserves the price view's space in the layout, so other brands keep the
        // same arrangement.
        if (AppConfig.brandCode.equalsIgnoreCase(AppConstants.PLAN_CODE_B)) {
            binding.priceView.setVisibility(View.VISIBLE);
        } else {
            binding.priceView.setVisibility(View.INVISIBLE);
        }

        // Device details are gathered and registration starts only while the first-visit flag is
        // set; a successful registration reply clears it.
        if (AppPrefs.isIntroScreensFirstVisit(this)) {

            appVersion = BaseApplicationBM.getVersionName(this);
            deviceModel = BaseApplicationBM.getDeviceName();

            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // getNetworkCountryIso returns the ISO country code of the current network, which can
            // be empty, for example without a network.
            region = tm.getNetworkCountryIso();

            // Builds the OS string. On API 30 with release 11 the loop matches VERSION_CODES.R and
            // gives "android : 11 , R , sdk=30".
            Field[] fields = Build.VERSION_CODES.class.getFields();
            String androidOSVersion = Build.VERSION.RELEASE;
            StringBuilder sb = new StringBuilder();
            sb.append("android : ").append(androidOSVersion);
            for (Field field : fields) {
                String fieldName = field.getName();
                int fieldValue = -1;

                try {
                    // The fields are static, so the object argument is ignored; on any caught
                    // failure fieldValue stays -1, which matches no SDK level.
                    fieldValue = field.getInt(new Object());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                if (fieldValue == Build.VERSION.SDK_INT) {
                    sb.append(" , ").append(fieldName).append(" , ").append("sdk=").append(fieldValue);
                }
            }

            osVersion = sb.toString();

            // The token read is started before the first check, but tokenId is usually still empty
            // when fetchTokenOrRetry runs, so the 100 ms retry loop begins.
            new DeviceTokenTask().execute();
            fetchTokenOrRetry();
        }

        currentActivity = this;
        setupUi();

        try {
            // Tints the dropdown arrow white and sizes it to 90 percent of dateView's line height;
            // a 40 px line gives round(36.0) = 36, a 36 by 36 icon at the end of the text. Any
            // failure is logged and the label shows no icon.
            Drawable icon = VectorDrawableCompat.create(getResources(), R.drawable.ic_support_drop_dwon, null);

            if (icon != null) {
                icon.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP));
            }

            int lineHeight = binding.dateView.getLineHeight();
            int percent = (int) Math.round(lineHeight * 0.90);
            icon.setBounds(0, 0, percent, percent);
            binding.dateView.setCompoundDrawables(null, null, icon, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs last so the auto-start prompt shows on top of the finished screen.
        checkAutoStartPermission();
    }

    /**
     * Set before the request is sent, so repeated calls from the retry loop dispatch at most one
     * registration per instance; only the constructor sets it to false.
     */
    public boolean isRegistrationSent = false;

    /**
     * A JSONException while filling the payload is only logged, and whatever fields were added
     * still go out. Request code 3090 routes the reply to handleResponseJson through
     * onStringResponse.
     */
    public final void registerDevice() {

        if (isRegistrationSent)
            return;

        isRegistrationSent = true;
        JSONObject requestObject = new JSONObject();

        try {

            requestObject.put("DeviceType", "android");
            requestObject.put("TokenID", tokenId);
            requestObject.put("OS_Version", osVersion);
            requestObject.put("Region", region);
            requestObject.put("App_Version", appVersion);
            requestObject.put("Device_Model", deviceModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 3090: register device request
        ApiRequest businessApiEndpoints = new ApiRequest(GetStarted.this, 3090,
                requestObject, this, false);
        businessApiEndpoints.dispatchRequest();
    }

    /**
     * Holds the latest register-device reply body, which onStringResponse stores just before
     * calling handleResponseJson.
     */
    public String responseJson = null;

    /**
     * Success means the Error field reads as the text null. It then logs the firebase_ap_download
     * event, creating the app's FirebaseAnalytics instance first if needed, and clears the
     * first-visit flag so later launches skip registration. Any other Error text is shown in a
     * dialog. A missing Error field or malformed JSON throws a JSONException that is only logged.
     */
    public final void handleResponseJson() {

        try {

            JSONObject jsonObj = new JSONObject(responseJson);

            String errorTxt = jsonObj.getString("Error");

            if (errorTxt.equalsIgnoreCase("null")) {

                Bundle bundle = new Bundle();
                if (BaseApplicationBM.getInstance().firebaseAnalytics != null)
                    BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(getResources().getString(R.string.firebase_ap_download), bundle);
                else {
                    BaseApplicationBM.getInstance().firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplicationBM.getInstance());
                    BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(getResources().getString(R.string.firebase_ap_download), bundle);

                }

                AppPrefs.setIntroScreensFirstVisit(this, false);
            } else {

                DialogHelper.showMessageDialog(this, jsonObj.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens Categories only with a connection; otherwise it shows the internet_error dialog.
     */
    public final void openCategories() {

        if (AppUtils.isInternetAvailable(this)) {
            startActivity(new Intent(this, Categories.class));
        } else {
            DialogHelper.showMessageDialog(this, getResources().getString(R.string.internet_error));
        }
    }

    /**
     * Uses the same success test and analytics event as handleResponseJson. On success it stores
     * the token with a Basic prefix when it is non-empty, and opens Categories whenever the
     * AccessToken key exists, even if its value is empty. Example:
     * {"Error":"null","AccessToken":"xyz"} stores "Basic xyz" and opens Categories.
     */
    public final void handleAuthResponse(final String responseJson) {

        try {

            JSONObject jsonObj = new JSONObject(responseJson);

            String errorTxt = jsonObj.getString("Error");

            if (errorTxt.equalsIgnoreCase("null")) {

                Bundle bundle = new Bundle();
                if (BaseApplicationBM.getInstance().firebaseAnalytics != null)
                    BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(getResources().getString(R.string.firebase_ap_download), bundle);
                else {
                    BaseApplicationBM.getInstance().firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplicationBM.getInstance());
                    BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(getResources().getString(R.string.firebase_ap_download), bundle);
                }

                AppPrefs.setIntroScreensFirstVisit(this, false);
                if (jsonObj.has("AccessToken")) {
                    if (AppUtils.isNotNullOrEmpty(jsonObj.optString("AccessToken"))) {
                        AppPrefs.setAccessToken(this, "Basic " + jsonObj.optString("AccessToken"));
                    }
                    openCategories();
                }
            } else {

                // An error frees the auth flag before showing the server message.
                isAuthInProgress = false;
                DialogHelper.showMessageDialog(this, jsonObj.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kills the whole app process instead of finishing this screen, so pressing back here exits
     * the app.
     */
    @Override
    public void onBackPressed() {
        //App Exit
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops the token retry loop from calling into a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        currentActivity = null;
    }

    /**
     * On every resume, an account id that is non-blank after trimming, together with a verified
     * status of true (trimmed, any case), sends the user to Categories with back_nav F. Any
     * exception is logged and the screen stays.
     */
    @Override
    public void onResume() {

        super.onResume();


        try {

            if (AppPrefs.getAccountId(this) != null && AppPrefs.getAccountId(this).trim().length() > 0) {

                if (AppPrefs.getVerifiedStatus(this) != null && AppPrefs.getVerifiedStatus(this).trim().equalsIgnoreCase("true")) {

                    Intent i = new Intent(this, Categories.class);
                    i.putExtra("back_nav", "F");
                    startActivity(i);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A permissionFlow of 1 labels the positive button ALLOW and requests the permission. Any
     * other value labels it SETTINGS and opens this app's details page, kept out of history and
     * recents. CANCEL only closes the dialog.
     */
    public final void showSmsPermissionDialog(final String permissionFlow) {

        AlertDialog.Builder alertbuilder = new AlertDialog.Builder(
                this);
        alertbuilder.setTitle(getResources().getString(
                R.string.app_name));
        alertbuilder.setCancelable(true);
        String accessMsg = "RECEIVE_SMS permission is required to automatically verify mobile number.";

        alertbuilder.setMessage(accessMsg);
        alertbuilder.setPositiveButton(permissionFlow.equalsIgnoreCase("1") ? "ALLOW" : "SETTINGS",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        if (permissionFlow.equalsIgnoreCase("1")) {
                            requestSmsPermission();
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            Uri uri = Uri.fromParts("package", GetStarted.this.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }

                    }
                });
        alertbuilder.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertbuilder.show();
    }

    /**
     * Asks only when RECEIVE_SMS is not yet granted; request code 100 is the one
     * onRequestPermissionsResult checks.
     */
    public final void requestSmsPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) !=
                PackageManager.PERMISSION_GRANTED) {

            // request for permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 100);
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS);

        }
    }

    /**
     * Only request 100 is handled. An empty permissions array makes permissions[0] throw, which
     * the catch logs, so no dialog appears.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 100: {
                try {
                    boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(permissions[0]);
                    // denied with "don't ask again": point the user to the settings
                    if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                            && !shouldShowRequestPermissionRationale) {
                        showSmsPermissionDialog("2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    /**
     * Hides the progress indicator first for every reply. A null body is ignored, and codes other
     * than 3090 and 6008 only hide progress.
     */
    @Override
    public void onStringResponse(int requestCode, String responseJsonObjStr,
                                 Boolean isEncodedString) throws Exception {

        ProgressHelper.hideProgress();

        switch (requestCode) {
            case 3090: // register device

                if (responseJsonObjStr != null) {
                    responseJson = responseJsonObjStr;
                    handleResponseJson();
                }

                break;
            case 6008: // authentication

                if (responseJsonObjStr != null)
                    handleAuthResponse(responseJsonObjStr);

                break;
        }

        // An encoded reply for 6008 frees the auth flag whatever its content.
        if (isEncodedString && requestCode == 6008) {
            isAuthInProgress = false;
        }
    }

    /**
     * The manufacturer name is lowercased and matched as a substring. On a matching device the
     * dialog shows while the pref allows it; on any other device the pref is set to false, so the
     * dialog never appears there.
     */
    public final void checkAutoStartPermission() {
        String manufacturer = AppUtils.getDeviceManufacturer().toLowerCase();
        if (manufacturer.contains("vivo") && AppPrefs.isShowAutoStart(this)) {
            showAutoStartDialog(GetStarted.this, getResources().getString(R.string.desp_auto_start));
        } else {
            AppPrefs.setShowAutoStart(GetStarted.this, false);
        }
    }

}
