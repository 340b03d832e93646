/*
 * Shows a remote page in one of two web views, chosen by the CLASSNAME extra of the launching
 * intent, and lets an invoice preview be saved or shared. onCreate sets the layout and calls
 * initWebViews, which picks the title and url, sizes the layout through applyLayoutSizes, starts
 * the load and wires the web view clients and buttons. The save and share buttons set saveType
 * before sendInvoiceRequest, so the reply handled by onStringResponse and handleInvoiceResponse
 * reads the type the user chose. Sharing sets shareInProgress, which onResume checks to close the
 * page with RESULT_OK once the user returns from the share sheet.
 */
package co.valrinia.marketing.utils.webviews;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.orders.OrderDetailsPage;

import app.databinding.WebContentBinding2;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In-app web view page that loads help, terms, tips, previews and order tracking pages
 * chosen by the "CLASSNAME" extra. Invoice previews can be saved or shared from here.
 */
public class ApplicationWebView extends AppCompatActivity implements StringCallback {

    /**
     * Widgets Binding
     **/
    public WebContentBinding2 binding;
    /**
     * Size code from the mainsize extra; applyLayoutSizes tests it against "0", "1" and "2", and
     * any other value keeps the default content height.
     */
    public String mainSize = "0";
    /**
     * Invoice id from the invoiceno extra, sent as InvoiceID by sendInvoiceRequest; it stays empty
     * when the extra is absent.
     */
    public String invoiceNo = "";

    /**
     * Url of the page to load
     **/
    public String url = "";
    public String pageTitle = "";
    /**
     * Value of the CLASSNAME extra; it chooses the url and title in initWebViews, the web view
     * used for loading, and whether onResume closes the page.
     */
    public String className = "";
    /**
     * Set only when handleInvoiceResponse starts a share intent, and cleared by onResume on the
     * next return to this page.
     */
    public boolean shareInProgress = false;
    /**
     * Child view detached from the main web view when a payment result url starts loading.
     */
    public WebView paymentView = null;

    /**
     * Last url started in the main web view
     **/
    public String currentUrl = "";
    /**
     * Sent as SaveType; the second layout sets "Sa", the first sets "Se", and
     * handleInvoiceResponse starts a share only for "Se".
     */
    public String saveType = "Sa";

    /**
     * JavaScript interface exposed to the loaded pages as "Android"
     **/
    public class JavascriptBridge {

        /**
         * Context to perform corresponding actions
         **/
        public Context context;

        /**
         * Constructor to set context
         *
         * @param context context of the hosting page
         */
        public JavascriptBridge(Context context) {
            this.context = context;
        }

