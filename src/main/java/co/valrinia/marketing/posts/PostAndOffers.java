/*
 * Shows a scrolling list of either offers or posts, fetched page by page from the server, with an
 * empty-state screen when there is nothing to show. onCreate calls initViews, which first sizes
 * the views in setupLayout and then starts loadOffers or loadPosts depending on the static mode.
 * The reply comes back through onStringResponse, which hands it to parseOffers or parsePosts;
 * these fill the shared items list and finish with showList or showEmpty. pageNumber, loading and
 * hasMore carry the paging state between requests, and loadNextPage advances it. The nested
 * PostAdapter renders each PostOfferItem as an offer card or a post card, again depending on mode.
 */
package co.valrinia.marketing.posts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.PostsOffersScreenBinding;
import app.databinding.MainScreenBinding3;
import app.databinding.MainScreenBinding2;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import core.app.base.posts.AddClickListener;
import core.app.base.posts.BackClickListener;
import core.app.base.posts.CloseClickListener;
import core.app.base.posts.ItemClickListener;
import core.app.base.posts.PlayIconClickListener;
import core.app.base.posts.PostsScrollListener;
import app.billing.error.ValidationException;
import core.app.base.posts.model.PostOfferItem;
import app.util.DialogHelper;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.ProgressHelper;
import app.util.AppUtils;
import d.a.a.k0.decoration.SpacingItemDecoration;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.manageWebsite.WebsiteHome;

import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives server replies through StringCallback.onStringResponse. Most list state lives on the
 * instance, but binding and activity are static so the static helpers at the end of the class can
 * reach the live screen.
 */
public class PostAndOffers  extends AppCompatActivity implements StringCallback {

    /**
     * Set in onCreate before any other method touches the views, and set back to null in
     * onDestroy, so code that reads it later has to handle null.
     */
    public static PostsOffersScreenBinding binding;
    /**
     * Static, so every instance, the adapter and its view holders all read the same value. It is
     * read again in each load, bind and holder construction rather than cached. "T" in any letter
     * case selects offers and any other value selects posts.
     */
    public static String mode = "T";
    /**
     * The single list that both parsers append to, handed by reference to the adapter. Page 1
     * clears it first, so the adapter sees new rows without any copying.
     */
    public ArrayList<PostOfferItem> items = new ArrayList<PostOfferItem>();
    public PostAndOffers.PostAdapter adapter;
    public static Activity activity;
    public BaseApplicationBM app;
    public ServiceChatHead chatService;
    /**
     * Set once an add screen returns RESULT_OK; onDestroy then reloads the WebsiteHome web view so
     * it shows the new content.
     */
    public boolean refreshOnReturn = false;
    public LinearLayoutManager layoutManager;

    /**
     * Computed once in setupLayout and read by every PostViewHolder through the static getters, so
     * setupLayout must run before the first holder is created.
     */
    public int topImageHeight, imageHeight, iconSize;
    public int paddingTop, paddingBottom, paddingBottomSmall;

