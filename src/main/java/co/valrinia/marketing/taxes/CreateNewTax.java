/*
 * Lets the user create a tax or edit an existing one (name, percentage and an optional number),
 * and delete one, keeping the locally saved tax list in step with the server. onCreate reads the
 * intent extras to choose the mode and prefill the fields, then setupViews attaches listeners and
 * sizes the layout from screen dimensions. Save validates the fields, shows at most one error
 * popup, then posts the form. Delete opens a confirmation dialog whose OK button gets a
 * DeleteTaxClickListener. Every server reply arrives in onStringResponse, which routes it by
 * request code to a handler that updates stored taxes and finishes with RESULT_OK.
 */
package co.valrinia.marketing.taxes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.marketing.core.taxes.DeleteTaxClickListener;
import app.marketing.core.taxes.TaxNameInputListener;
import app.marketing.core.taxes.TaxNameWatcher;
import app.marketing.core.taxes.TaxNumberWatcher;
import app.marketing.core.taxes.TaxPercentageInputListener;
import app.marketing.core.taxes.TaxPercentageWatcher;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.ui.font.FontApplier;
import app.util.AppPrefs;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.databinding.NewTaxBinding;
import app.settings2.ProfileSettings;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.testimonials.TestimonialList;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateNewTax extends AppCompatActivity implements View.OnClickListener, StringCallback {

    /**
     * Static handle to the live instance. It is set in onCreate and cleared in onDestroy, so it is
     * non-null only while a screen exists.
     */
    public static android.app.Activity activity;
    public BaseApplicationBM app;
    public NewTaxBinding binding;
    /**
     * type "E" means edit and "C" means create. taxId is sent with edit and delete requests and is
     * matched against the value of each stored tax. sizeMode defaults to "1" and picks the header
     * height in applyLayoutSizes.
     */
    public String sizeMode = "1", type = "", taxId = "", imageUrl = "", imagePath = "", taxNumber = "";
    /**
     * imageStatus starts as "F" and is set back to "F" whenever an image result is accepted in
     * onActivityResult.
     */
    public String pendingText = "", planUpgradeMessage = "", featureId = "", referralMessage = "", mimeType = "", imageStatus = "F";
    public byte[] imageBytes = null;
    /**
     * fromLeftMenu skips the margin reset in onActivityResult. returnResult makes a successful
     * save hand the name and id back to the caller.
     */
    public boolean hasImage = false, fromLeftMenu = false, returnResult = false;
    public Bitmap image = null;
    public android.net.Uri imageUri = null;
    public Typeface typeface = null;

    /**
     * Pixel sizes computed in applyLayoutSizes. The four paddings and popupMargin feed
     * showErrorPopup, and dividerHeight is passed to TestimonialList.applyListMargin.
     */
    public int paddingLeft, paddingRight, paddingTop, paddingBottom, popupMargin, dividerHeight;
    public boolean addItemMode = false;
    public View errorPopup = null;
    /**
     * errorTarget is "1" for the name field and "2" for the percentage field, and hasError is
     * reset on each Save press.
     */
    public String errorTarget = "";
    public boolean hasError = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);

        // binding must be assigned before any binding access below and before setupViews runs.
        binding = DataBindingUtil.setContentView(this, R.layout.new_tax);

        activity = this;
        binding.etTaxName.setHint(getResources().getString(R.string.tax_name) + "*");
        binding.etTaxPercentage.setHint(getResources().getString(R.string.tax_percentage) + "*");
        // The percentage field takes its key listener from BaseApplicationBM, which decides which
        // keys it accepts.
        binding.etTaxPercentage.setKeyListener(BaseApplicationBM.KeyListenerProvider.getInstance());
        Intent i = getIntent();
        if (i.hasExtra("type")) {
            type = i.getStringExtra("type");
        }
        if (i.hasExtra("from")) {
            // The "from" values are compared ignoring case. "leftmenu" only sets the flag, while
            // "addItem" also hides the Delete button.
            if (i.getStringExtra("from").equalsIgnoreCase("leftmenu")) {
                fromLeftMenu = true;
            } else if (i.getStringExtra("from").equalsIgnoreCase("addItem")) {
                addItemMode = true;
                binding.tvDelete.setVisibility(View.GONE);
            }

        }
        // The shared AppConstants.profileSettingsList is emptied each time this screen is created.
        AppConstants.profileSettingsList.clear();
        // This repeats the "addItem" test above, so for that caller both addItemMode and
        // returnResult end up true.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("addItem")) {
            returnResult = true;
        }
        // In edit mode each present extra is trimmed, shown in its field, and the cursor is placed
        // at the end of the text. A missing extra leaves its field empty. For a type other than
        // "E" or "C", nothing is prefilled and Delete stays visible.
        if (type.equalsIgnoreCase("E")) {
            if (i.hasExtra("id")) {
                taxId = i.getStringExtra("id");
            }
            if (i.hasExtra("name")) {
                binding.etTaxName.setText(i.getStringExtra("name").trim());
                binding.etTaxName.setSelection(binding.etTaxName.getText().toString().trim().length());

            }
            if (i.hasExtra("number")) {
                binding.etTaxNumber.setText(i.getStringExtra("number").trim());
                binding.etTaxNumber.setSelection(binding.etTaxNumber.getText().toString().trim().length());

            }
            if (i.hasExtra("value")) {
                binding.etTaxPercentage.setText(i.getStringExtra("value").trim());
                binding.etTaxPercentage.setSelection(binding.etTaxPercentage.getText().toString().trim().length());

            }
        } else if (type.equalsIgnoreCase("C")) {
            binding.tvDelete.setVisibility(View.GONE);
        }


        // The toolbar title comes from the "ttile" extra when it is present, and otherwise from
        // the tax string.
        if (getIntent().hasExtra("ttile")) {
            binding.toolbar.labelHome.setText(getIntent().getStringExtra("ttile"));
        } else {
            binding.toolbar.labelHome.setText(R.string.tax);
        }
        // setupViews needs the binding set above, and it also runs applyLayoutSizes.
        setupViews();


    }


    public final void setupViews() {
        // This cast requires the application class to be BaseApplicationBM; any other class throws
        // ClassCastException here.
        app = (BaseApplicationBM) getApplication();
        typeface = AppPrefs.getRobotoRegularTypeface(this);
        binding.toolbar.tabHome.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        applyLayoutSizes();
        binding.contentLayout.setOnClickListener(this);

        // Each watcher and input listener is given this activity, and the two action listeners are
        // assigned straight to fields of the edit texts.
        binding.etTaxName.addTextChangedListener(new TaxNameWatcher(this));
        binding.etTaxPercentage.addTextChangedListener(new TaxPercentageWatcher(this));
        binding.etTaxNumber.addTextChangedListener(new TaxNumberWatcher(this));


        binding.etTaxName.actionListener = new TaxNameInputListener(this);
        binding.etTaxPercentage.actionListener = new TaxPercentageInputListener(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped by BaseApplicationBM.wrapContext before the activity
        // resolves any resources.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    public final void applyLayoutSizes() {
        int height_loy;
        // sizeMode is overridden only when "from" is "ecomerce" and "mainsize" is non-empty.
        // Otherwise it stays "1".
        if (getIntent().hasExtra("mainsize") && getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("ecomerce") && AppUtils.isNotNullOrEmpty(getIntent().getStringExtra("mainsize"))) {
            sizeMode = getIntent().getStringExtra("mainsize");
        }

        // "0" scales by bannerScaleSmall, "2" by iconScaleMedium, and "1" or any other value by
        // iconScaleLarge, each applied to the screen height.
        if (sizeMode.equalsIgnoreCase("0"))
            height_loy = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        else if (sizeMode.equalsIgnoreCase("1"))
            height_loy = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        else if (sizeMode.equalsIgnoreCase("2"))
            height_loy = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        else
            height_loy = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));


        RelativeLayout.LayoutParams loyParm = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        loyParm.height = height_loy;
        // Only size "0" adds side margins. Every mode takes its top margin from getCenteredMargin
        // of the computed height.
        if (sizeMode.equalsIgnoreCase("0")) {
            loyParm.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(height_loy), BaseApplicationBM.sideMargin, 0);
        } else {
            loyParm.setMargins(0, AppUtils.getCenteredMargin(height_loy), 0, 0);
        }
        binding.headerLayout.setLayoutParams(loyParm);


        int iHW = (int) AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(this));
        int iVh = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int iImR = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        // The nav icon is a square iHW on a side. Its right margin is half the left one, so an
        // iImR of 59 gives 59 on the left and 29 on the right.
        RelativeLayout.LayoutParams logoParm = (RelativeLayout.LayoutParams) binding.toolbar.navHome.getLayoutParams();
        logoParm.height = iHW;
        logoParm.width = iHW;
        logoParm.setMargins(iImR, iVh, iImR / 2, iVh);
        binding.toolbar.navHome.setLayoutParams(logoParm);

        int ititleH = (int) AppUtils.percentOf(29.64f, AppUtils.getScreenWidth(this));
        int ititleW = (int) AppUtils.percentOf(3.95f, AppUtils.getScreenHeight(this));
        // contentM is halved for the side padding and margins below, so a contentM of 120 gives 60
        // px on each side.
        int contentM = (int) AppUtils.percentOf(11.12f, AppUtils.getScreenWidth(this));
        binding.contentLayout.setPadding(contentM / 2, 0, contentM / 2, 0);

        // The Save and Delete buttons get the same side and bottom margins and 11 dp of vertical
        // padding.
        RelativeLayout.LayoutParams deleteParm = (RelativeLayout.LayoutParams) binding.tvSave.getLayoutParams();
        deleteParm.setMargins(contentM / 2, 0, contentM / 2, contentM / 2);
        binding.tvSave.setLayoutParams(deleteParm);
        binding.tvSave.setPadding(0, AppUtils.intDpToPixels(11, this), 0, AppUtils.intDpToPixels(11, this));
        // dividerHeight is stored for later use in onActivityResult.
        dividerHeight = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(this));

        RelativeLayout.LayoutParams deleteLineParm = (RelativeLayout.LayoutParams) binding.tvDelete.getLayoutParams();
        deleteLineParm.setMargins(contentM / 2, 0, contentM / 2, contentM / 2);
        binding.tvDelete.setLayoutParams(deleteLineParm);
        binding.tvDelete.setPadding(0, AppUtils.intDpToPixels(11, this), 0, AppUtils.intDpToPixels(11, this));

        RelativeLayout.LayoutParams horizontalLineParm = (RelativeLayout.LayoutParams) binding.lineView.getLayoutParams();
        horizontalLineParm.setMargins(contentM / 2, (int) AppUtils.percentOf(2.34f, AppUtils.getScreenHeight(this)), contentM / 2, (int) AppUtils.percentOf(2.34f, AppUtils.getScreenHeight(this)));
        binding.lineView.setLayoutParams(horizontalLineParm);

        RelativeLayout.LayoutParams tittleParm = (RelativeLayout.LayoutParams) binding.titleLayout.getLayoutParams();
        tittleParm.setMargins(contentM / 2, 0, contentM / 2, 0);
        binding.titleLayout.setLayoutParams(tittleParm);


        // The popup sizes are stored here. showErrorPopup recomputes the same values if
        // paddingLeft is still 0.
        paddingLeft = AppUtils.intDpToPixels(40, this);
        paddingRight = AppUtils.intDpToPixels(35, this);
        paddingTop = AppUtils.intDpToPixels(26, this);
        paddingBottom = AppUtils.intDpToPixels(38, this);
        popupMargin = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs for every result, whatever its request or result code, unless the screen came
        // from the left menu. It applies dividerHeight to TestimonialList and zeroes the margins
        // of fullLayout.
        if (binding.fullLayout != null && !fromLeftMenu) {
            TestimonialList.applyListMargin(dividerHeight);
            LinearLayout.LayoutParams fullLayoutParam = (LinearLayout.LayoutParams) binding.fullLayout.getLayoutParams();
            fullLayoutParam.setMargins(0, 0, 0, 0);
            binding.fullLayout.setLayoutParams(fullLayoutParam);
        }
        // For both request codes the bitmap comes from the static
        // PickFromCameraorGallery.loadedBitmap, not from the intent. Only the path and mime type
        // come from the result data.
        if (resultCode == RESULT_OK && requestCode == 61) {
            try {
                // A missing data intent or "path" extra ends the method, leaving the previous
                // image fields untouched.
                if (data == null || !data.hasExtra("path")) {
                    return;
                }
                // The path becomes a file Uri, and hasImage marks that a picked image is now held.
                imageUri = android.net.Uri.fromFile(new File(data.getStringExtra("path")));

                imagePath = data.getStringExtra("path");
                image = PickFromCameraorGallery.loadedBitmap;
                mimeType = data.getStringExtra("mime");
                hasImage = true;
                imageStatus = "F";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 62) {

            // Code 62 is gated on the static PickFromCameraorGallery.imagePath, but the path and
            // mime type are still read from data. If data is null or has no path, the first line
            // throws, the exception is caught, and nothing is assigned.
            if (PickFromCameraorGallery.imagePath != null && PickFromCameraorGallery.imagePath.trim().length() > 0) {
                try {

                    imageUri = Uri.fromFile(new File(data.getStringExtra("path")));
                    imagePath = data.getStringExtra("path");
                    image = PickFromCameraorGallery.loadedBitmap;

                    mimeType = data.getStringExtra("mime");
                    hasImage = true;
                    imageStatus = "F";

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only these three ids are handled; a click on any other registered view falls to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.rl_close:
                onBackPressed();
                break;
            case R.id.tv_delete:
                showDeleteDialog(this);
                break;
            case R.id.tv_save:
                // Each Save press first clears the earlier error state, popup and field errors, so
                // at most one popup exists at a time.
                hasError = false;
                errorTarget = "";
                removeErrorPopup();
                binding.etTaxName.setError(null);
                binding.etTaxPercentage.setError(null);
                // Checks run in order: empty name, then empty percentage, then
                // AppUtils.isPercentageValid. Only the first failure is reported, and
                // whitespace-only text counts as empty.
                if (binding.etTaxName.getText().toString().trim().length() <= 0) {
                    // hasError was set to false just above, so this guard passes on every Save
                    // press.
                    if (!hasError) {
                        Drawable draErrImg = getResources().getDrawable(R.drawable.ic_error);
                        // The error icon is drawn at half its intrinsic size, so a 48×48 drawable
                        // shows at 24×24.
                        draErrImg.setBounds(0, 0, draErrImg.getIntrinsicWidth() / 2, draErrImg.getIntrinsicHeight() / 2);
                        scrollToView(binding.scrollView, binding.inputLayoutName);
                        binding.etTaxName.setError(getString(R.string.tax_name_error), draErrImg);
                        hasError = true;
                        // "1" makes showErrorPopup anchor the popup below the name field.
                        showErrorPopup(binding.inputLayoutName, getString(R.string.tax_name_error), "1");
                    }
                } else if (binding.etTaxPercentage.getText().toString().trim().length() <= 0) {
                    if (!hasError) {
                        Drawable draErrImg = getResources().getDrawable(R.drawable.ic_error);
                        draErrImg.setBounds(0, 0, draErrImg.getIntrinsicWidth() / 2, draErrImg.getIntrinsicHeight() / 2);
                        scrollToView(binding.scrollView, binding.inputLayoutRate);
                        binding.etTaxPercentage.setError(getString(R.string.percentage_error), draErrImg);
                        hasError = true;
                        // "2" anchors the popup below the rate field.
                        showErrorPopup(binding.inputLayoutRate, getString(R.string.percentage_error), "2");
                    }

                } else if (!AppUtils.isPercentageValid(binding.etTaxPercentage.getText().toString())) {
                    // The validity check receives the untrimmed text, while sendSaveRequest sends
                    // the trimmed value.
                    if (!hasError) {
                        Drawable draErrImg = getResources().getDrawable(R.drawable.ic_error);
                        draErrImg.setBounds(0, 0, draErrImg.getIntrinsicWidth() / 2, draErrImg.getIntrinsicHeight() / 2);
                        scrollToView(binding.scrollView, binding.inputLayoutRate);
                        binding.etTaxPercentage.setError(getString(R.string.invalid_percent_string), draErrImg);
                        hasError = true;
                        showErrorPopup(binding.inputLayoutRate, getString(R.string.invalid_percent_string), "2");
                    }
                } else {
                    // The tax number is optional and is not validated before sending.
                    sendSaveRequest();
                }
                break;
            default:
                break;
        }
    }

    public final void sendSaveRequest() {
        // The body holds AccountID, BusinessID, TaxName, TaxValue and TaxNumber, plus TaxID in
        // edit mode only. A JSONException is only logged, and the request is still sent with the
        // fields put so far.
        JSONObject data = new JSONObject();
        try {
            data.put("AccountID", AppPrefs.getAccountId(this));
            data.put("BusinessID", AppPrefs.getBusinessId(this));
            if (type.equalsIgnoreCase("E"))
                data.put("TaxID", taxId);
            data.put("TaxName", binding.etTaxName.getText().toString().trim());
            data.put("TaxValue", binding.etTaxPercentage.getText().toString().trim());
            data.put("TaxNumber", binding.etTaxNumber.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest ap;
        // Both branches build the same request with code 5058. Edit differs only by the TaxID in
        // the body.
        if (type.equalsIgnoreCase("C"))
            ap = new ApiRequest(this, 5058,
                    data, this, true);
        else
            ap = new ApiRequest(this, 5058,
                    data, this, true);
        // The reply comes back through onStringResponse with who equal to 5058.
        ap.dispatchRequest();
    }

    public final void handleSaveResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // The optional plan, feature and referral fields are stored before the error check, so
            // they are kept even when the save failed.
            if (jsonObject.has("PlanUpgradeMessage")) {
                planUpgradeMessage = jsonObject.getString("PlanUpgradeMessage");
            }

            if (jsonObject.has("FeatureID")) {
                featureId = jsonObject.getString("FeatureID");
            }

            if (jsonObject.has("ReferralMessage")) {
                referralMessage = jsonObject.getString("ReferralMessage");
            }

            // Success requires the Error string to read "null", case ignored. Any other value
            // returns silently and leaves the screen open, and a missing Error key throws
            // JSONException, which is caught below.
            if (!jsonObject.getString("Error").equalsIgnoreCase("null")) {
                return;
            }
            // In edit mode, only the first stored tax whose value equals taxId is renamed. Its
            // percentage is not changed locally.
            if (type.equalsIgnoreCase("E")) {
                ArrayList<ProfileSettings> taxes = new ArrayList<>();
                try {
                    taxes.addAll(AppPrefs.getSavedTaxes(this));
                } catch (Exception e) {
                }
                if (taxes.size() > 0) {
                    for (int i = 0; i < taxes.size(); i++) {
                        if (taxes.get(i).value.equalsIgnoreCase(taxId)) {
                            taxes.get(i).name = binding.etTaxName.getText().toString().trim();
                            break;
                        }
                    }
                }

                AppPrefs.saveSavedTaxes(this, taxes);

            }
            // Callers that asked for a result receive the trimmed name and an "id" taken from
            // RetString. optString makes the id an empty string when RetString is absent.
            if (returnResult) {
                Intent intent = new Intent();
                intent.putExtra("name", binding.etTaxName.getText().toString().trim());
                intent.putExtra("id", "" + jsonObject.optString("RetString"));
                setResult(android.app.Activity.RESULT_OK, intent);
                finish();
            } else {
                finishWithResult();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a custom untitled dialog with only the OK button visible. Because it is cancelable,
     * the back key can dismiss it. Any exception is swallowed and no dialog appears.
     */
    public void showDeleteDialog(final Context mActivity) {
        try {
            final Rect rectangle = new Rect();
            android.view.Window window = ((android.app.Activity) mActivity).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            final android.app.Dialog dialog = new android.app.Dialog(mActivity);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(
                    new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            Typeface robotoRegular = AppPrefs.getRobotoRegularTypeface(mActivity);
            Typeface robotoMedium = AppPrefs.getRobotoMediumTypeface(mActivity);


            View dialogView = android.view.LayoutInflater.from(mActivity).inflate(R.layout.dialog_material_designs, null);
            TextView dialogCancel = (TextView) dialogView.findViewById(R.id.alert_cancel);
            TextView dialogOk = (TextView) dialogView.findViewById(R.id.alert_ok);
            LinearLayout buttonLayout = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
            // These padding values are raw pixels, not dp.
            buttonLayout.setPadding(20, 0, 20, 20);
            TextView dialogHeader = (TextView) dialogView.findViewById(R.id.alert_header);

            dialogHeader.setTextSize(20);
            TextView dialogMsg = (TextView) dialogView.findViewById(R.id.alert_msg);
            dialogMsg.setText(mActivity.getResources().getString(R.string.delete_alert));
            dialogHeader.setText(mActivity.getResources().getString(R.string.app_name));
            dialogCancel.setText(mActivity.getResources().getString(R.string.alert_dialog_cancel));
            dialogOk.setText(mActivity.getResources().getString(R.string.okay));
            dialogHeader.setTypeface(robotoMedium);
            dialogCancel.setTypeface(robotoMedium);
            dialogOk.setTypeface(robotoMedium);
            dialogMsg.setTypeface(robotoRegular);
            dialogCancel.setVisibility(View.GONE);
            dialogOk.setVisibility(View.VISIBLE);

            // The OK handler is handed this activity and the dialog.
            dialogOk.setOnClickListener(new DeleteTaxClickListener(this, dialog));


            dialog.setContentView(dialogView);
            // The window size is set after setContentView, with width matching the parent and
            // height wrapping the content.
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * The body holds AccountID, BusinessID and TaxID. Code 5060 routes the reply to
     * handleDeleteResponse.
     */
    public final void sendDeleteRequest() {
        JSONObject data = new JSONObject();
        try {
            data.put("AccountID", AppPrefs.getAccountId(this));
            data.put("BusinessID", AppPrefs.getBusinessId(this));
            data.put("TaxID", taxId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest ap = new ApiRequest(this, 5060,
                data, this, true);
        ap.dispatchRequest();
    }

    public final void handleDeleteResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // optString returns "" when Error is absent, and "" is not "null", so a reply without
            // Error is treated as a failure.
            String errormsg = obj.optString("Error");

            if (!errormsg.equalsIgnoreCase("null")) {
                return;
            }
            ArrayList<ProfileSettings> taxes = new ArrayList<>();
            try {
                taxes.addAll(AppPrefs.getSavedTaxes(this));
            } catch (Exception e) {
            }
            // Removes the first stored tax whose value matches taxId ignoring case, then saves the
            // list and closes with RESULT_OK.
            if (taxes.size() > 0) {
                for (int i = 0; i < taxes.size(); i++) {
                    if (taxes.get(i).value
                            .equalsIgnoreCase(taxId)) {
                        taxes.remove(i);
                        break;
                    }
                }
            }
            AppPrefs.saveSavedTaxes(this, taxes);
            finishWithResult();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls vertically to the summed top offset of the view within the scroll view. For example,
     * a field 40 px down inside a child 300 px down gives a scroll to y = 340.
     */
    public final void scrollToView(NestedScrollView scrollView, View view) {
        Point childOffset = new Point(); //get the offset of the view from its parent, and search parents until we get to the scroll view
        android.view.ViewGroup parent = scrollView;
        getChildOffset(parent, view.getParent(), view, childOffset);
        scrollView.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Each step adds the view's left and top, which are relative to its parent, and then climbs
     * one level. The walk stops when the parent is the scroll view, so the view must be a
     * descendant of it or the cast fails once the walk leaves the view tree.
     */
    public final void getChildOffset(android.view.ViewGroup parent, android.view.ViewParent child,
                                     final View view, Point accumulatedOffset) {
        android.view.ViewGroup parentGroup = (android.view.ViewGroup) child;
        accumulatedOffset.x += view.getLeft(); //add child view offset in, then continue up chain
        accumulatedOffset.y += view.getTop();
        if (parentGroup.equals(parent)) { //we reached the scroll view, terminate recursion
            return;
        }
        getChildOffset(parent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    public final void showErrorPopup(View view, String msg, String errTar) {
        try {
            // errorTarget is set before any work that may throw, so it holds even if the popup
            // fails to appear.
            errorTarget = errTar;
            android.widget.RelativeLayout.LayoutParams loyaltyParm;

            // A paddingLeft of 0 means applyLayoutSizes has not run yet. The same sizes are then
            // computed here, with paddingLeft last.
            if (paddingLeft <= 0) {
                paddingRight = AppUtils.intDpToPixels(35, this);
                paddingTop = AppUtils.intDpToPixels(26, this);
                paddingBottom = AppUtils.intDpToPixels(38, this);
                popupMargin = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));
                paddingLeft = AppUtils.intDpToPixels(40, this);
            }

            // A new popup is inflated on each call and only the newest is tracked, so callers
            // remove the old one first, as onClick does.
            errorPopup = android.view.LayoutInflater.from(this).inflate(R.layout.error_popup, null);
            android.widget.TextView tvText = (android.widget.TextView) errorPopup.findViewById(R.id.tv_txt);
            tvText.setText(msg);
            FontApplier.setTextViewFont(tvText, "RobotoRegular");
            tvText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            tvText.setTypeface(AppPrefs.getRobotoRegularTypeface(this));
            ViewCompat.setElevation(errorPopup, 1.684377E07F);

            loyaltyParm = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The popup hugs the container's right edge and sits below the field picked by errTar.
            // Any other errTar adds no BELOW rule.
            loyaltyParm.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);

            if (errTar.equalsIgnoreCase("1"))
                loyaltyParm.addRule(android.widget.RelativeLayout.BELOW, R.id.input_layout_naem);
            else if (errTar.equalsIgnoreCase("2"))
                loyaltyParm.addRule(android.widget.RelativeLayout.BELOW, R.id.input_layout_rate);

            // Any exception in this method is swallowed, leaving no popup on screen.
            binding.popupContainer.addView(errorPopup, loyaltyParm);
            errorPopup.bringToFront();
            errorPopup.invalidate();
            binding.popupContainer.requestLayout();

        } catch (Exception ex) {
        }
    }

    /**
     * This does nothing when no popup is showing. Clearing the reference lets the next popup be
     * tracked alone.
     */
    public final void removeErrorPopup() {
        if (errorPopup != null) {
            binding.popupContainer.removeView(errorPopup);
            binding.popupContainer.requestLayout();
            errorPopup = null;
        }
    }


    /**
     * Used by the save, delete and upload success paths. The caller gets RESULT_OK with no data.
     */
    public final void finishWithResult() {
        setResult(android.app.Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden and the root background cleared before the default back handling
        // finishes the activity.
        AppUtils.hideKeyboard(this);
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.emptyHook(this);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // After this, the static handle and binding are null, so code that touches binding must
        // not run on this instance.
        activity = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStringResponse(int who, String response, Boolean timeout) throws Exception {
        // The progress indicator is hidden for every reply. Timeouts and null or empty replies are
        // then ignored.
        ProgressHelper.hideProgress();
        if (timeout || response == null || response.length() <= 0) {
            return;
        }


        // 5031 and 5058 answer a save, 5060 a delete, 5032 an image upload
        switch (who) {
            case 5058:
            case 5031:
                handleSaveResponse(response);
                break;
            case 5060:
                handleDeleteResponse(response);
                break;
            case 5032:
                handleUploadResponse(response);
                break;
            default:
                break;
        }
    }

    public final void handleUploadResponse(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String error = jObj.getString("Error");

            // Success requires an Error of "null" and a RetString of "1"; only then is ImageUrl
            // stored and the screen closed.
            if (error.equalsIgnoreCase("null")) {
                String retString = jObj.getString("RetString");
                if (retString.equalsIgnoreCase("1")) {
                    imageUrl = jObj.getString("ImageUrl");
                    finishWithResult();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // imagePath is cleared whatever the outcome, including when parsing fails.
        imagePath = null;
    }

}
