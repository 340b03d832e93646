/*
 * Lets the user create a service (type "C") or edit an existing one (type "E") with a title,
 * description, price, label list and optional image, and sends it to the server. onCreate copies
 * the launching Intent extras into fields and form views, then callListeners wires the views and
 * setLayouts sizes them from screen dimensions. The save tap validates the form before saveService
 * posts request 5053 or 5054, and onStringResponse routes each reply by request code; a successful
 * save with a newly picked image starts ReadImageTask, which compresses the file and posts upload
 * request 5055. Picker screens report back through onActivityResult, and the activity finishes
 * with RESULT_OK once a save, upload or delete reply reports success.
 */
package co.valrinia.marketing.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

import app.core.common.services.ClearImageListener;
import app.core.common.services.CategoryTextWatcher;
import app.core.common.services.DeleteConfirmListener;
import app.core.common.services.DescriptionFocusListener;
import app.core.common.services.DescriptionTextWatcher;
import app.core.common.services.OpenGalleryListener;
import app.core.common.services.PickFromGalleryListener;
import app.core.common.services.PickFromWebListener;
import app.core.common.services.RemoveImageListener;
import app.core.common.services.ShowKeyboardRunnable;
import app.core.common.services.TakePictureListener;
import app.core.common.services.TitleFocusListener;
import app.core.common.services.TitleTextWatcher;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.ui.font.FontApplier;
import app.util.AppPrefs;
import app.util.image.transform.CircleTransform;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.databinding.RegisterFormBinding;
import app.callback.ResultCallback;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.catalogs.CreateNewLable;
import co.valrinia.marketing.catalogs.ParentLablesPopUp;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.testimonials.TestimonialList;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Display the add and edit service details and allow user to edit or update
 * the service details.
 */
