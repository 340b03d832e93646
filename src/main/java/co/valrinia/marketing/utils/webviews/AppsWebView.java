/*
 * Shows a web page inside an activity and lets the page, the keyboard and the back button control
 * it. onCreate binds the layout and calls setupViews, which sizes views as screen percentages,
 * reads the intent extras, POSTs account, app, language and token parameters to the given URL, and
 * installs a page client, a chrome client and a JavaScript bridge named "Android". The chrome
 * client opens popup windows as child web views and runs file picking, which leaves a pending
 * callback in filePathCallbacks for onActivityResult to answer. Keyboard height changes reach
 * onKeyboardHeightChanged only between onResume and onPause.
 */
package co.valrinia.marketing.utils.webviews;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.OptionalScreenForCenterReplacing;

import app.databinding.WebContentBinding;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.permission.PermissionCallback;
import app.util.permission.PermissionHelper;
import app.network2.JsonParams;

import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

public class AppsWebView extends AppCompatActivity implements KeyboardListener {
    public WebContentBinding binding;
    public BaseApplicationBM application;
    /**
     * Set in setupViews to "T" when the IS_CONNECT extra equals "T" in any letter case, and to "F"
     * otherwise, including when the extra is absent.
     */
    public String isConnect = "F";
    public String className = "";
    public String url = "";
    public String appId = "";
    public JsonParams extraHelper = null;
    public boolean firstLoad = true, loadFailed = false, hasTitleBar = false, isPaused = false;
    public boolean isVisible = true, isLoading = false;
    public int mode = 1, titleBarHeight = 0, padding = 0, spacing = 0;
    public String title = null;

    /**
     * Single-URI callback answered by onActivityResult for singleFileRequestCode; the array form
     * below is the one onShowFileChooser fills for multiFileRequestCode.
     */
    public ValueCallback<Uri> filePathCallback = null;
    public ValueCallback<Uri[]> filePathCallbacks = null;
    public Integer singleFileRequestCode = 1;
    public Integer multiFileRequestCode = 2;
    /**
     * Set in setupViews and cleared in onDestroy only while it still points to that activity, so
     * destroying an older screen keeps a newer one's reference.
     */
    public static AppsWebView instance;
    public Animation zoomInAnimation, zoomOutAnimation;
    public KeyboardHeightPopup presenter;

    /**
     * Child web view from the latest onCreateWindow; each new popup replaces and destroys the
     * previous one, and onPageStarted checks it for null.
     */
    public WebView popupWebView = null;

    public final void adjustLayoutSizes() {
        int containerScale = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.container.getLayoutParams();
        layoutParams.height = containerScale;
        // The container height comes from AppConstants.bannerScaleSmall against screen height, and
        // its top margin is derived from that same height.
        layoutParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(containerScale), BaseApplicationBM.sideMargin, 0);
        binding.container.setLayoutParams(layoutParams);

