/*
 * Lets the user browse website themes in a swiping pager and apply one. setupViews sizes the
 * header controls and sends the theme-list request (tag 5046). onStringResponse routes the reply
 * to parseThemes, which fills themes and starts ThumbnailSizeTask. That task downloads every image
 * and records its on-screen height in scaledHeights. Only when both lists line up does the task
 * install ThemePagerAdapter, which reads both lists by index. Choosing the current page sends the
 * template request (tag 5047) for that theme's template ID, and a successful reply reloads the
 * site, broadcasts a refresh and closes the screen.
 */
package co.valrinia.marketing.manageWebsite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.data.model.CategoryViewModel;
import app.databinding.HomePagerBinding;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ProgressHelper;
import d.a.a.k0.pager.DepthPageTransformer;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeTheme extends AppCompatActivity implements StringCallback {
    /**
     * Static handle to the live instance, set in onCreate and reset to null in onDestroy so it
     * does not outlive the activity.
     */
    public static Activity currentActivity;

    public int screenHeight, screenWidth;

    public ThemePagerAdapter pagerAdapter;
    public String title = "";

    public ArrayList<CategoryViewModel> themes = new ArrayList<>();
    /**
     * Pixel heights parallel to themes: entry i is the height of image i scaled to screenWidth, or
     * 0 if that image failed to load.
     */
    public ArrayList<Integer> scaledHeights = new ArrayList<>();
    /**
     * Index into themes of the theme to apply; -1 means nothing chosen, and requestTemplateDetails
     * then sends nothing.
     */
    public int selectedIndex = -1;

    public HomePagerBinding binding;

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before super, so everything this activity resolves through
        // its base context goes through the wrapped one.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    public final void requestThemeList() {
        JsonParams params = new JsonParams();
        // The reply comes back asynchronously to onStringResponse with tag 5046; the "null"/"null"
        // pair sits where requestTemplateDetails passes a real key and value.
        ApiRequest mApiRequest = new ApiRequest(ChangeTheme.this, 5046,
                params.buildParamsWithPair(true, true, false, this, "null", "null"), this, true);
        mApiRequest.dispatchRequest();
    }

    public final void parseThemes(final String response) {
        try {
            JSONObject jsonResp = new JSONObject(response);
            // With Android's org.json, optString returns "" for a missing Error key and "null" for
            // a JSON null, so only an explicit null Error counts as success.
            if (jsonResp.optString("Error").equalsIgnoreCase("null")) {
                JSONArray listthemes = jsonResp.getJSONArray("ListTemplates");
                if (listthemes != null && listthemes.length() > 0) {
                    // Both lists are cleared together so the height list is rebuilt from scratch
                    // and stays index-aligned with the new themes; an empty array skips this and
                    // keeps the old themes.
                    themes.clear();
                    scaledHeights.clear();
                    for (int i = 0; i < listthemes.length(); i++) {
                        JSONObject themesObj = listthemes.getJSONObject(i);
                        CategoryViewModel row = new CategoryViewModel();
                        row.themeId = themesObj.optString("ThemeID");
                        row.templateId = themesObj.optString("TemplateID");
                        row.imageId = themesObj.optString("ImageID");
                        themes.add(row);
                        // Setting url after add still reaches the stored row, because the list
                        // holds the same object.
                        row.url = themesObj.optString("URL");
                    }
                }
                if (themes.size() > 0) {
                    // Page sizes must be known before the pager can lay out pages, so the adapter
                    // is only created at the end of this task.
                    new ThumbnailSizeTask().execute();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Height of an image scaled to the given width, keeping its aspect ratio.
    public final int scaleHeight(int width, int imgheight, int imgwidth) {
        // Integer math with truncation: a 600-high, 400-wide image at width 1080 gives
        // 600*1080/400 = 1620. The product is taken in int before dividing, and a zero imgwidth
        // throws ArithmeticException, which ThumbnailSizeTask catches and records as 0.
        return (imgheight * width) / imgwidth;
    }

    public final void setupViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Full display size in pixels; screenWidth becomes the target width for every page image
        // and every scaled height.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        int transitionLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        binding.pager.setClipToPadding(false);
        // A negative margin of 70dp makes neighbouring pages overlap by that amount, and with
        // clipToPadding off the overlapping edges stay drawn while DepthPageTransformer animates
        // the swipe.
        binding.pager.setPageMargin(-transitionLength);
        binding.pager.setPageTransformer(true, new DepthPageTransformer());
        int defwh = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(ChangeTheme.this));
        int captureoffset = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(ChangeTheme.this));
        int sidemargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(ChangeTheme.this));
        RelativeLayout.LayoutParams deflp = (RelativeLayout.LayoutParams) binding.imageRight.getLayoutParams();
        deflp.height = defwh;
        deflp.width = defwh;
        deflp.setMargins(sidemargin, captureoffset, (sidemargin / 2), captureoffset);
        binding.imageRight.setLayoutParams(deflp);
        binding.layoutThird.setVisibility(View.VISIBLE);
        binding.layoutThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppUtils.createHelpIntent("changetheme", "WHP"));
                overridePendingTransition(R.anim.abc_slide_in_top, 0);
            }
        });
        int buttonwidth = (int) AppUtils.percentOf(16f, AppUtils.getScreenWidth(ChangeTheme.this));
        RelativeLayout.LayoutParams backbtnlp = (RelativeLayout.LayoutParams) binding.imageLeft.getLayoutParams();
        backbtnlp.width = buttonwidth;
        backbtnlp.height = buttonwidth;
        binding.imageLeft.setLayoutParams(backbtnlp);
        binding.layoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.layoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page on screen at tap time is taken as the choice, the same way
                // selectCurrentTheme does it.
                selectedIndex = binding.pager.getCurrentItem();
                requestTemplateDetails();
            }
        });
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards a tap that comes before the list has loaded, when the pager has no
                // matching theme.
                if (binding.pager.getCurrentItem() >= themes.size()) {
                    return;
                }
                Intent browserIntent = new Intent(ChangeTheme.this, ThemeDisplayBrowser.class);
                browserIntent.putExtra("from", "w");
                browserIntent.putExtra("load_url", themes.get(binding.pager.getCurrentItem()).url);
                startActivity(browserIntent);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });
        // Sent last, after every listener is set, so the views are ready when the reply arrives.
        requestThemeList();
    }

    public final void requestTemplateDetails() {
        // Both bounds are checked because themes can be replaced by a later list reply after
        // selectedIndex was taken.
        if (selectedIndex != -1 && selectedIndex < themes.size()) {
            JsonParams params = new JsonParams();
            ApiRequest mApiRequest = new ApiRequest(ChangeTheme.this, 5047,
                    params.buildParamsWithPair(true, true, false, this, "TemplateID", themes.get(selectedIndex).templateId),
                    this, true);
            mApiRequest.dispatchRequest();
        }
    }

    public void selectCurrentTheme() {
        selectedIndex = binding.pager.getCurrentItem();
        requestTemplateDetails();
    }

    public final void parseTemplateResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Error").equalsIgnoreCase("null")) {
                // Runs only on success: the site is reloaded with the stored site URL, listeners
                // get the "websitehome" total_refresh broadcast, then the screen closes. Any other
                // reply leaves the screen open.
                WebsiteHome.instance.loadWebUrl(AppPrefs.getKeySiteUrl(ChangeTheme.this));
                Intent intent = new Intent();
                intent.setAction("websitehome");
                intent.putExtra("type", "total_refresh");
                sendBroadcast(intent);
                ChangeTheme.this.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ChangeTheme.this, R.layout.change_theme);
        currentActivity = this;
        // setupViews already sends the list request here, before the title text is set.
        setupViews();
        // The title extra is used only when it is present, non-null and not the literal string
        // "null".
        if (getIntent().hasExtra("title") && getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").equalsIgnoreCase("null")) {
            binding.titleText.setText(getIntent().getStringExtra("title"));
        }
    }

    @Override
    public void onDestroy() {
        currentActivity = null;
        super.onDestroy();
    }

    @Override
    public void onStringResponse(int tag, String result, Boolean isError) throws Exception {
        // The progress indicator is hidden on every reply, whatever its tag or error state.
        ProgressHelper.hideProgress();
        if (!isError) {
            // Null or empty bodies and tags other than 5046 and 5047 are ignored.
            if (null != result && result.length() > 0) {
                switch (tag) {
                    case 5046:
                        parseThemes(result);
                        break;
                    case 5047:
                        parseTemplateResponse(result);
                        break;
                }
            }
        } else {
            new JSONObject(result);
        }
    }

    // Loads every theme image once to work out the pager item heights.
    public class ThumbnailSizeTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            // Any spinner already showing is hidden before a new one is shown for the image
            // downloads.
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(ChangeTheme.this, getResources().getString(R.string.app_name));
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                if (themes != null && themes.size() > 0) {
                    for (int i = 0; i < themes.size(); i++) {
                        try {
                            // Picasso's get() downloads synchronously, which is allowed here
                            // because doInBackground runs off the main thread; images therefore
                            // load one after another.
                            Bitmap imageBitmap = Picasso.with(ChangeTheme.this).load(themes.get(i).imageId).get();
                            scaledHeights.add(scaleHeight(screenWidth, imageBitmap.getHeight(), imageBitmap.getWidth()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // A 0 is recorded on any failure so scaledHeights keeps exactly one
                            // entry per theme and stays aligned with it.
                            scaledHeights.add(0);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            ProgressHelper.hideProgress();
            // The adapter is built only when every theme has a height; otherwise the pager is left
            // as it was.
            if (scaledHeights.size() > 0 && scaledHeights.size() == themes.size()) {
                pagerAdapter = new ThemePagerAdapter(ChangeTheme.this);
                binding.pager.setAdapter(pagerAdapter);
                // The offscreen limit equals the page count, so every page is created once and
                // kept rather than destroyed on swipe.
                binding.pager.setOffscreenPageLimit(pagerAdapter.getCount());
            }
        }
    }

    public class ThemePagerAdapter extends PagerAdapter {
        /**
         * Holds the most recently instantiated position, not the page on screen; the click
         * listener uses the method parameter instead.
         */
        public int position;
        public LayoutInflater inflater;
        public Context context;

        public ThemePagerAdapter(ChangeTheme activity) {
            this.context = activity;
        }

        @Override
        public int getCount() {
            return themes.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated root view as the key object, so this cast
            // assumes the onboardselecttheme root is a FrameLayout.
            return view == ((FrameLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.onboardselecttheme,
                    container, false);
            final ImageView img = (ImageView) v.findViewById(R.id.im_main);
            // Each image is loaded at exactly screenWidth by its precomputed height, so the page
            // matches what ThumbnailSizeTask measured.
            Picasso.with(context).load(themes.get(position).imageId)
                    .resize(screenWidth, scaledHeights.get(position))
                    .into(img);
            this.position = position;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserIntent = new Intent(context, ThemeDisplayBrowser.class);
                    browserIntent.putExtra("from", "w");
                    // Uses the position captured for this page, so each image opens its own
                    // theme's URL.
                    browserIntent.putExtra("load_url", themes.get(position).url);
                    context.startActivity(browserIntent);
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            });
            ((ViewPager) container).addView(v);
            return v;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }
}