public class AddEditService extends AppCompatActivity implements View.OnClickListener,
        StringCallback {

    /**
     * Holds the running instance from onCreate until onDestroy, so it is null whenever no instance
     * is alive.
     */
    public static Activity activity;

    /**
     * Set from the "type" extra; "E" selects edit mode and "C" create mode, compared
     * case-insensitively. saveService sends an update request for every value other than "C".
     */
    public String type = "";
    /**
     * Taken from the "currency" extra only when it is not the literal string "null", and appended
     * to the price hint.
     */
    public String currency = "";

    /**
     * In edit mode this comes from the "id" extra; in create mode handleSaveResponse replaces it
     * with the new ID from "RetString". Both the image upload and the delete request send this
     * value.
     */
    public String serviceId = "";
    /**
     * Starts as the "image" extra in edit mode and is replaced by "ImageUrl" from a successful
     * upload reply.
     */
    public String imageUrl = "";
    /**
     * Either a local file path from a picker or the existing image URL. It drives showImage, the
     * compression in ReadImageTask and whether the gallery dialog offers removal;
     * handleImageUploadResponse sets it to null.
     */
    public String imagePath = "";

    /**
     * Views of the create_service layout, set in onCreate and cleared in onDestroy.
     */
    public RegisterFormBinding binding;

    public String lastError = "";

    public String category = "";
    /**
     * planUpgradeMessage, featureId and referralMessage are filled by handleSaveResponse only when
     * the reply has those keys; otherwise they keep the empty string.
     */
    public String planUpgradeMessage = "";
    public String featureId = "";
    public String referralMessage = "";
    /**
     * Copied from the picker's "mime" extra; ReadImageTask writes it into
     * AppConstants.JPEG_EXTENSION just before the upload request is built.
     */
    public String mimeType = "";
    /**
     * Sent as "DeleteImage" only in edit requests, and set back to "F" each time a new image is
     * picked.
     */
    public String deleteImage = "F";

    /**
     * Passed back to TestimonialList.applyListMargin whenever a result arrives, undoing the wider
     * margin set in openGallery.
     */
    public int defaultMargin;
    /**
     * Taken from ServiceChatHead.instance the first time initLogger finds it set; later calls keep
     * the same object.
     */
    public ResultCallback logger;
    /**
     * Application object cast in callListeners; ReadImageTask calls compressImage on it, so
     * callListeners must have run before any upload.
     */
    public BaseApplicationBM app;
    /**
     * Compressed image bytes written by ReadImageTask; when compression throws it stays null and
     * no upload is sent.
     */
    public byte[] byte1;
    /**
     * Becomes true only when a picker returns a path. An edit-mode image that came in as a URL
     * leaves it false, so saving does not upload that image again.
     */
    public boolean isImageSelected;
    /**
     * When false, openGallery, onActivityResult and setCompactMargins change the margins of
     * sectionOne and the TestimonialList margin; when true those layout changes are skipped.
     */
    public boolean isFromLeftMenu;
    /**
     * When true, saving also requires at least one selected label in selectedVal.
     */
    public boolean labely;
    /**
     * Label names joined into subtitleText, from the "selected_lable" extra and the "name" results
     * of the label screens.
     */
    public ArrayList<String> servicesId = new ArrayList<>();
    /**
     * Label IDs joined into "ServiceLabelIDs" on save, from the "selected_lable_id" extra and the
     * "id" results. Its length need not match servicesId after a request 67 result.
     */
    public ArrayList<String> selectedVal = new ArrayList<>();
    /**
     * Taken from PickFromCameraorGallery.loadedBitmap when a picked image returns.
     */
    public Bitmap bitmap1;
    public Uri uri;
    /**
     * Regular typeface loaded in callListeners.
     */
    public Typeface tf;
    /**
     * From the "mainsize" extra; setLayouts maps "0", "1" and "2" to different section heights and
     * to the value of size.
     */
    public String mainSize = "0";
    /**
     * Derived in setLayouts: mainSize "0" gives "1", "1" and "2" give "2", any other value keeps
     * "1". It is passed on as "mainsize" to the gallery and label-creation screens.
     */
    public String size = "1";
    /**
     * left, right, top and bottom are error-popup text paddings in pixels converted from dp;
     * setLayouts sets them, and showErrorPopup sets them again when left is not yet positive.
     */
    public int left;
    public int right;
    public int top;
    public int bottom;
    /**
     * Computed from screen width together with the popup paddings in setLayouts and
     * showErrorPopup.
     */
    public int rightMargin;
    /**
     * The inflated error popup currently added to sectionFive, or null when none is shown.
     */
    public View errorPopup;
    /**
     * "1" when the last popup was for the title field, "2" for the description field.
     */
    public String errorField = "";
    /**
     * Reset on each save tap so that at most one field error is raised per tap.
     */
    public boolean isErrorShown;

    /**
     * Save validation checks title, then description, then labels, stopping at the first failure,
     * so one tap flags at most one problem; only when every check passes is saveService called.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                onBackPressed();
                break;
            case R.id.rl_upload_main_gallery:
                openGalleryDialog();
                break;
            case R.id.tv_save:
                // Errors and any popup from the previous tap are cleared first so that a field
                // fixed since then does not keep its error icon.
                isErrorShown = false;
                binding.passwordField.setError(null);
                binding.nameField.setError(null);
                removeErrorPopup();
                if (binding.passwordField.getText().toString().trim().length() <= 0) {
                    if (!isErrorShown) {
                        isErrorShown = true;
                        Drawable dr = getResources().getDrawable(R.drawable.ic_error);
                        // The icon is drawn at half its intrinsic size; a 48 by 48 drawable gets
                        // bounds of 24 by 24.
                        dr.setBounds(0, 0, (dr.getIntrinsicWidth() / 2), (dr.getIntrinsicHeight() / 2));
                        String str = getString(R.string.service_name_error);
                        // Scrolling first brings the field into view so the popup placed below it
                        // is visible.
                        scrollToView(binding.scrollContainer, binding.passwordLayout);
                        binding.passwordField.setError(str, dr);
                        showErrorPopup(binding.passwordLayout, str, "1");
                    }
                } else if (binding.nameField.getText().toString().trim().length() <= 0) {
                    if (!isErrorShown) {
                        isErrorShown = true;
                        Drawable dr = getResources().getDrawable(R.drawable.ic_error);
                        dr.setBounds(0, 0, (dr.getIntrinsicWidth() / 2), (dr.getIntrinsicHeight() / 2));
                        String str = getString(R.string.posts_error);
                        scrollToView(binding.scrollContainer, binding.nameLayout);
                        binding.nameField.setError(str, dr);
                        showErrorPopup(binding.nameLayout, str, "2");
                    }
                } else if (labely && selectedVal.size() <= 0) {
                    binding.dividerLine.setBackgroundColor(getResources().getColor(R.color.red));
                } else {
                    saveService();
                }
                break;
            case R.id.tv_delete:
                showDeleteDialog(AddEditService.this);
                break;
            default:
                break;
        }
    }

    /**
     * Initializes the page UI elements.
     *
     * @param savedInstanceState the saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The setup order matters: extras are read into fields before callListeners, because
        // setLayouts in it reads mainSize and initLogger reports type.
        super.onCreate(savedInstanceState);
        // Screen orientation is locked to portrait before the layout is inflated.
        AppUtils.lockPortraitOrientation(this);
        // Every later use of binding depends on this call having inflated the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.create_service);

        activity = this;
        try {
            // setImportantForAutofill exists only from API 26, hence the version check around the
            // title field.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                binding.passwordField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        // The placeholder in the upload text is replaced by a line break, so the text shows on two
        // lines.
        binding.actionText.setText(getResources().getString(R.string.upload_images).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
        // labely comes from a constant compared case-insensitively with "T", so it is the same for
        // every launch.
        if (AppConstants.TRUE_FLAG.equalsIgnoreCase("T")) {
            labely = true;
        } else {
            labely = false;
        }
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        if (intent.hasExtra("from")) {
            if (intent.getStringExtra("from").equalsIgnoreCase("leftmenu")) {
                isFromLeftMenu = true;
            }
        }
        if (intent.hasExtra("selected_lable")) {
            // The extras replace the default lists only when they are present and non-empty;
            // otherwise the empty lists stay in place.
            if (intent.getStringArrayListExtra("selected_lable") != null && intent.getStringArrayListExtra("selected_lable").size() > 0) {
                servicesId = intent.getStringArrayListExtra("selected_lable");
            }
        }
        if (intent.hasExtra("selected_lable_id")) {
            if (intent.getStringArrayListExtra("selected_lable_id") != null && intent.getStringArrayListExtra("selected_lable_id").size() > 0) {
                selectedVal = intent.getStringArrayListExtra("selected_lable_id");
            }
        }

        // Names are joined with a comma and space, for example ["Hair", "Spa"] becomes "Hair,
        // Spa", and the divider takes the hint colour.
        if (servicesId.size() > 0) {
            String serviceDat = "";
            for (int count = 0; count < servicesId.size(); count++) {
                if (count == 0) {
                    serviceDat = servicesId.get(count);
                } else {
                    serviceDat = serviceDat + ", " + servicesId.get(count);
                }
            }
            binding.titleText.setText(getResources().getString(R.string.category_small));
            binding.dividerLine.setBackgroundColor(getResources().getColor(R.color.hint_color));
            binding.subtitleText.setText(serviceDat);
        }
        if (intent.hasExtra("currency")) {
            // The literal string "null" is treated as no currency.
            if (!intent.getStringExtra("currency").equalsIgnoreCase("null")) {
                this.currency = intent.getStringExtra("currency");
            }
        }

        String hintText = getResources().getString(R.string.catalog_dishprice);
        // With currency "USD" the price hint becomes the catalog price text followed by " (USD)";
        // blank or "null" leaves the plain text.
        if (currency != null && currency.trim().length() > 0) {
            if (!currency.equalsIgnoreCase("null")) {
                hintText += " (" + currency + ")";
            }
        }
        binding.emailLayout.setHint(hintText);

        // This replaces whatever the "from" extra set above, so isFromLeftMenu depends only on
        // whether ParentLablesPopUp.instance is non-null.
        if (ParentLablesPopUp.instance != null) {
            isFromLeftMenu = false;
        } else {
            isFromLeftMenu = true;
        }
        // Called only after type and the final isFromLeftMenu are set, because both are reported.
        initLogger();
        // To determine whether create or edit mode.
        if (type.equalsIgnoreCase("E")) {
            // In edit mode the save button reads "update" and the title, description, price and
            // image are filled from the extras.
            binding.captionText.setText(getResources().getString(R.string.btn_update));
            if (intent.hasExtra("id")) {
                serviceId = intent.getStringExtra("id");
            }

            if (intent.hasExtra("desp")) {
                // Each field's cursor is placed at the end of its text; the extra is trimmed
                // before setting, so the trimmed length equals the text length.
                binding.nameField.setText(intent.getStringExtra("desp").trim());
                binding.nameField.setSelection(binding.nameField.getText().toString().trim().length());
            }
            if (intent.hasExtra("titile")) {
                binding.passwordField.setText(intent.getStringExtra("titile").trim());
                binding.passwordField.setSelection(binding.passwordField.getText().toString().trim().length());
            }

            if (intent.hasExtra("price")) {
                binding.emailField.setText(intent.getStringExtra("price").trim());
                binding.emailField.setSelection(binding.emailField.getText().toString().trim().length());
            }

            // imagePath is set to the existing URL so showImage can load it and the gallery dialog
            // offers removal; isImageSelected stays false.
            if (intent.hasExtra("image")) {
                imageUrl = intent.getStringExtra("image");
                imagePath = imageUrl;
                showImage();
            }

        } else if (type.equalsIgnoreCase("C")) {
            // In create mode hintText, laid out as the delete button in setLayouts, is hidden.
            binding.hintText.setVisibility(View.GONE);
        }
        binding.topBarInclude.labelHome.setText(AppConstants.TAB_SERVICES);

        // Runs last, after mainSize and the form values are set, because setLayouts reads
        // mainSize.
        callListeners();
    }

    /**
     * Initialize the logger object.
     */
    public final void initLogger() {
        try {
            if (ServiceChatHead.instance != null) {
                if (logger == null) {
                    logger = ServiceChatHead.instance;
                }
            }
            if (logger != null) {
                // Reports the class name, the mode and isFromLeftMenu as a string.
                logger.onResultDetailed(this.getClass().getSimpleName(), type,
                        String.valueOf(isFromLeftMenu));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initialize the various page UI listeners.
     */
    public final void callListeners() {

        // Must run before any ReadImageTask, which compresses through this object.
        app = (BaseApplicationBM) AddEditService.this.getApplication();
        tf = AppPrefs.getRobotoRegularTypeface(this);
        binding.topBarInclude.tabHome.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        binding.captionText.setOnClickListener(this);
        binding.closeLayout.setOnClickListener(this);
        // Sizes the views from screen dimensions and mainSize, and derives size.
        setLayouts();
        binding.sectionEleven.setOnClickListener(this);

        // Add the title text watcher and description watcher for the edit text.
        binding.passwordField.addTextChangedListener(new TitleTextWatcher(this));
        binding.nameField.addTextChangedListener(new DescriptionTextWatcher(this));
        // The custom fields expose a focusListener field that is assigned directly rather than
        // through a setter.
        binding.passwordField.focusListener = new TitleFocusListener(this);
        binding.nameField.focusListener = new DescriptionFocusListener(this);

        // The keyboard is shown 200 ms later on the thread that runs onCreate, giving the layout
        // time to settle.
        new Handler().postDelayed(new ShowKeyboardRunnable(this), 200);
        binding.subtitleText.addTextChangedListener(new CategoryTextWatcher(this));
        // Tapping sectionThree opens the image picker through OpenGalleryListener.
        binding.sectionThree.setOnClickListener(new OpenGalleryListener(this));
    }

    /**
     * Opens gallery.
     */
    public final void openGallery() {

        // Outside the left-menu flow the TestimonialList margin is widened to one and a half
        // sideMargin, for example 40 becomes 60, and sectionOne gets sideMargin on both sides;
        // onActivityResult undoes both.
        if (!isFromLeftMenu) {
            TestimonialList.applyListMargin(BaseApplicationBM.sideMargin / 2 + BaseApplicationBM.sideMargin);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.sectionOne.getLayoutParams();
            params.setMargins((int) BaseApplicationBM.sideMargin, 0, (int) BaseApplicationBM.sideMargin, 0);
            binding.sectionOne.setLayoutParams(params);
        }

        // Request code 61 matches the first picker branch in onActivityResult; "crop" asks the
        // gallery screen for cropping and "mainsize" passes the derived size.
        Intent intent = new Intent(this, MediaInterationActivity.class);
        intent.putExtra("from", "TESTIMONIALS");
        intent.putExtra("code", "gallery");
        intent.putExtra("crop", "T");
        intent.putExtra("mainsize", size);
        startActivityForResult(intent, 61);
    }

    /**
     * The save button is disabled to block repeated taps; onStringResponse enables it again when
     * any reply arrives.
     */
    public final void saveService() {

        JSONObject jsonObj = new JSONObject();
        binding.captionText.setEnabled(false);
        try {
            jsonObj.put("AccountID", AppPrefs.getAccountId(this));
            jsonObj.put("BusinessID", AppPrefs.getBusinessId(this));
            jsonObj.put("Title", binding.passwordField.getText().toString().trim());
            jsonObj.put("Description", binding.nameField.getText().toString().trim());
            jsonObj.put("Price", binding.emailField.getText().toString().trim());
            // Label IDs are joined with a comma and space, for example ["12", "7"] becomes "12,
            // 7"; no labels gives an empty string.
            String joined = "";
            for (int i = 0; i < selectedVal.size(); i++) {
                if (i == 0) {
                    joined += selectedVal.get(i);
                } else {
                    joined += ", " + selectedVal.get(i);
                }
            }
            jsonObj.put("ServiceLabelIDs", joined);

            // Only updates carry the service ID and the delete-image flag.
            if (type.equalsIgnoreCase("E")) {
                jsonObj.put("ID", serviceId);
                jsonObj.put("DeleteImage", deleteImage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            binding.captionText.setEnabled(true);
        }

        ApiRequest apiRequest = null;

        // Code 5053 creates and 5054 updates; onStringResponse sends both replies to
        // handleSaveResponse.
        if (type.equalsIgnoreCase("C")) {
            apiRequest = new ApiRequest(this, 5053, jsonObj, this, true);
        } else {
            apiRequest = new ApiRequest(this, 5054, jsonObj, this, true);
        }

        apiRequest.dispatchRequest();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, including cancelled ones.
        super.onActivityResult(requestCode, resultCode, data);

        // Undoes the margin widening from openGallery for any result that comes back.
        if (binding.rootLinearLayout != null) {
            if (!isFromLeftMenu) {
                TestimonialList.applyListMargin(defaultMargin);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.sectionOne.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                binding.sectionOne.setLayoutParams(params);
            }
        }
        // Gallery result: a missing "path" extra returns early and leaves the current image
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 61 && data != null) {
            if (!data.hasExtra("path")) {
                return;
            }
            try {
                // The bitmap comes from the static PickFromCameraorGallery.loadedBitmap, not from
                // the Intent.
                uri = Uri.fromFile(new File(data.getStringExtra("path")));
                imagePath = data.getStringExtra("path");
                bitmap1 = PickFromCameraorGallery.loadedBitmap;
                mimeType = data.getStringExtra("mime");
                isImageSelected = true;
                showImage();
                // A newly picked image replaces the old one, so the delete flag is set back to
                // "F".
                deleteImage = "F";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 62) {
            if (PickFromCameraorGallery.imagePath != null) {
                if (PickFromCameraorGallery.imagePath.trim().length() > 0) {
                    if (data != null) {
                        if (data.getStringExtra("path") != null) {
                            if (data.getStringExtra("path").trim().length() > 0) {
                                try {
                                    uri = Uri.fromFile(new File(data.getStringExtra("path")));
                                    imagePath = data.getStringExtra("path");
                                    bitmap1 = PickFromCameraorGallery.loadedBitmap;
                                    mimeType = data.getStringExtra("mime");
                                    isImageSelected = true;
                                    showImage();
                                    deleteImage = "F";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.REQUEST_CODE_EDIT_ITEM) {
            if (data.hasExtra("create")) {
                setCompactMargins();
                Intent intent = new Intent(AddEditService.this, CreateNewLable.class);
                intent.putExtra("services", "T");

                intent.putExtra("mainsize", size);
                startActivityForResult(intent, 67);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                return;
            }
            // Otherwise both lists are replaced with the returned "id" and "name" lists; if either
            // extra is missing, the selection ends up empty.
            servicesId.clear();
            selectedVal.clear();
            if (data.hasExtra("id") && data.hasExtra("name")) {
                selectedVal.addAll(data.getStringArrayListExtra("id"));
                servicesId.addAll(data.getStringArrayListExtra("name"));
            }
            updateSelectedLabels();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 67) {
            // The local serviceId here is the new label's ID, not the service ID field.
            String serviceId = data.getStringExtra("id");
            boolean flag1 = false;
            // The ID is added only if no case-insensitive match is already selected, but the name
            // is always appended.
            for (int i = 0; i < selectedVal.size(); i++) {
                if (selectedVal.get(i).equalsIgnoreCase(serviceId)) {
                    flag1 = true;
                }
            }
            if (!flag1) {
                selectedVal.add(serviceId);
            }
            servicesId.add(data.getStringExtra("name"));
            updateSelectedLabels();
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard and makes the background and status bar transparent before the
        // activity is closed.
        AppUtils.hideKeyboard(this);
        binding.rootRelativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    @Override
    public void onStringResponse(int reqCode, String response, Boolean isError)
            throws Exception {
        // For every reply, including errors, the progress is hidden, WebsiteHome is refreshed if
        // alive and the save button is enabled again.
        ProgressHelper.hideProgress();
        if (WebsiteHome.instance != null) {
            WebsiteHome.instance.refresh();
        }
        binding.captionText.setEnabled(true);
        // Error replies and empty bodies are dropped, so the activity stays open with no further
        // action.
        if (!isError) {
            if (response != null && response.length() > 0) {
                switch (reqCode) {
                    case 5053:
                    case 5054:
                        handleSaveResponse(response);
                        break;
                    case 5055:
                        handleImageUploadResponse(response);
                        break;
                    case 5056:
                        handleDeleteResponse(response);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Handle the save response.
     *
     * @param strRes the server response.
     */
    public final void handleSaveResponse(String strRes) {
        // Success requires "Error" to be the string "null"; getString throws when the key is
        // absent, the exception is printed and the activity stays open.
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(strRes);
            if (jsonObj.has("PlanUpgradeMessage")) {
                planUpgradeMessage = jsonObj.getString("PlanUpgradeMessage");
            }
            if (jsonObj.has("FeatureID")) {
                featureId = jsonObj.getString("FeatureID");
            }

            if (jsonObj.has("ReferralMessage")) {
                referralMessage = jsonObj.getString("ReferralMessage");
            }

            if (jsonObj.getString("Error").equalsIgnoreCase("null")) {
                if (type.equalsIgnoreCase("C")) {
                    // The new ID must be stored before the upload, because ReadImageTask sends
                    // serviceId with the image bytes.
                    serviceId = jsonObj.getString("RetString");

                    // Uploads only a picked image whose path is non-null, not "null" and not
                    // blank; finishing then waits for the upload reply.
                    if (imagePath != null && !imagePath.equalsIgnoreCase("null")) {
                        if (imagePath.trim().length() > 0) {
                            if (isImageSelected) {
                                startReadImageTask();
                                return;
                            }

                        }
                    }
                } else {
                    if (imagePath != null && !imagePath.equalsIgnoreCase("null")) {
                        if (imagePath.trim().length() > 0) {
                            if (isImageSelected) {
                                startReadImageTask();
                                return;
                            }
                        }
                    }
                }
                // Reached when no upload is needed, so the activity closes right after the save.
                finishWithOk();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handle the delete response.
     *
     * @param strRes the server response.
     */
    public final void handleDeleteResponse(String strRes) {
        // optString returns an empty string for a missing key, so an absent "Error" or a
        // "RetString" other than "1" leaves the activity open.
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(strRes);
            if (jsonObj.optString("Error").equalsIgnoreCase("null")) {
                if (jsonObj.optString("RetString").equalsIgnoreCase("1")) {
                    finishWithOk();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handle the image upload response.
     *
     * @param strRes the server response.
     */
    public final void handleImageUploadResponse(String strRes) {
        // On "Error" equal to "null" and "RetString" equal to "1" the returned URL is stored and
        // the activity finishes.
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(strRes);
            if (jsonObj.getString("Error").equalsIgnoreCase("null")) {
                if (jsonObj.getString("RetString").equalsIgnoreCase("1")) {
                    imageUrl = jsonObj.getString("ImageUrl");
                    finishWithOk();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether or not the upload succeeded or parsed.
        imagePath = null;
    }

    /**
     * Open the gallery dialog.
     */
    public final void openGalleryDialog() {
        // The visible window frame sets the dialog width at 90 percent, for example 1080 pixels
        // gives 972.
        try {
            Rect rectgle = new Rect();
            Window window = AddEditService.this.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);

            final Dialog dialog = new Dialog(AddEditService.this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.pop_up_pick_image,
                    null);

            TextView tvHeader = (TextView) view
                    .findViewById(R.id.header_Share);
            TextView tvFb = (TextView) view.findViewById(R.id.fb_poup);
            TextView tvGp = (TextView) view.findViewById(R.id.gp_poup);
            TextView tvTwiter = (TextView) view
                    .findViewById(R.id.twitter_poup);
            TextView removeImg = (TextView) view
                    .findViewById(R.id.tv_remove);
            RelativeLayout rlRemove = (RelativeLayout) view.findViewById(R.id.rl_remove);

            // The remove row is first made visible and then shown or hidden again below, depending
            // on imagePath.
            rlRemove.setVisibility(View.VISIBLE);
            LinearLayout selectionLayout = (LinearLayout) view.findViewById(R.id.selection_layout1);
            View lineTopView = (View) view.findViewById(R.id.view1);
            View viewLast = (View) view.findViewById(R.id.view_last);
            // The selection block, its top line and the last divider are hidden; the last divider
            // comes back only with the remove option.
            selectionLayout.setVisibility(View.GONE);
            lineTopView.setVisibility(View.GONE);
            viewLast.setVisibility(View.GONE);

            tvHeader.setText(getResources()
                    .getString(R.string.choose_picture_from));
            tvFb.setText(getResources()
                    .getString(R.string.choose_picture));
            tvTwiter.setText(getResources().getString(
                    R.string.take_a_picture));
            tvGp.setText(getResources().getString(
                    R.string.choose_picture_web));
            removeImg.setText(R.string.remove_image_lable);
            // Each option listener receives the dialog so it can close it.
            tvFb.setOnClickListener(new PickFromGalleryListener(this, dialog));
            tvGp.setOnClickListener(new PickFromWebListener(this, dialog));
            view.findViewById(R.id.RLGP_share).setVisibility(View.GONE);
            view.findViewById(R.id.view1).setVisibility(View.GONE);

            // Removal is offered only when imagePath is non-null, not blank and not the literal
            // "null".
            if (imagePath == null) {
                view.findViewById(R.id.rl_remove).setVisibility(View.GONE);
                view.findViewById(R.id.view_last).setVisibility(View.GONE);
            } else {
                if (imagePath.trim().length() > 0) {
                    if (!imagePath.equalsIgnoreCase("null")) {
                        view.findViewById(R.id.rl_remove).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.view_last).setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(R.id.rl_remove).setVisibility(View.GONE);
                        view.findViewById(R.id.view_last).setVisibility(View.GONE);
                    }
                } else {
                    view.findViewById(R.id.rl_remove).setVisibility(View.GONE);
                    view.findViewById(R.id.view_last).setVisibility(View.GONE);
                }
            }

            removeImg.setOnClickListener(new RemoveImageListener(this, dialog));
            tvTwiter.setOnClickListener(new TakePictureListener(this, dialog));


            // Any exception while building the dialog is swallowed, and no dialog appears.
            dialog.setContentView(view);
            final int total = rectgle.width();
            int width = (int) (total * 0.90);
            dialog.getWindow().setLayout(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Async task for reading image bytes.
     */
    private class ReadImageTask extends AsyncTask<Void, Void, String> {
        /**
         * Compresses the file at imagePath on a background thread; the bytes travel through byte1,
         * and the returned string is always null.
         */
        @Override
        public String doInBackground(Void... params) {
            String image = null;
            try {
                byte1 = app.compressImage(imagePath);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return image;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The upload takes its file type from AppConstants.JPEG_EXTENSION, so mimeType is
            // copied there just before the request.
            AppConstants.JPEG_EXTENSION = mimeType;

            if (byte1 != null) {
                // Upload request 5055 sends the bytes with serviceId; its reply goes to
                // handleImageUploadResponse.
                ApiRequest apiRequest = new ApiRequest(AddEditService.this,
                        5055, byte1, serviceId,
                        AddEditService.this, false);
                apiRequest.dispatchRequest();
            } else {
                // With no bytes nothing is uploaded; the progress is hidden and the activity stays
                // open.
                ProgressHelper.hideProgress();
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Any progress dialog already showing is hidden before a new one is shown.
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(AddEditService.this, getResources()
                    .getString(R.string.progress_dialog_message));
        }

    }

    /**
     * Starts read image task.
     */
    public final void startReadImageTask() {
        // A new task is created for each call, because an AsyncTask instance can run only once.
        ReadImageTask readImageTask = new ReadImageTask();
        readImageTask.execute();
    }

    /**
     * Finishes the activity with ok.
     */
    public final void finishWithOk() {
        // Lets the caller know the service changed before the activity closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Display the delete dialog.
     *
     * @param context the activity context.
     */
    public void showDeleteDialog(Context context) {
        // Any exception while building the dialog is swallowed, and no dialog appears.
        try {
            Typeface typeface1;
            Typeface typeface2;
            Rect rectgle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView()
                    .getWindowVisibleDisplayFrame(rectgle);
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            // Only the OK button is shown; the back key closes the dialog without deleting.
            dialog.setCancelable(true);
            typeface1 = AppPrefs.getRobotoRegularTypeface(context);
            typeface2 = AppPrefs.getRobotoMediumTypeface(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_material_designs, null);

            TextView cancel = (TextView) view.findViewById(R.id.alert_cancel);

            TextView ok = (TextView) view.findViewById(R.id.alert_ok);
            LinearLayout buttonLayout = (LinearLayout) view.findViewById(R.id.buttons_layout);

            // Setting the padding of the buttons layout.
            int paddingLeft = 20;
            int paddingTop = 0;
            int paddingRight = 20;
            int paddingBottom = 20;
            buttonLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            TextView title = (TextView) view.findViewById(R.id.alert_header);
            title.setTextSize(20.0f);

            TextView message = (TextView) view.findViewById(R.id.alert_msg);
            message.setText(context.getResources().getString(R.string.delete_alert));
            title.setText(context.getResources().getString(R.string.app_name));
            cancel.setText(context.getResources().getString(
                    R.string.alert_dialog_cancel));
            ok.setText(context.getResources().getString(R.string.okay));
            title.setTypeface(typeface2);
            cancel.setTypeface(typeface2);
            ok.setTypeface(typeface2);
            message.setTypeface(typeface1);
            cancel.setVisibility(View.GONE);
            ok.setVisibility(View.VISIBLE);
            // DeleteConfirmListener receives the dialog so it can close it as part of confirming.
            ok.setOnClickListener(new DeleteConfirmListener(this, dialog));
            dialog.setContentView(view);
            // The dialog spans the full width and wraps its height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception ex) {

        }

    }

    /**
     * Delete the service.
     */
    public final void deleteService() {
        // Delete request 5056 sends only the account, business and service IDs; its reply goes to
        // handleDeleteResponse.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("AccountID", AppPrefs.getAccountId(this));
            jsonObj.put("BusinessID", AppPrefs.getBusinessId(this));
            jsonObj.put("ID", serviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = new ApiRequest(this,
                5056, jsonObj, this, true);
        apiRequest.dispatchRequest();

    }

    /**
     * Attach the base context.
     *
     * @param base the base context.
     */
    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped through BaseApplicationBM before any resource is read.
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference stops other code from reaching a destroyed activity.
        activity = null;
        binding = null;
        super.onDestroy();
    }

    /**
     * Sets the title to the label caption, or to a single space when no labels are selected, and
     * hides the error text.
     */
    public void updateSelectedLabels() {
        if (servicesId.size() > 0) {
            binding.titleText.setText(getResources().getString(R.string.category_small));
        } else {
            binding.titleText.setText(" ");
        }
        binding.errorText.setVisibility(View.GONE);
        String joined = "";
        // Names are trimmed and joined with a comma and space, and the separator is added only
        // after some text exists, so [" Hair", "Spa "] gives "Hair, Spa" and ["", "Spa"] gives
        // "Spa".
        for (int i = 0; i < servicesId.size(); i++) {
            if (joined.trim().length() > 0) {
                joined = joined + ", " + servicesId.get(i).trim();
            } else {
                joined += servicesId.get(i).trim();
            }
        }
        binding.subtitleText.setText(joined);
    }

    /**
     * mainSize picks both the height of sectionOne and the value of size; for example "1" gives
     * size "2" and the large icon height. Any other value keeps the large icon height and size
     * "1".
     */
    public final void setLayouts() {
        int curveHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        if (mainSize.equalsIgnoreCase("0")) {
            size = "1";
            curveHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            size = "2";
            curveHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            size = "2";
            curveHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        }
        // Only mainSize "0" gives sectionOne side margins of sideMargin; the others get none. The
        // top margin centres it from its height.
        if (mainSize.equalsIgnoreCase("0")) {
            RelativeLayout.LayoutParams curveLayoutParams = (RelativeLayout.LayoutParams) binding.sectionOne.getLayoutParams();
            curveLayoutParams.height = curveHeight;
            curveLayoutParams.setMargins((int) BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(curveHeight), (int) BaseApplicationBM.sideMargin, 0);
            binding.sectionOne.setLayoutParams(curveLayoutParams);
        } else {
            RelativeLayout.LayoutParams curveLayoutParams = (RelativeLayout.LayoutParams) binding.sectionOne.getLayoutParams();
            curveLayoutParams.height = curveHeight;
            curveLayoutParams.setMargins(0, AppUtils.getCenteredMargin(curveHeight), 0, 0);
            binding.sectionOne.setLayoutParams(curveLayoutParams);
        }

        // Image view.
        int imgCompHeight = (int) AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(this));
        int topHeight = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int rightHeight = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams cameraImgLayoutParams = (RelativeLayout.LayoutParams) binding.topBarInclude.navHome.getLayoutParams();
        cameraImgLayoutParams.height = imgCompHeight;
        cameraImgLayoutParams.width = imgCompHeight;
        cameraImgLayoutParams.setMargins(rightHeight, topHeight, rightHeight / 2, topHeight);
        binding.topBarInclude.navHome.setLayoutParams(cameraImgLayoutParams);
        RelativeLayout.LayoutParams rlProfileLayoutParams = (RelativeLayout.LayoutParams) binding.topBarInclude.tabHome.getLayoutParams();
        // The tab touch area is a third larger than the icon, for example a 48 pixel icon gives 48
        // + 16 = 64.
        rlProfileLayoutParams.width = imgCompHeight + imgCompHeight / 3;
        rlProfileLayoutParams.height = imgCompHeight + imgCompHeight / 3;
        rlProfileLayoutParams.setMargins(rightHeight, topHeight, rightHeight / 2, topHeight);
        binding.topBarInclude.tabHome.setLayoutParams(rlProfileLayoutParams);
        binding.topBarInclude.tabMore.setVisibility(View.VISIBLE);
        // tabMore is shown and clears the image through ClearImageListener.
        binding.topBarInclude.tabMore.setOnClickListener(new ClearImageListener(this));
        int tvMainPicHeight = (int) AppUtils.percentOf(29.64f, AppUtils.getScreenWidth(this));
        int tvMainPicMargin = (int) AppUtils.percentOf(3.95f, AppUtils.getScreenHeight(this));
        int rltitleLayout = (int) AppUtils.percentOf(11.12f, AppUtils.getScreenWidth(this));

        // Half of rltitleLayout serves as the shared horizontal inset for these sections, both
        // buttons and the input layouts.
        binding.sectionFour.setPadding(rltitleLayout / 2, 0, rltitleLayout / 2, 0);
        binding.sectionEleven.setPadding(rltitleLayout / 2, 0, rltitleLayout / 2, 0);

        RelativeLayout.LayoutParams rlMainPicLayoutParams = (RelativeLayout.LayoutParams) binding.closeLayout.getLayoutParams();
        rlMainPicLayoutParams.height = tvMainPicHeight;
        rlMainPicLayoutParams.width = tvMainPicHeight;
        rlMainPicLayoutParams.setMargins(0, 0, 0, 0);
        binding.closeLayout.setLayoutParams(rlMainPicLayoutParams);

        int imgCloseHeight = (int) AppUtils.percentOf(8.53f, AppUtils.getScreenWidth(this));
        int imgCloseMargin = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams imgCloseLayoutParams = (RelativeLayout.LayoutParams) binding.photoFive.getLayoutParams();
        imgCloseLayoutParams.height = imgCloseHeight;
        imgCloseLayoutParams.width = imgCloseHeight;
        imgCloseLayoutParams.setMargins(0, 0, 0, imgCloseMargin);
        binding.photoFive.setLayoutParams(imgCloseLayoutParams);

        // Relative layout title set margins.
        RelativeLayout.LayoutParams tvMainPicLayoutParams = (RelativeLayout.LayoutParams) binding.sectionSix.getLayoutParams();
        tvMainPicLayoutParams.setMargins(0, tvMainPicMargin, 0, 0);
        binding.sectionSix.setLayoutParams(tvMainPicLayoutParams);

        // Save button.
        RelativeLayout.LayoutParams loayoutParams = (RelativeLayout.LayoutParams) binding.captionText.getLayoutParams();
        loayoutParams.setMargins(rltitleLayout / 2, 0, rltitleLayout / 2, rltitleLayout / 2);
        binding.captionText.setLayoutParams(loayoutParams);
        // Save and delete buttons get the same margins and 11 dp of vertical padding.
        binding.captionText.setPadding(0, AppUtils.intDpToPixels(11, this), 0, AppUtils.intDpToPixels(11, this));

        AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(this));
        // Delete button.
        RelativeLayout.LayoutParams loayoutParams1 = (RelativeLayout.LayoutParams) binding.hintText.getLayoutParams();
        loayoutParams1.setMargins(rltitleLayout / 2, 0, rltitleLayout / 2, rltitleLayout / 2);
        binding.hintText.setLayoutParams(loayoutParams1);
        binding.hintText.setPadding(0, AppUtils.intDpToPixels(11, this), 0, AppUtils.intDpToPixels(11, this));

        RelativeLayout.LayoutParams rlNameLayoutParams = (RelativeLayout.LayoutParams) binding.passwordLayout.getLayoutParams();
        int margin = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(this));
        rlNameLayoutParams.setMargins(rltitleLayout / 2, margin, rltitleLayout / 2, 0);
        binding.passwordLayout.setLayoutParams(rlNameLayoutParams);

        RelativeLayout.LayoutParams rlPriceLayoutParams = (RelativeLayout.LayoutParams) binding.nameLayout.getLayoutParams();
        margin = (int) AppUtils.percentOf(2.34f, AppUtils.getScreenHeight(this));
        rlPriceLayoutParams.setMargins(rltitleLayout / 2, margin, rltitleLayout / 2, (int) AppUtils.percentOf(2.34f, AppUtils.getScreenHeight(this)));
        binding.nameLayout.setLayoutParams(rlPriceLayoutParams);

        RelativeLayout.LayoutParams rlCategLayoutParams = (RelativeLayout.LayoutParams) binding.sectionTwo.getLayoutParams();
        rlCategLayoutParams.setMargins(rltitleLayout / 2, 0, rltitleLayout / 2, 0);
        binding.sectionTwo.setLayoutParams(rlCategLayoutParams);

        // Error popup paddings in pixels; showErrorPopup computes them again if it runs before
        // this method.
        left = AppUtils.intDpToPixels(40, this);
        right = AppUtils.intDpToPixels(35, this);
        top = AppUtils.intDpToPixels(26, this);
        bottom = AppUtils.intDpToPixels(38, this);

        rightMargin = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));

    }

    /**
     * Called before the label-creation screen opens; outside the left-menu flow and unless
     * mainSize is "2", sectionOne's side margins shrink to half of sideMargin.
     */
    public final void setCompactMargins() {
        if (!isFromLeftMenu) {
            if (!mainSize.equalsIgnoreCase("2")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.sectionOne.getLayoutParams();
                params.setMargins((int) (BaseApplicationBM.sideMargin / 2), 0, (int) (BaseApplicationBM.sideMargin / 2), 0);
                binding.sectionOne.setLayoutParams(params);
            }
        }
    }

    /**
     * Hides the placeholder photoFive, dims the overlay and shows imagePath as a circle in
     * photoThree. Glide can load either a local path or a URL string.
     */
    public final void showImage() {
        binding.photoFive.setVisibility(View.GONE);
        binding.actionText.setText(R.string.edit_lable);
        binding.actionText.setTextColor(Color.WHITE);
        binding.photoFour.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
        binding.photoFour.setAlpha(0.6f);
        binding.photoThree.setVisibility(View.VISIBLE);
        Glide.with(this).load(imagePath).transform(new CircleTransform(this)).into(binding.photoThree);

    }

    /**
     * Does nothing when no popup is shown; clearing the reference prevents the same view from
     * being removed twice.
     */
    public final void removeErrorPopup() {
        if (errorPopup != null) {
            binding.sectionFive.removeView(errorPopup);
            binding.sectionFive.requestLayout();
            errorPopup = null;
        }
    }

    /**
     * fielsName "1" places the popup below the title input and "2" below the description input;
     * any other value only aligns it right. Exceptions are swallowed and no popup appears.
     */
    public final void showErrorPopup(View v, String error, String fielsName) {
        try {
            errorField = fielsName;
            // Recomputes the paddings when left is not yet positive, as happens before setLayouts
            // has run.
            if (left <= 0) {
                right = AppUtils.intDpToPixels(35, this);
                top = AppUtils.intDpToPixels(26, this);
                bottom = AppUtils.intDpToPixels(38, this);
                rightMargin = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));
                left = AppUtils.intDpToPixels(40, this);
            }
            errorPopup = LayoutInflater.from(this).inflate(R.layout.error_popup, null);

            final TextView tvError = (TextView) errorPopup.findViewById(R.id.tv_txt);
            tvError.setText(error);
            FontApplier.setTextViewFont(tvError, "RobotoRegular");
            tvError.setPadding(left, top, right, bottom);
            tvError.setTypeface(AppPrefs.getRobotoRegularTypeface(this));

            // Keep the popup above the input fields.
            ViewCompat.setElevation(errorPopup, 1.684377E7f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if (fielsName.equalsIgnoreCase("1")) {
                params.addRule(RelativeLayout.BELOW, R.id.input_layout_title);
            } else if (fielsName.equalsIgnoreCase("2")) {
                params.addRule(RelativeLayout.BELOW, R.id.input_layout_desp);
            }
            // The popup is brought to the front and the container laid out again so that it draws
            // over the inputs.
            binding.sectionFive.addView(errorPopup, params);
            errorPopup.bringToFront();
            errorPopup.invalidate();
            binding.sectionFive.requestLayout();

        } catch (Exception ex) {
        }
    }

    /**
     * view must be inside scrollViewParent; the scroll target is the sum of its top offsets up to
     * the scroll view.
     */
    public final void scrollToView(NestedScrollView scrollViewParent, View view) {
        Point childOffset = new Point();
        accumulateOffset(scrollViewParent, view.getParent(), view, childOffset);
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Adds descendant's position and climbs one parent per call until parent is the ancestor; a
     * field at top 120 in a container at top 300 gives y = 420.
     */
    public final void accumulateOffset(ViewGroup ancestor, ViewParent parent, View descendant, Point out) {
        ViewGroup group = (ViewGroup) parent;
        out.x += descendant.getLeft();
        out.y += descendant.getTop();
        if (group.equals(ancestor))
            return;
        accumulateOffset(ancestor, group.getParent(), group, out);
    }
}
