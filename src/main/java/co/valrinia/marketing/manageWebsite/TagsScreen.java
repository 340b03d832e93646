/*
 * Shows a business's tags as tappable chips and lets the user add, toggle, delete and save them
 * against the server. Each network call builds a JSON body with the stored account and business
 * IDs and dispatches an ApiRequest with this activity as the callback; string replies come back
 * through onStringResponse, which routes them by request code to the matching handle method. The
 * tags list is the shared model: it is cleared and refilled, then renderTags rebuilds the whole
 * flow layout from it. Chip taps flip selectedFlag and set tagsChanged, which decides whether the
 * save button sends a request or just closes. Edits in the search box are debounced through
 * searchTimer before the list is refetched.
 */
package co.valrinia.marketing.manageWebsite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.utils.views.InteractiveScrollView;

import app.databinding.FlowFormBinding;
import app.core.common.website.model.TagItem;
import app.network2.ApiRequest;
import app.network2.JsonCallback;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener, scroll listener and receiver for both string and JSON replies,
 * so every request it dispatches reports back to this instance.
 */
public class TagsScreen extends AppCompatActivity
        implements View.OnClickListener, InteractiveScrollView.ScrollViewListener, StringCallback, JsonCallback {
    public LayoutInflater inflater;
    public AppUtils helper;
    /**
     * Read from the "mainsize" intent extra in initViews, before applyLayoutSizes uses it to pick
     * the header height; "0" also adds side margins.
     */
    public String mainSize = "0";
    public String featureId = "";
    public String pendingName, pendingId, pendingType, pendingLabel;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no screen is alive.
     */
    public static TagsScreen instance;
    public DisplayMetrics displayMetrics;
    public Typeface typefaceC = null;
    public Typeface typefaceSelected = null;
    public Typeface typefaceE = null;
    public Typeface typefaceRegular = null;
    public static Activity currentActivity = null;
    public String errorMessage = null;

    public String statusText = "";
    public String subtitle = "";
    public String hintText = "";
    public String tagName;

    public String referralMessage = "";
    public String tagHelp;

    public String deleteTagId = "";

    /**
     * Only used to build doneLabel in loadTagsFromConfig.
     */
    public int doneCount = 0;
    public String doneLabel = "";
    public int addedCount = 0;
    /**
     * Holds each RetString from a successful add reply; handleAddTagResponse ignores a RetString
     * already listed here, so a repeated reply causes no second reload.
     */
    public ArrayList<String> addedTagNames = new ArrayList<String>();
    public ArrayList<String> removedTagNames = new ArrayList<String>();
    public ArrayList<String> renamedTagNames = new ArrayList<String>();
    public ArrayList<String> selectedNames = new ArrayList<String>();
    /**
     * Display model drawn by renderTags. Order matters: each chip stores its index here as a view
     * tag, and the divider rule compares neighbours. fetchTags empties it at the start of every
     * request.
     */
    public ArrayList<TagItem> tags = new ArrayList<TagItem>();
    /**
     * Filled only by loadTagsFromConfig with tags whose status is not "C"; these are placed ahead
     * of confirmedTags in tags.
     */
    public ArrayList<TagItem> pendingTags = new ArrayList<TagItem>();
    public ArrayList<TagItem> confirmedTags = new ArrayList<TagItem>();
    public String planUpgradeMessage = "";
    public JsonParams jsonParams = new JsonParams();
    /**
     * Set by a chip toggle and cleared once a save reply is parsed; the save button sends a
     * request only while it is true.
     */
    public boolean tagsChanged = false;
    public int total = 0;
    /**
     * Advanced by one when the scroll reaches the bottom; every reset path puts it back to 1.
     */
    public int page = 1;
    /**
     * Replaced on every text change and cancelled before each edit and in onDestroy, so only the
     * last edit within DELAY runs a search.
     */
    public Timer searchTimer = new Timer();
    public int offset = 0;
    /**
     * Cleared as soon as the bottom is reached, so later scroll events at the bottom do not fetch
     * again while it stays false.
     */
    public boolean canLoadMore = true;
    public boolean loadMoreEnabled = true;
    public BaseApplicationBM app;
    /**
     * Debounce wait in milliseconds, passed to Timer.schedule after each edit of the search box.
     */
    public final long DELAY = 1000;
    public int selectedIndex = 0;
    public int requestCount = 0;
    public int errorCount = 0;
    public int retries = 0;
    public boolean emptySearch = true;
    public boolean searching = false;
    public boolean hasPendingDelete = false;
    public boolean reloadNeeded = false;
    public int lastIndex = -1;
    public boolean hasError = false;
    public boolean pendingSave = false;
    public FlowFormBinding binding;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Casts the argument, so it must be a TagsScreen or a ClassCastException is thrown. Returns
     * paging to the first page, hides any progress dialog and refetches; searching is cleared only
     * after the fetch has been dispatched.
     */
    public static void resetState(Activity activity) {


        TagsScreen instance = (TagsScreen) activity;
        instance.reloadNeeded = true;
        instance.emptySearch = true;
        instance.page = 1;
        instance.offset = 0;
        instance.resetPending = false;
        ProgressHelper.hideProgress();
        instance.reloadTagList();
        instance.searching = false;
    }

    /**
     * Same effect as resetState.
     */
    public static void resetStateFor(Activity activity) {
        resetState(activity);
    }
    /**
     * Starts true; every reset path sets it false.
     */
    public boolean resetPending = true;


    public final void saveTags() {
        sendSaveTagsRequest();
    }

    /**
     * When true, onResume clears and refetches the list.
     */
    public boolean resumeReload = false;

    /**
     * Success needs Error to read "null" and RetString to read "1"; then a toast is shown and the
     * screen closes through onBackPressed. tagsChanged is cleared as soon as Error is read, so it
     * is cleared even when the server reports an error. A missing key or unparsable text throws
     * JSONException, which is only printed, so no dialog appears.
     */
    public final void handleSaveResponse(String response) {
        String errorReturn = null;
        try {
            JSONObject json = new JSONObject(response);
            // On Android a JSON null value comes back from getString as the text "null", so both a
            // null and the string "null" pass the check below.
            errorReturn = json.getString("Error");
            this.tagsChanged = false;
            if (errorReturn.equalsIgnoreCase("null")) {
                if (json.getString("RetString").equalsIgnoreCase("1")) {
                    Toast.makeText(this, this.getResources().getString(R.string.update_msg), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    errorReturn = this.getResources().getString(R.string.alert_dialog_server_no_response);
                    DialogHelper.showMessageDialog(this, errorReturn);
                }
            } else {
                DialogHelper.showMessageDialog(this, errorReturn);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Joins the IDs of every tag whose selectedFlag is "T" in any case, each followed by a comma:
     * selected IDs 12 and 40 give "12,40," before the trailing character is handled below. With
     * nothing selected, TagIds is sent as an empty string.
     */
    public final void sendSaveTagsRequest() {

        String selectedTags = "";
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).selectedFlag.equalsIgnoreCase("T")) {
                selectedTags = selectedTags + tags.get(i).tagId + ",";
            }
        }

        // The guard keeps dropLastChar from being called on an empty string when no tag is
        // selected.
        if (!selectedTags.equalsIgnoreCase("") && selectedTags.length() > 0)


            selectedTags = BaseApplicationBM.dropLastChar(selectedTags);


        JSONObject reqJson = new JSONObject();

        // A put failure is only printed; the request still goes out with whatever keys were added.
        try {
            reqJson.put("TagIds", selectedTags);
            reqJson.put("AccountID", AppPrefs.getAccountId(TagsScreen.this));
            reqJson.put("BusinessID", AppPrefs.getBusinessId(TagsScreen.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onStringResponse routes request code 3058 to handleSaveResponse.
        ApiRequest apiEndpoints = new ApiRequest(TagsScreen.this, 3058, reqJson, TagsScreen.this, true);
        apiEndpoints.dispatchRequest();

    }

    /**
     * Only updates the progress indicators; jsonObj is not read.
     */
    @Override
    public void onJsonResponse(int requestCode, JSONObject jsonObj, Boolean it) throws Exception {

        // Called first so that the check below sees whether the dialog is still up afterwards.
        ProgressHelper.hideProgress();
        // Whether the dialog still shows after hideProgress picks the branch. When it does not,
        // the bar is hidden only if tags are already loaded.
        if (ProgressHelper.isProgressShowing()) {
            if (binding.progressBar.getVisibility() == View.VISIBLE) {
                binding.progressBar.setVisibility(View.GONE);
            }
        } else if (tags.size() > 0) {
            binding.progressBar.setVisibility(View.GONE);
        }

        if (!it) {
            // JSON responses need no further handling on this screen
        }


    }

    /**
     * Wrapping here, before the activity uses its context, makes later resource and context
     * lookups in this activity go through the wrapped context.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(
                BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onScrollChanged(InteractiveScrollView val, int x, int y, int oldx, int oldy) {
        // We take the last son in the scrollview
        View view = val.getChildAt(val.getChildCount() - 1);
        // Example: child bottom 2400, view height 1800 and scrollY 600 give 0, so the next page is
        // requested; only an exact 0 counts.
        int distanceToEnd = (view.getBottom() - (val.getHeight() + val.getScrollY()));

        // if diff is zero, then the bottom has been reached
        if (distanceToEnd == 0) {
            if (canLoadMore) {
                canLoadMore = false;

                // Without a connection only an error dialog is shown and page is not advanced.
                if (AppUtils.isInternetAvailable(this)) {
                    page = page + 1;
                    fetchTags();
                } else {
                    DialogHelper.showMessageDialog(TagsScreen.this, getResources().getString(R.string.internet_error));

                }

            }
        }
    }


    public int loadedCount = 0;


    /**
     * Every reset path in this class calls this rather than fetchTags directly.
     */
    public final void reloadTagList() {


        fetchTags();

    }

    /**
     * Set on the first successful add reply and never cleared in this class.
     */
    public boolean tagAdded = false;

    /**
     * tagName must be set first; the add dialog's Done button does that just before calling.
     */
    public final void submitTag() {
        sendAddTagRequest();
    }


    /**
     * Sends the current tagName; onStringResponse routes request code 3059 to
     * handleAddTagResponse.
     */
    public final void sendAddTagRequest() {


        JSONObject reqJson = new JSONObject();

        try {
            reqJson.put("Tag", tagName);
            reqJson.put("BusinessID", AppPrefs.getBusinessId(this));
            reqJson.put("AccountID", AppPrefs.getAccountId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest apiEndpoints = new ApiRequest(TagsScreen.this, 3059, reqJson, TagsScreen.this, true);
        apiEndpoints.dispatchRequest();


    }

    /**
     * A new RetString counts one more added tag, returns paging and search to their start and
     * refetches the list; the name is recorded afterwards so the same reply is not acted on twice.
     * A server error only shows a dialog, and a parse failure is printed with nothing else
     * changed.
     */
    public final void handleAddTagResponse(String response) {
        String errorReturn = null;
        try {
            JSONObject json = new JSONObject(response);
            errorReturn = json.getString("Error");
            if (errorReturn.equalsIgnoreCase("null")) {
                if (!addedTagNames.contains(json.getString("RetString"))) {
                    tagAdded = true;

                    addedCount = addedCount + 1;
                    emptySearch = true;
                    page = 1;
                    offset = 0;
                    resetPending = false;
                    reloadNeeded = true;
                    reloadTagList();
                    searching = false;
                    addedTagNames.add(json.getString("RetString"));
                }
            } else {
                DialogHelper.showMessageDialog(TagsScreen.this, errorReturn);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a full-width, non-cancelable dialog from popup_edittext, hiding its autocomplete
     * field and using the plain text field instead. Done stays disabled at 40% opacity until the
     * text has a non-blank character, and input is held to 30 characters. Any exception while
     * building the dialog is swallowed, so no dialog appears.
     */
    public final void showAddTagDialog() {
        try {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            final Dialog dialog = new Dialog(TagsScreen.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(TagsScreen.this);
            final View dialogView = inflater.inflate(R.layout.popup_edittext, null);
            AutoCompleteTextView auto_Complete_text_view = (AutoCompleteTextView) dialogView.findViewById(R.id.autocomplete_poup);
            auto_Complete_text_view.setVisibility(View.GONE);
            final EditText tagline_text_edit = (EditText) dialogView.findViewById(R.id.edt_bname_taglinepoup);
            tagline_text_edit.setVisibility(View.VISIBLE);
            Button cancel = (Button) dialogView.findViewById(R.id.cancel_edit__taglinepoup);
            final Button done = (Button) dialogView.findViewById(R.id.done_edit_taglinepoup);

            done.setEnabled(false);
            done.setAlpha(0.4f);
            ImageView clear_all = (ImageView) dialogView.findViewById(R.id.clear_all);
            // The visible-password variation together with the no-suggestions flag keeps most
            // keyboards from offering suggestions or autocorrect.
            tagline_text_edit.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            tagline_text_edit.setTypeface(typefaceRegular);
            final TextView max_length = (TextView) dialogView.findViewById(R.id.max_length);

            max_length.setVisibility(View.VISIBLE);
            max_length.setTypeface(typefaceRegular);

            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Rejects the whole insertion rather than truncating it: with 28 characters
                    // present, pasting "abc" gives 31, so nothing is inserted. The check uses the
                    // full current text, including any span being replaced.
                    if (dest.toString().length() + source.toString().length() > 30) {
                        return "";
                    }

                    Pattern ps = Pattern.compile(",");
                    Matcher ms = ps.matcher(source);
                    // matches() needs the entire insertion to be one comma, so a typed "," is
                    // dropped while a pasted "a,b" passes.
                    if(!ms.matches()){
                        // input is not a lone comma
                        return source;
                    } else {
                        // input is a lone comma
                        return "";
                    }


                }
            };
            // setFilters replaces any filters set by the layout, so this filter is the only one on
            // the field.
            tagline_text_edit.setFilters(new InputFilter[]{filter});

            tagline_text_edit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Trimmed, so "   " keeps Done disabled.
                    if (s.toString().trim().length() > 0) {
                        done.setEnabled(true);
                        done.setAlpha(1);
                    } else {
                        done.setEnabled(false);
                        done.setAlpha(0.4f);
                    }
                    // At exactly 30 characters the keyboard is hidden, since no more input is
                    // accepted.
                    if (s.length() == 30) {
                        AppUtils.hideKeyboard(TagsScreen.this);
                    }

                    // Characters left is 30 minus the current length: 12 typed shows 18.
                    String numberOfCharactersLeft = String.valueOf(
                            (30 - tagline_text_edit.getText().toString().length()));
                    max_length.setText("" + numberOfCharactersLeft);
                }


                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // The counter is shown only while the field has focus and is refreshed when focus is
            // gained, since it is not updated while hidden.
            tagline_text_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        String numberOfCharactersLeft = String.valueOf(
                                (30 - tagline_text_edit.getText().toString().length()));
                        max_length.setText("" + numberOfCharactersLeft);
                        max_length.setVisibility(View.VISIBLE);
                    } else {
                        max_length.setVisibility(View.GONE);
                    }

                }
            });


            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    AppUtils.hideKeyboard(TagsScreen.this);
                }
            });
            done.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The trimmed text is stored in tagName before submitTag, which reads it;
                    // blank text just closes the dialog without a request.
                    if (tagline_text_edit.getText().toString().trim().length() > 0) {
                        TagsScreen.this.tagName = tagline_text_edit.getText().toString().trim();
                        TagsScreen.this.submitTag();

                    }
                    dialog.dismiss();
                    AppUtils.hideKeyboard(TagsScreen.this);

                }
            });
            clear_all.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // setText("") goes through the text watcher, so Done is disabled again and the
                    // counter returns to 30.
                    tagline_text_edit.setText("");

                }
            });
            dialog.setContentView(dialogView);
            // Set after setContentView so the full width applies to the laid-out dialog window.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Keeps the keyboard open as soon as the dialog shows.
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            );
            dialog.show();
        } catch (Exception ex) {

        }

    }


    /**
     * Sends the deleteTagId field, not the argument; showDeleteConfirmDialog sets the field to the
     * same value just before calling. A null or blank ID sends nothing. onStringResponse routes
     * request code 5044 to handleDeleteResponse.
     */
    public final void sendDeleteTagRequest(String tagRId) {


        if (deleteTagId != null && deleteTagId.trim().length() > 0) {
            JSONObject reqJson = new JSONObject();

            try {

                reqJson.put("TagID", deleteTagId);
                reqJson.put("AccountID", AppPrefs.getAccountId(this));
                reqJson.put("BusinessID", AppPrefs.getBusinessId(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRequest apiEndpoints = new ApiRequest(TagsScreen.this, 5044, reqJson, TagsScreen.this, true);
            apiEndpoints.dispatchRequest();
        }
    }


    /**
     * Removes the first tag whose ID matches deleteTagId, ignoring case, when the server reports
     * no error. Malformed reply text throws before the loop, which leaves both the list and
     * deleteTagId unchanged.
     */
    public final void handleDeleteResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String errorReturn = json.getString("Error");
            if (errorReturn.equalsIgnoreCase("null")) {
                for (int i = 0; i < tags.size(); i++) {
                    if(tags.get(i).tagId.equalsIgnoreCase(deleteTagId)) {
                        // Breaking right after remove means no index past the shifted elements is
                        // read.
                        tags.remove(i);
                        break;
                    }

                }
            } else {
                DialogHelper.showMessageDialog(TagsScreen.this, errorReturn);
            }
            // Cleared and redrawn after a server error as well as after success.
            deleteTagId = "";
            renderTags();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 68 is the request code initViews uses to open AddNewTag.
        if(requestCode == 68) {


            // All three lists are cleared before the refetch so old pending and confirmed groups
            // do not carry over; any other result keeps the current list.
            if (resultCode == Activity.RESULT_OK) {
                tags.clear();
                pendingTags.clear();
                confirmedTags.clear();
                fetchTags();
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Also the close step after a successful save and after a save with nothing changed, so
        // the details page is always flagged to reload.
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(this);
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        // The binding must exist before initViews, whose setup steps all read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.tags_screen);
        instance = this;
        displayMetrics = this.getResources().getDisplayMetrics();
        // Runs setupListeners, which loads fonts and starts the first fetch, so the first request
        // goes out during onCreate.
        initViews();
        binding.includedBinding.labelProfile.setText(R.string.add_seo_tags);
    }

    @Override
    public void onDestroy() {
        // Timer.cancel drops any pending debounced search, so it cannot post work to a destroyed
        // activity.
        if (searchTimer != null)
            searchTimer.cancel();
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeReload) {
            // Skips the refetch if onCreate did not get as far as creating the binding.
            if (binding != null) {
                tags.clear();
                fetchTags();
            }
        }
    }

    /**
     * Fills the lists from AppConstants.userJsonCache instead of the network and returns at once
     * when the cache is null. Optional keys update their fields only when present; Tags is
     * required, and if it is missing getJSONArray throws and the catch leaves the lists untouched.
     * It appends to the three lists without clearing them, and a failure partway through the loop
     * leaves the earlier items in pendingTags and confirmedTags but none in tags.
     */
    public void loadTagsFromConfig() {
        JSONObject dataObject = AppConstants.userJsonCache;
        if (dataObject == null) return;

        try {
            JSONArray tagsArray;
            reloadNeeded = false;

             if (dataObject.has("PlanUpgradeMessage")) {
                planUpgradeMessage = dataObject.getString("PlanUpgradeMessage");
            }
            if (dataObject.has("FeatureID")) {
                featureId = dataObject.getString("FeatureID");
            }
                if (dataObject.has("ReferralMessage")) {
                    referralMessage = dataObject.getString("ReferralMessage");
                }

                if (dataObject.has("TagHelp")) {
                    tagHelp = dataObject.getString("TagHelp");
                }

                dataObject.has("TagTitle");


                // With doneCount 0 this is the done_lable string followed by " 0 ".
                doneLabel = this.getResources().getString(R.string.done_lable) + " "+String.valueOf(doneCount) + " ";

                tagsArray = dataObject.getJSONArray("Tags");


            for(int i = 0; i < tagsArray.length(); i++) {
                JSONObject tagObject = tagsArray.getJSONObject(i);
                TagItem tag = new TagItem();
                tag.tagId = tagObject.getString("TagID");
                tag.tagName = tagObject.getString("Tag");
                tag.status = tagObject.getString("TagStatus");
                // Status "N" in any case gives unselected, every other status selected: "S" is
                // selected and pending, "C" is selected and confirmed, "N" is unselected and
                // pending.
                if (tag.status.equalsIgnoreCase("N")) {
                    tag.selectedFlag = "F";
                } else {
                    tag.selectedFlag = "T";
                }

                if(tag.status.equalsIgnoreCase("C")) {
                    confirmedTags.add(tag);
                } else {
                    pendingTags.add(tag);
                }

            }
                // Pending first, then confirmed, which lets renderTags put a divider between the
                // two groups.
                tags.addAll(pendingTags);
                tags.addAll(confirmedTags);



                renderTags();



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears tags as soon as it is called, before any reply arrives, and sends only the business
     * and account IDs with request code 3057. Because the progress handlers hide the bar only when
     * tags is non-empty or the dialog is still up, the cleared list affects that decision.
     */
    public final void fetchTags() {

        JSONObject reqJson = new JSONObject();
        tags.clear();


        try {
            reqJson.put("BusinessID", AppPrefs.getBusinessId(TagsScreen.this));
            reqJson.put("AccountID", AppPrefs.getAccountId(TagsScreen.this));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest apiEndpoints = new ApiRequest(TagsScreen.this, 3057, reqJson, TagsScreen.this, true);
        apiEndpoints.dispatchRequest();
    }


    /**
     * Rebuilds every chip from the tags list each time, so any change to selection or content must
     * be followed by a call here. Each delete area carries the tag ID and each main layout carries
     * the list index as view tags, which the click handlers read back. An empty list gets 10dp
     * vertical padding instead of none.
     */
    public void renderTags() {

        binding.flowLayout.removeAllViews();

        inflater = LayoutInflater.from(this);
        if (tags.size() > 0) {
            binding.flowLayout.setPadding(0, 0,
                    0, 0);
        } else {
            binding.flowLayout.setPadding(0, AppUtils.intDpToPixels(10, this),
                    0, AppUtils.intDpToPixels(10, this));
        }


        for (int i = 0; i < tags.size(); i++) {

            RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.add_new_tag_item,
                    binding.flowLayout, false);
            RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.rl_main);
            TextView tvLableSelect = (TextView) view.findViewById(R.id.tv_lable);
            TextView tvLableUnSelect = (TextView) view.findViewById(R.id.tv_lable_unselect);
            RelativeLayout rlDelete = (RelativeLayout) view.findViewById(R.id.rl_delete);


            tvLableSelect.setText(tags.get(i).tagName);
            tvLableUnSelect.setText(tags.get(i).tagName);
            rlDelete.setTag(tags.get(i).tagId);
            // The index stays correct only while tags is unchanged, so the toggle handler redraws
            // after each flip.
            mainLayout.setTag(i);


            // Three looks: selected and confirmed shows the bordered label with a delete area;
            // selected but not confirmed shows the black label without delete; unselected shows
            // the regular label on the tag_unselect background.
            if (tags.get(i).selectedFlag.equalsIgnoreCase("T")) {
                mainLayout.setBackground(getResources().getDrawable(R.drawable.add_tags_gradien_border));
                float deletYourMargin = getResources().getDimension(R.dimen.dimens_1353);
                mainLayout.setPadding((int) deletYourMargin, 0, 0, 0);

                if (tags.get(i).status.equalsIgnoreCase("C")) {
                    tvLableUnSelect.setVisibility(View.GONE);
                    tvLableSelect.setTypeface(typefaceSelected);
                    tvLableSelect.setVisibility(View.VISIBLE);
                    rlDelete.setVisibility(View.VISIBLE);
                } else {
                    tvLableUnSelect.setTypeface(typefaceSelected);
                    tvLableUnSelect.setTextColor(getResources().getColor(R.color.black));
                    tvLableUnSelect.setVisibility(View.VISIBLE);
                    tvLableSelect.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.GONE);
                }

            } else {
                tvLableUnSelect.setTypeface(typefaceRegular);
                tvLableUnSelect.setVisibility(View.VISIBLE);
                tvLableSelect.setVisibility(View.GONE);
                rlDelete.setVisibility(View.GONE);
                mainLayout.setBackground(getResources().getDrawable(R.drawable.tag_unselect));
            }


            rlDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        showDeleteConfirmDialog(v.getTag().toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int i = Integer.parseInt(v.getTag().toString());
                        // Confirmed tags cannot be toggled; any other tap flips "T" and "F", marks
                        // the list changed and redraws.
                        if(!tags.get(i).status.equalsIgnoreCase("C")) {
                            tagsChanged = true;
                            if (tags.get(i).selectedFlag.equalsIgnoreCase("T")) {
                                tags.get(i).selectedFlag = "F";
                            } else {
                                tags.get(i).selectedFlag = "T";
                            }

                            renderTags();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            binding.flowLayout.addView(view);


            try {
                if(i < tags.size() -1) {
                    // A divider follows item i only when it has status "N" or "S" and the next
                    // item is "C": statuses [S, N, C, C] give one divider after index 1. It is
                    // 0.5dp tall with 20dp above and 10dp below.
                    if((tags.get(i+1).status.equalsIgnoreCase("C")) && (tags.get(i).status.equalsIgnoreCase("N")||
                            tags.get(i).status.equalsIgnoreCase("S"))) {
                        View lineDivider = new View(this);
                        LinearLayout.LayoutParams layoutparams =
                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPixels(0.5F, this));
                        layoutparams.setMargins(0, AppUtils.intDpToPixels(20, this), 0,
                                AppUtils.intDpToPixels(10, this));
                        lineDivider.setBackgroundColor(getResources().getColor(R.color.divider_color_dashboard));
                        lineDivider.setLayoutParams(layoutparams);
                        binding.flowLayout.addView(lineDivider);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }

    /**
     * Replies are routed only when the last argument is false: 3058 to save, 3059 to add, 5044 to
     * delete. Other codes and null results are ignored after the progress handling.
     */
    @Override
    public void onStringResponse(int requestCode, String result, Boolean it) throws Exception {



        ProgressHelper.hideProgress();
        if (ProgressHelper.isProgressShowing()) {
            if (binding.progressBar.getVisibility() == View.VISIBLE) {
                binding.progressBar.setVisibility(View.GONE);
            }
        } else if (tags.size() > 0) {
            binding.progressBar.setVisibility(View.GONE);
        }
        // Hides the bar whatever the branch above decided, so no string reply leaves it showing.
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE);
        }

        if (!it) {
            switch (requestCode) {
                case 3058: {
                    if(result != null) {
                        handleSaveResponse(result);
                    }

                    break;
                }

                case 3059: {

                    if(result != null) {
                        handleAddTagResponse(result);
                    }

                    break;
                }

                case 5044: {

                    if(result != null) {
                        handleDeleteResponse(result);

                    }
                    break;
                }
            }
        }


    }

    /**
     * Add opens the tag dialog. Save sends a request only when a chip was toggled; otherwise it
     * shows the same success toast and closes without contacting the server.
     */
    public void onClick(View arg0) {
        switch (arg0.getId()) {

            case R.id.rl_save:
                showAddTagDialog();

                break;
            case R.id.tv_save:
                if(tagsChanged) {
                    saveTags();
                } else {
                    Toast.makeText(this, this.getResources().getString(R.string.update_msg), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }

                break;

            default:
                break;
        }
    }

    /**
     * Must run after the binding is set. It registers the shared click listener, loads the
     * typefaces used by renderTags and the dialogs, and through loadFonts starts the first fetch.
     */
    public final void setupListeners() {
        helper = new AppUtils();
        app = (BaseApplicationBM) getApplication();
        binding.relativeLayout3.setOnClickListener(this);
        binding.textView3.setOnClickListener(this);
        loadFonts();


        binding.editText1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // A cancelled Timer cannot schedule again, so afterTextChanged creates a fresh
                // one. Typing "ab" quickly cancels the task for "a" and runs only one search,
                // DELAY after "b".
                if (searchTimer != null)
                    searchTimer.cancel();

            }

            @Override
            public void afterTextChanged(final Editable s) {


                searchTimer = new Timer();
                searchTimer.schedule(new TimerTask() {

                    public void run() {
                        // The task runs on the Timer's own thread, so the work is posted to the UI
                        // thread, where the activity's fields and views are otherwise used.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // The editable is read when the task runs, so it reflects the text
                                // at that moment. Whitespace-only text counts as empty; clearing
                                // the box refetches only when a search was active, so blanking an
                                // already empty box does nothing.
                                if (s.toString().trim().length() >= 1) {
                                    resetPending = false;
                                    page = 1;
                                    offset = 0;
                                    reloadTagList();
                                    searching = true;
                                    emptySearch = false;
                                } else if (s.toString().trim().length() < 1 && searching) {
                                    emptySearch = true;
                                    page = 1;
                                    offset = 0;

                                    reloadTagList();
                                    searching = false;

                                }
                            }
                        });

                    }
                }, DELAY);
            }
        });


    }

    /**
     * Besides the four typefaces it starts a tag fetch, so calling it again also refetches.
     */
    public final void loadFonts() {
        typefaceC = AppPrefs.getRobotoBoldTypeface(this);
        typefaceRegular = AppPrefs.getRobotoRegularTypeface(this);
        typefaceE = AppPrefs.getRobotoLightTypeface(this);
        typefaceSelected = AppPrefs.getRobotoMediumTypeface(this);

        reloadTagList();

    }

    public final void applyLayoutSizes() {


        // Default used when mainSize is not "0", "1" or "2"; those cases get no side margins.
        int moduleHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        if (mainSize.equalsIgnoreCase("0")) {
            moduleHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            moduleHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            moduleHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        }



        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)binding.linearLayout1.getLayoutParams();
        linearParams.height = moduleHeight;
        if (mainSize.equalsIgnoreCase("0")) {
            linearParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(moduleHeight), BaseApplicationBM.sideMargin, 0);
        } else {
            linearParams.setMargins(0, AppUtils.getCenteredMargin(moduleHeight), 0, 0);
        }

        binding.linearLayout1.setLayoutParams(linearParams);

        // Nav icon is square, sized from screen width; vertical margins come from screen height
        // and the right margin is half the left. The int casts drop any fraction.
        int imageHeight = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int verMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int horMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)binding.includedBinding.navHome.getLayoutParams();
        params.height = imageHeight;
        params.width = imageHeight;
        params.setMargins(horMargin, verMargin, horMargin / 2, verMargin);
        binding.includedBinding.navHome.setLayoutParams(params);


        // Tablet layouts get a fixed 23sp title.
        if (AppUtils.isTabletLayout(this)) {
            binding.includedBinding.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
        }

    }


    public final void initViews() {
        // Read before setupListeners and applyLayoutSizes, which depends on it.
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        setupListeners();
        applyLayoutSizes();


        binding.includedBinding.tabHome.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                }
        );

        binding.includedBinding.tabMore.setVisibility(View.VISIBLE);
        binding.includedBinding.tabMore.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(AppUtils.createHelpIntent("seotagslist", "seotagslist"));
                        overridePendingTransition(R.anim.abc_slide_in_top, 0);

                    }
                }
        );

        binding.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TagsScreen.this, AddNewTag.class);
                // Clear-top with single-top reuses an AddNewTag already on the stack instead of
                // opening a second one; its result comes back to onActivityResult as request 68.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 68);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });

    }

    /**
     * Reuses the confirmation popup layout: the two number texts are hidden, the header shows the
     * app name and the buttons read cancel and okay. Okay stores tagId in deleteTagId and sends
     * the delete, and the dialog is dismissed even if sending throws. Any exception while building
     * the dialog is swallowed, so no dialog appears.
     */
    public final void showDeleteConfirmDialog(String tagId) {


        try {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            final Dialog dialog = new Dialog(TagsScreen.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(TagsScreen.this);
            final View dialogView = inflater.inflate(R.layout.verify_mobile_number_confirmation_popup, null);

            TextView numberText = (TextView) dialogView.findViewById(R.id.verify_mobile_numbr_popup);
            TextView editText = (TextView) dialogView.findViewById(R.id.verify_mobile_popup_edit);
            TextView verifyText = (TextView) dialogView.findViewById(R.id.verify_mobile_popup_okay);

            LinearLayout buttonsLayout = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
            // setPadding takes raw pixels, so this padding does not scale with density.
            buttonsLayout.setPadding(20, 0, 20, 20);


            TextView headerText = (TextView) dialogView.findViewById(R.id.verify_mobile_header_verification);
            // The single-argument setTextSize uses sp units.
            headerText.setTextSize(20);


            TextView textOne = (TextView) dialogView.findViewById(R.id.verify_mobile_text_confirmation);
            TextView textTwo = (TextView) dialogView.findViewById(R.id.verify_mobile_sms_alert_text);
            textTwo.setText(this.getResources().getString(R.string.delete_alert));


            headerText.setText(this.getResources().getString(R.string.app_name));

            textOne.setVisibility(View.GONE);
            numberText.setVisibility(View.GONE);

            editText.setText(this.getResources().getString(R.string.alert_dialog_cancel));

            verifyText.setText(this.getResources().getString(R.string.okay));

            headerText.setTypeface(typefaceSelected);
            editText.setTypeface(typefaceSelected);
            verifyText.setTypeface(typefaceSelected);
            numberText.setTypeface(typefaceRegular);
            textOne.setTypeface(typefaceRegular);
            textTwo.setTypeface(typefaceRegular);


            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            verifyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Must be set before sendDeleteTagRequest, which reads the field and later
                        // lets handleDeleteResponse find the tag to remove.
                        deleteTagId = tagId;
                        sendDeleteTagRequest(deleteTagId);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialog.dismiss();
                }
            });

            dialog.setContentView(dialogView);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception ex) {

        }

    }
}