        /**
         * Called from page script. Before closing, it marks a status check through AppPrefs when
         * the orders tab is the current Home page or an OrderDetailsPage is open. Any exception
         * from that check, such as a null Home.currentPage, is printed and the page still closes.
         */
        @JavascriptInterface
        public void back_navigation() {
            try {
                if (Home.currentPage.equalsIgnoreCase("orders")
                        || OrderDetailsPage.activity != null) {
                    AppPrefs.setStatusCheck(ApplicationWebView.this, "T");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ApplicationWebView.this.finish();
        }

        /**
         * Called from page script; hands RESULT_OK with fromJioPort set to "T" back to the caller
         * and closes this page.
         */
        @JavascriptInterface
        public void nonJioDashboardNavigation() {
            AppUtils.logMessage("clalled dash nav");
            Intent intent = new Intent();
            intent.putExtra("fromJioPort", "T");
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * The base context is wrapped through BaseApplicationBM before it is attached, so everything
     * this page resolves from its context goes through the wrapped one.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }


    /**
     * Also reached from the toolbar home tab. Sets AppDetailsPage.reloadOnResume before finishing,
     * and resets the fourth layout background and the status bar on the way out.
     */
    @Override
    public void onBackPressed() {
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(ApplicationWebView.this);
        binding.fourthLayout.setBackgroundColor(getResources()
                .getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        finish();
    }

    /**
     * Content View Initialization and variables context
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.web_view_application);
        // initWebViews reads the binding, so the content view must be set before it runs.
        initWebViews();
    }


    /**
     * Reads the launch extras, picks the title and url for className, sizes the layout, starts the
     * first load, then attaches the web view clients and button listeners. Only webViewOne gets
     * the settings below; webViewTwo, used for INVOICEPREVIEW, keeps its own.
     */
    public final void initWebViews() {
        // web views properties
        binding.webViewOne.getSettings().setJavaScriptEnabled(true);
        binding.webViewOne.getSettings().setDomStorageEnabled(true);
        binding.webViewOne.getSettings().setAllowContentAccess(true);
        binding.webViewOne.getSettings().setAllowFileAccess(true);
        binding.webViewOne.getSettings().setLoadWithOverviewMode(true);
        binding.webViewOne.getSettings().setAllowFileAccessFromFileURLs(true);
        binding.webViewOne.getSettings().setAllowUniversalAccessFromFileURLs(true);
        binding.webViewOne.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.toolbarInclude.tabHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent mBundle = getIntent();
        // CLASSNAME must be present, since every branch below calls equalsIgnoreCase on it
        // directly. A value matching no branch leaves url as the empty string, and that empty url
        // is what gets loaded.
        className = mBundle.getStringExtra("CLASSNAME");

        if (mBundle.hasExtra("invoiceno")) {
            invoiceNo = mBundle.getStringExtra("invoiceno");
        }

        // terms of service
        if (className.equalsIgnoreCase("LOGINACTIVITYTERMS")) {
            // Terms url is the common API base joined with the terms path; the toolbar title is
            // not changed here.
            url = ApiRequest.commonApiUrl
                    + ApiRequest.termsPath;
        } else // agreement page
            if (className.equalsIgnoreCase("LOGINACTIVITYAGREEMENT")) {
                binding.toolbarInclude.labelProfile.setText(getResources().getString(
                        R.string.terms_of_servicec2));
                url = ApiRequest.commonApiUrl
                        + ApiRequest.privacyPath;
            } else
                // help page
                if (className.equalsIgnoreCase("HELP")) {
                    binding.toolbarInclude.labelProfile.setText(getResources().getString(
                            R.string.help));
                    // The help page uses ApiRequest.accountKeyName itself as the url.
                    url = ApiRequest.accountKeyName;
                } else
                    // given help url, or the general help page
                    if (className.equalsIgnoreCase("HELPPROFILE")) {
                        binding.toolbarInclude.labelProfile.setText(getResources().getString(
                                R.string.help));
                        // Uses the trimmed URL extra when it is present and not blank, otherwise
                        // the general help url. For example, an extra of three spaces trims to
                        // length 0 and falls back.
                        url = getIntent().hasExtra("URL")
                                && getIntent().getStringExtra("URL") != null
                                && getIntent().getStringExtra("URL").trim().length() > 0 ? getIntent()
                                .getStringExtra("URL").trim()
                                : ApiRequest.accountKeyName;

                    } else if (className.equalsIgnoreCase("INVOICEPREVIEW")) {
                        binding.toolbarInclude.labelProfile.setText(getResources().getString(
                                R.string.preview));
                        // A missing or blank URL extra keeps url as the empty string it started
                        // with.
                        url = getIntent().hasExtra("URL")
                                && getIntent().getStringExtra("URL") != null
                                && getIntent().getStringExtra("URL").trim().length() > 0 ?
                                getIntent().getStringExtra("URL").trim() : url;
                    } else if (className.equalsIgnoreCase("WEBSITEHOME")) {
                        binding.toolbarInclude.labelProfile.setText(getResources().getString(
                                R.string.help));
                        url = getIntent().hasExtra("URL")
                                && getIntent().getStringExtra("URL") != null
                                && getIntent().getStringExtra("URL").trim().length() > 0 ? getIntent()
                                .getStringExtra("URL").trim()
                                : ApiRequest.accountKeyName;

                    } else if (className.equalsIgnoreCase("PREVIEW")) {
                        binding.toolbarInclude.labelProfile.setText(getResources().getString(
                                R.string.preview));
                        // PREVIEW and TRACK take the URL extra as is, with no trimming and no
                        // fallback.
                        url = mBundle.getStringExtra("URL");
                    } else if (className.equalsIgnoreCase("TRACK")) {
                        binding.toolbarInclude.labelProfile.setText(getResources().getString(
                                R.string.track_order_lable));
                        url = mBundle.getStringExtra("URL");
                    } else if (className.equalsIgnoreCase("ORDERSTATUS")) {
                        // For ORDERSTATUS the TITLE extra must be present; an empty title falls
                        // back to the track order label.
                        if (mBundle.getStringExtra("TITLE").length() > 0) {
                            binding.toolbarInclude.labelProfile.setText(mBundle.getStringExtra("TITLE"));
                        } else {
                            binding.toolbarInclude.labelProfile.setText(getResources().getString(
                                    R.string.track_order_lable));
                        }

                        url = mBundle.getStringExtra("URL");
                        AppUtils.logMessage("dkndlfkv 112 " + url);
                        // Only ORDERSTATUS, TIPS and liveanimation expose JavascriptBridge as
                        // "Android", so only their pages can call back_navigation or
                        // nonJioDashboardNavigation.
                        binding.webViewOne.addJavascriptInterface(new JavascriptBridge(ApplicationWebView.this), "Android");
                    } else if (className.equalsIgnoreCase("associations")) {
                        // Associations pages set no toolbar title.
                        url = mBundle.getStringExtra("URL");
                    } else if (className.equalsIgnoreCase("TIPS")) {

                        if (getIntent().hasExtra("title")) {
                            binding.toolbarInclude.labelProfile.setText(getIntent()
                                    .getStringExtra("title"));
                        } else {
                            // Without a title extra the toolbar shows the literal text "Tips".
                            binding.toolbarInclude.labelProfile.setText("Tips");
                        }

                        AppUtils.logMessage("got into tips ");
                        url = mBundle.getStringExtra("URL");
                        binding.webViewOne.addJavascriptInterface(new JavascriptBridge(ApplicationWebView.this), "Android");
                    } else if (className.equalsIgnoreCase("liveanimation")) {
                        binding.toolbarInclude.labelProfile.setText(getIntent()
                                .getStringExtra("title"));
                        // The base url comes from ApiRequest.accessKeyName; query parameters are
                        // appended further down before loading.
                        url = ApiRequest.accessKeyName;
                        binding.webViewOne.addJavascriptInterface(new ApplicationWebView.JavascriptBridge(ApplicationWebView.this),
                                "Android");
                        binding.toolbarInclude.tabProfile.setVisibility(View.VISIBLE);
                        binding.toolbarInclude.navProfile.setVisibility(View.VISIBLE);
                        // The profile button, made visible only for this page, opens the intent
                        // built by AppUtils.createHelpIntent and slides it in from the top.
                        binding.toolbarInclude.navProfile.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                startActivity(AppUtils.createHelpIntent(
                                        "chatanimation", "chatanimation"));
                                overridePendingTransition(R.anim.abc_slide_in_top, 0);
                            }
                        });

                    }


        // mainsize must be read before applyLayoutSizes, which uses it to choose the content
        // height.
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }
        applyLayoutSizes();
        AppUtils.logMessage("dkndlfkv 11234 " + className);
        AppUtils.logMessage("dkndlfkv 11234 url " + url);
        // INVOICEPREVIEW shows the scroll view and loads webViewTwo, whose client shows and hides
        // the save and share buttons; every other page loads in webViewOne.
        if (className.equalsIgnoreCase("INVOICEPREVIEW")) {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.webViewOne.setVisibility(View.GONE);
            binding.webViewTwo.loadUrl(url);
        } else if (className.equalsIgnoreCase("liveanimation")) {

            String currentLanguage = AppPrefs.getAppLanguage(ApplicationWebView.this);
            // If BaseApplicationBM.currentLanguage is "in", "id" is sent; otherwise the stored app
            // language is kept.
            currentLanguage = BaseApplicationBM.currentLanguage
                    .equalsIgnoreCase("in") ? "id" : currentLanguage;
            AppUtils.logMessage("dkndlfkv " + url);
            // Example: business id 42 and language "en" turn the url into url +
            // "?BusinessID=42&lang=en".
            url = url + "?BusinessID=" + AppPrefs.getBusinessId(ApplicationWebView.this) + "&lang=" + currentLanguage;
            binding.webViewOne.loadUrl(url);
        } else if (className.equalsIgnoreCase("ORDERSTATUS")) {
            String currentLanguage = AppPrefs.getAppLanguage(ApplicationWebView.this);
            currentLanguage = BaseApplicationBM.currentLanguage
                    .equalsIgnoreCase("in") ? "id" : currentLanguage;
            // The order status page receives its language, token, account id and business id as
            // POST form data rather than in the url; the string begins with "&", for example
            // "&Lang=id&TokenID=...".
            String postData = "&Lang=" + currentLanguage + "&TokenID=" + AppPrefs.getAccessToken(ApplicationWebView.this) + "&AccountID=" + AppPrefs.getAccountId(ApplicationWebView.this) + "&BusinessID=" + AppPrefs.getBusinessId(ApplicationWebView.this);
            binding.webViewOne.postUrl(url, EncodingUtils.getBytes(postData, "base64"));
        } else {
            binding.webViewOne.loadUrl(url);
        }
        // On every finished page the progress dialog and the loading wheel are hidden; any
        // exception while hiding is ignored.
        binding.webViewOne.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    ProgressHelper.hideProgress();
                    binding.loadingWheel.setVisibility(View.GONE);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                binding.loadingWheel.setVisibility(View.VISIBLE);

