/*
 * Shows a web page passed in through the "load_url" intent extra inside a WebView and lets the
 * user switch the page between mobile and desktop rendering by POSTing a view parameter to the URL
 * with its view query stripped. onCreate configures the WebView, installs the page and chrome
 * clients, reads the intent extras and wires the buttons. The toggle buttons, the refresh gesture
 * and onPageStarted share currentUrl, mobileSelected and reloading, so a toggle sets the flags and
 * the next page start reacts to them. File uploads run from BrowserChromeClient through
 * startActivityForResult to onActivityResult, which hands the picked files back to the page. The
 * done button notifies the screen that opened this one, chosen by fromWelcome, and then finishes.
 */
package co.valrinia.marketing.manageWebsite;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.onboarding.Categories;

import app.util.AppPrefs;
import app.util.AppUtils;
import app.databinding.RefreshBinding;
import app.util.permission.PermissionCallback;
import app.util.permission.PermissionHelper;

import java.util.ArrayList;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

import org.apache.http.util.EncodingUtils;

public class ThemeDisplayBrowser extends AppCompatActivity {

    public RefreshBinding binding;
    /**
     * Set to the running instance in onCreate and cleared in onDestroy, so it is non-null only
     * while an instance of this screen exists.
     */
    public static Activity currentActivity;
    /**
     * Single-Uri upload callback; onActivityResult delivers to it and clears it when the result
     * carries legacyFileRequestCode.
     */
    public ValueCallback<Uri> uploadMessage = null;
    /**
     * Pending multi-file callback from onShowFileChooser; at most one is held, and it is answered
     * and cleared in onActivityResult.
     */
    public ValueCallback<Uri[]> filePathCallbacks = null;
    /**
     * Request codes that let onActivityResult tell the legacy upload result apart from the
     * file-chooser result, so the two must stay distinct.
     */
    public Integer legacyFileRequestCode = 1;
    public Integer fileChooserRequestCode = 2;
    /**
     * Raw value of the "load_url" extra, kept with any view query it arrived with.
     */
    public String loadUrl = "";

    /**
     * URL of the latest page the WebView started loading; refresh and both toggle buttons act on
     * it, and it stays null until a load_url extra is given or a page starts.
     */
    public String currentUrl;

    public String mobileViewSuffix = "/?view=m";

    public String desktopViewSuffix = "/?view=d";

    /**
     * POST body sent to ask the site for mobile rendering; desktopViewParam below plays the same
     * role for desktop.
     */
    public String mobileViewParam = "view=m"; // for mobile

    public String desktopViewParam = "view=d"; // for desktop

    /**
     * False at start, matching the first request in onCreate, which posts the desktop parameter.
     */
    public boolean mobileSelected = false;

    /**
     * Receives the x and y screen position of the mobile button in onCreate.
     */
    public int[] screenLocation;

    /**
     * Set by a toggle button and consumed by the next onPageStarted, which re-posts the page with
     * the chosen view and then resets it.
     */
    public boolean reloading = false;

    /**
     * True only when the "from" extra equals "W", ignoring case; it decides which screen the done
     * button notifies.
     */
    public boolean fromWelcome = false;

    /**
     * The showcase built in showCoachMarks and the queue that shows it; the custom view listeners
     * in setupCoachMarkViews use the queue, so both must be set before the user can tap them.
     */
    public FancyShowCaseView coachMarks = null;
    public FancyShowCaseQueue coachMarksHelper = null;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context before any resources are resolved, so strings and layouts for
        // this screen come from the wrapped context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Runs the same handler as a tap, so it does nothing when mobile view is already selected.
     */
    public void clickMobileButton() {
        binding.mobileButton.performClick();
    }