    /**
     * pagination related fields
     */
    public boolean hasMore = true;
    /**
     * True from the moment a request is dispatched until onStringResponse runs, whatever the
     * outcome of the reply.
     */
    public boolean loading = false;
    public boolean pendingReload = false;
    /**
     * One-based page index, sent as the PageNumber parameter. A value of 1 means the reply
     * replaces the list; any higher value means it is appended.
     */
    public int pageNumber = 1;
    public long lastRefreshTime = 0;
    public int dateTopPadding;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        // The binding has to exist before the title, initViews and the static helpers use it, so
        // it is created right after super.onCreate.
        binding = DataBindingUtil.setContentView(PostAndOffers.this, R.layout.posts_offers);
        // The chat head is reported only when its instance already exists at creation time;
        // sendAnalytics can also pick it up later.
        if (ServiceChatHead.instance != null) {
            this.chatService = ServiceChatHead.instance;
            sendAnalytics(mode);
        }
        activity = this;
        Intent mIntent = getIntent();
        // The title extra is applied only when present and not the literal text "null"; otherwise
        // the toolbar keeps its layout default.
        if (mIntent.hasExtra("title") && !mIntent.getStringExtra("title").equalsIgnoreCase("null") && mIntent.getStringExtra("title") != null) {
            binding.toolbar.labelProfile.setText(mIntent.getStringExtra("title"));
        }
        initViews();
    }

    /**
     * Called when the activity is being destroyed.
     * Clears the static references and reloads the WebsiteHome
     * web view if a post or offer was added.
     */
    @Override
    public void onDestroy() {
        // Clearing both static references lets applyHorizontalMargin detect that the screen is
        // gone and do nothing.
        activity = null;
        binding = null;
        // The reload happens only when something was added during this visit and the WebsiteHome
        // screen still has a live binding.
        if (refreshOnReturn) {
            MainScreenBinding2 h= WebsiteHome.binding;
            if (h != null) {
                h.webView.reload();
            }
        }
        super.onDestroy();
    }

    /**
     * Initializes all UI components and logic for the screen.
     * Sets layout, list and click listeners, and triggers initial data load.
     */
    public final void initViews() {
        // setupLayout runs first because it fills the size fields that each view holder reads and
        // adds the list spacing decoration.
        setupLayout();
        app = (BaseApplicationBM) getApplication();
        binding.toolbar.tabProfile.setVisibility(View.GONE);
        binding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The same listener object is created with the activity during field initialization and
        // registered here.
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.toolbar.tabHome.setOnClickListener(new BackClickListener(this));
        binding.addButton.setOnClickListener(new AddClickListener(this));
        // The mode decides both the empty-state texts and which loader fetches page 1; both
        // branches use the same empty image.
        if (mode.equalsIgnoreCase("T")) {
            binding.emptyImage.setImageResource(R.mipmap.ic_empty_post);
            binding.emptyTitle.setText(getResources().getString(R.string.no_offers_yet));
            binding.emptyMessage.setText(getResources().getString(R.string.offers_emptytxt));
            loadOffers();
        } else {
            binding.emptyImage.setImageResource(R.mipmap.ic_empty_post);
            binding.emptyTitle.setText(getResources().getString(R.string.no_posts_yet));
            binding.emptyMessage.setText(getResources().getString(R.string.start_posting_your_updates_by_tapping_that_big_blue_button));
            loadPosts();

        }

    }

    /**
     * Loads offer list data from the API.
     */
    public final void loadOffers() {
        // The bottom spinner is shown only for later pages when rows are already on screen. The
        // first page relies on the progress that ProgressHelper hides in onStringResponse.
        if (items.size() > 0 && !(pageNumber == 1)) {
            binding.loadMoreProgress.setVisibility(View.VISIBLE);
        }

        JsonParams params = new JsonParams();
        // Set before dispatch so that a second load cannot start while this request is still
        // waiting for its reply.
        loading = true;
        ApiRequest request;


        // Page 1 and later pages build the same request, apart from the final flag passed to
        // ApiRequest.
        if (pageNumber == 1) {
            request = new ApiRequest(PostAndOffers.this, 3001, params.buildParamsWithPair(true, true, false, PostAndOffers.this,
                    "PageNumber", String.valueOf(pageNumber)), this, true);

        } else {
            request = new ApiRequest(PostAndOffers.this, 3001, params.buildParamsWithPair(true, true, false, PostAndOffers.this,
                    "PageNumber", String.valueOf(pageNumber)), this, false);

        }
        request.dispatchRequest();
    }

    /**
     * Loads post list data from the API.
     */
    public final void loadPosts() {
        // Mirrors loadOffers with the posts request code; the spinner and loading rules are the
        // same.
        if (items.size() > 0 && !(pageNumber == 1)) {
            binding.loadMoreProgress.setVisibility(View.VISIBLE);
        }
        JsonParams params = new JsonParams();

        loading = true;
        ApiRequest request;


        if (pageNumber == 1) {
            request = new ApiRequest(PostAndOffers.this, 3002, params.buildParamsWithPair(true, true, false, PostAndOffers.this,
                    "PageNumber", String.valueOf(pageNumber)), this, true);

        } else {
            request = new ApiRequest(PostAndOffers.this, 3002, params.buildParamsWithPair(true, true, false, PostAndOffers.this,
                    "PageNumber", String.valueOf(pageNumber)), this, false);

        }
        request.dispatchRequest();


    }

    /**
     * Applies layout configuration for posts/offers screen.
     */
    public final void setupLayout() {
        // The banner height is taken as a share of the screen height; the tablet branch recomputes
        // it with the same inputs.
        int mainImageHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));

        if (AppUtils.isTabletLayout(this)) {
            mainImageHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        }


        // The banner is vertically centred by splitting the leftover height in two. For example, a
        // screen height of 2000 px and a banner of 400 px give (2000 − 400) / 2 = 800 px of top
        // margin.
        int spaceInPlusImage = AppUtils.getScreenHeight(this) - mainImageHeight;
        final int actionHeightTop = spaceInPlusImage / 2;

        // Adds 20 dp of spacing, converted to pixels for this device, between rows. It is added on
        // every setupLayout call, so calling setupLayout again would stack the decorations.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.intDpToPixels(20, PostAndOffers.this)));
        RelativeLayout.LayoutParams mainImageParam = (RelativeLayout.LayoutParams) binding.mainImage.getLayoutParams();
        mainImageParam.height = mainImageHeight;
        mainImageParam.setMargins(BaseApplicationBM.sideMargin, actionHeightTop, BaseApplicationBM.sideMargin, 0);
        binding.mainImage.setLayoutParams(mainImageParam);

        // The empty-state block, its image and its arrow are all sized as shares of the screen
        // height or width, so they scale with the device rather than with density.
        int noPlanTextMargin = (int) AppUtils.percentOf(17.97f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams noPlanTextparams = (RelativeLayout.LayoutParams) binding.emptyTextLayout.getLayoutParams();
        noPlanTextparams.setMargins(0, noPlanTextMargin, 0, 0);
        binding.emptyTextLayout.setLayoutParams(noPlanTextparams);

        int mImageHeight = (int) AppUtils.percentOf(27.78f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams cloudParams = (RelativeLayout.LayoutParams) binding.emptyImage.getLayoutParams();
        cloudParams.height = mImageHeight;
        cloudParams.width = mImageHeight;
        binding.emptyImage.setLayoutParams(cloudParams);

        int backArrowHeight = (int) AppUtils.percentOf(18.53f, AppUtils.getScreenWidth(this));
        float bottomPadding = (float) AppUtils.percentOf(9.37f, AppUtils.getScreenHeight(this));
        float rightMargin = (float) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(this));
        final int bottomMargin = (int) bottomPadding;
        int rightPadding = (int) rightMargin;
        // The arrow is square: both height and width take backArrowHeight, and it is pushed away
        // from the bottom-right corner by the two margins.
        RelativeLayout.LayoutParams backArrowParams = (RelativeLayout.LayoutParams) binding.emptyArrow.getLayoutParams();
        backArrowParams.height = backArrowHeight;
        backArrowParams.width = backArrowHeight;
        backArrowParams.setMargins(0, 0, rightPadding, bottomMargin);
        binding.emptyArrow.setLayoutParams(backArrowParams);

        int downArrowHeight = (int) AppUtils.percentOf(15.81f, AppUtils.getScreenWidth(this));
        float leftPadding = (float) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        final int backPadding = (int) leftPadding;

        RelativeLayout.LayoutParams downArrowParams = (RelativeLayout.LayoutParams) binding.downArrow.getLayoutParams();
        downArrowParams.height = downArrowHeight;
        downArrowParams.width = downArrowHeight;
        downArrowParams.setMargins(0, 0, backPadding, backPadding);
        binding.downArrow.setLayoutParams(downArrowParams);

        binding.toolbar.tabProfile.setPadding(backPadding, backPadding,
                backPadding, backPadding);
        int backButtonHeight = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        float backButtonMargin = (float) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        final int backButtonPadding = (int) backButtonMargin;
        float backImageMargin = (float) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        final int backImagePadding = (int) backImageMargin;
        RelativeLayout.LayoutParams backButtonParam = (RelativeLayout.LayoutParams) binding.toolbar.navHome.getLayoutParams();
        backButtonParam.height = backButtonHeight;
        backButtonParam.width = backButtonHeight;
        // The back icon gets the full side margin on the left but only half of it on the right, so
        // the title sits closer to the icon.
        backButtonParam.setMargins(backImagePadding, backButtonPadding, backImagePadding / 2, backButtonPadding);
        binding.toolbar.navHome.setLayoutParams(backButtonParam);
        binding.toolbar.tabMore.setVisibility(View.VISIBLE);
        binding.toolbar.tabMore.setOnClickListener(new CloseClickListener(this));
        // Tablets get larger fixed sp sizes for the toolbar title and the empty-state texts;
        // phones keep the sizes from the layout.
        if (AppUtils.isTabletLayout(this)) {
            binding.toolbar.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
            binding.emptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.emptyMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }


        // These values are stored for later use by PostViewHolder, which sizes every row from
        // them.
        topImageHeight = (int) AppUtils.percentOf(47.66f, AppUtils.getScreenHeight(this));
        imageHeight = (int) AppUtils.percentOf(27.03f, AppUtils.getScreenHeight(this));

        iconSize = (int) AppUtils.percentOf(14.8f, AppUtils.getScreenWidth(this));
        paddingBottom = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        paddingTop = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(this));
        paddingBottomSmall = (int) AppUtils.percentOf(1.56f, AppUtils.getScreenHeight(this));
        dateTopPadding = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(this));
        // The list gets equal side margins taken from the screen height, with no vertical margins.
        int padding = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams reclView = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        reclView.setMargins(padding, 0, padding, 0);
        binding.recyclerView.setLayoutParams(reclView);

    }

    /**
     * The counter is advanced before the request, so the request asks for the next page. The reply
     * is appended because pageNumber is no longer 1.
     */
    public final void loadNextPage() {
        pageNumber++;
        if (mode.equalsIgnoreCase("T")) {
            loadOffers();
        } else {
            loadPosts();
        }
    }

    /**
     * Displays the list of items if available.
     * If the list is empty or null, it shows the empty layout and detaches the adapter.
     */
    public final void showList() {
        // Any page that brings rows re-enables paging; only showEmpty turns it off.
        hasMore = true;
        if (items != null && items.size() > 0) {
            binding.emptyTextLayout.setVisibility(View.GONE);
            binding.emptyArrow.setVisibility(View.GONE);
            binding.listLayout.setVisibility(View.VISIBLE);
            // There are three adapter cases: the first load creates an adapter; a later page only
            // notifies the existing adapter, which already holds the same list, and returns early;
            // a fresh page 1 builds a new adapter and attaches it below.
            if (adapter == null) {
                adapter = new PostAndOffers.PostAdapter(this, items);
            } else if (pageNumber != 1) {
                adapter.notifyDataSetChanged();
                return;
            } else {
                adapter = new PostAndOffers.PostAdapter(this, items);
            }
        } else {
            binding.emptyTextLayout.setVisibility(View.VISIBLE);
            binding.emptyArrow.setVisibility(View.VISIBLE);
            binding.listLayout.setVisibility(View.GONE);
            // With no rows, the adapter is detached and the empty layout takes over the screen.
            binding.recyclerView.setAdapter(null);
            return;
        }
        binding.recyclerView.setAdapter(adapter);

    }

    /**
     * Handles the empty state.
     * Called when a page returns no items; stops further paging.
     */
    public final void showEmpty() {
        // A later page that comes back empty stops paging but keeps the rows already shown. The
        // empty layout appears only when the list has no rows at all.
        hasMore = false;
        if (items != null && items.size() > 0) {
            binding.emptyTextLayout.setVisibility(View.GONE);
            binding.emptyArrow.setVisibility(View.GONE);
            binding.listLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyTextLayout.setVisibility(View.VISIBLE);
            binding.emptyArrow.setVisibility(View.VISIBLE);
            binding.listLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Created during field initialization with this activity and registered on the list in
     * initViews.
     */
    public RecyclerView.OnScrollListener scrollListener = new PostsScrollListener(this);

    /**
     * Formats a raw date string into a human-readable format.
     *
     * @param dateString Date string to format
     * @return Formatted date string, or an empty string if it cannot be parsed
     */
    public final String formatDate(String dateString) {
        // Uses the system configuration locale rather than the activity's resources. Input must
        // match yyyy-MM-dd; parseOffers turns dots into dashes before calling.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Resources.getSystem().getConfiguration().locale);
        Date date = null;
        try {
            date = originalFormat.parse(dateString);
            DateFormat targetFormat = new SimpleDateFormat("EEE, MMM dd, yyyy", Resources.getSystem().getConfiguration().locale);
            // The target pattern gives "Day, Mon dd, yyyy", for example with a three-letter
            // English day name.
            String formattedDate = targetFormat.format(date).trim();
            // substring(5) removes the five characters of a three-letter day name plus comma and
            // space. Replacing commas with spaces turns "Mon dd, yyyy" into "Mon dd  yyyy", which
            // has two spaces.
            String FinalDate = formattedDate.substring(5, formattedDate.length()).replace(",", " ");

            String[] chunks = FinalDate.split(" ");
            StringBuilder dateResult = new StringBuilder();
            // The double space produces an empty third chunk, so the split yields [Mon, dd, "",
            // yyyy], and this picks chunks 1, 0 and 3 to give "dd Mon yyyy". Only ParseException
            // is caught here; an index error propagates to the caller.
            dateResult.append(chunks[1]).append(" ").append(chunks[0]).append(" ").append(chunks[3]);
            return dateResult.toString();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reports the current screen to the chat head service.
     *
     * @param screenName Name of the screen being tracked
     */
    public final void sendAnalytics(String screenName) {


        try {
            // Picks up the chat head if it started after this screen was created, so later calls
            // can still report.
            if (ServiceChatHead.instance != null && chatService == null) {
                chatService = ServiceChatHead.instance;

            }

            // The value reported is "O" while mode is "T" and "P" otherwise.
            if (chatService != null)
                if (mode.equalsIgnoreCase("T")) {
                    chatService.onResult("PostAndOffers", "O");
                } else {
                    chatService.onResult("PostAndOffers", "P");
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reloads the first page after a post or offer was added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two add-screen request codes with RESULT_OK trigger a reload; any other result
        // is ignored.
        if (resultCode == RESULT_OK && (requestCode == 9 || requestCode == 8)) {
            // Resetting to page 1 makes the parser clear the list, so the reply replaces the old
            // rows and paging starts over.
            hasMore = true;
            pageNumber = 1;
            refreshOnReturn = true;
            if (mode.equalsIgnoreCase("T")) {
                loadOffers();
            } else {
                loadPosts();
            }

        }
    }

    /**
     * Handles system back press and clears the root background.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(PostAndOffers.this);
        // The root background is made transparent and the status bar reset before the activity
        // finishes.
        binding.rootLayout.setBackgroundColor(PostAndOffers.this.getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();

    }

    @Override
    public void onStringResponse(int requestCode, String response, Boolean success) throws Exception {
        // The progress is hidden and loading cleared before anything else, so a parse failure
        // below does not leave the screen blocked.
        ProgressHelper.hideProgress();
        loading = false;
        // Hides the bottom spinner that loadOffers or loadPosts showed for later pages.
        if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
        // Responses are parsed only when success is false and the body is non-empty. 3001 routes
        // to the offers parser and 3002 to the posts parser. loading is cleared for every
        // response, so paging can continue.
        if (success == false) {
            if (response != null && response.length() > 0) {
                switch (requestCode) {
                    case 3001:
                        loading = false;
                        parseOffers(response);
                        break;
                    case 3002:
                        loading = false;
                        parsePosts(response);
                        break;
                }
            }
        } else {
            // the response is only checked to be valid JSON here
            new JSONObject(response);
            mode.equalsIgnoreCase("T");
        }
    }

    /**
     * Parses the offers response and updates the item list.
     *
     * @param response JSON response string
     */
    public final void parseOffers(final String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws when Error is missing, and that ends in the outer catch with no
            // dialog and no list update. A JSON null value reads as the text "null".
            String responseStatus = jsonObject.getString("Error");
            // An Error equal to "null" (case-insensitive) counts as success. Any other value is
            // shown to the user, as for posts.
            if (responseStatus.equalsIgnoreCase("null")) {
                // Items are cleared on page 1 only after the Error field reads as success.
                if (pageNumber == 1) {
                    items.clear();
                }
                /*Adding All coupon types to the list */
                JSONArray couponTyps = jsonObject.optJSONArray("ListCouponTypes");
                // The currency symbol is stored globally; the adapter puts it before fixed-amount
                // discounts.
                AppConstants.currentTabName = jsonObject.optString("CurrencySymbol");

                if (couponTyps != null && couponTyps.length() > 0) {
                    AppConstants.messageThreads.clear();
                    for (int ctIndex = 0; ctIndex < couponTyps.length(); ctIndex++) {
                        ValidationException typeObj = new ValidationException();
                        typeObj.message = couponTyps.getJSONObject(ctIndex).optString("ID");
                        typeObj.detail = couponTyps.getJSONObject(ctIndex).optString("ApplyTo");
                        AppConstants.messageThreads.add(typeObj);
                    }
                }
                // PictureDimensions is read as width "x" height. For example, "800x600" splits
                // into ["800", "600"], which stores a crop width of 800 and a crop height of 600
                // in AppPrefs.
                String imagedimensions = jsonObject.optString("PictureDimensions");
                if (imagedimensions != null && imagedimensions.trim().length() > 0 && !imagedimensions.equalsIgnoreCase("null")) {
                    String mimages[] = imagedimensions.split("x");
                    if (mimages != null && mimages.length > 0) {
                        AppPrefs.setCropHeight(PostAndOffers.this, mimages[1]);
                        AppPrefs.setCropWidth(PostAndOffers.this, mimages[0]);
                    }
                }
                // Unlike the optional fields, a missing offers array throws here and goes to the
                // outer catch. On page 1 the list has already been cleared by then, and neither
                // showList nor showEmpty runs.
                JSONArray offersArray = jsonObject.getJSONArray("offers");
                // parsing of offer Array
                if (offersArray.length() > 0) {
                    for (int offerIndex = 0; offerIndex < offersArray.length(); offerIndex++) {
                        // A missing OfferID or ImageID throws inside this try, and the whole parse
                        // returns. Offers added so far stay in the list but showList is not
                        // called.
                        try {
                            PostOfferItem offerObject = new PostOfferItem();
                            offerObject.offerTitle = offersArray.getJSONObject(offerIndex).optString("Title");
                            offerObject.offerDescription = offersArray.getJSONObject(offerIndex).optString("Description");
                            offerObject.offerId = offersArray.getJSONObject(offerIndex).getString("OfferID");
                            offerObject.startDate = offersArray.getJSONObject(offerIndex).optString("StartDate");
                            offerObject.validFrom = offersArray.getJSONObject(offerIndex).optString("StartDate");
                            offerObject.offerImageId = offersArray.getJSONObject(offerIndex).getString("ImageID");
                            offerObject.offerThumbId = offersArray.getJSONObject(offerIndex).optString("Thumb_ImageID");
                            offerObject.startDateValue = offersArray.getJSONObject(offerIndex).optString("StartDate");
                            // Dots become dashes so that dotted dates parse with formatDate's
                            // yyyy-MM-dd pattern.
                            if (offerObject.startDateValue.contains(".")) {
                                offerObject.startDateValue = offerObject.startDateValue.replace(".", "-");
                            }
                            // The display text starts as the raw value and is replaced only if
                            // formatDate returns normally. A failure keeps the raw date, and a
                            // ParseException inside formatDate gives an empty string.
                            offerObject.startDateDisplay = offerObject.startDateValue;
                            try {
                                offerObject.startDateDisplay = formatDate(offerObject.startDateValue);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            offerObject.endDateValue = offersArray.getJSONObject(offerIndex).optString("EndDate");
                            if (offerObject.endDateValue.contains(".")) {
                                offerObject.endDateValue = offerObject.endDateValue.replace(".", "-");
                            }
                            offerObject.endDateDisplay = offerObject.endDateValue;
                            try {
                                offerObject.endDateDisplay = formatDate(offerObject.endDateValue);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            offerObject.applyToId = offersArray.getJSONObject(offerIndex).optString("ApplyToID");
                            offerObject.couponTypeId = offersArray.getJSONObject(offerIndex).optString("CouponTypeID");
                            offerObject.couponCode = offersArray.getJSONObject(offerIndex).optString("CouponCode");
                            offerObject.applyTo = offersArray.getJSONObject(offerIndex).optString("ApplyTo");
                            offerObject.discount = offersArray.getJSONObject(offerIndex).optString("Discount");
                            offerObject.isPublic = offersArray.getJSONObject(offerIndex).optString("isPublic");
                            offerObject.limitPerUser = offersArray.getJSONObject(offerIndex).optString("LimitPerUser");
                            offerObject.applyToDisplay = offersArray.getJSONObject(offerIndex).optString("ApplyTo_Display");
                            // validFrom is normalised the same way as the start and end values.
                            if (offerObject.validFrom.contains(".")) {
                                offerObject.validFrom = offerObject.validFrom.replace(".", "-");
                            }
                            offerObject.offerShareUrl = offersArray.getJSONObject(offerIndex).optString("ShareURL");


                            // Rows are only appended here; removing old rows is left to the page-1
                            // clear above.
                            items.add(offerObject);

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            return;
                        }
                    }
                    // update the screen with items only if response data array contains an object
                    showList();

                } else {
                    // Response array does not contain any object, show empty layout
                    showEmpty();
                }
            } else {
                DialogHelper.showMessageDialog(this, responseStatus);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parses the posts response and updates the item list.
     *
     * @param response JSON response string
     */
    public final void parsePosts(final String response) {
        try {
            JSONObject postsJSONObject = new JSONObject(response);
            String responseStatus = postsJSONObject.getString("Error");
            if (responseStatus.equalsIgnoreCase("null")) {
                // As in parseOffers, items are cleared only after the Error field reads as
                // success.
                if (pageNumber == 1)
                {
                    items.clear();
                }
                // Same "width x height" handling as in parseOffers.
                String imagedimensions = postsJSONObject.optString("PictureDimensions");
                if (imagedimensions != null && imagedimensions.trim().length() > 0 && !imagedimensions.equalsIgnoreCase("null")) {
                    String mimages[] = imagedimensions.split("x");
                    if (mimages != null && mimages.length > 0) {
                        AppPrefs.setCropHeight(PostAndOffers.this, mimages[1]);
                        AppPrefs.setCropWidth(PostAndOffers.this, mimages[0]);
                    }
                }

                // optJSONArray returns null for a missing array, so a reply without posts shows
                // the empty state instead of failing.
                JSONArray posts = postsJSONObject.optJSONArray("posts");
                // parsing of posts Array

                if (posts != null && posts.length() > 0) {
                    // getJSONObject throws when an entry is not an object. The outer catch then
                    // keeps the posts added so far, without calling showList.
                    for (int postIndex = 0; postIndex < posts.length(); postIndex++) {
                        PostOfferItem postObj = new PostOfferItem();
                        postObj.post = posts.getJSONObject(postIndex).optString("Post");
                        postObj.postId = posts.getJSONObject(postIndex).optString("PostID");
                        postObj.linkUrl = posts.getJSONObject(postIndex).optString("LinkURL");
                        postObj.imageId = posts.getJSONObject(postIndex).optString("ImageID");
                        postObj.thumbImageId = posts.getJSONObject(postIndex).optString("Thumb_ImageID");
                        try {
                            // AppUtils.formatDateLabel turns the raw CreatedOn value into the
                            // label shown on the card.
                            postObj.createdOn = AppUtils.formatDateLabel(posts.getJSONObject(postIndex).optString("CreatedOn"));
                        } catch (ParseException ex) {
                            // A creation date that cannot be parsed becomes "", and the date line
                            // of that post is then left empty.
                            postObj.createdOn = "";
                            ex.printStackTrace();
                        }
                        postObj.shareUrl = posts.getJSONObject(postIndex).optString("ShareURL");
                        postObj.youtubeLink = posts.getJSONObject(postIndex).optString("YoutubeLink");
                        postObj.youtubeId = posts.getJSONObject(postIndex).optString("YoutubeID");
                        postObj.mediaType = posts.getJSONObject(postIndex).optString("MediaType");
                        postObj.title = posts.getJSONObject(postIndex).optString("Title");
                        postObj.displayPost = posts.getJSONObject(postIndex).optString("DisplayPost");
                        items.add(postObj);

                    }
                    showList();
                } else {
                    // Response array does not contain any object, show empty layout
                    showEmpty();

                }


            } else {
                // Shows the server's Error text in a dialog; the list and paging state stay as
                // they were.
                DialogHelper.showMessageDialog(this, postsJSONObject.getString("Error"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adapter to bind data to RecyclerView.
     * Used for displaying posts or offers.
     */
    public class PostAdapter extends RecyclerView.Adapter<PostAndOffers.PostAdapter.PostViewHolder> {
        /**
         * The same list instance that the activity fills, so notifyDataSetChanged reflects
         * appended rows.
         */
        public List<PostOfferItem> items;
        public Context context;
        public int selectedPosition = -1;

        /**
         * Constructor to initialize adapter with data and context.
         *
         * @param context Context for layout inflation and item access
         * @param items   List of items to bind
         */
        public PostAdapter(Context context, List<PostOfferItem> items) {
            this.items = items;
            this.context = context;
        }

        /**
         * Returns the total number of items in the data set.
         *
         * @return Count of items
         */
        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items != null ? items.size() : 0;
        }

        /**
         * Creates a new ViewHolder for an item view.
         *
         * @param parent   Parent view group
         * @param viewType View type
         * @return New ViewHolder instance
         */
        @Override
        public PostAndOffers.PostAdapter.PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent without attaching it, so the parent's layout
            // params apply and RecyclerView adds the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.posts_offers_list_item, parent, false);
            return new PostAndOffers.PostAdapter.PostViewHolder(view);
        }

        /**
         * ViewHolder class to hold references to views for each item.
         */
        public class PostViewHolder extends RecyclerView.ViewHolder {
            public MainScreenBinding3 binding;

            public PostViewHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);

                // Section visibility is first fixed by mode when the holder is created, and
                // onBindViewHolder sets it again on each bind.
                if (mode.equalsIgnoreCase("T")) {
                    binding.infoLayout.setVisibility(View.GONE);
                    binding.sixthLayout.setVisibility(View.VISIBLE);
                    binding.separatorView.setVisibility(View.GONE);
                } else {
                    binding.infoLayout.setVisibility(View.VISIBLE);
                    binding.sixthLayout.setVisibility(View.GONE);
                    binding.dividerView.setVisibility(View.GONE);
                }

                // Row image heights and the icon size come from the fields computed in
                // setupLayout, through the static getters.
                ViewGroup.LayoutParams imageParams = binding.overlayImage.getLayoutParams();
                imageParams.height = getTopImageHeight(PostAndOffers.this);
                binding.overlayImage.setLayoutParams(imageParams);

                ViewGroup.LayoutParams imgPlayParams = binding.logoImage.getLayoutParams();
                imgPlayParams.height = getImageHeight(PostAndOffers.this);
                binding.logoImage.setLayoutParams(imgPlayParams);

                ViewGroup.LayoutParams layoutParams = binding.placeholderImage.getLayoutParams();
                layoutParams.height = getIconSize(PostAndOffers.this);
                layoutParams.width = getIconSize(PostAndOffers.this);

                binding.placeholderImage.setLayoutParams(layoutParams);

                // Paddings around the info area, the media area and the date line also come from
                // setupLayout's values.
                binding.infoLayout.setPadding(0, getPaddingTop(PostAndOffers.this), 0, getPaddingBottom(PostAndOffers.this));
                binding.ninthLayout.setPadding(0, 0, 0, getPaddingBottomSmall(PostAndOffers.this));
                binding.hintText.setPadding(0, getDateTopPadding(PostAndOffers.this), 0, 0);
            }

            public MainScreenBinding3 getBinding() {
                return binding;
            }
        }

        /**
         * Binds data to the ViewHolder for a given position.
         *
         * @param viewHolder ViewHolder to bind data to
         * @param position   Position of the item in the list
         */
        @Override
        public void onBindViewHolder(final PostViewHolder viewHolder, int position) {
            // The item is captured once for the click listeners at the end of this method.
            final PostOfferItem item = items.get(position);
            if (mode.equalsIgnoreCase("T")) {
                // The first offer has no separator above it; every later offer shows one.
                if (position == 0) {
                    viewHolder.getBinding().separatorView.setVisibility(View.GONE);
                } else {
                    viewHolder.getBinding().separatorView.setVisibility(View.VISIBLE);
                }
                viewHolder.getBinding().infoLayout.setVisibility(View.GONE);
                viewHolder.getBinding().sixthLayout.setVisibility(View.VISIBLE);
                viewHolder.getBinding().titleText.setText(items.get(position).offerTitle);
                // The coupon code and its label appear only for a non-empty value that is not
                // "null". The code is shown after a leading space.
                if (items.get(position).couponCode != null && !items.get(position).couponCode.equalsIgnoreCase("null") &&
                        items.get(position).couponCode.trim().length() > 0) {
                    viewHolder.getBinding().bodyText.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().subtitleText.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().bodyText.setText(" " + items.get(position).couponCode);
                } else {
                    viewHolder.getBinding().bodyText.setVisibility(View.GONE);
                    viewHolder.getBinding().subtitleText.setVisibility(View.GONE);
                    viewHolder.getBinding().bodyText.setText("");
                }
                /*date range*/
                if (items.get(position).startDate != null && items.get(position).startDate.trim().length() > 0
                        && !items.get(position).startDate.equalsIgnoreCase("") && !items.get(position).startDate.equalsIgnoreCase("null")) {
                    viewHolder.getBinding().seventhLayout.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().captionText.setVisibility(View.VISIBLE);

                    if (items.get(position).endDateValue != null && !items.get(position).endDateValue.equalsIgnoreCase("null")
                            && items.get(position).endDateValue.trim().length() > 0) {

                        viewHolder.getBinding().captionText.setText(items.get(position).startDateDisplay + " " +
                                "" + getResources().getString(R.string.to_lable) + " " + items.get(position).endDateDisplay);
                    } else {
                        viewHolder.getBinding().captionText.setText(items.get(position).startDateDisplay);
                    }

                } else {
                    viewHolder.getBinding().captionText.setVisibility(View.GONE);
                }
                /*Offer details*/
                if (items.get(position).offerDescription != null && items.get(position).offerDescription.length() > 0
                        && !items.get(position).offerDescription.equalsIgnoreCase("")) {
                    viewHolder.getBinding().seventhLayout.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().labelText.setVisibility(View.VISIBLE);

                    viewHolder.getBinding().labelText.setText(items.get(position).offerDescription);
                } else {
                    viewHolder.getBinding().labelText.setVisibility(View.GONE);
                }
                if (items.get(position).discount != null && items.get(position).discount.trim().length() > 0 &&
                        !items.get(position).discount.equalsIgnoreCase("null")) {
                    // Coupon type "1" shows a percentage: a discount of "10" gives "10% " followed
                    // by the off label. Type "2" shows the stored currency symbol, the amount and
                    // "/-". Any other type hides the value.
                    if (items.get(position).couponTypeId.equalsIgnoreCase("1")) {
                        viewHolder.getBinding().valueText.setText(items.get(position).discount + "% " + getResources().getString(R.string.off_lable));
                        viewHolder.getBinding().valueText.setVisibility(View.VISIBLE);
                    } else if (items.get(position).couponTypeId.equalsIgnoreCase("2")) {
                        viewHolder.getBinding().valueText.setVisibility(View.VISIBLE);

                        viewHolder.getBinding().valueText.setText(AppConstants.currentTabName + items.get(position).discount + "/- " + getResources().getString(R.string.off_lable));
                    } else {
                        viewHolder.getBinding().valueText.setVisibility(View.GONE);
                        viewHolder.getBinding().valueText.setText("");
                    }
                } else {
                    viewHolder.getBinding().valueText.setVisibility(View.GONE);
                    viewHolder.getBinding().valueText.setText("");
                }

                // The presence of the image ID decides whether the image block shows, while the
                // thumbnail ID is what gets loaded into it.
                if (items.get(position).offerImageId != null && items.get(position).offerImageId.length() > 0
                        && !items.get(position).offerImageId.equals("") && !items.get(position).offerImageId.equalsIgnoreCase("null")) {
                    viewHolder.getBinding().fifthLayout.setVisibility(View.VISIBLE);
                    Glide.with(PostAndOffers.this)
                            .load(items.get(position).offerThumbId).into(viewHolder.getBinding().backgroundImage);

                } else {
                    // Without an image, the details block loses its padding and the image block is
                    // hidden.
                    viewHolder.getBinding().seventhLayout.setPadding(0, 0, 0, 0);
                    viewHolder.getBinding().fifthLayout.setVisibility(View.GONE);
                }
            } else {
                // Posts always show the separator and info area and hide the offer section.
                viewHolder.getBinding().separatorView.setVisibility(View.VISIBLE);
                viewHolder.getBinding().infoLayout.setVisibility(View.VISIBLE);
                viewHolder.getBinding().sixthLayout.setVisibility(View.GONE);
                // Video posts (MediaType "V") show the play icon and a YouTube thumbnail built
                // from the post's YouTube ID, and hide the plain image.
                if (items.get(position).mediaType.equalsIgnoreCase("V")) {
                    Glide.with(PostAndOffers.this)
                            .load(R.mipmap.ic_youtube_play).into(viewHolder.getBinding().placeholderImage);
                    viewHolder.getBinding().ninthLayout.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().tenthLayout.setVisibility(View.VISIBLE);

                    viewHolder.getBinding().overlayImage.setVisibility(View.GONE);

                    viewHolder.getBinding().placeholderImage.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().logoImage.setVisibility(View.VISIBLE);
                    String qutubeThumNail = "https://img.youtube.com/vi/" + items.get(position).youtubeId + "/hqdefault.jpg";

                    Glide.with(PostAndOffers.this)
                            .load(qutubeThumNail).into(viewHolder.getBinding().logoImage);

                } else if (items.get(position).imageId != null && items.get(position).imageId.length() > 0
                        && !items.get(position).imageId.equals("") && !items.get(position).imageId.equalsIgnoreCase("null")) {
                    viewHolder.getBinding().infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().tenthLayout.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().ninthLayout.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().placeholderImage.setVisibility(View.GONE);
                    viewHolder.getBinding().logoImage.setVisibility(View.GONE);

                    viewHolder.getBinding().overlayImage.setVisibility(View.VISIBLE);
                    Glide.with(PostAndOffers.this)
                            .load(items.get(position).thumbImageId).into(viewHolder.getBinding().overlayImage);

                } else {
                    viewHolder.getBinding().infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().tenthLayout.setVisibility(View.VISIBLE);

                    viewHolder.getBinding().ninthLayout.setVisibility(View.GONE);
                    viewHolder.getBinding().placeholderImage.setVisibility(View.GONE);
                    viewHolder.getBinding().logoImage.setVisibility(View.GONE);

                    viewHolder.getBinding().overlayImage.setVisibility(View.GONE);
                }

                // The body text joins the display text and the link with a newline when both
                // exist. For example, "Sale" with link "L" gives "Sale\nL".
                String finalPost = "";

                /*Description */
                if (items.get(position).displayPost != null && items.get(position).displayPost.trim().length() > 0
                        && !items.get(position).displayPost.equalsIgnoreCase("null")) {
                    finalPost = finalPost + items.get(position).displayPost.trim();
                }
                if (items.get(position).linkUrl != null && items.get(position).linkUrl.trim().length() > 0
                        && !items.get(position).linkUrl.equalsIgnoreCase("null")) {
                    if (finalPost.trim().length() > 0) {
                        finalPost = finalPost + "\n" + items.get(position).linkUrl.trim();
                    } else {
                        finalPost = finalPost + items.get(position).linkUrl.trim();
                    }
                }
                // The joined text passes through AppUtils.stripHtml before display; an empty
                // result hides the footer.
                if (finalPost != null && finalPost.trim().length() > 0 &&
                        !finalPost.equalsIgnoreCase("null")) {
                    viewHolder.getBinding().footerText.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().footerText.setText(AppUtils.stripHtml(finalPost));
                } else {
                    viewHolder.getBinding().footerText.setVisibility(View.GONE);
                    viewHolder.getBinding().footerText.setText("");
                }
                /*Title*/
                if (items.get(position).title != null && items.get(position).title.trim().length() > 0
                        && !items.get(position).title.trim().equalsIgnoreCase("null")
                ) {
                    viewHolder.getBinding().eighthLayout.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().buttonText.setText(items.get(position).title.trim());
                } else {
                    viewHolder.getBinding().eighthLayout.setVisibility(View.GONE);
                    viewHolder.getBinding().buttonText.setText("");
                }
                /*Date*/
                if (items.get(position).createdOn != null && items.get(position).createdOn.trim().length() > 0
                        && !items.get(position).createdOn.equalsIgnoreCase("null")
                ) {
                    viewHolder.getBinding().hintText.setText(items.get(position).createdOn.trim());
                } else {
                    viewHolder.getBinding().hintText.setText("");
                }
            }
            // Both listeners are recreated on every bind, so a recycled row always acts on the
            // item it currently shows.
            viewHolder.getBinding().placeholderImage.setOnClickListener(new PlayIconClickListener(PostAndOffers.this, item));
            viewHolder.getBinding().getRoot().setOnClickListener(new ItemClickListener(PostAndOffers.this, item));
            // Applies the pending data-binding changes now, so the row is measured with the new
            // content before it is drawn.
            viewHolder.getBinding().executePendingBindings();
        }
    }

    /**
     * Static readers of a given instance's paging state, layout manager and setupLayout sizes;
     * each returns that field unchanged.
     */
    public static boolean isLoading(PostAndOffers offersActivity) {
        return offersActivity.loading;
    }

    public static boolean isHasMore(PostAndOffers offersActivity) {
        return offersActivity.hasMore;
    }

    public static LinearLayoutManager getLayoutManager(PostAndOffers offersActivity) {
        return offersActivity.layoutManager;
    }

    public static int getTopImageHeight(PostAndOffers offersActivity) {
        return offersActivity.topImageHeight;
    }

    public static int getImageHeight(PostAndOffers offersActivity) {
        return offersActivity.imageHeight;
    }

    public static int getIconSize(PostAndOffers offersActivity) {
        return offersActivity.iconSize;
    }

    public static int getPaddingTop(PostAndOffers offersActivity) {
        return offersActivity.paddingTop;
    }

    public static int getPaddingBottom(PostAndOffers offersActivity) {
        return offersActivity.paddingBottom;
    }

    public static int getPaddingBottomSmall(PostAndOffers offersActivity) {
        return offersActivity.paddingBottomSmall;
    }

    public static int getDateTopPadding(PostAndOffers offersActivity) {
        return offersActivity.dateTopPadding;
    }

    /**
     * Static entry point that moves the given screen to its next page through loadNextPage.
     */
    public static void loadNextPageStatic(PostAndOffers offersActivity) {
        offersActivity.loadNextPage();
    }

    /**
     * Does nothing once onDestroy has cleared the static references, or when the margin is zero or
     * negative.
     */
    public static void applyHorizontalMargin(int horizontalMarginPx) {
        if (binding == null || activity == null) return;
        if (horizontalMarginPx > 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.mainImage.getLayoutParams();
            // Applies the margin to both sides of the banner and sets its top margin to 0,
            // replacing the centring margin from setupLayout.
            lp.setMargins(horizontalMarginPx, 0, horizontalMarginPx, 0);
            binding.mainImage.setLayoutParams(lp);
        }
    }
}
