/*
 * Shows a list of image URLs in a swipeable full-screen pager and offers, through a bottom-sheet
 * menu, to save or share the image on the current page. Saving goes through the system
 * DownloadManager into a Pictures subfolder and starts a one-second polling loop on the
 * main-thread handler, which runs until the activity is destroyed. Sharing runs ImageSaveTask,
 * which loads the bitmap with Glide in the background, writes it as a PNG into app-specific
 * storage and passes a FileProvider URI to a share chooser. On Android M and later the storage
 * permission is checked before the menu opens, and a refusal leads to a dialog offering the app
 * settings screen or leaving. The shareMode, currentPosition, bitmap and shareUri fields are
 * shared between the menu handlers and the task.
 */
package co.valrinia.marketing.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppUtils;
import app.util.ProgressHelper;
import d.a.a.k0.pager.ImagePagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutionException;

public class LargeImageScrollingActivityNew extends AppCompatActivity {
    public Button doneButton;
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ViewPager viewPager;
    public RelativeLayout optionsLayout, backLayout;
    /**
     * True while a share is in progress, false after a save starts; ImageSaveTask reads it to
     * choose between writing to the gallery and building a share URI.
     */
    public boolean shareMode = false;
    public int currentPosition = 0;
    /**
     * Page to show first, read from the "CurrentItem" extra and defaulting to 0.
     */
    public int startIndex;
    /**
     * Result of createShareUri; onPreExecute clears it, so a failed write leaves it null and
     * onPostExecute then opens no chooser.
     */
    public Uri shareUri = null;
    public Dialog bottomSheetDialog;
    public LargeImageScrollingActivityNew instance;
    public Bitmap bitmap;
    public File tempFile = null;
    public BaseApplicationBM baseApp;
    /**
     * Created during field initialisation on the main thread, so posted runnables run on the UI
     * thread.
     */
    public Handler handler = new Handler();
    public DownloadManager downloadManager = null;
    public ImageView backImage, optionsImage;
    public boolean pollingActive = false;
    /**
     * Self-rescheduling poller: each run queries DownloadManager and then posts itself again one
     * second later. It stops only when stopPolling removes the pending post.
     */
    public Runnable downloadPoller = new Runnable() {
        @Override
        public void run() {
            try {
                // Query the download status
                queryDownloadProgress();
            } finally {
                // Schedule next poll
                handler.postDelayed(this, 1000); // poll every 1 second
            }
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // Every Context the activity uses, including resources for getString, comes from the
        // wrapper BaseApplicationBM supplies.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    public final void ensureStoragePermission() {

        // Checking the runtime permission only makes sense on M and later; the options click
        // handler calls this method only there.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Request code 100 must match the case in onRequestPermissionsResult, which opens the
            // menu on grant or the settings dialog on refusal.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
            ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

        } else {
            // Permission already held, so the menu opens without asking.
            showBottomSheet();
        }
    }


