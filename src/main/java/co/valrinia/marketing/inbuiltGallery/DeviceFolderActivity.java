/*
 * Lets the user pick photos from device storage, showing a list of MediaStore folders first and
 * then the photos of the chosen folder in a second grid. Control runs from onCreate through the
 * storage permission check into setupFromIntent, which reads the caller's extras, wires both grids
 * and starts loader 1; its cursor is reduced to one row per folder in onLoadFinished. A folder tap
 * calls showPhotos, which starts loader 2 for that folder, and a photo tap either returns the
 * image to the caller, sends it through a crop screen whose answer comes back in onActivityResult,
 * or toggles it in a multi-pick set. Results leave through the activity result intent, the static
 * selected* fields, PickFromCameraorGallery's static fields, or AppConstants.subscriptionList for
 * multi-picks. The firstLoad flag and showingPhotos tell onLoadFinished and onLoaderReset which
 * adapter the delivered cursor belongs to.
 */
package co.valrinia.marketing.inbuiltGallery;

import android.Manifest.permission;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding.SlidingPanelBinding4;
import d.a.a.t.image.ImageItem;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.DialogHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.crop.CropActivity;
import co.valrinia.marketing.crop.FreeCropActivity;
import co.valrinia.marketing.crop.MultipicsCrop;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import com.bumptech.glide.Glide;

