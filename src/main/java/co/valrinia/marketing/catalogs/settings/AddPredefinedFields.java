/*
 * Shows a sliding panel that lists predefined catalog fields fetched from the server, lets the
 * user tick any of them, and submits the ticked ids. onCreate reads the optional mainsize extra,
 * and adjustLayout uses it to size the panel before loadFields sends request 5067.
 * onStringResponse passes that reply to parseFields, which fills fieldItems and hands the list to
 * FieldsAdapter. Row clicks flip each item's selectedFlag in that shared list, and
 * submitSelectedFields sends the ticked preKeyIds as request 5070. A successful submit, or
 * RESULT_OK from the CommonScreen opened with request code 101, ends in finishWithResult.
 */
package co.valrinia.marketing.catalogs.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.utils.CommonScreen;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;

import app.databinding.ImageBaseBinding;
import app.databinding.SlidingPanelBinding;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.model.fields.custom.FieldItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddPredefinedFields extends AppCompatActivity implements StringCallback {

    public SlidingPanelBinding binding;
    /**
     * Panel size mode taken from the "mainsize" extra; "0", "1" and "2" pick different heights in
     * adjustLayout, and it stays "0" when the extra is absent.
     */
    public String mainSize = "0";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView because the layout is inflated with whatever
        // theme is active at that moment.
        AppUtils.lockPortraitOrientation(this);
        setTheme(AppUtils.checkLollipopOrLater() ? R.style.dashboard_main_theme_popups : R.style.AppTheme_POPUPS_Pre);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_predefined_field);
        if(getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }
        // setupViews runs only after mainSize is read, since adjustLayout and applyListMargin
        // branch on it.
        setupViews();
    }

    public final void setupViews(){
        binding.topLayout.labelHome.setText("Catalog Settings");
        binding.topLayout.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The list sits inside the sliding panel, so nested scrolling is turned off and the
        // panel's own scrolling handles the gestures.
        binding.rvBusinessDetails.setHasFixedSize(true);
        binding.rvBusinessDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvBusinessDetails.setNestedScrollingEnabled(false);

        // adjustLayout also starts the field request through loadFields, so the list begins
        // loading as soon as the views are set up.
        adjustLayout();

        binding.toolbar_title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelectedFields();
            }
        });

        binding.tvOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Narrows the list margins to half the shared side margin while the other screen
                // is open; this only has an effect when mainSize is "1". onActivityResult puts the
                // margins back to 0.
                applyListMargin(BaseApplicationBM.sideMargin / 2);
                Intent mIntent  = new Intent(AddPredefinedFields.this, CommonScreen.class);
                mIntent.putExtra("type", "catalog_fields");
                mIntent.putExtra("mainsize", "2");
                // Request code 101 is matched in onActivityResult, where RESULT_OK makes this
                // screen finish as well.
                startActivityForResult(mIntent, 101);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });
    }

    public final void adjustLayout(){
        // Stored in the sideMargin and topMargin fields declared further down; the margins set
        // below use BaseApplicationBM.sideMargin instead.
        sideMargin = (int)AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(AddPredefinedFields.this));
        topMargin = (int)AppUtils.percentOf(2.0f, AppUtils.getScreenHeight(AddPredefinedFields.this));
        // The medium card scale is the default height, and it stays in place for any mainSize
        // other than "0", "1" or "2".
        int slidablePanelH = (int)AppUtils.percentOf(AppConstants.cardScaleMedium,  AppUtils.getScreenHeight(AddPredefinedFields.this));
        // Each size mode uses a card scale on Lollipop or later and a thumbnail scale on older
        // versions. For example, mainSize "2" on a pre-Lollipop device ends up with
        // thumbnailScaleSmall.
        if(mainSize.equalsIgnoreCase("0")){
            slidablePanelH = (int)AppUtils.percentOf(AppConstants.cardScaleLarge,  AppUtils.getScreenHeight(AddPredefinedFields.this));
            if(!AppUtils.checkLollipopOrLater())
                slidablePanelH = (int)AppUtils.percentOf(AppConstants.thumbnailScaleLarge,  AppUtils.getScreenHeight(AddPredefinedFields.this));
        }else if(mainSize.equalsIgnoreCase("1")){
            slidablePanelH = (int)AppUtils.percentOf(AppConstants.cardScaleMedium,  AppUtils.getScreenHeight(AddPredefinedFields.this));
            if(!AppUtils.checkLollipopOrLater())
                slidablePanelH = (int)AppUtils.percentOf(AppConstants.thumbnailScaleMedium,  AppUtils.getScreenHeight(AddPredefinedFields.this));
        }else if(mainSize.equalsIgnoreCase("2")){
            slidablePanelH = (int)AppUtils.percentOf(AppConstants.cardScaleSmall,  AppUtils.getScreenHeight(AddPredefinedFields.this));
            if(!AppUtils.checkLollipopOrLater())
                slidablePanelH = (int)AppUtils.percentOf(AppConstants.thumbnailScaleSmall,  AppUtils.getScreenHeight(AddPredefinedFields.this));

        }

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)binding.linearLayout.getLayoutParams();
        layoutParams1.height = slidablePanelH;
        // Mode "0" dims the backdrop and insets the panel by the shared side margin, while the
        // other modes give a transparent, edge-to-edge panel.
        if(mainSize.equalsIgnoreCase("0")){
            binding.relativeLayout.setBackgroundColor(getResources().getColor(R.color.black));
            binding.relativeLayout.setAlpha(0.6f);
            int margin = BaseApplicationBM.sideMargin;
            layoutParams1.setMargins(margin, 0, margin, 0);
        }else{
            binding.relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.relativeLayout.setAlpha(1.0f);
            layoutParams1.setMargins(0,0,0,0);
        }
        binding.linearLayout.setLayoutParams(layoutParams1);

        // The sliding layout's panel height is set to the same value as the list container so both
        // show the same amount.
        binding.sliding_layout.setPanelHeight(slidablePanelH);

        int headerIconW = (int)AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(AddPredefinedFields.this));
        int iconTopMargin = (int)AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(AddPredefinedFields.this));
        int iconSideMargin = (int)AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(AddPredefinedFields.this));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.topLayout.navHome.getLayoutParams();
        layoutParams.height = headerIconW;
        layoutParams.width = headerIconW;
        // The right margin is half of the side margin, so the header icon sits closer to the label
        // beside it.
        layoutParams.setMargins(iconSideMargin, iconTopMargin, iconSideMargin/2, iconTopMargin);
        binding.topLayout.navHome.setLayoutParams(layoutParams);

        if(AppUtils.isTabletLayout(AddPredefinedFields.this))
            binding.topLayout.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f);

        // This runs after the mode-specific branch above, so the backdrop always ends up black at
        // 0.4 alpha whatever mainSize is.
        binding.relativeLayout.setBackgroundColor(getResources().getColor(R.color.black));
        binding.relativeLayout.setAlpha(0.4f);

        loadFields();
    }

    /**
     * Only acts in mode "1", and checks binding and the container for null first, so calls in
     * other modes or before the layout exists change nothing.
     */
    public final void applyListMargin(int marginSide){
        if(mainSize.equalsIgnoreCase("1")){
            if(binding != null) {
                if (binding.linearLayout != null) {
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.linearLayout.getLayoutParams();
                    layoutParams1.setMargins(marginSide, 0, marginSide, 0);
                    binding.linearLayout.setLayoutParams(layoutParams1);
                }
            }
        }
    }

    public int sideMargin = 0, topMargin;
    /**
     * Holds every parsed field. The adapter reads it and row clicks write its selectedFlag values,
     * which submitSelectedFields then reads.
     */
    public ArrayList<FieldItem> fieldItems = new ArrayList<>();
    public final void loadFields(){
        //Call Api
        JsonParams jsonParams = new JsonParams();
        // Request 5067 is answered through this activity's onStringResponse, which passes the body
        // to parseFields.
        ApiRequest businessApiEndpoints = new ApiRequest(this,
                5067,
                jsonParams.buildParamsWithPair(
                        true, true, false, AddPredefinedFields.this, "null", "null"), this, true);
        businessApiEndpoints.dispatchRequest();
    }

    public final void parseFields(String response){
        // The response string is parsed with Gson, written back out to JSON text, and read again
        // as an org.json object so that optJSONArray and optString can be used.
        try {
            JsonParser parser = new JsonParser();
            JsonElement o = parser.parse(response);
            Gson gson = new Gson();
            String responseJson = gson.toJson(o);
            JSONObject jsonObject = new JSONObject(responseJson);

            // A missing or empty "ListFields" array adds nothing, and that leads to the
            // empty-state branch below.
            JSONArray jsonArray = jsonObject.optJSONArray("ListFields");
            if(jsonArray != null && jsonArray.length() > 0){
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    FieldItem fieldItem = new FieldItem();
                    // Every field starts unselected ("F"). optString gives an empty string when
                    // "PreKeyID" or "KeyField" is absent.
                    fieldItem.selectedFlag = "F";
                    fieldItem.preKeyId = jsonObject1.optString("PreKeyID");
                    fieldItem.keyField = jsonObject1.optString("KeyField");
                    // Items are appended and the list is not cleared here, so each parse adds to
                    // whatever fieldItems already holds.
                    fieldItems.add(fieldItem);
                }
            }

            if(fieldItems != null && fieldItems.size() > 0) {
                binding.rvCategoriesHouse2.setVisibility(View.GONE);
                binding.rvBusinessDetails.setVisibility(View.VISIBLE);
                FieldsAdapter fieldsAdapter = new FieldsAdapter(AddPredefinedFields.this, fieldItems);
                binding.rvBusinessDetails.setAdapter(fieldsAdapter);
            }else{
                //No Options
                binding.rvCategoriesHouse2.setVisibility(View.VISIBLE);
                binding.rvBusinessDetails.setVisibility(View.VISIBLE);
                binding.rvBusinessDetails.setAdapter(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void submitSelectedFields(){
        // Joins the preKeyId of each item flagged "T" with commas and no comma before the first
        // one. For example, items 4 (T), 7 (F) and 9 (T) give "4,9".
        String ids="";
        for(int i=0; i<fieldItems.size(); i++){
            if(fieldItems.get(i).selectedFlag.equalsIgnoreCase("T")){
                if(ids.trim().length() > 0){
                    ids = ids+","+fieldItems.get(i).preKeyId;
                }else{
                    ids = ids+""+fieldItems.get(i).preKeyId;
                }
            }
        }

        // When nothing is ticked, a toast is shown and no request is sent.
        if(ids.trim().length() > 0) {
            JsonParams jsonParams = new JsonParams();
            // The ids go out under the "FieldIDs" key, and a non-null reply to 5070 leads to
            // finishWithResult.
            ApiRequest businessApiEndpoints = new ApiRequest(this,
                    5070,
                    jsonParams.buildParamsWithPair(
                            true, true, false, AddPredefinedFields.this, "FieldIDs", ids), this, true);
            businessApiEndpoints.dispatchRequest();
        }else {
            Toast.makeText(this, "Select atleast one item.", Toast.LENGTH_SHORT).show();
        }
    }

    public class FieldsAdapter extends RecyclerView.Adapter<FieldsAdapter.FieldViewHolder> {
        public List<FieldItem> items;
        public Context context;
        public int selectedIndex = -1;

        public FieldsAdapter(Context context, List<FieldItem> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.catalog_fileds_list_item, parent, false);
            FieldViewHolder viewHolder = new FieldViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(FieldViewHolder holder, int position) {
            // Rows are read from the activity's fieldItems, the same list passed in as items, so
            // the flags changed here are the ones submitted.
            FieldItem item = fieldItems.get(position);
            if(item.selectedFlag.equalsIgnoreCase("T"))
                holder.getBinding().iconImage.setImageResource(R.mipmap.ic_check_bo_checked);
            else
                holder.getBinding().iconImage.setImageResource(R.mipmap.ic_check_box_uncheck);

            holder.getBinding().titleText.setText(item.keyField);

            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the row's flag between "T" and "F", then notifyItemChanged
                    // rebinds only that row so its checkbox image updates.
                    if(item.selectedFlag.equalsIgnoreCase("T"))
                        fieldItems.get(position).selectedFlag = "F";
                    else
                        fieldItems.get(position).selectedFlag = "T";

                    FieldsAdapter.this.notifyItemChanged(position);
                }
            });

            // Applies the binding changes right away so the row is correct before it is shown.
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            if (items != null)
                return items.size();

            return 0;
        }

        public class FieldViewHolder extends RecyclerView.ViewHolder {
            public ImageBaseBinding binding;

            public FieldViewHolder(View itemView) {
                super(itemView);
                // Attaches the generated binding to the inflated row view so the adapter can reach
                // iconImage and titleText through getBinding.
                binding = DataBindingUtil.bind(itemView);
            }

            public ImageBaseBinding getBinding() {
                return this.binding;
            }
        }
    }

    public final void finishWithResult(){
        // The backdrop and the panel are cleared before the delay, so the panel collapses on
        // screen before the activity finishes.
        binding.relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.sliding_layout.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.sliding_layout.setPanelHeight(0);

        final int delay = 500; //milliseconds
        Thread thread = new Thread(){
            public void run(){
                try{
                    // wait needs this thread's own monitor to be held, hence the synchronized
                    // block. The thread pauses about 500 ms and then posts to the UI thread,
                    // because setResult, finish and view changes must run there.
                    synchronized(this){
                        wait(delay);
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                binding.sliding_layout.setCoveredFadeColor(getResources().getColor(R.color.transparent));

                                // RESULT_OK tells the calling activity that fields were submitted.
                                // The back path below finishes without setting a result.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                }
                catch(InterruptedException ex){
                    ex.printStackTrace();
                }
            }
        };

        thread.start();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource and string lookup in this activity goes through the context returned by
        // BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Undoes the half margin applied when CommonScreen was opened, whatever the result was.
        applyListMargin(0);
        if(requestCode == 101){
            if(resultCode == RESULT_OK) {
                finishWithResult();
            }
        }
    }

    @Override
    public void onBackPressed() {
        binding.relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.sliding_layout.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.sliding_layout.setPanelHeight(0);

        final int delay = 500; //milliseconds
        Thread thread = new Thread(){
            public void run(){
                try{
                    synchronized(this){
                        wait(delay);
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                binding.sliding_layout.setCoveredFadeColor(getResources().getColor(R.color.transparent));

                                finish();
                            }
                        });
                    }
                }
                catch(InterruptedException ex){
                    ex.printStackTrace();
                }
            }
        };

        thread.start();
    }

    @Override
    public void onStringResponse(int apiCode, String response, Boolean isFailed) throws Exception {
        // The progress indicator is hidden on every response, failed or not, and failed responses
        // are otherwise ignored.
        ProgressHelper.hideProgress();
        if(!isFailed){
            switch (apiCode){
                case 5067:
                    if(response != null){
                        parseFields(response);
                    }
                    break;
                case 5070:
                    // Only a non-null reply counts as a successful submit, and the reply's content
                    // is not checked.
                    if(response != null){
                        finishWithResult();
                    }
                    break;
            }
        }
    }
}
