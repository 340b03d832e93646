/*
 * Shows the details page for one add-on app and lets the user connect, disconnect, read its FAQs
 * and browse its screenshots. onCreate reads the app ID from the launching intent, then initViews
 * and applyFonts wire up the views and send the details request (code 4010). The JSON reply is
 * parsed by handleDetailsResponse, which fills the header, builds one connect button per returned
 * URL, and populates the how-it-works steps, screenshot gallery and FAQ list. Every server reply
 * comes back through onStringResponse, which dispatches by request code to the matching handler.
 * The public static flags reloadOnResume and reloadOnActivityResult make the next onResume clear
 * the connect buttons and fetch the details again.
 */
package co.valrinia.marketing.addons;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.invoice.PaymentOptionsInvoice;
import co.valrinia.marketing.manageWebsite.ChangeHandler;
import co.valrinia.marketing.utils.CustomScrollView;
import co.valrinia.marketing.utils.ExpandableHeightListView;
import co.valrinia.marketing.utils.LargeImageScrollingActivityNew;
import co.valrinia.marketing.utils.webviews.AppsWebView;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CacheStrategy;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import app.config.Navigator;

import app.model.session.SessionInfo;

import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StringCallback so that each ApiRequest started here delivers its reply to
 * onStringResponse on this instance. It implements OnClickListener so that the header, tab and
 * link views can share the single switch in onClick.
 */
public class AppDetailsPage extends AppCompatActivity implements View.OnClickListener, StringCallback {

    /**
     * These flags are public and static, so any code can ask for a refetch. onResume reloads when
     * either flag is set and clears both. handleDetailsResponse clears both after a reply it
     * accepts, and onDestroy clears both so a later instance starts without a pending reload.
     */
    public static boolean reloadOnResume = false, reloadOnActivityResult = false;
    /**
     * Taken from the "AppID" intent extra. It is sent as the "AppID" field of the details and
     * status requests and is passed on to every web view this screen opens.
     */
    public String appId;
    public String appName;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    public CustomScrollView scrollView;
    public TextView headerText, descriptionText, appDescription, screenshotsTitle,
            howItWorksTitle, disconnectText, faqHeader, termsText;
    public TextView titleView = null;
    public ImageView categoryImage;
    public RelativeLayout screenshotsLayout, faqsLayout, disconnectLayout, topLayout;
    public LinearLayout connectLayout;
    public LinearLayout galleryLayout;
    public LinearLayout howItWorksLayout, supportLayout, settingsLayout;
    public ExpandableHeightListView howItWorksList, faqsListView;
    public RelativeLayout headerLeft = null, headerRight = null, spareLayout1 = null, spareLayout2 = null;
    public ImageView spareImage = null;
    public FaqAdapter faqAdapter;
    public Typeface boldFont = null, mediumFont = null, lightFont = null, regularFont = null;
    public AppUtils appUtils;
    public ListView listView = null;
    public String[] steps;
    /**
     * detailsResponse and addonsResponse hold the raw reply text for requests 4010 and 4011 until
     * their handlers parse it. The remaining strings are copied from the details reply and used
     * later by click handlers, so they stay null until the first successful reply.
     */
    public String detailsResponse = null, addonsResponse = null, appTitle, description,
            connectUrl, supportUrl, caption, leadUrl, appLogo, termsUrl, businessAppId;
    /**
     * Set to the running activity in onCreate and reset to null in onDestroy.
     */
    public static Activity instance;
    public ArrayList<FaqItem> faqs = new ArrayList<>();
    public ArrayList<String> slides = new ArrayList<>();
    /**
     * Holds the caption and URL pairs from the "URLs" array of the details reply. A connect
     * button's view id equals its index in this list, which is how its click handler finds the
     * URL.
     */
    public ArrayList<SessionInfo> urlList = new ArrayList<>();
    /**
     * Index of the FAQ row whose answer is currently expanded, or -1 when every answer is
     * collapsed.
     */
    public int selectedFaq = -1;
    public TextView settingsTabText, supportTabText;
    public HorizontalScrollView galleryScroll;
    public BaseApplicationBM app;
    public JsonParams jsonParams = new JsonParams();
    /**
     * retString keeps the "RetString" of a domain-check reply, but only when that value is
     * present, not the text "null" and not blank.
     */
    public String retString = "", howItWorks;
    public TextView homeTitle = null;
    public AppBarLayout appBar;
    public ImageView leftIcon = null;

    @Override
    public void attachBaseContext(Context context) {
        // The wrapped context returned by BaseApplicationBM.wrapContext is passed to the
        // superclass, so resource lookups in this activity resolve through that wrapper.
        super.attachBaseContext(BaseApplicationBM.wrapContext(context));
    }

