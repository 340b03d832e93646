/*
 * Shows an image in a crop view and returns either a cropped copy or a cancel result to the
 * calling screen. onCreate copies the intent extras into fields, and setupLayout then sizes the
 * panel and wires the buttons from those fields, so it must come after the extras are read. Saving
 * runs CropImageTask, whose posted runnable crops the bitmap (masking it to a circle for oval
 * crops) and calls saveBitmapToFile. The media scan callback then continues through
 * MediaScanClient, SaveCompleteRunnable, DelayedFinishThread and FinishRunnable. Cancel, back and
 * failure paths collapse the panel and finish after a 500 ms wait, and results also travel through
 * static fields on PickFromCameraorGallery and DeviceFolderActivity.
 */
package co.valrinia.marketing.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;
import co.valrinia.marketing.utils.PickFromCameraorGallery;
import co.valrinia.marketing.utils.crop.CropImageView;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.databinding.CropPanelBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FreeCropActivity extends AppCompatActivity implements View.OnClickListener {

    //The source image uri.
    public String imageUri = "";

    //Handles the UI instances.
    public CropPanelBinding binding;

    //Show the main size of UI
    public String mainSize = "1";//0:Large, 1:Medium, 2:Small

    //Where the image has been selected from
    public String fromSource = "";
    //To decide whether the Crop Image has been called for the business logo
    public boolean isBusinessLogo = false;
    //Decides whether to delete the source on exit.
    public boolean deleteSourceOnExit = false;

    //Decides which cropping algorithm to be used.
    public boolean ovalCrop = false;

    //The saved 'End result'.
    public File savedFile = null;
    //The source Uri
    public Uri sourceUri = null;

    /**
     * Created while the activity is constructed on the main thread, so this Handler is bound to
     * the main looper; CropImageTask posts its crop-and-save work through it.
     */
    public Handler mainHandler = new Handler();

    /**
     * Assigned to this activity in onCreate and null before that.
     */
    public Activity hostActivity = null;


    /**
     * Lets SaveCompleteRunnable remove the source image before it publishes the saved file.
     */
    public static void callDeleteTempImage(FreeCropActivity activity) {
        activity.deleteTempImage();
    }

    /**
     * Gives outside code the handler that runs work on the main thread.
     */
    public static Handler getMainHandler(FreeCropActivity activity) {
        return activity.mainHandler;
    }

    /**
     * Masks the bitmap to the oval inscribed in its bounds; the input bitmap is recycled, so
     * callers must not use it afterwards.
     */
    public static Bitmap maskBitmapOvalStatic(FreeCropActivity activity, Bitmap bitmap) {
        return activity.cropToCircle(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both theme choices are applied before setContentView below, so the inflated layout picks
        // up the chosen theme.
        AppUtils.lockPortraitOrientation(this);
        if (AppUtils.checkLollipopOrLater()) {
            setTheme(R.style.dashboard_main_theme_popups);
        } else {
            setTheme(R.style.AppTheme_POPUPS_Pre);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.free_crop_activity);
        hostActivity = FreeCropActivity.this;
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        binding.panelBinding.textFirst.setText(getResources().getString(R.string.topbar_crop));
        app = (BaseApplicationBM) getApplication();
        Intent intent = getIntent();
        // Without a "uri" extra, imageUri stays empty and sourceUri stays null.
        if (intent.getStringExtra("uri") != null) {
            imageUri = intent.getStringExtra("uri");
            sourceUri = Uri.parse(imageUri);
        }

        if (intent.getStringExtra("from") != null) {
            fromSource = intent.getStringExtra("from");
            // Matching is case-insensitive; any other "from" value, such as "chat" or "ABOUTUS",
            // clears isBusinessLogo but is still kept in fromSource for the keep-original button.
            if (intent.getStringExtra("from").equalsIgnoreCase("BUSINESSLOGO")) {
                isBusinessLogo = true;
            } else {
                isBusinessLogo = false;
            }
        }

        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        // setupLayout reads mainSize and isBusinessLogo, so it runs only after both have been
        // taken from the intent.
        setupLayout();

        try {
            // "cropped" equal to "T", ignoring case, reuses the bitmap already held in
            // PickFromCameraorGallery.loadedBitmap. A missing or null extra falls through to
            // loading sourceUri.
            if (getIntent().hasExtra("cropped") && getIntent().getStringExtra("cropped") != null && getIntent().getStringExtra("cropped").equalsIgnoreCase("T")) {
                binding.cropView.setImageBitmap(PickFromCameraorGallery.loadedBitmap);
            } else {
                binding.cropView.setImageUriAsync(sourceUri);
            }
        } catch (Exception e) {
            // Any failure while handing the image to the crop view is only logged, and the screen
            // stays open.
            e.printStackTrace();
        }

    }

    /**
     * Sizes the top bar icon and the bottom panel from the screen dimensions, applies the overlay
     * for the chosen size, and installs the click listeners for save, keep-original and cancel.
     */
    public final void setupLayout() {
        //build panel height
        int ICON_HEIGHT_WIDTH = (int) AppUtils.percentOf(5.75f, AppUtils.getScreenWidth(FreeCropActivity.this));
        int ICON_TOP_BOTTOM_MARGIN = (int) AppUtils.percentOf(4.64f, AppUtils.getScreenWidth(FreeCropActivity.this));


        //set panel height weight
        int bottomPanelHeightNew = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(FreeCropActivity.this));

        if (mainSize.equalsIgnoreCase("0")) {
            //Large
            bottomPanelHeightNew = (int) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(FreeCropActivity.this));
            // Before Lollipop, the thumbnail scale constants replace the card scale constants for
            // each size.
            if (!AppUtils.checkLollipopOrLater()) {
                bottomPanelHeightNew = (int) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(FreeCropActivity.this));
            }

        } else if (mainSize.equalsIgnoreCase("1")) {
            //Medium
            bottomPanelHeightNew = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(FreeCropActivity.this));
            if (!AppUtils.checkLollipopOrLater()) {
                bottomPanelHeightNew = (int) AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(FreeCropActivity.this));
            }
        } else if (mainSize.equalsIgnoreCase("2")) {
            //Small
            bottomPanelHeightNew = (int) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(FreeCropActivity.this));
            if (!AppUtils.checkLollipopOrLater()) {
                bottomPanelHeightNew = (int) AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(FreeCropActivity.this));
            }
        }

        //Top Bar Layout UI
        //set header left ICON params

        RelativeLayout.LayoutParams layoutParams = null;
        // Icon size and side margin scale with screen width, while the top margin scales with
        // screen height.
        int iconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(FreeCropActivity.this));
        int topMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(FreeCropActivity.this));
        int sSideMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(FreeCropActivity.this));
        layoutParams = (RelativeLayout.LayoutParams) binding.panelBinding.imageFirst.getLayoutParams();
        layoutParams.height = iconSize;
        layoutParams.width = iconSize;
        // The right margin is half the side margin by integer division, so a side margin of 59 px
        // gives 29 px.
        layoutParams.setMargins(sSideMargin, topMargin, (sSideMargin / 2), topMargin);
        binding.panelBinding.imageFirst.setLayoutParams(layoutParams);
        binding.panelBinding.imageFirst.setColorFilter(Color.WHITE);
        binding.panelBinding.textFirst.setText(getResources().getString(R.string.topbar_crop));
        binding.panelBinding.textFirst.setTextColor(Color.WHITE);

        binding.slidingPanel.setPanelHeight(bottomPanelHeightNew);


        LinearLayout.LayoutParams layoutParams2 = null;
        layoutParams2 = (LinearLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
        layoutParams2.height = bottomPanelHeightNew;
        // Only the large size gets a dimmed overlay and side margins on the bottom layout.
        if (mainSize.equalsIgnoreCase("0")) {
            binding.overlayLayout.setBackgroundColor(getResources().getColor(R.color.black));
            binding.overlayLayout.setAlpha(0.6f);
            layoutParams2.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
        } else {
            binding.overlayLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.overlayLayout.setAlpha(1.0f);
            layoutParams2.setMargins(0, 0, 0, 0);
        }
        binding.bottomLayout.setLayoutParams(layoutParams2);

        // The subtitle text acts as the save button and starts the crop-and-save task.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CropImageTask().execute();
            }
        });

        // The title text keeps the original image: it collapses the panel and, after the delay,
        // returns the source uri instead of a cropped file.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before imagePath is reassigned below, so it acts on the path the
                // picker left there.
                deleteTempImage();

                PickFromCameraorGallery.imagePath = imageUri;
                binding.overlayLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                // A panel height of 0 collapses the panel, and the 500 ms wait below separates
                // that collapse from the finish.
                binding.slidingPanel.setPanelHeight(0);
                Thread splashThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // wait() must be called while holding this thread's own monitor, hence
                            // the synchronized block; nothing notifies it, so it returns after
                            // about 500 ms. If the thread is interrupted, the UI step is skipped
                            // and the activity stays open.
                            synchronized (this) {
                                // Wait given period of time
                                wait(500);
                                // Activity and view calls must run on the UI thread, so the rest
                                // of the step is posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A caller from "ABOUTUS" still gets the current crop
                                        // saved through CropImageTask, while any other caller gets
                                        // the source uri published unchanged.
                                        if (getFromSource(FreeCropActivity.this).equalsIgnoreCase("ABOUTUS")) {
                                            new CropImageTask().execute();
                                        } else {
                                            DeviceFolderActivity.selectedImagePath = imageUri;
                                            PickFromCameraorGallery.imagePath = imageUri;
                                            // Only a "chat" caller gets RESULT_OK for the
                                            // uncropped image; every other caller sees
                                            // RESULT_CANCELED, although the static paths above are
                                            // already set.
                                            setResult(getFromSource(FreeCropActivity.this).equalsIgnoreCase("chat") ? RESULT_OK : RESULT_CANCELED);
                                            finish();
                                        }
                                    }
                                });
                            }
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                splashThread.start();
            }
        });

        //Cancel button
        binding.panelBinding.layoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel repeats the back-button sequence: optional source delete, panel collapse,
                // then RESULT_CANCELED after the wait.
                deleteTempImage();

                binding.overlayLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                binding.slidingPanel.setPanelHeight(0);
                Thread splashThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            synchronized (this) {
                                // Wait given period of time
                                wait(500);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                        Intent returnIntent = new Intent();
                                        // The "cancel" extra set to "T" marks a user cancel; the
                                        // save-failure path in saveBitmapToFile returns
                                        // RESULT_CANCELED without it.
                                        returnIntent.putExtra("cancel", "T");
                                        setResult(RESULT_CANCELED, returnIntent);
                                        finish();
                                    }
                                });
                            }
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                splashThread.start();
            }
        });

        // For a business logo, the first and third panel buttons are shown and use this activity
        // as their click listener to switch between circle and square crops.
        if (isBusinessLogo) {
            binding.panelBinding.layoutThird.setVisibility(View.VISIBLE);
            binding.panelBinding.layoutFirst.setVisibility(View.VISIBLE);
            binding.panelBinding.layoutFirst.setEnabled(true);
            binding.panelBinding.layoutThird.setEnabled(true);

            //Button Crop Circle
            layoutParams = (RelativeLayout.LayoutParams) binding.panelBinding.imageThird.getLayoutParams();
            // Shape buttons are a fifth larger than the top icon by integer division, so an icon
            // of 48 px gives 48 + 9 = 57 px.
            layoutParams.height = (iconSize + (iconSize / 5));
            layoutParams.width = (iconSize + (iconSize / 5));
            layoutParams.setMargins(sSideMargin, topMargin, (sSideMargin / 2), topMargin);
            binding.panelBinding.imageThird.setLayoutParams(layoutParams);
            binding.panelBinding.imageThird.setImageResource(R.mipmap.ic_crop_circle);
            binding.panelBinding.layoutFirst.setOnClickListener(FreeCropActivity.this);

            //Button Crop Square
            layoutParams = (RelativeLayout.LayoutParams) binding.panelBinding.imageSecond.getLayoutParams();
            layoutParams.height = (iconSize + (iconSize / 5));
            layoutParams.width = (iconSize + (iconSize / 5));
            layoutParams.setMargins(sSideMargin, topMargin, (sSideMargin / 2), topMargin);
            binding.panelBinding.imageSecond.setLayoutParams(layoutParams);
            binding.panelBinding.imageSecond.setImageResource(R.mipmap.ic_crop_square);
            binding.panelBinding.layoutThird.setOnClickListener(FreeCropActivity.this);
        } else {
            binding.panelBinding.layoutThird.setVisibility(View.GONE);
            binding.panelBinding.layoutFirst.setVisibility(View.GONE);
            binding.panelBinding.layoutFirst.setEnabled(false);
            binding.panelBinding.layoutThird.setEnabled(false);
        }


        // These lines run for every caller after the branch above, and leave both shape buttons
        // hidden and disabled whatever isBusinessLogo was.
        binding.panelBinding.layoutThird.setVisibility(View.GONE);
        binding.panelBinding.layoutFirst.setVisibility(View.GONE);
        binding.panelBinding.layoutFirst.setEnabled(false);
        binding.panelBinding.layoutThird.setEnabled(false);


        // A non-blank AppConstants.businessType relabels the save button as "Upload"; a null or
        // whitespace-only value leaves the layout's label.
        if (AppConstants.businessType != null && AppConstants.businessType.trim().length() > 0) {
            binding.subtitleText.setText("Upload");
        }

        //Dim the overlay
        binding.overlayLayout.setBackgroundColor(getResources().getColor(R.color.black));
        // This black at 0.4 alpha replaces the size-specific overlay color and alpha set earlier
        // in this method, for every mainSize.
        binding.overlayLayout.setAlpha(0.4f);
    }

    public static String getImageUri(FreeCropActivity cropPreview) {
        return cropPreview.imageUri;
    }

    public BaseApplicationBM app;

    @Override
    public void attachBaseContext(Context base) {
        // Every later context and resource access in this activity goes through the context
        // returned by BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }


    //Clean up on 'back'
    public final void deleteTempImage() {
        // Deletes only when deleteSourceOnExit is true and a picker path exists; the path string
        // is parsed as a Uri and removed through the ContentResolver.
        if (deleteSourceOnExit && PickFromCameraorGallery.imagePath != null) {
            getContentResolver().delete(Uri.parse(PickFromCameraorGallery.imagePath.toString()), null, null);
        }
    }

    /**
     * FinishRunnable and SaveCompleteRunnable reach the views through this accessor.
     */
    public static CropPanelBinding getBinding(FreeCropActivity cropPreview) {
        return cropPreview.binding;
    }

    public static String getFromSource(FreeCropActivity cropPreview) {
        return cropPreview.fromSource;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity closes only when the delayed runnable calls finish,
        // with RESULT_CANCELED and the "cancel" extra, as the Cancel button does.
        deleteTempImage();
        binding.overlayLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setPanelHeight(0);

        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (this) {
                        // Wait given period of time
                        wait(500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("cancel", "T");
                                setResult(RESULT_CANCELED, returnIntent);
                                finish();
                            }
                        });
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        };
        splashThread.start();
    }


    @Override
    public void onClick(View v) {
        // Only the two shape-button ids are handled; clicks from any other view are ignored.
        switch (v.getId()) {
            //Crop Rectangle Button
            case R.id.button_HeaderRight:
                ovalCrop = false;
                updateCropShape();
                break;

            //Crop Oval Button
            case R.id.button_crop:
                ovalCrop = true;
                updateCropShape();

                break;
        }
    }

    /**
     * Oval mode locks the crop frame to 1:1 so the masked result is a circle; rectangle mode
     * unlocks the ratio and leaves the last ratio value in place.
     */
    public final void updateCropShape() {
        try {
            if (ovalCrop) {
                binding.cropView.setFixedAspectRatio(true);
                binding.cropView.setAspectRatio(1, 1);
                binding.cropView.setCropShape(CropImageView.CropShape.OVAL);
            } else {
                binding.cropView.setFixedAspectRatio(false);
                binding.cropView.setCropShape(CropImageView.CropShape.RECTANGLE);
            }
        } catch (Exception e) {
            // A crop view error here is only logged, and the previous shape stays in effect.
            e.printStackTrace();
        }
    }


    /**
     * Save task: onPreExecute locks the controls and shows progress, the posted runnable crops and
     * saves, and onPostExecute hides progress and unlocks the controls.
     */
    public class CropImageTask extends AsyncTask<Void, Void, String> {

        public CropImageTask() {
        }

        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * <p>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param params The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        public String doInBackground(Void... params) {
            // The crop and save run inside a Runnable posted to mainHandler, so they execute on
            // the main thread rather than on the task's worker thread, and doInBackground returns
            // null right after posting.
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        Bitmap outputBitmap;
                        if (isOvalCrop(FreeCropActivity.this)) {
                            // Oval crops request a 1024 by 1024 output before masking; rectangle
                            // crops use the crop view's default output.
                            Bitmap croppedImage = getBinding(FreeCropActivity.this).cropView.getCroppedImage(1024, 1024);
                            outputBitmap = maskBitmapOvalStatic(FreeCropActivity.this, croppedImage);
                        } else {
                            outputBitmap = getBinding(FreeCropActivity.this).cropView.getCroppedImage();
                        }
                        // On success, the flow continues in MediaScanClient once the scanner
                        // reports the saved file.
                        saveBitmapToFile(outputBitmap);
                    } catch (Exception e) {
                        // On any crop or save exception, the screen shows a toast and finishes
                        // without setResult, so the caller receives the default RESULT_CANCELED.
                        Toast.makeText(FreeCropActivity.this, getResources().getString(R.string.error_msg_default) + " " + getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                        finish();
                        e.printStackTrace();
                    }
                }
            });
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            ProgressHelper.hideProgress();
            // Re-enables the cancel, keep-original and save controls that onPreExecute disabled.
            getBinding(FreeCropActivity.this).panelBinding.layoutSecond.setEnabled(true);
            getBinding(FreeCropActivity.this).titleText.setEnabled(true);
            getBinding(FreeCropActivity.this).subtitleText.setEnabled(true);


        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(FreeCropActivity.this, getResources().getString(R.string.progress_dialog_message));
            // Cancel, keep-original and save stay disabled until onPostExecute re-enables them.
            getBinding(FreeCropActivity.this).panelBinding.layoutSecond.setEnabled(false);
            getBinding(FreeCropActivity.this).titleText.setEnabled(false);
            getBinding(FreeCropActivity.this).subtitleText.setEnabled(false);


        }
    }

    /**
     * Returns the written file, or null after a failure; in that case the activity also finishes
     * with RESULT_CANCELED after the delay.
     */
    public File saveBitmapToFile(Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            // The subfolder is named from Date.toString() of the current time, so saves made at
            // different seconds get separate folders under the cache directory.
            File direct = new File(getCacheDir(), "" + java.util.Calendar.getInstance().getTime());

            if (!direct.exists()) {
                File wallpaperDirectory = direct;
                wallpaperDirectory.mkdir();
            }

            // Oval crops force the shared AppConstants.JPEG_EXTENSION to "image/png" because PNG
            // keeps the transparent corners that JPEG cannot store; the static keeps that value,
            // so later rectangle saves in the same process also write PNG.
            if (ovalCrop) {
                AppConstants.JPEG_EXTENSION = "image/png";
                // File names are "IMG_" plus a 14-digit yyyyMMddHHmmss timestamp, with ".png" or
                // ".jpg" to match the format chosen below.
                savedFile = new File(direct, "IMG_" + new SimpleDateFormat("yyyyMMddHHmmss").format(java.util.Calendar.getInstance().getTime()) + ".png");

            } else {
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    savedFile = new File(direct, "IMG_" + new SimpleDateFormat("yyyyMMddHHmmss").format(java.util.Calendar.getInstance().getTime()) + ".png");
                } else {
                    savedFile = new File(direct, "IMG_" + new SimpleDateFormat("yyyyMMddHHmmss").format(java.util.Calendar.getInstance().getTime()) + ".jpg");
                }
            }
            fos = new FileOutputStream(savedFile);
            // Both inner choices of each branch are the same, so the format depends only on
            // JPEG_EXTENSION; the quality of 100 affects only JPEG.
            bitmap.compress(AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png") ? (ovalCrop ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.PNG) : (ovalCrop ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.JPEG), 100, fos);
            // The scan request carries the bitmap into MediaScanClient, whose callback continues
            // the success path.
            MediaScannerConnection.scanFile(FreeCropActivity.this, new String[]{savedFile.getAbsolutePath()}, null, new MediaScanClient(FreeCropActivity.this, bitmap));
        } catch (Exception e) {
            // A null savedFile tells callers of this method that nothing was written.
            savedFile = null;
            //Hide the panel
            getBinding(FreeCropActivity.this).overlayLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            getBinding(FreeCropActivity.this).slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
            getBinding(FreeCropActivity.this).slidingPanel.setPanelHeight(0);
            //Finish activity, send result canceled
            Thread splashThread = new Thread() {
                @Override
                public void run() {
                    try {
                        synchronized (this) {
                            // Wait given period of time
                            wait(500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                    // Nothing was saved, so the crop is reported as not done.
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            });
                        }
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            };
            splashThread.start();
            e.printStackTrace();
        } finally {
            // Flush and close run after both success and failure, and errors while closing are
            // swallowed.
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (Exception ignored) {
            }
        }
        return savedFile;
    }

    /**
     * Read inside CropImageTask's runnable to choose between a masked crop and a plain crop.
     */
    public static boolean isOvalCrop(FreeCropActivity cropPreview) {
        return cropPreview.ovalCrop;
    }

    public final Bitmap cropToCircle(Bitmap bitmap) {
        // ARGB_8888 keeps an alpha channel, so pixels outside the oval end up fully transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xffff0000;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The oval fills the bitmap's bounds: a 1024 by 1024 input gives a circle 1024 px across,
        // while a non-square input gives an ellipse.
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps the source bitmap only where the oval has already set alpha, so the paint
        // color never shows in the output.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The input is recycled here, so the caller's reference to it becomes unusable.
        bitmap.recycle();
        return output;
    }

}
