/*
 * Serves as the Android application object. onCreate sets up analytics, Branch, locale, scale
 * values and fonts, and publishes the instance and its context through static fields that the
 * static helpers here depend on. Most of the rest prepares image bytes: compressImage,
 * compressBitmapSmall and compressBitmapLarge set a size target, then loadCompressed re-encodes
 * with Glide at falling quality. On failure it hands over to compressImageFile or
 * compressBitmapData, which pick a fixed quality from the file's size in whole megabytes, and
 * every one of these writes its output to the shared compressedBytes field. Other helpers build
 * locale contexts, delete MediaStore rows, lazily create a Volley queue and provide two
 * decimal-input key listeners.
 */
package co.valrinia.marketing.baseApplication;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

import androidx.core.content.FileProvider;
import androidx.multidex.MultiDex;

import co.valrinia.marketing.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.common.core.SampleLogic;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ForegroundTracker;
import app.common.core.util.RequestStack;
import app.ui.font.FontCache;
import app.network2.ApiRequest;
import d.a.a.di.DaggerAppComponent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.firebase.FirebaseApp;
import io.branch.referral.Branch;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Extends DaggerApplication, so the injector returned by applicationInjector is used for the app's
 * object graph; onCreate stores this one instance in the static instance field.
 */
public class BaseApplicationBM extends dagger.android.support.DaggerApplication {
    /**
     * Starts as the device's default language at class load. wrapContext and updateLocale
     * overwrite it with the saved app language, or with "en" when that language is neither "in"
     * nor "id".
     */
    public static String currentLanguage = Locale.getDefault().getLanguage();
    /**
     * Set in onCreate and null before that, so any static helper that reaches the application
     * through it must run after onCreate.
     */
    public static BaseApplicationBM instance;
    /**
     * Application context captured in onCreate; getContext, getAppContext, wrapContext,
     * initImageLoader, deleteMediaEntry, deleteMediaFile and saveBitmapToGallery all read it.
     */
    public static Context appContext;
    /**
     * Shared output buffer: every compress method resets or overwrites it and also returns it, so
     * a later call replaces the result of an earlier one.
     */
    public byte[] compressedBytes = null;
    /**
     * Target size in KB for loadCompressed's quality loop. compressImage and compressBitmapSmall
     * set 500 and compressBitmapLarge sets 2000; the value 2000 also makes the loop start at
     * quality 80.
     */
    public int maxKb;
    /**
     * Size in bytes, not KB, above which loadCompressed falls back to the fixed-quality methods
     * after a Glide failure; 1000 or 3000 depending on the caller.
     */
    public int maxBytesLimit;
    /**
     * Bitmap handed to compressBitmapData when loadCompressed runs in mode 2; compressBitmapSmall
     * and compressBitmapLarge set it right before that call.
     */
    public Bitmap pendingBitmap;
    public FirebaseAnalytics firebaseAnalytics;
    public FontCache mFontCacheInstance;
    public RequestQueue mRequestQueue = null;
    public String sampling_TAG = "IMEGE_COMPRESSION";
    /**
     * Decode bounds passed to Glide in loadCompressed; readImageBounds replaces these 1000
     * defaults with the file's real height and width before each quality loop.
     */
    public int mImageHeight = 1000;
    public int mImageWidth = 1000;

    public static String systemLanguage = Locale.getDefault().getLanguage();
    /**
     * onCreate replaces mScaledHeadingSize with 6.7 dp converted to pixels; the header/footer
     * frame and footer values are not changed in this class.
     */
    public static int mScaledHeadingSize = 7;
    public static int mScaledHeaderFooterFrameSize = 16;
    public static int mScaledFooterSize = 3;
    /**
     * Set in onCreate to 6.7 dp converted to pixels; zero until then.
     */
    public static int sideMargin;

    /**
     * Stays -1 until onCreate stores the screen width from AppUtils.getScreenWidth.
     */
    public static int appInfo = -1;

    public static int mode = 0;
    public static int getMode() {
    return mode;
}
    /**
     * getContext and getAppContext return the same static context set in onCreate; both give null
     * before that.
     */
    public static Context getContext() {
        return appContext;
    }
    public static Context getAppContext() {
        return appContext;
    }
    public static BaseApplicationBM getInstance() {
        return instance;
    }