    /**
     * Called by the showcase with its inflated custom layout; sizes the icon to 18.51% of the
     * screen width, so a 1080 px wide screen gives about 199 px on each side.
     */
    private void setupCoachMarkViews(View view) {
        ImageView imageView=view.findViewById(R.id.iv_custom_view);
        imageView.setImageResource(R.drawable.ic_coach_marks_tasks);
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) imageView.getLayoutParams();
        me.toptas.fancyshowcase.internal.FocusCalculator focusCalculator=coachMarks.getFocusCalculator();
        params.height = (int) (AppUtils.percentOf(18.51f, AppUtils.getScreenWidth(this)));
        params.width = (int) (AppUtils.percentOf(18.51f, AppUtils.getScreenWidth(this)));
        imageView.setLayoutParams(params);

        LinearLayout linearLayout=view.findViewById(R.id.rl_content);
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        // Puts the content block just below the focused view: with a focus centre at y 400 and a
        // focus height of 120, the top margin becomes 400 + 60 = 460.
        layoutParams.topMargin=focusCalculator.circleCenterY()+focusCalculator.focusHeight()/2;
        linearLayout.setLayoutParams(layoutParams);

        TextView textView=view.findViewById(R.id.tv_custom_view);
        textView.setText(getString(R.string.click_here_to_see_deskto));
        LinearLayout.LayoutParams paramsText= (LinearLayout.LayoutParams) textView.getLayoutParams();
        // The text sits 16% of the screen width below the icon, about 172 px on a 1080 px screen.
        paramsText.topMargin = (int) (AppUtils.percentOf(16, AppUtils.getScreenWidth(this)));
        textView.setLayoutParams(paramsText);
        TextView tvCustomView = view.findViewById(R.id.tv_coachmarks_title);