    /**
     * Must run after setContentView, because every lookup here expects the apps_details_page
     * layout. It ends by calling applyFonts, which in turn starts the first details request, so
     * the screen is fully wired before any reply can arrive.
     */
    public final void initViews() {

        appUtils = new AppUtils();
        app = (BaseApplicationBM) getApplication();

        leftIcon = (ImageView) this.findViewById(R.id.im_left);
        headerLeft = (RelativeLayout) this.findViewById(R.id.button_HeaderLeft_apps);
        headerRight = (RelativeLayout) this.findViewById(R.id.button_HeaderRight_apps);
        topLayout = (RelativeLayout) this.findViewById(R.id.apps_details_top_layout);
        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        // appName holds whatever the intent supplied, possibly null. Both titles are set again
        // from the server's "AppName" once the details arrive.
        collapsingToolbar.setTitle(appName);

        // A transparent expanded title leaves the name visible only once the toolbar collapses.
        // homeTitle, handled below, shows the title while the bar is partly scrolled.
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(appName);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        scrollView = (CustomScrollView) findViewById(R.id.scrollview);
        categoryImage = (ImageView) findViewById(R.id.imageview_apps_catgry);

        headerText = (TextView) findViewById(R.id.txt_apps_categry_header);
        descriptionText = (TextView) findViewById(R.id.txt_apps_categry_description);
        screenshotsLayout = (RelativeLayout) findViewById(R.id.lay_screen_shots);
        appDescription = (TextView) findViewById(R.id.txt_discription_app);

        termsText = (TextView) this.findViewById(R.id.txt_terms_conditions);

        connectLayout = (LinearLayout) findViewById(R.id.lay_app_connect);
        disconnectLayout = (RelativeLayout) findViewById(R.id.lay_app_dissconnect);
        disconnectText = (TextView) findViewById(R.id.txt_disconnect_account);

        screenshotsTitle = (TextView) findViewById(R.id.txt_screenshots);
        howItWorksTitle = (TextView) findViewById(R.id.txt_how_it_work);
        howItWorksList = (ExpandableHeightListView) findViewById(R.id.listView_discription_app_work);
        howItWorksList.setExpanded(true);

        howItWorksLayout = (LinearLayout) findViewById(R.id.lay_discription_app_work);

        galleryLayout = (LinearLayout) findViewById(R.id.mygallery);
        galleryScroll = (HorizontalScrollView) findViewById(R.id.horizontalscroll);
        settingsLayout = (LinearLayout) findViewById(R.id.layout_settings);
        supportLayout = (LinearLayout) findViewById(R.id.layout_support);
        settingsTabText = (TextView) findViewById(R.id.textViewTabName_settings);
        supportTabText = (TextView) findViewById(R.id.textViewTabName_support);
        faqHeader = (TextView) findViewById(R.id.txt_header_faq);
        faqsListView = (ExpandableHeightListView) findViewById(R.id.listView_faqs);
        faqsListView.setExpanded(true);
        faqsLayout = (RelativeLayout) findViewById(R.id.lay_faqs);

        supportLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        // Created once and reused. It is attached to faqsListView only when a details reply
        // contains at least one FAQ.
        faqAdapter = new FaqAdapter();
        disconnectText.setOnClickListener(this);
        termsText.setOnClickListener(this);
        applyFonts();

        appBar = findViewById(R.id.appBar);
        homeTitle = findViewById(R.id.tv_home_ttile);
        // An offset of 0 means the app bar is fully expanded, so homeTitle is hidden and emptied.
        // Any other offset shows it with appTitle, which stays null until the details reply has
        // been handled.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    homeTitle.setVisibility(View.GONE);
                    homeTitle.setText("");
                    return;
                }
                homeTitle.setVisibility(View.VISIBLE);
                homeTitle.setText(appTitle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case needs its listener set in initViews. Clicks on views without a matching case
        // fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.button_HeaderLeft_apps:
                finish();
                break;

            case R.id.button_HeaderRight_apps:
                // The string concatenation turns a null appId into the text "null" rather than
                // passing null as the help key.
                openHelp("" + appId);
                break;
            case R.id.txt_disconnect_account:
                showAppDialog(this, getResources().getString(R.string.alert_logout));
                break;
            case R.id.txt_terms_conditions:
                // The terms, settings and support cases follow the same pattern. When the URL from
                // the details reply is null or empty they return at once, otherwise they open
                // AppsWebView with the app title, URL and app ID. Only the settings and support
                // cases also send IS_CONNECT "T".
                if (termsUrl != null && termsUrl.length() > 0) {
                    intent = new Intent(this, AppsWebView.class);
                    intent.putExtra("CLASSNAME", appTitle);
                    intent.putExtra("URL", termsUrl);
                    intent.putExtra("AppID", appId);
                } else {
                    return;
                }
                startActivity(intent);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                break;
            case R.id.layout_settings:
                if (connectUrl != null && connectUrl.length() > 0) {
                    intent = new Intent(this, AppsWebView.class);
                    intent.putExtra("CLASSNAME", appTitle);
                    intent.putExtra("URL", connectUrl);
                    intent.putExtra("AppID", appId);
                    intent.putExtra("IS_CONNECT", "T");
                } else {
                    return;
                }
                startActivity(intent);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                break;
            case R.id.layout_support:
                if (supportUrl != null && supportUrl.length() > 0) {
                    intent = new Intent(this, AppsWebView.class);
                    intent.putExtra("CLASSNAME", appTitle);
                    intent.putExtra("URL", supportUrl);
                    intent.putExtra("AppID", appId);
                    intent.putExtra("IS_CONNECT", "T");
                } else {
                    return;
                }
                startActivity(intent);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps_details_page);
        Bundle extras = getIntent().getExtras();
        instance = this;

