/*
 * Lets the user type a live status and optionally attach a picture from the gallery or camera,
 * then saves it in two chained server requests. Submitting sends the text as request 3045. If that
 * succeeds while a picked path is held, the image is compressed off the main thread and uploaded
 * as request 4081. Both responses return through onStringResponse. On success the status text is
 * copied into the static bindings of MessagesFragment and LiveStatus, and the screen closes
 * through onBackPressed. pickedPath is the shared state that chooses between closing at once and
 * running the upload step.
 */
package co.valrinia.marketing.messages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.util.image.transform.CircleTransform;
import app.databinding.BusinessNameInputBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.messages.MessagesFragment;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing StringCallback lets each ApiRequest started here pass this activity as its
 * callback, so both the status and the upload responses come back through onStringResponse.
 */
public class CustomLiveStatus extends AppCompatActivity implements StringCallback {
    public BusinessNameInputBinding binding;
    public BaseApplicationBM application;
    /**
     * Set from pickedPath just before the background task starts, and read by that task as the
     * file to compress.
     */
    public String imagePath = "";
    /**
     * Written by ImageFetchTask on the background thread and read in its onPostExecute; a null
     * value there means no upload is sent.
     */
    public byte[] imageBytes = null;
    /**
     * pickedPath stays null until a gallery or camera result arrives, and it decides whether a
     * status success also triggers an upload; responseJson holds the raw upload response.
     */
    public String pickedPath = null, responseJson = "";
    /**
     * Defaults to "1" unless the intent carries "mainsize"; adjustLayout reads it to size the top
     * image area.
     */
    public String mainSize = "1", mimeType = "";

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.custom_live_sttaus);

        // fill with old status values if exists
        if (getIntent().hasExtra("statuss") && (getIntent().getStringExtra("statuss") != null) && !(getIntent().getStringExtra("statuss").equalsIgnoreCase("null"))
        && getIntent().getStringExtra("statuss").trim().length() > 0) {
            // The old status is prefilled only when the extra exists, is not null, is not the text
            // "null" in any case, and is not blank after trimming; the untrimmed value is what
            // gets shown.
            binding.editBusinessName.setText(getIntent().getStringExtra("statuss"));
        }
        // end status values

        binding.topLayout.labelProfile.setText(getResources().getString(R.string.custom_status));
        // Tapping the image area opens the source picker; a picked image is previewed at once but
        // uploaded only after the status text is saved.
        binding.rlSwitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showPickDialog();
            }
        });
        setupViews();
    }

    public final void showPickDialog() {
        try {
            Rect displayRectangle = new Rect();
            Window window = CustomLiveStatus.this.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            final Dialog dialog = new Dialog(CustomLiveStatus.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            final View layout = LayoutInflater.from(CustomLiveStatus.this).inflate(R.layout.pop_up_pick_image, null);

            TextView header_Share = layout.findViewById(R.id.header_Share);
            final TextView fb_poup = layout.findViewById(R.id.fb_poup);
            final TextView gp_poup = layout.findViewById(R.id.gp_poup);
            final TextView twitter_poup = layout.findViewById(R.id.twitter_poup);
            final LinearLayout selection_layout1 = layout.findViewById(R.id.selection_layout1);
            final View view1 = layout.findViewById(R.id.view1);
            final View view_middle = layout.findViewById(R.id.view_middle);
            final View RLGP_share = layout.findViewById(R.id.RLGP_share);
            // The shared popup layout has more rows than this screen uses, so these views are
            // hidden to leave only the header and the three picture options.
            selection_layout1.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view_middle.setVisibility(View.GONE);
            RLGP_share.setVisibility(View.GONE);
            header_Share.setText(getResources().getString(R.string.choose_picture_from));
            fb_poup.setText(getResources().getString(R.string.choose_picture));
            twitter_poup.setText(getResources().getString(R.string.take_a_picture));
            gp_poup.setText(getResources().getString(R.string.choose_picture_web));

            // Gallery option: opens DeviceFolderActivity with request code 61, which
            // onActivityResult expects to carry a "path" extra.
            fb_poup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(CustomLiveStatus.this, DeviceFolderActivity.class);
                    intent.putExtra("from", "CHATSCREEN");
                    intent.putExtra("code", "gallery");
                    intent.putExtra("mainsize", "2");
                    startActivityForResult(intent, 61);
                }
            });
            // This option only closes the dialog and starts nothing.
            gp_poup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Camera option: one picture without cropping, request code 20; the path is later read
            // from PickFromCameraorGallery.imagePath.
            twitter_poup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent cameraI = new Intent(CustomLiveStatus.this, PickFromCameraorGallery.class);
                    cameraI.putExtra("TODO", "Camera");
                    cameraI.putExtra("CROP_REQUIRED", false);
                    cameraI.putExtra("MultiplePics", "F");
                    cameraI.putExtra("FROMCLASS", "CHATSCREEN");
                    startActivityForResult(cameraI, 20);
                }
            });

            dialog.setContentView(layout);
            // The dialog takes 90 percent of the visible frame width, truncated by the cast, e.g.
            // 1080 px gives 972 px.
            int width = (int) (displayRectangle.width() * 0.9);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
        } catch (Exception ig) {

        }
    }

    public final void setupViews() {
        application = (BaseApplicationBM) getApplicationContext();

        binding.topLayout.tabHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run before adjustLayout, because the layout height is chosen from mainSize.
        if (getIntent().hasExtra("mainsize"))
            mainSize = getIntent().getStringExtra("mainsize");
        adjustLayout();
        binding.tvWarningMessage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A blank or whitespace-only status sends nothing and gives no feedback.
                if (binding.editBusinessName.getText().toString().trim().length() > 0) {
                    submitStatus();
                }
            }
        });
    }

    public final void adjustLayout() {
        int innerTotalContentHeightImage = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        // The height defaults to the large icon scale, so any mainSize other than "0", "1" or "2",
        // e.g. "5", keeps the same result as "1".
        if (mainSize.equalsIgnoreCase("0"))
            innerTotalContentHeightImage = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        else if (mainSize.equalsIgnoreCase("1"))
            innerTotalContentHeightImage = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        else if (mainSize.equalsIgnoreCase("2"))
            innerTotalContentHeightImage = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));

        RelativeLayout.LayoutParams innerParamImage = (RelativeLayout.LayoutParams) binding.activityMain2.getLayoutParams();
        innerParamImage.height = innerTotalContentHeightImage;
        // Only mainSize "0" gets side margins; every case uses a top margin from
        // AppUtils.getCenteredMargin of the chosen height.
        if (mainSize.equalsIgnoreCase("0"))
            innerParamImage.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(innerTotalContentHeightImage),
                    BaseApplicationBM.sideMargin, 0);
        else
            innerParamImage.setMargins(0, AppUtils.getCenteredMargin(innerTotalContentHeightImage),
                    0, 0);
        binding.activityMain2.setLayoutParams(innerParamImage);

        int innertoolImageHeight = (int) AppUtils.percentOf(4.50f,
                AppUtils.getScreenWidth(this));

        int size = (int) AppUtils.percentOf(2.61f,
                AppUtils.getScreenHeight(this));
        int innermarginLeft = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        RelativeLayout.LayoutParams innerimgBackparams = (RelativeLayout.LayoutParams) binding.topLayout.navHome.getLayoutParams();
        innerimgBackparams.height = innertoolImageHeight;
        innerimgBackparams.width = innertoolImageHeight;
        // The right margin is half the left one by integer division, e.g. a left margin of 59 px
        // gives 29 px.
        innerimgBackparams.setMargins(innermarginLeft, size, innermarginLeft / 2, size);
        binding.topLayout.navHome.setLayoutParams(innerimgBackparams);

        // Tablet layouts get a fixed 23sp title; phones keep the size set by the layout.
        if (AppUtils.isTabletLayout(CustomLiveStatus.this))
            binding.topLayout.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);


        int heightCity = (int) AppUtils.percentOf(25.31f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams citylayoutparams = (RelativeLayout.LayoutParams) binding.rlLoading.getLayoutParams();
        citylayoutparams.height = heightCity;
        binding.rlLoading.setLayoutParams(citylayoutparams);

        int cameraIconHeight = (int) AppUtils.percentOf(8.53f,
                AppUtils.getScreenWidth(this));
        int TextsizeMarginBottom = (int) AppUtils.percentOf(1.05f,
                AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams cameraparams = (RelativeLayout.LayoutParams) binding.imLogoPlaceholder.getLayoutParams();
        cameraparams.height = cameraIconHeight;
        cameraparams.width = cameraIconHeight;
        cameraparams.setMargins(0, 0, 0, TextsizeMarginBottom);
        binding.imLogoPlaceholder.setLayoutParams(cameraparams);

        // Focus goes to the status field so typing can start without a tap.
        binding.editBusinessName.requestFocus();
    }

    public final void submitStatus() {
        JsonParams jsonParams = new JsonParams();
        // The trimmed status text is sent under the key "LiveStatus"; the three boolean flags are
        // passed through unchanged to JsonParams.
        JSONObject jsonObject = jsonParams.buildParamsWithPair(true, true, false, this, "LiveStatus", binding.editBusinessName.getText().toString().trim());
        // JSONObject.put declares JSONException; if it is thrown the request is still dispatched,
        // only without "StatusId".
        try {
            jsonObject.put("StatusId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Request code 3045 is the value onStringResponse matches to route the reply to
        // handleStatusResponse.
        new ApiRequest(this, 3045, jsonObject, this, true).dispatchRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 61 is the gallery request started from the pick dialog. Its result must carry "path",
        // and "mime" may be null. 20 is the camera request, whose path is read from
        // PickFromCameraorGallery.imagePath with the type fixed to JPEG.
        if (resultCode == Activity.RESULT_OK && requestCode == 61 && data != null) {
            if (data.hasExtra("path")){
                try {
                    ProgressHelper.showProgress(this, getResources().getString(R.string.progress_dialog_message));
                    pickedPath = data.getStringExtra("path");
                    mimeType = data.getStringExtra("mime");
                    ProgressHelper.hideProgress();
                    // Only the preview is updated here; nothing is uploaded until the status
                    // request succeeds and handleStatusResponse sees a non-null pickedPath.
                    showPickedImage();
                } catch (Exception e) {
                    ProgressHelper.hideProgress();
                    e.printStackTrace();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // The camera result is read from a static field instead of the returned intent, so
            // this branch does not check data for null.
            pickedPath = PickFromCameraorGallery.imagePath;
            mimeType = AppConstants.JPEG_EXTENSION;
            showPickedImage();
        }
    }

    public final void showPickedImage() {
        // The placeholder icon is swapped for the picked image, and the label changes to EDIT over
        // a dimmed round background.
        binding.imLogoPlaceholder.setVisibility(View.GONE);
        binding.tvSelectBusiness.setText("EDIT");
        binding.tvSelectBusiness.setTextColor(Color.WHITE);
        binding.imLogoBg2.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
        binding.imLogoBg2.setAlpha(0.6f);
        binding.imLogoBg.setVisibility(View.VISIBLE);
        // Glide loads the picked file path and crops it to a circle with CircleTransform.
        Glide
                .with(this)
                .load(pickedPath)
                .transform(new CircleTransform(this))
                .into(binding.imLogoBg);
    }

    @Override
    public void onStringResponse(int requestCode, String response, Boolean hasError) throws Exception {
        // The progress dialog is closed for every reply; replies flagged as errors, empty replies
        // and unknown request codes are otherwise ignored.
        ProgressHelper.hideProgress();
        if (!hasError && response != null && response.length() > 0)
            switch (requestCode) {
                case 3045:
                    handleStatusResponse(response);
                    break;
                case 4081:
                    // The raw upload reply is stored before parsing, because handleUploadResponse
                    // reads the field rather than taking a parameter.
                    responseJson = response;
                    handleUploadResponse();
                    break;
            }
    }

    public final void handleUploadResponse() {
        if (responseJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(responseJson);
                // An "Error" value equal to the text "null" in any case means success; a missing
                // "Error" key throws and is caught below with no dialog shown.
                String error = jsonObject.getString("Error");
                if (error.equalsIgnoreCase("null")) {
                    String reString = jsonObject.optString("RetString");
                    // optString returns "" for a missing "RetString", so in that case, or for any
                    // value other than "1", the screen stays open with no message.
                    if (reString.equalsIgnoreCase("1")) {
                        // Gets the returned "ImageUrl", or "" if it is absent, and passes it to
                        // LiveStatus.loadStaticImage.
                        LiveStatus.loadStaticImage(jsonObject.optString("ImageUrl"));
                        // The other screens' bindings are static and may be null when those
                        // screens are not alive, so each one is checked before use.
                        if (MessagesFragment.binding != null)
                            MessagesFragment.binding.label2.setText(binding.editBusinessName.getText().toString().trim());
                        if(LiveStatus.binding!=null)
                            LiveStatus.binding.textView3.setText(binding.editBusinessName.getText().toString().trim());
                        CustomLiveStatus.this.onBackPressed();
                    }
                } else {
                    DialogHelper.showMessageDialog(this, error);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // pickedPath is cleared after every parsed or failed upload reply, so a later submit
            // does not upload the same picture again unless a new one is picked.
            if(pickedPath!=null)
                pickedPath = null;
        } else {
            DialogHelper.showServerErrorDialog(this);
        }
    }

    public final void handleStatusResponse(String response) {
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String error = jsonObject.getString("Error");
                if (error.equalsIgnoreCase("null")) {
                    // Unlike the upload handler, getString is used here, so a missing "RetString"
                    // throws and nothing happens beyond the stack trace.
                    String reString = jsonObject.getString("RetString");
                    // Three outcomes: success without an image updates the labels and closes;
                    // success with an image starts the upload; any other RetString still updates
                    // the labels and closes.
                    if (reString.equalsIgnoreCase("1") && pickedPath == null) {
                        if (MessagesFragment.binding != null)
                            MessagesFragment.binding.label2.setText(binding.editBusinessName.getText().toString().trim());
                        if(LiveStatus.binding!=null)
                            LiveStatus.binding.textView3.setText(binding.editBusinessName.getText().toString().trim());
                    } else if (reString.equalsIgnoreCase("1") && pickedPath != null) {
                        // The return skips onBackPressed, so the screen stays open until the 4081
                        // upload reply arrives, e.g. Error "null", RetString "1" and a picked path
                        // lead to compress, upload and then close.
                        startImageFetch();
                        return;
                    } else {
                        if (MessagesFragment.binding != null)
                            MessagesFragment.binding.label2.setText(binding.editBusinessName.getText().toString().trim());
                        if(LiveStatus.binding!=null)
                            LiveStatus.binding.textView3.setText(binding.editBusinessName.getText().toString().trim());
                    }
                    CustomLiveStatus.this.onBackPressed();
                } else {
                    DialogHelper.showMessageDialog(this, error);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            DialogHelper.showServerErrorDialog(this);
        }
    }

    public final void startImageFetch() {
        // Cleared so that the previous upload reply is not kept while the new upload runs.
        responseJson = null;
        // The path is copied into the field that the background task reads.
        imagePath = pickedPath;
        new ImageFetchTask().execute(new Void[0]);

    }

    /**
     * A non-static inner task, so it writes imageBytes and reads application and imagePath
     * directly on the outer activity.
     */
    public class ImageFetchTask extends AsyncTask<Void, Void, String> {

        public ImageFetchTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Hiding first, then showing, ensures the progress dialog shown comes from this task's
            // call, whatever the earlier request left open.
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(CustomLiveStatus.this, CustomLiveStatus.this.getResources().getString(R.string.progress_dialog_message));
        }

        @Override
        public String doInBackground(Void... params) {
            try {
                // If compression throws, imageBytes keeps its earlier value and the exception is
                // only printed; the result travels through the field, so the return value is
                // always null.
                imageBytes = application.compressImage(imagePath);
            } catch (Exception ec) {
                ec.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // The upload is sent only once bytes exist. It carries the business id from AppPrefs.
            // Without bytes the progress dialog is closed and an error dialog is shown.
            if (imageBytes != null)
                new ApiRequest(
                        CustomLiveStatus.this,
                        4081,
                        imageBytes,
                        AppPrefs.getBusinessId(CustomLiveStatus.this),
                        CustomLiveStatus.this,
                        false
                ).dispatchRequest();
            else {
                ProgressHelper.hideProgress();
                DialogHelper.showServerErrorDialog(CustomLiveStatus.this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Set on every exit from this screen, including the automatic close after a successful
        // save.
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(this);
        // The root background and the status bar are made transparent before the activity
        // finishes.
        binding.rlMain.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }
}