    /**
     * Requires downloadManager to be set, which enqueueDownload does before it starts polling.
     */
    public final void queryDownloadProgress() {
        DownloadManager.Query query = new DownloadManager.Query();
        // Only query active downloads
        query.setFilterByStatus(~(DownloadManager.STATUS_FAILED |
                DownloadManager.STATUS_SUCCESSFUL));

        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            // Read all active downloads
            do {
                long downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                long bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            } while (cursor.moveToNext());
        }
        // Closed after the loop so each one-second poll releases its cursor.
        cursor.close();
    }

    public final void enqueueDownload(String url, String fileName, String extension) {

        // The trimmed name and extension are joined with a dot, e.g. a timestamp and "jpg" give
        // "<timestamp>.jpg".
        fileName = fileName.trim() + "." + extension.trim();
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + ".wetrw");

        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdir();
        }

        // Stored in the field so that queryDownloadProgress, run by the poller, can query the same
        // service.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The system performs the transfer itself, over Wi-Fi or mobile data but not while
        // roaming, and shows a notification while running and on completion. The file lands in
        // Pictures/<app name>/<fileName>.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(fileName)
                .setMimeType("image/jpeg") // Your file type. You can use this code to download other file types also.
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + getString(R.string.app_name) + File.separator + fileName);
        downloadManager.enqueue(request);
        // Polls only once per activity; later downloads reuse the running loop because
        // startPolling checks pollingActive.
        startPolling();
    }


    public Uri createShareUri(Bitmap bitmap) {

        try {
            // Each share gets a new file in app-specific Pictures storage, named with the current
            // milliseconds so earlier shares are not overwritten.
            File cachePath = new File(getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream stream = new FileOutputStream(cachePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.close();
            // The authority, package name plus ".provider", has to match a FileProvider declared
            // for this app, or getUriForFile throws.
            shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cachePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException the field keeps its previous value, which inside ImageSaveTask is the
        // null set by onPreExecute.
        return shareUri;
    }

    public final void showPermissionDialog(final String code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.storage_permision));
        // Code "1" makes the positive button retry the permission request. Any other code, as
        // onRequestPermissionsResult passes "2", turns it into a shortcut to the app settings
        // screen.
        builder.setPositiveButton(code.equalsIgnoreCase("1") ? "ALLOW" : "SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                if (code.equalsIgnoreCase("1")) {
                    ensureStoragePermission();
                } else {
                    // Opens this app's details page in system settings so the user can grant
                    // storage there; the flags keep that page out of history and recents.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    // The activity is left after sending the user to settings, and also when the
                    // dialog is cancelled.
                    LargeImageScrollingActivityNew.this.onBackPressed();
                }
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                LargeImageScrollingActivityNew.this.onBackPressed();
            }
        });
        builder.show();


    }

    public File galleryFile = null;

    public void saveBitmapToGallery(Bitmap bitmap) throws IOException {
        // The folder is a public external directory named after the app_name string, and mkdirs
        // creates it if it is missing.
        File path = Environment.getExternalStoragePublicDirectory(this.getResources().getString(R.string.app_name));
        path.mkdirs();
        // A 14-digit yyyyMMddHHmmss stamp names the file, so two saves within the same second
        // write to the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        galleryFile = new File(path, timeStamp + ".png");

        // Opened before the try, so a failure to create the file is thrown as its own IOException.
        FileOutputStream fos = new FileOutputStream(galleryFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            // Asks the media scanner to index the new file so gallery apps can list it; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(this, new String[]{galleryFile.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

        } catch (Exception e) {

            // Any failure while compressing, flushing, closing or scanning reaches the caller as
            // an IOException without a message or cause.
            throw new IOException();
        }

    }


    /**
     * Saving uses DownloadManager with the page URL rather than the Glide-loaded bitmap, and sets
     * shareMode false for any task that reads it later.
     */
    public final void saveCurrentImage() {
        currentPosition = viewPager.getCurrentItem();
        shareMode = false;
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        String ext = "";
        // The extension follows the URL ending: ".jpg" gives jpg, ".jpeg" gives jpeg and anything
        // else, such as ".webp", gives png.
        ext = imageUrls.get(currentPosition).endsWith(".jpg") ? "jpg" : imageUrls.get(currentPosition).endsWith(".jpeg") ? "jpeg" : "png";

        enqueueDownload(imageUrls.get(currentPosition), timeStamp, ext);
    }

    public final void shareImage(String imageUrl) {
        // The image shared is the pager's current page, which the task reads in onPreExecute.
        startShareTask(imageUrl, this);
    }

    public void startShareTask(String imageUrl, Context context)
    {
        // Set before execute so the task, from doInBackground on, skips the gallery save and
        // builds a share URI.
        shareMode = true;
        ImageSaveTask imageSaveTask = new ImageSaveTask();
        imageSaveTask.execute();
    }

    public class ImageSaveTask extends AsyncTask<Void, Void, String> {
        public File savedFile = null;
        public Bitmap loadedBitmap = null;

        @Override
        public void onPreExecute() {
            // Read on the UI thread before the background step, which then loads imageUrls at this
            // index.
            currentPosition = viewPager.getCurrentItem();
            // Clears the results of an earlier run so the null checks below reflect only this
            // load.
            bitmap = null;
            shareUri = null;
            // Hiding first keeps a dialog from an earlier run from staying on screen under the new
            // one.
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(LargeImageScrollingActivityNew.this, "Loading");
        }

        @Override
        public String doInBackground(Void... params) {

            try {
                // Blocking Glide load that is allowed here because doInBackground runs off the
                // main thread. Both disk and memory caching are disabled, so the image is fetched
                // fresh.
                bitmap = Glide.with(LargeImageScrollingActivityNew.this)
                        .asBitmap()
                        .load(imageUrls.get(currentPosition))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .submit()
                        .get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null bitmap means the first load failed. The else branch tries once more and then
            // runs the same save step.
            if (bitmap != null) {
                try {
                    if (!shareMode) {
                        saveBitmapToGallery(bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    bitmap = Glide.with(LargeImageScrollingActivityNew.this)
                            .asBitmap()
                            .load(imageUrls.get(currentPosition))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .submit()
                            .get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!shareMode) {
                        saveBitmapToGallery(bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Only shareMode with a loaded bitmap writes the PNG and sets shareUri for
            // onPostExecute.
            if (shareMode && bitmap != null) {
                createShareUri(bitmap);
            }
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            ProgressHelper.hideProgress();
            // A save with a bitmap shows the saved message. Every other case falls to the else
            // branch, which opens the chooser only if a share URI was made.
            if (!shareMode && bitmap != null) {
                Toast.makeText(LargeImageScrollingActivityNew.this, LargeImageScrollingActivityNew.this
                        .getResources()
                        .getString(R.string.img_save), Toast.LENGTH_SHORT).show();
            } else {
                if (shareUri != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The URI is sent as EXTRA_STREAM under a generic image type, and the chooser
                    // lets the user pick the target app.
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                }
            }
        }
    }

    public final void showBottomSheet() {
        try {
            // Dismissing an open sheet first keeps repeated taps from stacking dialogs.
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
            Rect rectgle = new Rect();
            Window window = this.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            // Styled dialog pinned to the bottom edge with a transparent window background and
            // full width, and closed by back or an outside tap because it is cancelable.
            bottomSheetDialog = new Dialog(this, R.style.CustomDialog_bottom_sheet);
            bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            bottomSheetDialog.setCancelable(true);
            WindowManager.LayoutParams wmlp = bottomSheetDialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.BOTTOM;
            LayoutInflater inflater = LayoutInflater.from(LargeImageScrollingActivityNew.this);
            @SuppressLint("InflateParams") View bottomSheet = inflater.inflate(R.layout.bottom_sheet_info, null);
            View members = bottomSheet.findViewById(R.id.lay_members);
            members.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row dismisses the sheet before acting; this row starts a save of the
                    // current page.
                    bottomSheetDialog.dismiss();
                    saveCurrentImage();
                }
            });
            View layAddSomeone = bottomSheet.findViewById(R.id.lay_add_some_one);
            layAddSomeone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    // This row shares the current page through ImageSaveTask.
                    shareImage(imageUrls.get(viewPager.getCurrentItem()));
                }
            });

            View layLeave = bottomSheet.findViewById(R.id.lay_leave);
            layLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

            bottomSheetDialog.setContentView(bottomSheet);
            bottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            bottomSheetDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        setContentView(R.layout.website_activity_view_pager);
        baseApp = ((BaseApplicationBM) getApplication());
        instance = this;
        Window window = getWindow();
        // Translucent status and navigation bars with sticky immersive flags let the pager draw
        // under the system bars.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                , WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The list from the "imageArray" extra replaces the field, so the caller must supply it;
        // without it imageUrls becomes null and every later get fails.
        imageUrls.clear();
        imageUrls = getIntent().getStringArrayListExtra("imageArray");
        doneButton = findViewById(R.id.largeviewdone);
        optionsLayout = findViewById(R.id.rl_options);
        backLayout = findViewById(R.id.rl_back);
        optionsImage = findViewById(R.id.im_options);
        backImage = findViewById(R.id.im_back);
        doneButton.bringToFront();
        startIndex = getIntent().getIntExtra("CurrentItem", 0);

        RelativeLayout.LayoutParams lp2 = null;
        // Icon size is derived from the screen width and the margin from the screen height. The
        // top margin is doubled, so a marginL of 50 gives margins of 50, 100, 50 and 50.
        int height = (int) AppUtils.percentOf(5.00f, AppUtils.getScreenWidth(this));
        int marginL = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        lp2 = (RelativeLayout.LayoutParams) optionsImage.getLayoutParams();
        lp2.height = height;
        lp2.width = height;
        lp2.setMargins(marginL, marginL * 2, marginL, marginL);
        optionsImage.setLayoutParams(lp2);

        lp2 = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
        lp2.height = height;
        lp2.width = height;
        lp2.setMargins(marginL, marginL * 2, marginL, marginL);
        backImage.setLayoutParams(lp2);

        RelativeLayout.LayoutParams lp;
        // From KitKat the status bar is translucent, so the done button gets a 30 dp top margin
        // instead of 10 dp to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(AppUtils.intDpToPixels(10, this),
                    AppUtils.intDpToPixels(30, this), AppUtils.intDpToPixels(10, this),
                    AppUtils.intDpToPixels(10, this));
        } else {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(AppUtils.intDpToPixels(10, this),
                    AppUtils.intDpToPixels(10, this), AppUtils.intDpToPixels(10, this),
                    AppUtils.intDpToPixels(10, this));
        }

        // Pins the done button to the right edge; it was brought to the front above so the pager
        // does not cover it.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        doneButton.setLayoutParams(lp);
        doneButton.setPadding(AppUtils.intDpToPixels(20, this),
                AppUtils.intDpToPixels(8, this), AppUtils.intDpToPixels(20, this),
                AppUtils.intDpToPixels(8, this));

        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        optionsLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Before M, storage permission is granted at install time, so the sheet opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ensureStoragePermission();
                } else {
                    showBottomSheet();
                }
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        viewPager = findViewById(R.id.view_pager);
        // The adapter gets the same list object, so both read the URLs from one list.
        ImagePagerAdapter adapter = new ImagePagerAdapter(LargeImageScrollingActivityNew.this, imageUrls, viewPager);
        viewPager.setAdapter(adapter);
        // Applied after setAdapter, since the pager can only move to a page once it has pages.
        viewPager.setCurrentItem(startIndex);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending poll so the handler stops running the poller after the activity is
        // gone.
        stopPolling();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 100: {
                // An empty grantResults, as when the request is interrupted, counts as a refusal
                // and shows the settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showBottomSheet();
                } else showPermissionDialog("2");

                return;
            }
        }
    }

    public final void startPolling() {
        if (!pollingActive) {
            // The first run is synchronous and queues the next poll itself. The flag then keeps a
            // second chain from starting when another download is enqueued.
            downloadPoller.run();
            pollingActive = true;
        }
    }

    public final void stopPolling() {
        // Clearing the flag lets a later startPolling start a new chain.
        handler.removeCallbacks(downloadPoller);
        pollingActive = false;
    }

}