        // The first action button cancels the whole queue, while tapping the top layout or the
        // next button only hides the showcase now on screen.
        view.findViewById(R.id.btn_action_1).setOnClickListener(v -> {
            coachMarksHelper.cancel(true);
        });
        view.findViewById(R.id.rl_top_layout).setOnClickListener(v -> {
            if(coachMarksHelper.getCurrent()!=null){
                coachMarksHelper.getCurrent().hide();
            }
        });
        view.findViewById(R.id.btn_action_next).setOnClickListener(v -> {
            if(coachMarksHelper.getCurrent()!=null){
                coachMarksHelper.getCurrent().hide();
            }
        });
    }

    /**
     * Requires coachMarks to have been built first; showCoachMarks calls this right after building
     * it.
     */
    public final void initCoachMarks() {
        coachMarksHelper = new FancyShowCaseQueue().add(coachMarks);
        coachMarksHelper.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and keeps the binding, through which every later view reference in
        // this class goes.
        binding = DataBindingUtil.setContentView(this, R.layout.theme_browser_display);
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // File URLs may not read other files or content from other origins, even though file and
        // content access are allowed above.
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setScrollbarFadingEnabled(false);
        // A WebView keeps only the last client set, so this client is replaced by the one
        // installed further down in this method.
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                binding.progressWheel.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                binding.progressWheel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                binding.progressWheel.setVisibility(View.GONE);
                Toast.makeText(ThemeDisplayBrowser.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the link, so only URLs containing
                // "ConnectPlugIn" open inside it while this client is active.
                return !(url.contains("ConnectPlugIn"));
            }
        });
        binding.webView.setWebChromeClient(new BrowserChromeClient());
        currentActivity = ThemeDisplayBrowser.this;
        screenLocation = new int[2];
        // Pull to refresh reloads currentUrl as a plain GET and stops the refresh spinner at once,
        // leaving the progress wheel to show the load.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.webView.loadUrl(currentUrl);
                binding.refreshLayout.setRefreshing(false);
            }
        });
        // Writes the mobile button's on-screen position into screenLocation.
        binding.mobileButton.getLocationOnScreen(screenLocation);

        // "W" in any case sets fromWelcome, and any other non-blank value clears it; a missing,
        // blank or "null" extra leaves the default false.
        if (getIntent().hasExtra("from") &&
                getIntent().getStringExtra("from").trim().length() > 0 && !getIntent().getStringExtra("from").equalsIgnoreCase("null")) {
            if (getIntent().getStringExtra("from").equalsIgnoreCase("W")) {
                fromWelcome = true;
            } else {
                fromWelcome = false;
            }
        }

        // The preference is set before the showcase is shown, so the coach marks appear only on
        // the first launch, even if the screen is closed midway through the tour.
        if (!AppPrefs.getManagersFirst(ThemeDisplayBrowser.this)) {
            AppPrefs.setManagersFirst(ThemeDisplayBrowser.this, true);

            showCoachMarks();
        }
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.mobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when mobile is already active; otherwise dims iconFive,
                // highlights iconOne and sets reloading so that the next page start posts the
                // mobile view again.
                if (mobileSelected) return;

                reloading = true;

                mobileSelected = true;
                binding.iconFive.setAlpha(0.5f);
                binding.iconOne.setAlpha(1f);
                currentUrl = removeViewQuery(currentUrl);
                // postUrl sends the body as a POST to the URL: a currentUrl of "shop?view=d"
                // becomes "shop", and it is posted with the body view=m.
                binding.webView.postUrl(currentUrl, EncodingUtils.getBytes(mobileViewParam, "base64"));
                Toast.makeText(ThemeDisplayBrowser.this, R.string.mobile_toas_msg, Toast.LENGTH_SHORT).show();
            }
        });

        binding.desktopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the mobile handler: it acts only when mobile is active, switches the
                // highlighted icon and posts the desktop parameter.
                if (!mobileSelected) return;
                reloading = true;

                mobileSelected = false;
                binding.iconFive.setAlpha(1f);
                binding.iconOne.setAlpha(0.5f);

                currentUrl = removeViewQuery(currentUrl);
                binding.webView.postUrl(currentUrl, EncodingUtils.getBytes(desktopViewParam, "base64"));
                Toast.makeText(ThemeDisplayBrowser.this, R.string.desktop_toas_msg, Toast.LENGTH_SHORT).show();
            }
        });

        // Makes iconTwo a square 16% of the screen width, about 172 px on a 1080 px screen; this
        // is the view the coach mark focuses on.
        int bHeight = (int) (AppUtils.percentOf(16, AppUtils.getScreenWidth(this)));
        RelativeLayout.LayoutParams proximityParams = (RelativeLayout.LayoutParams) binding.iconTwo.getLayoutParams();
        proximityParams.width = bHeight;
        proximityParams.height = bHeight;
        binding.iconTwo.setLayoutParams(proximityParams);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setScrollbarFadingEnabled(false);
        // The client that stays active, because it is set last; it keeps currentUrl in step with
        // navigation and performs the re-post after a toggle.
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                try {
                    binding.progressWheel.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                binding.progressWheel.setVisibility(View.VISIBLE);
                String processedUrl = url;

                if (!mobileSelected) {
                    if (processedUrl.contains("?view=")) {
                    }
                } else {
                    if (processedUrl.contains("?view=")) {
                    }
                }

                // Each started URL, redirects included, becomes currentUrl, so refresh and the
                // toggles act on the page shown most recently.
                currentUrl = url;

                super.onPageStarted(view, url, favicon);

                // After switching between mobile and desktop view, reload the page with the chosen view parameter
                if (reloading) {
                    // Posted loads start after this callback returns, by which point reloading has
                    // already been reset below, so their own onPageStarted calls skip this block
                    // instead of looping.
                    binding.webView.clearCache(true);
                    if (mobileSelected) {
                        binding.webView.postUrl(removeViewQuery(url), EncodingUtils.getBytes(mobileViewParam, "base64"));
                        binding.webView.postUrl(removeViewQuery(url), EncodingUtils.getBytes(mobileViewParam, "base64"));
                    } else {
                        binding.webView.postUrl(removeViewQuery(url), EncodingUtils.getBytes(desktopViewParam, "base64"));
                        binding.webView.postUrl(removeViewQuery(url), EncodingUtils.getBytes(desktopViewParam, "base64"));
                    }
                }

                // Reset on every page start, so a toggle causes re-posting at most once.
                reloading = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Toast.makeText(ThemeDisplayBrowser.this, description, Toast.LENGTH_SHORT).show();
            }
        });

        // The first request strips any view query and posts the desktop parameter, matching
        // mobileSelected being false, while currentUrl keeps the URL as it was passed in.
        if (getIntent().hasExtra("load_url") && getIntent().getStringExtra("load_url") != null &&
                !getIntent().getStringExtra("load_url").equalsIgnoreCase("null")) {
            loadUrl = getIntent().getStringExtra("load_url");

            currentUrl = loadUrl;

            binding.webView.postUrl(removeViewQuery(loadUrl), EncodingUtils.getBytes(desktopViewParam, "base64"));
        }

        // Calls back into the live instance of the screen that opened this one, skipping the call
        // if that instance is null, and then always finishes this screen.
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromWelcome) {
                    if (ChangeTheme.currentActivity != null) {
                        ((ChangeTheme) ChangeTheme.currentActivity).selectCurrentTheme();
                    }
                } else {
                    if (Categories.currentActivity != null) {
                        ((Categories) Categories.currentActivity).triggerNextOnStep5();
                    }
                }
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the destroyed activity is no longer reachable through it.
        currentActivity = null;
    }

    /**
     * Inner class, so it reads and writes this activity's upload callback fields and starts the
     * chooser through the activity.
     */
    public class BrowserChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirms every JavaScript alert without showing it, so page scripts continue as if
            // the user had pressed OK.
            result.confirm();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // On API 23 through 28, missing storage permission triggers a permission request and
            // returns false, so the WebView gets no files for this attempt; the granted callback
            // does nothing, so the page has to ask again.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(ThemeDisplayBrowser.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                String[] permissionsRequired = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                String rationale = "Please provide Storage permission to continue";
                PermissionHelper.PermissionRequest permissionRequest = new PermissionHelper.PermissionRequest()
                        .setMessage(rationale)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setCancelable(false);
                PermissionCallback callback = new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied(Context context, ArrayList<String> permissionDenied) {
                        super.onPermissionDenied(context, permissionDenied);
                    }
                };
                PermissionHelper.requestPermission(ThemeDisplayBrowser.this, permissionsRequired, rationale, permissionRequest, callback);

                return false;
            }
            // A callback still pending from an earlier chooser is answered with null before being
            // replaced, so each request the WebView made gets exactly one answer.
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
            filePathCallbacks = filePathCallback;

            Intent intent = null;
            // Builds the chooser intent from the page's parameters, then allows any type with an
            // extra that narrows the choice to images and PDF files.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent = fileChooserParams.createIntent();
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
            }
            try {
                // The result comes back to onActivityResult under fileChooserRequestCode.
                startActivityForResult(intent, fileChooserRequestCode);
            } catch (ActivityNotFoundException e) {
                // If no app can handle the intent, the stored callback is dropped and false tells
                // the WebView that no chooser is showing.
                filePathCallbacks = null;
                Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseResult turns the result code and intent into the array of picked URIs, or null when
        // the user cancelled; the callback is cleared afterwards so the next chooser starts fresh.
        if (requestCode == fileChooserRequestCode) {
            AppUtils.logMessage("got into 1");
            if (filePathCallbacks == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filePathCallbacks.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            }
            filePathCallbacks = null;
        } else if (requestCode == legacyFileRequestCode) {
            AppUtils.logMessage("got into 2");
            if (uploadMessage == null) {
                return;
            }

            // A URI is passed on only for RESULT_OK with an intent; otherwise null is sent, which
            // still ends the page's pending request.
            Uri result = null;
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    /**
     * Removes "?view=d", then "?view=m", then any remaining "?view=", so "shop?view=m" becomes
     * "shop"; a view parameter joined with "&" is left untouched.
     */
    public final String removeViewQuery(String url) {
        if (url.contains("?view=d")) {
            url = url.replace("?view=d", "");
        }
        if (url.contains("?view=m")) {
            url = url.replace("?view=m", "");
        }
        if (url.contains("?view=")) {
            url = url.replace("?view=", "");
        }
        return url;
    }

    /**
     * Static accessors that read or write one field of the given instance; each setter returns the
     * value it was given.
     */
    public static String getCurrentUrl(ThemeDisplayBrowser themeDisplayBrowser) {
        return themeDisplayBrowser.currentUrl;
    }

    public static String setCurrentUrl(ThemeDisplayBrowser themeDisplayBrowser, String url) {
        themeDisplayBrowser.currentUrl = url;
        return url;
    }

    public static boolean isMobileSelected(ThemeDisplayBrowser themeDisplayBrowser) {
        return themeDisplayBrowser.mobileSelected;
    }

    public static boolean setMobileSelected(ThemeDisplayBrowser themeDisplayBrowser, boolean selected) {
        themeDisplayBrowser.mobileSelected = selected;
        return selected;
    }

    public static boolean isReloading(ThemeDisplayBrowser themeDisplayBrowser) {
        return themeDisplayBrowser.reloading;
    }

    public static boolean setReloading(ThemeDisplayBrowser themeDisplayBrowser, boolean reloading) {
        themeDisplayBrowser.reloading = reloading;
        return reloading;
    }

    public static ValueCallback<Uri[]> getFilePathCallbacks(ThemeDisplayBrowser themeDisplayBrowser) {
        return themeDisplayBrowser.filePathCallbacks;
    }

    public static ValueCallback<Uri[]> setFilePathCallbacks(ThemeDisplayBrowser themeDisplayBrowser, ValueCallback<Uri[]> valueCallback) {
        themeDisplayBrowser.filePathCallbacks = valueCallback;
        return valueCallback;
    }

    public static Integer getFileChooserRequestCode(ThemeDisplayBrowser themeDisplayBrowser) {
        return themeDisplayBrowser.fileChooserRequestCode;
    }

    public static RefreshBinding getBinding(ThemeDisplayBrowser themeDisplayBrowser) {
        return themeDisplayBrowser.binding;
    }

    /**
     * Applies removeViewQuery of the given instance to the URL.
     */
    public static String resolveUrl(ThemeDisplayBrowser themeDisplayBrowser, String url) {
        return themeDisplayBrowser.removeViewQuery(url);
    }

    public static String getMobileViewParam(ThemeDisplayBrowser themeDisplayBrowser) {
        return themeDisplayBrowser.mobileViewParam;
    }

    public static String getDesktopViewParam(ThemeDisplayBrowser themeDisplayBrowser) {
        return themeDisplayBrowser.desktopViewParam;
    }

    public static boolean isFromWelcome(ThemeDisplayBrowser themeDisplayBrowser) {
        return themeDisplayBrowser.fromWelcome;
    }


    /**
     * Builds a showcase that focuses iconTwo in a rounded rectangle at 0.7 size, fills its custom
     * layout through setupCoachMarkViews and does not close on outside touch, so only the custom
     * buttons dismiss it; initCoachMarks then queues and shows it.
     */
    public final void showCoachMarks() {


        coachMarks = new FancyShowCaseView.Builder(this)
                .focusOn(binding.iconTwo)
                .fitSystemWindows(true)
                .enableAutoTextPosition()
                .enableTouchOnFocusedView(true)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .focusRectSizeFactor(0.7)
                .customView(R.layout.coach_marks_website_home, this::setupCoachMarkViews)
                .closeOnTouch(false)
                .build();


        initCoachMarks();

    }

}
