/*
 * Shows a help page in a WebView inside a sliding panel, as a popup activity. onCreate picks the
 * theme and window flags, binds the layout, then calls setupWebView, which reads the intent
 * extras, builds the help URL, sizes the panel through applyLayoutSizes and starts the load. The
 * mainsize extra must be read before applyLayoutSizes runs, because it decides the panel height
 * and the backdrop. Every close path (the home tab, panel3, the dimmed panel1 and the back key)
 * goes through onBackPressed, which collapses the panel and finishes the activity half a second
 * later.
 */
package co.valrinia.marketing.helpHead;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.databinding.PlayerPanelBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;

public class HelpHeadWebview extends AppCompatActivity {

    /**
     * Size code read from the mainsize extra: "0" large, "1" medium, "2" small. The default "0"
     * gives the large, dimmed layout when the extra is absent.
     */
    public String mainSize = "0";
    public String defaultFlag = "F";
    public String subtitle = "";
    public String helpUrl = "";
    public String mainTitle = "";
    public String className = "";
    public String helpKey = "";
    public String helpId = "";

    public JsonParams requestHelper = null;
    public boolean firstLoad = true;
    public boolean pageLoaded = false;
    public boolean errorShown = false;
    public boolean closing = false;
    public boolean backEnabled = true;
    public boolean fullScreen = false;
    public int pageNumber = 1;
    public int loadCount = 0;
    public int errorCount = 0;
    public int scrollPosition = 0;
    public PlayerPanelBinding binding;
    public String pendingText = null;
    public WebView webView = null;

    @Override
    public void attachBaseContext(Context base) {
        // The base context is replaced by the one BaseApplicationBM.wrapContext returns before the
        // activity uses it, so later getResources calls resolve through that wrapper.
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }



    /**
     * Sets the panel height from mainSize and the screen height, then sizes the top-bar icons from
     * screen width and height. It reads binding, so it must run after setContentView.
     */
    public final void applyLayoutSizes() {
        // Starts from the medium card height so that any mainSize other than "0", "1" or "2" keeps
        // a medium panel. For example "3" matches no branch, and i2 stays at this value.
        float percentOf = (float) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(HelpHeadWebview.this));
        int i2 = (int) percentOf;