    /**
     * Decodes the file with Glide and re-encodes it at a quality picked from the file size in
     * whole megabytes; integer division means 1,572,864 bytes counts as 1 MB and gets quality 90.
     * A full-size decode is tried only below 20 MB (8 MB before Lollipop). Bigger files, and files
     * whose full decode failed, are decoded at 800x800 (700x700 before Lollipop) and encoded at
     * quality 100. Returns null when no bitmap could be decoded.
     */
    public byte[] compressImageFile(String filePath) {
        // Starts a background clear of Glide's disk cache; it runs asynchronously, so this method
        // does not wait for it.
        initImageLoader();
        // A path containing any of the listed substrings is stored in AppConstants.deviceToken;
        // deleteMediaFile later clears the token only when it lacks those substrings.
        if (filePath.contains("Acme") || filePath.contains("acme") || filePath.contains("Acme agency") || filePath
                .contains("acme agency")) {
            AppConstants.deviceToken = filePath;
        }
        Bitmap bitmap = null;
        File file = new File(filePath);
        // stays true unless the image was decoded at its original size
        boolean mIsOOM = true;
        // Cleared up front so the shared field does not hold a previous call's bytes while this
        // decode runs.
        compressedBytes = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The size test uses whole MB: a 19.9 MB file divides down to 19 and still gets
                // the full-size attempt.
                if (file.length() / 1024 / 1024 < 20) {
                    try {
                        mIsOOM = false;
                        // get() blocks the calling thread until Glide finishes. Both the disk and
                        // memory caches are skipped, so each call decodes the file afresh.
                        bitmap = Glide.with(this).asBitmap().load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true).submit(-1, -1).get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError outOfMemoryError) {
                        try {
                            bitmap = Glide.with(this).asBitmap().load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true).submit(800, 800).get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        mIsOOM = true;
                        outOfMemoryError.printStackTrace();
                    }
                } else {
                    try {
                        // Files of 20 MB or more skip the full-size attempt; mIsOOM keeps its
                        // initial true, so these bytes are encoded at quality 100 below.
                        bitmap = Glide.with(this).asBitmap().load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true).submit(800, 800).get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
        } else {
                // Before Lollipop the full-size limit drops to 8 MB and the fallback bound to
                // 700x700.
                if (file.length() / 1024 / 1024 < 8) {
                    try {
                        mIsOOM = false;
                        bitmap = Glide.with(this).asBitmap().load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true).submit(-1, -1).get();
                    } catch (Exception oom) {
                        try {
                            mIsOOM = true;
                            bitmap = Glide.with(this).asBitmap().load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true).submit(700, 700).get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        oom.printStackTrace();
                    }
                } else {
                    try {
                        bitmap = Glide.with(this).asBitmap().load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true).submit(700, 700).get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
        }
        // Every decode path can end with a null bitmap after a caught exception; that case returns
        // null before any encoding.
        if (bitmap == null) {
            return null;
        }
        // Quality ladder by whole MB for full-size decodes: 1 gives 90, 2 gives 85, 3 gives 82,
        // 4-5 give 77, 6-14 give 70, 15-19 give 60, 20-49 give 50, 50-79 give 25, and 80 or more
        // gives 15.
        if (file.length() / 1024 / 1024 >= 1 && file.length() / 1024 / 1024 < 2 && !mIsOOM) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is chosen only when AppConstants.JPEG_EXTENSION equals "image/png", ignoring
                // case. Bitmap.compress treats PNG as lossless, so the quality argument only
                // changes JPEG output.
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                }
                compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 2 && file.length() / 1024 / 1024 < 3 && !mIsOOM) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 85, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
                }
                compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 3 && file.length() / 1024 / 1024 < 4 && !mIsOOM) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 82, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 82, bos);
                }
                compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 4 && file.length() / 1024 / 1024 < 6 && !mIsOOM) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 77, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 77, bos);
                }
                compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 6 && file.length() / 1024 / 1024 < 15 && !mIsOOM) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                }
                compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 15 && file.length() / 1024 / 1024 < 20 && !mIsOOM) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 60, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                }
                compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 20 && file.length() / 1024 / 1024 < 50 && !mIsOOM) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                }
                compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 50 && file.length() / 1024 / 1024 < 80 && !mIsOOM) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 25, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 25, bos);
                }
                compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 80 && !mIsOOM) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 15, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 15, bos);
                }
                compressedBytes = bos.toByteArray();
        } else {
            // Reached for files under 1 MB and for downscaled decodes; either way the bitmap is
            // encoded at quality 100.
            if (mIsOOM) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                }
                compressedBytes = bos.toByteArray();
            } else {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                }
                compressedBytes = bos.toByteArray();
            }
        }
        // Decodes the freshly encoded bytes back into a bitmap, so a second pass, if needed,
        // starts from the already compressed image.
        bitmap = BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length);
        // Second pass: a result above 2000 KB, for example 2,400,000 bytes (2343 KB), is encoded
        // again at quality 50. An exception here leaves the first-pass bytes in place.
        if (compressedBytes != null && (compressedBytes.length / 1024) > 2000) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                }
                compressedBytes = bos.toByteArray();

            } catch (Exception e) {

            }
        }
        if (compressedBytes != null) {
            return compressedBytes;
        } else {
            return null;
        }
    }




    /**
     * Applies the same size ladder as compressImageFile to a bitmap the caller already holds. The
     * file at filePath is read only for its length, with no decode and no downscaled branch. A
     * path that does not exist has length 0 and so lands in the quality-100 branch. The bitmap
     * must not be null, because compress is called on it in every branch.
     */
    public byte[] compressBitmapData(String filePath, Bitmap bitmap) {
        initImageLoader();
        if (filePath.contains("Acme") || filePath.contains("acme") || filePath.contains("Acme agency") || filePath
                .contains("acme agency")) {
            AppConstants.deviceToken = filePath;
        }
        File file = new File(filePath);
        compressedBytes = null;
        if (file.length() / 1024 / 1024 >= 1 && file.length() / 1024 / 1024 < 2) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            }
            compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 2 && file.length() / 1024 / 1024 < 3) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
            }
            compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 3 && file.length() / 1024 / 1024 < 4) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 82, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 82, bos);
            }
            compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 4 && file.length() / 1024 / 1024 < 6) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 77, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 77, bos);
            }
            compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 6 && file.length() / 1024 / 1024 < 15) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            }
            compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 15 && file.length() / 1024 / 1024 < 20) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            }
            compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 20 && file.length() / 1024 / 1024 < 50) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            }
            compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 50 && file.length() / 1024 / 1024 < 80) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 25, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 25, bos);
            }
            compressedBytes = bos.toByteArray();
        } else if (file.length() / 1024 / 1024 >= 80) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 15, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 15, bos);
            }
            compressedBytes = bos.toByteArray();
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            }
            compressedBytes = bos.toByteArray();
        }
        if (compressedBytes != null) {
            return compressedBytes;
        } else {
            return null;
        }
    }

    /**
     * Reads only the image header (inJustDecodeBounds) and stores its height and width in
     * mImageHeight and mImageWidth, which loadCompressed then passes to Glide as decode bounds.
     */
    public final void readImageBounds(final File fileName) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName.getAbsolutePath(), bitmapOptions);
        mImageHeight = bitmapOptions.outHeight;
        mImageWidth = bitmapOptions.outWidth;
    }

    /**
     * Returns {height, width}, in that order, from a header-only decode of picturePath.
     */
    public int[] getImageSize(final Uri selectedImage, String picturePath) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        //decode image size only
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, o);
        int[] imageSize = {o.outHeight, o.outWidth};
        return imageSize;
    }

    /**
     * Blocks until Glide has fetched imagePath into its cache, then returns that local file's
     * absolute path. Returns an empty string on interruption or a failed fetch.
     */
    public String downloadImage(String imagePath, int mImageWidth, int mImageHeight) {
        Future<File> future = Glide.with(getBaseContext()).load(imagePath).downloadOnly(mImageWidth, mImageHeight);
        try {
            File file = future.get();
            String downloadImagePath = file.getAbsolutePath();
            return downloadImagePath;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Queries the URI for its DATA column and returns the first row's value. The cursor needs at
     * least one row and that column; otherwise the read throws.
     */
    public String getRealPath(Uri contentURI) {
        Cursor cursor = getContentResolver().query(contentURI, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        cursor.moveToFirst();
        String realPath = cursor.getString(idx);
        cursor.close();
        return realPath;
    }



    /**
     * Upper-cases only the first character and leaves the rest unchanged: "x1 pro" becomes "X1
     * pro". Null or empty input gives an empty string.
     */
    public static String capitalizeFirst(String string) {
        if(string == null || string.length() == 0) {
            return "";
        }
        char first = string.charAt(0);
        if(Character.isUpperCase(first)) {
            return string;
        } else {
            return Character.toUpperCase(first) + string.substring(1);
        }
    }

    /**
     * Looks up the framework boolean config_showNavigationBar by name; an identifier of 0 means
     * the resource is absent, so the result is false.
     */
    public static boolean hasNavigationBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

	/**
     * @function Returns packages' version name
     */
    public static String getVersionName(Context context) {
        // Returns null when there is no package manager or the app's own package is not found.
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                PackageInfo pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                return pInfo.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }

    /**
     * @function returns device name
     */
    public static String getDeviceName() {
        // When the model already starts with the manufacturer (case-sensitive), only the model is
        // returned, capitalized. Otherwise the capitalized manufacturer is joined to the model
        // with a space: manufacturer "maker" with model "X1" gives "Maker X1", and model "maker
        // X1" alone also gives "Maker X1".
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeFirst(model);
        } else {
            return capitalizeFirst(manufacturer) + " " + model;
        }
    }

    /**
     * Finds the MediaStore image row whose DATA equals path and deletes it by its ID. Only the
     * first match is deleted, and nothing happens for a null path or when no row matches. Reads
     * getAppContext, so onCreate must have run.
     */
    public static void deleteMediaEntry(String path){
        if (path != null) {
            String[] projection = {MediaStore.Images.Media._ID};

            // Match on the file path
            String selection = MediaStore.Images.Media.DATA + " = ?";
            String[] selectionArgs = new String[] { path };

            // Query for the ID of the media matching the file path
            Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = BaseApplicationBM.getAppContext().getContentResolver();
            Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);

            if (c.moveToFirst()) {
                // We found the ID. Deleting the item via the content provider will also remove the file
                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                contentResolver.delete(deleteUri, null, null);
            }
            c.close();
        }
    }

    /**
     * Performs the same MediaStore deletion as deleteMediaEntry. Before that it resets
     * AppConstants.deviceToken to an empty string unless the token contains one of the listed
     * substrings.
     */
    public static void deleteMediaFile(String path){
        if (!AppConstants.deviceToken.contains("Acme") && !AppConstants.deviceToken.contains("acme") && !AppConstants.deviceToken.contains("Acme agency")
                && !AppConstants.deviceToken.contains("acme agency")) {
            AppConstants.deviceToken = "";
        }
        if (path != null) {
            String[] projection = {MediaStore.Images.Media._ID};

            // Match on the file path
            String selection = MediaStore.Images.Media.DATA + " = ?";
            String[] selectionArgs = new String[] { path };

            // Query for the ID of the media matching the file path
            Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = BaseApplicationBM.getAppContext().getContentResolver();
            Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);

            if (c.moveToFirst()) {
                // We found the ID. Deleting the item via the content provider will also remove the file
                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                contentResolver.delete(deleteUri, null, null);
            }
            c.close();
        }
    }

    public static void setMode(int mode) {
    BaseApplicationBM.mode = mode;
}

    /**
     * Uses getApplicationInfo as a presence test: a result means the package is installed, and
     * NameNotFoundException means it is not.
     */
    public static boolean isPackageInstalled(Context ctx, String packageName) {
    try{
    ctx.getPackageManager().getApplicationInfo(packageName,0);
    return true;
    }catch (PackageManager.NameNotFoundException e){
    return false;
    }
    }

    /**
     * Needs at least one character, because an empty string makes substring throw; "abc" gives
     * "bc".
     */
    public static String dropFirstChar(final String str) {
        return str.substring(1,str.length());
    }

    /**
     * Needs at least one character, because an empty string makes substring throw; "abc" gives
     * "ab".
     */
    public static String dropLastChar(final String str) {
        return str.substring(0,str.length()-1);
    }

    /**
     * Does nothing in any phase; resetCache executes it right after clearing preferences.
     */
    public class PlaceholderTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            return null;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(Void result) {
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 25 into a "pictures" folder under the public Pictures
     * directory. The file is named IMG_ plus a yyyyMMdd_HHmmss timestamp and ".jpg". From Android
     * N a FileProvider content URI is returned; on older versions a file URI is returned.
     */
    public static Uri saveBitmapToGallery(Context context, String aFolderName, Bitmap aBitmap) {

        File aDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pictures");

        // Creates the folder, and any missing parent folders, on first use.
        if(!aDirectory.exists()) {
            aDirectory.mkdirs();
        }

        String aDateStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String aImageName = "IMG_" + aDateStamp + ".jpg";

        File aFile = new File(aDirectory, aImageName);
        // Two saves within the same second map to the same name; the older file is deleted so the
        // new one replaces it.
        if (aFile.exists()) {
            aFile.delete();
        }

        // A failed write is only logged; the URI below is still built for the file path and
        // returned.
        try {
            FileOutputStream out = new FileOutputStream(aFile);

            aBitmap.compress(Bitmap.CompressFormat.JPEG, 25, out);

            out.flush();
            out.close();

        } catch(Exception e) {
            e.printStackTrace();
        }
        Uri imageUri = Uri.fromFile(aFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Uses the static getContext(), so onCreate must already have run. The authority has
            // to match a FileProvider declared for the app, or getUriForFile throws.
            imageUri = FileProvider.getUriForFile(getContext(), "co.valrinia.marketing.provider", aFile);
        }
        return imageUri;
    }

    /**
     * Opens the store app's listing for the package, and falls back to the store's web page when
     * no app handles the market: scheme.
     */
    public void openPlayStore(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from the
            // application, not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app installed, fall back to the browser
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Installs MultiDex right after the base context is attached and before onCreate, so classes
     * in secondary dex files can be loaded for the rest of startup.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Dagger builds the component with this application; DaggerApplication uses the returned
     * injector to inject the application during super.onCreate.
     */
    @Override
    public dagger.android.AndroidInjector<? extends dagger.android.support.DaggerApplication> applicationInjector() {
    return DaggerAppComponent.builder().application(this).build();
}

    /**
     * Returns a context whose resources use the saved app language. As side effects it sets the
     * JVM default locale and currentLanguage. It reads AppPrefs through appContext, so onCreate
     * must have run first.
     */
    public static Context wrapContext(Context context) {
        String lang = AppPrefs.getAppLanguage(appContext);
        try {
            Resources.getSystem().getConfiguration().locale.getLanguage();
            currentLanguage = lang;

            // currentLanguage keeps the saved code only for "in" or "id"; any other code, such as
            // "fr", becomes "en". The Locale below still uses the saved code unchanged.
            if(!lang.equalsIgnoreCase("in") && !currentLanguage.equalsIgnoreCase("id")) {
                currentLanguage = "en";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Changes the process-wide default locale, so later Locale.getDefault() calls anywhere in
        // the app return the saved language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        // From API 17 a new configuration context is returned and the given context's resources
        // are left untouched. On older versions the existing resources are updated in place and
        // the same context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return context;
    }


    /**
     * Clears stored preferences, then runs the empty PlaceholderTask. AsyncTask.execute is meant
     * to be called from the main thread.
     */
    public  void resetCache(Context context){
        AppPrefs.clearPrefs(context);
        final PlaceholderTask task = new PlaceholderTask();
        task.execute();
    }

    /**
     * Posts the clear to AsyncTask's serial background executor, because Glide requires disk-cache
     * clearing to run off the main thread.
     */
    public void initImageLoader(){AsyncTask.execute(new Runnable() {
        @Override
        public void run() {
            Glide.get(getAppContext()).clearDiskCache();
        }
    });
    }



    /**
     * Every request gets the same "TAG_Volley" tag. While AppConstants.pendingFlag is set, only
     * requests whose URL contains ApiRequest.accessTokenUrl are queued; the others are dropped
     * without any callback.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag("TAG_Volley");
        if (!AppConstants.pendingFlag || req.getUrl().contains(ApiRequest.accessTokenUrl)) {
            getRequestQueue().add(req);
        }
    }

    /**
     * Creates the Volley queue with the custom RequestStack on first use and returns the same
     * queue afterwards.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new RequestStack());
        }
        return mRequestQueue;
    }

    /**
     * Same language handling as wrapContext, but it updates the application's own resources in place
     * instead of returning a new context.
     */
    public void updateLocale() {
        String lang = AppPrefs.getAppLanguage(appContext);
        try {
            Resources.getSystem().getConfiguration().locale.getLanguage();
            currentLanguage = lang;

            if(!lang.equalsIgnoreCase("in") && !currentLanguage.equalsIgnoreCase("id")) {
                currentLanguage = "en";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        // Copies the current configuration, so the locale is the only value that differs when the
        // application's resources are updated.
        Configuration config = new Configuration(getResources().getConfiguration());
        config.locale = locale;

        getApplicationContext().getResources().updateConfiguration(config,
                getApplicationContext().getResources().getDisplayMetrics());
    }

    // Encodes a bitmap that Glide decoded, as Glide's own toBytes did.
    private static byte[] toBytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, bos);
        return bos.toByteArray();
    }

    /**
     * Maps a file size in whole MB to the starting quality for loadCompressed. From Lollipop, 2
     * gives 55, 3 or 4 give 15, and every other size, including 0, 1, 5-10 and 11 or more, gives
     * 10. Before Lollipop, 2 gives 55 and every other size gives 10. For example, 2600 KB / 1024 =
     * 2, which starts at 55.
     */
    public final int getCompressionStep(int size) {
        int step = 10;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (size >= 11) {
                return step;
            }
        } else if (size >= 3) {
            return step;
        }
        switch (size) {
            case 2:
                step = 55;
                break;
            case 3:
                step = 15;
                break;
            case 4:
                step = 15;
                break;
        }
        return step;
    }

    /**
     * Order matters here. firebaseAnalytics is fetched before super.onCreate, which runs Dagger
     * injection. appContext and instance are set before the dp conversions, updateLocale and
     * getScreenWidth, because all of these read the static context.
     */
    @Override
    public void onCreate() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        super.onCreate();
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        FirebaseApp.initializeApp(this);

        // Branch is initialized here in the application, before any Activity starts, and its store
        // referrer check timeout is set to zero.
        Branch.getAutoInstance(this);
        Branch.setPlayStoreReferrerCheckTimeout(0L);
        appContext = getApplicationContext();
        instance = this;

        mScaledHeadingSize = AppUtils.dpToPixels(6.7f,getContext());
        sideMargin = AppUtils.dpToPixels(6.7f,getContext());

        // On devices that report a navigation bar, each thumbnail and card scale in AppConstants
        // is lowered by 7.0 once per process start; a scale of 40.0 would become 33.0.
        if (hasNavigationBar(getResources())) {
            AppConstants.thumbnailScaleLarge -= 7.0f;
            AppConstants.thumbnailScaleMedium -= 7.0f;
            AppConstants.thumbnailScaleSmall -= 7.0f;
            AppConstants.cardScaleLarge -= 7.0f;
            AppConstants.cardScaleMedium -= 7.0f;
            AppConstants.cardScaleSmall -= 7.0f;
        }
        updateLocale();

        // SampleLogic's value is only written to the log here.
        SampleLogic samplelogic = new SampleLogic(this);
        String kjkj = samplelogic.getValue();

        AppUtils.logMessage("samplennkj "+kjkj);

        // Replaces appInfo's -1 default with the screen width from AppUtils.getScreenWidth.
        appInfo = AppUtils.getScreenWidth(appContext);

        // Maps six font keys to their asset file names in the shared FontCache singleton.
        mFontCacheInstance = FontCache.getInstance();
        mFontCacheInstance.registerPath("RobotoBold", "Roboto-Bold.ttf");
        mFontCacheInstance.registerPath("RobotoMedium", "Roboto-Medium.ttf");
        mFontCacheInstance.registerPath("RobotoRegular", "Roboto-Regular.ttf");
        mFontCacheInstance.registerPath("RobotoLight", "Roboto-Light.ttf");
        mFontCacheInstance.registerPath("RobotoThin", "Roboto-Thin.ttf");
        mFontCacheInstance.registerPath("RobotoSlabRegular", "RobotoSlab-Regular.ttf");

}



    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Deletes the file at the URI's path component and tries a second time if the first delete
     * returns false; a null URI does nothing. This only works when the URI's path is a file-system
     * path, as with file URIs.
     */
    public void deleteFile(Uri filePath) {
        if (filePath != null) {
            File fdelete = new File(filePath.getPath());
            if (!fdelete.delete()) {
                fdelete.delete();
            }
        }
    }

    /**
     * Deletes the direct entries of the folder named by the app_name string in the external
     * storage root. File.delete fails for non-empty subfolders, so their contents stay. Exceptions
     * are logged.
     */
    public void clearAppDirectory(){
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
            if (dir.isDirectory())
            {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++)
                {
                    new File(dir, children[i]).delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public void broadcastMessage(Context context, String message) {
        // Broadcasts the message under a fixed action string with the extra key "message";
        // receivers registered for that action can read it.
        Intent intent = new Intent("com.google.android.gcm.demo.app.DISPLAY_MESSAGE");
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }

    /**
     * Sets a 500 KB target and a 1000-byte fallback threshold, and uses mode 1, so failures fall
     * back to compressImageFile.
     */
    public byte[] compressImage(String filePth) {
        maxKb = 500;
        maxBytesLimit = 1000;
        compressedBytes = loadCompressed(filePth, 1);
        return compressedBytes;
    }

/**
 * Returns the file's raw bytes when it is at most maxKb. Otherwise it decodes the file with Glide
 * within the image's own bounds and re-encodes it, lowering quality by 5 on each pass. It stops
 * when the output is at most maxKb or after a pass at quality 10 or below. Example: a 2600 KB file
 * with maxKb 500 starts at 55 and tries 55, 50, 45 and so on down to 10. On a Glide exception,
 * mode 1 falls back to compressImageFile and mode 2 to compressBitmapData.
 */
public byte[] loadCompressed(String filePth, int mode) {
    initImageLoader();
    if (filePth.contains("Acme")
            || filePth.contains("acme") || filePth.contains("Acme agency")
            || filePth.contains("acme agency")) {
        AppConstants.deviceToken = filePth;
    }
        File dest_size = new File(filePth);
        // Sizes are cast to int before dividing, so file_size_in_KB is the byte count divided by
        // 1024 and rounded down; 1,536,000 bytes gives 1500.
        int size = (int) new File(filePth).length();
        int file_size_in_KB = (int) new File(filePth).length() / 1024;
        // An empty or missing local file makes filePth be treated as a remote source. Glide
        // downloads it, and size and bounds come from the downloaded copy, while the Glide loads
        // below still use filePth.
        if (size == 0) {
            String path = downloadImage(filePth, -1, -1);
        dest_size = new File(path);
            size = (int) new File(path).length();
            file_size_in_KB = (int) new File(path).length() / 1024;
        }
        // Must run before the loop, because it sets mImageWidth and mImageHeight, which bound
        // every Glide decode below.
        readImageBounds(dest_size);
        if (file_size_in_KB > maxKb) {
            int scale = 80;
            try {
                // The large-target caller (maxKb 2000) always starts at quality 80; other callers
                // start from getCompressionStep of the size in whole MB.
                if(maxKb==2000) {
                    scale = 80;
                }
                else{
                    scale = getCompressionStep(file_size_in_KB / 1024);
                }
                do {
                    if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                        compressedBytes = toBytes(Glide.with(appContext).asBitmap().load(filePth).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true).downsample(DownsampleStrategy.AT_MOST).submit(
                                        mImageWidth, mImageHeight)
                                .get(), Bitmap.CompressFormat.PNG, scale);
                    } else {
                        compressedBytes = toBytes(Glide.with(appContext).asBitmap().load(filePth)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true).downsample(DownsampleStrategy.AT_MOST).submit(
                                        mImageWidth, mImageHeight)
                                .get(), Bitmap.CompressFormat.JPEG, scale);
                    }

                    // A pass at quality 10 or below ends the loop even if the result is still
                    // above maxKb, so a start value of 10 gives a single pass.
                    if (scale <= 10) {
                        return compressedBytes;
                    }
                    scale -= 5;
                } while ((compressedBytes.length / 1024) > maxKb);
                return compressedBytes;

            } catch (Exception e) {
                // size is in bytes while maxKb is in KB. A file that reached this branch has more
                // than maxKb KB, which is above both byte limits (at least 513,024 versus 1000,
                // and 2,049,024 versus 3000). A mode other than 1 or 2 goes on to the raw read.
                if (size > maxBytesLimit) {
                    if (mode == 1) {
                        return compressImageFile(filePth);
                    } else if (mode == 2) {
                        return compressBitmapData(filePth, pendingBitmap);
                    }
                }
            }
        }
        // Reads the whole file, or the downloaded copy, into a buffer of its byte length. Read
        // errors go to the same mode-based fallback; with any other mode the buffer is returned as
        // it stands.
        byte[] bytes = new byte[size];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(dest_size));
            buf.read(bytes, 0, bytes.length);
            buf.close();
            return bytes;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (mode == 1) {
                return compressImageFile(filePth);
            } else if (mode == 2) {
                return compressBitmapData(filePth, pendingBitmap);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            if (mode == 1) {
                return compressImageFile(filePth);
            } else if (mode == 2) {
                return compressBitmapData(filePth, pendingBitmap);
            }
        }
        return bytes;
    }

    /**
     * Runs in mode 2 with a 500 KB target. pendingBitmap is set first because loadCompressed's
     * failure path passes it to compressBitmapData.
     */
    public byte[] compressBitmapSmall(String filePth, Bitmap srcBitmap) {
        maxKb = 500;
        maxBytesLimit = 1000;
        pendingBitmap = srcBitmap;
        compressedBytes = loadCompressed(filePth, 2);
        return compressedBytes;
    }

    /**
     * Uses a 2000 KB target, so quality starts at 80, and a 3000-byte fallback threshold;
     * otherwise it works the same as compressBitmapSmall.
     */
    public byte[] compressBitmapLarge(String filePth, Bitmap srcBitmap) {
        maxKb = 2000;
        maxBytesLimit = 3000;
        pendingBitmap = srcBitmap;
        compressedBytes = loadCompressed(filePth, 2);
        return compressedBytes;
    }

    /**
     * Decodes the whole file through Glide, skipping both caches, and re-encodes it as JPEG at
     * quality 90 whatever JPEG_EXTENSION holds. Any exception, including one from a null bitmap,
     * returns null. Unlike the other compress methods, it does not clear Glide's disk cache.
     */
    public byte[] compressToJpeg(String filePth) {
        if (filePth.contains("Acme") || filePth.contains("acme") || filePth.contains("Acme agency")
                || filePth.contains("acme agency")){
            AppConstants.deviceToken = filePth;
        }
        Bitmap sourceBitmap = null;
        try {
            sourceBitmap = Glide.with(this).asBitmap().load(filePth).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).submit(-1, -1)
                    .get();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            compressedBytes = bos.toByteArray();
            return compressedBytes;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decimal input filter that allows at most one dot, no leading dot, and values up to 100;
     * getInstance lazily creates one shared instance.
     */
    public static class KeyListenerProvider extends NumberKeyListener
    {
        public static KeyListenerProvider instance;

        /**
         * Only these characters pass NumberKeyListener's base filter, which reads them through
         * getAcceptedChars.
         */
        public static final char[] digits = new char[]{'0','1','2','3','4','5','6','7','8','9', '.'};

        public char[] acceptedChars = digits;

        public static KeyListenerProvider getInstance()
        {
            if(null != instance)
                return instance;

            instance = new KeyListenerProvider();
            return instance;
        }

        /**
         * Returns null to accept the edit as typed, an empty string to reject it, or a replacement
         * text. The steps are: strip characters that are not accepted, refuse a one-character
         * deletion that would leave a value above 100, refuse a dot once the text reads 100 or
         * more, drop any dot beyond the first, and finally refuse an edit whose text exceeds 100.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            CharSequence src = source;
            // Perform normal checking first
            CharSequence signed = super.filter(source, start, end, dest, dstart, dend);

            // Reject a deletion that would leave a value above 100
            String destFilt = dest.toString() + source.toString();
            // destFilt is dest followed by source. For a deletion, source is empty, so destFilt
            // equals dest and the character at dstart is cut out. Example: deleting the dot of
            // "10.05" leaves "1005", which is above 100, so "." is returned as the replacement and
            // the dot stays.
            if (source.equals("") && dstart > 0) {
                try {
                    String destExcludeStr = destFilt.substring(0, dstart) + destFilt.substring(dstart + 1);
                    double currPerct = destExcludeStr != null ? Double.parseDouble(destExcludeStr) : 0;
                    if (currPerct > 100) {
                        return ".";
                    }
                }catch (Exception e){

                }
            }
            // checkPerct records whether the text with source appended exceeds 100; it is only
            // acted on at the end, after the dot checks.
            boolean checkPerct = false;
            if (signed != null) {
                src = signed;
                start = 0;
                end = signed.length();
            }
            // Example: dest "100" plus a typed "." gives "100.", which parses to 100, so the dot
            // is refused and no decimals can follow 100. Texts that fail to parse, such as a lone
            // ".", skip this check.
            try {
                if (destFilt.length() > 0) {
                    Float one = Float.parseFloat(String.valueOf(destFilt));
                    checkPerct = one > 100;
                    if (one >= 100) {
                        if (source.equals(".")) {
                            return "";
                        }
                    }
                }
            }catch (NumberFormatException exception){

            }
            // Find a dot right before or after the replaced range
            int dlen = dest.length();

            // dotFlag ends as the index of an existing dot outside the replaced range, or -1. The
            // characters directly before dstart and at dend are checked first, then the rest of
            // dest is scanned.
            int dotFlag;
            if (dstart > 0) {
                dotFlag = dstart - 1;
                if (dest.charAt(dotFlag) != '.') {
                    dotFlag = -1;
                }
            } else {
                dotFlag = -1;
            }
            if (dend < dlen && dest.charAt(dend) == '.') {
                dotFlag = dend;
            }
            // Otherwise look for a dot in the rest of the text
            if (dotFlag == -1) {
                // The replaced range dstart..dend is skipped, so a dot being overwritten does not
                // count. Example: in "1.5", replacing the dot (dstart 1, dend 2) with "." finds no
                // other dot, so the new dot is allowed.
                int dotCount = 0;
                for (int i = 0; i < dstart; i++) {
                    if (dest.charAt(i) == '.') {
                        dotCount++;
                        dotFlag = i;
                    }
                }
                for (int i = dend; i < dlen; i++) {
                    if (dest.charAt(i) == '.') {
                        dotCount++;
                        dotFlag = i;
                    }
                }
                if (dotCount < 1) {
                    dotFlag = -1;
                }
            }
            SpannableStringBuilder modSource = null;
            // Walks source backwards from its end. The first dot met is kept when no dot exists
            // yet and it is not a leading dot at position 0; every other dot is marked. Example:
            // pasting "1.2.3" into an empty field keeps the last dot and removes the first, giving
            // "12.3".
            for (int i = end - 1;i >= start;--i) {
                char c = src.charAt(i);
                boolean dotFound1;
                if (c == '.') {
                    if ((i == start) && (dstart == 0) || dotFlag >= 0) {
                        // Found a second '.' in source source
                        // or found a second '.' in dest already
                        dotFound1 = true;
                    }
                    else {
                        dotFlag = i;
                        dotFound1 = false;
                    }
                }
                else
                    dotFound1 = false;

                if (dotFound1) {
                    // A single marked character is rejected outright with an empty string, while
                    // longer sources get a trimmed copy. Typing "." into an empty field hits this
                    // case, because a dot at position 0 is always marked.
                    if (end == start + 1){
                        return "";
                    }
                    if(modSource == null) {
                        modSource = new SpannableStringBuilder(src, start, end);
                    }
                    modSource.delete(i - start, i + 1 - start);
                }
            }
            // Return precedence is: the trimmed copy, then the base filter's result, then the
            // above-100 rejection, then null to accept the edit unchanged.
            if (null != modSource) {
                return modSource;
            }
            if (null != signed) {
                return signed;
            }
            // Example: "99" plus a typed "9" reads 999, above 100, so the keystroke is refused.
            // Because source is appended rather than inserted at dstart, the value tested is dest
            // followed by the new text wherever the cursor sits.
            if (checkPerct) {
                destFilt.substring(destFilt.length() - 1);
                return "";
            }
            return null;
        }

        /**
         * Asks the keyboard for a numeric layout that allows a decimal point.
         */
        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }

        /**
         * The base filter removes characters not in this array; the field is public and not final,
         * so each instance can have its own set.
         */
        @Override
        public char[] getAcceptedChars()
        {
            return acceptedChars;
        }
    }

    /**
     * Applies the same dot rules as KeyListenerProvider (at most one dot, no leading dot) with no
     * limit on the value; getInstance lazily creates one shared instance.
     */
    public static class NumericKeyListenerHolder extends NumberKeyListener
    {
        public static NumericKeyListenerHolder instance;

        public static final char[] digits = new char[]{'0','1','2','3','4','5','6','7','8','9', '.'};

        public char[] acceptedChars = digits;

        public static NumericKeyListenerHolder getInstance()
        {
            if(null != instance)
                return instance;

            instance = new NumericKeyListenerHolder();
            return instance;
        }

        /**
         * Returns null to accept the edit, an empty string to reject a single dot, or a copy of
         * source with the extra dots removed.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Perform normal checking first
            CharSequence signed = super.filter(source, start, end, dest, dstart, dend);
            // When the base filter changed the source, the dot checks work on its result, indexed
            // from 0.
            if (signed != null) {
                source = signed;
                start = 0;
                end = signed.length();
            }

            // Find a dot right before or after the replaced range
            int dlen = dest.length();

            // dotPos locates a dot next to or outside the replaced range, as in
            // KeyListenerProvider; dotFlag takes that position only when a dot was actually found
            // and stays -1 otherwise.
            int dotFlag = -1;
            int dotPos;
            if (dstart > 0) {
                dotPos = dstart - 1;
                if (dest.charAt(dotPos) != '.') {
                    dotPos = -1;
                }
            } else {
                dotPos = -1;
            }
            if (dend < dlen && dest.charAt(dend) == '.') {
                dotPos = dend;
            }
            // Otherwise look for a dot in the rest of the text
            if (dotPos == -1) {
                int dotCount = 0;
                for (int i = 0; i < dstart; i++) {
                    if (dest.charAt(i) == '.') {
                        dotCount++;
                        dotPos = i;
                    }
                }
                for (int i = dend; i < dlen; i++) {
                    if (dest.charAt(i) == '.') {
                        dotCount++;
                        dotPos = i;
                    }
                }
                if (dotCount >= 1) {
                    dotFlag = dotPos;
                }
            } else {
                dotFlag = dotPos;
            }
            SpannableStringBuilder modSource = null;
            // Walks backwards as in KeyListenerProvider: "1.2.3" typed into an empty field becomes
            // "12.3", a lone "." at position 0 is refused, and typing "." at the end of "1.5" is
            // refused because dest already has a dot.
            for (int i = end - 1;i >= start;--i) {
                char c = source.charAt(i);
                boolean dotFound1;
                if (c == '.') {
                    if ((i == start) && (dstart == 0) || dotFlag >= 0) {
                        // Found a second '.' in source source
                        // or found a second '.' in dest already
                        dotFound1 = true;
                    }
                    else {
                        dotFlag = i;
                        dotFound1 = false;
                    }
                }
                else
                    dotFound1 = false;

                if (dotFound1) {
                    if (end == start + 1){
                        return "";
                    }
                    if(modSource == null) {
                        modSource = new SpannableStringBuilder(source, start, end);
                    }
                    modSource.delete(i - start, i + 1 - start);
                }
            }

            if (null != modSource) {
                return modSource;
            }
            // When no extra dots were removed, the base filter's result is returned, or null to
            // accept the edit unchanged.
            if (null != signed) {
                return signed;
            }

            return null;
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }

        @Override
        public char[] getAcceptedChars()
        {
            return acceptedChars;
        }
    }



}