public class DeviceFolderActivity extends AppCompatActivity
        implements  LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    public Cursor pendingCursor = null;
    public Cursor loadedCursor = null;
    public String initialTitle = "";
    public String bucketDisplayName = "";
    public String sourceScreen = "";
    public String requestCode = "";
    /**
     * One of "0", "1" or "2", read from the "mainsize" extra; it picks the sliding panel height in
     * setupFromIntent and "0" also adds side margins and a dimmed backdrop.
     */
    public String mainSize = "1";
    /**
     * True while the photo grid of one folder is shown; loader callbacks use it to route cursors
     * to photoAdapter instead of folderAdapter.
     */
    public boolean showingPhotos = false;

    public int selectionIndex = -1;
    public ArrayList<Integer> pendingIds = new ArrayList<Integer>();
    public boolean cropMode = false;
    public boolean multiSelect = false;

    public int folderIconSize = 0;
    public int photoCellSize = 0;
    public int photoCellMargin = 0;
    /**
     * Next order number handed to a multi-pick; reset to 0 whenever a folder is opened.
     */
    public int selectionOrder = 0;

    public ArrayList<ImageItem> pendingPicks = new ArrayList();
    /**
     * Multi-picks keyed by MediaStore _ID, so a second tap on the same photo finds and removes it;
     * the stored position keeps the tap order for sorting on Done.
     */
    public final HashMap<Integer, ImageItem> selectedPicks = new HashMap<Integer, ImageItem>();
    /**
     * Slots left for multi-picks, or -1 when no "piclimit" extra was given; picks are only added
     * while this is not -1, and it drops by one per pick and rises by one per removal.
     */
    public int remainingSlots = -1;
    /**
     * The limit as first given, kept so onBackPressed can restore remainingSlots after clearing
     * the picks.
     */
    public int pickLimit = -1;

    public SlidingPanelBinding4 binding;

    /**
     * Column order matters: onLoadFinished copies rows into a MatrixCursor by index 0 to 3, so
     * this array and those indexes must change together.
     */
    public static final String[] BUCKET_PROJECTION = {
            Media._ID,
            Media.BUCKET_ID,
            Media.BUCKET_DISPLAY_NAME,
            Media.DATE_TAKEN
    };

    public static final String[] PHOTO_PROJECTION = {
            Media._ID,
            Media.BUCKET_ID,
            Media.DATE_TAKEN,
            Media.DATA
    };

    public FolderListAdapter folderAdapter;
    public PhotoGridAdapter photoAdapter;
    /**
     * Set on a single pick and read back by onActivityResult to build the result once a crop
     * screen returns.
     */
    public static String selectedImagePath = null;
    public static Uri selectedUri = null;
    public static Bitmap selectedBitmap = null;
    public String selectedBucketId;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView, since views inflated earlier would not pick it
        // up.
        AppUtils.lockPortraitOrientation(this);
        if (AppUtils.checkLollipopOrLater()) {
            setTheme(R.style.dashboard_main_theme_popups);
        } else {
            setTheme(R.style.AppTheme_POPUPS_Pre);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_folder);

        // From Android M on, storage access is a runtime permission, so setup waits for the grant;
        // below M it is granted at install and setup runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        } else {
            setupFromIntent();
        }
    }

    /**
     * Must run only after storage access is granted, because it starts loader 1, which queries
     * MediaStore; the extras it reads shape every later step of the pick.
     */
    public final void setupFromIntent() {

        if (getIntent().hasExtra("from")) {
            sourceScreen = getIntent().getStringExtra("from");
        }

        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        // Only the presence of "crop" counts; its value is never read.
        if (getIntent().hasExtra("crop")) {
            cropMode = true;
        }

        if (getIntent().hasExtra("leftmenu") && getIntent().getStringExtra("leftmenu").equalsIgnoreCase("T")) {
            binding.emptyState.setBackgroundColor(getResources().getColor(R.color.black));
            binding.emptyState.setAlpha(0.6f);
        }

        if (getIntent().hasExtra("multiselection") && getIntent().getStringExtra("multiselection").equalsIgnoreCase("T")) {
            multiSelect = true;
        }

        // A literal "null" string means no limit; any other value must parse as an int or parseInt
        // throws. For "5" both remainingSlots and pickLimit become 5.
        if (getIntent().hasExtra("piclimit") && !getIntent().getStringExtra("piclimit").equalsIgnoreCase("null")) {
            remainingSlots = Integer.parseInt(getIntent().getStringExtra("piclimit"));
            pickLimit = remainingSlots;
        }

        if (getIntent().hasExtra("code")) {
            requestCode = getIntent().getStringExtra("code");
        }

        folderIconSize = (int) AppUtils.percentOf(28.12f, AppUtils.getScreenWidth(this));
        photoCellSize = (int) AppUtils.percentOf(6.67f, AppUtils.getScreenWidth(this));
        photoCellMargin = (int) AppUtils.percentOf(1.86f, AppUtils.getScreenWidth(this));

        binding.topBarContainer.setVisibility(View.GONE);
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.topBar.labelProfile.setText(getResources().getString(R.string.topbar_photos));
        binding.topBar.labelSearch.setText(getString(R.string.done_lable));
        binding.topBar.labelSearch.setVisibility(View.GONE);

        folderAdapter = new FolderListAdapter();
        binding.photoGrid.setAdapter(folderAdapter);
        // The folder list holds the deduplicated MatrixCursor, so each position maps to exactly
        // one bucket id and name.
        binding.photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                try {
                    Cursor cursor = (Cursor) folderAdapter.getItem(position);
                    selectedBucketId = cursor.getString(
                            cursor.getColumnIndexOrThrow(Media.BUCKET_ID)
                    );
                    bucketDisplayName = cursor.getString(
                            cursor.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME)
                    );

                    showingPhotos = true;
                    // Picks from a newly opened folder start numbering at 0 again.
                    selectionOrder = 0;
                    showPhotos();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.secondaryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                try {
                    // Builds the photo's content Uri from its _ID and then looks up its file path
                    // through the DATA column; an exception anywhere here is caught below and the
                    // tap does nothing.
                    Cursor cursor = (Cursor) photoAdapter.getItem(position);
                    int imageId = cursor.getInt(
                            cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                    );
                    Uri uri = Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            Integer.toString(imageId)
                    );
                    getFilePathFromUri(uri);
                    String path;
                    try {
                        path = getFilePathFromUri(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        path = getFilePathFromUri(uri);
                    }

                    // Any path containing ".webp" is refused, whatever its position in the string.
                    if (path.toLowerCase().contains(".webp")) {
                        Toast.makeText(DeviceFolderActivity.this, "only png/jpeg formats are supported", Toast.LENGTH_SHORT).show();
                    } else {
                        // Multi mode toggles the tapped photo in selectedPicks instead of leaving
                        // the screen.
                        if (multiSelect) {
                            if (!selectedPicks.containsKey(imageId)) {
                                if (remainingSlots != -1) {
                                    // With no slots left a message appears only for the
                                    // "gallerylist", "gallery" and "addItem" sources; for other
                                    // sources the tap has no visible effect.
                                    if (remainingSlots == 0) {

                                        if (sourceScreen.equalsIgnoreCase("gallerylist") || sourceScreen.equalsIgnoreCase("gallery")) {
                                            DialogHelper.showMessageDialog(DeviceFolderActivity.this, getResources().getString(R.string.selct_pic_alert33));
                                        }

                                        if (sourceScreen.equalsIgnoreCase("addItem")) {
                                            DialogHelper.showMessageDialog(DeviceFolderActivity.this, getResources().getString(R.string.selct_pic_alert33));
                                        }

                                    } else {
                                        ImageItem item = new ImageItem();
                                        item.title = path;
                                        // Only a path ending in "png" is labelled image/png; every
                                        // other extension is labelled image/jpeg.
                                        if (path.endsWith("png")) {
                                            item.subtitle = "image/png";
                                        } else {
                                            item.subtitle = "image/jpeg";
                                        }

                                        // status carries the content Uri as text and position the
                                        // tap order. Picking A, B and C gives positions 0, 1 and
                                        // 2; dropping B and then picking D gives D position 3, so
                                        // Done sorts them as A, C, D.
                                        item.status = String.valueOf(uri);
                                        item.position = selectionOrder;
                                        selectedPicks.put(imageId, item);
                                        remainingSlots = remainingSlots - 1;
                                        selectionOrder = selectionOrder + 1;
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                // Removal happens only when a limit exists, so the freed slot and
                                // the removed pick always stay in step.
                                if (remainingSlots != -1) {
                                    remainingSlots = remainingSlots + 1;
                                    selectedPicks.remove(imageId);
                                }
                            }

                            // The Done label is shown only while at least one photo is picked.
                            if (selectedPicks.size() > 0) {
                                binding.topBar.labelSearch.setVisibility(View.VISIBLE);
                            } else {
                                binding.topBar.labelSearch.setVisibility(View.GONE);
                            }

                            photoAdapter.notifyDataSetChanged();
                        } else {
                            // The resolver's type is replaced just below by the extension check,
                            // so the value kept is based on the file name.
                            AppConstants.JPEG_EXTENSION = getContentResolver().getType(uri);
                            if (path.endsWith("png")) {
                                AppConstants.JPEG_EXTENSION = "image/png";

                            } else {
                                AppConstants.JPEG_EXTENSION = "image/jpeg";
                            }


                            selectedImagePath = path;
                            selectedUri = uri;

                            // Also handed to PickFromCameraorGallery through its static field, so
                            // that screen can read the path without an intent extra.
                            PickFromCameraorGallery.imagePath = selectedImagePath;

                            // Crop routing by source: "WebsiteCoverPics", "POST" and "OFFER" go to
                            // CropActivity with request 16; a PNG for "BUSINESSLOGO" is returned
                            // without cropping; every other source goes to FreeCropActivity with
                            // request 63.
                            if (cropMode) {
                                binding.contentLayout.setVisibility(View.GONE);

                                if (sourceScreen.equalsIgnoreCase("WebsiteCoverPics")) {
                                    Intent intent = new Intent(DeviceFolderActivity.this, CropActivity.class);
                                    intent.putExtra("FROMWEB", "F");
                                    intent.putExtra("WEB_COVERPIC", "T");
                                    intent.putExtra("PATH", selectedImagePath);
                                    intent.putExtra("mainsize", "2");
                                    startActivityForResult(intent, 16);
                                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                } else {
                                    if (sourceScreen.equalsIgnoreCase("BUSINESSLOGO")) {

                                        // A PNG logo is decoded into selectedBitmap and
                                        // PickFromCameraorGallery.loadedBitmap and returned
                                        // straight away; other logo types go through the free
                                        // crop.
                                        if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                                            decodeBitmapFile(selectedImagePath);
                                            Intent in1 = new Intent();
                                            in1.putExtra("image", "" + uri.toString());
                                            in1.putExtra("path", "" + selectedImagePath);
                                            in1.putExtra("mainsize", "2");
                                            in1.putExtra("mime", "" + AppConstants.JPEG_EXTENSION);
                                            setResult(RESULT_OK, in1);
                                            finish();
                                        } else {
                                            openFreeCrop(selectedImagePath, selectedUri);
                                        }

                                    } else if (sourceScreen.equalsIgnoreCase("TESTIMONIALS")) {
                                        openFreeCrop(selectedImagePath, selectedUri);
                                    } else if (sourceScreen.equalsIgnoreCase("ABOUTUS")) {
                                        openFreeCrop(selectedImagePath, selectedUri);
                                    } else if (sourceScreen.equalsIgnoreCase("POST") || sourceScreen.equalsIgnoreCase("OFFER")) {
                                        Intent intent = new Intent(DeviceFolderActivity.this, CropActivity.class);
                                        intent.putExtra("FROMWEB", "F");
                                        intent.putExtra("WEB_COVERPIC", "T");
                                        intent.putExtra("PATH", selectedImagePath);
                                        intent.putExtra("mainsize", "2");
                                        startActivityForResult(intent, 16);
                                        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                    } else {
                                        openFreeCrop(selectedImagePath, selectedUri);
                                    }
                                }
                            } else {
                                // Without crop mode the pick is returned at once with its Uri,
                                // path and mime type.
                                Intent in1 = new Intent();
                                in1.putExtra("image", "" + uri.toString());
                                in1.putExtra("path", "" + selectedImagePath);
                                in1.putExtra("mime", "" + AppConstants.JPEG_EXTENSION);
                                // PickFromCameraorGallery (request 20) reads the pick as a gallery one.
                                in1.putExtra("FromGallery", "T");
                                in1.putExtra("ImageURI", "" + uri.toString());
                                setResult(RESULT_OK, in1);
                                finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Loader id 1 yields the folder list and id 2 the photos of one folder, as chosen in
        // onCreateLoader.
        getLoaderManager().initLoader(1, null, this);

        // Sliding panel height depends on the requested main size
        int bottomBarHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
        if (mainSize.equalsIgnoreCase("0")) {
            bottomBarHeight = (int) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(this));

            if (!AppUtils.checkLollipopOrLater()) {
                bottomBarHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(this));
            }
        } else if (mainSize.equalsIgnoreCase("1")) {
            bottomBarHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));

            if (!AppUtils.checkLollipopOrLater()) {
                bottomBarHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(this));
            }
        } else if (mainSize.equalsIgnoreCase("2")) {
            bottomBarHeight = (int) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(this));

            if (!AppUtils.checkLollipopOrLater()) {
                bottomBarHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(this));
            }
        }

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.bottomBar.getLayoutParams();
        linearParams.height = bottomBarHeight;

        // Only mainSize "0" gets side margins and a dimmed 0.6 backdrop; other sizes span the full
        // width with a transparent backdrop.
        if (mainSize.equalsIgnoreCase("0")) {
            binding.emptyState.setBackgroundColor(getResources().getColor(R.color.black));
            binding.emptyState.setAlpha(0.6f);
            linearParams.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
        } else {
            binding.emptyState.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.emptyState.setAlpha(1);
            linearParams.setMargins(0, 0, 0, 0);
        }

        binding.bottomBar.setLayoutParams(linearParams);
        binding.slidingPanel.setPanelHeight(bottomBarHeight);

        int topbarIconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int topbarIconMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int topbarIconPadding = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        RelativeLayout.LayoutParams backIconParams = (RelativeLayout.LayoutParams) binding.topBar.navHome.getLayoutParams();
        backIconParams.height = topbarIconSize;
        backIconParams.width = topbarIconSize;
        // The right margin is half the left padding, so the back icon sits nearer the title than
        // the screen edge.
        backIconParams.setMargins(topbarIconPadding, topbarIconMargin, (topbarIconPadding / 2), topbarIconMargin);
        binding.topBar.navHome.setLayoutParams(backIconParams);

        if (AppUtils.isTabletLayout(this)) {
            binding.topBar.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }

        binding.topBar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Done copies the picks into the shared AppConstants.subscriptionList and sorts them by
        // position, because HashMap values come back in no set order.
        binding.topBar.labelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPicks.size() > 0) {

                    AppConstants.subscriptionList.clear();
                    AppConstants.subscriptionList.addAll(selectedPicks.values());

                    try {
                        Collections.sort(AppConstants.subscriptionList, new Comparator<ImageItem>() {
                            @Override
                            public int compare(ImageItem obj1, ImageItem obj2) {
                                return Integer.valueOf(obj1.position).compareTo(Integer.valueOf(obj2.position));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The picks travel through AppConstants.subscriptionList; the result carries
                    // only RESULT_OK.
                    finishWithResult();
                } else {
                    DialogHelper.showMessageDialog(DeviceFolderActivity.this, getResources().getString(R.string.selct_pic_alert1));
                }
            }
        });

        // These lines run after the leftmenu and mainSize branches above, so the backdrop always
        // ends up black at 0.4 alpha.
        binding.emptyState.setBackgroundColor(getResources().getColor(R.color.black));
        binding.emptyState.setAlpha(0.4f);
    }

    /**
     * Collapses the sliding panel, then sets RESULT_OK and finishes on the UI thread after 500 ms,
     * giving the collapse time to show first.
     */
    public final void finishWithResult() {
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setPanelHeight(0);
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // wait needs the lock of the object it is called on, here the thread itself;
                    // without synchronized it would throw IllegalMonitorStateException.
                    synchronized (this) {
                        wait(500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        thread.start();
    }

    /**
     * Request code 100 must match the case in onRequestPermissionsResult, which continues the
     * setup once the user answers.
     */
    public final void requestStoragePermission() {
        boolean needsStoragePermission = (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
        if (needsStoragePermission) {
            ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 100);
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission.WRITE_EXTERNAL_STORAGE);
        } else {
            setupFromIntent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderIndex, Bundle args) {
        // Marks the next delivery as the first for this loader, so onLoadFinished swaps it into an
        // adapter instead of rebuilding the grid.
        firstLoad = true;

        switch (loaderIndex) {
            case 2:
                return createPhotoCursorLoader();
            case 1:
            default:
                return createFolderCursorLoader();
        }
    }

    /**
     * Rows sort by folder name, ignoring case, and then newest first, so the first row of each
     * bucket is its newest photo; the dedup in onLoadFinished keeps that row, which makes it the
     * folder's thumbnail.
     */
    public final CursorLoader createFolderCursorLoader() {
        Uri contentUri = Media.EXTERNAL_CONTENT_URI;
        return new CursorLoader(
                this,
                contentUri,
                BUCKET_PROJECTION,
                null,
                null,
                Media.BUCKET_DISPLAY_NAME
                        + " COLLATE NOCASE ASC, "
                        + Media.DATE_TAKEN
                        + " DESC"
        );
    }

    public final CursorLoader createPhotoCursorLoader() {
        Uri contentUri = Media.EXTERNAL_CONTENT_URI;
        // Limits the photos to the bucket chosen in the folder list, so selectedBucketId must be
        // set before loader 2 is created.
        String selection = Media.BUCKET_ID + " = " + selectedBucketId;
        return new CursorLoader(
                this,
                contentUri,
                PHOTO_PROJECTION,
                selection,
                null,
                Media.DATE_TAKEN + " DESC"
        );
    }

    /**
     * Decodes the whole file at full size with default options; BitmapFactory returns null when
     * the file cannot be decoded, and that null is what gets stored.
     */
    public final void decodeBitmapFile(String filepath) {
        File imgFile = new File(filepath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        selectedBitmap = myBitmap;
        PickFromCameraorGallery.loadedBitmap = selectedBitmap;

    }
    /**
     * Reads the DATA column of the image's MediaStore row; the cursor is closed in finally, even
     * when the query yields no cursor or no row and the lookup throws to the caller.
     */
    public String getFilePathFromUri(Uri selectedImage) {

        Cursor cursor = null;
        try {
            String[] filePath = {MediaStore.Images.Media.DATA};

            cursor = getContentResolver().query(selectedImage, filePath,
                    null, null, null);

            int columnIndex = cursor.getColumnIndexOrThrow(filePath[0]);
            cursor.moveToFirst();

            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A "cancel" extra equal to "T" cancels the pick whatever the request or result code.
        boolean isOk = true;
        if (data != null) {
            if (data.hasExtra("cancel")) {
                if (data.getStringExtra("cancel").equalsIgnoreCase("T")) {
                    isOk = false;
                }
            }
        }

        if (isOk) {
            // Request 16 comes from CropActivity: success returns the stored path as both image
            // and path, and failure clears the static pick and cancels.
            if (requestCode == 16) {
                if (resultCode == RESULT_OK) {
                    Intent in1 = new Intent();
                    in1.putExtra("image", selectedImagePath);
                    in1.putExtra("path", selectedImagePath);
                    in1.putExtra("mime", AppConstants.JPEG_EXTENSION);
                    setResult(RESULT_OK, in1);
                    finish();
                } else {
                    selectedImagePath = "";
                    selectedBitmap = null;
                    setResult(RESULT_CANCELED);
                    finish();
                }
            } else {
                // Request 63 comes from FreeCropActivity and is returned as RESULT_OK whatever its
                // result code; only the "cancel" extra above turns it into a cancel.
                if (requestCode == 63) {


                    Intent in1 = new Intent();
                    in1.putExtra("image", selectedImagePath);
                    in1.putExtra("path", selectedImagePath);
                    in1.putExtra("mime", AppConstants.JPEG_EXTENSION);
                    setResult(RESULT_OK, in1);
                    finish();


                } else {
                    if (resultCode == RESULT_OK) {
                        Intent in1 = new Intent();
                        in1.putExtra("image", selectedImagePath);
                        in1.putExtra("path", selectedImagePath);
                        // For any other request a successful result passes the child's intent
                        // straight on; a result other than OK leaves this screen open.
                        setResult(resultCode, data);
                        finish();
                    }
                }

            }
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }


    @Override
    public void onBackPressed() {

        // Back works on two levels: from a folder's photos it returns to the folder list, and from
        // the folder list it closes the screen.
        if (binding.secondaryGrid.getVisibility() == View.VISIBLE) {
            if (multiSelect) {
                // Leaving a folder drops its multi-picks and restores the full limit, so picks
                // never span two folders.
                selectedPicks.clear();
                remainingSlots = pickLimit;
                binding.topBar.labelSearch.setVisibility(View.GONE);
            }
            showingPhotos = false;
            binding.topBar.navHome.setImageResource(R.mipmap.ic_cross);
            binding.topBar.labelProfile.setText("" + getResources().getString(R.string.topbar_photos));
            binding.secondaryGrid.setVisibility(View.GONE);
            // Detaching the adapter leaves the photo cursor unshown until showPhotos builds a new
            // adapter.
            binding.secondaryGrid.setAdapter(null);

            binding.photoGrid.setVisibility(View.VISIBLE);
        } else {

            // A MultipicsCrop screen that is still open with no picks is finished along with this
            // one.
            if (MultipicsCrop.instance != null) {
                if (MultipicsCrop.selectedItems.size() > 0) {

                } else {
                    MultipicsCrop.instance.finish();
                }
            }

            binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
            binding.slidingPanel.setPanelHeight(0);
            AppUtils.hideKeyboard(DeviceFolderActivity.this);
            binding.emptyState.setBackgroundColor(getResources().getColor(R.color.transparent));
            AppUtils.setTransparentStatusBar(this);

            // Finishing waits 500 ms so the panel collapse and backdrop change can show first; the
            // thread holds its own lock for wait as in finishWithResult.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        synchronized (this) {
                            wait(500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };

            thread.start();
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The first delivery after onCreateLoader fills the adapter for the current mode.
        if (firstLoad) {
            firstLoad = false;

            if (showingPhotos) {
                photoAdapter.swapCursor(data);
            } else {
                // keep one row per bucket so every folder is listed once
                MatrixCursor newCursor = new MatrixCursor(BUCKET_PROJECTION);
                HashSet<String> keys = new HashSet<String>();
                String bucket_id;
                // Rows arrive sorted by name and newest first, so the first row seen per bucket id
                // is the one kept. Rows (1, b1), (2, b1), (3, b2) become rows 1 and 3.
                if (data.moveToFirst()) {
                    do {
                        bucket_id = data.getString(data.getColumnIndexOrThrow(Media.BUCKET_ID));
                        if (!keys.contains(bucket_id)) {
                            newCursor.addRow(new Object[]{
                                    data.getString(0),
                                    data.getString(1),
                                    data.getString(2),
                                    data.getInt(3)
                            });

                            keys.add(bucket_id);


                        }

                    } while (data.moveToNext());
                }
                // The adapter gets the in-memory copy, while the loader keeps its own cursor.
                folderAdapter.swapCursor(newCursor);
            }
        } else {
            // A later delivery, after MediaStore content changes, rebuilds the photo grid through
            // showPhotos with a new adapter and loader; while the folder list is shown it is
            // ignored.
            if (showingPhotos) {
               showPhotos();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Releases whichever adapter currently holds a loader cursor, as chosen by showingPhotos.
        if (showingPhotos) {
            photoAdapter.swapCursor(null);
        } else {
            folderAdapter.swapCursor(null);
        }
    }

    /**
     * True between onCreateLoader and the first onLoadFinished of that loader.
     */
    public boolean firstLoad = false;

    @Override
    public void onDestroy() {
        binding.emptyState.setBackgroundColor(getResources().getColor(R.color.transparent));
        super.onDestroy();
    }

    /**
     * View holders are built once in newView, stored with setTag and read back in bindView, so
     * bindView skips findViewById.
     */
    public static final class FolderCellHolder {
        public ImageView thumbnail;
        public TextView title;
    }

    public static final class PhotoCellHolder {
        public ImageView thumbnail;
        public ImageView checkBox;

    }

    /**
     * Starts with no cursor and no auto-requery; onLoadFinished supplies the deduplicated folder
     * rows through swapCursor.
     */
    public class FolderListAdapter extends CursorAdapter {
        public FolderListAdapter() {
            super(DeviceFolderActivity.this, null, false);
        }

        @Override
        public void bindView(View view, final Context context, final Cursor cursor) {
            final FolderCellHolder holder = (FolderCellHolder) view.getTag();
            final String bucketName = cursor.getString(
                    cursor.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME)
            );

            holder.title.setText(bucketName);

            // After the dedup this row's _ID is the newest photo in the bucket, and Glide loads it
            // as the folder thumbnail.
            final int imageId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            final Uri uri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    Integer.toString(imageId)
            );
            Glide.with(context)
                    .load(uri)

                    .centerCrop()
                    .into(holder.thumbnail);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.folder_cell, parent, false);
            FolderCellHolder holder = new FolderCellHolder();
            holder.thumbnail = (ImageView) view.findViewById(R.id.imageview);
            holder.title = (TextView) view.findViewById(R.id.text);
            view.setTag(holder);
            return view;
        }
    }

    public final class PhotoGridAdapter extends CursorAdapter {
        public PhotoGridAdapter() {
            super(DeviceFolderActivity.this, null, false);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            PhotoCellHolder holder = (PhotoCellHolder) view.getTag();
            int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri uri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    Integer.toString(imageId)
            );

            Glide.with(context)
                    .load(uri)

                    .centerCrop()
                    .into(holder.thumbnail);

            // In multi mode every cell shows a tick or an empty circle depending on whether its
            // _ID is in selectedPicks, and thumbnails are dimmed to 0.6 alpha.
            if (multiSelect) {
                holder.checkBox.setVisibility(View.VISIBLE);

                if (selectedPicks.containsKey(imageId)) {
                    holder.checkBox.setImageResource(R.mipmap.ic_round_tick_normal);
                } else {
                    holder.checkBox.setImageResource(R.mipmap.ic_round_uncheck);
                }

                holder.thumbnail.setAlpha(0.6f);
            }
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.photo_cell, parent, false);
            PhotoCellHolder holder = new PhotoCellHolder();
            holder.thumbnail = (ImageView) view.findViewById(R.id.imageview);
            holder.checkBox = (ImageView) view.findViewById(R.id.checkbox);
            view.setTag(holder);

            RelativeLayout.LayoutParams checkboxParams = (RelativeLayout.LayoutParams) holder.checkBox.getLayoutParams();
            // The checkbox is a third larger than photoCellSize: with photoCellSize 72 it becomes
            // 72 + 24 = 96 pixels square.
            checkboxParams.height = photoCellSize + (photoCellSize / 3);
            checkboxParams.width = photoCellSize + (photoCellSize / 3);
            checkboxParams.setMargins(photoCellMargin, photoCellMargin, photoCellMargin / 2, photoCellMargin / 2);
            holder.checkBox.setLayoutParams(checkboxParams);

            return view;
        }
    }

    /**
     * Opens FreeCropActivity with request 63 and passes on the source screen and the Uri; the
     * answer arrives in onActivityResult.
     */
    public final void openFreeCrop(String path, Uri selectedUri) {

        Intent intent = new Intent(DeviceFolderActivity.this, FreeCropActivity.class);
        intent.putExtra("FROMWEB", "F");
        intent.putExtra("WEB_COVERPIC", "T");
        intent.putExtra("PATH", path);
        intent.putExtra("from", sourceScreen);
        intent.putExtra("mainsize", "2");
        intent.putExtra("uri", "" + selectedUri);
        startActivityForResult(intent, 63);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }


    /**
     * Type "1" offers ALLOW, which asks again; any other type offers SETTINGS, which opens this
     * app's system settings page and leaves the picker. The dialog cannot be dismissed without
     * pressing a button.
     */
    public final void showPermissionDialog(final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.storage_permision));
        builder.setPositiveButton(type.equalsIgnoreCase("1") ? "ALLOW" : "SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type.equalsIgnoreCase("1")) {
                    requestStoragePermission();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);

                    onBackPressed();
                }
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // After a denial, a false rationale flag means the system will not ask again, so
                // only the settings page can grant access.
                boolean isOpenSettings = permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0]);
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // A grant runs the setup that was held back in onCreate; a plain denial asks
                    // again at once.
                    setupFromIntent();
                } else if (isOpenSettings) {
                    showPermissionDialog("2");
                } else {
                    requestStoragePermission();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Opens the chosen folder: a new adapter is attached, and loader 2 is destroyed before
     * initLoader because initLoader would otherwise reuse the old loader and its query for the
     * previous bucket.
     */
    public final void showPhotos() {
        binding.topBar.navHome.setImageResource(R.mipmap.ic_back);
        photoAdapter = new PhotoGridAdapter();
        binding.secondaryGrid.setAdapter(photoAdapter);
        getLoaderManager().destroyLoader(2);
        getLoaderManager().initLoader(2, null, this);
        binding.photoGrid.setVisibility(View.GONE);
        binding.secondaryGrid.setVisibility(View.VISIBLE);
        binding.topBar.labelProfile.setText(bucketDisplayName);
    }
}
