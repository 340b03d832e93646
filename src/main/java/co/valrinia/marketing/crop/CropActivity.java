/*
 * Shows a picked image in an ImageCropView, lets the user crop it to a target size read from
 * AppPrefs, and writes the result into the cache directory. The target size falls back to 1280x720
 * when a stored value is missing, unparsable or not positive. onCreate reads the intent flags and
 * decodes a quick preview, then usually replaces it with a Glide load in BitmapLoaderTask. For web
 * cover pictures loaded that way, DimensionLoaderTask then measures the source and warns when it
 * is smaller than the target. Saving hands the file to the media scanner, whose callback finishes
 * with RESULT_OK through MediaScanListener and ScanCompletionRunnable, while cancel paths call
 * deleteSourceUri and finish with RESULT_CANCELED.
 */
package co.valrinia.marketing.crop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.posts.CreateOffer;
import co.valrinia.marketing.posts.CreatePost;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.core.main.util.BitmapUtils;
import app.util.ProgressHelper;
import app.databinding.ImageCropBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import imaging.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutionException;
import androidx.databinding.DataBindingUtil;

public class CropActivity
        extends
            Activity
        implements
            OnClickListener {

    /**
     * Toggles between rectangular and circular crop
     */
    public ImageView cropOptionButton;
    /**
     * RLayout used as cancel button
     */
    public RelativeLayout cancelButton;
    /**
     * Rlayout used for cropping
     */
    public RelativeLayout cropButton;

    /**
     * Data-binding handle for crop_activity, set in onCreate before applyLayoutSizes, which reads
     * its header and top bar, and later used to clear the bottom bar colour on every exit path.
     */
    public ImageCropBinding binding;
    public ImageCropView cropView;
    public BaseApplicationBM app;
    public Typeface primaryTypeface = null;
    public Typeface secondaryTypeface = null;
    public Typeface tertiaryTypeface = null;
    public Typeface quaternaryTypeface = null;
    /**
     * Source location taken from the PATH extra. BitmapLoaderTask, DimensionLoaderTask's Glide
     * fallback and the cancel-save branch all load from it.
     */
    public String imagePath;
    public String sourcePath = "";
    /**
     * Each flag is true only when its intent extra equals "T", ignoring case. An absent extra
     * leaves it false. fromWeb gates deleteSourceUri, fromWebCoverPic picks the load path, and
     * fromWebCoverPic or catalogCrop can hide the cancel button.
     */
    public boolean fromWeb = false, fromWebCoverPic = false, catalogCrop = false, businessLogo = false;
    /**
     * Last file chosen by saveBitmapToFile. ScanCompletionRunnable reads its absolute path once
     * the media scan reports back.
     */
    public File outputFile = null;
    /**
     * Target output size in pixels. It sets both the crop frame's aspect ratio and the exact size
     * of the saved bitmap.
     */
    public int maxHeight;
    public int maxWidth;
    public boolean circleCrop = false;
    /**
     * Holds the sampled preview from onCreate until a loader task replaces it. A failed Glide load
     * leaves the earlier value in place. A non-null value sends the cancel button into its save
     * branch.
     */
    public Bitmap loadedBitmap = null;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy, so
     * getActivityInstance returns null after destruction.
     */
    public static Activity activeInstance;

    public static Activity getActivityInstance() {
        return activeInstance;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context returned by
        // BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Comes from the "mainsize" extra. "1" selects the large top-bar height and "2" the medium
     * one.
     */
    public String mainSize = "1";

    /**
     * Apply dynamic size to views.
     */
    public final void applyLayoutSizes() {
        int headerMarginLeft = (int) AppUtils.percentOf(5.75f, AppUtils.getScreenWidth(CropActivity.this)),
                wrapMarginTop = (int) AppUtils.percentOf(4.64f, AppUtils.getScreenWidth(this));
        int logoSize1 = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));

        // Any value other than "1" or "2" keeps the large height already computed above, so an
        // unknown mainsize behaves like "1".
        if (mainSize.equalsIgnoreCase("1")) {
            logoSize1 = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            logoSize1 = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        }

        int toolBarIconSize2 = (int) AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(CropActivity.this));
        int iconTopMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(CropActivity.this));
        int iconMarginLeft = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(CropActivity.this));

        RelativeLayout.LayoutParams toolBarIconLayout = (RelativeLayout.LayoutParams) binding.headerInclude.navHome
                .getLayoutParams();
        toolBarIconLayout.height = toolBarIconSize2;
        toolBarIconLayout.width = toolBarIconSize2;
        // The right margin is half the left one, keeping the title closer to the icon than the
        // icon is to the screen edge.
        toolBarIconLayout.setMargins(iconMarginLeft, iconTopMargin, iconMarginLeft / 2, iconTopMargin);
        binding.headerInclude.navHome.setLayoutParams(toolBarIconLayout);
        binding.headerInclude.navHome.setColorFilter(Color.WHITE);

        binding.headerInclude.labelProfile.setText(getResources()
                .getString(R.string.topbar_crop));
        binding.headerInclude.labelProfile.setTextColor(Color.WHITE);

        // Setting top bar layout parameters
        RelativeLayout.LayoutParams topBarParams = (RelativeLayout.LayoutParams) binding.topBar.getLayoutParams();
        topBarParams.height = logoSize1;
        // The top margin is derived from the bar height through getCenteredMargin, so changing
        // logoSize1 moves the bar as well as resizing it.
        topBarParams.setMargins(0, AppUtils.getCenteredMargin(logoSize1), 0, 0);
        binding.topBar.setLayoutParams(topBarParams);
    }

    /**
     * Runs once an image is in the view. For cover pictures opened with the "loadbitmap" extra it
     * first starts DimensionLoaderTask. That task runs asynchronously, so the aspect ratio below
     * is locked before the size check finishes, for example 1280:720 by default.
     */
    public final void loadAndSetCropBounds() {
        if (fromWebCoverPic && getIntent().hasExtra("loadbitmap")) {
            new DimensionLoaderTask().execute();
        }
        cropView.setAspectRatio(maxWidth, maxHeight);
    }

    /**
     * Writes the bitmap at quality 100 into a fresh folder under the cache directory and starts a
     * media scan. The activity finishes with RESULT_OK only when the scan calls back. The return
     * value is outputFile, which may be null or stale if an exception hit before it was assigned.
     */
    public File saveBitmapToFile(Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            // The folder name is the text form of the current Date, so each save gets its own
            // folder under getCacheDir(). mkdir creates only that single level.
            File saveDir = new File(CropActivity.this.getCacheDir(),
                                    "" + Calendar.getInstance().getTime());
            if (!saveDir.exists()) {
                saveDir.mkdir();
            }
            // PNG is chosen only when AppConstants.JPEG_EXTENSION equals "image/png" ignoring
            // case; every other value gives a .jpg name. The same test at the compress step keeps
            // the extension and the encoding in step.
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                outputFile = new File(saveDir, "IMG_"
                        + new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(Calendar.getInstance().getTime())
                        + ".png");
            } else {
                outputFile = new File(saveDir, "IMG_"
                        + new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(Calendar.getInstance().getTime())
                        + ".jpg");
            }
            fos = new FileOutputStream(outputFile);
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }

            // The scan is asynchronous. Its MediaScanListener completion is what publishes
            // outputFile and finishes the activity, so nothing after this call should assume the
            // activity is still open.
            MediaScannerConnection.scanFile(this,
                                            new String[]{outputFile
                                                    .getAbsolutePath()},
                                            null, new MediaScanListener(this, bitmap));
        } catch (Exception e) {
            // Any failure while creating or writing the file ends the screen as cancelled. Unlike
            // the other cancel paths, deleteSourceUri is not called here.
            AppUtils.hideKeyboard(CropActivity.this);
            binding.bottomBar.setBackgroundColor(getResources().getColor(
                    R.color.transparent));
            AppUtils.setTransparentStatusBar(this);
            CropActivity.this.setResult(Activity.RESULT_CANCELED);
            CropActivity.this.finish();
            e.printStackTrace();
        } finally {
            // Flush and close always run once the stream exists. A close failure is swallowed so
            // it cannot mask the result or the return.
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
        return outputFile;
    }

    /**
     * Acts only for web images. It deletes through the ContentResolver whatever
     * PickFromCameraorGallery.imagePath holds at the time of the call. Failures are only logged.
     */
    public final void deleteSourceUri() {
        if (fromWeb && PickFromCameraorGallery.imagePath != null) {
            try {
                getContentResolver().delete(
                        Uri.parse(PickFromCameraorGallery.imagePath.toString()), null,
                        null);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Warns when the source is smaller than the target in either dimension. For example, 1000x800
     * against 1280x720 is short on width, so the dialog appears. At or above the target in both
     * dimensions it does nothing. The dialog width is 90% of the visible window frame.
     */
    public final void showDimensionsDialog(int width, int height) {
        try {
            if (width < maxWidth || height < maxHeight) {
                Rect rect = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                final Dialog dialog = new Dialog(CropActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the user must choose Continue, which keeps the crop screen,
                // or Cancel, which abandons it.
                dialog.setCancelable(false);
                Typeface regulartypeface = AppPrefs
                        .getRobotoRegularTypeface(CropActivity.this);
                Typeface mediumtypeface = AppPrefs
                        .getRobotoMediumTypeface(CropActivity.this);
                android.view.LayoutInflater inflater = LayoutInflater
                        .from(CropActivity.this);
                View layout = inflater.inflate(
                                               R.layout.alert_crop_dimensions, null);
                final TextView alertCancel = (TextView) layout
                        .findViewById(R.id.alert_cancel);
                final TextView alertOk = (TextView) layout
                        .findViewById(R.id.alert_ok);
                LinearLayout buttonsLayout = (LinearLayout) layout
                        .findViewById(R.id.buttons_layout);
                buttonsLayout.setPadding(20, 0, 20, 20);
                TextView alertHeader = (TextView) layout
                        .findViewById(R.id.alert_header);
                alertHeader.setTextSize(20);
                final TextView originalDimens = (TextView) layout
                        .findViewById(R.id.original_dimens);
                final TextView selectedDimens = (TextView) layout
                        .findViewById(R.id.selctd_dimens);
                TextView alertMsg = (TextView) layout.findViewById(R.id.alert_msg);
                // The source size goes in the selected slot and the target size in the recommended
                // slot. The two slots sit in the recomended_dimensions1 text under the DATE and
                // PRICE placeholders.
                String selectedHeight = "(" + width + "x" + height + ")";
                String recommendedHeight = " (" + maxWidth + "x" + maxHeight
                        + "). ";
                originalDimens.setText(getResources().getString(
                                                                R.string.recomended_dimensions1)
                                               .replace(AppConstants.DATE_PLACEHOLDER,
                                                        recommendedHeight)
                                               .replace(AppConstants.PRICE_PLACEHOLDER, selectedHeight));
                selectedDimens.setVisibility(View.GONE);
                alertMsg.setVisibility(View.GONE);
                alertHeader.setText(getResources().getString(R.string.app_name));
                alertCancel.setText(getResources().getString(
                                                             R.string.alert_dialog_cancel));
                alertOk.setText(getResources().getString(
                                                         R.string.continue_addbusiness));
                alertHeader.setTypeface(mediumtypeface);
                alertCancel.setTypeface(mediumtypeface);
                alertOk.setTypeface(mediumtypeface);
                alertMsg.setTypeface(regulartypeface);
                alertCancel.setVisibility(View.VISIBLE);
                alertOk.setVisibility(View.VISIBLE);
                // Continue only closes the dialog. Cropping proceeds with the undersized image,
                // and the frame is already locked to the target ratio.
                alertOk.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Cancel follows the same exit as the plain cancel button: delete the web source,
                // clear the bars and finish with RESULT_CANCELED.
                alertCancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteSourceUri();
                        AppUtils.hideKeyboard(CropActivity.this);
                        binding.bottomBar.setBackgroundColor(getResources()
                                                                     .getColor(R.color.transparent));
                        AppUtils.setTransparentStatusBar(CropActivity.this);
                        CropActivity.this.setResult(RESULT_CANCELED);
                        CropActivity.this.finish();
                    }
                });
                dialog.setContentView(layout);
                // Window width is 90% of the visible frame; for example, a 1000-pixel frame gives
                // a 900-pixel dialog with content height.
                dialog.getWindow().setLayout((int) (rect.width() * 0.9),
                                             LayoutParams.WRAP_CONTENT);
                dialog.show();
            }

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the four typeface fields from AppPrefs in the order bold, regular, light, medium.
     */
    public final void loadTypefaces() {
        primaryTypeface = AppPrefs.getRobotoBoldTypeface(this);
        quaternaryTypeface = AppPrefs.getRobotoRegularTypeface(this);
        tertiaryTypeface = AppPrefs.getRobotoLightTypeface(this);
        secondaryTypeface = AppPrefs.getRobotoMediumTypeface(this);
    }

    /**
     * Back abandons the crop. It differs from the other cancel paths by returning an intent whose
     * "cancel" extra is "T", so callers can tell a back press apart.
     */
    @Override
    public void onBackPressed() {
        deleteSourceUri();
        AppUtils.hideKeyboard(CropActivity.this);
        binding.bottomBar.setBackgroundColor(getResources().getColor(
                R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        Intent intent = new Intent();
        intent.putExtra("cancel", "T");
        CropActivity.this.setResult(RESULT_CANCELED, intent);

        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.crop_option:

                // Flips between the two grid modes on both the inner and outer grid. circleCrop
                // also decides whether the crop button rounds the result.
                if (circleCrop) {
                    circleCrop = false;
                    cropView.setGridInnerMode(1);
                    cropView.setGridOuterMode(1);
                } else {
                    circleCrop = true;
                    cropView.setGridInnerMode(0);
                    cropView.setGridOuterMode(0);
                }

                break;

            // With a loaded bitmap, cancel does not abort. It saves the image at imagePath through
            // BitmapUtil.decodeSampledBitmap(imagePath, 600, 600, false) and leaves through the normal save path with
            // RESULT_OK. Only without a bitmap does it finish cancelled.
            case R.id.cancel:

                // Both buttons are disabled before work starts to block a second tap while the
                // file is saving.
                cancelButton.setEnabled(false);
                cropButton.setEnabled(false);
                if (loadedBitmap != null) {
                    v.setEnabled(false);
                    saveBitmapToFile(BitmapUtil.decodeSampledBitmap(imagePath, 600, 600, false));
                } else {
                    deleteSourceUri();
                    AppUtils.hideKeyboard(CropActivity.this);
                    binding.bottomBar.setBackgroundColor(getResources()
                                                                 .getColor(R.color.transparent));
                    AppUtils.setTransparentStatusBar(CropActivity.this);
                    CropActivity.this.setResult(RESULT_CANCELED);

                    finish();
                }
                break;

            case R.id.crop_btn:
                // All three are disabled first. They stay disabled on success, since the scan
                // callback closes the screen, and are re-enabled only when nothing was saved.
                cancelButton.setEnabled(false);
                cropButton.setEnabled(false);
                v.setEnabled(false);
                // Cropping proceeds only when cropView.isChangingScale() returns false.
                if (!cropView.isChangingScale()) {
                    Bitmap croppedImage = null;
                    try {
                        croppedImage = cropView.getCroppedImage();
                        if (circleCrop) {
                            // The cropped region is scaled to exactly maxWidth by maxHeight
                            // without filtering. toCircle then receives half the scaled height as
                            // its second argument, for example 360 for a 720-pixel target.
                            Bitmap bm = Bitmap.createScaledBitmap(
                                    croppedImage, maxWidth, maxHeight, false);
                            croppedImage = BitmapUtils.toCircle(bm, (bm.getHeight() / 2));
                        } else {
                            croppedImage = Bitmap.createScaledBitmap(
                                    croppedImage, maxWidth, maxHeight, false);
                        }
                        saveBitmapToFile(croppedImage);
                        // The early return skips the re-enable below, leaving the buttons off
                        // until the scan finishes the activity.
                        return;
                    } catch (OutOfMemoryError e) {
                        cancelButton.setEnabled(true);
                        cropButton.setEnabled(true);
                        return;
                    }
                }
                // Reached when the view is mid-scale. Nothing is cropped and the buttons become
                // usable again.
                cancelButton.setEnabled(true);
                cropButton.setEnabled(true);
                break;

            case R.id.rl_close:
                onBackPressed();
                break;

            // Exits cancelled after deleting the web source, without the bar cleanup done by the
            // other cancel paths.
            case R.id.tv_home_ttile:
                deleteSourceUri();
                CropActivity.this.setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(CropActivity.this);
        binding = DataBindingUtil.setContentView(this,
                                                  R.layout.crop_activity);
        cropView = (ImageCropView) findViewById(R.id.image);
        // Published before any task starts so getActivityInstance works during loading.
        activeInstance = this;
        circleCrop = false;
        // mainSize must be read before applyLayoutSizes runs further down, since that method picks
        // the top-bar height from it.
        if (getIntent().hasExtra("mainsize")){
            mainSize = getIntent().getStringExtra("mainsize");
        }
        cancelButton = (RelativeLayout) findViewById(R.id.cancel);
        cropButton = (RelativeLayout) findViewById(R.id.crop_btn);
        cropOptionButton=(ImageView)findViewById(R.id.crop_option);
        // If parsing fails, the catch falls back only for values still not positive. For example,
        // a good width with a bad height keeps the width and sets the height to 720.
        try {
            maxWidth = Integer
                    .parseInt(AppPrefs.getCropWidth(this));
            maxHeight = Integer.parseInt(AppPrefs.getCropHeight(this));
        } catch (Exception e) {
            e.printStackTrace();

            if (maxWidth <= 0) {
                maxWidth = 1280;
            }
            if (maxHeight <= 0) {
                maxHeight = 720;
            }
        }
        applyLayoutSizes();
        app = (BaseApplicationBM) getApplication();

        Intent in = getIntent();
        Uri path = null;
        // The PATH extra is required. path is dereferenced unconditionally when the preview is
        // decoded below.
        if (in.getStringExtra("PATH") != null) {
            sourcePath = in.getStringExtra("PATH");
            path = Uri.parse(sourcePath);
        }
        if (in.getStringExtra("FROMWEB") != null) {
            if (in.getStringExtra("FROMWEB").equalsIgnoreCase("T")) {
                fromWeb = true;
            } else {
                fromWeb = false;
            }
        }
        if (in.getStringExtra("WEB_COVERPIC") != null) {
            if (in.getStringExtra("WEB_COVERPIC").equalsIgnoreCase("T")) {
                fromWebCoverPic = true;
            } else {
                fromWebCoverPic = false;
            }
        }
        if (in.getStringExtra("BUSINESSLOGO") != null) {
            if (in.getStringExtra("BUSINESSLOGO").equalsIgnoreCase("T")) {
                businessLogo = true;
            } else {
                businessLogo = false;
            }
        }

        if (in.getStringExtra("CATALOGCROP") != null) {
            if (in.getStringExtra("CATALOGCROP").equalsIgnoreCase("T")) {
                catalogCrop = true;
            } else {
                catalogCrop = false;
            }
        }
        // Also covers values that parsed but were zero or negative, such as "0", which the catch
        // above never sees.
        if (maxWidth <= 0) {
            maxWidth = 1280;
        }
        if (maxHeight <= 0) {
            maxHeight = 720;
        }
        DisplayMetrics metrics = CropActivity.this.getResources()
                                                  .getDisplayMetrics();
        // The preview is sampled to two thirds of the screen, for example 720x1280 on a 1080x1920
        // display, to show something quickly before the full load.
        int wdth = (int) (metrics.widthPixels / 1.5);
        int hght = (int) (metrics.heightPixels / 1.5);

        loadedBitmap = BitmapUtil.decodeSampledBitmap(path.toString(), wdth,
                                             hght, false);

        cropView.setImageBitmap(loadedBitmap);
        // The same path goes into the static PickFromCameraorGallery.imagePath.
        // DimensionLoaderTask reads it there, and deleteSourceUri deletes it.
        imagePath = PickFromCameraorGallery.imagePath = sourcePath;

        AppUtils.logMessage("got_path_web "+imagePath);
        AppUtils.logMessage("got_path_web from_website_cover "+fromWebCoverPic);
        // Cover pictures with "loadbitmap" and every non-cover image go through BitmapLoaderTask.
        // A cover picture without that extra is set by file path, and its bounds are set right
        // away, without the size check.
        if (fromWebCoverPic) {
            if (getIntent().hasExtra("loadbitmap")) {
                AppUtils.logMessage("got_path_web got into loadbitmap");
                new BitmapLoaderTask().execute();
            } else {
                AppUtils.logMessage("got_path_web got into loadPath");
                cropView.setImageFilePath(sourcePath);
                loadAndSetCropBounds();
            }
        } else {

            new BitmapLoaderTask().execute();
        }
        cropOptionButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        binding.headerInclude.tabHome.setOnClickListener(this);

        loadTypefaces();

        // Two checks set visibility in turn, and the later one wins. The button shows only while
        // CreateOffer.currentActivity or CreatePost.activity is non-null.
        if (fromWebCoverPic || catalogCrop) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
        if (CreateOffer.currentActivity == null && CreatePost.activity == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super so getActivityInstance stops returning a destroyed activity.
        activeInstance = null;
        super.onDestroy();
    }

    /**
     * Loads imagePath through Glide at up to 1000x1000, with disk and memory caches off, then
     * swaps it into the crop view. Every failure is only logged. When the Glide load fails, the
     * sampled preview from onCreate is kept, so the invalid-image exit is reached only when both
     * loads produced nothing usable.
     */
    public class BitmapLoaderTask
            extends
            AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            try {
                AppUtils.logMessage("path_validation for image : "+imagePath);
                // submit().get() blocks until Glide finishes. That is acceptable only because this
                // runs on the background thread.
                loadedBitmap = (Bitmap) Glide.with(CropActivity.this).asBitmap().load(imagePath)
                                                      .override(1000, 1000)
                                                      .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                                      .submit().get();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // A bitmap with zero width or height counts as invalid, just like null.
            if (loadedBitmap != null && loadedBitmap.getWidth() > 0 &&
                    loadedBitmap.getHeight() > 0) {
                cropView.setImageBitmap(loadedBitmap);
                ProgressHelper.hideProgress();
            } else {
                ProgressHelper.hideProgress();
                Toast.makeText(getApplicationContext(),
                               getResources().getString(R.string.valid_img),
                               Toast.LENGTH_SHORT).show();
                // On invalid input the web source is deleted and the activity finishes cancelled
                // with a toast.
                deleteSourceUri();
                CropActivity.this.setResult(RESULT_CANCELED);
                CropActivity.this.finish();
            }

            // Runs on both branches, so crop bounds, and for cover pictures the dimension check,
            // are still set up right after finish() has been requested on failure.
            loadAndSetCropBounds();
        }

        @Override
        public void onPreExecute() {
            // The progress dialog shown here is hidden in onPostExecute on both branches.
            ProgressHelper.showProgress(CropActivity.this, getResources().getString(R.string.progress_dialog_message));
        }

    }

    /**
     * Measures the source image's pixel size for showDimensionsDialog. It reads the file first and
     * falls back to a full Glide load.
     */
    public class DimensionLoaderTask
            extends
            AsyncTask<Void, Void, Void> {

        /**
         * The fields stay 0 when neither method succeeds. The dialog then reports 0x0, and because
         * 0 is below any positive target it is always shown.
         */
        public int height = 0, width = 0;

        @Override
        public Void doInBackground(Void... params) {
            try {
                String fileLocation = PickFromCameraorGallery.imagePath;
                // Skips decoding when the path is null, the literal "null", or blank. In any of
                // those cases only the Glide fallback is tried.
                if (fileLocation != null
                        && !fileLocation.equalsIgnoreCase("null")
                        && !(fileLocation.trim().length() <= 0)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // decodeFile fills outWidth and outHeight on the options, which give the size.
                    // A path it cannot open leaves both at 0 and triggers the fallback.
                    BitmapFactory.decodeFile(fileLocation,
                                             options);
                    height = options.outHeight;
                    width = options.outWidth;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (width == 0 || height == 0) {
                try {
                    // The fallback loads at full size without override, and it replaces
                    // loadedBitmap as a side effect.
                    loadedBitmap = (Bitmap) Glide.with(CropActivity.this)
                                                          .asBitmap().load(imagePath)
                                                          .submit().get();
                    width = loadedBitmap.getWidth();
                    height = loadedBitmap.getHeight();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            ProgressHelper.hideProgress();
            // Runs on the main thread, where creating the dialog is allowed.
            showDimensionsDialog(width, height);
        }

        @Override
        public void onPreExecute() {
            ProgressHelper.showProgress(CropActivity.this, getResources().getString(R.string.progress_dialog_message));
        }

    }
}