                // store links open outside, social links are not followed; both reload the last page
                if (url.contains("play.google.com/store/apps")) {
                    // currentUrl is not updated for these links, so reloading it returns to the
                    // last page that started normally.
                    binding.webViewOne.loadUrl(currentUrl);
                    try {
                        // If no app can handle the link, the exception is printed and the reloaded
                        // page stays.
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW);
                        intent.setData(Uri
                                .parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.contains("facebook.com") || url.contains("twitter.com") || url.contains("plus.google.com") || url.contains("youtube.com") || url.contains("whatsapp:") || url.contains("instagram.com") || url.contains("linkedin.com") || url.contains("pinterest.com")) {
                    binding.webViewOne.loadUrl(currentUrl);
                } else {
                    // On a matching payment success or failure url, paymentView is detached from
                    // the web view before the load continues.
                    if ((url.contains("fmapp") || url.contains("storeapp") && url.contains("GoDaddy") && paymentView != null)
                            && (url.contains("PaymentSuccess") || url.contains("PaymentFailure"))) {
                        view.removeView(paymentView);
                    }
                    // Only urls allowed through become currentUrl, the page the two redirect
                    // branches above reload.
                    currentUrl = url;
                    super.onPageStarted(view, url, favicon);
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // The error text is shown as a toast and the wheel stops; the web view keeps
                // whatever it displays for the failure.
                super.onReceivedError(view, errorCode, description, failingUrl);
                Toast.makeText(ApplicationWebView.this, description, Toast.LENGTH_SHORT).show();
                binding.loadingWheel.setVisibility(View.GONE);
            }
        });

