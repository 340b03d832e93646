/*
 * Shows one of three pickers, chosen by the "type" and "subtype" intent extras: a searchable list
 * of products, a list of category rows, or a three-column photo grid that pages in more photos on
 * scroll and has an edit mode for selecting photos and submitting them. Each loader sends an
 * ApiRequest with this activity as the StringCallback, and onStringResponse routes the reply by
 * request type to a parser that fills a list and attaches an adapter. A pick ends the activity
 * through setResult with extras that describe the chosen item. The static binding, selectedIds and
 * pageNumber fields, plus AppConstants.orderList, selectedTabs and tabNames, hold state that
 * outlives a single instance.
 */
package co.valrinia.marketing.posts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.databinding.EditProfileBinding;
import app.databinding.PanelBinding;
import app.databinding.PhotoGridBinding;
import app.model.profile.ProfileInfo;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.labels.model.LabelItem;
import app.model.catalog.CategoryLabel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonListAndScollviewClasss extends AppCompatActivity implements OnClickListener, StringCallback {
    /**
     * Holds the ID (summary) of each flagged photo, gathered just before uploadSelectedPhotos
     * joins them. It is static, so it is shared by every instance and keeps its contents after the
     * activity finishes.
     */
    public static ArrayList<String> selectedIds = new ArrayList<String>();
    /**
     * These default to "" so the equalsIgnoreCase checks in onCreate, setupViews and
     * refreshGridState work when an extra is absent or carries the literal text "null".
     */
    public String type = "", subType = "", searchQuery = "";
    public View itemView;
    public Activity activity = null;
    /**
     * Set in onCreate and cleared in onDestroy. onStringResponse checks it for null so that a
     * reply arriving after the activity is gone is ignored.
     */
    public static EditProfileBinding binding = null;
    public BaseApplicationBM application;
    public boolean fromLeftMenu = false;
    /**
     * Pixel sizes are computed once in setupViews as fractions of the screen size. The view
     * holders read them in their constructors, so setupViews must run before any adapter creates a
     * holder.
     */
    public int itemSize, itemMargin, itemPadding, cardHeight = 0, checkSize = 0, checkMargin = 0, imagePadding = 0;
    public boolean isSamsung = false, isEditMode = false;
    /**
     * isLoading stops the scroll listener from asking for another page while one is still pending.
     * hasMorePages turns false once a page comes back with no photos.
     */
    public boolean isLoading = false, hasMorePages = true;
    public LinearLayoutManager layoutManager;
    public PhotoAdapter photoAdapter;
    public ProductAdapter productAdapter;
    /**
     * Static, so it is shared across instances. It is reset to 1 by parseInitialPhotos and after a
     * successful upload. Its value decides whether a photo reply replaces the grid or is appended
     * to it.
     */
    public static int pageNumber = 1;
    /**
     * allProducts keeps every parsed product. filteredProducts is the list the product adapter
     * actually binds, and filterProducts rebuilds it in place from allProducts.
     */
    public ArrayList<LabelItem> allProducts = new ArrayList<LabelItem>(), filteredProducts = new ArrayList<LabelItem>();
    /**
     * Backs the photo grid. When parseInitialPhotos has built it, positions 0 to 2 are the "c",
     * "g" and "w" tiles and the photos follow.
     */
    public ArrayList<ProfileInfo> photoItems = new ArrayList<ProfileInfo>();

    public Timer timer = new Timer();
    public final long DELAY = 1000;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        // Emptied on entry so that names from an earlier selection cannot leak into this
        // activity's result. The rlEmpty click handler fills it again.
        AppConstants.tabNames.clear();
        // The binding must exist before setupViews runs, because setupViews reads and changes its
        // views straight away.
        binding = DataBindingUtil.setContentView(CommonListAndScollviewClasss.this, R.layout.commonlistandscollviewlayout);
        activity = this;
        // isSamsung turns true only on Samsung devices that fail the Lollipop check. The photo
        // holders then draw into squareC instead of photoA.
        if (!AppUtils.checkLollipopOrLater()) {
            if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                isSamsung = true;
            }
        }
        // ArrayList.addAll copies references, so photoItems and AppConstants.orderList share the
        // same ProfileInfo objects. A flag set on one is seen through the other.
        photoItems.addAll(AppConstants.orderList);
        Intent intent = getIntent();
        // Only the exact value "leftmenu", in any letter case, sets fromLeftMenu. Any other value
        // of "from" leaves it false.
        if (intent.hasExtra("from")) {
            if (intent.getStringExtra("from").equalsIgnoreCase("leftmenu")) {
                fromLeftMenu = true;
            }
        }
        if (intent.hasExtra("type")) {
            if (!intent.getStringExtra("type").equalsIgnoreCase("null")) {
                type = intent.getStringExtra("type");
            }
        }
        if (intent.hasExtra("subtype")) {

            if (!intent.getStringExtra("subtype").equalsIgnoreCase("null")) {
                subType = intent.getStringExtra("subtype");
            }
        }
        // Runs after type and subType are read, because it branches on both and may start
        // loadProducts or loadCategories.
        setupViews();

        if (type.equalsIgnoreCase("richtextphotos")) {
            binding.rlMainItem2.labelProfile.setText(getResources().getString(R.string.topbar_photos));
        }
        // Coming from "richtext_products", the title is AppConstants.TAB_CATALOG when it is
        // non-blank and not "null", and the literal "Products" otherwise. This overrides the
        // photos title set just above.
        if (intent.hasExtra("from") && intent.getStringExtra("from").equalsIgnoreCase("richtext_products")) {
            if (AppConstants.TAB_CATALOG != null && AppConstants.TAB_CATALOG.trim().length() > 0 && !AppConstants.TAB_CATALOG.equalsIgnoreCase("null")) {
                binding.rlMainItem2.labelProfile.setText(AppConstants.TAB_CATALOG);
            } else {
                binding.rlMainItem2.labelProfile.setText("Products");
            }
        } else {
            // For the "coupnsapplyto" type, the subtype picks the select-product or
            // select-category title. Any other subtype keeps the layout's own text.
            if (type.equalsIgnoreCase("coupnsapplyto")) {
                if (subType.equalsIgnoreCase("product")) {
                    binding.rlMainItem2.labelProfile.setText(getResources().getString(R.string.select_product));
                } else if (subType.equalsIgnoreCase("category")) {
                    binding.rlMainItem2.labelProfile.setText(getResources().getString(R.string.select_category));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears every "T" flag before the activity goes away. The ProfileInfo objects are shared
        // with AppConstants.orderList, so without this a selection would carry into the next
        // launch.
        for (int i = 0; i < photoItems.size(); i++) {
            if (photoItems.get(i).flag.equalsIgnoreCase("T")) {
                photoItems.get(i).flag = "F";
            }
        }
        // After this, any reply still arriving returns early in onStringResponse.
        binding = null;
        super.onDestroy();
    }

    public final void applyGridLayout() {
        AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
        // The icon height sets the height of the rlArrow2 header. Before Lollipop, the smaller
        // thumbnail scale is used instead.
        int iconHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        if (!AppUtils.checkLollipopOrLater()) {
            iconHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(this));
        }
        boolean showIndicator = false;
        if (fromLeftMenu) {
            showIndicator = true;
        }
        LayoutParams headerParams = (LayoutParams) binding.rlArrow2.getLayoutParams();
        headerParams.height = iconHeight;
        // The top margin comes from AppUtils.getCenteredMargin applied to the same height, so
        // header height and offset change together.
        int margin = AppUtils.getCenteredMargin(iconHeight);
        headerParams.setMargins(0, margin, 0, 0);
        binding.rlArrow2.setLayoutParams(headerParams);
        // Each (int) cast truncates, so a computed 48.6 becomes 48 pixels.
        int size = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        margin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int leftMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        LayoutParams leftIconParams = (LayoutParams) binding.rlMainItem2.navHome.getLayoutParams();
        leftIconParams.width = size;
        leftIconParams.height = size;
        // navHome is a square of the computed size. Its left margin is leftMargin, its right
        // margin half of that, and its top and bottom margins are equal.
        leftIconParams.setMargins(leftMargin, margin, leftMargin / 2, margin);
        binding.rlMainItem2.navHome.setLayoutParams(leftIconParams);
        // Here margin is reused as the side length of the imArrow square, and leftMargin as its
        // right and bottom margins.
        margin = (int) AppUtils.percentOf(14.81f, AppUtils.getScreenWidth(this));
        leftMargin = (int) AppUtils.percentOf(7.42f, AppUtils.getScreenWidth(this));
        LayoutParams badgeParams = (LayoutParams) binding.imArrow.getLayoutParams();
        badgeParams.width = margin;
        badgeParams.height = margin;
        badgeParams.setMargins(0, 0, leftMargin, leftMargin);
        binding.imArrow.setLayoutParams(badgeParams);

    }

    public final void setupViews() {
        application = (BaseApplicationBM) getApplication();
        binding.rlMainItem2.tabHome.setOnClickListener(this);
        // Every measurement below is taken from the live screen size. Portrait orientation is
        // locked in onCreate, so width and height keep their roles.
        itemSize = (int) AppUtils.percentOf(11.75f, AppUtils.getScreenWidth(this));
        itemMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        itemPadding = (int) AppUtils.percentOf(2.78f, AppUtils.getScreenWidth(this));
        cardHeight = (int) AppUtils.percentOf(28.12f, AppUtils.getScreenWidth(this));
        checkSize = (int) AppUtils.percentOf(6f, AppUtils.getScreenWidth(this));
        checkMargin = (int) AppUtils.percentOf(1.86f, AppUtils.getScreenWidth(this));
        imagePadding = (int) AppUtils.percentOf(9f, AppUtils.getScreenWidth(this));
        // Tablet layouts get a smaller check mark than the default 6-percent size.
        if (AppUtils.isTabletLayout(this)) {
            checkSize = (int) AppUtils.percentOf(4.67f, AppUtils.getScreenWidth(this));
        }
        // Product mode shows recyclerView with the product list. Category mode shows
        // rlSwipeReloadMain, which holds the rows built by populateCategoryList. Any other type
        // that is not "richtextphotos" hides all three containers.
        if (type.equalsIgnoreCase("coupnsapplyto")) {
            if (subType.equalsIgnoreCase("product")) {
                binding.rlSwipeReloadMain.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.rlArrow.setVisibility(View.VISIBLE);
                loadProducts();
            } else if (subType.equalsIgnoreCase("category")) {
                binding.rlSwipeReloadMain.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.rlArrow.setVisibility(View.GONE);
                loadCategories();
            }
        } else if (type.equalsIgnoreCase("richtextphotos")) {
            // The photo adapter is created for every "richtextphotos" subtype, but only the
            // "posts" subtype attaches it here. parseInitialPhotos and parseMorePhotos attach one
            // later if needed.
            photoAdapter = new PhotoAdapter(this);
            binding.rlMainItem2.labelSearch.setVisibility(View.VISIBLE);
            binding.rlMainItem2.labelSearch.setText(getResources().getString(R.string.edit_lable));
            if (subType.equalsIgnoreCase("posts")) {
                int margin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
                LayoutParams params = (LayoutParams) binding.recyclerView.getLayoutParams();
                params.setMargins(0, 0, margin, margin);
                binding.recyclerView.setLayoutParams(params);
                binding.recyclerView.setPadding(0, 0, 0, 0);
                binding.rlSwipeReloadMain.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.rlEmpty.setVisibility(View.VISIBLE);
                binding.rlArrow.setVisibility(View.GONE);
                binding.recyclerView.setAdapter(photoAdapter);
            }
        } else {
            binding.rlSwipeReloadMain.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.rlArrow.setVisibility(View.GONE);
        }
        // Clearing the text fires afterTextChanged, which hides rlAdd again and refilters with an
        // empty query. An empty query matches every product name.
        binding.rlAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etKeywords.setText("");
            }
        });
        // Only photo mode uses this three-column grid and the paging scroll listener. The
        // layoutManager field stays set in every mode, and scrollListener reads it when computing
        // positions.
        layoutManager = new GridLayoutManager(CommonListAndScollviewClasss.this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is turned off and the size is fixed, so changes to the adapter's
        // contents do not make the RecyclerView measure itself again.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        if (type.equalsIgnoreCase("richtextphotos")) {
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.addOnScrollListener(scrollListener);
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(CommonListAndScollviewClasss.this, LinearLayoutManager.VERTICAL, false));
        }
        binding.etKeywords.setHint(getResources().getString(R.string.hint_search));
        binding.etKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. rlAdd is shown only for a non-blank query. filterProducts
                // then rebuilds filteredProducts from allProducts.
                searchQuery = s.toString();
                if (searchQuery.trim().length() > 0) {
                    binding.rlAdd.setVisibility(View.VISIBLE);
                } else {
                    binding.rlAdd.setVisibility(View.INVISIBLE);
                }
                filterProducts(searchQuery);
            }
        });
        // INVISIBLE, unlike GONE, keeps the space of the clear control in the layout while the box
        // is empty.
        binding.rlAdd.setVisibility(View.INVISIBLE);
        binding.rlEmpty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the picture (title) of every flagged item and returns "done". With
                // nothing flagged, it shows a toast and the activity stays open.
                AppConstants.tabNames.clear();
                for (int i = 0; i < photoItems.size(); i++) {
                    if (photoItems.get(i).flag.equalsIgnoreCase("T")) {
                        AppConstants.tabNames.add(photoItems.get(i).title);
                    }
                }
                if (AppConstants.tabNames.size() > 0) {
                    returnWithType("done");
                } else {
                    Toast.makeText(CommonListAndScollviewClasss.this, getResources().getString(R.string.selct_pic_alert1), Toast.LENGTH_SHORT).show();
                }
            }
        });
        applyGridLayout();
        // In photo mode, the first tap enters edit mode. The next tap gathers the IDs of the
        // flagged photos into selectedIds and uploads them, or shows a toast when none are
        // flagged. In every other mode, a tap only hides tabSettings.
        binding.rlMainItem2.labelSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equalsIgnoreCase("richtextphotos")) {
                    if (!isEditMode) {
                        isEditMode = true;
                        refreshGridState();
                    } else {
                        selectedIds.clear();
                        for (int i = 0; i < photoItems.size(); i++) {
                            if (photoItems.get(i).flag.equalsIgnoreCase("T")) {
                                selectedIds.add(photoItems.get(i).summary);
                            }
                        }
                        if (selectedIds.size() > 0) {
                            uploadSelectedPhotos();
                        } else {
                            Toast.makeText(CommonListAndScollviewClasss.this, getResources().getString(R.string.selct_pic_alert1), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    binding.rlMainItem2.tabSettings.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Every call resets all photo flags to "F", so entering or leaving edit mode drops the current
     * selection. The adapter is then notified so the check marks are redrawn.
     */
    public final void refreshGridState() {
        if (type.equalsIgnoreCase("richtextphotos")) {
            for (int i = 0; i < photoItems.size(); i++) {
                photoItems.get(i).flag = "F";
            }
            // In edit mode, labelHome shows the cancel text, labelSearch shows the delete text,
            // and navHome and rlEmpty are hidden. Leaving edit mode restores them.
            if (isEditMode) {
                binding.rlMainItem2.labelHome.setText(getResources().getString(R.string.alert_dialog_cancel));
                binding.rlMainItem2.labelSearch.setText(getResources().getString(R.string.delet_lble));
                binding.rlMainItem2.navHome.setVisibility(View.INVISIBLE);
                binding.rlEmpty.setVisibility(View.GONE);
                binding.rlMainItem2.labelHome.setVisibility(View.VISIBLE);
            } else {
                binding.rlMainItem2.navHome.setVisibility(View.VISIBLE);
                binding.rlMainItem2.labelHome.setVisibility(View.GONE);
                binding.rlEmpty.setVisibility(View.VISIBLE);
                binding.rlMainItem2.labelSearch.setText(getResources().getString(R.string.edit_lable));
            }
        } else {
            // Outside photo mode, edit mode is forced off and labelSearch is hidden.
            isEditMode = false;
            binding.rlMainItem2.navHome.setVisibility(View.VISIBLE);
            binding.rlMainItem2.labelHome.setVisibility(View.GONE);
            binding.rlMainItem2.labelSearch.setVisibility(View.GONE);
        }
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts loading the next page once the last item is on screen. For example, with 30 items,
     * the first visible position 21 and 9 visible children, 21 + 9 = 30 >= 30, so loadNextPage
     * runs. The check for a position of at least 0 skips the -1 that findFirstVisibleItemPosition
     * reports when no item is laid out.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (!isLoading) {
                if (hasMorePages && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                    if (firstVisibleItemPosition >= 0) {
                        loadNextPage();
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    public final void loadCategories() {
        // The reply comes back through onStringResponse, which sends request type 5037 to
        // parseCategories.
        new ApiRequest(this, 5037, new JsonParams().buildParamsWithExtraPair(true, true, false, this, "null", "null"), this, true, true).dispatchRequest();
    }

    public final void loadProducts() {
        // Request type 5071 is routed to parseProducts by onStringResponse.
        new ApiRequest(this, 5071, new JsonParams().buildParamsWithExtraPair(true, true, false, this, "null", "null"), this, true, true).dispatchRequest();
    }

    public final void loadPhotos() {
        // isLoading is set before the request goes out, so scroll events during the call are
        // ignored. It is cleared in the photo parsers, or in onStringResponse on failure.
        isLoading = true;
        new ApiRequest(this, 5073, new JsonParams().buildParamsWithExtraPair(true, true, false, this, "PageNumber", "" + pageNumber), this, true, true).dispatchRequest();
    }

    public final void loadNextPage() {
        // The page number goes up before the request is sent. If the request fails,
        // onStringResponse lowers it again, so the next scroll asks for the same page.
        pageNumber++;
        loadPhotos();
    }

    public final void uploadSelectedPhotos() {
        // Joins the IDs with a trailing comma after each one. IDs 12 and 15 give "12,15,", which
        // is then handed to BaseApplicationBM.dropLastChar.
        String selectedPhotos = "";
        for (int i = 0; i < selectedIds.size(); i++) {
            selectedPhotos += selectedIds.get(i) + ",";
        }
        if (selectedPhotos.trim().length() > 0) {
            if (selectedPhotos.contains(",")) {
                selectedPhotos = BaseApplicationBM.dropLastChar(selectedPhotos);
            }
        }
        // On success, request type 5092 makes onStringResponse reset paging, leave edit mode and
        // reload the first page.
        new ApiRequest(this, 5092, new JsonParams().buildParamsWithExtraPair(true, true, false, this, "PhotoIDs", "" + selectedPhotos), CommonListAndScollviewClasss.this, true, true).dispatchRequest();
    }

    /**
     * Filled by parseCategories. populateCategoryList and its click handlers index into it by the
     * position stored in each row's tag.
     */
    public ArrayList<CategoryLabel> categoryLabels = new ArrayList<CategoryLabel>();

    @Override
    public void onStringResponse(int requestType, final String response, final Boolean isError) throws Exception {
        // The progress indicator is hidden first, whatever the outcome of the request.
        ProgressHelper.hideProgress();
        if (binding == null) {
            return;
        }
        if (!isError && response != null && response.length() > 0) {
            if (requestType == 5037) {
                // load catalogs list
                parseCategories(response);
            } else if (requestType == 5071) {
                parseProducts(response);
            } else if (requestType == 5073) {
                // Page 1 replaces the grid's contents through parseInitialPhotos. Any later page
                // is appended through parseMorePhotos.
                if (pageNumber == 1) {
                    parseInitialPhotos(response);
                } else {
                    parseMorePhotos(response);
                }
            } else if (requestType == 5092) {
                // After the upload, paging restarts at page 1 and edit mode is left.
                // refreshGridState clears the flags, and loadPhotos then rebuilds the grid from a
                // fresh first page.
                pageNumber = 1;
                isEditMode = false;
                refreshGridState();
                loadPhotos();
            }
        } else if (requestType == 5073) {
            isLoading = false;
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    }

    public final void populateCategoryList() {
        // The container is emptied first, so repeated calls do not stack duplicate rows.
        binding.llFiltersTabs.removeAllViews();
        for (int i = 0; i < categoryLabels.size(); i++) {
            final CategoryLabel tempCatalog = categoryLabels.get(i);
            // Each row is inflated without a parent and then added to llFiltersTabs below.
            itemView = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_catalogs, null);
            TextView tvLable = itemView.findViewById(R.id.tv_lable);
            tvLable.setTextColor(getResources().getColor(R.color.gray_text));
            TextView imArrow = itemView.findViewById(R.id.im_arrow);
            final RelativeLayout mainLayout = itemView.findViewById(R.id.ll_main);
            RelativeLayout rlDrop = itemView.findViewById(R.id.rl_drop);
            // The row keeps its list index as an Integer tag, and the click handler reads it back
            // to find its CategoryLabel. The label and arrow views are tagged with that index plus
            // "T" or "I".
            mainLayout.setTag(i);
            tvLable.setTag(i + "T");
            imArrow.setTag(i + "I");
            tvLable.setTypeface(Typeface.DEFAULT);
            int level = Integer.parseInt(categoryLabels.get(i).level);
            tvLable.setText(tempCatalog.label);
            // Rows flagged as not visible stay in the container but take no space.
            if (categoryLabels.get(i).isVisible) {
                mainLayout.setVisibility(View.VISIBLE);
            } else {
                mainLayout.setVisibility(View.GONE);
            }

            if (tempCatalog.hasChildren) {
                imArrow.setVisibility(View.GONE);
                imArrow.setText("");
            } else {
                imArrow.setText("");
                imArrow.setVisibility(View.GONE);
            }

            mainLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result carries the category's id and its trimmed label, then the
                    // activity finishes with RESULT_OK.
                    int pos = (int) mainLayout.getTag();

                    Intent intent = new Intent();
                    intent.putExtra("selectedID", "" + categoryLabels.get(pos).id);
                    intent.putExtra("selectedLables", "" + categoryLabels.get(pos).label.trim());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            // Adding at the current child count keeps the rows in response order.
            binding.llFiltersTabs.addView(itemView, binding.llFiltersTabs.getChildCount());
        }
    }

    // Reads the category labels from the last API response
    public final void parseCategories(String response) {
        try {
            JSONObject result = ApiRequest.lastResponse;
            categoryLabels.clear();
            JSONArray cate = result.optJSONArray("ListLabels");
            // index is the position of the most recent root entry, one whose ParentID is 0.
            // parentIds holds that root's ID and the ID of every entry read after it, until the
            // next root appears.
            int index = -1;
            ArrayList<String> parentIds = new ArrayList<String>();
            if (cate != null && cate.length() > 0) {
                for (int i = 0; i < cate.length(); i++) {
                    CategoryLabel obj = new CategoryLabel();
                    obj.id = cate.getJSONObject(i).optString("ID");
                    obj.label = cate.getJSONObject(i).optString("Label");
                    obj.parentId = cate.getJSONObject(i).optString("ParentID");
                    obj.level = cate.getJSONObject(i).optString("Level");
                    obj.isActive = true;
                    obj.selectionFlag = "F";
                    if (Integer.parseInt(obj.parentId) == 0) {
                        obj.isVisible = true;
                        parentIds.clear();
                        parentIds.add(obj.id);
                        index = i;
                    } else {
                        obj.isVisible = true;
                        parentIds.add(obj.id);
                    }
                    // An entry counts as having children only when the very next entry names it as
                    // parent. This relies on children coming right after their parent in the
                    // response, and the last entry never has children.
                    if (i != cate.length() - 1) {
                        if (cate.getJSONObject(i + 1).optString("ParentID").equalsIgnoreCase(obj.id)) {
                            obj.hasChildren = true;
                        } else {
                            obj.hasChildren = false;
                        }
                    } else {
                        obj.hasChildren = false;
                    }
                    // A non-root entry whose parent is the current root or any entry read after it
                    // adds its ID to the childIds of every label from the root's position onward.
                    // Example: root 1, then 2 with parent 1, then 3 with parent 2 gives label 1
                    // the childIds "2,3" and label 2 the childIds "3". A root itself matches
                    // neither test, because no ID in parentIds is "0".
                    if (i > 0) {
                        if (index >= 0) {
                            if (cate.getJSONObject(index).optString("ID").equalsIgnoreCase(obj.parentId) || parentIds.contains(obj.parentId)) {
                                for (int j = 0; j < categoryLabels.size(); j++) {
                                    // Positions in categoryLabels match positions in the JSON
                                    // array, since exactly one label is added per pass. The entry
                                    // being read is not in the list yet, so it never records its
                                    // own ID.
                                    if (index <= j) {
                                        if (categoryLabels.get(j).childIds.trim().length() > 0) {
                                            categoryLabels.get(j).childIds += "," + obj.id;
                                        } else {
                                            categoryLabels.get(j).childIds = "" + obj.id;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    categoryLabels.add(obj);
                }
            }
            // An empty result swaps the list container for rlMain.
            if (categoryLabels.size() > 0) {
                binding.rlSwipeReloadMain.setVisibility(View.VISIBLE);
                binding.rlMain.setVisibility(View.GONE);
                populateCategoryList();
            } else {
                binding.rlSwipeReloadMain.setVisibility(View.GONE);
                binding.rlMain.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void parseProducts(String response) {
        try {
            // The reply is parsed with Gson, written back to text, and then parsed again as an
            // org.json JSONObject, which is what the reads below use.
            JsonParser parser = new JsonParser();
            JsonElement mJson = parser.parse(String.valueOf(response));
            String jsonOutput = new Gson().toJson(mJson);
            JSONObject mainObject = new JSONObject(jsonOutput);
            JSONArray productArray = mainObject.optJSONArray("ListProducts");
            if (productArray != null && productArray.length() > 0) {
                for (int i = 0; i < productArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) productArray.getJSONObject(i);
                    LabelItem item = new LabelItem();
                    item.productId = jsonObject.optString("ProductID");
                    item.itemName = jsonObject.optString("ProductName");
                    item.finalPrice = jsonObject.optString("FinalPrice");
                    item.price = jsonObject.optString("Price");
                    item.imageId = jsonObject.optString("ImageID");
                    item.permaLink = jsonObject.optString("PermaLink");
                    // Products are appended to allProducts. The list is not cleared here.
                    allProducts.add(item);
                }
            }
            // The filtered list starts as a full copy, so an empty search box shows every product.
            filteredProducts.addAll(allProducts);
            if (allProducts != null) {
                if (allProducts.size() > 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.rlArrow.setVisibility(View.VISIBLE);
                    binding.rlMain.setVisibility(View.GONE);
                    // The old adapter is detached before a new one is bound to the same
                    // filteredProducts list.
                    binding.recyclerView.setAdapter(null);
                    productAdapter = new ProductAdapter(this, filteredProducts);
                    binding.recyclerView.setAdapter(productAdapter);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.rlMain.setVisibility(View.VISIBLE);
                    binding.rlArrow.setVisibility(View.GONE);
                }
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.rlMain.setVisibility(View.VISIBLE);
                binding.rlArrow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void filterProducts(String query) {
        // The list is cleared and refilled in place, because the product adapter reads this same
        // field.
        filteredProducts.clear();
        for (int i = 0; i < allProducts.size(); i++) {
            String temp = allProducts.get(i).itemName;
            // The match is a case-insensitive substring test on trimmed text. The query " Tea "
            // becomes "tea", so "Green Tea" is kept. An empty query keeps every product.
            String lowerQuery = query.toLowerCase().trim();
            String loweredValue = temp.toLowerCase().trim();
            if (loweredValue.contains(lowerQuery)) {
                filteredProducts.add(allProducts.get(i));
            }
        }
        if (filteredProducts != null) {
            if (filteredProducts.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.rlArrow.setVisibility(View.VISIBLE);
                binding.rlMain.setVisibility(View.GONE);
                // The adapter is only notified, not replaced, because it binds the same list
                // object that was just rebuilt.
                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                }
            } else {
                // With no match, rlMain shows the no-results text in place of the list.
                binding.recyclerView.setVisibility(View.GONE);
                binding.rlMain.setVisibility(View.VISIBLE);
                binding.tvSectionTitle.setText(getResources().getString(R.string.no_results));
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.rlMain.setVisibility(View.VISIBLE);
            binding.tvSectionTitle.setText(getResources().getString(R.string.no_results));
        }

    }

    @Override
    public void onBackPressed() {
        // In photo edit mode, back leaves edit mode and clears the flags instead of closing.
        // Otherwise it hides the keyboard and makes the top area and status bar transparent before
        // the default back handling.
        if (isEditMode && type.equalsIgnoreCase("richtextphotos")) {
            isEditMode = false;
            refreshGridState();
        } else {
            AppUtils.hideKeyboard(this);
            binding.rlMainItem.setBackgroundColor(getResources().getColor(R.color.transparent));
            AppUtils.setTransparentStatusBar(this);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only a view with the id rl_close runs the back handling. Clicks from views with any
        // other id do nothing here.
        switch (id) {
            case R.id.rl_close:
                onBackPressed();
                break;
        }
    }

    public final void parseMorePhotos(String response) {
        try {
            // isLoading is cleared first, so even a failed parse lets the next scroll try again.
            isLoading = false;
            JsonParser parser = new JsonParser();
            JsonElement mJson = parser.parse(String.valueOf(response));
            String jsonOutput = new Gson().toJson(mJson);
            JSONObject mainObject = new JSONObject(jsonOutput);
            JSONArray cate = mainObject.optJSONArray("Photos");
            if (cate != null && cate.length() > 0) {
                hasMorePages = true;
                for (int i = 0; i < cate.length(); i++) {
                    JSONObject jsonObject = (JSONObject) cate.getJSONObject(i);
                    ProfileInfo item = new ProfileInfo();
                    item.title = jsonObject.optString("Picture");
                    item.summary = jsonObject.optString("ID");
                    // selectedTabs keeps AppConstants.orderList free of repeated pictures.
                    // photoItems, however, gets every item of the page, repeats included.
                    if (!AppConstants.selectedTabs.contains(item.title)) {
                        AppConstants.selectedTabs.add(item.title);
                        AppConstants.orderList.add(item);
                    }
                    photoItems.add(item);
                }
            } else {
                // An empty page turns hasMorePages off, which stops the scroll listener from
                // asking for more.
                hasMorePages = false;
            }
            // An adapter that is already attached is only notified. Otherwise one is created and
            // attached here.
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            } else {
                photoAdapter = new PhotoAdapter(CommonListAndScollviewClasss.this);
                binding.recyclerView.setAdapter(photoAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Parse photos from response
    public final void parseInitialPhotos(String response) {
        try {
            isLoading = false;
            AppUtils.hideKeyboard(this);
            JsonParser parser = new JsonParser();
            JsonElement mJson = parser.parse(String.valueOf(response));
            String jsonOutput = new Gson().toJson(mJson);
            JSONObject mainObject = new JSONObject(jsonOutput);
            JSONArray cate = mainObject.optJSONArray("Photos");
            // The shared lists and the page counter are reset, so this reply replaces any earlier
            // photos.
            AppConstants.orderList.clear();
            AppConstants.selectedTabs.clear();
            pageNumber = 1;
            if (cate != null && cate.length() > 0) {
                // The "c", "g" and "w" tiles are added only when the reply has at least one photo.
                // They fill positions 0 to 2, which the grid's click handler relies on.
                ProfileInfo info = new ProfileInfo();
                info.title = "c";
                AppConstants.orderList.add(info);


                info = new ProfileInfo();
                info.title = "g";
                AppConstants.orderList.add(info);


                info = new ProfileInfo();
                info.title = "w";
                AppConstants.orderList.add(info);
                for (int i = 0; i < cate.length(); i++) {
                    JSONObject jsonObject = (JSONObject) cate.getJSONObject(i);
                    ProfileInfo item = new ProfileInfo();
                    item.title = jsonObject.optString("Picture");
                    item.summary = jsonObject.optString("ID");
                    // A picture already in selectedTabs is skipped, so two entries with the same
                    // Picture value keep only the first.
                    if (!AppConstants.selectedTabs.contains(item.title)) {
                        AppConstants.selectedTabs.add(item.title);
                        AppConstants.orderList.add(item);
                    }
                }
            }
            // photoItems takes the same ProfileInfo references as AppConstants.orderList.
            photoItems.clear();
            photoItems.addAll(AppConstants.orderList);
            // A reply with no photos leaves orderList empty, so the activity finishes with
            // RESULT_CANCELED.
            if (AppConstants.orderList != null && AppConstants.orderList.size() > 0) {
                photoAdapter = new PhotoAdapter(CommonListAndScollviewClasss.this);
                binding.recyclerView.setAdapter(photoAdapter);
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter hides the type field. Callers pass "C", "G" or "W" from the three tiles, or
     * "done" from rlEmpty, and it comes back under the "type" extra.
     */
    public final void returnWithType(String type) {
        AppUtils.hideKeyboard(this);
        binding.rlMainItem.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(CommonListAndScollviewClasss.this);
        Intent intent = new Intent();
        intent.putExtra("type", type);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Binds each row from the activity's filteredProducts field, the same list handed in as
     * products, so any in-place refilter shows up after notifyDataSetChanged.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
        public List<LabelItem> products;
        public Context context;
        public int lastPosition = -1;

        public ProductAdapter(Context context, List<LabelItem> products) {
            this.products = products;
            this.context = context;
        }

        @Override
        public ProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.get_lables_list_item, parent, false);
            ProductAdapter.ProductViewHolder gridHorizontalRowHolder = new ProductAdapter.ProductViewHolder(view);
            return gridHorizontalRowHolder;
        }

        @Override
        public void onBindViewHolder(ProductAdapter.ProductViewHolder holder, final int position) {
            final LabelItem item = filteredProducts.get(position);
            RequestBuilder<Drawable> thumbnailRequest;
            // A non-blank imageId that is not "null" is handed to Glide as the load source with
            // CENTER_CROP. Otherwise the catalog_no_image placeholder is stretched with FIT_XY.
            if (item.imageId != null && item.imageId.trim().length() > 0 && !item.imageId.trim().equalsIgnoreCase("null")) {
                holder.getBinding().topRightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumbnailRequest = Glide.with(CommonListAndScollviewClasss.this).load(item.imageId);
            } else {
                holder.getBinding().topRightImage.setScaleType(ImageView.ScaleType.FIT_XY);
                thumbnailRequest = Glide.with(CommonListAndScollviewClasss.this).load(R.mipmap.catalog_no_image);
            }
            thumbnailRequest.into(holder.getBinding().topRightImage);
            holder.getBinding().actionText.setText(item.itemName);
            holder.getBinding().badgeText.setText(item.finalPrice);
            holder.getBinding().getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The position captured at bind time picks the product. The result returns its
                    // ID, permalink and trimmed name.
                    intent.putExtra("selectedID", "" + filteredProducts.get(position).productId);
                    intent.putExtra("permaLink", "" + filteredProducts.get(position).permaLink);
                    intent.putExtra("selectedLables", "" + filteredProducts.get(position).itemName.trim());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // The count comes from filteredProducts, so it follows the search box and not the full
            // product list.
            return (null != filteredProducts ? filteredProducts.size() : 0);
        }

        public class ProductViewHolder extends RecyclerView.ViewHolder {

            public PanelBinding binding;

            /**
             * Applies the sizes computed in setupViews: a square image of itemSize with itemMargin
             * above and below it, and itemPadding on the left of rowEightLayout.
             */
            public ProductViewHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);
                binding.rowTwoLayout.setBackgroundColor(getResources().getColor(R.color.white));
                binding.rowFourLayout.setVisibility(View.VISIBLE);
                binding.rowThreeLayout.setVisibility(View.GONE);
                LayoutParams params = (LayoutParams) binding.topRightImage.getLayoutParams();
                params.width = itemSize;
                params.height = itemSize;
                params.setMargins(0, itemMargin, 0, itemMargin);
                binding.topRightImage.setLayoutParams(params);
                binding.rowEightLayout.setPadding(itemPadding, 0, 0, 0);
            }

            public PanelBinding getBinding() {
                return binding;
            }
        }
    }

    /**
     * Binds straight from the activity's photoItems, so the tiles, the photos and their flags all
     * come from that one list.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
        public Context context;
        public int lastPosition = -1;

        public PhotoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public PhotoAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.gallery_list_item, parent, false);
            PhotoAdapter.PhotoViewHolder gridHorizontalRowHolder = new PhotoAdapter.PhotoViewHolder(view);
            return gridHorizontalRowHolder;
        }

        @Override
        public void onBindViewHolder(PhotoAdapter.PhotoViewHolder holder, final int position) {
            final ProfileInfo item = photoItems.get(position);
            // The three tiles show a padded FIT_CENTER icon with no check mark. They are dimmed to
            // half opacity in edit mode, where tapping them does nothing.
            if (item.title.equalsIgnoreCase("c") || item.title.equalsIgnoreCase("g") || item.title.equalsIgnoreCase("w")) {
                if (isEditMode) {
                    holder.getBinding().rowI.setAlpha(0.5f);
                } else {
                    holder.getBinding().rowI.setAlpha(1.0f);
                }
                holder.getBinding().squareE.setVisibility(View.GONE);
                holder.getBinding().rowJ.setVisibility(View.GONE);
                holder.getBinding().rowH.setVisibility(View.VISIBLE);
                holder.getBinding().squareC.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
                holder.getBinding().photoA.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
                holder.getBinding().squareC.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.getBinding().photoA.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The "c" tile gets ic_camera_them, "w" gets ic_web, and any other tile gets
                // ic_gallery_theme. Each icon goes into squareC or photoA to match the image view
                // left visible for the device.
                if (item.title.equalsIgnoreCase("c")) {
                    if (!isSamsung) {
                        holder.getBinding().photoA.setImageResource(R.mipmap.ic_camera_them);
                    } else {
                        holder.getBinding().squareC.setImageResource(R.mipmap.ic_camera_them);
                    }
                } else if (item.title.equalsIgnoreCase("w")) {
                    if (!isSamsung) {
                        holder.getBinding().photoA.setImageResource(R.mipmap.ic_web);
                    } else {
                        holder.getBinding().squareC.setImageResource(R.mipmap.ic_web);
                    }
                } else {
                    if (!isSamsung) {
                        holder.getBinding().photoA.setImageResource(R.mipmap.ic_gallery_theme);
                    } else {
                        holder.getBinding().squareC.setImageResource(R.mipmap.ic_gallery_theme);
                    }
                }
            } else {
                holder.getBinding().rowI.setAlpha(1.0f);
                holder.getBinding().squareC.setPadding(0, 0, 0, 0);
                holder.getBinding().photoA.setPadding(0, 0, 0, 0);
                holder.getBinding().squareC.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.getBinding().photoA.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.getBinding().squareE.setVisibility(View.VISIBLE);
                holder.getBinding().rowH.setVisibility(View.GONE);
                holder.getBinding().rowJ.setVisibility(View.VISIBLE);
                // The check mark follows the item's flag: "T" shows the ticked icon and anything
                // else the empty circle.
                if (item.flag.equalsIgnoreCase("T")) {
                    holder.getBinding().photoG.setImageResource(R.mipmap.ic_round_tick_normal);
                } else {
                    holder.getBinding().photoG.setImageResource(R.mipmap.ic_round_uncheck);
                }
                RequestBuilder<Drawable> thumbnailRequest;
                // The photo's title (its Picture value) is the Glide source. It is loaded into
                // squareC when isSamsung is set and into photoA otherwise.
                if (isSamsung) {
                    thumbnailRequest = Glide.with(CommonListAndScollviewClasss.this).load(item.title);
                    thumbnailRequest.into(holder.getBinding().squareC);
                } else {
                    thumbnailRequest = Glide.with(CommonListAndScollviewClasss.this).load(item.title);
                    thumbnailRequest.into(holder.getBinding().photoA);
                }
            }
            holder.getBinding().getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions 0 to 2 are taken to be the three tiles in the order
                    // parseInitialPhotos adds them. Outside edit mode, they return "C", "G" or
                    // "W".
                    if (position == 0) {
                        if (isEditMode) {
                        } else {
                            returnWithType("C");
                        }
                    } else if (position == 1) {
                        if (isEditMode) {
                        } else {
                            returnWithType("G");
                        }
                    } else if (position == 2) {
                        if (isEditMode) {
                        } else {
                            returnWithType("W");
                        }
                    } else {
                        // Any other position toggles its flag between "T" and "F" and redraws only
                        // that cell. This works both in and out of edit mode: the selection feeds
                        // the rlEmpty result normally and the upload in edit mode.
                        if (photoItems.get(position).flag.equalsIgnoreCase("T")) {
                            photoItems.get(position).flag = "F";
                        } else {
                            photoItems.get(position).flag = "T";
                        }
                        notifyItemChanged(position);
                    }
                }
            });
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // The count includes the three tiles when they are present.
            return (null != photoItems ? photoItems.size() : 0);
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {

            public PhotoGridBinding binding;

            public PhotoViewHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);
                // Only one of photoA and squareC is shown, chosen by isSamsung. The binder loads
                // images into that same view.
                if (isSamsung) {
                    binding.photoA.setVisibility(View.GONE);
                    binding.squareC.setVisibility(View.VISIBLE);
                } else {
                    binding.photoA.setVisibility(View.VISIBLE);
                    binding.squareC.setVisibility(View.GONE);
                }
                // The same LayoutParams object is set on both photoA and squareE, so both views
                // share one set of layout values.
                LayoutParams imageParams = (LayoutParams) binding.photoA.getLayoutParams();
                imageParams.height = cardHeight;
                binding.photoA.setLayoutParams(imageParams);
                binding.squareE.setLayoutParams(imageParams);
                imageParams = (LayoutParams) binding.rowH.getLayoutParams();
                imageParams.height = cardHeight;
                binding.rowH.setLayoutParams(imageParams);
                // The check mark is a checkSize square with checkMargin on every side.
                imageParams = (LayoutParams) binding.photoG.getLayoutParams();
                imageParams.height = checkSize;
                imageParams.width = checkSize;
                imageParams.setMargins(checkMargin, checkMargin, checkMargin, checkMargin);
                binding.photoG.setLayoutParams(imageParams);
            }

            public PhotoGridBinding getBinding() {
                return binding;
            }
        }
    }

}
