/*
 * Receives media-scanner callbacks for a file saved by CropActivity. When a scan completes, it
 * posts a ScanCompletionRunnable to the activity's UI thread, carrying the activity and the saved
 * bitmap.
 */
package co.valrinia.marketing.crop;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener
        implements
        MediaScannerConnection.MediaScannerConnectionClient {
    public final CropActivity activity;
    public final Bitmap bitmap;

    public MediaScanListener(CropActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        activity.runOnUiThread(new ScanCompletionRunnable(this));
    }
}
