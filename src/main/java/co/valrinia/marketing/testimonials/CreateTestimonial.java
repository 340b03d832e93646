/*
 * Runs a form screen that creates or edits a testimonial: the starting intent's extras pick the
 * mode, prefill the fields and set an optional title. A save tap first checks the name, then the
 * title, then the description, and either marks the first empty one with an inline error and a
 * popup or sends the text to the server. The response to the create or update request then either
 * finishes the screen or starts SubmitTask, which compresses the picked image off the main thread
 * and uploads it. The image comes back from an external picker through onActivityResult. A delete
 * request, started from a confirmation dialog, finishes the screen on success.
 */
package co.valrinia.marketing.testimonials;

import android.annotation.SuppressLint;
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

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import shared.app.core.testimonials.ChoosePictureClickListener;
import shared.app.core.testimonials.ChooseWebPictureClickListener;
import shared.app.core.testimonials.DelayedStartRunnable;
import shared.app.core.testimonials.DeleteConfirmClickListener;
import shared.app.core.testimonials.DescriptionInputListener;
import shared.app.core.testimonials.DescriptionTextWatcher;
import shared.app.core.testimonials.NameInputListener;
import shared.app.core.testimonials.NameTextWatcher;
import shared.app.core.testimonials.RemoveImageClickListener;
import shared.app.core.testimonials.ScrollPostRunnable;
import shared.app.core.testimonials.TakePictureClickListener;
import shared.app.core.testimonials.TitleInputListener;
import shared.app.core.testimonials.TitleTextWatcher;
import app.util.AppConstants;
import app.util.ProgressHelper;
import app.ui.font.FontApplier;
import app.util.AppUtils;
import app.util.AppPrefs;
import app.util.image.transform.CircleTransform;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.databinding.FormBinding4;
import app.callback.ResultCallback;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import com.bumptech.glide.Glide;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateTestimonial extends AppCompatActivity implements KeyboardListener, View.OnClickListener, StringCallback {

    /**
     * Data-bound view tree for this screen; onDestroy sets it to null, and onKeyboardHeightChanged
     * checks for that before touching it.
     */
    public FormBinding4 binding;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static Activity activity;
    /**
     * mode is "E" for edit or "C" for create, read from the "type" extra; after a successful
     * create it becomes "E". testimonialId is filled from the "id" extra or from the create
     * response.
     */
    public String mode = "", imageUrl = "", testimonialId = "";
    /**
     * imagePath holds either the remote URL passed for editing or a local file path from the
     * picker. It is set to null after an upload response, which the picker dialog then treats as
     * "no image".
     */
    public String imagePath = "", description = "", name = "";
    public Typeface typeface;
    /**
     * Receives screen and mode reports from trackScreen; filled from ServiceChatHead.instance only
     * when that instance exists.
     */
    public ResultCallback tracker;
    /**
     * The error popup currently attached to row4, or null when none is shown.
     */
    public  View errorPopup = null;
    /**
     * Popup text paddings and tip width in pixels, computed in applyLayoutSizes; showErrorPopup
     * computes them again if paddingLeft is still zero or less.
     */
    public int paddingLeft,paddingTop,paddingRight,paddingBottom,tipWidth;
    /**
     * Optional messages copied from the save response; nothing else in this class reads them.
     */
    public String planUpgradeMessage = "", featureId = "", referralMessage = "";
    /**
     * Which field the last error popup belongs to: "1" title, "2" description, "3" name.
     */
    public String errorField = "";
    public BaseApplicationBM app;
    /**
     * Compressed image bytes produced by SubmitTask and sent by the upload request.
     */
    public byte[] imageBytes = null;
    /**
     * deleteImageFlag is sent as DeleteImage on updates and is reset to "F" whenever a new image
     * is picked.
     */
    public String mimeType = "", deleteImageFlag ="F";
    /**
     * hasNewImage is what makes a successful save go on to an image upload; a URL passed in for
     * editing leaves it false.
     */
    public boolean errorShown = false, hasNewImage = false, fromLeftMenu = false;
    public Bitmap bitmap = null;
    /**
     * Created in onCreate; onResume attaches this activity as its listener and onPause detaches
     * it, so height callbacks arrive only while the screen is resumed.
     */
    public KeyboardHeightPopup connectionMonitor;
    public Uri imageUri = null;
    public int galleryOffset = 0;

    /*
     * Static accessors used by the listener classes of this screen.
     */
    public static FormBinding4 getBinding(CreateTestimonial testimonial) {
        return testimonial.binding;
    }

    /**
     * Setters in this group return the value they store, so a listener can assign and use the
     * value in one expression.
     */
    public static String setDeleteImageFlag(CreateTestimonial testimonial, String flag) {
        testimonial.deleteImageFlag = flag;
        return flag;
    }

    public static void accessShowErrorPopup(CreateTestimonial testimonial, View view, String msg, String field) {
        testimonial.showErrorPopup(view, msg, field);
    }

    public static boolean setErrorShown(CreateTestimonial testimonial, boolean shown) {
        testimonial.errorShown = shown;
        return shown;
    }

    public static byte[] setImageBytes(CreateTestimonial testimonial, byte[] bytes) {
        testimonial.imageBytes = bytes;
        return bytes;
    }

    public static KeyboardHeightPopup getConnectionMonitor(CreateTestimonial testimonial) {
        return testimonial.connectionMonitor;
    }

    public static String setImagePath(CreateTestimonial testimonial, String path) {
        testimonial.imagePath = path;
        return path;
    }

    public static boolean setHasNewImage(CreateTestimonial testimonial, boolean newImage) {
        testimonial.hasNewImage = newImage;
        return newImage;
    }

    public static byte[] getImageBytes(CreateTestimonial testimonial) {
        return testimonial.imageBytes;
    }

    public static BaseApplicationBM getApp(CreateTestimonial testimonial) {
        return testimonial.app;
    }

    public static String getMimeType(CreateTestimonial testimonial) {
        return testimonial.mimeType;
    }

    public static String getTestimonialId(CreateTestimonial testimonial) {
        return testimonial.testimonialId;
    }

    public static void accessDeleteTestimonial(CreateTestimonial testimonial) {
        testimonial.deleteTestimonial();
    }

    public static String getErrorField(CreateTestimonial testimonial) {
        return testimonial.errorField;
    }

    public static boolean isErrorShown(CreateTestimonial testimonial) {
        return testimonial.errorShown;
    }

    public static void accessRemoveErrorPopup(CreateTestimonial testimonial) {
        testimonial.removeErrorPopup();
    }

    public static void accessOpenGallery(CreateTestimonial testimonial) {
        testimonial.openGallery();
    }

    public static String getImagePath(CreateTestimonial testimonial) {
        return testimonial.imagePath;
    }

    /**
     * The order of steps matters: mode must be read before trackScreen reports it, and
     * fromLeftMenu must be set before setupViews, because applyLayoutSizes sizes the header from
     * it. A mode other than "E" or "C" falls through both branches and leaves the layout as
     * inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.create_testimonial);

        activity = this;
        Intent intent = getIntent();
        if(intent.hasExtra("type")){
            mode = intent.getStringExtra("type");
        }

        trackScreen();

        if(intent.hasExtra("from")){
            String fromString = intent.getStringExtra("from");
            // Any letter case of "leftmenu" selects the left-menu layout; a missing or different
            // value keeps the default layout.
            if(fromString.equalsIgnoreCase("leftmenu")){
                fromLeftMenu = true;
            }
        }

        if(mode.equalsIgnoreCase("E")){
            // In edit mode the save button reads as update, and the form is filled from the extras
            // under the keys "desp", "name" and "titile".
            binding.label4.setText(getResources().getString(R.string.btn_update));
            if (intent.hasExtra("id")){
                testimonialId = intent.getStringExtra("id");
            }

            if(intent.hasExtra("desp")){
                binding.firstInput.setText(intent.getStringExtra("desp").trim());
                // The text was set already trimmed, so this puts the cursor at the end of the
                // description.
                binding.firstInput.setSelection(binding.firstInput.getText().toString().trim().length());
            }

            if(intent.hasExtra("name")){
                binding.secondInput.setText(intent.getStringExtra("name").trim());
            }

            if(intent.hasExtra("titile")){
                binding.thirdInput.setText(intent.getStringExtra("titile").trim());
            }

            // An existing image is shown from its URL, but hasNewImage stays false, so saving
            // without picking a new one does not upload it again.
            if(intent.hasExtra("image")){
                imageUrl = intent.getStringExtra("image");
                imagePath = imageUrl;
                showImagePreview();
            }
        }else if(mode.equalsIgnoreCase("C")){
            // Create mode hides label1, since there is no stored testimonial yet.
            binding.label1.setVisibility(View.GONE);
        }
        String title = "";
        if(intent.hasExtra("title_main")){
            title = intent.getStringExtra("title_main");
        }
        binding.topBar.labelProfile.setText(title);

        setupViews();

        // Puts a line break wherever the placeholder appears in the upload prompt string.
        binding.label3.setText(getResources().getString(R.string.upload_images).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));

        new Handler().postDelayed(new DelayedStartRunnable(this),200L);

        // Must exist before onResume runs, which calls setListener on it.
        connectionMonitor = new KeyboardHeightPopup(this);

        binding.scrollView.post(new ScrollPostRunnable(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(this);
        connectionMonitor.setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        connectionMonitor.setListener(null);
    }

    /**
     * method to setup the views used on this activity.
     */
    @SuppressLint("NewApi")
    public final void setupViews() {
        // app is assigned here, and SubmitTask later calls compressImage on it, so this has to run
        // before any upload.
        app = (BaseApplicationBM) getApplication();
        typeface = AppPrefs.getRobotoRegularTypeface(CreateTestimonial.this);

        binding.topBar.tabHome.setOnClickListener(this);
        binding.label1.setOnClickListener(this);
        binding.label4.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        // Reads fromLeftMenu, which onCreate has set before calling this.
        applyLayoutSizes();

        binding.row8.setOnClickListener(this);

        binding.thirdInput.setHint(getResources().getString(R.string.title_lable));

        // Each input gets a text watcher and a focus listener that is given this activity; those
        // classes reach the screen's state through the static accessors above.
        binding.thirdInput.addTextChangedListener(new TitleTextWatcher(this));
        binding.firstInput.addTextChangedListener(new DescriptionTextWatcher(this));
        binding.secondInput.addTextChangedListener(new NameTextWatcher(this));

        binding.secondInput.focusListener = new NameInputListener(this);

        binding.thirdInput.focusListener = new TitleInputListener(this);

        binding.firstInput.focusListener = new DescriptionInputListener(this);

    }


    /**
     * method to apply the layout sizes on screen views.
     */
    public final void applyLayoutSizes() {

        // Every size below is computed from the current screen width or height through
        // AppUtils.percentOf, so the form scales with the display and does not use fixed pixel
        // values.
        int title_height = (int) AppUtils.percentOf(AppConstants.iconScaleLarge,
                        AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams params;
        int margin;
        // From the left menu, row2 gets a smaller banner height and side margins. Otherwise it
        // takes the larger title height with no side margins. In both cases the top margin comes
        // from getCenteredMargin.
        if(fromLeftMenu){
            int statusbar_height = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall,
                            AppUtils.getScreenHeight(this));
            params = (RelativeLayout.LayoutParams) binding.row2.getLayoutParams();
            params.height = statusbar_height;
            margin = BaseApplicationBM.sideMargin;
            params.setMargins(margin, AppUtils.getCenteredMargin(statusbar_height), margin, 0);

        }else {
            params = (RelativeLayout.LayoutParams) binding.row2.getLayoutParams();
            params.height = title_height;
            params.setMargins(0, AppUtils.getCenteredMargin(title_height), 0, 0);
        }
        binding.row2.setLayoutParams(params);

        int back_button_height =  (int) AppUtils.percentOf(4.5F,
                        AppUtils.getScreenWidth(this));
        int back_button_margin_top =  (int) AppUtils.percentOf(2.61F,
                        AppUtils.getScreenHeight(this));
        int back_button_margin_left =  (int) AppUtils.percentOf(5.55F,
                        AppUtils.getScreenWidth(this));
        // The back button is square, with width and height both set to the same size. Its right
        // margin is half of its left margin.
        params = (RelativeLayout.LayoutParams) binding.topBar.navHome.getLayoutParams();
        params.height = back_button_height;
        params.width = back_button_height;
        params.setMargins(back_button_margin_left,back_button_margin_top,back_button_margin_left/2,back_button_margin_top);
        binding.topBar.navHome.setLayoutParams(params);

        int img_width =  (int) AppUtils.percentOf(29.64F,
                        AppUtils.getScreenWidth(this));
        int view =  (int) AppUtils.percentOf(3.95F,
                        AppUtils.getScreenHeight(this));

        int margin_left =  (int) AppUtils.percentOf(11.12F,
                        AppUtils.getScreenWidth(this));


        // Half of margin_left is used as the horizontal inset for most rows and buttons below. For
        // example, a margin_left of 120 px gives 60 px on each side.
        binding.row9.setPadding(margin_left/2,0,margin_left/2,0);
        binding.row8.setPadding(margin_left/2,0,margin_left/2,0);


        // The image picker tile is square and sized from the screen width.
        params = (RelativeLayout.LayoutParams) binding.footerLayout.getLayoutParams();
        params.height =img_width;
        params.width =img_width;
        params.setMargins(0,0,0,0);
        binding.footerLayout.setLayoutParams(params);


        int play_width =  (int) AppUtils.percentOf(8.53F,
                        AppUtils.getScreenWidth(this));

        int margin_bottom =  (int) AppUtils.percentOf(1.05F,
                        AppUtils.getScreenHeight(this));


        params = (RelativeLayout.LayoutParams) binding.iconFour.getLayoutParams();
        params.height =play_width;
        params.width =play_width;
        params.setMargins(0,0,0,margin_bottom);
        binding.iconFour.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) binding.row5.getLayoutParams();
        params.setMargins(0,view,0,0);
        binding.row5.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) binding.label4.getLayoutParams();
        params.setMargins(margin_left/2,0,margin_left/2,margin_left/2);
        binding.label4.setLayoutParams(params);
        // Both action buttons get 11 dp of vertical padding, turned into pixels for this device.
        binding.label4.setPadding(0,AppUtils.intDpToPixels(11,this),0,AppUtils.intDpToPixels(11,this));

        margin_bottom =  (int) AppUtils.percentOf(1.05F,
                        AppUtils.getScreenHeight(this));

        params = (RelativeLayout.LayoutParams) binding.label1.getLayoutParams();
        params.setMargins(margin_left/2,0,margin_left/2,margin_left/2);
        binding.label1.setLayoutParams(params);
        binding.label1.setPadding(0,AppUtils.intDpToPixels(11,this),0,AppUtils.intDpToPixels(11,this));

        params = (RelativeLayout.LayoutParams) binding.thirdLayout.getLayoutParams();
        params.setMargins(margin_left/2, (int)AppUtils.percentOf(3.12F, AppUtils.getScreenHeight(this)), margin_left / 2, 0);
        binding.thirdLayout.setLayoutParams(params);


        params = (RelativeLayout.LayoutParams) binding.firstLayout.getLayoutParams();
        params.setMargins(margin_left/2, (int)AppUtils.percentOf(2.34F, AppUtils.getScreenHeight(this)), margin_left / 2, (int)AppUtils.percentOf(2.34F, AppUtils.getScreenHeight(this)));
        binding.firstLayout.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) binding.row3.getLayoutParams();
        params.setMargins(margin_left/2,0,margin_left/2,0);
        binding.row3.setLayoutParams(params);


        // These values are kept in fields because showErrorPopup applies them to every popup it
        // inflates.
        paddingLeft = AppUtils.intDpToPixels(40,this);
        paddingRight = AppUtils.intDpToPixels(35,this);
        paddingTop = AppUtils.intDpToPixels(26,this);
        paddingBottom = AppUtils.intDpToPixels(38,this);
        tipWidth = (int) AppUtils.percentOf(67.97F, AppUtils.getScreenWidth(this));
    }


    /**
     * On save, the fields are checked in a fixed order: name, then title, then description. Only
     * the first empty one gets an error, so a form with all three fields empty reports only the
     * name.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Clears the previous round's flag, inline errors and popup, so each tap starts
                // fresh and leaves at most one popup on screen.
                errorShown = false;
                binding.thirdInput.setError(null);
                binding.firstInput.setError(null);
                binding.secondInput.setError(null);
                removeErrorPopup();
                // Text is trimmed before the length check, so input made only of spaces counts as
                // empty.
                if (binding.secondInput.getText().toString().trim().length() > 0) {
                    if (binding.thirdInput.getText().toString().trim().length() > 0) {
                        if (binding.firstInput.getText().toString().trim().length() > 0) {
                            sendTestimonial();
                        } else {
                            if (!errorShown) {
                                // The error icon is drawn at half its intrinsic size; a 48x48
                                // drawable, for example, becomes 24x24.
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                                // Scrolls the field into view before attaching the error, so the
                                // popup appears next to a visible field.
                                scrollToView(binding.scrollView, binding.firstLayout);
                                binding.firstInput.setError(getString(R.string.posts_error), drawable);
                                errorShown = true;
                                // The code "2" sets the popup below the description layout in
                                // showErrorPopup; "1" is used for the title and "3" for the name.
                                showErrorPopup(binding.firstLayout, getString(R.string.posts_error), "2");
                            }
                        }
                    } else {
                        if (!errorShown) {
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                            scrollToView(binding.scrollView, binding.thirdLayout);
                            binding.thirdInput.setError(getResources().getString(R.string.email_mandatory_titile), drawable);
                            errorShown = true;
                            showErrorPopup(binding.thirdLayout, getString(R.string.email_mandatory_titile), "1");
                        }
                    }
                } else {
                    if (!errorShown) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                        scrollToView(binding.scrollView, binding.secondLayout);
                        binding.secondInput.setError(getString(R.string.testimonial_name_error), drawable);
                        errorShown = true;
                        showErrorPopup(binding.secondLayout, getString(R.string.testimonial_name_error), "3");
                    }
                }
                break;

            // The close button goes through onBackPressed, so it gets the same keyboard and status
            // bar handling as the system back key.
            case R.id.rl_close:
                onBackPressed();
                break;

            case R.id.rl_upload_main_gallery:
                showImagePickerDialog();
                break;

            // Deleting only happens after the dialog's confirm button is pressed.
            case R.id.tv_delete:
                showDeleteDialog(CreateTestimonial.this);
                break;
        }
    }

    /**
     * displays error popup
     *
     * @param view view attached with error popup
     * @param msg message to be displayed
     * @param field error type .
     */
    public final void showErrorPopup(View view, String msg, String field) {
        // Any exception while building the popup is caught and dropped, so no popup appears, but
        // errorField has already been updated.
        try {
            errorField = field;
            // A zero paddingLeft means applyLayoutSizes has not filled the paddings, so they are
            // computed here with the same values.
            if(paddingLeft <= 0){
                paddingLeft = AppUtils.intDpToPixels(40,this);
                paddingRight = AppUtils.intDpToPixels(35,this);
                paddingTop = AppUtils.intDpToPixels(26,this);
                paddingBottom = AppUtils.intDpToPixels(38,this);
                tipWidth = (int) AppUtils.percentOf(67.97F, AppUtils.getScreenWidth(this));
            }
            errorPopup = LayoutInflater.from(this).inflate(R.layout.error_popup, null);
            TextView textView = errorPopup.findViewById(R.id.tv_txt);
            textView.setText(msg);
            FontApplier.setTextViewFont(textView, "RobotoRegular");
            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            textView.setTypeface(AppPrefs.getRobotoRegularTypeface(this));
            ViewCompat.setElevation(errorPopup, 1.684377E7f);
            RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            popupParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // The code picks which input layout the popup sits under; any other code adds no BELOW
            // rule, and the popup stays at the top right of row4.
            if (field.equalsIgnoreCase("1")) {
                popupParams.addRule(RelativeLayout.BELOW, R.id.input_layout_title);
            } else  if (field.equalsIgnoreCase("2")) {
                popupParams.addRule(RelativeLayout.BELOW, R.id.input_layout_desp);
            } else  if (field.equalsIgnoreCase("3")) {
                popupParams.addRule(RelativeLayout.BELOW, R.id.input_layout_name);
            }

            // This adds a new view and does not remove an earlier one, so callers clear any
            // existing popup with removeErrorPopup first, as onClick does.
            binding.row4.addView(errorPopup, popupParams);
            errorPopup.bringToFront();
            errorPopup.invalidate();
            binding.row4.requestLayout();
        } catch (Exception e) {
        }
    }




    /**
     * used to remove error popup
     */
    public final void removeErrorPopup() {
        // Does nothing when no popup is shown. Clearing the reference means a second call also
        // does nothing.
        if (errorPopup != null) {
            binding.row4.removeView(errorPopup);
            binding.row4.requestLayout();
            errorPopup = null;
        }
    }

    /**
     * Progress is hidden for every response, including errors. Error flags, null results and empty
     * results are then ignored. Ids 5030 and 5031 are the create and update saves, 5032 the image
     * upload and 5033 the delete.
     */
    @Override
    public void onStringResponse(int id, String result, Boolean isError)
            throws Exception {
        ProgressHelper.hideProgress();
        if (!isError && result != null && result.length() > 0) {
            switch (id) {
                case 5030:
                case 5031:
                    handlePostResponse(result);
                    break;

                case 5032:
                    handleImageUploadResponse(result);
                    break;

                case 5033:
                    handleDeleteResponse(result);
                    break;
            }
        }
    }

    /**
     * handles the post testimonial request response
     * @param result response
     */
    public final void handlePostResponse(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);

            // These three keys are optional; a missing key leaves the previous value in place.
            if(jsonObject.has("PlanUpgradeMessage")){
                planUpgradeMessage = jsonObject.getString("PlanUpgradeMessage");
            }

            if(jsonObject.has("FeatureID")){
                featureId = jsonObject.getString("FeatureID");
            }

            if(jsonObject.has("ReferralMessage")){
                referralMessage = jsonObject.getString("ReferralMessage");
            }

            // Success means the Error value reads as "null". A missing Error key throws
            // JSONException, which is printed, and the screen stays open.
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {

                if(mode.equalsIgnoreCase("C")){
                    // The create response returns the new id in RetString; it has to be stored
                    // before startSubmitTask, because the upload request sends testimonialId.
                    testimonialId = jsonObject.getString("RetString");
                    // The testimonial now exists, so a later save on this screen is an update.
                    mode = "E";
                    // An upload runs only for a non-blank path that is not "null" and was newly
                    // picked. For example, editing with only the original image URL finishes right
                    // away.
                    if (imagePath != null && !imagePath.equalsIgnoreCase("null")
                            && imagePath.trim().length() > 0 && hasNewImage) {
                        startSubmitTask();
                    }else {
                        finishWithResult();
                    }
                }else {
                    if (imagePath != null && !imagePath.equalsIgnoreCase("null")
                            && imagePath.trim().length() > 0 && hasNewImage) {
                        startSubmitTask();
                    }else {
                        finishWithResult();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * handles the delete request response
     * @param result server response
     */
    public final void handleDeleteResponse(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString returns an empty string for a missing key, so a response without Error or
            // RetString leaves the screen open, as does a RetString other than "1".
            if (jsonObject.optString("Error").equalsIgnoreCase("null")) {
                if (jsonObject.optString("RetString").equalsIgnoreCase("1")) {
                    finishWithResult();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every resource and string lookup in this activity goes through the context returned by
     * BaseApplicationBM.wrapContext.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }


    /**
     * Builds a one-button confirmation dialog; context must be an Activity, because its window is
     * read through a cast. Any exception while building it is swallowed, and then no dialog
     * appears.
     */
    public void showDeleteDialog(Context context) {
        try {
            Rect rectgle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            Typeface tfregular = AppPrefs.getRobotoRegularTypeface(context);
            Typeface tfmedium = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_material_designs, null);
            final TextView cancel = (TextView) view
                    .findViewById(R.id.alert_cancel);
            final TextView okbtn = (TextView) view
                    .findViewById(R.id.alert_ok);
            LinearLayout buttonslayout = (LinearLayout) view
                    .findViewById(R.id.buttons_layout);
            buttonslayout.setPadding(20, 0, 20, 20);
            final TextView left_btn_txt = (TextView) view
                    .findViewById(R.id.alert_header);
            left_btn_txt.setTextSize(20);
            final TextView right_btn_txt = (TextView) view
                    .findViewById(R.id.alert_msg);
            right_btn_txt.setText(context.getResources().getString(
                    R.string.delete_alert));
            left_btn_txt.setText(context.getResources().getString(
                    R.string.app_name));
            cancel.setText(context.getResources().getString(
                    R.string.alert_dialog_cancel));
            okbtn.setText(context.getResources().getString(
                    R.string.okay));
            left_btn_txt.setTypeface(tfmedium);
            cancel.setTypeface(tfmedium);
            okbtn.setTypeface(tfmedium);
            right_btn_txt.setTypeface(tfregular);

            // Only the OK button is shown; the dialog can still be dismissed by back or an outside
            // tap because it is cancelable.
            cancel.setVisibility(View.GONE);
            okbtn.setVisibility(View.VISIBLE);


            // The confirm listener is given this activity and the dialog, and can reach
            // deleteTestimonial through accessDeleteTestimonial.
            okbtn.setOnClickListener(new DeleteConfirmClickListener(this, dialog));

            dialog.setContentView(view);
            // Full width, with height wrapped to the content.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * Method to send testimonial details to the server .
     */
    public final void sendTestimonial() {
        // Values are trimmed before they are sent, matching the checks in onClick. A JSONException
        // while building the body is printed, and the request is still sent with whatever keys
        // were added.
        JSONObject object = new JSONObject();

        try {
            object.put("LocationIDS", AppPrefs.getLocationId(CreateTestimonial.this));
            object.put("AccountID", AppPrefs.getAccountId(CreateTestimonial.this));
            object.put("BusinessID", AppPrefs.getBusinessId(CreateTestimonial.this));
            object.put("Title", binding.thirdInput.getText().toString().trim());
            object.put("username", binding.secondInput.getText().toString().trim());
            object.put("Description", binding.firstInput.getText().toString().trim());
            // Only edit mode adds ID and DeleteImage. A mode other than "C" is sent with id 5031
            // but carries these keys only when it is "E".
            if(mode.equalsIgnoreCase("E")){
                object.put("ID", testimonialId);
                object.put("DeleteImage",deleteImageFlag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest apiRequest;
        // After a successful create, mode is "E", so saving again from this screen sends an update
        // and does not create a duplicate.
        if(mode.equalsIgnoreCase("C")){
            apiRequest = new ApiRequest(this, 5030, object, this,true);
        }else {
            apiRequest = new ApiRequest(this, 5031, object, this, true);
        }
        apiRequest.dispatchRequest();
    }


    /**
     * Sends the delete request for this testimonial.
     */
    public final void deleteTestimonial() {
        JSONObject object = new JSONObject();

        try {
            object.put("AccountID", AppPrefs.getAccountId(CreateTestimonial.this));
            object.put("BusinessID", AppPrefs.getBusinessId(CreateTestimonial.this));
            // testimonialId comes from the "id" extra or from a create response; the request is
            // sent even if it is still empty.
            object.put("ID", testimonialId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiRequest(this, 5033, object, this, true).dispatchRequest();
    }


    /**
     * handles the image upload request response
     * @param result server response
     */
    public final void handleImageUploadResponse(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            // On success, the server's ImageUrl is stored and the screen finishes with RESULT_OK;
            // any other outcome leaves it open.
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                if (jsonObject.getString("RetString").equalsIgnoreCase("1")) {
                    imageUrl = jsonObject.getString("ImageUrl");
                    finishWithResult();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whatever the response was, so after any upload response the picker dialog offers no
        // remove option until a new image is picked.
        imagePath = null;
    }

    /**
     * method to call the submit image request after sending data
     */
    public final void startSubmitTask() {
        // A new task object is made on each call.
        new CreateTestimonial.SubmitTask().execute();
    }


    /**
     * Any returned result, whatever its request code, first undoes the margins openGallery applied
     * to this root layout and to TestimonialList, unless the screen came from the left menu.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (binding.rootLayout != null && !fromLeftMenu) {
            TestimonialList.applyListMargin(galleryOffset);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.rootLayout.getLayoutParams();
            lp.setMargins(0,0,0,0);
            binding.rootLayout.setLayoutParams(lp);
        }
        // 61 is the gallery request started by openGallery. 62 is accepted only while
        // PickFromCameraorGallery.imagePath is non-blank.
        if (resultCode == RESULT_OK && requestCode == 61) {
            if (data == null) {
                return;
            }
            // A result without a "path" extra is ignored. The path is used both for imageUri and
            // as imagePath, which the preview and the upload read.
            if (data.hasExtra("path")) {
                try {
                    imageUri = Uri.fromFile(new File(data.getStringExtra("path")));
                    imagePath = data.getStringExtra("path");
                    // The decoded bitmap is taken from the picker's static field, not from the
                    // result intent.
                    bitmap = PickFromCameraorGallery.loadedBitmap;
                    String mimetype = data.getStringExtra("mime");
                    mimeType = mimetype;

                    // Marks the image for upload on the next successful save.
                    hasNewImage = true;

                    showImagePreview();

                    // Picking a new image resets the delete flag, so an earlier remove choice is
                    // not sent as well.
                    deleteImageFlag = "F";


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else  if (resultCode == RESULT_OK && requestCode == 62 && PickFromCameraorGallery.imagePath != null
                && PickFromCameraorGallery.imagePath
                .trim().length() > 0) {
            // Same steps as the gallery branch, for result code 62. This branch also requires
            // PickFromCameraorGallery.imagePath to be non-blank.
            try {
                imageUri = Uri.fromFile(new File(data.getStringExtra("path")));
                imagePath = data.getStringExtra("path");
                bitmap = PickFromCameraorGallery.loadedBitmap;
                String mimetype = data.getStringExtra("mime");
                mimeType = mimetype;
                hasNewImage = true;
                showImagePreview();
                deleteImageFlag = "F";

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * method to load the selected image from the path to the image view
     */
    public final void showImagePreview() {
        // Switches the tile from its empty placeholder to the edit state: the upload icon is
        // hidden, the label becomes the edit text in white, and the background is dimmed.
        binding.iconFour.setVisibility(View.GONE);
        binding.label3.setText(R.string.edit_lable);
        binding.label3.setTextColor(Color.WHITE);
        binding.iconTwo.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
        binding.iconTwo.setAlpha(0.6f);
        binding.iconThree.setVisibility(View.VISIBLE);
        // Glide loads imagePath, whether it is a remote URL or a local file path, and crops it to
        // a circle.
        Glide.with(this).load(imagePath).transform(new CircleTransform(this)).into(binding.iconThree);
    }


    /**
     * Offers choosing a picture, choosing one from the web, or taking a photo, each handled by a
     * listener given this activity and the dialog. The remove row is shown only while an image is
     * set. Exceptions are swallowed, and then no dialog appears.
     */
    public final void showImagePickerDialog() {

        try {
            Rect rectgle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.pop_up_pick_image, null);
            final TextView heaser = (TextView) view
                    .findViewById(R.id.header_Share);
            final TextView fb_textview = (TextView) view
                    .findViewById(R.id.fb_poup);

            final TextView gp_textview = (TextView) view
                    .findViewById(R.id.gp_poup);

            final TextView twitter_textview = (TextView) view
                    .findViewById(R.id.twitter_poup);

            final TextView removeImage_textView = (TextView) view
                    .findViewById(R.id.tv_remove);

            (view.findViewById(R.id.rl_remove)).setVisibility(View.VISIBLE);

            LinearLayout selection_layout1 = (LinearLayout) view
                    .findViewById(R.id.selection_layout1);
            View view1 = view.findViewById(R.id.view1);
            View view_last = view.findViewById(R.id.view_last);

            // view1 is first made visible and is later hidden again, so it ends up gone in every
            // case.
            selection_layout1.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            view_last.setVisibility(View.GONE);

            heaser.setText(getResources().getString(
                    R.string.choose_picture_from));
            fb_textview.setText(getResources()
                    .getString(R.string.choose_picture));
            twitter_textview.setText(getResources()
                    .getString(R.string.take_a_picture));
            gp_textview.setText(getResources()
                    .getString(R.string.choose_picture_web));

            removeImage_textView.setText(R.string.remove_image_lable);

            fb_textview.setOnClickListener(new ChoosePictureClickListener(this,
                    dialog));


            gp_textview.setOnClickListener(new ChooseWebPictureClickListener(this,
                    dialog));
            view.findViewById(R.id.RLGP_share).setVisibility(View.GONE);


            view.findViewById(R.id.view1).setVisibility(View.GONE);

            // Blank, null and the literal text "null" all count as having no image.
            if (imagePath == null || imagePath.trim().length() <= 0
                    || imagePath.equalsIgnoreCase("null")) {
                view.findViewById(R.id.rl_remove).setVisibility(View.GONE);
                view.findViewById(R.id.view_last).setVisibility(View.GONE);
                view.findViewById(R.id.view1).setVisibility(View.GONE);
                view.findViewById(R.id.view_middle).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.rl_remove).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_last).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view1).setVisibility(View.GONE);
            }

            removeImage_textView.setOnClickListener(new RemoveImageClickListener(this, dialog));

            twitter_textview.setOnClickListener(new TakePictureClickListener(this,
                    dialog));

            dialog.setContentView(view);
            // The dialog is 90% of the visible window width; a 1080 px wide frame, for example,
            // gives 972 px.
            dialog.getWindow().setLayout((int) (rectgle.width() * 0.9),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();

        } catch (Exception e) {

        }
    }


    /**
     * Scrolls the scroll view so that the given child view is in sight.
     */
    public final void scrollToView(final NestedScrollView scrollView,
                              final View view) {

        // Get deepChild Offset
        Point childOffset = new Point();
        // The offset is built starting from the view's parent, with the view's own position added
        // first.
        offsetPointToAncestor(scrollView, view.getParent(), view, childOffset);
        // Scroll to child.
        scrollView.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Adds each view's left and top to offset while walking up the parents, and stops once the
     * parent is the ancestor. The result is the view's position inside the ancestor's content. For
     * example, a field at top 30 inside a row at top 200 gives y = 230. The view must be inside
     * ancestor; otherwise the walk reaches a parent that is not a ViewGroup, and the cast or the
     * equals call throws.
     */
    public final void offsetPointToAncestor(ViewGroup ancestor,
                                       ViewParent descendant, View view, Point offset) {
        ViewGroup group = (ViewGroup) descendant;
        offset.x += view.getLeft();
        offset.y += view.getTop();
        if (!group.equals(ancestor)) {
            offsetPointToAncestor(ancestor, group.getParent(), group, offset);
        }
    }

    /**
     * Opens the gallery.
     */
    public final void openGallery() {
        // Unless the screen came from the left menu, the root layout gets side margins and
        // TestimonialList gets a margin of one and a half sideMargins (for sideMargin 40 that is
        // 20 + 40 = 60). onActivityResult undoes both.
        if(!fromLeftMenu){
            int offset = BaseApplicationBM.sideMargin;
            TestimonialList.applyListMargin(offset / 2 + offset);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.rootLayout.getLayoutParams();
            int margin = BaseApplicationBM.sideMargin;
            lp.setMargins(margin,0,margin,0);
            binding.rootLayout.setLayoutParams(lp);
        }
        // The extras tell the media screen the caller, the gallery source and that cropping is on.
        // Request code 61 is the one onActivityResult checks for this result.
        Intent testimonial_image = new Intent(this, MediaInterationActivity.class);
        testimonial_image.putExtra("from", "TESTIMONIALS");
        testimonial_image.putExtra("code", "gallery");
        testimonial_image.putExtra("crop", "T");
        testimonial_image.putExtra("mainsize", "2");
        startActivityForResult(testimonial_image, 61);

    }



    /**
     * Hides the keyboard and resets the button row and status bar before the default back handling
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        binding.buttonRow.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        // Clears the static reference and the binding. onKeyboardHeightChanged checks for a null binding
        // and skips after this.
        activity = null;
        binding = null;
        super.onDestroy();
    }

    /**
     * Reports the current screen and its mode to the chat head tracker.
     */
    public final void trackScreen() {
        // Uses the chat head instance only if no tracker is set yet. Any exception is printed, so
        // tracking never stops the screen from opening.
        try {
            if (ServiceChatHead.instance != null && tracker == null) {
                tracker = ServiceChatHead.instance;
            }
            if (tracker != null) {
                // Every mode other than "E", including an empty one, is reported as "C".
                if (mode.equalsIgnoreCase("E")) {
                    tracker.onResult("CreateTestimonial", "E");
                } else {
                    tracker.onResult("CreateTestimonial", "C");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This class post the image to the server .
     */
    @SuppressLint("StaticFieldLeak")
    private class SubmitTask extends AsyncTask<Void, Void, String> {

        /**
         * Runs on a background thread. A failed compression is printed and leaves imageBytes as it
         * was, which onPostExecute checks. The returned string is always null and is not used.
         */
        @Override
        public String doInBackground(Void... params) {
            try {
                imageBytes = app.compressImage(imagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the main thread after compression. The mime type is stored in
         * AppConstants.JPEG_EXTENSION before the upload request is built. The upload is sent with
         * testimonialId, so a create must have stored its new id first.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            AppConstants.JPEG_EXTENSION = mimeType;
            if (imageBytes != null) {
                new ApiRequest(CreateTestimonial.this,5032,imageBytes,testimonialId , CreateTestimonial.this, false).dispatchRequest();
            } else {
                // With no bytes to send, the progress shown in onPreExecute is hidden here, since
                // no response will arrive to hide it.
                ProgressHelper.hideProgress();

            }

        }

        /**
         * Hides any progress still shown and then shows a new one, so only one progress is open
         * during compression and upload.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(
                    CreateTestimonial.this,
                    getResources().getString(
                            R.string.progress_dialog_message));
        }
    }

    /**
     * The first argument is used as row1's bottom padding in pixels. Any exception is printed and
     * ignored.
     */
    @Override
    public void onKeyboardHeightChanged(int orientationMode, int sizeType) {
        try{
            // The binding is null after onDestroy, and a late callback then does nothing.
            if(binding != null && binding.row1 != null){
                binding.row1.setPadding(0, 0, 0, orientationMode);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Finishes the activity with RESULT_OK.
     */
    public final void finishWithResult(){
        // Used after a successful save, upload or delete, so the screen that opened this one
        // receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
