/*
 * Shows a home screen of app listings: a paged strip of promotional banners above a list of
 * category cards. Creating the view builds the widgets and fonts and sends one API request.
 * onStringResponse then hands the body to loadAppCards, which parses it into bannerItems,
 * categoryCards and the shared multiCardApps map and attaches BannerPagerAdapter and
 * AppCardAdapter. Both adapters read those lists through the fragment's static accessors each time
 * they bind a row or handle a tap, so the lists must match what the adapters show. Taps open
 * AppDetailsPage for one app or AppsCategoryList for a whole category.
 */
package app.addons;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.addons.AppsCategoryList;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.inbuiltGallery.SquareImageView;
import co.valrinia.marketing.utils.CustomScrollView;
import co.valrinia.marketing.utils.ExpandableHeightListView;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CacheStrategy;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsHomeFragment extends Fragment implements
        StringCallback {
    public static int counter = 0;
    /**
     * Static, so every instance of this fragment shares one map, and a parse in any of them clears
     * and refills it. Keys are the decimal index of a card in the AppCards array, for example "2"
     * for the third card, and values are that card's apps. Only cards of type MC that carry an
     * Apps array get an entry.
     */
    public static Map<String, ArrayList<AppCard>> multiCardApps = new HashMap<String, ArrayList<AppCard>>();
    // card apps
    public ExpandableHeightListView listView;
    // banner apps
    public ViewPager bannerPager;
    /**
     * Inflated in onCreateView; initViews and loadAppCards look their widgets up from it, so it
     * must be set before either runs.
     */
    public View rootView;
    public LinearLayout pageIndicator;
    public LinearLayout bannerContainer;
    // utility variables
    public AppUtils utils;
    public BaseApplicationBM application;
    /**
     * Created once in initViews and reused for every response. loadAppCards detaches and
     * reattaches it so that it picks up the refilled bannerItems.
     */
    public BannerPagerAdapter bannerAdapter;
    /**
     * One entry per promotional banner, holding only appId and imageUrl. appName stays at its
     * empty default, so the banner tap passes an empty AppName extra.
     */
    public ArrayList<AppCard> bannerItems;
    /**
     * One entry per element of the AppCards array, in the same order, so a list position equals
     * the key used in multiCardApps.
     */
    public ArrayList<AppCard> categoryCards;
    /**
     * Raw body of the last successful response, stored by onStringResponse just before
     * loadAppCards parses it.
     */
    public String responseData = null;
    public ArrayList<AppCard> allCards = new ArrayList<>();
    public String firstBannerId;
    /**
     * Last bitmap fetched to measure the first banner; only used to compute the stored banner
     * height.
     */
    public Bitmap bannerBitmap;
    /**
     * Set to true only after initViews has already sent the first request, so that request is
     * built with isFirstLoad still false.
     */
    public boolean isFirstLoad = false;
    public CustomScrollView scrollView = null;
    public Typeface titleFont = null;
    public Typeface itemFont = null;
    public Typeface boldFont = null;
    public Typeface descriptionFont = null;
    public JsonParams requestBuilder = null;
    /**
     * Pixel sizes computed once in initViews from the screen size and applied to each app tile in
     * multi-app cards.
     */
    public int iconSize = 0;
    public int verticalPadding = 0;
    public int horizontalPadding = 0;

    /**
     * Lists and the request builder are created here rather than in onCreateView, so the accessors
     * never return null for them before the view exists.
     */
    public AppsHomeFragment() {
        bannerItems = new ArrayList<>();
        categoryCards = new ArrayList<>();
        requestBuilder = new JsonParams();
    }

    /**
     * Static accessors taking the fragment as an argument; the inner adapters and anonymous
     * callbacks use them to read or write the fragment's fields.
     */
    public static BannerPagerAdapter getBannerAdapter(AppsHomeFragment fragment) {
        return fragment.bannerAdapter;
    }

    public static LinearLayout getPageIndicator(AppsHomeFragment fragment) {
        return fragment.pageIndicator;
    }

    public static Typeface getItemFont(AppsHomeFragment fragment) {
        return fragment.itemFont;
    }

    public static ArrayList<AppCard> getBannerItems(AppsHomeFragment fragment) {
        return fragment.bannerItems;
    }

    public static Bitmap getBannerBitmap(AppsHomeFragment fragment) {
        return fragment.bannerBitmap;
    }

    public static Bitmap setBannerBitmap(AppsHomeFragment fragment, Bitmap bitmap) {
        fragment.bannerBitmap = bitmap;
        return bitmap;
    }

    public static ArrayList<AppCard> getCategoryCards(AppsHomeFragment fragment) {
        return fragment.categoryCards;
    }

    public static Typeface getTitleFont(AppsHomeFragment fragment) {
        return fragment.titleFont;
    }

    public static Typeface getDescriptionFont(AppsHomeFragment fragment) {
        return fragment.descriptionFont;
    }

    public static int getIconSize(AppsHomeFragment fragment) {
        return fragment.iconSize;
    }

    public static int getHorizontalPadding(AppsHomeFragment fragment) {
        return fragment.horizontalPadding;
    }

    public static int getVerticalPadding(AppsHomeFragment fragment) {
        return fragment.verticalPadding;
    }

    /**
     * Parses responseData and rebuilds the banners and category cards, then rebinds the pager, the
     * page dots and the list. Every JSON call happens before any view is touched. A JSONException
     * therefore leaves the views showing the old adapters, and the catch restores the old list
     * contents to match them. The copies are shallow: the AppCard objects themselves are shared.
     */
    public final void loadAppCards() {
        // Copies of the current lists, put back if parsing stops partway.
        ArrayList<AppCard> previousBanners = new ArrayList<>(bannerItems);
        ArrayList<AppCard> previousCards = new ArrayList<>(categoryCards);
        Map<String, ArrayList<AppCard>> previousMultiApps = new HashMap<>(multiCardApps);
        try {
            // The response passes through Gson's JsonParser and Gson before org.json parses it. responseData is
            // non-null here because onStringResponse checks it before calling.
            Object jsonElement = new JsonParser().parse(String
                    .valueOf(responseData));
            Object json = new Gson().toJson((JsonElement) jsonElement);
            JSONObject jsonObject = new JSONObject(json.toString());
            // getJSONArray throws if either top-level key is missing, which happens before
            // anything is cleared.
            JSONArray jsonAppsArray = jsonObject.getJSONArray("AppCards");
            JSONArray jsonPromosArray = jsonObject
                    .getJSONArray("PromotionalBanners");
            // Cleared before refilling so a second response replaces the data instead of appending
            // to it. Any later getString on a missing field also throws, and the catch below then
            // puts the previous lists back.
            allCards.clear();
            bannerItems.clear();
            categoryCards.clear();
            multiCardApps.clear();
            //banner apps
            int length = jsonPromosArray.length();
            // The loop variable shadows the static counter field of the same name.
            for (int counter = 0; counter < length; counter++) {
                JSONObject jsonAppObject = jsonPromosArray.getJSONObject(counter);
                AppCard promo = new AppCard();
                promo.appId = jsonAppObject.getString("AppID");
                promo.imageUrl = jsonAppObject.getString("BannerID");
                bannerItems.add(promo);
                // Only the first banner sets the pager height. A stored height above zero is
                // applied at once; otherwise the image is fetched and measured asynchronously.
                if (counter == 0) {
                    firstBannerId = jsonAppObject.getString("BannerID");
                    if (AppPrefs.getPromotionalHeight(getActivity()) > 0) {
                        // Called after the first banner is added, so setBannerHeight's check for
                        // an empty bannerItems list passes.
                        setBannerHeight(AppPrefs.getPromotionalHeight(getActivity()));
                    } else {
                        // measure the first banner once and remember the height it needs at full screen width
                        Ion.with(getActivity()).load(firstBannerId).withBitmap().asBitmap()
                                .setCallback(new FutureCallback<Bitmap>() {
                                    @Override
                                    public void onCompleted(Exception exception,
                                                  Bitmap loadedImage) {
                                        // On a failed load the bitmap is null and the exception is
                                        // ignored, so no height is stored and the next parse tries
                                        // again.
                                        bannerBitmap = loadedImage;
                                        // getActivity is checked because the callback may arrive
                                        // after the fragment has been detached.
                                        if (getBannerBitmap(AppsHomeFragment.this) != null && getActivity() != null) {
                                            final float scale = getActivity()
                                                    .getResources()
                                                    .getDisplayMetrics().widthPixels;
                                            // Height scales with the image's aspect ratio at full
                                            // screen width, in pixels. For example, a
                                            // 1080-pixel-wide screen and a 1200×400 banner give
                                            // 1080 × 400 / 1200 = 360.
                                            float dpHeight = scale
                                                    * ((float) getBannerBitmap(AppsHomeFragment.this)
                                                    .getHeight() / (float) getBannerBitmap(
                                                    AppsHomeFragment.this).getWidth());
                                            // Stored so that later parses and later launches skip
                                            // the fetch and use this height directly.
                                            AppPrefs.setPromotionalHeight(getActivity(),
                                                    (int) dpHeight);
                                            setBannerHeight((int) dpHeight);
                                        }

                                    }
                                });
                    }
                }
            }
            // category cards
            length = jsonAppsArray.length();
            for (int counter2 = 0; counter2 < length; counter2++) {
                JSONObject jsonAppObject2 = jsonAppsArray.getJSONObject(counter2);
                AppCard appCard = new AppCard();
                // optString returns an empty string for a missing field, so cardType is never null
                // and the equalsIgnoreCase calls below are safe; an unknown type is kept with
                // default fields.
                appCard.categoryName = jsonAppObject2.optString("CategoryName");
                appCard.cardType = jsonAppObject2.optString("CardType");
                appCard.categoryId = jsonAppObject2.optString("CateogryID");
                // PC cards show one promotional image. If SinglePromotionalCard is absent, the
                // card keeps empty defaults but is still listed.
                if (appCard.cardType.equalsIgnoreCase("PC")) {
                    if (jsonAppObject2.has("SinglePromotionalCard")) {
                        JSONObject jsonSinglePromotionalCards = jsonAppObject2
                                .getJSONObject("SinglePromotionalCard");
                        appCard.appId = jsonSinglePromotionalCards
                                .getString("AppID");
                        appCard.imageUrl = jsonSinglePromotionalCards
                                .getString("BannerID");
                        appCard.appName = jsonSinglePromotionalCards
                                .getString("AppName");
                        appCard.description = jsonSinglePromotionalCards
                                .getString("Description");
                    }
                } else if (appCard.cardType.equalsIgnoreCase("MC")) {
                    if (jsonAppObject2.has("Apps")) {
                        JSONArray jsonMultipleAppsArray = jsonAppObject2
                                .getJSONArray("Apps");
                        ArrayList<AppCard> multiApps = new ArrayList<AppCard>();
                        for (int counter3 = 0; counter3 < jsonMultipleAppsArray
                                .length(); counter3++) {
                            AppCard appCardMultiple = new AppCard();
                            JSONObject jsonAppInfo = jsonMultipleAppsArray
                                    .getJSONObject(counter3);
                            appCardMultiple.appId = jsonAppInfo.getString("AppID");
                            appCardMultiple.imageUrl = jsonAppInfo
                                    .getString("AppLogo");
                            appCardMultiple.appName = jsonAppInfo
                                    .getString("AppName");
                            multiApps.add(appCardMultiple);
                        }
                        multiCardApps.put(String.valueOf(counter2), multiApps);
                    }
                }
                categoryCards.add(appCard);
            }

            // banners
            if (bannerItems.size() > 0) {
                bannerContainer.setVisibility(View.VISIBLE);
                // Clearing the adapter first makes the pager drop its pages and query getCount
                // again, since the same adapter instance now sees a different list.
                bannerPager.setAdapter(null);
                // Dots are rebuilt from scratch so that a second response does not leave stale
                // dots behind.
                pageIndicator.removeAllViews();
                bannerPager.setAdapter(bannerAdapter);
                // One dot per banner, tagged with its index. onPageSelected finds dots by this
                // tag, so the tag and the page index must match.
                for (int i = 0; i < bannerAdapter.getCount(); i++) {
                    ImageButton dot = new ImageButton(getActivity());
                    dot.setTag(i);
                    dot.setImageResource(R.drawable.dot_selector2);
                    // Removes the button's default background so only the selector drawable shows.
                    dot.setBackgroundResource(0);
                    dot.setPadding(5, 5, 5, 5);
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    // The fixed 20×20 pixel size replaces the WRAP_CONTENT values passed to the
                    // constructor.
                    layoutParams.height = 20;
                    layoutParams.width = 20;
                    dot.setLayoutParams(layoutParams);
                    // The first page is shown after attaching, so its dot starts selected.
                    if (i == 0) {
                        dot.setSelected(true);
                    }
                    pageIndicator.addView(dot);
                }
            } else {
                bannerContainer.setVisibility(View.GONE);
            }
            // bind card items to list
            if (categoryCards.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                listView.setAdapter(null);
                // A new adapter is created each time; setting it to null first drops any rows
                // built for the previous data.
                listView.setAdapter(new AppCardAdapter());
            } else {
                listView.setAdapter(null);
                listView.setVisibility(View.GONE);
            }
            // Scrolling is turned on only after a successful parse has bound the content.
            scrollView = (CustomScrollView) rootView
                    .findViewById(R.id.scroll_list_apps);
            scrollView.setEnableScrolling(true);
        } catch (JSONException e) {
            e.printStackTrace();
            bannerItems.clear();
            bannerItems.addAll(previousBanners);
            categoryCards.clear();
            categoryCards.addAll(previousCards);
            multiCardApps.clear();
            multiCardApps.putAll(previousMultiApps);
        }
    }

    /**
     * Builds and sends the card request with code 4035; onStringResponse accepts only that code.
     * The two branches build identical parameters and differ only in the last argument to
     * ApiRequest. The response arrives through this fragment's onStringResponse.
     */
    public final void requestAppCards() {

        if (AppUtils.isInternetAvailable(getActivity())) {
            ApiRequest client = null;
            if (isFirstLoad) {
                client = new ApiRequest(
                        getActivity(),
                        4035,
                        requestBuilder.buildParamsWithPair(true, true, false,
                                getActivity(), "null", "null"),
                        AppsHomeFragment.this, false);
            } else {
                client = new ApiRequest(
                        getActivity(),
                        4035,
                        requestBuilder.buildParamsWithPair(true, true, false,
                                getActivity(), "null", "null"),
                        AppsHomeFragment.this, true);
            }
            client.dispatchRequest();
        } else {
            showNetworkError();
        }

    }

    /**
     * Requires rootView to be inflated, and must finish its setup before loadContent, since
     * loadAppCards uses the pager, the list, the dots container and the adapter assigned here.
     */
    public final void initViews() {
        utils = new AppUtils();
        application = ((BaseApplicationBM) getActivity()
                .getApplication());
        // Icon size and horizontal padding come from the screen width and vertical padding from
        // the screen height, through AppUtils.percentOf.
        iconSize = (int) AppUtils.percentOf(23.14f, AppUtils.getScreenWidth(getActivity()));
        verticalPadding = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(getActivity()));
        horizontalPadding = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(getActivity()));
        bannerPager = (ViewPager) rootView
                .findViewById(R.id.viewpager_images);
        bannerAdapter = new BannerPagerAdapter();
        listView = (ExpandableHeightListView) rootView
                .findViewById(R.id.listView_payment_gate_ways);
        // setExpanded is turned on for this list, which sits inside the scroll view looked up
        // later as scroll_list_apps.
        listView.setExpanded(true);
        pageIndicator = (LinearLayout) rootView
                .findViewById(R.id.pageIndicator_payment_gateways);
        bannerContainer = (LinearLayout) rootView
                .findViewById(R.id.lay_viewpager);
        // Only page selection matters here; the other two callbacks are left empty.
        bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position_banner, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position_banner) {

                // Deselects every dot except the selected one, then selects that one. The dots are
                // found by the Integer tags set in loadAppCards.
                for (int i = 0; i < getBannerAdapter(AppsHomeFragment.this).getCount(); i++) {
                    if (i != position_banner)
                        ((ImageView) getPageIndicator(AppsHomeFragment.this).findViewWithTag(i))
                                .setSelected(false);

                }
                ((ImageView) getPageIndicator(AppsHomeFragment.this).findViewWithTag(position_banner))
                        .setSelected(true);

            }
        });
        // Fonts are loaded before the request is sent, so they are set by the time the response
        // arrives and rows are bound.
        loadFonts();
        loadContent();
    }


    /**
     * titleFont is applied to card titles, descriptionFont to descriptions, "view all" labels and
     * slot names, and itemFont to app names in the horizontal gallery.
     */
    public final void loadFonts() {
        titleFont = AppPrefs.getRobotoBoldTypeface(getActivity());
        descriptionFont = AppPrefs.getRobotoRegularTypeface(getActivity());
        boldFont = AppPrefs.getRobotoLightTypeface(getActivity());
        itemFont = AppPrefs.getRobotoMediumTypeface(getActivity());
    }

    /**
     * Replaces the pager's layout params with full width and the given pixel height. It returns
     * early if there are no banners yet or the pager has not been looked up.
     */
    public void setBannerHeight(int height) {
        if (bannerItems == null || bannerItems.size() <= 0)
            return;
        if (bannerPager == null)
            return;
        bannerPager.measure(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        android.widget.FrameLayout.LayoutParams bannerParams = new android.widget.FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, height);
        bannerPager.setLayoutParams(bannerParams);
    }

    public final void showNetworkError() {
        DialogHelper.showMessageDialog(getActivity(), getResources()
                .getString(R.string.internet_error));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.apps_screen_home, container, false);
        // initViews sends the first request, so isFirstLoad is still false while that request is
        // built.
        initViews();
        isFirstLoad = true;

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, records this screen's name in the shared AppConstants
        // field.
        if (isVisibleToUser) {
            AppConstants.INTEGRATION_HOME_SCREEN = "AppIntegrationScreenHome";
            if (rootView != null) {
            }
        }
    }

    /**
     * The progress indicator is hidden before any check, so it goes away on errors and on other
     * request codes too. On error the lists and views stay as they were. A null body is ignored
     * rather than parsed.
     */
    @Override
    public void onStringResponse(int requestCode,
                                 String responseData, Boolean error) throws Exception {
        ProgressHelper.hideProgress();
        if (error) {
            return;
        }
        if (requestCode == 4035) {
            if (responseData != null) {
                this.responseData = responseData;
                loadAppCards();
            }
        }
    }

    /**
     * Checks connectivity and shows the error dialog when offline. requestAppCards repeats the
     * same check before sending.
     */
    public final void loadContent() {
        if (AppUtils.isInternetAvailable(getActivity())) {
            requestAppCards();
        } else {
            showNetworkError();
        }

    }

    // banner adapter
    public class BannerPagerAdapter extends PagerAdapter {
        public int currentPosition;
        public LayoutInflater inflater;

        @Override
        public int getCount() {
            // Reads the list on every call, so it reflects a refill only after the pager asks
            // again, which happens when loadAppCards resets the adapter.
            return getBannerItems(AppsHomeFragment.this).size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the root views returned by instantiateItem. The layout's root must be a
            // RelativeLayout, or the casts here and in destroyItem fail.
            return view == ((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(
                    R.layout.image_item_width_full_screen, container, false);
            // Holds the last page built, which may be a neighbour of the visible page rather than
            // the visible page itself.
            currentPosition = position;
            final ImageView imageView = (ImageView) viewLayout
                    .findViewById(R.id.img_fit_screen_width);
            // The image is loaded asynchronously, and the view's size is set only once the bitmap
            // arrives. Until then the page keeps the layout's own size.
            Ion.with(getActivity()).load(getBannerItems(AppsHomeFragment.this).get(position).imageUrl).withBitmap().asBitmap()
                                .setCallback(new FutureCallback<Bitmap>() {
                        @Override
                        public void onCompleted(Exception exception,
                                      Bitmap loadedImage) {
                            Bitmap bitmap = loadedImage;
                            if (bitmap != null) {
                                final float scale = getActivity()
                                        .getResources().getDisplayMetrics().widthPixels;
                                // Width is the screen width, and height keeps the image's aspect
                                // ratio. For example, a 1080-pixel screen and a 600×300 image give
                                // a height of 540.
                                float dpHeight = scale
                                        * ((float) bitmap.getHeight() / (float) bitmap
                                        .getWidth());
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView
                                        .getLayoutParams();
                                params.height = (int) dpHeight;
                                params.width = (int) scale;
                                imageView.setLayoutParams(params);
                                imageView.setImageBitmap(bitmap);
                            }

                        }
                    });

            viewLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The banner is looked up by position when the tap happens, so it reads
                    // whatever bannerItems holds at that moment.
                    Intent i = new Intent(getActivity(),
                            AppDetailsPage.class);
                    i.putExtra("AppName",
                            getBannerItems(AppsHomeFragment.this).get(position).appName);
                    i.putExtra("AppID", getBannerItems(AppsHomeFragment.this).get(position).appId);
                    startActivity(i);
                }
            });
            ((ViewPager) container).addView(viewLayout);
            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }
    }

    // cards adapter
    public class AppCardAdapter extends BaseAdapter {
        public CacheStrategy imageDefaults = CacheStrategy.DEFAULT;
        public LayoutInflater inflater = null;
        public ViewHolder holder = null;
        public View itemView;

        public AppCardAdapter() {
            super();

        }

        @Override
        public int getCount() {
            return getCategoryCards(AppsHomeFragment.this).size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the card; callers that need the card read
            // categoryCards directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Gives every position its own view type, so the list only passes back a view built
            // earlier for the same position. This is why the holder cast below always matches the
            // card's layout.
            return getCategoryCards(AppsHomeFragment.this).size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // itemView and holder are adapter fields overwritten on every call; click listeners
            // capture position, not these fields.
            itemView = convertView;


            // Each branch builds its layout and holder only when convertView is null, and
            // otherwise reuses the holder stored in the view's tag.
            if (getCategoryCards(AppsHomeFragment.this).get(position).cardType.equalsIgnoreCase("PC")) {
                if (convertView == null) {

                    itemView = ((LayoutInflater) getActivity()
                            .getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                            R.layout.app_integrations_home_item_type_single,
                            null);
                    holder = new ViewHolder();
                    holder.titleText = (TextView) itemView
                            .findViewById(R.id.txt_payment_gateways_single);
                    holder.viewAllSingleText = (TextView) itemView
                            .findViewById(R.id.tv_view_all_pc);
                    holder.moreLayout = (RelativeLayout) itemView
                            .findViewById(R.id.lay_more_single);
                    holder.cardImage = (ImageView) itemView
                            .findViewById(R.id.img_single_card_type);
                    holder.descriptionText = (TextView) itemView
                            .findViewById(R.id.txt_single_card_description);
                    itemView.setTag(holder);
                } else {
                    holder = (ViewHolder) itemView.getTag();
                }
                // The "view all" label is hidden on every bind, whether the view is new or reused.
                holder.viewAllSingleText.setVisibility(View.GONE);
                holder.titleText.setTypeface(getTitleFont(AppsHomeFragment.this));
                holder.viewAllSingleText.setTypeface(getDescriptionFont(AppsHomeFragment.this));
                holder.titleText.setText(getCategoryCards(AppsHomeFragment.this).get(position).categoryName);
                holder.descriptionText.setTypeface(getDescriptionFont(AppsHomeFragment.this));
                holder.descriptionText.setText(getCategoryCards(AppsHomeFragment.this).get(position).description);
                // The "more" area opens the category list; a tap elsewhere on the row opens the
                // single app's details.
                holder.moreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), AppsCategoryList.class);
                        i.putExtra("CatgryName", getCategoryCards(AppsHomeFragment.this).get(position).categoryName);
                        i.putExtra("CatgryID", getCategoryCards(AppsHomeFragment.this).get(position).categoryId);
                        startActivity(i);
                    }
                });
                // Glide shows the placeholder until the card image loads.
                Glide.with(getContext())
                        .load(getCategoryCards(AppsHomeFragment.this).get(position).imageUrl)
                        .placeholder(R.drawable.ic_glide_place_holder)
                        .into(holder.cardImage);
                itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent appDetailsPage = new Intent(getActivity(),
                                AppDetailsPage.class);
                        appDetailsPage.putExtra("AppName",
                                getCategoryCards(AppsHomeFragment.this).get(position).appName);
                        appDetailsPage.putExtra("AppID",
                                getCategoryCards(AppsHomeFragment.this).get(position).appId);
                        startActivity(appDetailsPage);

                    }
                });
            } else if (getCategoryCards(AppsHomeFragment.this).get(position).cardType
                    .equalsIgnoreCase("MC")) {
                if (convertView == null) {

                    itemView = ((LayoutInflater) getActivity()
                            .getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                            R.layout.app_integrations_home_item_type_multiple,
                            null);
                    holder = new ViewHolder();
                    holder.titleText = (TextView) itemView
                            .findViewById(R.id.txt_payment_gateways);
                    holder.moreLayout = (RelativeLayout) itemView
                            .findViewById(R.id.lay_more);
                    holder.viewAllText = (TextView) itemView
                            .findViewById(R.id.tv_view_all);
                    holder.cardLayout1 = (RelativeLayout) itemView
                            .findViewById(R.id.layout_multiple_card_type1);
                    holder.cardLayout2 = (RelativeLayout) itemView
                            .findViewById(R.id.layout_multiple_card_type2);
                    holder.cardLayout3 = (RelativeLayout) itemView
                            .findViewById(R.id.layout_multiple_card_type3);
                    holder.gatewayImage1 = (ImageView) itemView
                            .findViewById(R.id.payment_gateway_img1);
                    holder.gatewayImage2 = (ImageView) itemView
                            .findViewById(R.id.payment_gateway_img2);
                    holder.gatewayImage3 = (ImageView) itemView
                            .findViewById(R.id.payment_gateway_img3);
                    holder.gatewayName1 = (TextView) itemView
                            .findViewById(R.id.txt_payment_gateway_name1);
                    holder.gatewayName2 = (TextView) itemView
                            .findViewById(R.id.txt_payment_gateway_name2);
                    holder.gatewayName3 = (TextView) itemView
                            .findViewById(R.id.txt_payment_gateway_name3);
                    holder.horizontalScroll = (HorizontalScrollView) itemView
                            .findViewById(R.id.horizontalscroll_posts);
                    holder.postsGallery = (LinearLayout) itemView
                            .findViewById(R.id.mygallery_posts);
                    itemView.setTag(holder);
                } else {
                    holder = (ViewHolder) itemView.getTag();
                }

                // Typefaces and texts are reapplied on every bind because a reused view keeps
                // whatever an earlier bind set.
                holder.titleText.setTypeface(getTitleFont(AppsHomeFragment.this));
                holder.viewAllText.setTypeface(getDescriptionFont(AppsHomeFragment.this));
                holder.titleText.setText(getCategoryCards(AppsHomeFragment.this).get(position).categoryName);
                holder.gatewayName1.setTypeface(getDescriptionFont(AppsHomeFragment.this));
                holder.gatewayName2.setTypeface(getDescriptionFont(AppsHomeFragment.this));
                holder.gatewayName3.setTypeface(getDescriptionFont(AppsHomeFragment.this));
                // A card parsed without an Apps array has no map entry and is treated as having no
                // apps.
                final ArrayList<AppCard> multiCards = multiCardApps.containsKey(String.valueOf(position))
                        ? multiCardApps.get(String.valueOf(position)) : new ArrayList<AppCard>();
                // Clears tiles from an earlier bind so a reused row does not accumulate
                // duplicates.
                holder.postsGallery.removeAllViews();

                for (int j = 0; j < multiCards.size(); j++) {
                    // Builds one tile per app, sized with the icon and padding values computed in
                    // initViews.
                    LayoutInflater li = LayoutInflater.from(getActivity());
                    LinearLayout convertView2 = (LinearLayout) li.inflate(R.layout.apps_list_layout_mc, null, false);
                    ImageView im_logo = (SquareImageView) convertView2.findViewById(R.id.im_logo);
                    TextView tv_name = (TextView) convertView2.findViewById(R.id.tv_name);
                    LinearLayout ll_main = (LinearLayout) convertView2.findViewById(R.id.ll_main);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) im_logo
                            .getLayoutParams();
                    params.width = getIconSize(AppsHomeFragment.this);
                    params.height = getIconSize(AppsHomeFragment.this);
                    im_logo.setLayoutParams(params);
                    ll_main.setPadding(getHorizontalPadding(AppsHomeFragment.this), 0, 0, 0);
                    tv_name.setPadding(0, getVerticalPadding(AppsHomeFragment.this), 0, getVerticalPadding(
                            AppsHomeFragment.this));
                    ll_main.setTag(j);
                    tv_name.setTypeface(getItemFont(AppsHomeFragment.this));
                    tv_name.setText(multiCards.get(j).appName);
                    // Ion loads the logo asynchronously into the tile's image view.
                    Ion.with(getActivity()).load(multiCards.get(j).imageUrl).intoImageView(im_logo);
                    ll_main.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // the tag holds the index of the tapped app within this card
                            final ArrayList<AppCard> appInfo = multiCardApps.get(String.valueOf(position));
                            Intent i = new Intent(getActivity(), AppDetailsPage.class);
                            i.putExtra("AppName", appInfo.get(Integer.parseInt(v.getTag().toString())).appName);
                            i.putExtra("AppID", appInfo.get(Integer.parseInt(v.getTag().toString())).appId);
                            startActivity(i);
                        }
                    });
                    holder.postsGallery.addView(convertView2);
                }

                // Exactly 2 apps selects the two-slot layout and exactly 3 the three-slot
                // layout. For any other size the fixed slots keep what earlier binds set. The
                // horizontal gallery below always lists every app.
                if (multiCards.size() == 2) {
                    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.weight = 0.5f;
                    holder.cardLayout3.setVisibility(View.GONE);
                    holder.cardLayout1.setLayoutParams(params);
                    holder.cardLayout2.setLayoutParams(params);
                    // Indexes 0 and 1 exist because the size check above guarantees 2 entries.
                    holder.gatewayName1.setText(multiCards.get(0).appName);
                    holder.gatewayName2.setText(multiCards.get(1).appName);
                    Ion.with(getActivity()).load(multiCards.get(0).imageUrl).intoImageView(holder.gatewayImage1);
                    Ion.with(getActivity()).load(multiCards.get(1).imageUrl).intoImageView(holder.gatewayImage2);
                } else if (multiCards.size() == 3) {
                    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.weight = 0.33f;
                    // The third slot is shown only here; the 2-app branch hides it.
                    holder.cardLayout3.setVisibility(View.VISIBLE);
                    holder.cardLayout1.setLayoutParams(params);
                    holder.cardLayout2.setLayoutParams(params);
                    holder.cardLayout3.setLayoutParams(params);
                    holder.gatewayName1.setText(multiCards.get(0).appName);
                    holder.gatewayName2.setText(multiCards.get(1).appName);
                    holder.gatewayName3.setText(multiCards.get(2).appName);
                    Ion.with(getActivity()).load(multiCards.get(0).imageUrl).intoImageView(holder.gatewayImage1);
                    Ion.with(getActivity()).load(multiCards.get(1).imageUrl).intoImageView(holder.gatewayImage2);
                    Ion.with(getActivity()).load(multiCards.get(2).imageUrl).intoImageView(holder.gatewayImage3);
                }
                // The fixed slots read multiCardApps when tapped, at indexes 0, 1 and 2 for slots
                // 1, 2 and 3.
                holder.moreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), AppsCategoryList.class);
                        i.putExtra("CatgryName", getCategoryCards(AppsHomeFragment.this).get(position).categoryName);
                        i.putExtra("CatgryID", getCategoryCards(AppsHomeFragment.this).get(position).categoryId);
                        startActivity(i);
                    }
                });
                holder.cardLayout1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final ArrayList<AppCard> appInfo = multiCardApps.get(String.valueOf(position));
                        Intent i = new Intent(getActivity(), AppDetailsPage.class);
                        i.putExtra("AppName", appInfo.get(0).appName);
                        i.putExtra("AppID", appInfo.get(0).appId);
                        startActivity(i);
                    }

                });
                holder.cardLayout2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final ArrayList<AppCard> appInfo = multiCardApps.get(String.valueOf(position));
                        Intent i = new Intent(getActivity(), AppDetailsPage.class);
                        i.putExtra("AppName", appInfo.get(1).appName);
                        i.putExtra("AppID", appInfo.get(1).appId);
                        startActivity(i);
                    }
                });
                holder.cardLayout3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final ArrayList<AppCard> appInfo = multiCardApps.get(String.valueOf(position));
                        Intent i = new Intent(getActivity(), AppDetailsPage.class);
                        i.putExtra("AppName", appInfo.get(2).appName);
                        i.putExtra("AppID", appInfo.get(2).appId);
                        startActivity(i);
                    }
                });

            }

            // A card of any other type gets an empty row.
            if (itemView == null) {
                itemView = new View(parent.getContext());
            }
            return itemView;
        }

        /**
         * Caches the widgets of one row. PC rows fill titleText, viewAllSingleText, moreLayout,
         * cardImage and descriptionText. MC rows fill the title, more and "view all" widgets, the
         * three slots and the gallery; the other fields stay null.
         */
        public class ViewHolder {
            public TextView titleText;
            public RelativeLayout moreLayout;
            public TextView viewAllText;
            public ImageView cardImage;
            public TextView descriptionText;
            public TextView viewAllSingleText;
            public RelativeLayout cardLayout1;
            public ImageView gatewayImage1;
            public TextView gatewayName1;
            public RelativeLayout cardLayout2;
            public ImageView gatewayImage2;
            public TextView gatewayName2;
            public RelativeLayout cardLayout3;
            public ImageView gatewayImage3;
            public TextView gatewayName3;
            public HorizontalScrollView horizontalScroll;
            public LinearLayout postsGallery;

        }
    }

    /**
     * One parsed entry, used for banners, cards and apps inside multi-app cards. Each use fills
     * only some fields, and the rest stay empty strings rather than null.
     */
    public class AppCard {
        public String categoryName = "";
        public String cardType = "";
        public String label = "";
        public String note = "";
        public String categoryId = "";
        public String imageUrl = "";
        public String appId = "";
        public String appName = "";
        public String description = "";
    }

}
