package co.valrinia.marketing.manageWebsite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.manageWebsite.receivers.WebsiteHomeReceiver;
import co.valrinia.marketing.posts.PostAndOffers;

import app.databinding.MainScreenBinding2;
import app.media2.ColorPayload;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.ProgressHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The business's website as its visitors see it, with the sections that manage it: the home page
 * (name, logo, cover photos), the theme, the handle and domain, the features, the SEO tags, and the
 * posts and offers. The screens that change the site reload it here through instance, binding or
 * viewBinding, or through a "websitehome" broadcast.
 */
public class WebsiteHome extends AppCompatActivity implements StringCallback {
    public static WebsiteHome instance;
    /** The open screen's views; binding and viewBinding are the same binding under the names that
     *  its callers read. */
    public static MainScreenBinding2 binding, viewBinding;
    public WebsiteHomeReceiver homeReceiver;
    public String siteUrl = "";

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.website_main);
        viewBinding = binding;
        instance = this;
        if (getIntent().hasExtra("title") && getIntent().getStringExtra("title") != null) {
            binding.titleText.setText(getIntent().getStringExtra("title"));
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.pullRefresh.setRefreshing(false);
            }
        });
        binding.pullRefresh.setOnRefreshListener(this::reloadWebView);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        openOnClick(binding.sectionOne, WebsiteHomePage.class);
        openOnClick(binding.sectionTwo, ChangeTheme.class);
        openOnClick(binding.sectionThree, DomianRegistration.class);
        openOnClick(binding.sectionFour, EnableDisableFeatures.class);
        openOnClick(binding.sectionFive, TagsScreen.class);
        openOnClick(binding.sectionSix, PostAndOffers.class);
        homeReceiver = new WebsiteHomeReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                // "total_refresh" (a new theme) loads the site afresh; "reorder" shows the new order.
                if ("total_refresh".equalsIgnoreCase(intent.getStringExtra("type"))) {
                    loadWebUrl(AppPrefs.getKeySiteUrl(WebsiteHome.this));
                } else {
                    reloadWebView();
                }
            }
        };
        registerReceiver(homeReceiver, new IntentFilter("websitehome"));
        loadWebUrl(AppPrefs.getKeySiteUrl(this));
        // The site's menu pages (5019), which ReorderFeatures lists and reorders.
        new ApiRequest(this, 5019, new JsonParams().buildParamsWithPair(true, true, false, this, "WebsiteID",
                AppPrefs.getWebsiteId(this)), this, true).dispatchRequest();
    }

    @Override
    public void onStringResponse(int requestCode, String response, Boolean failed) throws Exception {
        ProgressHelper.hideProgress();
        JSONArray pages = failed ? null : new JSONObject(response).optJSONArray("ListPages");
        if (requestCode == 5019 && pages != null) {
            AppConstants.galleryList.clear();
            for (int i = 0; i < pages.length(); i++) {
                ColorPayload page = new ColorPayload();
                page.pageId = pages.getJSONObject(i).optString("PageID");
                page.pageCode = pages.getJSONObject(i).optString("PageCode");
                page.pageName = pages.getJSONObject(i).optString("PageName");
                page.pageStatus = pages.getJSONObject(i).optString("PageStatus");
                page.pageType = pages.getJSONObject(i).optString("PageType");
                AppConstants.galleryList.add(page);
            }
            // ReorderFeatures keeps servicesList as the site's pages too (renames, status, saved order).
            AppConstants.servicesList.clear();
            AppConstants.servicesList.addAll(AppConstants.galleryList);
        }
    }

    public final void openOnClick(View section, final Class<? extends Activity> screen) {
        section.setOnClickListener(v -> {
            Intent intent = new Intent(WebsiteHome.this, screen);
            intent.putExtra("mainsize", "0");
            if (screen == PostAndOffers.class) {
                // PostAndOffers lists posts or offers by its static mode, as Home.openListingScreen sets it.
                PostAndOffers.mode = "F";
                intent.putExtra("title", AppConstants.TAB_POSTS);
            } else if (screen == WebsiteHomePage.class) {
                intent.putExtra("title", getString(R.string.website_home_page_title));
            } else if (screen == EnableDisableFeatures.class) {
                intent.putExtra("title", getString(R.string.website2_features_title));
            }
            startActivity(intent);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
        });
    }

    /** Shows url, the site's address; an empty one leaves the page as it is. */
    public void loadWebUrl(String url) {
        if (url != null && url.trim().length() > 0) {
            siteUrl = url.startsWith("http") ? url : "https://" + url;
            binding.webView.loadUrl(siteUrl);
        }
    }

    /** Shows the site at its new address (a new handle). */
    public void navigateToUrl(String url) {
        loadWebUrl(url);
    }

    public void reloadWebView() {
        if (siteUrl.length() > 0) {
            binding.webView.reload();
        } else {
            loadWebUrl(AppPrefs.getKeySiteUrl(this));
        }
    }

    public void refresh() {
        reloadWebView();
    }

    @Override
    public void onDestroy() {
        if (homeReceiver != null) {
            unregisterReceiver(homeReceiver);
        }
        if (instance == this) {
            instance = null;
            binding = null;
            viewBinding = null;
        }
        super.onDestroy();
    }

    /** The row type of a reorderable sections list, which ReorderTouchCallback keeps in place at
     *  both ends; this screen's sections are fixed views. */
    public static class ReorderAdapter {
        public static class ReorderViewHolder extends RecyclerView.ViewHolder {
            public ReorderViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
