/*
 * Receives the media scanner's callback for the saved crop file and hands the saved bitmap on to
 * SaveCompleteRunnable, which runs on the activity's UI thread.
 */
package co.valrinia.marketing.crop;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

//Called when the saved crop result has been scanned
public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public final FreeCropActivity activity;
    public final Bitmap bitmap;

    public MediaScanClient(FreeCropActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onMediaScannerConnected() {
        //NO-OP
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // onScanCompleted is not guaranteed to run on the UI thread, so the view and result work
        // is posted there.
        activity.runOnUiThread(new SaveCompleteRunnable(this));
    }
}