        binding.webViewTwo.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    ProgressHelper.hideProgress();
                    binding.loadingWheel.setVisibility(View.GONE);

                    // The save and share buttons appear only after the invoice finishes loading,
                    // unless the SHARE extra is "F", which keeps them hidden.
                    if (getIntent().hasExtra("SHARE") && getIntent().getStringExtra("SHARE").equalsIgnoreCase("F")) {
                        binding.firstLayout.setVisibility(View.GONE);
                        binding.secondLayout.setVisibility(View.GONE);

                    } else {
                        binding.firstLayout.setVisibility(View.VISIBLE);
                        binding.secondLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                AppUtils.logMessage("loading url " + url);
                binding.loadingWheel.setVisibility(View.VISIBLE);
                // Buttons are hidden at the start of every load; onPageFinished shows them again
                // when allowed.
                binding.firstLayout.setVisibility(View.GONE);
                binding.secondLayout.setVisibility(View.GONE);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Toast.makeText(ApplicationWebView.this, description, Toast.LENGTH_SHORT).show();
                binding.loadingWheel.setVisibility(View.GONE);
            }
        });


        // Remote debugging of web contents is enabled only for debuggable builds on KitKat or
        // newer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Both buttons call sendInvoiceRequest; saveType must be set first because both the
        // request parameters and the later reply handling read it.
        binding.secondLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveType = "Sa";
                AppUtils.hideKeyboard(ApplicationWebView.this);
                sendInvoiceRequest();
            }
        });

        binding.firstLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveType = "Se";
                AppUtils.hideKeyboard(ApplicationWebView.this);
                sendInvoiceRequest();
            }
        });
    }

    /**
     * Builds the base parameters with JsonParams, adds InvoiceID and SaveType, and dispatches
     * request code 5090 with this page as callback, so the reply arrives in onStringResponse. Any
     * exception while building is printed and no request is sent.
     */
    public final void sendInvoiceRequest() {
        try {
            JSONObject params = new JsonParams().buildParamsWithPair(true,
                    true, false, ApplicationWebView.this, "InvoiceID", invoiceNo);
            params.put("SaveType", saveType);
            ApiRequest request = new ApiRequest(ApplicationWebView.this,
                    5090, params, ApplicationWebView.this, true);
            request.dispatchRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Content height is computed from screen height: with iconScaleLarge by default and for "1",
     * with bannerScaleSmall for "0", and with iconScaleMedium for "2". Values are truncated to
     * int.
     */
    public final void applyLayoutSizes() {
        int layoutHeight = (int) AppUtils.percentOf(
                AppConstants.iconScaleLarge,
                AppUtils.getScreenHeight(ApplicationWebView.this));

        if (mainSize.equalsIgnoreCase("0")) {
            layoutHeight = (int) AppUtils.percentOf(
                    AppConstants.bannerScaleSmall,
                    AppUtils.getScreenHeight(ApplicationWebView.this));

        } else if (mainSize.equalsIgnoreCase("1")) {

        } else if (mainSize.equalsIgnoreCase("2")) {
            layoutHeight = (int) AppUtils.percentOf(
                    AppConstants.iconScaleMedium,
                    AppUtils.getScreenHeight(ApplicationWebView.this));
        }

        // The height left over is halved to give the top margin, which centres the content
        // vertically; example: screen height 2000 and content height 1600 give a margin of 200.
        int verticalMargin = (AppUtils.getScreenHeight(ApplicationWebView.this) - layoutHeight) / 2;


        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        contentParams.height = layoutHeight;
        contentParams.setMargins(BaseApplicationBM.sideMargin, verticalMargin, BaseApplicationBM.sideMargin, 0);
        binding.contentLayout
                .setLayoutParams(contentParams);

        // Home icon size and margins scale with screen width and height, so the toolbar keeps its
        // proportions across devices.
        int toolWidth = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(ApplicationWebView.this));
        int toolheight = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(ApplicationWebView.this));
        int toolMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(ApplicationWebView.this));

        RelativeLayout.LayoutParams toWidth = (RelativeLayout.LayoutParams) binding.toolbarInclude.navHome
                .getLayoutParams();
        // Both sides come from toolWidth, keeping the icon square; toolheight is used only for the
        // top and bottom margins, and the right margin is half the left.
        toWidth.height = toolWidth;
        toWidth.width = toolWidth;
        toWidth.setMargins(toolMargin, toolheight, toolMargin / 2, toolheight);
        binding.toolbarInclude.navHome.setLayoutParams(toWidth);

        // Tablets get a fixed 23sp toolbar title.
        if (AppUtils.isTabletLayout(ApplicationWebView.this)) {
            binding.toolbarInclude.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
        }

    }

    /**
     * Runs again when the user returns from the share sheet. If a share was started, the flag is
     * cleared, and an invoice preview with a non-blank url closes with RESULT_OK; other pages only
     * clear the flag.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            if (shareInProgress) {
                shareInProgress = false;
                if (className.equalsIgnoreCase("INVOICEPREVIEW") && url.trim().length() > 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStringResponse(int reqCode, String response, Boolean isFailure) throws Exception {
        ProgressHelper.hideProgress();
        if (!isFailure && response != null && response.length() > 0) {
            if (reqCode == 5090) {
                handleInvoiceResponse(response);
            }
        }
    }

    /**
     * A reply counts as success when its Error field reads "null", which is also what getString
     * yields for a JSON null; a missing Error field throws JSONException, which is only printed.
     * On success "Se" opens a plain-text share of ShareURL, and any other saveType returns
     * RESULT_OK and closes.
     */
    public final void handleInvoiceResponse(String response) {
        try {
            JSONObject invoiceRes = new JSONObject(response);
            if (invoiceRes.getString("Error").equalsIgnoreCase("null")) {
                //Success
                Toast.makeText(ApplicationWebView.this, getResources().getString(R.string.toast_msg_invoice_created), Toast.LENGTH_SHORT).show();

                if (saveType.equalsIgnoreCase("Se")) {
                    // Set before the share starts so onResume can close the page when the user
                    // comes back.
                    shareInProgress = true;
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, invoiceRes.optString("ShareURL"));
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                //Show Error
                DialogHelper.showMessageDialog(ApplicationWebView.this, invoiceRes.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
