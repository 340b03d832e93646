/*
 * Shows a list of catalog fields fetched from the server inside a sliding panel whose height
 * depends on a size level passed in the "mainsize" extra. onCreate reads that level and calls
 * setupViews, which wires the header and calls applyLayoutSizes; applyLayoutSizes sizes the panel
 * and ends with fetchFields sending request 5068. The reply reaches onStringResponse and goes to
 * parseFields, which fills fields and AppConstants.templateList with the same FieldItem objects
 * and attaches a FieldsAdapter. The editing flag, toggled from the header, decides whether rows
 * show their checkbox area and respond to taps. Adding a field opens AddPredefinedFields one level
 * smaller with request code 100, and a RESULT_OK result fetches the list again.
 */
package co.valrinia.marketing.catalogs.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ProgressHelper;

import app.databinding.ImageBaseBinding;
import app.databinding.ListPanelBinding;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import app.model.fields.custom.FieldItem;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainFeilds extends AppCompatActivity implements StringCallback {

    /**
     * Static, so it is shared by every instance of this screen; onDestroy sets it to null, and of
     * the methods here only applyListMargin checks it for null before use.
     */
    public static ListPanelBinding binding;
    /**
     * Size level "0", "1" or "2"; any other value keeps the medium card scale that
     * applyLayoutSizes starts from.
     */
    public String mainSize = "0";
    /**
     * Only sideMargin has an initializer; both are assigned in applyLayoutSizes, topMargin from
     * screen width and sideMargin from screen height.
     */
    public int topMargin, sideMargin = 0;
    /**
     * Read by FieldsAdapter on every bind and tap, so changing it needs a rebind, which the header
     * toggle does by setting a new adapter.
     */
    public boolean editing = false;
    /**
     * parseFields clears and refills this same list object, so any adapter already holding it sees
     * the new items.
     */
    public ArrayList<FieldItem> fields = new ArrayList<>();


    /**
     * Builds an untitled dialog from dialog_material_designs with the app name as title and msg as
     * body; both buttons only dismiss it. Any exception while building it is swallowed, so nothing
     * is shown.
     */
    public void showMessageDialog(String msg) {

        try {

            Rect rectgle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);

            final Dialog dialogs = new Dialog(this);
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            dialogs.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(0));
            // Back presses and outside taps do not close the dialog; only the two buttons do.
            dialogs.setCancelable(false);

            final TextView Title, Message, Ok, Cancel;

            Typeface typeFaceLight = AppPrefs.getRobotoLightTypeface(this);
            Typeface typeFaceRegular = AppPrefs.getRobotoRegularTypeface(this);

            LayoutInflater inflater = LayoutInflater.from(this);

            View view = inflater.inflate(
                    R.layout.dialog_material_designs, null);

            Cancel = (TextView) view.findViewById(R.id.alert_cancel);
            Ok = (TextView) view.findViewById(R.id.alert_ok);

            LinearLayout buttonContaiimer = (LinearLayout) view.findViewById(R.id.buttons_layout);
            buttonContaiimer.setPadding(20, 0, 20, 20);

            Title = (TextView) view.findViewById(R.id.alert_header);
            Title.setTextSize(20);
            Message = (TextView) view.findViewById(R.id.alert_msg);
            Message.setText(msg);

            Title.setText(getResources().getString(R.string.app_name));
            Cancel.setText(getResources().getString(R.string.alert_dialog_cancel));
            Ok.setText(getResources().getString(R.string.okay));


            Title.setTypeface(typeFaceRegular);
            Cancel.setTypeface(typeFaceRegular);
            Ok.setTypeface(typeFaceRegular);
            Message.setTypeface(typeFaceLight);

            Cancel.setVisibility(View.VISIBLE);
            Ok.setVisibility(View.VISIBLE);

            Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialogs.dismiss();
                }
            });
            Ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialogs.dismiss();
                }
            });


            dialogs.setContentView(view);

            // -1 is MATCH_PARENT and -2 WRAP_CONTENT: the dialog spans the screen width and is as
            // tall as its content.
            dialogs.getWindow().setLayout(-1, -2);

            dialogs.show();
        } catch (Exception e) {
        }

    }

    /**
     * The activity passes itself as the callback, so the reply arrives in onStringResponse under
     * code 5068.
     */
    public final void fetchFields() {
        JsonParams jsonParams = new JsonParams();
        new ApiRequest(this, 5068, jsonParams.buildParamsWithPair(true, true, false, this, "null", "null"), this, true).dispatchRequest();

    }

    /**
     * Panel height is a percentage of screen height chosen by level, e.g. level "1" on Lollipop or
     * later uses cardScaleMedium, and on older versions the matching thumbnail scale instead.
     */
    public final void applyLayoutSizes() {

        topMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        sideMargin = (int) AppUtils.percentOf(2f, AppUtils.getScreenHeight(this));

        // Default for levels other than "0", "1" and "2"; the branches below overwrite it for
        // those three.
        int size = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));

        // Panel height depends on the size level passed in "mainsize"
        if (mainSize.equalsIgnoreCase("0")) {
            size = (int) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(this));

            // Before Lollipop each level swaps its card scale for the thumbnail scale of the same
            // size.
            if (!AppUtils.checkLollipopOrLater()) {

                size = (int) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(this));

            }
        } else if (mainSize.equalsIgnoreCase("1")) {
            size = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));

            if (!AppUtils.checkLollipopOrLater()) {

                size = (int) AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(this));

            }
        } else if (mainSize.equalsIgnoreCase("2")) {
            size = (int) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(this));

            if (!AppUtils.checkLollipopOrLater()) {

                size = (int) AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(this));

            }
        }


        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.listHeader.getLayoutParams();
        params.height = size;

        // Only level "0" gets a dimmed backdrop and side margins taken from BaseApplicationBM;
        // smaller levels sit flush.
        if (mainSize.equalsIgnoreCase("0")) {
            binding.emptyRow.setBackgroundColor(getResources().getColor(R.color.black));
            binding.emptyRow.setAlpha(0.6f);
            params.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
        } else {
            binding.emptyRow.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.emptyRow.setAlpha(1f);
            params.setMargins(0, 0, 0, 0);

        }
        binding.listHeader.setLayoutParams(params);

        // The sliding panel's collapsed height equals the header height, so both use the same
        // computed size.
        binding.slidingPanel.setPanelHeight(size);


        // The home icon is a square 4.5% of screen width, with 5.55% of width on the left, half
        // that on the right and 2.61% of height above and below.
        int appStripHeight = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int stripheight = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int stripWidth = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));


        RelativeLayout.LayoutParams images = (RelativeLayout.LayoutParams) binding.includedPanel.navHome.getLayoutParams();
        images.height = appStripHeight;
        images.width = appStripHeight;
        images.setMargins(stripWidth, stripheight, stripWidth / 2, stripheight);
        binding.includedPanel.navHome.setLayoutParams(images);


        if (AppUtils.isTabletLayout(this)) {

            binding.includedPanel.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }


        // Runs after the level branch above, so for every level emptyRow ends black at 0.4 alpha.
        binding.emptyRow.setBackgroundColor(getResources().getColor(R.color.black));
        binding.emptyRow.setAlpha(0.4f);


        // Opens the add screen one level smaller than this one, capped at "2".
        binding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainFeilds.this, AddPredefinedFields.class);

                // The next screen opens one size level smaller
                if (mainSize.equalsIgnoreCase("0")) {


                    intent.putExtra("mainsize", "1");

                } else if (mainSize.equalsIgnoreCase("1")) {

                    // At level "1" the header margins shrink to half of
                    // BaseApplicationBM.sideMargin while the child screen is open;
                    // onActivityResult sets them back to 0.
                    applyListMargin(BaseApplicationBM.sideMargin / 2);

                    intent.putExtra("mainsize", "2");

                } else {
                    intent.putExtra("mainsize", "2");

                }


                // Request code 100 is the one onActivityResult checks before refetching.
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });

        // labelTwo is visible only in edit mode; it shows the delete_alert text in a dialog whose
        // buttons only dismiss it.
        binding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMessageDialog(getResources().getString(R.string.delete_alert));

            }
        });


        // Runs once at creation through setupViews, since applyLayoutSizes is called from there.
        fetchFields();
    }

    /**
     * Acts only at level "1"; other levels keep the margins set in applyLayoutSizes. The null
     * checks cover calls after onDestroy has cleared binding.
     */
    public final void applyListMargin(int margin) {

        if (mainSize.equalsIgnoreCase("1")) {

            if (binding != null && binding.listHeader != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.listHeader.getLayoutParams();
                layoutParams.setMargins(margin, 0, margin, 0);
                binding.listHeader.setLayoutParams(layoutParams);
            }

        }

    }

    public final void parseFields(String objects) {
        try {

            // The input is parsed by Gson and written back out, so org.json receives Gson's
            // serialized form of the text.
            JsonParser parser = new JsonParser();
            JsonElement mJson = parser.parse(objects);
            Gson gson = new Gson();

            objects = gson.toJson(mJson);
            JSONObject jsonRootObject = new JSONObject(objects);

            JSONArray jsonArray = jsonRootObject.optJSONArray("ListFields");
            // A missing or empty "ListFields" array leaves both lists with their previous items.
            if (jsonArray != null) {
                if (jsonArray.length() > 0) {
                    // Both lists are cleared and filled together, so they hold the same FieldItem
                    // objects. A checkbox toggle therefore shows in AppConstants.templateList
                    // too.
                    fields.clear();
                    AppConstants.templateList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        FieldItem fieldItem = new FieldItem();
                        // Every item starts unchecked ("F"), whatever its previous state.
                        fieldItem.checked = "F";
                        fieldItem.preKeyId = jsonObject.optString("PreKeyID");
                        fieldItem.keyField = jsonObject.optString("KeyField");
                        fieldItem.preDefined = jsonObject.optString("isPreDifined");

                        AppConstants.templateList.add(fieldItem);
                        fields.add(fieldItem);
                    }
                }
            }

            // With items, the header edit label and the list are shown and rowTwo is hidden; with
            // none, rowTwo shows and the list has no adapter, so it shows no rows.
            if (fields != null && fields.size() > 0) {


                binding.includedPanel.labelSearch.setVisibility(View.VISIBLE);
                binding.rowTwo.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.recyclerView.setAdapter(new FieldsAdapter(this, fields));

            } else {

                binding.includedPanel.labelSearch.setVisibility(View.GONE);
                binding.rowTwo.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);

                binding.recyclerView.setAdapter(null);
            }


        } catch (Exception e) {
            // A parse error leaves the lists and views as they were before the call.
            e.printStackTrace();
        }

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped by BaseApplicationBM before the activity uses it for
        // resources.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    public final void setupViews() {


        // Header title is fixed text, not a string resource.
        binding.includedPanel.labelHome.setText("Catalog Settings");

        binding.includedPanel.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        binding.includedPanel.labelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving edit mode marks every field checked ("T") and restores the add button;
                // entering it swaps the add button for the delete button.
                if (editing) {
                    editing = false;

                    binding.includedPanel.labelSearch.setText(getString(R.string.edit_lable));

                    binding.labelOne.setVisibility(View.VISIBLE);
                    binding.labelTwo.setVisibility(View.GONE);

                    for (int i = 0; i < fields.size(); i++) {
                        fields.get(i).checked = "T";
                    }
                } else {
                    editing = true;

                    binding.includedPanel.labelSearch.setText(getString(R.string.alert_dialog_cancel));
                    binding.labelOne.setVisibility(View.GONE);
                    binding.labelTwo.setVisibility(View.VISIBLE);

                }

                // A fresh adapter makes every row rebind and pick up the new editing state.
                binding.recyclerView.setAdapter(new FieldsAdapter(MainFeilds.this, fields));


            }
        });

        // Needs binding, so it must follow setContentView in onCreate; it also starts the fetch.
        applyLayoutSizes();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        binding.recyclerView.setNestedScrollingEnabled(false);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every result, including a cancelled child screen, so the level "1" header
        // margins always return to 0.
        applyListMargin(0);

        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // Only an OK result from the add screen reloads the list.
                fetchFields();

            }
        }

    }

    @Override
    public void onBackPressed() {

        // The panel collapses to zero height and its fade is cleared before the screen closes.
        binding.emptyRow.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setPanelHeight(0);
        // Let the panel collapse before finishing
        Thread timer = new Thread() {
            public void run() {
                try {
                    // wait needs the caller to hold the monitor it waits on, here the Thread
                    // object itself.
                    synchronized (this) {
                        wait(500);
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // A later back press's timer finds the screen already closing.
                                if (isFinishing()) {
                                    return;
                                }

                                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));

                                // Finishing from runOnUiThread keeps the view and lifecycle calls
                                // on the main thread.
                                finish();

                            }
                        });
                    }
                } catch (InterruptedException ex) {

                    ex.printStackTrace();
                }


            }
        };

        timer.start();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme is chosen after super.onCreate but before setContentView, so the inflated
        // layout uses it.
        AppUtils.lockPortraitOrientation(this);

        if (AppUtils.checkLollipopOrLater())

            setTheme(R.style.dashboard_main_theme_popups);

        else

            setTheme(R.style.AppTheme_POPUPS_Pre);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mainfileds);

        // Without the extra, mainSize stays "0", the largest level.
        if (getIntent().hasExtra("mainsize")) {

            mainSize = getIntent().getStringExtra("mainsize");
        }
        setupViews();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static binding; the back-press timer checks isFinishing before using
        // it.
        binding = null;
    }

    @Override
    public void onStringResponse(int responseCode, String result, Boolean isSuccess) throws Exception {

        // The progress indicator is hidden for every response code.
        ProgressHelper.hideProgress();
        if (!isSuccess) {

            switch (responseCode) {

                // Matches the request sent by fetchFields; a null result is skipped and the list
                // stays as it was.
                case 5068:

                    if (result != null) {

                        parseFields(result);
                    }
                    break;
            }

        }

    }

    /**
     * Rows show each field's keyField with a checkbox icon; in edit mode a tap flips the item's
     * checked value between "T" and "F".
     */
    public class FieldsAdapter extends RecyclerView.Adapter<FieldsAdapter.FieldViewHolder> {
        public List<FieldItem> items;
        public Context context;

        public int selectedPosition = -1;

        public FieldsAdapter(Context context, List<FieldItem> items) {
            super();
            this.items = items;
            this.context = context;

        }


        @Override
        public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.catalog_fileds_list_item, parent, false);
            FieldViewHolder listViewHolder = new FieldViewHolder(view);

            return listViewHolder;
        }

        @Override
        public void onBindViewHolder(final FieldViewHolder holder, final int position) {

            // Reads the outer fields list, which is the same list passed in as items by every
            // caller here.
            final FieldItem item = fields.get(position);

            holder.getBinding().titleText.setText(item.keyField);

            // The middle area holding the checkbox is shown only in edit mode.
            if (editing) {

                holder.getBinding().middleLayout.setVisibility(View.VISIBLE);
            } else {

                holder.getBinding().middleLayout.setVisibility(View.GONE);
            }


            if (item.checked.equalsIgnoreCase("T")) {

                holder.getBinding().iconImage.setImageResource(R.mipmap.ic_check_bo_checked);
            } else {

                holder.getBinding().iconImage.setImageResource(R.mipmap.ic_check_box_uncheck);
            }

            // Outside edit mode taps do nothing; in edit mode the tap flips the flag and
            // notifyItemChanged rebinds only this row.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (editing) {

                        if (item.checked.equalsIgnoreCase("T")) {
                            fields.get(position).checked = "F";
                        } else {
                            fields.get(position).checked = "T";
                        }

                        notifyItemChanged(position);
                    }

                }
            });

            // Applies pending binding changes now instead of at the next frame.
            holder.getBinding().executePendingBindings();


        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows.
            return (items != null) ? items.size() : 0;
        }

        /**
         * Holds the ImageBaseBinding attached by DataBindingUtil.bind to the inflated
         * catalog_fileds_list_item view.
         */
        public class FieldViewHolder extends RecyclerView.ViewHolder {

            public ImageBaseBinding binding;

            public FieldViewHolder(View v) {

                super(v);

                binding = DataBindingUtil.bind(v);

            }

            public ImageBaseBinding getBinding() {
                return binding;
            }
        }
    }

}