        // Without extras, appId and appName stay null. The details request is still sent in that
        // case, with a null app ID.
        if (extras != null) {
            // appId is only assigned when the extra is non-null, and appName only when its key is
            // present and its value non-null.
            if (extras.getString("AppID") != null)
                appId = extras.getString("AppID");
            if (extras.containsKey("AppName"))
                if (extras.getString("AppName") != null)
                    appName = extras.getString("AppName");

            // Publishes the current app ID in a global that other code can read. onDestroy resets
            // it to an empty string.
            AppConstants.HELP_ADDON_ID_KEY = appId;

        }

        // Called after the extras are read so that initViews can put appName in the toolbar
        // titles.
        initViews();
    }

    @Override
    public void onDestroy() {
        reloadOnResume = false;
        reloadOnActivityResult = false;
        instance = null;
        AppConstants.HELP_ADDON_ID_KEY = "";
        super.onDestroy();
    }

    @Override
    public void onResume() {

        try {
            // A failure while hiding the keyboard is printed and ignored so the resume and reload
            // logic below still runs.
            AppUtils.hideKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list and connect buttons are cleared before reloading so the reply rebuilds them
        // from scratch rather than appending to the old ones. Both flags are cleared before the
        // request goes out, so one request for a reload triggers exactly one fetch.
        if (reloadOnResume || reloadOnActivityResult) {
            urlList.clear();
            connectLayout.removeAllViews();
            reloadOnResume = false;
            reloadOnActivityResult = false;
            loadAppDetails();
        }
        super.onResume();
    }

    /**
     * Besides setting typefaces, this method sizes the back icon and then calls loadAppDetails.
     * Because it runs at the end of initViews, this is where the first details request is sent.
     */
    public final void applyFonts() {

        boldFont = AppPrefs.getRobotoBoldTypeface(this);
        regularFont = AppPrefs.getRobotoRegularTypeface(this);
        lightFont = AppPrefs.getRobotoLightTypeface(this);
        mediumFont = AppPrefs.getRobotoMediumTypeface(this);
        headerText.setTypeface(mediumFont);
        descriptionText.setTypeface(regularFont);
        termsText.setTypeface(lightFont);
        appDescription.setTypeface(regularFont);
        howItWorksTitle.setTypeface(mediumFont);
        screenshotsTitle.setTypeface(mediumFont);
        faqHeader.setTypeface(mediumFont);
        settingsTabText.setTypeface(lightFont);
        supportTabText.setTypeface(lightFont);
        disconnectText.setTypeface(regularFont);

        // The icon's width and height both come from screen width, and its margin from screen
        // height, through AppUtils.percentOf; the cast to int drops any fraction.
        int iconWidth = (int) AppUtils.percentOf(5, AppUtils.getScreenWidth(this));
        int iconMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        headerLeft.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftIcon.getLayoutParams();
        layoutParams.height = iconWidth;
        layoutParams.width = iconWidth;
        // Margins are set on the top, right and bottom only, so the icon sits flush with the left
        // edge of headerLeft, whose padding was just zeroed.
        layoutParams.setMargins(0, iconMargin, iconMargin, iconMargin);
        leftIcon.setLayoutParams(layoutParams);
        leftIcon.setImageResource(R.mipmap.ic_back);

        loadAppDetails();

    }

    /**
     * The single entry point for fetching details, used by onResume, applyFonts and
     * handleAppStatusResponse.
     */
    public final void loadAppDetails() {
        sendDetailsRequest();
    }

    /**
     * Used by the confirmation dialog's OK button. Without a connection it shows the internet
     * error message and sends nothing; otherwise it clears the connect buttons and sends the
     * status request.
     */
    public final void refreshAppStatus() {
        if (AppUtils.isInternetAvailable(this)) {
            urlList.clear();
            connectLayout.removeAllViews();
            requestAppStatus();
        } else {
            DialogHelper.showMessageDialog(this, getResources().getString(R.string.internet_error));
        }
    }

    /**
     * Builds a custom dialog from dialog_material_designs with the app name as header, the given
     * message, and cancel and OK buttons. OK dismisses the dialog and calls refreshAppStatus;
     * cancel only dismisses it. context must be an Activity because of the cast. Any exception is
     * swallowed, so in that case no dialog appears.
     */
    public final void showAppDialog(final Context context, final String title) {

        try {

            // The visible display frame is measured so the dialog can be sized to 90% of its
            // width.
            Rect displayRectangle = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            Typeface RobotoRegularTypeface = AppPrefs.getRobotoRegularTypeface(context);
            Typeface RobotoMediumTypeface = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflaterUnlock = LayoutInflater.from(context);

            View layout = inflaterUnlock.inflate(R.layout.dialog_material_designs, null);

            final TextView alert_cancel = (TextView) layout.findViewById(R.id.alert_cancel);
            final TextView alert_ok = (TextView) layout.findViewById(R.id.alert_ok);
            LinearLayout buttonLayout = (LinearLayout) layout.findViewById(R.id.buttons_layout);
            buttonLayout.setPadding(20, 0, 20, 20);

            TextView alert_header = (TextView) layout.findViewById(R.id.alert_header);
            alert_header.setTextSize(20);

            TextView alert_msg = (TextView) layout.findViewById(R.id.alert_msg);
            alert_msg.setText(title);

            alert_header.setText(context.getResources().getString(R.string.app_name));
            alert_cancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            alert_ok.setText(context.getResources().getString(R.string.okay));

            alert_header.setTypeface(RobotoMediumTypeface);
            alert_cancel.setTypeface(RobotoMediumTypeface);
            alert_ok.setTypeface(RobotoMediumTypeface);
            alert_msg.setTypeface(RobotoRegularTypeface);

            alert_cancel.setVisibility(View.VISIBLE);
            alert_ok.setVisibility(View.VISIBLE);

            alert_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    refreshAppStatus();
                }

            });

            alert_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }

            });

            dialog.setContentView(layout);
            // Width is 90% of the visible frame, truncated: a 1080 px frame gives 972 px. Height
            // wraps the content.
            dialog.getWindow().setLayout((int) (displayRectangle.width() * .9), LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {


        }

    }

    /**
     * Sends request 4010 with the current appId as "AppID". Its reply reaches onStringResponse and
     * then handleDetailsResponse.
     */
    public final void sendDetailsRequest() {

        new ApiRequest(this, 4010, jsonParams.buildParamsWithPair(true, true, false, this, "AppID", appId), this, true).dispatchRequest();
    }

    /**
     * Sends request 4011, which adds "BusinessAppID" from the last details reply to the usual app
     * parameters. The connect list is cleared again here, so callers that skip refreshAppStatus
     * still start with an empty list.
     */
    public final void requestAppStatus() {
        urlList.clear();
        connectLayout.removeAllViews();
        JSONObject postParams = jsonParams.buildParamsWithPair(true, true, false, this, "AppID", appId);
        try {
            // businessAppId is null until a details reply has been handled; org.json's put with a
            // null value removes the key instead of sending it.
            postParams.put("BusinessAppID", businessAppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiRequest(this, 4011, postParams, this, true).dispatchRequest();
    }

    /**
     * Accepts the reply when "Error" is the text "null" or "-9". A "-9" reply still renders the
     * whole page, but its connect buttons open the plan-upgrade dialog instead of their URLs. Any
     * other code is shown as a message. A missing required key ("Error", "AppExists", "Slides",
     * "Faqs", or an entry field) throws JSONException, which is printed and leaves the page partly
     * filled. The scroll view requests focus in every case.
     */
    public final void handleDetailsResponse() {
        try {
            JSONObject jsonObject = new JSONObject(detailsResponse);
            final String errorCode = jsonObject.getString("Error");
            // org.json returns a JSON null as the text "null" from getString, which is why success
            // is detected by comparing against "null".
            if (errorCode != null && (errorCode.equalsIgnoreCase("null") || errorCode.equalsIgnoreCase("-9"))) {
                reloadOnResume = false;
                reloadOnActivityResult = false;
                // Slides, FAQs and steps are reset so a reload replaces them instead of appending.
                // urlList is only cleared here when a non-empty "URLs" array arrives, which is why
                // the reload paths clear it before sending the request.
                slides.clear();
                faqs.clear();
                steps = null;

                // optString returns an empty string for missing keys, so these fields are non-null
                // after a successful reply. The how-it-works length check and the upper-casing of
                // appTitle depend on that.
                appName = jsonObject.optString("AppName");
                appTitle = jsonObject.optString("AppName");
                caption = jsonObject.optString("Caption");
                description = jsonObject.optString("Description");
                howItWorks = jsonObject.optString("HowItWorks");
                connectUrl = jsonObject.optString("ConnectURL");
                leadUrl = jsonObject.optString("LeadURL");
                supportUrl = jsonObject.optString("SupportURL");
                termsUrl = jsonObject.optString("TermsURL");
                appLogo = jsonObject.optString("AppLogo");
                businessAppId = jsonObject.optString("BusinessAppID");
                collapsingToolbar.setTitle(appName);
                toolbar.setTitle(appName);

                if (jsonObject.has("URLs")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("URLs");
                    if (jsonArray.length() > 0) {
                        urlList.clear();
                        // Each URL entry must carry both "Caption" and "URL"; if either is
                        // missing, getString throws and the whole handler stops.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SessionInfo data = new SessionInfo();
                            data.title = jsonArray.getJSONObject(i).getString("Caption");
                            data.detail = jsonArray.getJSONObject(i).getString("URL");
                            urlList.add(data);
                        }
                    }
                }

                if (urlList != null && urlList.size() > 0) {
                    connectLayout.removeAllViews();
                    for (int i = 0; i < urlList.size(); i++) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        final TextView connectText = new TextView(this);
                        // The view id is the list index, for example 0, 1 and 2 for three URLs.
                        // The click listener reads it back to pick the matching urlList entry.
                        connectText.setId(i);
                        connectText.setText(urlList.get(i).title);
                        connectText.setTextSize(15);
                        connectText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                        connectText.setMaxLines(1);
                        connectText.setTypeface(regularFont);

                        // Styles alternate by index. Even indexes get a white bordered background
                        // with gradient_end text, odd indexes a gradient_main fill with white
                        // text, so three URLs show white, filled, white. Both styles use the same
                        // 20 dp side margins, 18 dp top margin and 10 dp vertical padding.
                        if (i % 2 == 0) {
                            connectText.setBackground(getResources().getDrawable(R.drawable.gradient_border_white));
                            connectText.setTextColor(getResources().getColor(R.color.gradient_end));
                            params.setMargins(AppUtils.intDpToPixels(20, this), AppUtils.intDpToPixels(18, this), AppUtils.intDpToPixels(20, this), AppUtils.intDpToPixels(0, this));
                            connectText.setPadding(AppUtils.intDpToPixels(0, this), AppUtils.intDpToPixels(10, this), AppUtils.intDpToPixels(0, this), AppUtils.intDpToPixels(10, this));
                        } else {
                            params.setMargins(AppUtils.intDpToPixels(20, this), AppUtils.intDpToPixels(18, this), AppUtils.intDpToPixels(20, this), AppUtils.intDpToPixels(0, this));
                            connectText.setPadding(AppUtils.intDpToPixels(0, this), AppUtils.intDpToPixels(10, this), AppUtils.intDpToPixels(0, this), AppUtils.intDpToPixels(10, this));
                            connectText.setBackground(getResources().getDrawable(R.drawable.gradient_main));
                            connectText.setTextColor(getResources().getColor(R.color.white));
                        }

                        connectText.setLayoutParams(params);
                        connectLayout.addView(connectText);

                        connectText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent;
                                int position = connectText.getId();
                                // With error code "-9", every button shows the upgrade dialog,
                                // whatever its URL. Otherwise a URL that is null, the text "null"
                                // or blank makes the click do nothing. A URL containing
                                // "boomer-mapyourowndomain" sends the domain check request, and
                                // any other URL opens a web view.
                                if (errorCode.equalsIgnoreCase("-9") || urlList.get(position).detail == null || urlList.get(position).detail.equalsIgnoreCase("null") || urlList.get(position).detail.trim().length() <= 0)
                                    if (errorCode.equalsIgnoreCase("-9")) {
                                        try {
                                            //planupdate
                                            String message = "";
                                            String fid = "";
                                            String rfferal = "";
                                            if (jsonObject.has("PlanUpgradeMessage"))
                                                message = jsonObject.getString("PlanUpgradeMessage");
                                            if (jsonObject.has("FeatureID"))
                                                fid = jsonObject.getString("FeatureID");
                                            if (jsonObject.has("ReferralMessage"))
                                                rfferal = jsonObject.getString("ReferralMessage");

                                            DialogHelper.showUpgradeAccountDialog(AppDetailsPage.this, "YOUR_APP_ID", message, AppPrefs.getBusinessId(AppDetailsPage.this), fid, rfferal);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    } else
                                        return;
                                else if (urlList.get(position).detail.contains("boomer-mapyourowndomain")) {
                                    // Sends request 5016. Its reply, handled by
                                    // handleMapDomainResponse, decides whether ChangeHandler
                                    // opens.
                                    requestDomainCheck();
                                } else {
                                    if (urlList.get(position).detail != null && urlList.get(position).detail.length() > 0) {
                                        // When a PaymentOptionsInvoice screen is current, its
                                        // reload flag is set so it refreshes after the user
                                        // returns from the web view.
                                        if (PaymentOptionsInvoice.getCurrentActivity() != null) {
                                            PaymentOptionsInvoice.reloadOnActivityResult = true;
                                        }

                                        // The title picks the target: "associations" opens
                                        // ApplicationWebView, "Domain Registration" in the app
                                        // variant goes to Navigator.trackEvent and returns without
                                        // starting an activity, and every other title opens
                                        // AppsWebView.
                                        if (appTitle.equalsIgnoreCase("associations")) {
                                            intent = new Intent(AppDetailsPage.this, ApplicationWebView.class);
                                        } else {
                                            if (appTitle.equalsIgnoreCase("Domain Registration") && AppUtils.isAppVariant()) {
                                                Navigator nav = null;
                                                nav.trackEvent(AppDetailsPage.this, false, appId, urlList.get(position).detail, false, false, appTitle, false);
                                                return;
                                            }
                                            intent = new Intent(AppDetailsPage.this, AppsWebView.class);
                                        }

                                        intent.putExtra("CLASSNAME", appTitle);
                                        intent.putExtra("URL", urlList.get(position).detail);
                                        intent.putExtra("AppID", appId);
                                        intent.putExtra("IS_CONNECT", "T");
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                    } else
                                        return;
                                }
                            }
                        });

                    }
                }

                headerText.setText(appTitle);
                descriptionText.setText(caption);
                termsText.setVisibility(View.VISIBLE);
                appDescription.setText(description);
                // Steps are separated by "~": "Sign up~Connect~Done" gives three rows, and text
                // without "~" gives one row. An empty string leaves steps null, so the section is
                // hidden. String.split drops trailing empty pieces, so "A~B~" gives two rows.
                if (howItWorks.length() > 0) {
                    if (howItWorks.contains("~")) {
                        steps = howItWorks.split("~");
                    } else {
                        steps = new String[1];
                        steps[0] = howItWorks;
                    }
                }

                if (steps != null && steps.length > 0) {
                    howItWorksLayout.setVisibility(View.VISIBLE);
                    howItWorksTitle.setVisibility(View.VISIBLE);
                    // Clearing the adapter before setting a new one makes the list rebuild its
                    // rows from the current steps array.
                    howItWorksList.setAdapter(null);
                    howItWorksList.setAdapter(new StepAdapter());
                } else {
                    howItWorksLayout.setVisibility(View.GONE);
                    howItWorksTitle.setVisibility(View.GONE);
                }

                // The AppConstants.NAME_PLACEHOLDER marker in the string is replaced with the
                // upper-cased title.
                String disconnectString = getResources().getString(R.string.logout_app).replace(AppConstants.NAME_PLACEHOLDER, appTitle.toUpperCase());

                disconnectText.setText(disconnectString);
                // An "AppExists" of "F" shows the connect buttons and hides the disconnect link.
                // Any other value does the reverse.
                if (jsonObject.getString("AppExists").equalsIgnoreCase("F")) {
                    connectLayout.setVisibility(View.VISIBLE);
                    disconnectLayout.setVisibility(View.GONE);
                } else {
                    connectLayout.setVisibility(View.GONE);
                    disconnectLayout.setVisibility(View.VISIBLE);
                }
                JSONArray imageArray = jsonObject.getJSONArray("Slides");
                for (int i = 0; i < imageArray.length(); i++) {
                    // Each "Slides" entry must be a JSON string, because the cast throws for any
                    // other type.
                    slides.add((String) imageArray.get(i));
                }

                JSONArray faqArray = jsonObject.getJSONArray("Faqs");
                for (int i = 0; i < faqArray.length(); i++) {
                    JSONObject object = faqArray.getJSONObject(i);
                    FaqItem item = new FaqItem();
                    // Every FAQ entry needs both "Question" and "Answer"; a missing one throws,
                    // and the FAQs after it are not added.
                    item.question = object.getString("Question");
                    item.answer = object.getString("Answer");
                    faqs.add(item);
                }


                // Ion loads the logo URL asynchronously into categoryImage; the code here does not
                // wait for it.
                Ion.with(AppDetailsPage.this).load(appLogo).intoImageView(categoryImage);
                if (slides.size() > 0) {
                    screenshotsLayout.setVisibility(View.VISIBLE);
                    // populateGallery only builds thumbnails while galleryLayout is empty, so
                    // after a reload the first set of images stays on screen.
                    populateGallery(galleryLayout, slides);
                } else {
                    screenshotsLayout.setVisibility(View.GONE);
                }
                if (faqs.size() > 0) {
                    faqsLayout.setVisibility(View.VISIBLE);
                    faqsListView.setAdapter(faqAdapter);
                } else {
                    faqsLayout.setVisibility(View.GONE);
                }

            } else {
                // The raw error code text itself is shown as the dialog message.
                DialogHelper.showMessageDialog(this, errorCode);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        scrollView.requestFocus();
    }


    /**
     * Handles the reply to the status request 4011. On success it marks any current
     * PaymentOptionsInvoice for reload and fetches the details again, which switches the connect
     * and disconnect sections to the new state. Any other error text is shown in a dialog.
     */
    public final void handleAppStatusResponse() {
        try {
            JSONObject jsonObject = new JSONObject(addonsResponse);
            String data = jsonObject.getString("Error");
            if (data.equalsIgnoreCase("null")) {
                if (PaymentOptionsInvoice.getCurrentActivity() != null) {
                    PaymentOptionsInvoice.reloadOnActivityResult = true;
                }
                loadAppDetails();
            } else {
                DialogHelper.showMessageDialog(this, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends request 5016 using a new JsonParams, with the literal text "null" as both key and
     * value of the extra pair.
     */
    public final void requestDomainCheck() {
        JsonParams params = new JsonParams();
        JSONObject postparams = params.buildParamsWithPair(true, true, false, this, "null", "null");
        new ApiRequest(this, 5016, postparams, this, true).dispatchRequest();
    }

    /**
     * Handles the reply to request 5016. On success it keeps a usable "RetString" and opens
     * ChangeHandler. Error "-9" shows the upgrade dialog with whichever upgrade fields are
     * present, and any other error is shown as a message.
     */
    public final void handleMapDomainResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            String errorCode = jsonObject.getString("Error");
            if (errorCode.equalsIgnoreCase("null")) {
                if (jsonObject.getString("RetString") != null && !jsonObject.getString("RetString").equalsIgnoreCase("null") && jsonObject.getString("RetString").trim().length() > 0)
                    retString = jsonObject.getString("RetString");
                openChangeHandler();
            } else if (jsonObject.getString("Error").equalsIgnoreCase("-9")) {
                //planupdate
                String message = "";
                String fid = "";
                String rfferal = "";
                if (jsonObject.has("PlanUpgradeMessage"))
                    message = jsonObject.getString("PlanUpgradeMessage");
                if (jsonObject.has("FeatureID"))
                    fid = jsonObject.getString("FeatureID");
                if (jsonObject.has("ReferralMessage"))
                    rfferal = jsonObject.getString("ReferralMessage");

                DialogHelper.showUpgradeAccountDialog(this, "YOUR_APP_ID", message, AppPrefs.getBusinessId(this), fid, rfferal);
            } else {
                DialogHelper.showMessageDialog(this, jsonObject.getString("Error"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to request 3060. Success with "RetString" of "1" shows the
     * domain_map_success message, while success with any other value shows nothing. The upgrade
     * fields are read before the error check, each defaulting to an empty string, for use by the
     * "-9" branch.
     */
    public final void handleDomainMapResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            String message = jsonObject.has("PlanUpgradeMessage") ? jsonObject.getString("PlanUpgradeMessage") : "";
            String fid = jsonObject.has("FeatureID") ? jsonObject.getString("FeatureID") : "";
            String rfferal = jsonObject.has("ReferralMessage") ? jsonObject.getString("ReferralMessage") : "";

            String errorCode = jsonObject.getString("Error");
            if (errorCode.equalsIgnoreCase("null")) {
                String retString = jsonObject.getString("RetString");

                if (retString.equalsIgnoreCase("1")) {
                    String infoStr = getResources().getString(R.string.domain_map_success);
                    DialogHelper.showMessageDialog(this, infoStr);
                } else {
                    return;
                }
            } else if (jsonObject.getString("Error").equalsIgnoreCase("-9")) {

                DialogHelper.showUpgradeAccountDialog(this, "YOUR_APP_ID", message, AppPrefs.getBusinessId(this), fid, rfferal);
            } else {
                DialogHelper.showMessageDialog(this, jsonObject.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ChangeHandler for result with request code 4031. Its extras mark the caller as the
     * map-domain flow from this details page, with "mainsize" set to "0".
     */
    public final void openChangeHandler() {
        Intent intent = new Intent(this, ChangeHandler.class);
        intent.putExtra("from", "mapDomain");
        intent.putExtra("from2", "appdetails");
        intent.putExtra("mainsize", "0");
        startActivityForResult(intent, 4031);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }

    /**
     * The intent is built from the application context with FLAG_ACTIVITY_NEW_TASK, and the help
     * screen slides in from the top rather than the bottom.
     */
    public final void openHelp(String helpKey) {

        Intent intentAt = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
        intentAt.putExtra("CLASSNAME", "HELPTIPS");
        intentAt.putExtra("helpkey", helpKey);
        intentAt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentAt);

        overridePendingTransition(R.anim.abc_slide_in_top, 0);

    }

    /**
     * Creates one 130 x 200 dp ImageView per URL, each wrapped in a centred LinearLayout. Each
     * image gets a 15 dp left margin and the last one also a 15 dp right margin, so three images
     * lay out as 15, image, 15, image, 15, image, 15. Nothing happens if the gallery already has
     * children.
     */
    public final void populateGallery(LinearLayout galleryLayout, final ArrayList<String> images) {
        if (galleryLayout.getChildCount() <= 0) {
            int imagewidth = AppUtils.stringDpToPixels("130", this);
            int imageHeight = AppUtils.stringDpToPixels("200", this);
            int imagemargin = AppUtils.stringDpToPixels("15", this);

            for (int i = 0; i < images.size(); i++) {
                LinearLayout tempLayout = new LinearLayout(getApplicationContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                tempLayout.setLayoutParams(params);
                tempLayout.setGravity(Gravity.CENTER);

                final ImageView image = new ImageView(getApplicationContext());
                ViewGroup.LayoutParams imagePrmstrs = new ViewGroup.LayoutParams(imagewidth, imageHeight);
                image.setLayoutParams(imagePrmstrs);

                ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(image.getLayoutParams());
                if (i == images.size() - 1)
                    marginParams.setMargins(imagemargin, 0, imagemargin, 0);
                else
                    marginParams.setMargins(imagemargin, 0, 0, 0);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginParams);
                image.setLayoutParams(layoutParams);
                // The index is stored as a string tag and parsed back in the click handler. That
                // handler opens LargeImageScrollingActivityNew with the full list and that index
                // as "CurrentItem".
                image.setTag(String.valueOf(i));

                // Ion decodes the bitmap at the view's pixel size, avoiding full-resolution
                // decodes for thumbnails.
                Ion.with(AppDetailsPage.this).load(images.get(i)).withBitmap().resize(imagewidth, imageHeight).intoImageView(image);

                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int pos = Integer.parseInt(view.getTag().toString());

                        Intent intentDetailScreen = new Intent(AppDetailsPage.this, LargeImageScrollingActivityNew.class);
                        intentDetailScreen.putStringArrayListExtra("imageArray", images);
                        intentDetailScreen.putExtra("CurrentItem", pos);
                        startActivity(intentDetailScreen);
                    }
                });
                tempLayout.addView(image);
                galleryLayout.addView(tempLayout);
            }
        }

    }

    /**
     * The progress indicator is hidden before any dispatch. Handlers run only when status is
     * false, except that code 4010 always reaches the switch. Within the switch a null response is
     * skipped, and unknown codes are ignored.
     */
    @Override
    public void onStringResponse(int requestCode, String response, Boolean status) throws Exception {
        ProgressHelper.hideProgress();
        if (!status || requestCode == 4010) {
            switch (requestCode) {

                case 5016:
                    if (response != null)
                        handleMapDomainResponse(response);
                    break;
                case 4010:
                    if (response != null) {
                        detailsResponse = response;
                        handleDetailsResponse();
                    }
                    break;
                case 4011:
                    if (response != null) {
                        addonsResponse = response;
                        handleAppStatusResponse();
                    }
                    break;
                case 3060:
                    if (response != null)
                        handleDomainMapResponse(response);
                    break;
            }

        }
    }


    /**
     * Supplies one row per entry in the outer steps array, read at call time, so a new array only
     * appears after a new adapter is set.
     */
    public class StepAdapter extends BaseAdapter {

        public View rowView;
        public LayoutInflater inflater = null;

        @Override
        public int getCount() {
            return steps.length;
        }

        @Override
        public Object getItem(int position) {

            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled: a new row is inflated only when convertView is null, and its
            // StepHolder is kept in the row's tag for reuse.
            rowView = convertView;
            StepHolder holder = null;

            if (rowView == null) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.app_text_list_item, null);

                holder = new StepHolder();
                holder.textView = (TextView) rowView.findViewById(R.id.txt_discription_app_work);

                rowView.setTag(holder);

            } else {
                holder = (StepHolder) convertView.getTag();
            }

            holder.textView.setTypeface(lightFont);
            holder.textView.setText(steps[position]);

            return rowView;
        }

        public class StepHolder {

            public TextView textView;

        }

    }

    /**
     * Supplies the FAQ rows from the outer faqs list, expanding only the row whose index equals
     * selectedFaq. Since only one index is stored, opening one answer closes any other.
     */
    public class FaqAdapter extends BaseAdapter {

        public View rowView;
        public CacheStrategy cacheStrategy = CacheStrategy.DEFAULT;

        public LayoutInflater inflater = null;
        /**
         * A single holder field is reassigned on every getView call, so it only refers to the row
         * currently being bound.
         */
        public FaqViewHolder holder = null;

        @Override
        public int getCount() {
            return faqs.size();
        }

        @Override
        public Object getItem(int position) {

            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            rowView = convertView;

            if (rowView == null) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.app_faq_list_item, null);

                holder = new FaqViewHolder();
                holder.questionText = (TextView) rowView.findViewById(R.id.txt_question_faq);
                holder.answerText = (TextView) rowView.findViewById(R.id.txt_answer_faq);
                holder.questionLayout = (RelativeLayout) rowView.findViewById(R.id.lay_question);
                holder.indicatorImage = (ImageView) rowView.findViewById(R.id.im_indicator_faqs);
                rowView.setTag(holder);

            } else {
                holder = (FaqViewHolder) convertView.getTag();
            }

            holder.questionText.setTypeface(regularFont);
            holder.questionText.setText(faqs.get(position).question);

            // An expanded row gets its answer text and a down arrow. A collapsed row hides and
            // empties the answer and shows a right arrow, so a recycled row never keeps a previous
            // answer.
            if (selectedFaq != -1 && selectedFaq == position) {
                holder.answerText.setVisibility(View.VISIBLE);
                holder.indicatorImage.setImageResource(R.mipmap.down_arrow);
                holder.answerText.setTypeface(lightFont);
                holder.answerText.setText(faqs.get(position).answer);
            } else {
                holder.answerText.setVisibility(View.GONE);
                holder.answerText.setText("");
                holder.indicatorImage.setImageResource(R.mipmap.right_arrow);
            }

            // The listener is set on every bind so it captures the row's current position even
            // after recycling.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping the open row sets selectedFaq to -1, and tapping any other row
                    // selects it: with row 2 open, tapping 2 closes it and tapping 4 opens 4.
                    // notifyDataSetChanged then redraws every visible row.
                    selectedFaq = selectedFaq != -1 && position == selectedFaq ? -1 : position;
                    faqAdapter.notifyDataSetChanged();
                }
            });
            return rowView;
        }

        public class FaqViewHolder {
            public TextView questionText;
            public TextView answerText;
            public RelativeLayout questionLayout;
            public ImageView indicatorImage;
        }
    }

    /**
     * Both fields start as empty strings; handleDetailsResponse overwrites them from each FAQ
     * entry.
     */
    public class FaqItem {
        public String question = "";
        public String answer = "";
    }
}
