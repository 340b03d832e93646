package co.valrinia.marketing.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.crop.CropActivity;
import co.valrinia.marketing.crop.FreeCropActivity;

import app.media.PhotoPickerUtils;
import app.media.SelectedPhoto;
import app.storage.ExternalDcimResolver;
import app.storage.PathResolver;
import app.storage.PublicPicturesResolver;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.DialogHelper;

import imaging.util.BitmapUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One instance serves one pick. Most paths end by calling setResult and then finish, while the
 * branches that start a crop screen stay open until its result arrives.
 */
public class PickFromCameraorGallery extends AppCompatActivity {

    public int timeoutMillis = 0x7d0;
    public Activity activity;
    public AppUtils appUtils;
    public BaseApplicationBM app;
    /**
     * Degrees passed to Matrix.postRotate in loadAndRotateBitmap. It starts at 0, so a photo with
     * normal or unreadable EXIF orientation is not rotated.
     */
    public int rotationDegrees = 0;
    /**
     * Starts the same capture flow as startCamera, but without the storage-mounted check.
     */
    public View.OnClickListener cameraClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            startCaptureIntent(TAKE_PHOTO_ACTIVITY_RESULT_CODE);
        }
    };
    public Intent launchIntent;
    public boolean cropRequired = false;
    /**
     * Static and overwritten at several stages: the temp file path during capture, the picked URI
     * string in handleGalleryUri, and then the string returned by MediaStore insertImage, which
     * may be null. startPicking clears it so a value from an earlier pick does not leak into this
     * one.
     */
    public static String imagePath;
    public static File tempImageFile;
    /**
     * Set only in handleCapturedImage, from the text suffix of imagePath.
     */
    public static String imageMimeType;
    /**
     * Absolute path of the file the camera app writes into. Being non-null is what lets
     * processCapturedPhoto run, and it is set back to null once the photo has been handled.
     */
    public String currentPhotoPath;
    public static boolean resetFlag;
    /**
     * True only when the MultiplePics extra equals T, ignoring case. It makes openGalleryPicker
     * use request code 34 instead of 20.
     */
    public static boolean multiplePics;
    public static int lastRequestCode = -1;
    /** Picks still allowed in the web image search; -1 means no limit. */
    public static int remainingPicks = -1;
    public static String capturedTag = "";
    /**
     * Chosen in startPicking and dereferenced by getPictureDirectory, so startPicking has to run
     * before any capture file is created.
     */
    public PathResolver pathResolver=null;

    /**
     * Static result bitmap: either the gallery image decoded toward 600 x 600, or the downsampled
     * and rotated camera image. Null means decoding failed or no pick has finished yet.
     */
    public static Bitmap loadedBitmap;

    /**
     * Null when the FROMCLASS extra is absent, which is why each tag comparison checks for null
     * first.
     */
    public String fromClass=null;

    public String permissionType = "";
    /**
     * The permission to request for permissionType. It stays empty when the type is neither Camera
     * nor Gallery, and in that case the non-camera branch of requestRequiredPermission backs out.
     */
    public String permissionName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        setContentView(R.layout.facebook_share);
        activity = this;
        app = (BaseApplicationBM) getApplication();

        launchIntent = getIntent();

        permissionType = launchIntent.getStringExtra("TODO");

        if (Build.VERSION.SDK_INT >= 23) {
            if (permissionType.equalsIgnoreCase("Camera")) {
                permissionName = Manifest.permission.CAMERA;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestRequiredPermission();
                } else startPicking();
            } else if (permissionType.equalsIgnoreCase("Gallery")) {
                // Gallery mode asks for storage write access rather than camera access.
                permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestRequiredPermission();
                } else startPicking();
            }
        } else startPicking();
    }

    public final void startPicking() {

        // The resolver turns the app name into the directory that getPictureDirectory uses for
        // capture files. Which resolver is used depends only on the API level compared with FROYO
        // (API 8).
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
            pathResolver = new PublicPicturesResolver();
        }
        else {
            pathResolver = new ExternalDcimResolver();
        }

        appUtils = new AppUtils();
        // Static fields survive from an earlier pick in the same process, so they are cleared
        // before this one starts.
        imagePath = null;
        tempImageFile = null;
        resetFlag = false;
        imagePath = null;
        loadedBitmap = null;

        String todo = launchIntent.getStringExtra("TODO");

        cropRequired = launchIntent.getBooleanExtra("CROP_REQUIRED",
                false);

        if(launchIntent.getStringExtra("FROMCLASS")!=null){
            fromClass = launchIntent.getStringExtra("FROMCLASS");
        }
        // An absent extra, or any value other than T ignoring case, gives false.
        multiplePics = launchIntent.getStringExtra("MultiplePics")!=null && launchIntent.getStringExtra("MultiplePics").equalsIgnoreCase("T")?true:false;

        if (todo.equalsIgnoreCase("Camera")) {
            startCamera();
        } else if(todo.equalsIgnoreCase("Gallery")){
            startGallery();
        }
    }

    public void startCamera() {

        // For the BUSINESSLOGO tag the shared MIME value is preset to image/jpeg. This value may
        // later be sent back as the mime extra.
        if(fromClass!=null && fromClass.equalsIgnoreCase("BUSINESSLOGO")){
            AppConstants.JPEG_EXTENSION ="image/jpeg";
        }
        // The capture target file is created on external storage, so capture is refused when
        // storage is not mounted and DialogHelper shows the unmounted message instead.
        if (appUtils.isExternalStorageMounted()) {
            startCaptureIntent(TAKE_PHOTO_ACTIVITY_RESULT_CODE);
        } else {
            DialogHelper.showMessageDialogFinish(this, this.getResources()
                    .getString(R.string.sdcard_unmounted));
        }
    }

    public void startGallery() {
        if (appUtils.isExternalStorageMounted()) {

           openGalleryPicker();

        } else {
            DialogHelper.showMessageDialogFinish(this, this.getResources()
                    .getString(R.string.sdcard_unmounted));
        }
    }

    /**
     * Completes a single gallery pick. With cropping it hands the URI to CropActivity and waits
     * for CROP_ACTIVITY_RESULT_CODE. Otherwise it decodes the image, copies it into MediaStore and
     * finishes with RESULT_OK, or with RESULT_CANCELED when no bitmap could be decoded.
     */
    public void handleGalleryUri(Uri uri) {
        // The URI string goes to CropActivity as PATH, and the crop result later returns it as
        // both image and path.
        imagePath = uri.toString();
        ContentResolver cR = this.getContentResolver();
        String mime = cR.getType(uri);


        if(cropRequired) {

            Intent intent = new Intent(PickFromCameraorGallery.this, CropActivity.class);

            intent.putExtra("PATH", imagePath);
            intent.putExtra("FROMWEB", "F");
            if(fromClass!=null && fromClass.equalsIgnoreCase("WebsiteCoverPics")) intent.putExtra("WEB_COVERPIC", "T");
            else intent.putExtra("WEB_COVERPIC", "F");

            if(fromClass!=null && fromClass.equalsIgnoreCase("BUSINESSLOGO")) intent.putExtra("BUSINESSLOGO", "T");
            else intent.putExtra("BUSINESSLOGO", "F");

            startActivityForResult(intent, CROP_ACTIVITY_RESULT_CODE);
        } else {
            // The path from app.getRealPath is stored for upload and then decoded, sampled toward
            // 600 x 600. Any exception here is swallowed, so loadedBitmap keeps its earlier value,
            // which startPicking set to null.
            try {
                Uri selectedImage = uri;
                String selectedPath = app.getRealPath(selectedImage);
                AppConstants.pendingUploadPath = selectedPath;
                loadedBitmap = BitmapUtil.decodeSampledBitmap(selectedPath, 600, 600, true);
            } catch (Exception e) {
            }
            if (loadedBitmap != null) {
                try {
                    // imagePath becomes the string returned by insertImage; a null return makes it
                    // null. If the insert throws, imagePath keeps the picked URI string. RESULT_OK
                    // is still set in both cases, because success is judged by loadedBitmap alone.
                    imagePath = MediaStore.Images.Media.insertImage(
                            getContentResolver(), loadedBitmap, "title",
                            "LiveFeedTEMP");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setResult(RESULT_OK);
            } else {
                Toast.makeText(activity, "Image File Not Selected",
                        Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }

    /**
     * Explains why the permission is needed. permissionState "1" offers ALLOW, which asks again;
     * any other value offers SETTINGS, which opens this app's details page and finishes.
     * onRequestPermissionsResult passes "2" in every case. The dialog cannot be cancelled, so the
     * user has to choose a button, and CANCEL backs out through onBackPressed.
     */
    public final void showPermissionDialog(final String permissionState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setCancelable(false);
        if (permissionType.equalsIgnoreCase("Camera"))
            builder.setMessage(getResources().getString(R.string.camera_permission));
        else if (permissionType.equalsIgnoreCase("Gallery"))
            builder.setMessage(getResources().getString(R.string.storage_permision));

        builder.setPositiveButton(permissionState.equalsIgnoreCase("1") ? "ALLOW" : "SETTINGS",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                        if (permissionState.equalsIgnoreCase("1"))
                            requestRequiredPermission();
                        else {
                            Intent intent = new Intent();
                            intent.setAction(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of
                            // the back stack and the recents list once the user leaves it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            // A package: URI carrying this app's package name selects its own
                            // details page.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
        );
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                onBackPressed();
            }
        });
        builder.create().show();
    }

    /**
     * In camera mode it asks only for what is missing: camera and storage together under
     * PERMISSION_GRANTED_CAMERA_INT, camera alone under PERMISSION_GRANTED_CAMERA, or storage
     * alone under PERMISSION_GRANTED_INT. When both are granted it requests nothing. Any other
     * mode asks for permissionName under PERMISSION_GRANTED_CAMERA, so its answer is handled by
     * the same branch as a lone camera request.
     */
    public final void requestRequiredPermission() {

        if (permissionType.equalsIgnoreCase("Camera")) {
            // Rejects a null name, the literal text null, and a blank name.
            if (permissionName != null && !permissionName.equalsIgnoreCase("null") && permissionName.trim().length() > 0) {
                if (ContextCompat.checkSelfPermission(this,
                        permissionName) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{permissionName,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_GRANTED_CAMERA_INT);
                } else if (ContextCompat.checkSelfPermission(this,
                        permissionName) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{permissionName},
                            PERMISSION_GRANTED_CAMERA);
                } else if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_GRANTED_INT);
                }
            }
        } else{
            if (permissionName != null && !permissionName.equalsIgnoreCase("null") && permissionName.trim().length() > 0) {
                if (ContextCompat.checkSelfPermission(this,
                        permissionName) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{permissionName},
                            PERMISSION_GRANTED_CAMERA);
                }
            }else{
                // Without a usable permission name there is nothing to request, so the screen
                // backs out.
                onBackPressed();
            }
        }
    }

    /**
     * In each branch, a grant of the first permission (or of both, for the combined request) calls
     * startPicking. A denial where the system no longer shows a rationale for permissions[0] opens
     * the settings dialog, and any other denial asks again. An interrupted request arrives with
     * empty arrays, which counts as denied with no rationale and so leads to the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int code, String[] permissions,
                                           int[] grantResults) {

        boolean permission;

        if (code == PERMISSION_GRANTED_CAMERA) {
            permission = permissions.length > 0 && shouldShowRequestPermissionRationale(permissions[0]);
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startPicking();
            else if (!permission)
                showPermissionDialog("2");
            else requestRequiredPermission();
        } else if (code == PERMISSION_GRANTED_INT) {
            permission = permissions.length > 0 && shouldShowRequestPermissionRationale(permissions[0]);
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startPicking();
            else if (!permission)
                showPermissionDialog("2");
            else requestRequiredPermission();
        } else if (code == PERMISSION_GRANTED_CAMERA_INT) {
            permission = permissions.length > 0 && shouldShowRequestPermissionRationale(permissions[0]);
            // The combined request needs both entries granted. For example, {GRANTED, DENIED}
            // fails this test, and the rationale is then read for the camera permission only.
            if (grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                startPicking();
            else if (!permission)
                showPermissionDialog("2");
            else requestRequiredPermission();
        }
    }

    @Override
    public void onDestroy() {
        // Static, so it is reset here to keep the next instance from seeing this one's value.
        lastRequestCode = -1;
        super.onDestroy();
    }

    /**
     * Runs the decode, rotate and deliver chain synchronously while currentPhotoPath still points
     * at the captured file, and only then clears it. When the path is null nothing runs, and since
     * onActivityResult returns right after this call, no result is set there.
     */
    public final void processCapturedPhoto() {
        if (currentPhotoPath != null) {
            readExifRotation();
            clearTempState();
            currentPhotoPath = null;
        }
    }

    /**
     * Only the 90, 180 and 270 orientation tags change rotationDegrees. An IOException leaves it
     * unchanged, and decoding still goes ahead.
     */
    public final void readExifRotation() {
        ExifInterface exif;
        try {
            exif = new ExifInterface(currentPhotoPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    // Subtracts from the current value, so from the initial 0 it becomes -90,
                    // which postRotate applies as a 270-degree clockwise turn.
                    rotationDegrees -= 90;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        loadAndRotateBitmap();

    }

    /**
     * Decodes the captured file at reduced size, applies rotationDegrees and passes the bitmap on
     * to handleCapturedImage. When the file cannot be decoded it finishes with RESULT_CANCELED.
     */
    public final void loadAndRotateBitmap() {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only reads the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(currentPhotoPath, options);

        final int REQUIRED_IMAGE_SIZE = 400;

        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;


        // Integer division picks the sample size from the smaller ratio. For example, 4000 x 3000
        // gives min(10, 7) = 7, which BitmapFactory rounds down to the power of two 4, producing a
        // 1000 x 750 bitmap. An image under 400 pixels on a side gives 0, which the decoder treats
        // as 1.
        int scaleFactor = Math.min(actualWidth / REQUIRED_IMAGE_SIZE, actualHeight / REQUIRED_IMAGE_SIZE);

        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inSampleSize = scaleFactor;

        // The same options object is reused with inJustDecodeBounds off, so this decode returns
        // the image downsampled by scaleFactor.
        loadedBitmap = BitmapFactory.decodeFile(currentPhotoPath, options);

        Matrix matrix = new Matrix();
        if (loadedBitmap != null) {
            // The rotated copy replaces loadedBitmap. For 90 or 180 degrees on a 4000 x 3000 bitmap
            // the result is 3000 x 4000 or 4000 x 3000.
            if (Build.VERSION.SDK_INT > 13) {
                matrix.postRotate(rotationDegrees);
                loadedBitmap = Bitmap.createBitmap(loadedBitmap, 0, 0, loadedBitmap.getWidth(), loadedBitmap.getHeight(), matrix, true);
            }


            handleCapturedImage();

        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Stores loadedBitmap in MediaStore, makes imagePath the returned string, and routes the
     * result by FROMCLASS tag and cropRequired.
     */
    public final void handleCapturedImage() {

        try {
            // On an exception, imagePath keeps the temp file path set by createTempImageFile; a
            // null return leaves it null.
            imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), loadedBitmap, "title",
                    "LiveFeedTEMP");
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logMessage("imageExcde "+e.getMessage());
        }

        Intent intent;

        ArrayList<String> uris = new ArrayList<>();
        // CatalogAddItem gets a one-element uris list and skips cropping; a null imagePath cancels
        // instead.
        if(fromClass!=null && fromClass.equalsIgnoreCase("CatalogAddItem")){
            if(imagePath==null){ setResult(RESULT_CANCELED); finish(); return; }
            uris.add(imagePath);
            intent = new Intent();
            intent.putStringArrayListExtra("uris",uris);
            setResult(RESULT_OK,intent);
            finish();
        }else {

            if (!cropRequired) {
                setResult(RESULT_OK);
                finish();
            }
            if (cropRequired) {

                // These four tags go to FreeCropActivity; every other tag goes to CropActivity
                // with FROMWEB set to T.
                if((fromClass!=null && fromClass.equalsIgnoreCase("BUSINESSLOGO")) ||
                        (fromClass!=null && fromClass.equalsIgnoreCase("COMPANYLOGO")) ||
                        (fromClass!=null && fromClass.equalsIgnoreCase("TESTIMONIALS")) ||
                        (fromClass!=null && fromClass.equalsIgnoreCase("ABOUTUS"))) {

                    openFreeCrop();
                }else {

                    intent = new Intent(PickFromCameraorGallery.this, CropActivity.class);

                    intent.putExtra("PATH", imagePath);
                    intent.putExtra("FROMWEB", "T");

                    if(fromClass!=null) {
                        // WEB_COVERPIC is added only for WebsiteCoverPics; other tags send no
                        // WEB_COVERPIC extra at all.
                        if(fromClass.equalsIgnoreCase("WebsiteCoverPics")) intent.putExtra("WEB_COVERPIC", "T");

                        if (fromClass.equalsIgnoreCase("BUSINESSLOGO")) {
                            intent.putExtra("BUSINESSLOGO", "T");
                        }else intent.putExtra("BUSINESSLOGO", "F");
                    }else{
                        intent.putExtra("BUSINESSLOGO", "F");
                    }

                    startActivityForResult(intent, CROP_ACTIVITY_RESULT_CODE);
                }
            }else{
                // Reached when cropRequired is false, after the plain RESULT_OK and finish above.
                if(fromClass!=null && (fromClass.equalsIgnoreCase("gallerylist") || fromClass
                        .equalsIgnoreCase(
                        "addItem"))){
                    if(imagePath==null){ setResult(RESULT_CANCELED); finish(); return; }
                    intent = new Intent();
                    intent.putExtra("image", imagePath);
                    intent.putExtra("path", imagePath);
                    // The MIME type comes only from the text suffix: a path ending in .png gives
                    // image/png, and any other value gives image/jpeg.
                    imageMimeType = imagePath.endsWith("png")?"image/png":"image/jpeg";
                    intent.putExtra("mime", imageMimeType);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }
    }

    public final void clearTempState() {
    }

    /**
     * Besides creating the file, records its path in imagePath and in currentPhotoPath, which
     * processCapturedPhoto later requires.
     */
    public final File createTempImageFile() throws IOException {
        tempImageFile = createImageFile();

        imagePath = tempImageFile.getAbsolutePath();
        currentPhotoPath = imagePath;
        return tempImageFile;
    }

    public final File createImageFile() throws IOException {
        // File.createTempFile adds random characters between this prefix and .jpg, so two shots
        // taken in the same second still get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_"+timeStamp+"_";
        File storageDir = getPictureDirectory();
        // When storageDir is null, createTempFile falls back to the default temporary-file
        // directory.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Returns the app's picture directory, creating it if needed. It returns null when external
     * storage is not mounted, or when the directory can neither be created nor found.
     */
    public final File getPictureDirectory() {

        File resultDir = null;

        boolean directoryMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (directoryMounted) {
            resultDir = pathResolver.resolve(getAppName());

            // mkdirs also returns false when the directory already exists, so the exists check
            // keeps an existing directory. Only a directory still missing after mkdirs becomes
            // null.
            if ((resultDir != null && !resultDir.mkdirs() && !resultDir.exists())) {
                resultDir = null;
            }
        }
        return resultDir;
    }

    public final String getAppName() {
        return activity.getString(R.string.app_name);
    }

    /**
     * Launches the system camera. For the photo request code it first creates the target file and
     * passes it as EXTRA_OUTPUT so the full-size image is written there. Any failure while
     * preparing the file clears currentPhotoPath and finishes with RESULT_CANCELED before the
     * camera starts.
     */
    public final void startCaptureIntent(int requestType) {
        String action = MediaStore.ACTION_IMAGE_CAPTURE;
        Intent captureIntent = new Intent(action);
        if (requestType == TAKE_PHOTO_ACTIVITY_RESULT_CODE) {
            try {
                File mFile = createTempImageFile();

                // Above API 23 a FileProvider content URI is passed, since from API 24 file URIs
                // shared with other apps are rejected. The authority string must match the
                // FileProvider declared for the app.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "co.valrinia.marketing.provider", mFile) : Uri.fromFile(mFile));

            } catch (IOException e) {
                currentPhotoPath = null;
                e.printStackTrace();
                setResult(RESULT_CANCELED);
                finish();
                return;

            } catch (Exception e) {
                currentPhotoPath = null;
                e.printStackTrace();
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        // activity is this same instance, set in onCreate, so the result comes back to
        // onActivityResult here.
        activity.startActivityForResult(captureIntent, requestType);

    }

    /**
     * Distinct values let onRequestPermissionsResult tell which permission set was requested.
     */
    private final static int PERMISSION_GRANTED_CAMERA_INT = 0x65;
    private final static int PERMISSION_GRANTED_CAMERA = 0x64;
    private final static int PERMISSION_GRANTED_INT = 0x66;

    /**
     * These must stay different from each other and from the literal codes 2, 20, 34 and 35 tested
     * in onActivityResult, or results would land in the wrong branch.
     */
    private static final int TAKE_PHOTO_ACTIVITY_RESULT_CODE = 1;
    private static final int CROP_FREE_ACTIVITY_RESULT_CODE = 63;
    private static final int CROP_ACTIVITY_RESULT_CODE = 16;

    /**
     * Starts FreeCropActivity for the current imagePath and FROMCLASS tag and waits for
     * CROP_FREE_ACTIVITY_RESULT_CODE. String concatenation turns the uri extra into the text null
     * when imagePath is null.
     */
    public final void openFreeCrop() {

        Intent intent = new Intent(PickFromCameraorGallery.this, FreeCropActivity.class);
        intent.putExtra("FROMWEB", "F");
        intent.putExtra("WEB_COVERPIC", "F");
        intent.putExtra("PATH", imagePath);
        intent.putExtra("mainsize","2");
        intent.putExtra("from",fromClass);
        intent.putExtra("uri",imagePath+"");
        startActivityForResult(intent, CROP_FREE_ACTIVITY_RESULT_CODE);
    }

    /**
     * Dispatches each returned result by request code. Branches that start another screen or
     * finish on their own return early; the rest fall through to the single finish at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any returned ImageURI extra replaces the shared MIME value with its content type. With
        // no intent or no extra, Uri.parse or the type lookup throws; the exception is caught and
        // the earlier value stays.
        try {
            ContentResolver cR = this.getContentResolver();
            AppConstants.JPEG_EXTENSION = cR.
                    getType(Uri.parse(intent.getStringExtra("ImageURI")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resultCode == RESULT_OK) {

            // processCapturedPhoto sets the result and finishes, or starts a crop screen, so the
            // common finish is skipped.
            if (requestCode == TAKE_PHOTO_ACTIVITY_RESULT_CODE) {
                processCapturedPhoto();
                return;
            } else if(requestCode == 2){ // gallery pick result
                Uri selectedImage = Uri.parse(intent.getDataString());
                // For the two logo tags, a JPEG pick goes to free cropping. Other MIME types skip
                // cropping, store a path for upload and return RESULT_OK. BUSINESSLOGO takes that
                // path from the URI itself, while COMPANYLOGO resolves it through getRealPath.
                if (fromClass != null && fromClass.equalsIgnoreCase("BUSINESSLOGO")) {
                    ContentResolver cR = this.getContentResolver();
                    String mime = cR.getType(selectedImage);
                    if (mime.equalsIgnoreCase("image/jpeg")) {
                        openFreeCrop();
                        return;
                    }
                    for (int I = 0; I < 3; I++) {
                    }
                    String selectedPath = selectedImage.getPath();
                    AppConstants.pendingUploadPath = selectedPath;
                    setResult(RESULT_OK);
                } else if (fromClass != null && fromClass.equalsIgnoreCase("COMPANYLOGO")) {
                    ContentResolver cR = this.getContentResolver();
                    String mime = cR.getType(selectedImage);
                    if (mime.equalsIgnoreCase("image/jpeg")) {
                        openFreeCrop();
                        return;
                    }
                    for (int I = 0; I < 3; I++) {
                    }
                    String selectedPath = app.getRealPath(selectedImage);
                    AppConstants.pendingUploadPath = selectedPath;
                    setResult(RESULT_OK);
                } else {
                    handleGalleryUri(selectedImage);
                    return;
                }
            } else if (requestCode == 20) {
                final String fromGallery = intent.getStringExtra("FromGallery");
                final String uri = intent.getStringExtra("ImageURI");
                if (fromGallery.equalsIgnoreCase("T")) {
                    Uri selectedImage = Uri.parse(uri);
                    if (fromClass != null && fromClass.equalsIgnoreCase("BUSINESSLOGO")) {
                        ContentResolver cR = this.getContentResolver();
                        String mime = cR.getType(selectedImage);
                        if (mime.equalsIgnoreCase("image/jpeg")) {
                            openFreeCrop();
                            return;
                        }
                        for (int I = 0; I < 3; I++) {
                        }
                        String selectedPath = app.getRealPath(selectedImage);
                        AppConstants.pendingUploadPath = selectedPath;
                        setResult(RESULT_OK);
                    } else if (fromClass != null && fromClass.equalsIgnoreCase("COMPANYLOGO")) {
                        ContentResolver cR = this.getContentResolver();
                        String mime = cR.getType(selectedImage);
                        if (mime.equalsIgnoreCase("image/jpeg")) {
                            openFreeCrop();
                            return;
                        }
                        for (int I = 0; I < 3; I++) {
                        }
                        String selectedPath = app.getRealPath(selectedImage);
                        AppConstants.pendingUploadPath = selectedPath;
                        setResult(RESULT_OK);
                    } else {
                        handleGalleryUri(selectedImage);
                        return;
                    }
                } else {
                    if (fromGallery.equalsIgnoreCase("F")) {
                        imagePath = null;
                        tempImageFile = null;
                        resetFlag = false;
                        imagePath = null;
                        loadedBitmap = null;

                        startCamera();
                    }
                    return;
                }
            } else if( requestCode == 34){// multiple gallery result
                // CatalogAddItem receives every picked URI along with a parallel list of content
                // types. A type lookup that throws adds nothing, so uris_types can then be shorter
                // than uris. An empty selection returns without setting a result or finishing.
                SelectedPhoto[] photos = PhotoPickerUtils.getSelectedPhotos(intent);
                ArrayList<String> uris = new ArrayList<>();
                ArrayList<String> uris_types = new ArrayList<>();
                if(fromClass!=null && fromClass.equalsIgnoreCase("CatalogAddItem")){
                    if(photos.length<=0) return;
                    for (SelectedPhoto photo : photos) {
                        uris.add(photo.getUri().toString());
                        try {
                            uris_types.add(getContentResolver().
                                    getType(Uri.parse(photo.getUri().toString())));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    intent = new Intent();
                    intent.putStringArrayListExtra("uris",uris);
                    intent.putStringArrayListExtra("uris_types",uris_types);
                    setResult(RESULT_OK,intent);
                }else {
                    // A single photo goes through handleGalleryUri, unless the tag is
                    // AddItemBulkUpload, which receives it as a one-element list. Two or more
                    // photos come back as a list, and an empty selection returns without
                    // finishing.
                    if (photos.length == 1) {
                        if(fromClass!=null && fromClass.equalsIgnoreCase("AddItemBulkUpload")){

                            for (SelectedPhoto photo : photos) {
                                uris.add(photo.getUri().toString());
                            }

                            intent = new Intent();
                            intent.putStringArrayListExtra("uris",uris);
                            setResult(RESULT_OK,intent);
                        }else {
                            Uri uri = photos[0].getUri();
                            handleGalleryUri(uri);
                            return;
                        }
                    } else if (photos.length > 1) {
                        // selected multiple photos
                        for (SelectedPhoto photo : photos) {
                            uris.add(photo.getUri().toString());
                        }
                        intent = new Intent();
                        intent.putStringArrayListExtra("uris",uris);
                        setResult(RESULT_OK,intent);
                    }else {
                        return;
                    }

                }

            }else if( requestCode == 35) {
                // The uris list from the returned intent is passed back unchanged in a new intent.
                ArrayList<String> uris = new ArrayList<>();
                uris = (ArrayList<String>) intent.getStringArrayListExtra("uris");
                Intent i = new Intent();
                i.putStringArrayListExtra("uris", uris);
                setResult(RESULT_OK, i);
            }else if (requestCode == CROP_ACTIVITY_RESULT_CODE) {
                 // The crop result intent is not read; the reply carries the current imagePath and
                 // the shared MIME value.
                 Intent returnIntent = new Intent();
                 returnIntent.putExtra("image", imagePath);
                 returnIntent.putExtra("path", imagePath);
                 returnIntent.putExtra("mime", AppConstants.JPEG_EXTENSION);
                 setResult(RESULT_OK, returnIntent);
             }  else if (requestCode == CROP_FREE_ACTIVITY_RESULT_CODE) {
                 // A cancel flag of T returns without setting a result or finishing, so this
                 // screen stays open.
                 if (intent!=null && intent.hasExtra("cancel") &&
                         intent.getStringExtra("cancel").equalsIgnoreCase("T")){
                     return;
                 }else{
                     // BUSINESSLOGO, TESTIMONIALS and ABOUTUS get image, path and mime extras; any
                     // other tag gets a bare RESULT_OK.
                     if (fromClass != null && fromClass.equalsIgnoreCase("BUSINESSLOGO")) {
                         Intent returnIntent = new Intent();
                         returnIntent.putExtra("image", imagePath);
                         returnIntent.putExtra("path", imagePath);
                         returnIntent.putExtra("mime", AppConstants.JPEG_EXTENSION);
                         setResult(RESULT_OK, returnIntent);
                     } else if (fromClass != null && fromClass.equalsIgnoreCase("TESTIMONIALS")) {
                         Intent returnIntent = new Intent();
                         returnIntent.putExtra("image", imagePath);
                         returnIntent.putExtra("path", imagePath);
                         returnIntent.putExtra("mime", AppConstants.JPEG_EXTENSION);
                         setResult(RESULT_OK, returnIntent);
                     }else if (fromClass != null && fromClass.equalsIgnoreCase("ABOUTUS")) {
                         Intent returnIntent = new Intent();
                         returnIntent.putExtra("image", imagePath);
                         returnIntent.putExtra("path", imagePath);
                         returnIntent.putExtra("mime", AppConstants.JPEG_EXTENSION);
                         setResult(RESULT_OK, returnIntent);
                     }else{
                         setResult(RESULT_OK);
                         finish();
                         return;
                     }
                 }

             } else {
                setResult(RESULT_CANCELED);
            }
        } else {
            // A cancelled camera shot, or a free-crop reply carrying the cancel flag, ends with
            // RESULT_CANCELED. For other request codes, BUSINESSLOGO and TESTIMONIALS still report
            // RESULT_OK with the current imagePath, while every other tag gets RESULT_CANCELED.
            boolean validResultCode = true;
            if(requestCode == CROP_FREE_ACTIVITY_RESULT_CODE &&
                    (intent!=null && intent.hasExtra("cancel") && intent.getStringExtra("cancel").equalsIgnoreCase("T"))){
                validResultCode = false;
            }
            if(requestCode == TAKE_PHOTO_ACTIVITY_RESULT_CODE){
                validResultCode = false;
            }
            if (validResultCode) {
                if (fromClass!=null && fromClass.equalsIgnoreCase("BUSINESSLOGO")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("image", imagePath);
                    returnIntent.putExtra("path", imagePath);
                    returnIntent.putExtra("mime", AppConstants.JPEG_EXTENSION);
                    setResult(RESULT_OK, returnIntent);
                }else if (fromClass != null && fromClass.equalsIgnoreCase("TESTIMONIALS")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("image", imagePath);
                    returnIntent.putExtra("path", imagePath);
                    returnIntent.putExtra("mime", AppConstants.JPEG_EXTENSION);
                    setResult(RESULT_OK, returnIntent);
                }else{
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
            }else{
                setResult(RESULT_CANCELED);
            }
        }
        // Common exit for the branches above that did not return.
        finish();
    }

    /**
     * Opens the device picker with request code 34 when several pictures are allowed and 20
     * otherwise; onActivityResult reads the selection under those codes.
     */
    public final void openGalleryPicker() {

        int requestCode;
        if(multiplePics) requestCode = 34;
        else requestCode = 20;

        PhotoPickerUtils.openDeviceFolder(this, requestCode);
    }

}
