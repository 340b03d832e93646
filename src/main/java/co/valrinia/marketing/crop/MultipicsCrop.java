/*
 * Collects several pictures from the camera, the device gallery or web search into the static
 * selectedItems list, shows them in a ViewPager with a thumbnail strip, and lets the user crop
 * each one. Depending on the FROMCLASS extra, it then either uploads them one at a time or copies
 * them into AddItem's static image list. onCreate launches the chosen picker right away, and
 * onActivityResult appends what comes back, rebuilds the pager adapter and refreshes the
 * thumbnails. Pressing done starts the upload chain: loadCurrentItem picks
 * selectedItems[currentIndex], startUpload (Retrofit) or LoadBitmapTask (ApiRequest) sends it, and
 * each success handler increments currentIndex and calls uploadNext until showUploadDone closes
 * the screen. Pickers and croppers hand their results back through static fields of
 * PickFromCameraorGallery, DeviceFolderActivity and AppConstants, so those fields must be filled
 * before the picker returns RESULT_OK.
 */
package co.valrinia.marketing.crop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.catalogs.AddItem;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.utils.PickFromCameraorGallery;
import co.valrinia.marketing.websearch.WebSearchBaseCalss;

import app.api.UploadApi;
import app.databinding.HomeTabsBinding;
import app.databinding.SquareGalleryBinding;
import d.a.a.t.image.ImageItem;
import app.core.common.model.pics.PicItem;
import app.upload.ImageUploadResponse;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.bumptech.glide.Glide;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultipicsCrop extends AppCompatActivity implements View.OnClickListener, StringCallback {

    /**
     * Holds the running activity from onCreate until onDestroy, which sets it back to null.
     */
    public static Activity instance = null;
    /**
     * Created by DataBindingUtil.setContentView in onCreate; every view access goes through it, so
     * nothing here may touch views before that call.
     */
    public HomeTabsBinding binding;
    /**
     * Assigned in setupViews; the pager adapter's getImageSize and both AsyncTasks read it, so
     * setupViews must run before any page is built or any task starts.
     */
    public BaseApplicationBM app;
    public int thumbSize, thumbMargin, spacing;
    /**
     * Static and shared with the pickers' results: onActivityResult appends to it, the crop
     * results overwrite entries by cropIndex, done reverses it in place, and onDestroy clears it
     * so the next launch starts empty.
     */
    public static ArrayList<PicItem> selectedItems = new ArrayList<>();
    /**
     * Stays null unless the intent carries FROMCLASS; almost every branch calls equalsIgnoreCase
     * on it, so callers must always supply that extra.
     */
    public String fromClass = null;
    public ArrayList<String> paths = new ArrayList<String>();
    public ThumbnailAdapter thumbAdapter;
    /**
     * cropIndex records which pager page was sent to a cropper, so the request 16 and 63 results
     * know which item to overwrite; selectedPosition is the page to show after the list is
     * rebuilt.
     */
    public int cropIndex = -1, pendingIndex = -1, selectedPosition = 0;
    /**
     * Index into selectedItems of the item being uploaded; every success path increments it and
     * then calls uploadNext.
     */
    public int currentIndex = 0;
    /**
     * Makes the reversal on done happen once, so a second tap on done does not restore the
     * original order.
     */
    public boolean reversed = false;
    /**
     * sourceFile is the local file of the current gallerylist item; optimizedFile is the same file
     * or its compressed copy, and that is the file actually sent.
     */
    public File optimizedFile = null, sourceFile = null;
    /**
     * The non-cancelable upload dialog built in showUploadDialog; the three views below are taken
     * from its layout and stay null if that method fails.
     */
    public Dialog progressDialog = null;
    public TextView headerText = null;
    public ImageView doneImage = null;
    public ProgressBar progressBar = null;
    /**
     * Shown as uploadCount/totalCount; uploadCount starts at 1 and uploadNext raises it before
     * each later item, so three items show 1/3, 2/3, then 3/3.
     */
    public int totalCount = 0, uploadCount = 1;
    public LinearLayoutManager layoutManager;
    public String currentPath = "";
    /**
     * Copied from server responses only when the keys are present, so a value from an earlier
     * response stays until it is overwritten; all three are passed to the upgrade dialog.
     */
    public String planUpgradeMessage = "", featureId = "", referralMessage = "";
    /**
     * Written by LoadBitmapTask on its background thread and read in its onPostExecute; null means
     * compression failed and nothing is sent.
     */
    public byte[] imageBytes = null;
    /**
     * Selects the pager height scale in applyLayoutSizes: "0" small banner with side margins, "1"
     * large, "2" (default) medium.
     */
    public String mainSize = "2";
    /**
     * maxCount comes from the "count" extra for addItem and stays 0 otherwise; remainingCount is
     * recomputed in showPickerDialog and sent to the picker as piclimit.
     */
    public int maxCount = 0, remainingCount = 1;
    /**
     * Sent with every Retrofit upload and with the request-4041 ApiRequest; stays empty unless a
     * gallerylist caller passes "albumid".
     */
    public String albumId = "";

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is replaced with the one from BaseApplicationBM.wrapContext before the
        // activity does anything else, so every later resource lookup goes through it.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Called after a one-second delay by showUploadDone. It always closes the progress dialog, but
     * only gallerylist and richtext callers get RESULT_OK and finish(); any other caller stays on
     * screen. Exceptions are logged and swallowed.
     */
    private void finishWithResult() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("richtext")) {

                AppUtils.hideKeyboard(MultipicsCrop.this);
                // Same teardown order as onBackPressed and finishWithOk: hide the keyboard, clear
                // the action container background, restore the transparent status bar, then
                // finish.
                binding.actionContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                AppUtils.setTransparentStatusBar(MultipicsCrop.this);

                setResult(Activity.RESULT_OK);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Services callbacks
     */
    public final void handleUploadResponse(String data) {
        // Handles the response to request 5072, which LoadBitmapTask sends for richtext callers,
        // and is reached through onStringResponse. A null body is ignored and the chain waits.
        if (data != null) {
            try {
                // Gson's JsonParser reads leniently, and re-serialising produces strict JSON that
                // org.json's JSONObject accepts. A JSONException logs, closes the progress dialog
                // and leaves the upload chain where it is.
                JsonElement json = new JsonParser().parse(data);
                Gson gson = new Gson();
                String res = gson.toJson(json);
                JSONObject mainObj = new JSONObject(res);
                mainObj.optString("Error");

                // Each of these three fields is overwritten only when its key is present, so
                // values from an earlier response can reach the upgrade dialog.
                if (mainObj.has("PlanUpgradeMessage")) {
                    planUpgradeMessage = mainObj.optString("PlanUpgradeMessage");
                }

                if (mainObj.has("FeatureID")) {
                    featureId = mainObj.optString("FeatureID");
                }
                if (mainObj.has("ReferralMessage")) {
                    referralMessage = mainObj.optString("ReferralMessage");
                }

                // optString gives "" for a missing key and the text "null" for a JSON null, and
                // both count as failure here; any other non-blank RetString counts as success.
                if (mainObj.optString("RetString") != null && !mainObj.optString("RetString").equalsIgnoreCase("null") && mainObj.optString("RetString").trim().length() > 0) {

                    // With an empty list the method returns without advancing, so uploadNext is
                    // not called.
                    if (selectedItems == null || selectedItems.size() <= 0) {
                        return;
                    }

                    // A web-sourced item's webPath is treated as a content URI and deleted through
                    // the ContentResolver once its upload succeeds; a failed delete is only logged
                    // and the chain goes on.
                    if (selectedItems.get(currentIndex).source.equalsIgnoreCase("W") && AppUtils.isNotNullOrEmpty(selectedItems.get(currentIndex).webPath)) {
                        try {
                            getContentResolver().delete(Uri.parse(selectedItems.get(currentIndex).webPath.toString()), null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The trimmed RetString is added to AppConstants.tabNames (cleared in
                    // onCreate), and the two shared selection lists are emptied before the next
                    // item starts.
                    AppConstants.tabNames.add(mainObj.optString("RetString").trim());
                    AppConstants.orderList.clear();
                    AppConstants.selectedTabs.clear();
                    // Advance first, then let uploadNext decide between loading the next item and
                    // showing the done state.
                    currentIndex++;
                    uploadNext();
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    // Only the "-9" error re-enables the bottom panel and opens the upgrade
                    // dialog, using the plan, feature and referral fields captured above; every
                    // other failure just stops the chain with the dialog closed.
                    if (mainObj.optString("Error").equalsIgnoreCase("-9")) {
                        binding.bottomPanel.setEnabled(true);
                        DialogHelper.showUpgradeAccountDialog(MultipicsCrop.this, "YOUR_APP_ID", planUpgradeMessage, AppPrefs.getBusinessId(MultipicsCrop.this), featureId, referralMessage);
                    }
                    return;
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            }
        }
    }

    public final void handleDeleteResponse(String data) {
        // Handles the response to request 4041, which LoadBitmapTask sends with albumId for
        // callers other than richtext. It parses the same way as handleUploadResponse but counts
        // only a RetString of "1" as success and adds nothing to tabNames.
        if (data != null) {
            try {
                JsonElement json = new JsonParser().parse(data);
                Gson gson = new Gson();
                String res = gson.toJson(json);
                JSONObject mainObj = new JSONObject(res);
                mainObj.optString("Error");

                if (mainObj.has("PlanUpgradeMessage")) {
                    planUpgradeMessage = mainObj.optString("PlanUpgradeMessage");
                }

                if (mainObj.has("FeatureID")) {
                    featureId = mainObj.optString("FeatureID");
                }
                if (mainObj.has("ReferralMessage")) {
                    referralMessage = mainObj.optString("ReferralMessage");
                }

                // The comparison ignores case, so "1" is the only accepted value; a missing key
                // gives "" and goes to the failure branch.
                if (mainObj.optString("RetString").equalsIgnoreCase("1")) {
                    if (selectedItems == null || selectedItems.size() <= 0) {
                        return;
                    }
                    // Same cleanup as in handleUploadResponse: the web item's content URI is
                    // deleted, and any exception is logged without stopping the chain.
                    if (selectedItems.get(currentIndex).source.equalsIgnoreCase("W") && AppUtils.isNotNullOrEmpty(selectedItems.get(currentIndex).webPath)) {
                        try {
                            String path = selectedItems.get(currentIndex).webPath.toString();
                            getContentResolver().delete(Uri.parse(path), null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Moves to the next item in the same way as the upload handler.
                    currentIndex++;
                    uploadNext();
                } else {
                    // Only "-9" is acted on; for any other error the method returns and the chain
                    // stops at this item.
                    if (mainObj.optString("Error").equalsIgnoreCase("-9")) {
                        binding.bottomPanel.setEnabled(true);
                        DialogHelper.showUpgradeAccountDialog(MultipicsCrop.this, "YOUR_APP_ID", planUpgradeMessage, AppPrefs.getBusinessId(MultipicsCrop.this), featureId, referralMessage);
                    }
                    return;
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Loading current item in viewpager for upload
     */
    public final void loadCurrentItem() {
        // Entry point for each upload step, called from the done button and from uploadNext. It
        // keeps currentIndex in range, updates the dialog header, and sends the item down the file
        // path (gallerylist) or the byte path (every other caller).
        try {
            // Steps an out-of-range index back by one. With an empty list, currentIndex 0 becomes
            // -1 and the next check cancels the screen.
            if (currentIndex >= selectedItems.size()) {
                currentIndex--;
            }

            // A negative index ends the activity with RESULT_CANCELED, so no upload is attempted.
            if (currentIndex < 0 || currentIndex == selectedItems.size()) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            updateProgressText();

            currentPath = selectedItems.get(currentIndex).path;
            // Publishes the current item's tag through the shared AppConstants field while this
            // item is being processed.
            AppConstants.selectedImageTag = selectedItems.get(currentIndex).tag;
            AppUtils.logMessage("current_path_track pos " + currentIndex);
            AppUtils.logMessage("current_path_track " + currentPath);

            // Only gallerylist uploads a File through Retrofit. richtext, the only other caller
            // that reaches here because addItem goes to syncAddItemList, compresses to bytes in
            // LoadBitmapTask.
            if (fromClass.equalsIgnoreCase("gallerylist")) {
                // The previous item's files are dropped before the new path is wrapped, so
                // startUpload never sees stale files.
                optimizedFile = null;
                sourceFile = null;
                sourceFile = new File(currentPath);
                AppUtils.logMessage("File length old " + sourceFile.length());
                // File.length() returns 0 for a missing file as well as an empty one. In both
                // cases LoadFileTask fetches the image in the background first, and otherwise the
                // upload starts straight away.
                if (sourceFile == null || sourceFile.length() == 0) {
                    new LoadFileTask().execute();
                } else {
                    startUpload();
                }
            } else {
                new LoadBitmapTask().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Apply layout sizes
     */
    public final void applyLayoutSizes() {

        // Every size here is derived from the current screen width or height through
        // AppUtils.percentOf, so the layout scales with the device rather than using fixed dp
        // values; thumbSize and thumbMargin are read later by ThumbnailHolder.
        thumbSize = (int) AppUtils.percentOf(18.28f, AppUtils.getScreenWidth(MultipicsCrop.this));
        thumbMargin = AppUtils.intDpToPixels(10, MultipicsCrop.this);
        spacing = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(MultipicsCrop.this));

        // Defaults to the large icon scale; each known mainSize replaces it, and any other value
        // keeps this default.
        int pagerHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(MultipicsCrop.this));
        float pagerSize;
        if (mainSize.equalsIgnoreCase("0")) {
            pagerSize = AppConstants.bannerScaleSmall;
            pagerHeight = (int) AppUtils.percentOf(pagerSize, AppUtils.getScreenHeight(MultipicsCrop.this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            pagerSize = AppConstants.iconScaleLarge;
            pagerHeight = (int) AppUtils.percentOf(pagerSize, AppUtils.getScreenHeight(MultipicsCrop.this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            pagerSize = AppConstants.iconScaleMedium;
            pagerHeight = (int) AppUtils.percentOf(pagerSize, AppUtils.getScreenHeight(MultipicsCrop.this));
        }

        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) binding.listContainer.getLayoutParams();
        rl.height = pagerHeight;

        // Only the "0" size gets side margins; the top margin for every size comes from
        // getCenteredMargin for the chosen height.
        if (mainSize.equalsIgnoreCase("0")) {
            rl.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(pagerHeight), BaseApplicationBM.sideMargin, 0);
        } else {
            rl.setMargins(0, AppUtils.getCenteredMargin(pagerHeight), 0, 0);
        }

        binding.listContainer.setLayoutParams(rl);


        int headerPadding = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(MultipicsCrop.this));
        int paddingRight = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(MultipicsCrop.this));
        int margin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(MultipicsCrop.this));


        // The first header icon is a square of headerPadding pixels, with margin on the left, half
        // that on the right and paddingRight above and below.
        RelativeLayout.LayoutParams reclIcon = (RelativeLayout.LayoutParams) binding.includedBar.imageFirst.getLayoutParams();
        reclIcon.height = headerPadding;
        reclIcon.width = headerPadding;
        reclIcon.setMargins(margin, paddingRight, margin / 2, paddingRight);
        binding.includedBar.imageFirst.setLayoutParams(reclIcon);


        // The second and third icons are about 20% larger, using integer division: a headerPadding
        // of 48 becomes 48 + 48 / 5 = 57.
        headerPadding = headerPadding + headerPadding / 5;
        reclIcon = (RelativeLayout.LayoutParams) binding.includedBar.imageSecond.getLayoutParams();
        reclIcon.height = headerPadding;
        reclIcon.width = headerPadding;
        reclIcon.setMargins(margin, paddingRight, margin / 2, paddingRight);
        binding.includedBar.imageSecond.setLayoutParams(reclIcon);

        reclIcon = (RelativeLayout.LayoutParams) binding.includedBar.imageThird.getLayoutParams();
        reclIcon.height = headerPadding;
        reclIcon.width = headerPadding;
        reclIcon.setMargins(margin, paddingRight, margin / 2, paddingRight);
        binding.includedBar.imageThird.setLayoutParams(reclIcon);


        // Gives the pager 15 dp of bottom padding.
        binding.pager.setPadding(0, 0, 0, AppUtils.intDpToPixels(15, MultipicsCrop.this));

        // The floating bottom panel is square, with its side taken from the screen width, and is
        // inset from the right and bottom by the same 5.55% margin.
        int bottomButtonPadding = (int) AppUtils.percentOf(15.81f, AppUtils.getScreenWidth(MultipicsCrop.this));
        margin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(MultipicsCrop.this));


        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) binding.bottomPanel.getLayoutParams();
        fl.height = bottomButtonPadding;
        fl.width = bottomButtonPadding;
        fl.setMargins(0, 0, margin, margin);
        binding.bottomPanel.setLayoutParams(fl);


        // The thumbnail strip height also follows the screen width, so it stays a little taller
        // than the square thumbnails sized by thumbSize.
        int listHeight = (int) AppUtils.percentOf(22.28f, AppUtils.getScreenWidth(MultipicsCrop.this));
        ViewGroup.LayoutParams paramLp = binding.recyclerList.getLayoutParams();
        paramLp.height = listHeight;
        binding.recyclerList.setLayoutParams(paramLp);


        // Tablet layouts get a fixed 23 sp title size.
        if (AppUtils.isTabletLayout(MultipicsCrop.this)) {
            binding.includedBar.textFirst.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
        }
    }

    /**
     * Shows the upload as done and closes the screen after a short delay
     */
    public final void showUploadDone() {
        // Switches the upload dialog to its finished state (done icon shown, spinner hidden, done
        // text) and closes the screen through finishWithResult one second later. Each view is
        // checked for null because showUploadDialog may have failed to create it.
        try {

            if (doneImage != null) {
                doneImage.setVisibility(View.VISIBLE);
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            if (headerText != null) {
                headerText.setText(getResources().getString(R.string.done_lable));
            }

            // Timed callback
            Handler handler = new Handler();
            Runnable runnable = () -> {
                finishWithResult();
            };
            handler.postDelayed(runnable, 1000);

        } catch (Exception e) {
            // If setting up the done state throws, the screen finishes at once, with the same
            // caller rule as finishWithResult.
            e.printStackTrace();
            if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("richtext")) {

                AppUtils.hideKeyboard(MultipicsCrop.this);
                binding.actionContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                AppUtils.setTransparentStatusBar(MultipicsCrop.this);

                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
    /**
     * Dialog operations
     **/
    public void showUploadDialog(Context context) {
        // Builds the full-width, non-cancelable upload dialog and keeps references to its header,
        // progress bar and done icon for updateProgressText and showUploadDone. Any exception is
        // swallowed, leaving those fields as they were.
        try {
            Rect displayRectangle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(false);

            AppPrefs.getRobotoRegularTypeface(context);
            AppPrefs.getRobotoMediumTypeface(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            View progressView = inflater.inflate(R.layout.dialog_upload_percentage, null);

            headerText = (TextView) progressView.findViewById(R.id.alert_header);
            progressBar = (ProgressBar) progressView.findViewById(R.id.progressBar);
            doneImage = (ImageView) progressView.findViewById(R.id.im_done);

            // The dialog is not showing yet, so updateProgressText does nothing here. The "..1/N"
            // header first appears when loadCurrentItem calls it after show().
            updateProgressText();
            progressDialog.setContentView(progressView);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(progressDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // The copied attributes are only used to pass MATCH_PARENT width and WRAP_CONTENT
            // height to setLayout.
            progressDialog.getWindow().setLayout(lp.width, lp.height);
            progressDialog.show();

        } catch (Exception e) {
        }
    }
    public final void setupViews() {
        // Called at the end of onCreate, after the picker has been launched; layout sizes come
        // first because they read binding views that the rest of the setup configures.
        applyLayoutSizes();

        app = (BaseApplicationBM) getApplication();

        binding.pager.setOffscreenPageLimit(paths.size());
        // A horizontal, non-reversed strip; scrollThumbnailTo relies on this manager's
        // visible-position queries.
        layoutManager = new LinearLayoutManager(MultipicsCrop.this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.setLayoutManager(layoutManager);
        binding.recyclerList.setNestedScrollingEnabled(false);
        binding.recyclerList.addOnScrollListener(scrollListener);

        // All four clickable areas go to onClick, which dispatches on the view id.
        binding.includedBar.layoutFirst.setOnClickListener(this);
        binding.includedBar.layoutSecond.setOnClickListener(this);
        binding.includedBar.layoutThird.setOnClickListener(this);
        binding.bottomPanel.setOnClickListener(this);

        // MULTIPLY mixes the light description colour into the second and third header icons.
        binding.includedBar.imageThird.setColorFilter(getResources().getColor(R.color.light_description_text), PorterDuff.Mode.MULTIPLY);
        binding.includedBar.imageSecond.setColorFilter(getResources().getColor(R.color.light_description_text), PorterDuff.Mode.MULTIPLY);

        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebinding every thumbnail moves the highlight, because onBindViewHolder compares
                // each position with the pager's current item.
                thumbAdapter.notifyDataSetChanged();
                scrollThumbnailTo(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Receives the results of every picker and cropper this screen starts and merges them into
        // selectedItems. If a picker returns nothing and the list is still empty, control reaches
        // the cancel at the end.
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.logMessage("result_coce 1 tracking " + resultCode);
        AppUtils.logMessage("result_coce 2 tracking " + requestCode);

        // Undoes the header margins set by the gallery option in showPickerDialog, except for size
        // "0".
        if (!mainSize.equalsIgnoreCase("0")) {
            if (binding.headerPanel != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.headerPanel.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.headerPanel.setLayoutParams(layoutParams);
            }
        }


        // Result of the camera picker started with request 62; the photo's path and bitmap come
        // back through PickFromCameraorGallery's static fields.
        if (requestCode == 62) //FOR CAMERA
        {

            AppUtils.logMessage("multipic_cap_selection 1");
            if (resultCode == Activity.RESULT_OK) {
                AppUtils.logMessage("multipic_cap_selection 2");
                binding.listContainer.setVisibility(View.VISIBLE);
                Uri sourceUri = null;

                if (PickFromCameraorGallery.imagePath != null && PickFromCameraorGallery.imagePath.trim().length() > 0) {
                    AppUtils.logMessage("multipic_cap_selection 3");
                    try {
                        File sourceFile = new File(PickFromCameraorGallery.imagePath);
                        sourceUri = Uri.fromFile(sourceFile);
                        AppUtils.logMessage("multipic_cap_selection 32 " + sourceUri);

                        // Camera items are marked with source "C" and use the file URI as uri and
                        // the raw path as path.
                        PicItem picItem = new PicItem();
                        picItem.source = "C";
                        picItem.uri = sourceUri.toString();
                        picItem.path = PickFromCameraorGallery.imagePath;


                        if (PickFromCameraorGallery.loadedBitmap != null) {
                            AppUtils.logMessage("multipic_cap_selection bitmap notnull " + sourceUri);
                            picItem.bitmap = PickFromCameraorGallery.loadedBitmap;
                        }
                        picItem.tag = AppConstants.selectedImageTag;
                        // The item is added before the adapter is rebuilt, so the new adapter
                        // counts it.
                        selectedItems.add(picItem);

                        if (selectedItems != null && selectedItems.size() > 0) {
                            // Clearing the adapter before setting a new one makes the pager drop
                            // its cached pages and build every page again from the updated list.
                            binding.pager.setAdapter(null);
                            binding.pager.setAdapter(new PreviewPagerAdapter());

                            // selectedPosition is where the add tile was tapped, which is the old
                            // list size, so the pager lands on the first newly added item.
                            if (selectedPosition != -1 && selectedPosition < selectedItems.size()) {
                                binding.pager.setCurrentItem(selectedPosition);
                            }

                            refreshThumbnails();
                        }
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                } else {
                    // Without an image path the screen stays open if it already has pictures; with
                    // an empty list it falls through to cancel and finish.
                    AppUtils.logMessage("multipic_cap_selection fail 1");
                    if (selectedItems.size() > 0) {
                        return;
                    }
                }
            } else {
                AppUtils.logMessage("multipic_cap_selection fail 2");
                if (selectedItems.size() > 0) {
                    return;
                }
            }
        } else if (requestCode == 16) //FOR CROP
        {
            // Result of CropActivity (request 16, from openCrop): the item at cropIndex is marked
            // cropped and both its path and uri take DeviceFolderActivity.selectedImagePath. The
            // bitmap is replaced only if one was returned.
            if (resultCode == Activity.RESULT_OK) {
                selectedItems.get(cropIndex).cropped = "T";

                if (DeviceFolderActivity.selectedBitmap != null) {
                    selectedItems.get(cropIndex).bitmap = DeviceFolderActivity.selectedBitmap;
                }
                selectedItems.get(cropIndex).path = DeviceFolderActivity.selectedImagePath;
                selectedItems.get(cropIndex).uri = DeviceFolderActivity.selectedImagePath;
                selectedItems.get(cropIndex).tag = AppConstants.selectedImageTag;
                binding.pager.setAdapter(null);
                binding.pager.setAdapter(new PreviewPagerAdapter());
                binding.pager.setCurrentItem(cropIndex);
                if (thumbAdapter == null) {
                    return;
                }
            } else {
                // A cancelled crop leaves the item untouched and keeps the screen open.
                return;
            }
            thumbAdapter.notifyDataSetChanged();
            return;

        } else if (requestCode == 63) //FOR FREE CROP
        {
            // Result of FreeCropActivity (request 63, from openFreeCrop); a cancel leaves the item
            // as it was.
            if (resultCode != RESULT_OK) {
                return;
            } else {
                selectedItems.get(cropIndex).cropped = "T";

                selectedItems.get(cropIndex).path = PickFromCameraorGallery.imagePath;
                // Unlike the request 16 branch, the bitmap is replaced even when the static field
                // is null.
                selectedItems.get(cropIndex).bitmap = PickFromCameraorGallery.loadedBitmap;
                selectedItems.get(cropIndex).uri = PickFromCameraorGallery.imagePath.toString();
                binding.pager.setAdapter(null);
                binding.pager.setAdapter(new PreviewPagerAdapter());
                binding.pager.setCurrentItem(cropIndex);
            }
            if (thumbAdapter == null) {
                return;
            }
            thumbAdapter.notifyDataSetChanged();
            return;

        } else if (requestCode == 12) //FOR WEB SEARCH
        {
            // Result of the web search (request 12): each entry of AppConstants.subscriptionList
            // becomes a "W" item, with subtitle as tag, title as both path and webPath, status as
            // uri and image as bitmap.
            if (resultCode != Activity.RESULT_OK) {
                if (selectedItems.size() > 0) {
                    return;
                }
            } else {
                binding.listContainer.setVisibility(View.VISIBLE);
                if (AppConstants.subscriptionList != null && AppConstants.subscriptionList.size() > 0) {
                    for (int i = 0; i < AppConstants.subscriptionList.size(); i++) {
                        ImageItem webImage = AppConstants.subscriptionList.get(i);

                        PicItem picItem = new PicItem();
                        picItem.source = "W";
                        picItem.tag = webImage.subtitle;
                        picItem.path = webImage.title;
                        picItem.webPath = webImage.title;
                        picItem.uri = webImage.status;
                        picItem.bitmap = webImage.image;
                        selectedItems.add(picItem);
                    }

                    if (selectedItems != null && selectedItems.size() > 0) {
                        binding.pager.setAdapter(null);
                        binding.pager.setAdapter(new PreviewPagerAdapter());

                        if (selectedPosition != -1 && selectedPosition < selectedItems.size()) {
                            binding.pager.setCurrentItem(selectedPosition);
                        }

                        refreshThumbnails();
                    }
                    return;

                } else {
                    if (selectedItems.size() > 0) {
                        return;
                    }
                }
            }
        } else if (requestCode == 20) //FOR DEVICE GALLERY
        {
            // Result of the device gallery (request 20): entries become "G" items, code goes into
            // realPath, which the pager prefers when measuring images, and the bitmap is copied
            // only when present.
            if (resultCode != Activity.RESULT_OK) {
                if (selectedItems.size() > 0) {
                    return;
                }
            } else {
                binding.listContainer.setVisibility(View.VISIBLE);
                if (AppConstants.subscriptionList != null && AppConstants.subscriptionList.size() > 0) {
                    for (int i = 0; i < AppConstants.subscriptionList.size(); i++) {
                        ImageItem webImage = AppConstants.subscriptionList.get(i);

                        PicItem picItem = new PicItem();
                        picItem.source = "G";
                        picItem.tag = webImage.subtitle;
                        picItem.path = webImage.title;
                        if (webImage.image != null) {
                            picItem.bitmap = webImage.image;
                        }
                        picItem.uri = webImage.status;
                        picItem.realPath = webImage.code;
                        selectedItems.add(picItem);
                    }

                    if (selectedItems != null && selectedItems.size() > 0) {
                        binding.pager.setAdapter(null);
                        binding.pager.setAdapter(new PreviewPagerAdapter());

                        if (selectedPosition != -1 && selectedPosition < selectedItems.size()) {
                            binding.pager.setCurrentItem(selectedPosition);
                        }
                        refreshThumbnails();
                    }
                    return;
                } else {
                    if (selectedItems.size() > 0) {
                        return;
                    }
                }
            }
        } else {
            // Unknown request codes are ignored and never close the screen.
            return;
        }

        // Reached only when a picker returned nothing and selectedItems is empty.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resets the shared lists, reads the launch extras, starts the picker chosen by the "type"
        // extra and then prepares the views that will show its result.
        super.onCreate(savedInstanceState);

        // tabNames collects upload results in handleUploadResponse, so it starts empty for each
        // launch.
        AppConstants.tabNames.clear();

        AppUtils.lockPortraitOrientation(MultipicsCrop.this);
        binding = DataBindingUtil.setContentView(this, R.layout.multipics_crop);
        instance = MultipicsCrop.this;
        // Picker results arrive through subscriptionList, so leftovers from another screen are
        // cleared first.
        AppConstants.subscriptionList.clear();
        Intent intent = getIntent();
        if (intent.getStringExtra("FROMCLASS") != null) {
            fromClass = intent.getStringExtra("FROMCLASS");
        }

        if (intent.hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        if (intent.hasExtra("leftmenu")) {
            intent.getStringExtra("leftmenu").equalsIgnoreCase("T");
        }

        // The picker limit defaults to "10"; for addItem, the "count" extra replaces it and is
        // parsed into maxCount, and Integer.parseInt throws NumberFormatException if the value is
        // not numeric.
        String picLimit = "10";
        if (fromClass.equalsIgnoreCase("gallerylist")) {
            if (intent.hasExtra("albumid")) {
                albumId = intent.getStringExtra("albumid");
            }
        } else if (fromClass.equalsIgnoreCase("addItem")) {
            if (intent.hasExtra("count")) {
                picLimit = intent.getStringExtra("count");
                maxCount = Integer.parseInt(picLimit);
            }
        } else {
            fromClass.equalsIgnoreCase("richtext");
        }

        // Only these three callers open a picker on launch; richtext is passed to the pickers as
        // gallerylist.
        if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("addItem") || fromClass.equalsIgnoreCase("richtext")) {
            if (intent.hasExtra("type") && intent.getStringExtra("type").equalsIgnoreCase("camera")) {

                Intent newIntent = new Intent(MultipicsCrop.this, MediaInterationActivity.class);
                newIntent.putExtra("TODO", "Camera");
                newIntent.putExtra("CROP_REQUIRED", false);
                newIntent.putExtra("MultiplePics", "F");
                newIntent.putExtra("mainsize", mainSize);
                if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("richtext")) {
                    newIntent.putExtra("FROMCLASS", "gallerylist");
                } else if (fromClass.equalsIgnoreCase("addItem")) {
                    newIntent.putExtra("FROMCLASS", "addItem");
                }

                // The camera result returns as request 62; one photo per launch, because
                // MultiplePics is "F".
                startActivityForResult(newIntent, 62);
            } else if (intent.hasExtra("type") && intent.getStringExtra("type").equalsIgnoreCase("web")) {
                String processedFromClass = fromClass;
                if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("richtext")) {
                    processedFromClass = "gallerylist";
                }

                Intent newIntent = new Intent(MultipicsCrop.this, WebSearchBaseCalss.class);
                newIntent.putExtra("FROMCLASS", processedFromClass);
                newIntent.putExtra("MultiplePics", "T");
                newIntent.putExtra("piclimit", picLimit);
                newIntent.putExtra("CROP", true);
                newIntent.putExtra("mainsize", mainSize);
                newIntent.putExtra("freecrop", false);

                if (intent.hasExtra("leftmenu")) {
                    newIntent.putExtra("leftmenu", "T");
                }
                // Web search allows several pictures up to picLimit and returns as request 12.
                startActivityForResult(newIntent, 12);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            } else if (intent.hasExtra("type") && intent.getStringExtra("type").equalsIgnoreCase("gallery")) {
                Intent newIntent = new Intent(MultipicsCrop.this, MediaInterationActivity.class);
                newIntent.putExtra("multiselection", "T");
                newIntent.putExtra("code", "gallery");

                if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("richtext")) {
                    newIntent.putExtra("from", "gallerylist");
                } else {
                    newIntent.putExtra("from", fromClass);
                }

                newIntent.putExtra("piclimit", picLimit);
                newIntent.putExtra("mainsize", mainSize);

                if (intent.hasExtra("leftmenu")) {
                    newIntent.putExtra("leftmenu", "T");
                }
                // Gallery multi-selection returns as request 20.
                startActivityForResult(newIntent, 20);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        }

        // Runs after startActivityForResult, which is fine because the result is delivered to
        // onActivityResult only after onCreate returns, by which time the views are ready.
        setupViews();
    }

    @Override
    public void onDestroy() {
        // Clears the static fields so a later launch does not see this session's activity or
        // pictures.
        instance = null;
        selectedItems.clear();

        binding.pager.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Crop (by caller), remove current, back and done, told apart by view id.
        switch (v.getId()) {
            case R.id.button_crop:
                // Remembers the page being cropped so onActivityResult writes the result back to
                // the same item.
                int position = binding.pager.getCurrentItem();
                cropIndex = position;
                pendingIndex = -1;

                if (selectedItems.size() > position) {
                    // addItem callers use CropActivity. Uncropped web items send their path, and
                    // every other item sends its uri.
                    if (fromClass.equalsIgnoreCase("addItem")) {
                        String path = selectedItems.get(position).uri;

                        if (selectedItems.get(position).cropped.equalsIgnoreCase("T") || selectedItems.get(position).source.equalsIgnoreCase("C") || selectedItems.get(position).source.equalsIgnoreCase("G")) {
                            path = selectedItems.get(position).uri;
                        } else if (selectedItems.get(position).source.equalsIgnoreCase("W")) {
                            path = selectedItems.get(position).path;
                        }

                        AppUtils.logMessage("kdjsbvksdj sneding_to_crop " + path);
                        openCrop(path);
                    } else {
                        // Other callers use FreeCropActivity. Camera items and uncropped web items
                        // send their path, and every other item sends its uri.
                        String path = selectedItems.get(position).uri;

                        AppUtils.logMessage("kdjsbvksdj sneding_to_crop " + path);

                        if (selectedItems.get(position).source.equalsIgnoreCase("C") || (selectedItems.get(position).source.equalsIgnoreCase("W") && selectedItems.get(position).cropped.equalsIgnoreCase("F"))) {
                            path = selectedItems.get(position).path;
                        }

                        // This holds whenever the item has a bitmap. The bitmap is then shared
                        // through both static fields, and the cropper is told it is there.
                        if ((selectedItems.get(position).cropped.equalsIgnoreCase("T") && selectedItems.get(position).bitmap != null) || selectedItems.get(position).bitmap != null) {
                            PickFromCameraorGallery.loadedBitmap = selectedItems.get(position).bitmap;
                            DeviceFolderActivity.selectedBitmap = selectedItems.get(position).bitmap;
                            openFreeCrop(path, true);
                        } else {
                            openFreeCrop(path, false);
                        }
                    }
                }
                break;

            case R.id.button_HeaderRight:
                int index = binding.pager.getCurrentItem();

                // Removes the current page's item. If the last item was removed, the pager moves
                // to the new last page: with 3 items and index 2 removed, the pager shows index 1.
                if (selectedItems.size() > index && selectedItems.size() > index) {
                    selectedItems.remove(index);
                    if (selectedItems.size() > 0) {
                        binding.pager.setAdapter(null);
                        binding.pager.setAdapter(new PreviewPagerAdapter());

                        if (index >= selectedItems.size()) {
                            binding.pager.setCurrentItem(selectedItems.size() - 1);
                        } else {
                            binding.pager.setCurrentItem(index);
                        }
                        selectedPosition = index;
                        refreshThumbnails();
                        break;
                    }
                }
                // An emptied list closes the screen like the back button

            case R.id.button_HeaderLeft:
                onBackPressed();
                break;

            case R.id.done_btn:
                try {
                    // The list is reversed in place before either action, so uploads and the
                    // AddItem hand-over run in reverse preview order.
                    if (!reversed) {
                        Collections.reverse(selectedItems);
                        reversed = true;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (selectedItems != null && selectedItems.size() > 0) {
                    if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("richtext")) {
                        // The total is fixed before the first upload, so the header reads 1/N
                        // through N/N.
                        totalCount = selectedItems.size();
                        showUploadDialog(MultipicsCrop.this);
                        loadCurrentItem();
                    } else if (fromClass.equalsIgnoreCase("addItem")) {
                        // addItem callers get no upload; the pictures are copied into AddItem's
                        // list and the screen finishes.
                        syncAddItemList();
                    }
                }
                break;
        }
    }
    /**
     * Viewpager preview Adapter
     */
    public class PreviewPagerAdapter extends PagerAdapter {

        /**
         * Builds pages straight from selectedItems; callers replace the adapter whenever the list
         * changes instead of notifying it, and these two fields only keep the last page built.
         */
        public LayoutInflater inflater;
        public int position;

        @Override
        public int getCount() {
            // One page per picture; unlike the thumbnail strip, there is no add tile here.
            return selectedItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page layout's root must be a RelativeLayout, since both this check and
            // destroyItem cast to it.
            return view == ((RelativeLayout) object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Sizes the image to the screen width while keeping its aspect ratio, then shows the
            // item's bitmap directly or loads the uri asynchronously with Ion.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.multipics_pager_item, container, false);
            this.position = position;
            final ImageView imageView = (ImageView) viewLayout.findViewById(R.id.imageView_pager);
            final Uri resourceURI = Uri.parse(selectedItems.get(position).uri);
            final int width = getWindowManager().getDefaultDisplay().getWidth();
            // heightWidth holds {height, width}; it stays {0, 0} unless a branch below fills it.
            int[] heightWidth = new int[]{0, 0};

            // Uncropped camera and web items with a bitmap are measured from the bitmap.
            // Everything else asks app.getImageSize, giving realPath (set by gallery items)
            // priority over path.
            if (selectedItems.get(position).source.equalsIgnoreCase("C") && selectedItems.get(position).bitmap != null && selectedItems.get(position).cropped.equalsIgnoreCase("F")) {
                heightWidth[0] = selectedItems.get(position).bitmap.getHeight();
                heightWidth[1] = selectedItems.get(position).bitmap.getWidth();
            } else if (selectedItems.get(position).source.equalsIgnoreCase("W") && selectedItems.get(position).bitmap != null && selectedItems.get(position).cropped.equalsIgnoreCase("F")) {
                heightWidth[0] = selectedItems.get(position).bitmap.getHeight();
                heightWidth[1] = selectedItems.get(position).bitmap.getWidth();
            } else {
                if (AppUtils.isNotNullOrEmpty(selectedItems.get(position).realPath)) {
                    heightWidth = app.getImageSize(resourceURI, selectedItems.get(position).realPath);
                } else {
                    heightWidth = app.getImageSize(resourceURI, selectedItems.get(position).path);
                }
            }
            AppUtils.logMessage("loadid_via glide in main 0");
            // A zero width skips drawing entirely, which avoids dividing by zero and leaves the
            // page blank.
            if(heightWidth[1] != 0) {
                // Scaled height = height × screen width / width: a 3000 × 4000 (h × w) image on a
                // 1080-pixel-wide screen gives 3000 × 1080 / 4000 = 810.
                heightWidth[0] = (heightWidth[0] * width) / heightWidth[1];

                final float scaledheight = heightWidth[0];
                AppUtils.logMessage("loadid_via glide in main 00");
                // Camera items always use their in-memory bitmap, even after cropping, and
                // uncropped web items with a bitmap do too; a camera item without a bitmap shows
                // nothing.
                if (selectedItems.get(position).source.equalsIgnoreCase("C") || (selectedItems.get(position).source.equalsIgnoreCase("W") && selectedItems.get(position).bitmap != null && selectedItems.get(position).cropped.equalsIgnoreCase("F"))) {
                    Bitmap bitmap = selectedItems.get(position).bitmap;
                    AppUtils.logMessage("loadid_via glide in main 1");
                    if (bitmap != null) {
                        AppUtils.logMessage("loadid_via glide in main 11");
                        final int width1 = getWindowManager().getDefaultDisplay().getWidth();
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                        lp.height = (int) scaledheight;
                        lp.width = width1;
                        imageView.setLayoutParams(lp);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setImageBitmap(bitmap);
                    }
                } else {
                    AppUtils.logMessage("loadid_via glide in main 2");
                    // Ion loads the uri off the UI thread; the callback ignores the exception and
                    // only draws when a bitmap arrived.
                    Ion.with(MultipicsCrop.this).load(resourceURI.toString()).withBitmap().asBitmap().setCallback(new FutureCallback<Bitmap>() {
                        @Override
                        public void onCompleted(Exception e, Bitmap bitmap) {
                            if (bitmap != null) {
                                final int width2 = getWindowManager().getDefaultDisplay().getWidth();
                                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                                lp.height = (int) scaledheight;
                                lp.width = width2;
                                imageView.setLayoutParams(lp);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }
            ((ViewPager) container).addView(viewLayout);
            return viewLayout;
        }
    }
    /**
     * Thumbnail image loading adapter
     */
    public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {

        /**
         * Either a copy of selectedItems with an add tile at the end, or selectedItems itself once
         * the limit is reached (see refreshThumbnails).
         */
        public List<PicItem> items;
        public Context context;
        public int lastSelected = -1;

        public ThumbnailAdapter(Context context, List<PicItem> contacts) {
            this.items = contacts;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(ThumbnailHolder viewHolder, final int i) {

            // Positions match pager pages because the add tile, when present, is always last.
            final PicItem item = items.get(i);
            int currentPos = binding.pager.getCurrentItem();

            if (i == currentPos) {
                viewHolder.getBinding().panel.setBackgroundResource(R.drawable.gradient_border_multi_crop);
            } else {
                viewHolder.getBinding().panel.setBackgroundResource(0);
            }

            // The add tile shows the add icon; real pictures are loaded with Glide and cropped to
            // the square.
            if (item.tag.equalsIgnoreCase("ADD")) {
                viewHolder.getBinding().squareFirst.setScaleType(ImageView.ScaleType.FIT_CENTER);
                viewHolder.getBinding().squareFirst.setImageResource(R.mipmap.ic_add_new_pic);
            } else {
                viewHolder.getBinding().squareFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);

                String imgPath = item.uri;

                // Uncropped web items use their path; every other item uses uri, which holds the
                // cropped result after a crop.
                if (item.source.equalsIgnoreCase("W") && item.cropped.equalsIgnoreCase("F")) {
                    imgPath = item.path;
                }
                AppUtils.logMessage("loadid_via glide in imageloader " + imgPath);
                Glide.with(MultipicsCrop.this).load(imgPath).centerCrop().into(viewHolder.getBinding().squareFirst);
            }

            viewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Tapping the add tile opens the picker only while there are fewer than 10
                        // pictures, whatever maxCount is. selectedPosition gets the tile's index,
                        // which equals the current list size.
                        if (item.tag.equalsIgnoreCase("ADD")) {
                            int count = selectedItems.size();
                            if (count < 10) {
                                selectedPosition = i;
                                showPickerDialog();
                            }
                        }else {
                            // Checked against the pager's own count, so a tile without a matching
                            // page does nothing.
                            if(binding.pager.getAdapter().getCount() > i)
                                binding.pager.setCurrentItem(i);
                        }

                        // Rebinds every tile so the highlight follows the new page.
                        thumbAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Applies the binding immediately, so the recycled view does not show the previous
            // item for a frame.
            viewHolder.getBinding().executePendingBindings();
        }

        @Override
        public ThumbnailAdapter.ThumbnailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent is passed only for layout parameters; RecyclerView attaches the view
            // itself.
            View v = LayoutInflater.from(context).inflate(R.layout.photo_item_multi_pics, viewGroup, false);
            return new ThumbnailHolder(v);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return (items != null) ? items.size() : 0;
        }

        public class ThumbnailHolder extends RecyclerView.ViewHolder {

            public SquareGalleryBinding binding;

            public ThumbnailHolder(View view) {
                // Each thumbnail is a square of thumbSize with thumbMargin on its left; the
                // panel's parameters must be RecyclerView.LayoutParams, since they come from the
                // recycler.
                super(view);
                binding = DataBindingUtil.bind(view);

                ViewGroup.LayoutParams layoutParams = binding.squareFirst.getLayoutParams();
                layoutParams.height = thumbSize;
                layoutParams.width = thumbSize;
                binding.squareFirst.setLayoutParams(layoutParams);

                ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) binding.panel.getLayoutParams();
                marginLayoutParams.setMargins(thumbMargin, 0, 0, 0);
                binding.panel.setLayoutParams(marginLayoutParams);

            }

            public SquareGalleryBinding getBinding() {
                return binding;
            }
        }
    }

    public final void scrollThumbnailTo(int position) {
        // Keeps the highlighted thumbnail in view after a page change. Nothing happens when the
        // target is already fully visible or past the adapter's end.
        try {
            if (binding.recyclerList.getAdapter().getItemCount() > position) {
                int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                // Targets left of the fully visible range go through smoothScrollToPosition. Targets to the right are
                // scrolled to the left edge with an offset.
                if (position < firstVisiblePosition) {
                    binding.recyclerList.smoothScrollToPosition(position);
                } else if (position > lastVisiblePosition) {
                    // Example: if positions 0 to 4 are fully visible, 5 is partly visible and the
                    // target is 7, then offsetCount = 7 − 5 = 2, nth = 0 − 2 = −2, nextIndex = −1,
                    // and the range check turns this into 7, so thumbnail 7 is scrolled to the
                    // left edge.
                    int offsetCount = position - layoutManager.findLastVisibleItemPosition();
                    int nth = layoutManager.findFirstVisibleItemPosition() - offsetCount;
                    int nextIndex = nth + 1;

                    nth = nextIndex < binding.recyclerList.getAdapter().getItemCount() ? nextIndex : nth;
                    // Any result outside the adapter's range falls back to the target position
                    // itself.
                    nth = (nth < 0 || nth >= binding.recyclerList.getAdapter().getItemCount()) ? position : nth;

                    layoutManager.scrollToPositionWithOffset(nth, 0);
                }
            }
        } catch (Exception e) {
            // If the layout manager calls fail, the strip falls back to a smooth scroll to the
            // target.
            e.printStackTrace();
            if (binding.recyclerList.getAdapter().getItemCount() > position) {
                binding.recyclerList.smoothScrollToPosition(position);
            }
        }
    }
    /**
     * Both callbacks only pass through to the superclass; the listener adds no behaviour.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    public void onBackPressed() {
        // Restores the keyboard, background and status bar state before the default back handling
        // finishes the activity.
        AppUtils.hideKeyboard(MultipicsCrop.this);
        binding.actionContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(MultipicsCrop.this);

        super.onBackPressed();
    }

    public final void showPickerDialog() {
        // Shows a dialog with three sources (gallery, web and camera) that reuses the share popup
        // layout and its text views. Every result comes back through onActivityResult.
        try {
            Rect displayRectangle = new Rect();
            Window window = MultipicsCrop.this.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            final Dialog dialog = new Dialog(MultipicsCrop.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            LayoutInflater inflater = LayoutInflater.from(MultipicsCrop.this);
            View popupView = inflater.inflate(R.layout.pop_up_pick_image, null);

            TextView gallery = (TextView) popupView.findViewById(R.id.header_Share);

            RelativeLayout optionTabs = (RelativeLayout) popupView.findViewById(R.id.RLGP_share);
            TextView fbShare = (TextView) popupView.findViewById(R.id.fb_poup);
            TextView gpShare = (TextView) popupView.findViewById(R.id.gp_poup);
            TextView andShare = (TextView) popupView.findViewById(R.id.twitter_poup);
            LinearLayout selectionLayout = (LinearLayout) popupView.findViewById(R.id.selection_layout1);
            View dialogView = popupView.findViewById(R.id.view1);
            popupView.findViewById(R.id.view_middle);
            // The share popup's selection row and divider are hidden; only the three options stay
            // visible.
            selectionLayout.setVisibility(View.GONE);
            dialogView.setVisibility(View.GONE);

            gallery.setText(getResources().getString(R.string.choose_picture_from));
            fbShare.setText(getResources().getString(R.string.choose_picture));
            andShare.setText(getResources().getString(R.string.take_a_picture));
            gpShare.setText(getResources().getString(R.string.choose_picture_web));

            fromClass.equalsIgnoreCase("richtext");

            // Computed once before the buttons are wired, so every option uses the same limit. A
            // gallerylist screen with 4 pictures passes 10 − 4 = 6, and an addItem screen passes
            // maxCount minus the current count.
            if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("richtext")) {
                remainingCount = 10 - selectedItems.size();
            } else if (fromClass.equalsIgnoreCase("addItem")) {
                remainingCount = maxCount - selectedItems.size();
            }

            fbShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Insets the header by one and a half spacing on each side (spacing 20 gives
                    // 30 px); onActivityResult resets this for sizes other than "0".
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.headerPanel.getLayoutParams();
                    layoutParams.setMargins(spacing + (spacing / 2), 0, (spacing / 2) + spacing, 0);
                    binding.headerPanel.setLayoutParams(layoutParams);

                    Intent newIntent = new Intent(MultipicsCrop.this, MediaInterationActivity.class);
                    newIntent.putExtra("multiselection", "T");
                    newIntent.putExtra("code", "gallery");

                    if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("richtext")) {
                        newIntent.putExtra("from", "gallerylist");
                    } else {
                        if (fromClass.equalsIgnoreCase("addItem")) {
                            newIntent.putExtra("from", "addItem");
                        }
                    }
                    // Size "0" asks the picker for size "1"; every other size asks for "2".
                    String imgSize = mainSize.equalsIgnoreCase("0") ? "1" : "2";
                    newIntent.putExtra("mainsize", imgSize);
                    newIntent.putExtra("piclimit", "" + remainingCount);
                    startActivityForResult(newIntent, 20);
                }
            });

            gpShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(MultipicsCrop.this, WebSearchBaseCalss.class);
                    // FROMCLASS is passed through for gallerylist and addItem; the result returns
                    // as request 12, with cropping on and free crop off.
                    if (fromClass.equalsIgnoreCase("gallerylist")) {
                        intent.putExtra("FROMCLASS", "gallerylist");
                    } else {
                        if (fromClass.equalsIgnoreCase("addItem")) {
                            intent.putExtra("FROMCLASS", "addItem");
                        }
                    }
                    intent.putExtra("MultiplePics", "T");
                    String imgSize = mainSize.equalsIgnoreCase("0") ? "1" : "2";
                    intent.putExtra("mainsize", imgSize);
                    intent.putExtra("piclimit", "" + remainingCount);
                    intent.putExtra("CROP", true);
                    intent.putExtra("freecrop", false);
                    startActivityForResult(intent, 12);
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            });

            andShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent newIntent = new Intent(MultipicsCrop.this, MediaInterationActivity.class);
                    newIntent.putExtra("TODO", "Camera");
                    newIntent.putExtra("CROP_REQUIRED", false);
                    newIntent.putExtra("MultiplePics", "F");

                    // The camera returns one photo as request 62, so no piclimit is sent; callers
                    // other than addItem are sent as gallerylist.
                    if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("richtext")) {
                        newIntent.putExtra("FROMCLASS", "gallerylist");
                    } else if (fromClass.equalsIgnoreCase("addItem")) {
                        newIntent.putExtra("FROMCLASS", "addItem");
                    } else {
                        newIntent.putExtra("FROMCLASS", "gallerylist");
                    }
                    startActivityForResult(newIntent, 62);
                }
            });

            dialog.setContentView(popupView);

            // The dialog takes 90% of the visible frame width: a 1080-pixel frame gives 972.
            Double width = displayRectangle.width() * .9;

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = width.intValue();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setLayout(lp.width, lp.height);
            // Keeps the soft keyboard hidden while the dialog is open.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();

        } catch (Exception e) {
        }
    }

    @Override
    public void onStringResponse(int requestCode, String response, Boolean isError) throws Exception {

        // Callback for ApiRequest calls: 5072 goes to handleUploadResponse and 4041 to
        // handleDeleteResponse; an empty or null success body is dropped.
        ProgressHelper.hideProgress();
        if(!isError)
        {
            if (response != null && response.length() > 0)
            {
                if (requestCode == 5072) {
                    handleUploadResponse(response);
                } else if (requestCode == 4041) {
                    handleDeleteResponse(response);
                }
            }
        }else
        {
            // On error, the body is parsed directly with org.json. A missing key or a body that is
            // not JSON throws, which is logged, and then no dialog is shown beyond closing the
            // progress views.
            try{
                ProgressHelper.hideProgress();
                if (progressDialog != null) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                JSONObject errorData = new JSONObject(response);

                if (errorData.has("PlanUpgradeMessage")) {
                    planUpgradeMessage = errorData.getString("PlanUpgradeMessage");
                }
                if (errorData.has("FeatureID")) {
                    featureId = errorData.getString("FeatureID");
                }
                if (errorData.has("ReferralMessage")) {
                    referralMessage = errorData.getString("ReferralMessage");
                }

                // A "-9" error code opens the upgrade dialog with the fields captured above and
                // re-enables the bottom panel.
                if (errorData.getString("Error").equalsIgnoreCase("-9")) {
                    binding.bottomPanel.setEnabled(true);


                    DialogHelper.showUpgradeAccountDialog(MultipicsCrop.this, "YOUR_APP_ID", planUpgradeMessage, AppPrefs.getBusinessId(MultipicsCrop.this), featureId, referralMessage);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    public final void openFreeCrop(String path, boolean bmp) {
        // Starts FreeCropActivity as request 63 with a fixed size of "2"; the path goes in both
        // PATH and uri.
        android.content.Intent intent = new android.content.Intent(MultipicsCrop.this, FreeCropActivity.class);
        intent.putExtra("FROMWEB", "F");
        intent.putExtra("WEB_COVERPIC", "T");
        intent.putExtra("PATH", path);
        intent.putExtra("mainsize", "2");
        intent.putExtra("uri", "" + path);
        // Added only when onClick has put the item's bitmap into the shared static fields.
        if (bmp == true) {
            intent.putExtra("cropped", "T");
        }
        startActivityForResult(intent, 63);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }

    public final void openCrop(String path) {

        // The path is also put into PickFromCameraorGallery.imagePath before the cropper starts;
        // the result returns as request 16.
        PickFromCameraorGallery.imagePath = path;
        Intent intent = new Intent(MultipicsCrop.this, CropActivity.class);
        intent.putExtra("FROMWEB", "F");
        intent.putExtra("WEB_COVERPIC", "T");
        intent.putExtra("PATH", path);
        intent.putExtra("loadbitmap", "T");
        intent.putExtra("mainsize", "2");
        startActivityForResult(intent, 16);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }

    public class LoadFileTask extends AsyncTask<Void, Void, String> {

        /**
         * Used when the gallerylist file is empty or missing: downloads currentPath off the UI
         * thread, swaps in the downloaded file as sourceFile, and then continues the chain on the
         * UI thread.
         */
        @Override
        public void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {

            sourceFile = new File(app.downloadImage(currentPath, -1, -1));
            return null;
        }

        @Override
        public void onPostExecute(String result) {

            super.onPostExecute(result);
            // startUpload checks the length again, so a download that produced nothing just skips
            // the item.
            startUpload();
        }
    }

    public class LoadBitmapTask extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {

            super.onPreExecute();
            // Only the global progress spinner is hidden; the upload dialog stays up.
            ProgressHelper.hideProgress();
        }

        @Override
        public String doInBackground(Void... voids) {

            boolean richText = fromClass.equalsIgnoreCase("richtext");
            imageBytes = null;
            try {
                if (!richText) {
                    imageBytes = app.compressImage(currentPath);
                } else {
                    imageBytes = app.compressImage(currentPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String i) {

            super.onPostExecute(i);

            if (imageBytes != null) {
                // richtext uses request 5072 with the text "null" in place of an album; every
                // other caller uses 4041 with albumId.
                if (fromClass.equalsIgnoreCase("richtext")) {

                    new ApiRequest(MultipicsCrop.this, 5072, imageBytes, "null", MultipicsCrop.this, false).dispatchRequest();
                } else {
                    new ApiRequest(MultipicsCrop.this, 4041, imageBytes, albumId, MultipicsCrop.this, false).dispatchRequest();
                }
            }
        }
    }

    public void uploadNext() {
        // Moves the chain on after an item finishes. With 2 items, the first success sets
        // currentIndex to 1, uploadCount becomes 2 and item 1 loads; the second sets it to 2,
        // which equals the size, so the done state shows.
        for (int k = 0; k < selectedItems.size(); k++) {
            AppUtils.logMessage("current_path_track New list pos " + currentIndex);
        }

        if (selectedItems.size() > currentIndex) {
            uploadCount++;
            loadCurrentItem();
        } else {
            showUploadDone();
        }
    }

    public final void syncAddItemList() {

        // Copies the chosen pictures into AddItem.selectedImages as local, not-yet-uploaded
        // entries and finishes; any caller other than addItem is ignored.
        if (fromClass.equalsIgnoreCase("addItem")) {
            // Lets remove old ones
            if (AddItem.selectedImages.size() > 0) {
                for (int i = 0; i < AddItem.selectedImages.size(); i++) {
                    if (AddItem.selectedImages.get(i).isAddButton.equalsIgnoreCase("T")) {
                        AddItem.selectedImages.remove(i);
                    }
                }
            }

            // Lets save tapped item
            if (AddItem.selectedIndex != -1) {
                AddItem.selectedImages.get(AddItem.selectedIndex).isAddButton = "F";
                AddItem.selectedImages.get(AddItem.selectedIndex).isUploaded = "F";
                AddItem.selectedImages.get(AddItem.selectedIndex).isLocal = "T";
                AddItem.selectedImages.get(AddItem.selectedIndex).localPath = selectedItems.get(0).path;
                AddItem.selectedImages.get(AddItem.selectedIndex).tag = selectedItems.get(0).tag;
                AddItem.selectedImages.get(AddItem.selectedIndex).extra = selectedItems.get(0).uri;

                // Removing items from selected item list
                selectedItems.remove(0);
            }

            // Loading remaining items
            if (selectedItems.size() > 0) {
                // Every remaining picture is appended as a new entry, with path as localPath and
                // uri as extra.
                for (int i = 0; i < selectedItems.size(); i++) {
                    AddItem.ImageItem entry = new AddItem.ImageItem();
                    entry.isAddButton = "F";
                    entry.isUploaded = "F";
                    entry.isLocal = "T";
                    entry.localPath = selectedItems.get(i).path;
                    entry.tag = selectedItems.get(i).tag;
                    entry.extra = selectedItems.get(i).uri;
                    AddItem.selectedImages.add(entry);
                }
            }
            finishWithOk();
        }
    }

    public final void finishWithOk() {
        // Same teardown as finishWithResult but unconditional and without the dialog, then
        // RESULT_OK.
        AppUtils.hideKeyboard(MultipicsCrop.this);
        binding.actionContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(MultipicsCrop.this);
        setResult(Activity.RESULT_OK);
        finish();
    }
    public final void updateProgressText() {
        // Writes the localised uploading label followed by "..count/total", for example "..2/5",
        // and only while the dialog is showing.
        try {
            if (progressDialog != null && headerText != null) {
                if (progressDialog.isShowing()) {
                    headerText.setText(getString(R.string.uploadingg) + ".." + uploadCount + "/" + totalCount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startUpload() {
        // Sends optimizedFile as a multipart Retrofit upload for the gallerylist path. An empty
        // source or an empty compressed result skips the item, so the counter still advances.
        try {

            AppUtils.logMessage("image upload retrofit start ");
            // A missing or empty file is skipped without any request.
            if (sourceFile == null || sourceFile.length() == 0) {
                currentIndex++;
                uploadNext();
                return;
            }

            AppUtils.logMessage("image upload retrofit start 222 " + sourceFile.length());
            UploadApi service = AppUtils.createApiService(this);
            AppUtils.logMessage("image upload retrofit status " + (service != null));

            // Only large files are compressed. compressToFile can throw IOException, which the
            // outer catch handles; in that case the chain stops and the dialog is closed.
            if (AppUtils.isLargeFile(sourceFile)) {
                AppUtils.logMessage("entered into optimization");
                optimizedFile = new Compressor(MultipicsCrop.this).compressToFile(sourceFile);
                AppUtils.logMessage("entered into optimization 2 " + optimizedFile.length());
            } else {
                optimizedFile = sourceFile;
                AppUtils.logMessage("entered into non-optimization " + optimizedFile.length());
            }


            // A compression result that is empty also skips the item.
            if (optimizedFile == null || optimizedFile.length() == 0) {
                currentIndex++;
                uploadNext();
                return;
            } else {
                AppUtils.logMessage("File length new " + optimizedFile.length());
            }

            // The part is always labelled image/jpeg, whatever the file's format.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), optimizedFile);
            AppUtils.logMessage("Flow check 1 ");

            // A name without a dot gets ".jpg" ("IMG_12" becomes "IMG_12.jpg"), and a name
            // containing ".0" has it replaced ("photo.0" becomes "photo.jpg").
            String filename = optimizedFile.getName();
            if (!filename.contains(".")) {
                filename = filename + ".jpg";
            } else {
                if (filename.contains(".0")) {
                    filename = filename.replace(".0", ".jpg");
                }
            }
            // The server receives the image under the form field "picture", next to a plain
            // "description" part.
            MultipartBody.Part picFile = MultipartBody.Part.createFormData("picture", filename, requestBody);
            AppUtils.logMessage("Flow check 2 " + filename);
            RequestBody descBody = RequestBody.create(MultipartBody.FORM, "description");
            AppUtils.logMessage("Flow check 3 ");
            // Account and business ids come from AppPrefs, and albumId from the launch intent.
            Call<ImageUploadResponse> call = service.uploadPhoto(AppPrefs.getAccountId(this), AppPrefs.getBusinessId(this), albumId, descBody, picFile);
            AppUtils.logMessage("Flow check 4 ");
            // Retrofit runs the call asynchronously and, on Android, delivers these callbacks on
            // the main thread, so they can update dialogs directly.
            call.enqueue(new Callback<ImageUploadResponse>() {
                @Override
                public void onResponse(Call<ImageUploadResponse> call, Response<ImageUploadResponse> response) {
                    AppUtils.logMessage("image upload sucess retrofit");
                    // Logging only: on a successful response errorBody() is null and the later
                    // lines throw, which the catch absorbs, so this block cannot affect the
                    // outcome.
                    try {
                        AppUtils.logMessage("response : " + String.valueOf(response.body()));
                        AppUtils.logMessage("response : " + response.code());
                        AppUtils.logMessage("response : " + response.raw());
                        AppUtils.logMessage("response : " + response.errorBody().bytes());
                        AppUtils.logMessage("response : " + response.errorBody().contentType());
                    } catch (Exception e) {
                        AppUtils.logMessage("response show exception : " + e.getMessage());
                        e.printStackTrace();
                    }

                    // Counts as success only with a 2xx status that is exactly 200, a parsed body
                    // and no Error value.
                    if (response.isSuccessful()
                            && response.body() != null
                            && response.body().getError() == null
                            && response.code() == 200) {

                        // A RetString of "1" advances the chain, deleting a web item's content URI
                        // first, as the ApiRequest handlers do.
                        if (response.body().getRetString() != null && response.body().getRetString().equalsIgnoreCase("1")) {
                            if (selectedItems != null && selectedItems.size() > 0) {
                                if (selectedItems.get(currentIndex).source.equalsIgnoreCase("W") && AppUtils.isNotNullOrEmpty(selectedItems.get(currentIndex).webPath)) {
                                    try {
                                        getContentResolver().delete(Uri.parse(selectedItems.get(currentIndex).webPath.toString()), null, null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                currentIndex++;
                                uploadNext();
                            }
                        } else if ("-9".equalsIgnoreCase(response.body().getError())) {
                            AppUtils.logMessage("gottinto retrofit 2 : ");
                            JSONObject content = new JSONObject();
                            try {
                                content.put("PlanUpgradeMessage", response.body().getPlanUpgradeMessage());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            new ApiRequest(MultipicsCrop.this, MultipicsCrop.this).showErrorDialog(MultipicsCrop.this, "-9", content);
                        } else {
                            // Any other RetString is shown to the user as the message.
                            DialogHelper.showMessageDialog(MultipicsCrop.this, response.body().getRetString());
                        }
                    } else {
                        // On failure, both progress views close first; then the server's Error
                        // text, the "-9" upgrade case, 401, HTTP_GONE or a generic internet error
                        // is shown, in that order of checks.
                        ProgressHelper.hideProgress();
                        if (progressDialog != null) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        if (response.body() != null && response.body().getError() != null && !response.body().getError().equalsIgnoreCase("null")) {
                            if (response.body().getError().equalsIgnoreCase("-9")) {
                                AppUtils.logMessage("gottinto retrofit 1 : ");
                                JSONObject content = new JSONObject();
                                try {
                                    content.put("PlanUpgradeMessage", response.body().getPlanUpgradeMessage());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                AppUtils.logMessage("gottinto retrofit 1 content : " + content);
                                new ApiRequest(MultipicsCrop.this, MultipicsCrop.this).showErrorDialog(MultipicsCrop.this, "-9", content);
                            } else {
                                DialogHelper.showMessageDialog(MultipicsCrop.this, response.body().getError());
                            }
                        } else {
                            if (response.code() == 401) {
                                new ApiRequest(MultipicsCrop.this, MultipicsCrop.this).showErrorDialog(MultipicsCrop.this, "401", null);
                            } else if (response.code() == AppConstants.HTTP_GONE) {
                                new ApiRequest(MultipicsCrop.this, MultipicsCrop.this).showErrorDialog(MultipicsCrop.this, AppConstants.HTTP_GONE.toString(), null);
                            } else {
                                DialogHelper.showMessageDialog(MultipicsCrop.this, getResources().getString(R.string.internet_error));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                    AppUtils.logMessage("image upload retrofit fail " + t.getMessage());
                    ProgressHelper.hideProgress();

                    AppUtils.logMessage("Errortansscdc " + t.getMessage());
                    AppUtils.logMessage("Errortansscdc " + t.getLocalizedMessage());

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    DialogHelper.showMessageDialog(MultipicsCrop.this, MultipicsCrop.this.getResources().getString(R.string.alert_dialog_server_no_response));

                }
            });
        } catch (IOException e) {
            // Thrown by the compressor: the chain stops with the dialogs closed.
            e.printStackTrace();
            ProgressHelper.hideProgress();
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            AppUtils.logMessage("exception retrofit " + e.getMessage());
        }
    }

    public final void refreshThumbnails() {

        // Rebuilds the thumbnail adapter. While the list is under the caller's limit, a copy gets
        // one add tile at the end; at the limit the adapter wraps selectedItems with no add tile.
        List<PicItem> displayItems = new ArrayList<PicItem>();
        displayItems.addAll(selectedItems);

        // gallerylist and richtext use a fixed limit of 10: 9 pictures show 10 tiles with the add
        // tile last, and 10 pictures show 10 tiles with no add tile.
        if (fromClass.equalsIgnoreCase("gallerylist") || fromClass.equalsIgnoreCase("richtext")) {
            if (displayItems.size() < 10) {
                // Removes at most one existing add entry, so the copy never ends up with two add
                // tiles.
                for (int i = 0; i < displayItems.size(); i++) {
                    if (displayItems.get(i).tag.equalsIgnoreCase("ADD")) {
                        displayItems.remove(i);
                        break;
                    }
                }
                PicItem picItem = new PicItem();
                picItem.source = "F";
                picItem.tag = "ADD";
                displayItems.add(picItem);

                thumbAdapter = new ThumbnailAdapter(MultipicsCrop.this, displayItems);
                binding.recyclerList.setAdapter(thumbAdapter);
                // The strip jumps to the pager's current page with no animation.
                binding.recyclerList.scrollToPosition(binding.pager.getCurrentItem());
            } else {
                thumbAdapter = new ThumbnailAdapter(MultipicsCrop.this, selectedItems);
                binding.recyclerList.setAdapter(thumbAdapter);
                binding.recyclerList.scrollToPosition(binding.pager.getCurrentItem());
                for (int i = 0; i < displayItems.size(); i++) {
                    if (displayItems.get(i).tag.equalsIgnoreCase("ADD")) {
                        displayItems.remove(i);
                        break;
                    }
                }
            }
        } else if (fromClass.equalsIgnoreCase("addItem")) {
            // addItem uses maxCount; if no "count" extra was given, maxCount is 0, this test is
            // false for every size, and no add tile appears.
            if (displayItems.size() < maxCount) {

                for (int i = 0; i < displayItems.size(); i++) {
                    if (displayItems.get(i).tag.equalsIgnoreCase("ADD")) {
                        displayItems.remove(i);
                        break;
                    }
                }

                PicItem picItem = new PicItem();
                picItem.source = "F";
                picItem.tag = "ADD";
                displayItems.add(picItem);

                thumbAdapter = new ThumbnailAdapter(MultipicsCrop.this, displayItems);
                binding.recyclerList.setAdapter(thumbAdapter);
                binding.recyclerList.scrollToPosition(binding.pager.getCurrentItem());
            } else {
                // Any fromClass other than these leaves the strip and thumbAdapter as they were.
                thumbAdapter = new ThumbnailAdapter(MultipicsCrop.this, selectedItems);
                binding.recyclerList.setAdapter(thumbAdapter);
                binding.recyclerList.scrollToPosition(binding.pager.getCurrentItem());
                for (int i = 0; i < displayItems.size(); i++) {
                    if (displayItems.get(i).tag.equalsIgnoreCase("ADD")) {
                        displayItems.remove(i);
                        break;
                    }
                }
            }
        }
    }
}
