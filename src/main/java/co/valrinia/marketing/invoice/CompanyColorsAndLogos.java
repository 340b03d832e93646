/*
 * Lets the user choose an invoice theme colour and a business logo, saves them to the server, and
 * copies the accepted colour into static fields of InvoiceSettings. onCreate fills three parallel
 * RGB lists and a list of hex names for ten preset colours. It seeds the current choice from
 * InvoiceSettings, then runs readIntentExtras, applyLayoutSizes and initViews in that order. The
 * colour picker returns through request 25 and a picked or captured image through request 61,
 * while the remove option in the image dialog only sets flags. Saving posts the colour as request
 * 4042; when that succeeds and a new logo is waiting, LogoUploadTask compresses it and sends
 * request 4043. onStringResponse routes each reply to its handler, which may finish the activity.
 */
package co.valrinia.marketing.invoice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.utils.PickFromCameraorGallery;
import co.valrinia.marketing.utils.views.CustomCircleView;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import app.databinding.ProfileBaseBinding;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyColorsAndLogos extends AppCompatActivity implements OnClickListener, StringCallback {
    /**
     * Ten ids built in onCreate from the index followed by 1, so "01", "11" up to "91"; they go to
     * the colour picker as ColorIds.
     */
    public ArrayList<String> colorIds;
    public CustomCircleView colorCircleView = null;
    public TextView colorHeaderLabel = null;
    public TextView colorLabel;
    public RelativeLayout colorLayout = null;
    public RelativeLayout colorPanelLayout = null;
    /**
     * Hex strings of the ten presets; entry i matches entry i of redValues, greenValues and
     * blueValues, e.g. "#1abc9c" is 0x1a, 0xbc, 0x9c, which is 26, 188 and 156.
     */
    public ArrayList<String> colorNames;
    public String colorResponse = "";
    public TextView colorSubLabel = null;
    /**
     * Like redValues and blueValues, this holds ten entries between picker launches;
     * ColorPickerClickListener adds an eleventh only while it builds the intent.
     */
    public ArrayList<String> greenValues;
    /**
     * True once request 61 returns an image that is not yet uploaded; the save paths upload only
     * while it is true, and applyLogoReset or the remove confirmation clear it.
     */
    public boolean hasNewLogo = false;
    /**
     * Set in initViews when InvoiceSettings.logoThumbUrl holds a URL; it decides whether removing
     * restores that logo, asks for confirmation, or just shows the placeholder.
     */
    public boolean hasSavedLogo = false;
    public RelativeLayout logoContainer = null;
    public TextView logoHintLabel = null;
    public ImageView logoImageView;
    public TextView logoLabel;
    public RelativeLayout logoLayout = null;
    public TextView logoSubLabel;
    public AppUtils appUtils;
    public byte[] imageBytes = null;
    public String pendingMessage = null;
    public JsonParams jsonParams;
    /**
     * Size code from the "mainsize" extra; "0", "1" and "2" each pick a scale in applyLayoutSizes,
     * and "0" stays when the extra is missing.
     */
    public String mainSize = "0";
    public BaseApplicationBM baseApplication;
    public String featureId = "";
    public ArrayList<String> redValues;
    public String referralMessage = "";
    public String planUpgradeMessage = "";
    public Uri selectedImageUri;
    /**
     * Sent as RemoveLogo "T" with the theme save; set by the remove confirmation or by
     * applyLogoReset, and cleared by onCreate and by a new pick through request 61.
     */
    public boolean removeLogoRequested = false;
    public Bitmap selectedBitmap;
    public LinearLayout optionsLayout = null;
    public String pendingLogoPath = null;
    public LinearLayout footerLayout = null;
    public TextView saveButton;
    /**
     * Holds the remove-logo confirmation; handleLogoResponse dismisses it if one was created,
     * while the image picker dialog lives in a local variable.
     */
    public Dialog popupDialog;
    public String cameraFlag = "";
    public RelativeLayout logoPanelLayout = null;
    public ProfileBaseBinding binding;
    public TextView logoActionLabel = null;
    public String galleryFlag = "";
    public String logoResponse = "";
    public ArrayList<String> blueValues;
    /**
     * Hex of the chosen theme colour; onCreate starts it at the first preset, so SaveClickListener
     * posts the theme before any logo upload while it is non-empty.
     */
    public String themeColorHex = "";
    public String redValue = "";
    /**
     * Written by doInBackground on a worker thread and read by onPostExecute on the UI thread;
     * null means compression failed and no request is sent.
     */
    public byte[] uploadedLogoBytes = null;
    public String logoNote = "";
    public String logoPreviewPath = "";
    public String logoSavedPath = "";
    public String shareFlag = "";
    public String multiplePicsFlag = "F";
    public String logoMode = "D";
    public String selectedFilePath = "";
    public String uploadFilePath = "";
    public String logoPath = "";
    public String mimeType = "";
    public String blueValue = "";
    /**
     * URL of the logo already on the server; emptied when the user confirms removal, which hides
     * the remove option until a new image is picked.
     */
    public String savedLogoUrl = "";
    public String greenValue = "";
    public Typeface typefaceRegular = null;
    public Typeface typefaceBold = null;
    public Typeface typefaceLight = null;
    public Typeface typefaceMedium = null;

    /**
     * Reads the logo bytes off the UI thread and sends them as request 4043. When reading fails,
     * the exception is logged and an error message is shown. A request is sent only when
     * uploadedLogoBytes is non-null.
     */
    public class LogoUploadTask extends AsyncTask<Void, Void, String> {

        // doInBackground runs on a worker thread
        @Override
        public String doInBackground(Void... objs) {
            // Uses the bitmap left by the picker when there is one and otherwise compresses the
            // file; both calls read selectedFilePath, so request 61 must have set it first.
            try {
                if (selectedBitmap != null) {
                    uploadedLogoBytes = baseApplication.compressBitmapSmall(selectedFilePath, selectedBitmap);
                } else {
                    uploadedLogoBytes = baseApplication.compressImage(selectedFilePath);
                }
            } catch (Exception e) {
                // Clearing the field makes onPostExecute show the error toast instead of sending
                // bytes left from an earlier run.
                uploadedLogoBytes = null;
                e.printStackTrace();
            }
            // The result carries nothing; the bytes travel through uploadedLogoBytes.
            return null;
        }

        // onPostExecute runs on the UI thread
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            ProgressHelper.hideProgress();
            // The reply arrives in onStringResponse as request 4043 and continues in
            // handleLogoResponse.
            if (uploadedLogoBytes != null) {
                new ApiRequest(CompanyColorsAndLogos.this, 4043, uploadedLogoBytes,
                        "null", CompanyColorsAndLogos.this, true).dispatchRequest();
            } else {
                Toast.makeText(CompanyColorsAndLogos.this, getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hides any current progress display before showing this one.
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(CompanyColorsAndLogos.this,
                    getResources().getString(R.string.progress_dialog_message));
        }
    }

    /**
     * Opens WebsiteColorPicker with the ten presets plus the current colour appended as an
     * eleventh RGB entry, then trims the lists back to ten.
     */
    class ColorPickerClickListener implements OnClickListener {
        ColorPickerClickListener() {
        }

        public void onClick(View v) {
            Intent intent = new Intent(CompanyColorsAndLogos.this, WebsiteColorPicker.class);
            intent.putExtra("mainsize", "2");
            // The empty branch takes the current colour from InvoiceSettings; otherwise it uses
            // the values picked on this screen or seeded in onCreate.
            if (themeColorHex.equalsIgnoreCase("")) {
                blueValues.add(InvoiceSettings.themeBlue);
                greenValues.add(InvoiceSettings.themeGreen);
                redValues.add(InvoiceSettings.themeRed);
                intent.putExtra("Current_selction", InvoiceSettings.themeColor);
                intent.putStringArrayListExtra("ColorIds", colorIds);
                intent.putStringArrayListExtra("ColorNames", colorNames);
            } else {
                blueValues.add(blueValue);
                greenValues.add(greenValue);
                redValues.add(redValue);
                intent.putStringArrayListExtra("ColorIds", colorIds);
                intent.putStringArrayListExtra("ColorNames", colorNames);
                intent.putExtra("Current_selction", themeColorHex);

            }
            // Each extra gets its own copy, made while the lists still hold eleven entries, so the
            // removals below leave the extras at eleven.
            intent.putStringArrayListExtra("ColorNames_Red", new ArrayList<>(redValues));
            intent.putStringArrayListExtra("ColorNames_Green", new ArrayList<>(greenValues));
            intent.putStringArrayListExtra("ColorNames_Blue", new ArrayList<>(blueValues));
            // Dropping the appended entry brings each list back from 11 to 10 items, so repeated
            // opens do not keep growing them.
            redValues.remove(redValues.size() - 1);
            greenValues.remove(greenValues.size() - 1);
            blueValues.remove(blueValues.size() - 1);
            // The picked colour comes back in onActivityResult under request 25.
            startActivityForResult(intent, 25);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
        }
    }

    class LogoClickListener implements OnClickListener {
        LogoClickListener() {
        }

        public void onClick(View v) {
            // The "logo" type shows the remove option and sends gallery and camera results to
            // request 61.
            showImagePickerDialog("logo");

        }
    }

    class SaveClickListener implements OnClickListener {
        SaveClickListener() {
        }

        public void onClick(View v) {
            // A non-empty colour is saved first and the logo upload is chained from
            // handleThemeResponse; a logo alone is uploaded only when themeColorHex is empty, and
            // with neither the tap does nothing.
            if (!themeColorHex.equalsIgnoreCase("")) {
                saveTheme();
            } else if (hasNewLogo) {
                startLogoUpload();
            }
        }
    }

    class BackClickListener implements OnClickListener {
        BackClickListener() {
        }

        @Override
        public void onClick(View v) {
            blueValues.clear();
            redValues.clear();
            greenValues.clear();
            colorNames.clear();
            colorIds.clear();
            onBackPressed();
        }

    }

    class CancelClickListener implements View.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Dismisses the remove-logo dialog and leaves every logo flag as it was.
            popupDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.company_colors_logos);
        removeLogoRequested = false;
        blueValues = new ArrayList<>();
        redValues = new ArrayList<>();
        greenValues = new ArrayList<>();
        colorNames = new ArrayList<String>();
        colorIds = new ArrayList<String>();
        blueValues.clear();
        redValues.clear();
        greenValues.clear();
        colorNames.clear();
        colorIds.clear();
        // Adds in index order, so entry i of blueValues, greenValues and redValues together is the
        // RGB of colorNames entry i; e.g. index 3 is 52, 73, 94 for "#34495e".
        blueValues.add("156");
        blueValues.add("113");
        blueValues.add("219");
        blueValues.add("94");
        blueValues.add("15");
        blueValues.add("34");
        blueValues.add("60");
        blueValues.add("0");
        blueValues.add("173");
        blueValues.add("18");
        greenValues.add("188");
        greenValues.add("204");
        greenValues.add("152");
        greenValues.add("73");
        greenValues.add("196");
        greenValues.add("126");
        greenValues.add("76");
        greenValues.add("84");
        greenValues.add("68");
        greenValues.add("156");
        redValues.add("26");
        redValues.add("46");
        redValues.add("52");
        redValues.add("52");
        redValues.add("241");
        redValues.add("230");
        redValues.add("231");
        redValues.add("211");
        redValues.add("142");
        redValues.add("243");
        colorNames.add("#1abc9c");
        colorNames.add("#2ecc71");
        colorNames.add("#3498db");
        colorNames.add("#34495e");
        colorNames.add("#f1c40f");
        colorNames.add("#e67e22");
        colorNames.add("#e74c3c");
        colorNames.add("#d35400");
        colorNames.add("#8e44ad");
        colorNames.add("#f39c12");


        // Starts at the first preset; each part is then replaced by its InvoiceSettings value
        // unless that value is blank or the text "null".
        themeColorHex = "#1abc9c";
        greenValue = "188";
        redValue = "26";
        blueValue = "156";
        // Each of the four parts is checked on its own, so a stored colour with a blank themeRed
        // keeps red "26" from the default.
        if (!InvoiceSettings.themeColor.equalsIgnoreCase("null") && InvoiceSettings.themeColor.trim().length() > 0) {
            themeColorHex = InvoiceSettings.themeColor.trim();
        }
        if (!InvoiceSettings.themeGreen.equalsIgnoreCase("null") && InvoiceSettings.themeGreen.trim().length() > 0) {
            greenValue = InvoiceSettings.themeGreen.trim();
        }
        if (!InvoiceSettings.themeRed.equalsIgnoreCase("null") && InvoiceSettings.themeRed.trim().length() > 0) {
            redValue = InvoiceSettings.themeRed.trim();
        }
        if (!InvoiceSettings.themeBlue.equalsIgnoreCase("null") && InvoiceSettings.themeBlue.trim().length() > 0) {
            blueValue = InvoiceSettings.themeBlue.trim();
        }


        // m + "" turns the index into a string before 1 is appended, so 3 gives "31" rather than
        // 4.
        for (int m = 0; m < 10; m++) {
            colorIds.add(m + "" + 1);
        }
        // Runs last: it leads to applyLayoutSizes and initViews, whose listeners use the lists and
        // theme values set above.
        readIntentExtras();
    }

    public final void readIntentExtras() {
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }
        // Runs only after mainSize is read, because applyLayoutSizes picks its scale from it.
        applyLayoutSizes();
    }

    /**
     * Called from applyLayoutSizes; it sets appUtils, baseApplication and jsonParams, which the
     * save and upload paths rely on.
     */
    public final void initViews() {
        appUtils = new AppUtils();
        baseApplication = (BaseApplicationBM) getApplication();
        jsonParams = new JsonParams();
        binding.topBar.labelHome.setText(R.string.colorsandlogos);
        colorLabel = findViewById(R.id.tv_color_lable);
        logoLabel = findViewById(R.id.tv_logo);
        logoSubLabel = findViewById(R.id.tv_logo_sub);
        saveButton = findViewById(R.id.colors_save);
        colorCircleView = findViewById(R.id.lay_color_selected);
        colorLayout = findViewById(R.id.rl_color);
        logoLayout = findViewById(R.id.main_logo_layout);
        logoImageView = findViewById(R.id.lay_logo);
        // A blank or "null" thumbnail URL means there is no saved logo, so the placeholder shows;
        // otherwise the URL is kept in savedLogoUrl and loaded with centre crop.
        if (InvoiceSettings.logoThumbUrl.length() <= 0 || InvoiceSettings.logoThumbUrl.equalsIgnoreCase("null")) {
            hasSavedLogo = false;
            resetLogoPlaceholder();
        } else {
            savedLogoUrl = InvoiceSettings.logoThumbUrl;
            hasSavedLogo = true;
            Glide.with(this).load(InvoiceSettings.logoThumbUrl).into(binding.imageBadge);
            binding.imageBadge.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.imageBadge.setScaleType(ScaleType.CENTER_CROP);
        }
        // Only a stored colour repaints the circle; the onCreate default is not drawn here.
        if (InvoiceSettings.themeColor.length() > 0 && !InvoiceSettings.themeColor.equalsIgnoreCase("null")) {
            colorCircleView.setCircleColor(InvoiceSettings.themeColor);
        }

        binding.topBar.tabHome.setOnClickListener(new BackClickListener());
        colorLayout.setOnClickListener(new ColorPickerClickListener());
        logoLayout.setOnClickListener(new LogoClickListener());
        saveButton.setOnClickListener(new SaveClickListener());
        // Needs the label views found above, so it runs after them.
        initTypefaces();
    }

    public final void resetLogoPlaceholder() {
        // Centre-inside shows the whole icon without cropping, unlike the centre crop used for a
        // loaded logo.
        binding.imageBadge.setImageResource(R.mipmap.ic_upload_place_holder);
        binding.imageBadge.setScaleType(ScaleType.CENTER_INSIDE);
    }

    public final void applyLayoutSizes() {
        // initViews runs first so the binding views and helpers exist before sizes are applied.
        initViews();
        // iconScaleLarge is the fallback: a mainSize other than "0", "1" or "2" keeps it.
        float scale = AppConstants.iconScaleLarge;
        int iconHeight = (int) AppUtils.percentOf(scale, AppUtils.getScreenHeight(this));
        if (mainSize.equalsIgnoreCase("0")) {
            scale = AppConstants.bannerScaleSmall;
            iconHeight = (int) AppUtils.percentOf(scale, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            scale = AppConstants.iconScaleLarge;
            iconHeight = (int) AppUtils.percentOf(scale, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            scale = AppConstants.iconScaleMedium;
            iconHeight = (int) AppUtils.percentOf(scale, AppUtils.getScreenHeight(this));
        }

        LayoutParams layout = (LayoutParams) binding.layoutTop.getLayoutParams();
        layout.height = iconHeight;
        // Only size "0" gets side margins; the top margin comes from getCenteredMargin of the same
        // height.
        if (mainSize.equalsIgnoreCase("0")) {
            layout.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(iconHeight), BaseApplicationBM.sideMargin, 0);
        } else {
            layout.setMargins(0, AppUtils.getCenteredMargin(iconHeight), 0, 0);
        }

        binding.layoutTop.setLayoutParams(layout);

        // Each (int) cast truncates, so a size worked out as 48.6 px becomes 48.
        int iconSize = (int) AppUtils.percentOf(4.5F, AppUtils.getScreenWidth(this));
        int verticalMargin = (int) AppUtils.percentOf(2.61F, AppUtils.getScreenHeight(this));
        int horizontalMargin = (int) AppUtils.percentOf(5.55F, AppUtils.getScreenWidth(this));

        LayoutParams layout1 = (LayoutParams) binding.topBar.navHome.getLayoutParams();
        layout1.height = iconSize;
        layout1.width = iconSize;
        // The right margin is half the left through integer division, e.g. a horizontal margin of
        // 59 gives 29.
        layout1.setMargins(horizontalMargin, verticalMargin, horizontalMargin / 2, verticalMargin);
        binding.topBar.navHome.setLayoutParams(layout1);

        // Tablets get a 23 sp title in place of the layout's size.
        if (AppUtils.isTabletLayout(this)) {
            binding.topBar.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }

    }

    public final void initTypefaces() {
        typefaceRegular = AppPrefs.getRobotoRegularTypeface(this);
        typefaceMedium = AppPrefs.getRobotoMediumTypeface(this);
        typefaceLight = AppPrefs.getRobotoLightTypeface(this);
        typefaceBold = AppPrefs.getRobotoBoldTypeface(this);

        colorLabel.setTypeface(typefaceMedium);
        logoLabel.setTypeface(typefaceMedium);
        logoSubLabel.setTypeface(typefaceLight);
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Resources and strings looked up later come from the context that wrapContext returns.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onBackPressed() {
        // Empties the colour lists, hides the keyboard and resets background and status bar before
        // the default back handling closes the screen.
        blueValues.clear();
        redValues.clear();
        greenValues.clear();
        colorNames.clear();
        colorIds.clear();
        AppUtils.hideKeyboard(CompanyColorsAndLogos.this);
        binding.layoutMain.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(CompanyColorsAndLogos.this);
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 25: colour picker result, 61: logo picked from gallery or camera
        if (requestCode == 25 && resultCode == RESULT_OK) {
            // The picker's extras replace the current RGB and hex; the circle updates now, but
            // nothing is saved until the save tap.
            redValue = data.getStringExtra("Selected_RED_Color");
            greenValue = data.getStringExtra("Selected_GREEN_Color");
            blueValue = data.getStringExtra("Selected_BLUE_Color");
            themeColorHex = data.getStringExtra("Selected_Color");
            colorCircleView.setCircleColor(themeColorHex);
        } else if (resultCode == RESULT_OK && requestCode == 61 && data != null && data.hasExtra("path")) {
            try {
                ProgressHelper.showProgress(this, getResources().getString(R.string.progress_dialog_message));
                selectedImageUri = Uri.fromFile(new File(data.getStringExtra("path")));
                selectedFilePath = data.getStringExtra("path");
                // The bitmap comes from a static field of PickFromCameraorGallery, not from the
                // intent; when it is null, LogoUploadTask compresses the file path instead.
                selectedBitmap = PickFromCameraorGallery.loadedBitmap;
                mimeType = data.getStringExtra("mime");
                // A fresh pick cancels any pending removal, so saving uploads this image.
                removeLogoRequested = false;
                hasNewLogo = true;

                try {
                    // The file URI is loaded when its text contains a dot, as a file name with an
                    // extension does; otherwise Glide gets the raw path.
                    if (selectedImageUri.toString().contains(".")) {
                        RequestBuilder<?> request;
                        request = Glide.with(this).load(selectedImageUri);
                        request.into(binding.imageBadge);
                    } else if (selectedFilePath != null) {
                        RequestBuilder<?> request;
                        request = Glide.with(this).load(selectedFilePath);
                        request.into(binding.imageBadge);
                    }
                } catch (Exception e) {
                    // A failed preview is only logged and does not undo the flags set above.
                    e.printStackTrace();
                }

                binding.imageBadge.setBackgroundColor(getResources().getColor(R.color.transparent));
                ProgressHelper.hideProgress();

            } catch (Exception e1) {
                // Any other failure hides the progress opened at the start so it is not left
                // showing.
                ProgressHelper.hideProgress();
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onStringResponse(int requestCode, String response, Boolean iserror) throws Exception {
        // Progress is hidden for every reply; an error reply stops here with no message.
        ProgressHelper.hideProgress();
        if (!iserror) {
            if (response != null && response.length() > 0) {
                // 4043 is the logo upload from LogoUploadTask and 4042 the theme post from
                // postThemeSettings; other codes are ignored.
                switch (requestCode) {
                    case 4043:
                        logoResponse = response;
                        handleLogoResponse();
                        break;

                    case 4042:
                        colorResponse = response;
                        handleThemeResponse();
                        break;

                }
            } else {
                DialogHelper.showMessageDialog(this, getResources().getString(R.string.alert_dialog_server_no_response));
            }
        }
    }


    public final void handleThemeResponse() {
        try {
            JSONObject jsonObject = new JSONObject(colorResponse);
            // getString throws when "Error" is missing, and so does getString("RetString") below.
            // The catch handles the JSONException, so such a response leaves the screen open and
            // shows the default error message.
            String error = jsonObject.getString("Error");
            // The optional plan, feature and referral fields are stored when present, before Error
            // is checked.
            if (jsonObject.has("PlanUpgradeMessage")) {
                planUpgradeMessage = jsonObject.optString("PlanUpgradeMessage");
            }
            if (jsonObject.has("FeatureID")) {
                featureId = jsonObject.optString("FeatureID");
            }
            if (jsonObject.has("ReferralMessage")) {
                referralMessage = jsonObject.optString("ReferralMessage");
            }


            // The text "null" in Error marks success; any other text is shown to the user in a
            // dialog.
            if (error.equalsIgnoreCase("null")) {

                String data = jsonObject.getString("RetString");
                // RetString "1" means accepted, and only then are the InvoiceSettings statics
                // updated, so a rejected save keeps the previous theme.
                if (data.equalsIgnoreCase("1")) {

                    InvoiceSettings.themeRed = redValue;
                    InvoiceSettings.themeGreen = greenValue;
                    InvoiceSettings.themeBlue = blueValue;
                    InvoiceSettings.themeColor = themeColorHex;
                    colorCircleView.setCircleColor(themeColorHex);
                    // With a new logo pending, the upload runs next and its handler finishes the
                    // activity; a pending removal skips the upload because this post already
                    // carried RemoveLogo "T".
                    if (hasNewLogo && !removeLogoRequested) {
                        startLogoUpload();
                    } else {
                        if (removeLogoRequested) {
                            // Clearing the static thumbnail makes the next initViews show the
                            // placeholder.
                            InvoiceSettings.logoThumbUrl = "";
                        }
                        Toast.makeText(this, getResources().getString(R.string.update_msg), Toast.LENGTH_SHORT).show();
                        // Result code 0 equals RESULT_CANCELED, while the logo path finishes with
                        // RESULT_OK.
                        setResult(0);
                        finish();
                    }
                } else {
                    Toast.makeText(baseApplication, getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
                }
            } else {
                DialogHelper.showMessageDialog(this, error);

            }
        } catch (JSONException e) {
            Toast.makeText(this, getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
        }
    }


    public final void saveTheme() {
        postThemeSettings();
    }

    public final void postThemeSettings() {
        HashMap<String, String> params = new HashMap<>();
        // Posts the hex plus its three RGB parts as strings, e.g. "#1abc9c" with "26", "188" and
        // "156"; the reply returns as request 4042.
        params.put("ThemeColor", themeColorHex);
        params.put("ThemeRed", redValue);
        params.put("ThemeGreen", greenValue);
        params.put("ThemeBlue", blueValue);
        params.put("RemoveLogo", removeLogoRequested ? "T" : "");
        new ApiRequest(this, 4042, jsonParams.buildParamsFromMap(true, true, false, this, params), this, true).dispatchRequest();
    }

    public final void applyLogoReset(boolean resetPlaceholder) {
        // Discards the picked image so the next save does not upload it.
        hasNewLogo = false;
        selectedFilePath = "";
        selectedImageUri = null;
        selectedBitmap = null;
        mimeType = "";
        // The picker passes true when no logo was saved; the placeholder is drawn here and may be
        // replaced below.
        if (resetPlaceholder) {
            resetLogoPlaceholder();
            binding.imageBadge.setBackgroundColor(getResources().getColor(R.color.light_white));
        }

        // With a saved URL the saved logo is shown again and no removal is marked; with
        // hasSavedLogo but an empty URL, as after a confirmed removal and a new pick, removal is
        // requested again.
        if (hasSavedLogo && savedLogoUrl != null && savedLogoUrl.trim().length() > 0) {
            Glide.with(this).load(savedLogoUrl).into(binding.imageBadge);
        } else {
            resetLogoPlaceholder();
            binding.imageBadge.setBackgroundColor(getResources().getColor(R.color.light_white));
            if (hasSavedLogo) {
                removeLogoRequested = true;
            }
        }

    }

    public final void startLogoUpload() {
        startUploadTask();
    }

    public final void startUploadTask() {
        // The task itself compresses selectedFilePath; uploadFilePath only takes the current
        // pendingLogoPath.
        uploadFilePath = pendingLogoPath;
        // execute runs doInBackground on a background thread, and the request goes out from
        // onPostExecute.
        new LogoUploadTask().execute();
    }

    public final void handleLogoResponse() {
        try {
            JSONObject jsonObject = new JSONObject(logoResponse);
            // optString returns an empty string when Error is missing, which takes the
            // error-dialog branch.
            String error = jsonObject.optString("Error");
            if (error.equalsIgnoreCase("null")) {
                // On a non-error reply the media entry at pendingLogoPath is deleted and the path
                // cleared, whatever RetString says.
                if (pendingLogoPath != null) {
                    BaseApplicationBM.deleteMediaEntry(pendingLogoPath);
                }
                pendingLogoPath = null;
                logoResponse = jsonObject.optString("RetString");
                // Both outcomes dismiss any remove dialog, clear the lists and finish with
                // RESULT_OK; only the toast differs, the update text for "1" and the default error
                // otherwise.
                if (logoResponse.equals("1")) {
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                    blueValues.clear();
                    redValues.clear();
                    greenValues.clear();
                    colorNames.clear();
                    colorIds.clear();
                    Toast.makeText(this, getResources().getString(R.string.update_msg), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                    blueValues.clear();
                    redValues.clear();
                    greenValues.clear();
                    colorNames.clear();
                    colorIds.clear();
                    Toast.makeText(this, getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                DialogHelper.showMessageDialog(this, error);

            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged, and the screen stays open with no
            // message.
            e.printStackTrace();
        }
    }


    /**
     * Builds a confirmation dialog in popupDialog; confirming only marks the saved logo for
     * removal, and the server learns of it on the next theme save.
     */
    public void showRemoveLogoDialog(String croppingType, final int position) {
        try {
            Rect rect = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            popupDialog = new Dialog(this);
            // Feature 1 is Window.FEATURE_NO_TITLE, and colour 0 gives a transparent window
            // background, so only the inflated layout shows.
            popupDialog.requestWindowFeature(1);
            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            popupDialog.setCancelable(true);
            Typeface messageTypeface = AppPrefs.getRobotoMediumTypeface(this);
            Typeface headerTypeface = AppPrefs.getRobotoBoldTypeface(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_material_designs, null);
            TextView cancelView = dialogView.findViewById(R.id.alert_cancel);
            TextView text_ok = dialogView.findViewById(R.id.alert_ok);
            LinearLayout buttonLayout = dialogView.findViewById(R.id.buttons_layout);
            buttonLayout.setPadding(20, 0, 20, 20);
            TextView header_name = dialogView.findViewById(R.id.alert_header);
            header_name.setTextSize(20.0F);
            TextView text_message = dialogView.findViewById(R.id.alert_msg);
            text_message.setText(getResources().getString(R.string.remove_alert));
            header_name.setText(getResources().getString(R.string.app_name));
            cancelView.setText(getResources().getString(R.string.alert_dialog_cancel));
            text_ok.setText(getResources().getString(R.string.okay));


            header_name.setTypeface(headerTypeface);
            cancelView.setTypeface(headerTypeface);
            text_ok.setTypeface(headerTypeface);
            text_message.setTypeface(messageTypeface);
            cancelView.setVisibility(View.VISIBLE);
            text_ok.setVisibility(View.VISIBLE);

            text_ok.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    popupDialog.dismiss();
                    // hasSavedLogo stays true while the URL moves to logoPath and savedLogoUrl
                    // empties, so removing a later pick goes through applyLogoReset(false) and
                    // requests removal again.
                    removeLogoRequested = true;
                    hasNewLogo = false;
                    selectedFilePath = "";
                    selectedImageUri = null;
                    selectedBitmap = null;
                    mimeType = "";
                    logoPath = savedLogoUrl;
                    savedLogoUrl = "";
                    resetLogoPlaceholder();
                    binding.imageBadge.setBackgroundColor(getResources().getColor(R.color.light_white));
                }
            });
            cancelView.setOnClickListener(new CancelClickListener());
            popupDialog.setContentView(dialogView);

            // The dialog spans the full width and takes its height from the content.
            popupDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            popupDialog.show();
            return;
        } catch (Exception e) {
            // Any failure while building leaves the dialog unshown and gives no message.
            return;
        }

    }


    /**
     * Shows a three-choice dialog: fb_poup opens the gallery, twitter_poup the camera, and gp_poup
     * removes or resets the logo; logo images come back as request 61.
     */
    public final void showImagePickerDialog(final String croppingType) {
        try {
            Rect rect = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_up_pick_image, null);
            TextView header = popupView.findViewById(R.id.header_Share);
            TextView fb_poup = popupView.findViewById(R.id.fb_poup);
            TextView gp_poup = popupView.findViewById(R.id.gp_poup);
            TextView twitter_poup = popupView.findViewById(R.id.twitter_poup);
            RelativeLayout gp_share = popupView.findViewById(R.id.RLGP_share);
            LinearLayout selection_layout = popupView.findViewById(R.id.selection_layout1);
            View view = popupView.findViewById(R.id.view1);
            // The reused layout's selection row and divider are hidden.
            selection_layout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            header.setText(getResources().getString(R.string.choose_picture_from));
            fb_poup.setText(getResources().getString(R.string.choose_picture));
            twitter_poup.setText(getResources().getString(R.string.take_a_picture));
            if (croppingType.equalsIgnoreCase("logo")) {
                gp_poup.setText(getResources().getString(R.string.remove_logo));
                // Remove is offered when an image was picked or a saved URL remains; after a
                // confirmed removal with no new pick both are empty, so the option is hidden.
                if (selectedImageUri != null && selectedImageUri.toString().trim().length() > 0) {
                    gp_poup.setVisibility(View.VISIBLE);
                } else if (savedLogoUrl != null && savedLogoUrl.trim().length() > 0) {
                    gp_poup.setVisibility(View.VISIBLE);
                } else {
                    gp_poup.setVisibility(View.GONE);
                }

            } else {
                gp_poup.setText(getResources().getString(R.string.choose_picture_web));
            }

            fb_poup.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    if (croppingType.equalsIgnoreCase("logo")) {
                        Intent intent = new Intent(CompanyColorsAndLogos.this, MediaInterationActivity.class);
                        intent.putExtra("from", "BUSINESSLOGO");
                        intent.putExtra("code", "gallery");
                        intent.putExtra("crop", "T");
                        startActivityForResult(intent, 61);
                        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                    } else if (croppingType.equalsIgnoreCase("cover")) {

                    }

                }
            });
            gp_poup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    if (croppingType.equalsIgnoreCase("logo")) {
                        // Three cases: a saved logo with no new pick asks first, a saved logo with
                        // a new pick drops the pick and restores the saved one, and no saved logo
                        // just clears the pick.
                        if (hasSavedLogo) {

                            if (!hasNewLogo) {
                                showRemoveLogoDialog("logo", -1);
                            } else {
                                applyLogoReset(false);
                            }
                        } else {
                            applyLogoReset(true);
                        }
                    }
                }

            });
            twitter_poup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    Intent intent = new Intent(CompanyColorsAndLogos.this, MediaInterationActivity.class);
                    // The camera path uses different extra keys from the gallery path, and for any
                    // type but "logo" it starts no activity.
                    intent.putExtra("TODO", "Camera");
                    intent.putExtra("CROP_REQUIRED", true);
                    intent.putExtra("MultiplePics", "F");
                    if (croppingType.equalsIgnoreCase("logo")) {
                        intent.putExtra("FROMCLASS", "BUSINESSLOGO");
                        startActivityForResult(intent, 61);
                    } else if (croppingType.equalsIgnoreCase("cover")) {

                    }

                }
            });
            dialog.setContentView(popupView);
            // The width is 90 percent of the visible frame, e.g. 972 px when the frame is 1080 px
            // wide.
            dialog.getWindow().setLayout((int) (rect.width() * 0.9d), LayoutParams.WRAP_CONTENT);
            // The keyboard stays closed while the picker dialog is open.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();

        } catch (Exception e) {
        }
    }
}
