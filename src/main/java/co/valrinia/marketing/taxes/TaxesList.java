/*
 * Shows a list of taxes loaded from a server, one page per request, with an empty-state view and
 * an add button when there are none. onCreate binds the layout and keeps static references to the
 * activity and binding, then setupViews sizes the views from the screen dimensions, sets up the
 * RecyclerView and click listeners, and sends the first request. The response comes back through
 * onStringResponse, which for request id 5057 passes the body to parseTaxes. That method fills the
 * shared taxes list and calls showList or showEmptyState to switch between the list panel and the
 * empty-state panels. An OK result from request codes 8 or 9 restarts loading at page 1.
 */
package co.valrinia.marketing.taxes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import core.common.lib.taxes.BackClickListener;
import core.common.lib.taxes.AddClickListener;
import core.common.lib.taxes.AddTaxClickListener;
import core.common.lib.taxes.TaxClickListener;
import app.settings2.ProfileSettings;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;
import d.a.a.k0.decoration.SpacingItemDecoration;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.databinding.HeaderBinding;
import app.databinding.RecyclerProgressBinding2;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaxesList extends AppCompatActivity implements StringCallback {
    /**
     * Set in onCreate and cleared in onDestroy, so a response that arrives after destruction finds
     * binding null and onStringResponse returns early.
     */
    public static Activity activity;
    public static RecyclerProgressBinding2 binding;
    /**
     * These four item dimensions are computed at the end of applyLayoutSizes as percentages of the
     * screen width or height.
     */
    public int itemIconSize;
    public int itemLineSpacing;
    public int itemPaddingTop;
    public int itemSpacing;
    public LinearLayoutManager layoutManager;
    public TaxAdapter adapter;
    public BaseApplicationBM app;

    /**
     * The adapter gets this same list instance, so items appended here by parseTaxes show up in
     * the adapter once it is notified.
     */
    public ArrayList<ProfileSettings> taxes = new ArrayList<>();
    /**
     * hasData is set true by showList and onActivityResult and false by showEmptyState, isLoading
     * is true from requestTaxes until a 5057 response arrives, and page 1 means the list is
     * replaced rather than extended.
     */
    public boolean hasData = true;
    public boolean isLoading = false;
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        // The binding has to exist before setupViews, because applyLayoutSizes reads and resizes
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.taxlist);
        activity = this;
        Intent paramsIntent = getIntent();
        binding.includedBinding.labelHome.setText(getResources().getString(R.string.taxes));
        setupViews();
    }

    @Override
    public void onDestroy() {
        // Clearing the static references is what lets a late network callback see that the screen
        // is gone.
        activity = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only OK results for request codes 9 or 8 reload, resetting to page 1 so parseTaxes
            // clears the list and showList builds a fresh adapter.
            if (requestCode == 9 || requestCode == 8) {
                hasData = true;
                page = 1;
                requestTaxes();
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    @Override
    public void onStringResponse(int reqId, String responseBody, Boolean isError) throws Exception {
        // Progress is hidden before the null check, so it is dismissed even when the activity has
        // already been destroyed.
        ProgressHelper.hideProgress();
        if (binding == null)
            return;
        if (binding.progressWheel.getVisibility() == View.VISIBLE)
            binding.progressWheel.setVisibility(View.GONE);
        // The empty-state panels are shown first, and parseTaxes switches to the list panel only
        // when items exist. An error, an empty body or another request id therefore leaves the
        // empty state on screen.
        binding.fourthPanel.setVisibility(View.VISIBLE);
        binding.fifthPanel.setVisibility(View.VISIBLE);
        binding.thirdPanel.setVisibility(View.GONE);
        if (isError) {
            try {
                JSONObject jObj = new JSONObject(responseBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (responseBody != null && responseBody.length() > 0) {
            // Only request id 5057 is handled, and isLoading is cleared only on that path.
            if (reqId == 5057) {
                isLoading = false;
                parseTaxes(responseBody);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.emptyHook(this);
        super.onBackPressed();
    }

    public final void requestTaxes() {
        // The progress wheel appears only when a later page loads over items already shown. A
        // first page shows no wheel here.
        if (taxes.size() > 0 && page != 1)
            binding.progressWheel.setVisibility(View.VISIBLE);

        JsonParams taxFactory = new JsonParams();
        isLoading = true;
        ApiRequest taxFetchRequest;

        // Both branches build the same parameters from the current page number. They differ only
        // in the last constructor argument, which is true for page 1 and false otherwise.
        if (page == 1) {
            taxFetchRequest = new ApiRequest(this, 5057,
                    taxFactory.buildParamsWithPair(true, true, false, this, "null", String.valueOf(page)), this, true);
        } else {
            taxFetchRequest = new ApiRequest(this, 5057,
                    taxFactory.buildParamsWithPair(true, true, false, this, "null", String.valueOf(page)), this, false);
        }

        taxFetchRequest.dispatchRequest();
    }

    // Sizes and margins are computed relative to the screen dimensions
    public final void applyLayoutSizes() {
        int responsiveHeight, responsiveMargin, spacing, iconSize;

        responsiveHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        // addItemDecoration adds to the decorations already attached, so calling this method more
        // than once would stack the spacing. setupViews calls it once.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.intDpToPixels(20, this)));
        // Each cast assumes the view's parent is a RelativeLayout. With any other parent the cast
        // throws ClassCastException.
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        contentParams.height = responsiveHeight;
        contentParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(responsiveHeight),
                BaseApplicationBM.sideMargin, 0);
        binding.headerLayout.setLayoutParams(contentParams);

        responsiveMargin = (int) AppUtils.percentOf(17.97f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams emptyStateTitleParams = (RelativeLayout.LayoutParams) binding.fourthPanel.getLayoutParams();
        emptyStateTitleParams.setMargins(0, responsiveMargin, 0, 0);
        binding.fourthPanel.setLayoutParams(emptyStateTitleParams);

        iconSize = (int) AppUtils.percentOf(27.78f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams emptyStateIconParams = (RelativeLayout.LayoutParams) binding.thirdImage.getLayoutParams();
        emptyStateIconParams.height = iconSize;
        emptyStateIconParams.width = iconSize;
        binding.thirdImage.setLayoutParams(emptyStateIconParams);

        iconSize = (int) AppUtils.percentOf(18.53f, AppUtils.getScreenWidth(this));
        responsiveMargin = (int) AppUtils.percentOf(9.0f, AppUtils.getScreenHeight(this));
        spacing = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams addButtonParams = (RelativeLayout.LayoutParams) binding.fifthPanel.getLayoutParams();
        addButtonParams.height = iconSize;
        addButtonParams.width = iconSize;
        addButtonParams.setMargins(0, 0, spacing, responsiveMargin);
        binding.fifthPanel.setLayoutParams(addButtonParams);

        iconSize = (int) AppUtils.percentOf(15.81f, AppUtils.getScreenWidth(this));
        spacing = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams backButtonParams = (RelativeLayout.LayoutParams) binding.secondImage.getLayoutParams();
        backButtonParams.height = iconSize;
        backButtonParams.width = iconSize;
        backButtonParams.setMargins(0, 0, spacing, spacing);
        binding.secondImage.setLayoutParams(backButtonParams);
        // Reusing the horizontal spacing for the vertical padding makes tabProfile's padding equal
        // on all four sides.
        responsiveMargin = spacing;
        binding.includedBinding.tabProfile.setPadding(spacing, responsiveMargin, spacing, responsiveMargin);
        // Dot
        iconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        responsiveMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        spacing = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
        dotParams.height = iconSize;
        dotParams.width = iconSize;
        // The end margin is half the spacing, using integer division, so a spacing of 41 px gives
        // 20 px.
        dotParams.setMargins(spacing, responsiveMargin, spacing / 2, responsiveMargin);
        binding.includedBinding.navHome.setLayoutParams(dotParams);
        // On tablet layouts the header and empty-state texts get fixed sp sizes that replace the
        // layout defaults.
        if (AppUtils.isTabletLayout(this)) {
            binding.includedBinding.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
            binding.firstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
            binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        }

        // Tax list
        responsiveMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams taxListParams = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        taxListParams.setMargins(responsiveMargin, responsiveMargin, responsiveMargin, 0);
        binding.recyclerView.setLayoutParams(taxListParams);

        itemIconSize = (int) AppUtils.percentOf(15.75f, AppUtils.getScreenWidth(this));
        itemSpacing = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(this));
        itemLineSpacing = (int) AppUtils.percentOf(1.04f, AppUtils.getScreenHeight(this));
        itemPaddingTop = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(this));
    }

    public final void showList() {
        hasData = true;
        if (taxes != null && taxes.size() > 0) {
            binding.fourthPanel.setVisibility(View.GONE);
            binding.fifthPanel.setVisibility(View.GONE);
            binding.thirdPanel.setVisibility(View.VISIBLE);
            TaxAdapter adapter = null;
            // With no adapter yet, one is created. With an adapter already set, later pages only
            // notify it, since it holds this same list, while page 1 creates and attaches a new
            // adapter, which resets the list view.
            if (this.adapter == null)
                adapter = new TaxAdapter(this, taxes);
            else {
                if (page != 1) {
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                adapter = new TaxAdapter(this, taxes);
            }
            this.adapter = adapter;
            binding.recyclerView.setAdapter(this.adapter);
        } else {
            binding.fourthPanel.setVisibility(View.VISIBLE);
            binding.fifthPanel.setVisibility(View.VISIBLE);
            binding.thirdPanel.setVisibility(View.GONE);
            // With no items the adapter is detached, so no rows from earlier loads remain on
            // screen.
            binding.recyclerView.setAdapter(null);
        }
    }

    /**
     * Marks that no further items came back. If earlier pages already loaded items, for example 10
     * from page 1 followed by an empty page 2, the list stays visible.
     */
    public final void showEmptyState() {
        hasData = false;
        if (taxes != null && taxes.size() > 0) {
            binding.fourthPanel.setVisibility(View.GONE);
            binding.fifthPanel.setVisibility(View.GONE);
            binding.thirdPanel.setVisibility(View.VISIBLE);
        } else {
            binding.fourthPanel.setVisibility(View.VISIBLE);
            binding.fifthPanel.setVisibility(View.VISIBLE);
            binding.thirdPanel.setVisibility(View.GONE);
        }
    }

    public final void parseTaxes(String body) {
        try {
            JSONObject jObj = new JSONObject(body);
            // getString throws JSONException when "Error" is missing, and the catch below then
            // leaves the panels as onStringResponse set them. Any "Error" value other than a
            // case-insensitive "null" skips the update entirely.
            String error = jObj.getString("Error");
            if (error.equalsIgnoreCase("null")) {
                // Clearing only on page 1 means any other page is appended after the items already
                // held.
                if (page == 1)
                    taxes.clear();

                ProfileSettings taxItem;
                // optJSONArray returns null when "ListTaxes" is missing or is not an array, and
                // that case is treated the same as an empty array.
                JSONArray tList = jObj.optJSONArray("ListTaxes");
                if (tList != null && tList.length() > 0) {
                    for (int i = 0; i < tList.length(); i++) {
                        taxItem = new ProfileSettings();
                        // TaxID goes to value, TaxNumber to number, TaxName to name and TaxValue
                        // to code. optString gives an empty string for a missing key, so a row can
                        // have blank fields.
                        taxItem.value = tList.getJSONObject(i).optString("TaxID");
                        taxItem.number = tList.getJSONObject(i).optString("TaxNumber");
                        taxItem.name = tList.getJSONObject(i).optString("TaxName");
                        taxItem.code = tList.getJSONObject(i).optString("TaxValue");
                        taxes.add(taxItem);
                    }
                    showList();
                } else
                    showEmptyState();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        applyLayoutSizes();
        app = (BaseApplicationBM) getApplication();
        binding.includedBinding.tabProfile.setVisibility(View.GONE);
        // Tax list
        binding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Button listeners
        binding.includedBinding.tabHome.setOnClickListener(new BackClickListener(this));
        binding.includedBinding.tabMore.setVisibility(View.VISIBLE);
        binding.includedBinding.tabMore.setOnClickListener(new AddClickListener(this));
        binding.firstPanel.setOnClickListener(new AddTaxClickListener(this));
        // The first request is sent only after the layout manager is set, so a response can be
        // shown in the list.
        requestTaxes();
    }

    /**
     * Binds each ProfileSettings to a row showing its name, number and code. It reads the list
     * reference it was given, so it needs a notify call after that list changes.
     */
    public class TaxAdapter extends RecyclerView.Adapter<TaxAdapter.TaxViewHolder> {
        public int selectedPosition = -1;
        public List<ProfileSettings> taxes;
        public Context context;

        public TaxAdapter(Context context, List<ProfileSettings> taxes) {
            this.taxes = taxes;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(TaxViewHolder holder, final int position) {
            final ProfileSettings tax = taxes.get(position);
            holder.getBinding().titleText.setText(tax.name);
            holder.getBinding().subtitleText.setText(tax.number);
            // The code is shown as a percentage, so a TaxValue of "18" displays as "18%".
            holder.getBinding().actionText.setText(tax.code + "%");
            // Each row's click listener gets this adapter and the item bound at that position.
            holder.getBinding().getRoot().setOnClickListener(new TaxClickListener(this, tax));
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return this.taxes != null ? taxes.size() : 0;
        }

        @Override
        public TaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false lets the row use the parent's layout
            // params while the RecyclerView attaches it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.taxes_list_item_new, parent, false);
            return new TaxViewHolder(view);
        }

        public class TaxViewHolder extends RecyclerView.ViewHolder {
            public HeaderBinding binding;

            public TaxViewHolder(View itemView) {
                super(itemView);
                // DataBindingUtil.bind returns the row layout's generated binding, typed here as
                // HeaderBinding, which onBindViewHolder uses to fill in the row's texts.
                this.binding = DataBindingUtil.bind(itemView);
            }

            public HeaderBinding getBinding() {
                return binding;
            }
        }
    }
}
