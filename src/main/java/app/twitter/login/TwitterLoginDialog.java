/*
 * Shows a dialog with a title bar and a WebView that loads a Twitter sign-in URL and watches where
 * it navigates. onCreate builds, in order, a progress dialog, a vertical container, the title and
 * the WebView, then sizes the container to the screen less margins. TwitterWebClient reports to
 * the TwitterCallback: a redirect to the connect URL goes to onComplete, a load error to onError,
 * and both close the dialog. The back key instead finishes the hosting activity with
 * RESULT_CANCELED.
 */
package app.twitter.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valrinia.marketing.R;

public class TwitterLoginDialog extends Dialog {
    public WebView webView;
    public String url;
    public TextView titleView;

    public LinearLayout container;
    public Activity activity = null;
    public TwitterAuth.TwitterCallback callback;

    /**
     * Shown at each page start and set to null once a page finishes or the user cancels it; the
     * page callbacks skip it when null, so after the first finished page no spinner appears again.
     */
    public ProgressDialog loadingDialog;


    /**
     * The activity is kept so the back key can finish it; url is not loaded until onCreate builds
     * the WebView.
     */
    public TwitterLoginDialog(Activity activity, String url, TwitterAuth.TwitterCallback callback) {
        super(activity);
        this.activity = activity;
        this.url = url;
        this.callback = callback;
    }

    public static final float[] DIALOG_SIZE_PORTRAIT = {280, 420};
    public static final float[] DIALOG_SIZE_LANDSCAPE = {460, 260};
    /**
     * Width and height margins in dp, subtracted from the display size in onCreate.
     */
    public static final float[] MARGINS_PORTRAIT = {40, 60};
    public static final float[] MARGINS_LANDSCAPE = {20, 60};

    public static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
    );


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before addWebView starts the load, since onPageStarted shows it.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setMessage("Loading...");
        container = new LinearLayout(getContext());


        container.setOrientation(LinearLayout.VERTICAL);
        // container must exist before these two add to it, and addTitleView's FEATURE_NO_TITLE
        // request must come before addContentView, as Android allows window features only before
        // content is added.
        addTitleView();
        addWebView();

        WindowManager wm = getWindow().getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();

        // Example: portrait, a 1080 by 1920 display at density 3 gives margins of 40*3+0.5 → 120
        // and 60*3+0.5 → 180 pixels, so 960 by 1740; the +0.5 rounds to the nearest pixel.
        float[] dimensions = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                MARGINS_LANDSCAPE : MARGINS_PORTRAIT;

        // The dialog fills the screen minus the orientation-specific margins (in dp)
        addContentView(container, new LinearLayout.LayoutParams(
                display.getWidth() - ((int) (dimensions[0] * metrics.density + 0.5f)),
                display.getHeight() - ((int) (dimensions[1] * metrics.density + 0.5f))));
    }


    public final void addTitleView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Resources resources = getContext().getResources();
        Drawable drawable = resources.getDrawable(R.mipmap.twitter_icon);

        titleView = new TextView(getContext());
        titleView.setText("Twitter");
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setBackgroundColor(0xFFBBD7E9);
        titleView.setPadding(6, 4, 4, 4);
        titleView.setCompoundDrawablePadding(6);
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        container.addView(titleView);
    }



    public final void addWebView() {
        webView = new WebView(getContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Set before loadUrl so the first navigation already goes through TwitterWebClient.
        webView.setWebViewClient(new TwitterWebClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setLayoutParams(MATCH_PARENT_PARAMS);

        container.addView(webView);
    }



    /**
     * Returning true consumes every key, so none reaches the default dialog handling; only back
     * acts.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // loadingDialog may already be null after a page finished; the catch absorbs that.
                loadingDialog.dismiss();
            } catch (Exception e) {}
            // The activity gets the extra success "F" with RESULT_CANCELED, then finishes.
            Intent intent = new Intent();
            intent.putExtra("success", "F");
            activity.setResult(Activity.RESULT_CANCELED, intent);
            activity.finish();
        }
        return true;
    }



    public class TwitterWebClient extends WebViewClient {
        /**
         * Returning true keeps the WebView from loading the URL; false lets it load.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The app's callback URL ends the login flow
            if (url.startsWith("twitterapp://connect")) {
                // The full redirect URL, query included, is passed on before the dialog closes.
                callback.onComplete(url);
                TwitterLoginDialog.this.dismiss();
                return true;
            } else if (url.contains("authorize")) {
                // Only URLs containing "authorize" load in the WebView; any other URL is blocked.
                return false;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                if (loadingDialog != null) {
                    loadingDialog.show();
                    // Cancelling also drops the reference, so later page starts show nothing.
                    loadingDialog.setCancelable(true);
                    loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    });
                }
            } catch (Exception e) {}
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String urlTitle = webView.getTitle();
            try {
                if ((urlTitle != null) && (urlTitle.length() > 0)) {
                    // The page title replaces "Twitter" only when it is non-empty.
                    titleView.setText(urlTitle);
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            } catch (Exception e) {}
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Unlike the back key, this path leaves the hosting activity running.
            callback.onError(description);
            TwitterLoginDialog.this.dismiss();
        }
    }

}
