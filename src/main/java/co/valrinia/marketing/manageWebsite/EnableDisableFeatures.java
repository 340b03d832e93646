/*
 * Shows a website's features fetched from the server as a list, where on/off rows can be flipped
 * and other rows open another screen. onCreate reads the "mainsize" and "title" extras, binds the
 * layout and calls setupViews, which sizes the header through applyLayout and then requests the
 * list with tag 3051. Every server reply arrives in onStringResponse, which routes it by tag to
 * parseFeatures, handleToggleResponse or handleRenameResponse. Tapping a "T" or "F" row stores its
 * index in selectedPosition and sends the flipped status with tag 3052. A successful reply flips
 * the row's local code and redraws the list, and the changed flag decides what onBackPressed
 * reports to the caller.
 */
package co.valrinia.marketing.manageWebsite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.CardBinding;
import app.databinding.ListScreenBinding;
import app.media2.ContactRow;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnableDisableFeatures extends AppCompatActivity implements StringCallback {

    /**
     * Assigned in onCreate before setupViews runs; every view method here dereferences it.
     */
    public ListScreenBinding binding;
    /**
     * "0", "1" and "2" each pick a size in applyLayout; any other value keeps the iconScaleLarge
     * default height.
     */
    public String mainSize = "0";
    /**
     * pendingName and pendingIndex are read by handleRenameResponse, which writes pendingName into
     * the row at pendingIndex on success and then resets the index to -1.
     */
    public String savedTitle = null, pendingName = null;
    public int pendingIndex = -1;
    /**
     * Stays null until the first successful parseFeatures; handleToggleResponse calls
     * notifyDataSetChanged on it.
     */
    public FeatureAdapter adapter = null;
    /**
     * The same list object is handed to the adapter, so edits made here show on the next bind;
     * each row holds title = Feature, subtitle = Key and code = Status.
     */
    public ArrayList<ContactRow> features = new ArrayList<>();
    /**
     * Written by a row click just before updateFeatureStatus and read again in
     * handleToggleResponse, so both the request and its reply act on this same index.
     */
    public int selectedPosition = -1;
    /**
     * Becomes true as soon as a toggle request is sent, not when the server confirms it.
     */
    public boolean changed = false;

    public final void reloadFeatures() {
        fetchFeatures();
    }

    /**
     * parseFeatures appends to the list, so clearing it first keeps a reload from duplicating
     * rows.
     */
    public final void fetchFeatures() {
        features.clear();
        // Sends the stored WebsiteID; tag 3051 makes onStringResponse pass the reply to
        // parseFeatures.
        JSONObject params = new JsonParams().buildParamsWithPair(true, true, false, this, "WebsiteID", AppPrefs.getWebsiteId(this));
        ApiRequest apiRequest = new ApiRequest(
                this, 3051,
                params, this, true);
        apiRequest.dispatchRequest();
    }

    public final void applyLayout() {
        // Default height, which is used only when mainSize is none of "0", "1" or "2".
        int regularSize = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));

        if (mainSize.equalsIgnoreCase("0")) {
            regularSize = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            regularSize = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            regularSize = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        }

        int configuredSize = regularSize;
        RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) binding.linearLayout1.getLayoutParams();
        logoParams.height = configuredSize;
        // Only size "0" adds the shared side margins; every size gets a top margin computed from
        // the chosen height.
        if (mainSize.equalsIgnoreCase("0")) {
            int margin = BaseApplicationBM.sideMargin;
            logoParams.setMargins(margin, AppUtils.getCenteredMargin(configuredSize), margin, 0);
        } else {
            logoParams.setMargins(0, AppUtils.getCenteredMargin(configuredSize), 0, 0);
        }

        binding.linearLayout1.setLayoutParams(logoParams);

        // Header icon is a square 4.5% of screen width, so a 1080 px wide screen gives 48 px (48.6
        // truncated by the int cast).
        int iconHeight = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int topPadding = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int leftPadding = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
        headerParams.height = iconHeight;
        headerParams.width = iconHeight;
        // On a 1080x1920 screen the margins are 59 px left (59.94 truncated), 50 px top and bottom
        // (50.112), and 29 px right, half of the left margin.
        headerParams.setMargins(leftPadding, topPadding, leftPadding / 2, topPadding);

        binding.includedBinding.navHome.setLayoutParams(headerParams);

        if (AppUtils.isTabletLayout(this)) {
            binding.includedBinding.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }

        headerParams = (RelativeLayout.LayoutParams) binding.includedBinding.labelProfile.getLayoutParams();
        // -1 is MATCH_PARENT; together with the two rules below, the title stretches across the
        // gap between rl_close and rl_right and is centered there.
        headerParams.width = -1;
        headerParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_close);
        headerParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
        binding.includedBinding.labelProfile.setLayoutParams(headerParams);
        binding.includedBinding.labelProfile.setPadding(0, 0, 0, 0);
        binding.includedBinding.labelProfile.setGravity(Gravity.CENTER);

        binding.includedBinding.tabMore.setVisibility(View.VISIBLE);

        // The help button opens a help screen keyed to this screen and slides it in from the top.
        binding.includedBinding.tabMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent helpIntent = AppUtils.createHelpIntent("enabledisablefeatures",
                        "enabledisablefeatures");
                startActivity(helpIntent);
                overridePendingTransition(R.anim.abc_slide_in_top, 0);
            }
        });
    }

    /**
     * Parses the feature list response and shows it in the list
     *
     * @param responseString response dictionary
     */
    public final void parseFeatures(String responseString) {
        try {
            JSONObject jsonResponse = new JSONObject(responseString);

            // Success is signalled by the literal text "null" in Error; a reply without an Error
            // key throws JSONException and ends up in the catch below.
            if (jsonResponse.getString("Error").equalsIgnoreCase("null")) {
                JSONArray listAnimationCard = jsonResponse.getJSONArray("ListFeatures");

                // Each entry must carry Feature, Key and Status, or getString throws and the rows
                // added so far stay in the list.
                for (int i = 0; i < listAnimationCard.length(); i++) {
                    JSONObject dict = listAnimationCard.getJSONObject(i);

                    ContactRow contactRow = new ContactRow();
                    contactRow.title = dict.getString("Feature");
                    contactRow.subtitle = dict.getString("Key");
                    contactRow.code = dict.getString("Status");
                    features.add(contactRow);
                }

                // A new adapter is built after every successful fetch, and it wraps the shared
                // features list.
                adapter = new FeatureAdapter(EnableDisableFeatures.this, features);

                binding.recyclerView.setAdapter(adapter);
            } else {
                String error = jsonResponse.getString("Error");

                DialogHelper.showMessageDialog(this,error);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; no dialog is shown, and the list keeps whatever the
            // loop added.
            e.printStackTrace();
        }

    }

    /**
     * Handles replies with tag 3053; it only updates local data and does not redraw the list.
     */
    public final void handleRenameResponse(String responseString) {
        try {
            JSONObject jsonResponse = new JSONObject(responseString);

            if (jsonResponse.getString("Error").equalsIgnoreCase("null")) {
                String responseStatus = jsonResponse.getString("RetString");

                // Only a RetString of "1" counts as success; any other value leaves the row
                // unchanged.
                if (responseStatus.equalsIgnoreCase("1")) {
                    features.get(pendingIndex).title = pendingName;
                    pendingIndex = -1;
                }
            } else {
                String error = jsonResponse.getString("Error");
                DialogHelper.showMessageDialog(this,error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles replies with tag 3052 for the row at selectedPosition.
     */
    public final void handleToggleResponse(String responseString) {
        try {
            JSONObject jsonResponse = new JSONObject(responseString);

            if (jsonResponse.getString("Error").equalsIgnoreCase("null")) {
                String responseStatus = jsonResponse.getString("RetString");

                if (responseStatus.equalsIgnoreCase("1")) {
                    // Mirrors what updateFeatureStatus sent: "T" becomes "F", and any other code
                    // becomes "T".
                    if (features.get(selectedPosition).code.equalsIgnoreCase("T")) {
                        features.get(selectedPosition).code = "F";
                    } else {
                        features.get(selectedPosition).code = "T";
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                String error = jsonResponse.getString("Error");
                DialogHelper.showMessageDialog(this,error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        binding.recyclerView.setHasFixedSize(true);
        // Vertical, non-reversed list; nested scrolling is turned off below.
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);

        // The home tab behaves like the back key, so the changed result is reported either way.
        binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.textView1.setVisibility(View.GONE);
        // The layout is sized before the fetch is started, and both run once from onCreate.
        applyLayout();
        reloadFeatures();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every context this activity uses passes through BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Sends the flipped status of the selected feature to the server
     */
    public final void updateFeatureStatus() {
        JSONObject params = new JsonParams().buildParamsWithPair(true, true, false, this, "WebsiteID", AppPrefs.getWebsiteId(this));

        try {
            // The status sent is the flipped current value: "T" sends "F", and "F" sends "T".
            String status = "T";
            // Set before the reply arrives, so going back reports a change even if the server
            // rejects it.
            changed = true;

            if (features.get(selectedPosition).code.equalsIgnoreCase("T")) {
                status = "F";
            }

            params.put("Key", features.get(selectedPosition).subtitle);
            params.put("Status", status);
        } catch (JSONException e) {
        }

        // Tag 3052 routes the reply to handleToggleResponse.
        ApiRequest apiRequest = new ApiRequest(
                this, 3052,
                params, this, true);
        apiRequest.dispatchRequest();
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        binding.linearLayout2
                .setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        // 0 equals RESULT_CANCELED, which is returned when nothing was toggled.
        int result = 0;

        // After a toggle, a "homerefresh" broadcast with type "leftmenu" is sent and RESULT_OK is
        // returned.
        if (changed) {
            Intent refreshIntent = new Intent();
            refreshIntent.setAction("homerefresh");
            refreshIntent.putExtra("type", "leftmenu");
            sendBroadcast(refreshIntent);
            result = RESULT_OK;
        }

        setResult(result);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.lockPortraitOrientation(this);

        binding = (ListScreenBinding)
                DataBindingUtil.setContentView(EnableDisableFeatures.this,
                        R.layout.ennable_disable_features);

        // Must be read before setupViews, because applyLayout uses mainSize to size the header.
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        Intent receivedIntent = getIntent();
        String title = "";

        // A missing title, a null title or the literal text "null" leaves the label with the text
        // set in the layout.
        if (receivedIntent.hasExtra("title")) {
            if (receivedIntent.getStringExtra("title") != null
                    && !receivedIntent.getStringExtra("title").equalsIgnoreCase("null")) {
                title = receivedIntent.getStringExtra("title");
                binding.includedBinding.labelProfile.setText(title);
            }
        }

        // Sets up the list and header and starts the first fetch.
        setupViews();
    }

    @Override
    public void onResume() {
        AppUtils.hideKeyboard(this);
        super.onResume();
    }

    @Override
    public void onStringResponse(
            final int tag, final String response, Boolean isError)
            throws Exception {
        // The progress indicator is hidden for every reply, including errors and unknown tags.
        ProgressHelper.hideProgress();

        // Error replies do nothing beyond hiding the progress indicator.
        if (!isError) {
            switch (tag) {
                case 3053:
                    if (response != null) {
                        handleRenameResponse(response);
                    }

                    break;
                case 3052:
                    if (response != null) {
                        handleToggleResponse(response);
                    }

                    break;
                case 3051:
                    if (response != null) {
                        parseFeatures(response);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Non-static inner class, so rows read the activity's features list and call
     * updateFeatureStatus directly.
     */
    public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {

        public List<ContactRow> items;
        public Context context;

        public class FeatureViewHolder extends RecyclerView.ViewHolder {

            public CardBinding binding;

            public FeatureViewHolder(View view) {
                super(view);
                // Binds the inflated row view to its generated binding once, and the holder keeps
                // it for reuse.
                binding = DataBindingUtil.bind(view);
            }

            public CardBinding getBinding() {
                return binding;
            }

        }

        public FeatureAdapter(Context context, List<ContactRow> items) {
            this.items = items;
            this.context = context;
        }

        @NonNull
        @Override
        public FeatureViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
            // Inflates without attaching to the parent, as RecyclerView requires.
            return new FeatureViewHolder(LayoutInflater.from(context).inflate(R.layout.enable_diable_features_list_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final FeatureViewHolder viewHolder, final int position) {
            ContactRow item = items.get(position);

            // Reads the activity's features list, which is the same object the adapter was given
            // in parseFeatures.
            viewHolder.getBinding().txtMsg.setText(features.get(position).title);

            // "T"/"F" are on/off switches, "N" and "LA" open a separate screen
            if (features.get(position).code.equalsIgnoreCase("T")) {
                viewHolder.getBinding().imageViewShow.setVisibility(View.VISIBLE);
                viewHolder.getBinding().imageViewReload.setVisibility(View.GONE);
                viewHolder.getBinding().imageViewShow.setImageResource(R.mipmap.switch_on);
            } else if (features.get(position).code.equalsIgnoreCase("F")) {
                viewHolder.getBinding().imageViewShow.setVisibility(View.VISIBLE);
                viewHolder.getBinding().imageViewReload.setVisibility(View.GONE);
                viewHolder.getBinding().imageViewShow.setImageResource(R.mipmap.switch_off);
            } else if (features.get(position).code.equalsIgnoreCase("N") || features.get(position).code.equalsIgnoreCase("LA")) {
                viewHolder.getBinding().imageViewShow.setVisibility(View.GONE);
                viewHolder.getBinding().imageViewReload.setVisibility(View.VISIBLE);
            }

            // The handler captures this bind's position and re-reads the row's code at click time,
            // so a code flipped by a toggle reply is seen.
            viewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "T" and "F" rows are toggled through the server; the local code changes only
                    // when the reply succeeds.
                    if (features.get(position).code.equalsIgnoreCase("T") || features.get(position).code.equalsIgnoreCase("F")) {
                        selectedPosition = position;
                        updateFeatureStatus();
                    } else {
                        if (features.get(position).code.equalsIgnoreCase("N")) {
                            Intent reorderFeatures = new Intent(EnableDisableFeatures.this, ReorderFeatures.class);
                            reorderFeatures.putExtra("title", features.get(position).title);
                            // Starts the reorder screen with FLAG_ACTIVITY_NEW_TASK, passing the
                            // row title as its header.
                            reorderFeatures.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            EnableDisableFeatures.this.startActivity(reorderFeatures);
                            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                        } else if (features.get(position).code.equalsIgnoreCase("LA")) {
                            Intent applicationWebView = new Intent(EnableDisableFeatures.this, ApplicationWebView.class);
                            applicationWebView.putExtra("title", features.get(position).title);
                            applicationWebView.putExtra("CLASSNAME", "liveanimation");
                            // The web view screen is always opened with size "1" and class name
                            // "liveanimation".
                            applicationWebView.putExtra("mainsize", "1");
                            EnableDisableFeatures.this.startActivity(applicationWebView);
                            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                        }

                    }
                }
            });
            // Applies the binding's pending changes right away so the row is drawn with this
            // bind's values.
            viewHolder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items != null ? items.size() : 0;
        }
    }
}