        int iconSize = (int) AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(this));
        int bottomMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int sideMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topBarInclude.navHome.getLayoutParams();
        params.height = iconSize;
        params.width = iconSize;
        // The right margin is half the left one, so a sideMargin of 60 gives 60 on the left and 30
        // on the right, with bottomMargin used above and below.
        params.setMargins(sideMargin, bottomMargin, (sideMargin / 2), bottomMargin);
        binding.topBarInclude.navHome.setLayoutParams(params);
        if (AppUtils.isTabletLayout(this))
            binding.topBarInclude.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
    }

    /**
     * Needs binding to be set first, because every step dereferences it; instance is assigned
     * first because the AppPrefs calls further down are passed instance.
     */
    public final void setupViews() {
        instance = this;
        adjustLayoutSizes();
        zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        zoomInAnimation.setDuration(150);
        zoomOutAnimation.setDuration(150);
        application = (BaseApplicationBM) getApplication();
        titleBarHeight = (int) AppUtils.percentOf(28.12f, AppUtils.getScreenWidth(this));
        padding = (int) AppUtils.percentOf(6, AppUtils.getScreenWidth(this));
        spacing = (int) AppUtils.percentOf(1.86f, AppUtils.getScreenWidth(this));
        // On tablet layouts the padding computed just above is replaced with the smaller tablet
        // value.
        if (AppUtils.isTabletLayout(this))
            padding = (int) AppUtils.percentOf(4.67f, AppUtils.getScreenWidth(this));

        binding.topBarInclude.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home tab acts as back, so it also runs the flag, keyboard and status bar
                // steps in onBackPressed.
                onBackPressed();
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);

        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);

        // Lets a page's window.open requests reach onCreateWindow in PopupChromeClient instead of
        // loading in place.
        binding.webView.getSettings().setSupportMultipleWindows(true);
        binding.webView.getSettings().setSaveFormData(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Content debugging is switched on only for builds flagged debuggable; the version
            // check guards an API 19 method.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        Intent i = this.getIntent();
        // The null check comes first so a missing extra yields "F" and does not throw on
        // equalsIgnoreCase.
        if (i.getStringExtra("IS_CONNECT") != null && i.getStringExtra("IS_CONNECT").equalsIgnoreCase("T")) {
            isConnect = "T";
        } else {
            isConnect = "F";
        }
        className = i.getStringExtra("CLASSNAME");
        binding.topBarInclude.labelProfile.setText(className);

        String languageCode = AppPrefs.getAppLanguage(this);
        // The legacy Indonesian code "in" is sent as "id", so that language produces Lang=id in
        // the parameters.
        if (languageCode.equalsIgnoreCase("in")) {
            languageCode = "id";
        }

        this.url = i.getStringExtra("URL");
        this.appId = i.getStringExtra("AppID");

        // With business B, account A and app X in Indonesian this gives
        // BusinessID=B&AccountID=A&AppID=X&Lang=id; the posted body also has &TokenID= and the
        // token added.
        String webViewParams = "BusinessID=" + AppPrefs.getBusinessId(instance) + "&AccountID=" + AppPrefs.getAccountId(instance) +
                "&AppID=" + appId + "&Lang=" + languageCode;
        String webViewData = webViewParams + "&TokenID=" + AppPrefs.getAccessToken(instance);
        // The access token is left out of the log
        AppUtils.logMessage("webview data " + webViewParams);
        AppUtils.logMessage("webview url " + this.url);

        // postUrl sends the bytes as a POST body to url, which comes from the URL extra.
        binding.webView.postUrl(url, EncodingUtils.getBytes(webViewData, "base64"));

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any exception while hiding the progress or the spinner is caught and ignored, so
                // a late page finish does not crash the activity.
                try {
                    ProgressHelper.hideProgress();
                    binding.loadingWheel.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AppUtils.logMessage("got inottcf present url 1 " + url);
                // Matches a URL containing "fmapp", or one containing both of the other two
                // markers while a popup exists; if it also has one of the three result markers,
                // all child views are removed, which takes off any popup added in onCreateWindow.
                if (url.contains("fmapp") || (url.contains("boomer") && url.contains("GoDaddy") && popupWebView != null)) {
                    if (url.contains("PaymentSuccess") || url.contains("PaymentFailure") || url.contains("MapDomain")) {
                        view.removeAllViews();
                    }
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, final String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Each load error shows its description as a short toast and the page stays where
                // it is.
                Toast.makeText(AppsWebView.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        // Page scripts reach the bridge as window.Android and can call only its
        // @JavascriptInterface methods.
        binding.webView.addJavascriptInterface(new JsBridge(this), "Android");

        PopupChromeClient popupChromeClient = new PopupChromeClient();
        binding.webView.setWebChromeClient(popupChromeClient);

    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // The keyboard height becomes the web view's bottom margin so content stays above the
        // keyboard; a height of 0 removes it. The cast requires a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.webView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, height);
        binding.webView.setLayoutParams(layoutParams);
    }

    public class PopupChromeClient extends WebChromeClient {
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }

        @Override
        public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The old popup is kept aside so it can be detached and destroyed after its
            // replacement is configured.
            WebView tempPopup = popupWebView;
            popupWebView = new WebView(AppsWebView.this);
            popupWebView.getSettings().setJavaScriptEnabled(true);
            popupWebView.getSettings().setDomStorageEnabled(true);

            popupWebView.getSettings().setSupportZoom(true);
            popupWebView.getSettings().setBuiltInZoomControls(true);
            popupWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            popupWebView.getSettings().setSupportMultipleWindows(true);

            try {
                if (tempPopup != null) {
                    view.removeView(tempPopup);
                    tempPopup.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The popup is added as a child of the opener and handed back through
            // WebViewTransport; sendToTarget lets the engine load the new window into it, and
            // returning true reports that a window was created.
            view.addView(popupWebView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(popupWebView);
            resultMsg.sendToTarget();
            popupWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    AppUtils.logMessage("got inottcf present url " + url);
                    if (url.contains("fmapp") || url.contains("boomer") || url.contains("GoDaddy")) {
                        if (url.contains("PaymentSuccess") && url.contains("PaymentSuccess") || url.contains("PaymentFailure") || url.contains("MapDomain")) {
                            onCloseWindow(popupWebView);
                            return true;
                        }
                    }
                    view.loadUrl(url);
                    return true;
                }
            });
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Each alert is confirmed at once with no dialog, so the page's script carries on.
            result.confirm();
            return true;
        }

        @Override
        public boolean onShowFileChooser(final WebView mWebView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
            // On API 23 to 28 without storage write permission, permission is asked first and true
            // is returned, so the callback is answered later: on grant the method runs again and a
            // false result sends null; on denial null is sent right away.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (ContextCompat.checkSelfPermission(AppsWebView.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)){
                final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionHelper.PermissionRequest request = new PermissionHelper
                        .PermissionRequest()
                        .setMessage("Please provide Storage permission to continue")
                        .setTitle(getResources().getString(R.string.app_name))
                        .setCancelable(false);

                PermissionHelper.requestPermission(AppsWebView.this, permissions, "Please provide Storage permission to continue", request, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (!onShowFileChooser(mWebView, filePathCallback, fileChooserParams)) {
                            filePathCallback.onReceiveValue(null);
                        }
                    }

                    @Override
                    public void onPermissionDenied(Context context, ArrayList<String> deniedPermissions) {
                        filePathCallback.onReceiveValue(null);
                    }
                });

                return true;
            }
            // Double check that we don't have any existing callbacks
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
            // Stored for onActivityResult, which passes it the chosen URIs and then clears it.
            filePathCallbacks = filePathCallback;
            Intent intent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                 // The type is widened to any file, while EXTRA_MIME_TYPES limits the picker to
                 // images and PDFs.
                 intent = fileChooserParams.createIntent();
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});

            }
            try {
                // If no app can pick files, the pending callback is dropped and false is returned,
                // which the permission path turns into a null answer.
                startActivityForResult(intent, multiFileRequestCode);
            } catch (ActivityNotFoundException e) {
                filePathCallbacks = null;
                Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;

        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before super so the activity runs on the wrapped context
        // from the start.
        Context context = BaseApplicationBM.wrapContext(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        // The Integer request codes are unboxed for comparison. For code 2, parseResult gives null
        // when the user cancels, and the callback is cleared so the next chooser starts fresh.
        if (requestCode == multiFileRequestCode) {
            if (filePathCallbacks == null) return;

            if (Build.VERSION.SDK_INT >= 21) {
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                filePathCallbacks.onReceiveValue(results);
            }
            filePathCallbacks = null;
        } else if (requestCode == singleFileRequestCode) {
            if (filePathCallback == null) return;

            // For code 1 a URI is passed only when the result is RESULT_OK and an intent came
            // back; otherwise null is sent.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The static flag is set and the screen's background and status bar are restored before
        // the activity closes.
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(this);
        binding.details.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        // The layout is bound before the keyboard popup and setupViews, which both depend on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apps_webview);
        presenter = new KeyboardHeightPopup(this);
        AppUtils.logMessage("got into appswebviewvdvs");
        setupViews();

        // The popup is shown from a posted task so it runs after the view is attached and a window
        // exists for it.
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                presenter.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard popup is closed, and the static reference is dropped only if it still
        // points here.
        presenter.close();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener on pause keeps keyboard callbacks from resizing the page while the
        // screen is not in front.
        presenter.setListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setListener(this);
    }

    public class JsBridge {
        public Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void back_navigation() {
            // Ends the activity directly, without onBackPressed, so AppDetailsPage.reloadOnResume
            // is not set on this path.
            finish();
        }

        @JavascriptInterface
        public void pricing_navigation() {
            // The static flag is set and the next screen is started with type "subscriptions" and
            // the constant as text under "titile"; finish then removes this page from the back
            // stack.
            AppDetailsPage.reloadOnResume = true;
            Intent i = new Intent(AppsWebView.this, OptionalScreenForCenterReplacing.class);
            i.putExtra("type", "subscriptions");
            i.putExtra("titile", AppConstants.SUBSCRIPTIONS_KEY + "");
            startActivity(i);
            finish();
        }

        @JavascriptInterface
        public void sucessNavigation() {
            // RESULT_OK is set before finishing so a caller that started this screen for a result
            // can tell the page reported success.
            setResult(RESULT_OK);
            finish();
        }

    }
}