        if (mainSize.equalsIgnoreCase("0")) {
            percentOf = (float) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(HelpHeadWebview.this));
            // Before Lollipop each size uses the matching thumbnail scale instead of the card
            // scale.
            if (!AppUtils.checkLollipopOrLater()) {
                percentOf = (float) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(HelpHeadWebview.this));
            }
            i2 = (int) percentOf;
        }  else if (mainSize.equalsIgnoreCase("1")) {
            percentOf = (float) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(HelpHeadWebview.this));
            if (!AppUtils.checkLollipopOrLater()) {
                percentOf = (float) AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(HelpHeadWebview.this));
            }
            i2 = (int) percentOf;
        } else if (mainSize.equalsIgnoreCase("2")) {
            percentOf = (float) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(HelpHeadWebview.this));
            if (!AppUtils.checkLollipopOrLater()) {
                percentOf = (float) AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(HelpHeadWebview.this));
            }
            i2 = (int) percentOf;
        }

        LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) binding.panel2.getLayoutParams();
        childParams.height = i2;
        // Only the large size dims the backdrop (black at 60% alpha) and insets the panel by the
        // app-wide side margin. Medium and small sizes leave panel1 transparent and the panel edge
        // to edge.
        if (mainSize.equalsIgnoreCase("0")) {

            binding.panel1.setBackgroundColor(getResources().getColor(R.color.black));
            binding.panel1.setAlpha(0.60f);
            int i3 = BaseApplicationBM.sideMargin;
            childParams.setMargins(i3, 0, i3, 0);

        } else {
            binding.panel1.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.panel1.setAlpha(1.0f);
            childParams.setMargins(0, 0, 0, 0);

        }
        binding.panel2.setLayoutParams(childParams);
        // Keeps the sliding panel's height in step with panel2. onBackPressed later sets it to 0
        // to collapse the panel.
        binding.slidingPanel.setPanelHeight(i2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.percentOf(3.5f, AppUtils.getScreenHeight(HelpHeadWebview.this));
        }

        binding.panel4.setPadding(0, 0, 0, 0);
        binding.divider.setVisibility(View.GONE);

        // The home icon and the logo share one square size taken from screen width. Their margins
        // come from width (full on the left, half on the right) and from height (top and bottom).
        int checkfavIconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(HelpHeadWebview.this));
        int height1 = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(HelpHeadWebview.this));
        int width1 = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(HelpHeadWebview.this));


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
        params.height = checkfavIconSize;
        params.width = checkfavIconSize;
        params.setMargins(width1, height1, width1 / 2, height1);
        binding.includedBinding.navHome.setLayoutParams(params);


        RelativeLayout.LayoutParams logoParms = (RelativeLayout.LayoutParams) binding.logoImage.getLayoutParams();
        logoParms.height = checkfavIconSize;
        logoParms.width = checkfavIconSize;
        logoParms.setMargins(width1, height1, width1 / 2, height1);
        binding.logoImage.setLayoutParams(logoParms);


        // Tablet layouts get a fixed 23sp title instead of the layout's default size.
        if (AppUtils.isTabletLayout(HelpHeadWebview.this)) {
            binding.includedBinding.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);

        }

    }

    /**
     * Configures the WebView, hooks every close control to onBackPressed, reads the extras and
     * starts the page load. onCreate calls it once, after binding is set.
     */
    public final void setupWebView() {

        // JavaScript and DOM storage are enabled for the help pages. File URLs are kept from
        // reading other files or other origins.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View mView) {
                onBackPressed();
            }
        });

        binding.panel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        binding.panel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        Intent intent = getIntent();
        // CLASSNAME must be supplied, since className is dereferenced below without a null check.
        className = intent.getStringExtra("CLASSNAME");
        if (intent.hasExtra("helpkey")) {
            // The helpkey extra is kept only if it is non-null, not the literal text "null" and
            // not blank; otherwise helpKey stays empty. Example: " abc " is stored as "abc", while
            // "NULL" is ignored. helpid follows the same rule.
            if (intent.getStringExtra("helpkey") != null && !intent.getStringExtra("helpkey").equalsIgnoreCase("null") && intent.getStringExtra("helpkey").trim().length() > 0) {
                helpKey = intent.getStringExtra("helpkey").trim();
            }
        }
        if (intent.hasExtra("helpid")) {
            if (intent.getStringExtra("helpid") != null && !intent.getStringExtra("helpid").equalsIgnoreCase("null") && intent.getStringExtra("helpid").trim().length() > 0) {
                helpId = intent.getStringExtra("helpid").trim();
            }
        }

        // A help URL is built only for HELPTIPS. For any other class name helpUrl stays empty, and
        // that empty string is what gets loaded.
        if (className.equalsIgnoreCase("HELPTIPS")) {
            String lang = BaseApplicationBM.currentLanguage;
            // Java can report Indonesian under the legacy code "in"; it is rewritten to "id"
            // before being sent as the lang parameter.
            if (lang.equalsIgnoreCase("in")) {
                lang = "id";
            }
            helpUrl = ApiRequest.pageKeyName + helpKey + "&lang=" + lang;
        }

        // Read before applyLayoutSizes, which chooses the panel size from mainSize.
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }


        applyLayoutSizes();

        AppUtils.logMessage("Help_url hoinnf is : " + helpUrl);
        binding.webView.loadUrl(helpUrl);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress UI is hidden once the page finishes. Any exception from hiding it
                // is swallowed, so the callback never throws.
                try {
                    ProgressHelper.hideProgress();
                    binding.progressWheel.setVisibility(View.GONE);
                } catch (Exception e) {

                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The spinner appears for each page start, including redirects and links followed
                // inside the view.
                binding.progressWheel.setVisibility(View.VISIBLE);

                //If any page is having - payment success and payment failure strings within it's URL and webView is not empty , then remove the webview.
                if (url.contains("fmapp") || (url.contains("boomer") && url.contains("GoDaddy") && webView != null)) {
                    if (url.contains("PaymentSuccess") || url.contains("PaymentFailure")) {
                        view.removeView(webView);
                    }
                }


                super.onPageStarted(view, url, favicon);
            }


            // Each load error shows the WebView's description text in a short toast.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Toast.makeText(HelpHeadWebview.this, description, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {

            binding.panel1.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
            binding.slidingPanel.setPanelHeight(0);

            // Let the panel collapse before the activity closes
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // wait needs the monitor of the object it is called on, here the Thread
                        // itself. Nothing notifies it, so the wait lasts the full 500 ms.
                        synchronized (this) {
                            wait(500);
                            // finish is posted to the UI thread rather than called from the worker
                            // thread.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    finish();
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        // If the thread is interrupted during the wait, the trace is printed and
                        // finish is never posted, so the activity stays open.
                        e.printStackTrace();
                    }
                }
            };

            thread.start();


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);

        // The theme must be set before setContentView so the inflated layout uses it. Lollipop and
        // later get the dashboard theme with a stable, sticky-immersive layout; older versions get
        // a popup theme.
        if (AppUtils.checkLollipopOrLater()) {
            setTheme(R.style.dashboard_main_theme);
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            setTheme(R.style.AppTheme_POPUPS_Pre);
        }

        // binding has to exist before setupWebView, which reads and configures its views.
        binding = DataBindingUtil.setContentView(HelpHeadWebview.this, R.layout.help_head_web_view);

        setupWebView();
        binding.includedBinding.labelProfile.setText(getResources().getString(R.string.help));
    }


}
