/*
 * Runs a screen for adding, editing or deleting a catalog or services label, with an optional
 * parent label picked from a list. onCreate reads the intent extras that choose the mode, the
 * layout size and the starting parent, then wires the view listeners. Each server reply comes back
 * through onStringResponse, keyed by request id, and goes to the list, save or delete handler.
 * AppConstants.galleryItems is a shared label cache: loadParentLabels reads it, every successful
 * reply clears it, and only the list handler refills it. Save and delete end by broadcasting
 * "lablerefresh" or returning a result, then closing this screen.
 */
package co.valrinia.marketing.catalogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.home.Home;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.CreateNewLableBinding;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.callback.ResultCallback;
import app.model.catalog.CategoryLabel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateNewLable extends AppCompatActivity implements StringCallback {

    /**
     * Picks the height scale in applyLayoutSizes: "0", "1" and "2" each map to a scale, and any
     * other value keeps the iconScaleLarge default.
     */
    public String mainSize = "1";
    /**
     * parentId "0" means top level and is sent as ParentID by saveLabel; lableId stays empty when
     * adding a label.
     */
    public String lableId = "", parentId = "0", lableName = "";
    /**
     * Mirrors the parent checkbox; while true, a save needs a chosen parentId other than "0".
     */
    public boolean hasParent = false;
    /**
     * Maps each label id to a comma-separated string of child ids; an id is put in only once and
     * entries last for the life of the activity.
     */
    public HashMap<String, String> parentChild = new HashMap<>();

    public ArrayList<CategoryLabel> lablesList = new ArrayList<>();
    /**
     * Keeps the parentChild keys in insertion order, which is the order buildParentChild walks
     * them.
     */
    public ArrayList<String> lableIDS = new ArrayList<>();

    /**
     * Height of checkLayout, read after its first layout; until then it is -1, so any measured
     * scroll view height is larger.
     */
    public int layoutHeight = -1;
    public View view;

    public CreateNewLableBinding binding;

    public boolean isEdit = false;

    /**
     * Chooses between the services and catalog request ids in every request method.
     */
    public boolean isFromServices = false;

    /**
     * Receives the screen-tracking event from trackScreen.
     */
    public ResultCallback service;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.setSemiTransparentStatusBar(CreateNewLable.this);

        // The binding must exist before any other step, because every later method reaches its
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.create_new_lable);

        // Read before setupClickListeners runs, because applyLayoutSizes uses it from there.
        if (getIntent().hasExtra("mainsize"))
            mainSize = getIntent().getStringExtra("mainsize");

        // Only the presence of the extra counts; its value is never read.
        if (getIntent().hasExtra("services"))
            isFromServices = true;
        else
            isFromServices = false;


        // Edit mode needs the "name" and "id" extras; a missing "name" makes trim throw a
        // NullPointerException.
        if (getIntent().hasExtra("edit")) {
            isEdit = true;

            // The delete triggers only appear in edit mode, and their click handlers check isEdit
            // again.
            binding.hintText.setVisibility(View.VISIBLE);
            binding.errorText.setVisibility(View.VISIBLE);

            binding.inputEdit.setText(getIntent().getStringExtra("name").trim());
            lableId = getIntent().getStringExtra("id");

            // A "parentid" extra starts the screen with the box checked and the parent picker row
            // showing, so a save keeps that parent.
            if (getIntent().hasExtra("parentid")) {
                binding.checkIcon.setImageResource(R.mipmap.ic_check_bo_checked);
                parentId = getIntent().getStringExtra("parentid");
                hasParent = true;
                binding.shareLayout.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);

            }

            if (getIntent().hasExtra("parentname"))
                lableName = getIntent().getStringExtra("parentname").trim();

            // If there was no "parentname" extra, lableName is still empty and the parent name
            // view stays blank.
            binding.parentNameView.setText(lableName.trim());

            binding.includedBar.labelHome.setText(R.string.lable_edit);

        } else {
            binding.includedBar.labelHome.setText(R.string.add_new_lable);
        }

        // Runs after isEdit is settled because the event it sends depends on the mode.
        trackScreen();

        setupClickListeners();
    }

    public final void trackScreen() {
        try {
            // Uses ServiceChatHead.instance only when no callback is set yet; in edit mode the
            // call sends ("CreateNewLable", "E").
            if (ServiceChatHead.instance != null && service == null) {
                service = ServiceChatHead.instance;
            }

            if (service != null) {
                service.onResult("CreateNewLable", isEdit ? "E" : "C");
            }

        } catch (Exception e) {
            // A failing callback is only printed, so onCreate continues to set up the listeners.
            e.printStackTrace();
        }
    }

    public final void setupClickListeners() {

        // Sizes and the help button are set before the click listeners.
        applyLayoutSizes();

        binding.includedBar.tabHome.setOnClickListener(v -> onBackPressed());

        // Both delete triggers open the same confirmation dialog.
        binding.errorText.setOnClickListener(v -> {

            if (isEdit)
                showDeleteDialog(CreateNewLable.this);

        });

        binding.hintText.setOnClickListener(v -> {

            if (isEdit)
                showDeleteDialog(CreateNewLable.this);

        });


        // Touching the field shows the cursor; returning false lets the EditText still handle the
        // touch for focus and typing.
        binding.inputEdit.setOnTouchListener((v, event) -> {

            binding.inputEdit.setCursorVisible(true);

            return false;
        });


        // Toggles parent mode. Unchecking hides the picker, divider and list and shows the input
        // fields, but keeps parentId; the save handlers reset it to "0". Checking hides the
        // keyboard and shows the picker row, while the list stays hidden until the picker is
        // tapped.
        binding.actionLayout.setOnClickListener(v -> {

            if (hasParent) {
                hasParent = false;
                binding.checkIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
                binding.shareLayout.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);

                binding.scrollView.setVisibility(View.GONE);
                binding.fieldsLayout.setVisibility(View.VISIBLE);

            } else {
                AppUtils.clearFocusAndHideKeyboard(binding.inputEdit, CreateNewLable.this);

                hasParent = true;
                binding.checkIcon.setImageResource(R.mipmap.ic_check_bo_checked);
                binding.shareLayout.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);

                binding.scrollView.setVisibility(View.GONE);

            }
        });

        // Opens the label list so the user can choose a parent.
        binding.shareLayout.setOnClickListener(v -> loadParentLabels());

        // Save checks: the trimmed name must not be empty; with no parent, parentId is forced to
        // "0". With a parent, a real id is required, so hasParent true with parentId still "0"
        // shows the selection error and sends nothing.
        binding.cancelText.setOnClickListener(v -> {

            if (binding.inputEdit.getText().toString().trim().length() > 0) {
                if (!hasParent) {
                    parentId = "0";
                    saveLabel();
                } else {
                    if (!parentId.equalsIgnoreCase("0") && parentId.trim().length() > 0) {
                        saveLabel();
                    } else
                        DialogHelper.showMessageDialog(CreateNewLable.this, getString(R.string.category_selection_error));
                }
            } else
                DialogHelper.showMessageDialog(CreateNewLable.this, getString(R.string.category_name_error));
        });

        // Same checks and save as cancelText, so either view saves the label.
        binding.shareText.setOnClickListener(v -> {

            if (binding.inputEdit.getText().toString().trim().length() > 0) {
                if (!hasParent) {
                    parentId = "0";
                    saveLabel();
                } else {
                    if (!parentId.equalsIgnoreCase("0") && parentId.trim().length() > 0) {
                        saveLabel();
                    } else
                        DialogHelper.showMessageDialog(CreateNewLable.this, getString(R.string.category_selection_error));
                }
            } else
                DialogHelper.showMessageDialog(CreateNewLable.this, getString(R.string.category_name_error));
        });

        // Removes itself at once so the height is read only once, after the first layout pass;
        // updateListVisibility compares against it.
        binding.checkLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.checkLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                layoutHeight = binding.checkLayout.getHeight();
            }
        });

        // Footer threshold depends on the mode: a single cached label hides the footer in edit
        // mode but shows it when adding.
        if (isEdit) {
            if (AppConstants.galleryItems.size() > 1)
                binding.footerLayout.setVisibility(View.VISIBLE);
            else
                binding.footerLayout.setVisibility(View.GONE);
        } else {
            if (AppConstants.galleryItems.size() > 0)
                binding.footerLayout.setVisibility(View.VISIBLE);
            else
                binding.footerLayout.setVisibility(View.GONE);
        }

    }

    public final void applyLayoutSizes() {
        // Height comes from AppUtils.percentOf applied to the screen height, with the scale chosen
        // by mainSize below.
        int setHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(CreateNewLable.this));

        if (mainSize.equalsIgnoreCase("0"))
            setHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(CreateNewLable.this));
        else if (mainSize.equalsIgnoreCase("1"))
            setHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(CreateNewLable.this));
        else if (mainSize.equalsIgnoreCase("2"))
            setHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(CreateNewLable.this));

        RelativeLayout.LayoutParams scrollLayout = (RelativeLayout.LayoutParams) binding.mainLayout.getLayoutParams();
        scrollLayout.height = setHeight;

        // Only size "0" gets side margins; every size gets a top margin from getCenteredMargin of
        // the chosen height.
        if (mainSize.equalsIgnoreCase("0"))
            scrollLayout.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(setHeight), BaseApplicationBM.sideMargin, 0);
        else
            scrollLayout.setMargins(0, AppUtils.getCenteredMargin(setHeight), 0, 0);

        binding.mainLayout.setLayoutParams(scrollLayout);

        // Icon size and right margin come from the screen width, and the vertical margins from the
        // screen height.
        int iconWidth = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(CreateNewLable.this));
        int iconMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(CreateNewLable.this));
        int iconMargineRight = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(CreateNewLable.this));

        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) binding.includedBar.navHome.getLayoutParams();
        iconParams.height = iconWidth;
        iconParams.width = iconWidth;
        // Left margin is the full right value and right margin is half of it, with equal top and
        // bottom margins.
        iconParams.setMargins(iconMargineRight, iconMargin, iconMargineRight / 2, iconMargin);
        binding.includedBar.navHome.setLayoutParams(iconParams);

        // The tap container is a third larger than the icon, for example 45 + 45/3 = 60 pixels,
        // with integer division.
        iconWidth = iconWidth + (iconWidth / 3);

        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) binding.includedBar.tabHome.getLayoutParams();
        containerParams.height = iconWidth;
        containerParams.width = iconWidth;
        containerParams.setMargins(iconMargineRight, iconMargin, iconMargineRight / 2, iconMargin);
        binding.includedBar.tabHome.setLayoutParams(containerParams);

        binding.includedBar.tabProfile.setVisibility(View.VISIBLE);
        binding.includedBar.navProfile.setVisibility(View.VISIBLE);
        // The help button opens HelpHeadWebview with the "addcategory" key, using an intent built
        // from the application context with the new-task flag.
        binding.includedBar.navProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
                webIntent.putExtra("CLASSNAME", "HELPTIPS");
                webIntent.putExtra("helpkey", "addcategory");
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(webIntent);
                overridePendingTransition(R.anim.abc_slide_in_top, 0);
            }
        });

        // Tablet layouts get a fixed 23sp title.
        if (AppUtils.isTabletLayout(CreateNewLable.this))
            binding.includedBar.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);

    }

    /**
     * Builds a cancelable one-button confirmation dialog from dialog_material_designs. Only OK is
     * shown, so confirming deletes, and dismissing with back does nothing. Any exception while
     * building it means no dialog is shown.
     */
    public void showDeleteDialog(Context Ct) {

        try {
            Rect displayRectangle = new Rect();
            Window window = ((Activity) Ct).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            final Dialog dialog = new Dialog(Ct);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            Typeface regularFont = AppPrefs.getRobotoRegularTypeface(Ct);
            Typeface boldFont = AppPrefs.getRobotoBoldTypeface(Ct);

            LayoutInflater inflater = LayoutInflater.from(Ct);
            View view = inflater.inflate(R.layout.dialog_material_designs, null);

            TextView cancel_btn = (TextView) view.findViewById(R.id.alert_cancel);
            TextView ok_btn = (TextView) view.findViewById(R.id.alert_ok);
            LinearLayout buttons_layout = (LinearLayout) view.findViewById(R.id.buttons_layout);
            // Padding values are raw pixels, not dp.
            buttons_layout.setPadding(20, 0, 20, 20);
            TextView headerText = (TextView) view.findViewById(R.id.alert_header);
            headerText.setTextSize(20f);
            TextView messageText = (TextView) view.findViewById(R.id.alert_msg);

            messageText.setText(Ct.getResources().getString(R.string.delete_alert));
            headerText.setText(Ct.getResources().getString(R.string.app_name));
            cancel_btn.setText(Ct.getResources().getString(R.string.alert_dialog_cancel));
            ok_btn.setText(Ct.getResources().getString(R.string.okay));

            headerText.setTypeface(boldFont);
            cancel_btn.setTypeface(boldFont);
            ok_btn.setTypeface(boldFont);
            messageText.setTypeface(regularFont);

            cancel_btn.setVisibility(View.GONE);
            ok_btn.setVisibility(View.VISIBLE);

            // The delete request goes out before the dialog closes; its reply reaches
            // handleDeleteResponse through onStringResponse.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteLabel();
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
        }
    }

    // Shows the cached label list, or requests it when nothing is cached yet.
    public final void loadParentLabels() {
        // Copies the cache only when lablesList is empty, so repeated taps don't duplicate rows;
        // every label is marked visible and expanded on each call.
        ArrayList<CategoryLabel> cachedList = AppConstants.galleryItems;
        if (cachedList != null && cachedList.size() > 0) {
            if (lablesList.size() <= 0)
                lablesList.addAll(AppConstants.galleryItems);

            for (int i = 0; i < lablesList.size(); i++) {
                lablesList.get(i).isVisible = true;
                lablesList.get(i).isExpanded = true;
            }

            // Rows are rebuilt before the list is shown.
            buildParentChild();
            updateListVisibility(true);
        } else {
            fetchLabelList();
        }
    }

    /**
     * Requests the label list; the reply comes back to onStringResponse under the same request id.
     */
    public final void fetchLabelList() {
        // 5083: services label list, 5037: catalog label list
        int requestId = isFromServices ? 5083 : 5037;
        JSONObject params = new JsonParams().buildParamsWithPair(true, true, false, this, "null", "null");
        new ApiRequest(this, requestId, params, this, true, true).dispatchRequest();
    }

    public final void saveLabel() {

        // In edit mode a label cannot be its own parent; the save silently does nothing in that
        // case.
        if (isEdit) {
            if (parentId.equalsIgnoreCase(lableId))
                return;
        }

        // Sends the trimmed name as "Label" plus ParentID, and adds LabelID only when editing.
        JSONObject params = new JsonParams().buildParamsWithPair(true, true, false, this, "Label", binding.inputEdit.getText().toString().trim());
        try {
            params.put("ParentID", parentId);

            if (isEdit)
                params.put("LabelID", lableId);
        } catch (JSONException e) {

        }
        // services: 5080 edit / 5079 add, catalog: 5042 edit / 5041 add
        int requestId = isFromServices ? (isEdit ? 5080 : 5079) : (isEdit ? 5042 : 5041);
        new ApiRequest(this, requestId, params, this, true).dispatchRequest();
    }

    public final void deleteLabel() {
        JSONObject params = new JsonParams().buildParamsWithPair(true, true, false, this, "LabelID", lableId);
        // 5081: services delete, 5043: catalog delete
        int requestId = isFromServices ? 5081 : 5043;
        new ApiRequest(this, requestId, params, this, true).dispatchRequest();
    }

    @Override
    public void onStringResponse(int i, String succeded, Boolean failed) throws Exception {
        // The progress and keyboard are hidden for every reply, failed ones included.
        ProgressHelper.hideProgress();

        AppUtils.hideKeyboard(CreateNewLable.this);

        // Only a reply that did not fail and is not null is handled.
        if (!failed && succeded != null) {
            try {

                // The shared cache is cleared for any successful reply, even an unmatched id; only
                // handleListResponse fills it again.
                AppConstants.galleryItems.clear();

                switch (i) {

                    // Each pair of cases falls through, so the catalog and services variants share
                    // one handler.
                    case 5037:

                    case 5083:
                        handleListResponse(succeded);
                        break;

                    case 5041:

                    case 5042:

                    case 5079:

                    case 5080:
                        handleSaveResponse(succeded);
                        break;

                    case 5043:

                    case 5081:
                        handleDeleteResponse(succeded);
                        break;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the parsed reply from ApiRequest.lastResponse instead of the string argument. It
     * treats ListLabels as a flat list where each top-level entry (ParentID 0) is followed by its
     * descendants, and builds the labels plus both child maps in one pass.
     */
    public final void handleListResponse(String succeded) {
        try {
            JSONObject response = ApiRequest.lastResponse;

            lablesList.clear();
            JSONArray dataArray = response.optJSONArray("ListLabels");

            // parentIndex is the position of the latest top-level entry, and idsList holds the ids
            // seen since it; both reset at each new top-level entry.
            int parentIndex = -1;
            ArrayList<String> idsList = new ArrayList<>();

            if (dataArray != null && dataArray.length() > 0) {

                for (int i = 0; i < dataArray.length(); i++) {

                    CategoryLabel hLabel = new CategoryLabel();

                    hLabel.id = dataArray.getJSONObject(i).optString("ID");
                    hLabel.label = dataArray.getJSONObject(i).optString("Label");
                    hLabel.parentId = dataArray.getJSONObject(i).optString("ParentID");
                    hLabel.level = dataArray.getJSONObject(i).optString("Level");

                    hLabel.isExpanded = true;

                    // A ParentID that is not a number throws NumberFormatException, which escapes
                    // this catch and is printed by onStringResponse.
                    if (Integer.parseInt(hLabel.parentId) == 0) {
                        hLabel.isVisible = true;

                        parentIndex = i;
                        idsList.clear();
                        idsList.add(hLabel.id);
                    } else {
                        hLabel.isVisible = true;
                        idsList.add(hLabel.id);
                    }


                    // hasChildren is true only when the next entry's ParentID equals this id: for
                    // [ID 1 parent 0, ID 2 parent 1], ID 1 gets true and ID 2 false.
                    if (i == dataArray.length() - 1) {
                        hLabel.hasChildren = false;
                    } else if (dataArray.getJSONObject(i + 1).optString("ParentID").equalsIgnoreCase(hLabel.id))
                        hLabel.hasChildren = true;
                    else
                        hLabel.hasChildren = false;


                    // Registers the id once with an empty child string.
                    if (!parentChild.containsKey(hLabel.id)) {
                        parentChild.put(hLabel.id, "");
                        lableIDS.add(hLabel.id);
                    }

                    // A non-zero Level adds the id to its parent's entry, if the parent is already
                    // registered: children 2 then 3 of parent "1" give "2,3".
                    if (!dataArray.getJSONObject(i).optString("Level").equalsIgnoreCase("0")) {

                        if (parentChild.containsKey(hLabel.parentId)) {

                            String childString = "";

                            if ((parentChild.get(hLabel.parentId) != null) && (parentChild.get(hLabel.parentId).trim().length() > 0)) {
                                childString = parentChild.get(hLabel.parentId) + "," + hLabel.id;
                                parentChild.put(hLabel.parentId, childString);
                            } else {
                                parentChild.put(hLabel.parentId, "" + hLabel.id);
                            }
                        }
                    }

                    // An entry whose parent is in the current group adds its id to the childIds of
                    // every label already added from parentIndex on; this lines up because
                    // lablesList gains one label per index. For IDs 1 (root), 2 (parent 1) and 3
                    // (parent 2): at 2, label 1 gets "2"; at 3, labels 1 and 2 both get 3, giving
                    // "2,3" and "3".
                    if ((i > 0) && (parentIndex >= 0)) {


                        if (dataArray.getJSONObject(parentIndex).optString("ID").equalsIgnoreCase(hLabel.parentId) || idsList.contains(hLabel.parentId)) {
                            for (int j = 0; j < lablesList.size(); j++) {
                                if (parentIndex <= j) {
                                    if (lablesList.get(j).childIds.trim().length() > 0)
                                        lablesList.get(j).childIds = (lablesList.get(j).childIds) + "," + hLabel.id;
                                    else
                                        lablesList.get(j).childIds = "" + hLabel.id;
                                }
                            }
                        }

                    }

                    lablesList.add(hLabel);
                }
            }


            // Refills the shared cache that loadParentLabels reads next time.
            AppConstants.galleryItems.addAll(lablesList);

            if (lablesList.size() > 0) {

                // In edit mode a list of one label is hidden rather than offered as a parent
                // choice.
                if (isEdit) {
                    if (lablesList.size() > 1) {
                        buildParentChild();
                        updateListVisibility(true);
                        binding.listContainer.setVisibility(View.VISIBLE);
                    } else
                        binding.listContainer.setVisibility(View.GONE);

                } else {
                    buildParentChild();
                    updateListVisibility(true);
                    binding.listContainer.setVisibility(View.VISIBLE);
                }


            } else {
                binding.listContainer.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each pair of registered ids, if the second id's child string contains the first id, the
     * first id's children are put in front of it, unless they are already there. With 1→"2" and
     * 2→"3", the pass for id "2" finds "2" in the entry for 1 and rewrites it to "3,2". Each child
     * string is read once at the start of the outer pass.
     */
    public final void buildParentChild() {
        for (int i = 0; i < lableIDS.size(); i++) {

            String id = lableIDS.get(i);
            String idChild = parentChild.get(id);

            for (int j = 0; j < lableIDS.size(); j++) {
                String id1 = lableIDS.get(j);
                String id1Child = parentChild.get(id1);

                if (id1Child.contains(id)) {
                    if (id1Child.trim().length() > 0) {
                        if (!idChild.contains(id1Child)) {
                            parentChild.put(id1, idChild + "," + id1Child);
                        }

                    } else
                        parentChild.put(id1, "" + id1Child);
                }
            }
        }

        // Rows are always rebuilt after the merge.
        renderLablesList();
    }

    /**
     * Turns the reply into an org.json object through a Gson parse and re-serialize; a parse error
     * from Gson is unchecked and is printed by onStringResponse.
     */
    public final void handleSaveResponse(String succeded) {
        try {
            JsonParser jParser = new JsonParser();
            JsonElement gsonObject = jParser.parse(succeded + "");
            Gson gson = new Gson();
            String myStringData = gson.toJson(gsonObject);
            JSONObject jObj = new JSONObject(myStringData);

            // Both caches are emptied so the next screens reload them.
            AppConstants.galleryItems.clear();
            AppConstants.tagList.clear();


            // RetString holds the id the server returned for the saved label.
            String lastGeneratedID = jObj.optString("RetString");
            AppConstants.TRUE_FLAG = "T";

            // Only top-level labels (parentId "0") are announced with the "lablerefresh"
            // broadcast, with isDelete "F".
            if (parentId.equalsIgnoreCase("0")) {
                Intent refreshIntent = new Intent();
                refreshIntent.setAction("lablerefresh");
                refreshIntent.putExtra("lablename", binding.inputEdit.getText().toString().trim());
                refreshIntent.putExtra("lableid", lastGeneratedID);
                refreshIntent.putExtra("isDelete", "F");
                sendBroadcast(refreshIntent);
            }

            // Editing closes this screen and AddItem, then refreshes ParentLablesPopUp if it is
            // open, otherwise Home.
            if (isEdit) {

                AppUtils.hideKeyboard(CreateNewLable.this);

                binding.listLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                AppUtils.setTransparentStatusBar(CreateNewLable.this);
                finish();

                if (AddItem.instance != null)
                    AddItem.instance.finish();

                if (ParentLablesPopUp.instance != null) {
                    ((ParentLablesPopUp) ParentLablesPopUp.instance).reloadAdapter();
                } else if (Home.instance != null) {
                    Home.instance.refreshScreenAdapter();
                }

            } else {

                AppUtils.hideKeyboard(CreateNewLable.this);

                binding.listLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                AppUtils.setTransparentStatusBar(CreateNewLable.this);

                // Adding returns the new id and name under "id" and "name", the same keys this
                // activity's onActivityResult reads.
                Intent intent = new Intent();
                intent.putExtra("id", lastGeneratedID.trim());
                intent.putExtra("name", binding.inputEdit.getText().toString().trim());
                setResult(RESULT_OK, intent);

                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Announces the deletion through the "lablerefresh" broadcast with isDelete "T" and the
     * deleted id, stores an empty saved-label list, then closes screens and refreshes the same way
     * as an edit.
     */
    public final void handleDeleteResponse(String succeded) {
        try {
            JsonParser jParser = new JsonParser();
            JsonElement gsonObject = jParser.parse(succeded + "");
            Gson gson = new Gson();
            String myStringData = gson.toJson(gsonObject);
            JSONObject jObj = new JSONObject(myStringData);

            AppConstants.galleryItems.clear();

            Intent refreshIntent = new Intent();
            refreshIntent.setAction("lablerefresh");
            refreshIntent.putExtra("lablename", binding.inputEdit.getText().toString().trim());
            refreshIntent.putExtra("lableid", lableId);
            refreshIntent.putExtra("isDelete", "T");
            sendBroadcast(refreshIntent);

            AppUtils.hideKeyboard(CreateNewLable.this);

            binding.listLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            AppUtils.setTransparentStatusBar(CreateNewLable.this);
            AppPrefs.saveSavedLabels(CreateNewLable.this, new ArrayList<>());
            finish();


            if (AddItem.instance != null)
                AddItem.instance.finish();

            if (ParentLablesPopUp.instance != null) {
                ((ParentLablesPopUp) ParentLablesPopUp.instance).reloadAdapter();
            } else if (Home.instance != null) {
                Home.instance.refreshScreenAdapter();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Runs the same teardown as the save paths (keyboard, background, status bar) before the
        // default back handling.
        AppUtils.hideKeyboard(CreateNewLable.this);

        binding.listLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(CreateNewLable.this);

        super.onBackPressed();
    }

    /**
     * Rebuilds every row from scratch, so repeated calls don't stack rows. Each row's tag holds
     * its list index for the click handler, and the row of the label being edited is dimmed to
     * half opacity.
     */
    public final void renderLablesList() {

        binding.errorLayout.removeAllViews();

        for (int i = 0; i < lablesList.size(); i++) {
            final CategoryLabel hLabel = lablesList.get(i);

            LayoutInflater inflater = (LayoutInflater) getSystemService(CreateNewLable.this.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_catalogs, null);

            final TextView labelTV = (TextView) view.findViewById(R.id.tv_lable);
            labelTV.setTextColor(getResources().getColor(R.color.gray_text));
            final TextView dropDownImage = (TextView) view.findViewById(R.id.im_arrow);
            final RelativeLayout labelHeaderLL = (RelativeLayout) view.findViewById(R.id.ll_main);
            final RelativeLayout dropLayout = (RelativeLayout) view.findViewById(R.id.rl_drop);

            final int j = i;

            labelHeaderLL.setTag(j);
            labelTV.setTag(j + "T");
            dropDownImage.setTag(j + "I");

            labelTV.setTypeface(Typeface.DEFAULT);

            Integer.parseInt(lablesList.get(i).level);

            labelTV.setText(hLabel.label);

            if ((lablesList.get(i).isVisible)) {
                labelHeaderLL.setVisibility(View.VISIBLE);

            } else {
                labelHeaderLL.setVisibility(View.GONE);
            }

            if (hLabel.hasChildren) {
                dropDownImage.setVisibility(View.GONE);
                dropDownImage.setText("");
            } else {
                dropDownImage.setText("");
                dropDownImage.setVisibility(View.GONE);
            }


            if( lablesList.get(i).id.equalsIgnoreCase(lableId))
                labelHeaderLL.setAlpha(0.5f);

            labelHeaderLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the edited label's own row are ignored, so it cannot be picked as
                    // its own parent; any other row becomes the parent and closes the list.
                    int index = (int) labelHeaderLL.getTag();
                    if(!lablesList.get(index).id.equalsIgnoreCase(lableId)) {
                        parentId = lablesList.get(index).id;
                        lableName = lablesList.get(index).label.trim();
                        binding.parentNameView.setText(lableName);
                        binding.titleText.setVisibility(View.VISIBLE);

                        updateListVisibility(false);
                    }
                }
            });

            dropLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


            // Adding at the current child count keeps the rows in list order.
            binding.errorLayout.addView(view, binding.errorLayout.getChildCount());
        }

    }

    /**
     * Shows the list only when it is hidden; a call with true while it is shown takes the else
     * branch and hides it, so tapping the picker again closes the list. After layout, a list
     * taller than checkLayout swaps the input fields for buttonsLayout.
     */
    public final void updateListVisibility(boolean isShow) {

        if(isShow && (binding.scrollView.getVisibility() == View.GONE)) {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


                @Override
                public void onGlobalLayout() {
                    binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // For example, with layoutHeight 300 a 500-pixel list shows the buttons and
                    // hides the fields, while a 200-pixel list keeps the fields.
                    if (binding.scrollView.getHeight() > layoutHeight) {
                        binding.buttonsLayout.setVisibility(View.VISIBLE);
                        binding.fieldsLayout.setVisibility(View.GONE);
                    } else {
                        binding.buttonsLayout.setVisibility(View.GONE);
                        binding.fieldsLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else {
            binding.scrollView.setVisibility(View.GONE);

            binding.buttonsLayout.setVisibility(View.GONE);
            binding.fieldsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result for REQUEST_CODE_EDIT_ITEM sets the parent from "id" and "name"; a missing
        // "name" makes trim throw.
        if ((resultCode == RESULT_OK) && (requestCode == AppConstants.REQUEST_CODE_EDIT_ITEM)) {
            parentId = data.getStringExtra("id");
            lableName = data.getStringExtra("name").trim();
            binding.parentNameView.setText(lableName);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }
}
