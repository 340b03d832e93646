/*
 * Finishes a successful save on the UI thread. It deletes the web source, publishes the saved
 * file's path and bitmap through the static fields of DeviceFolderActivity and
 * PickFromCameraorGallery, then closes CropActivity with RESULT_OK.
 */
package co.valrinia.marketing.crop;

import android.app.Activity;

import co.valrinia.marketing.R;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import app.util.AppUtils;

public class ScanCompletionRunnable implements Runnable {

    public final MediaScanListener listener;

    public ScanCompletionRunnable(MediaScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The delete must come before the static path is overwritten on the next line, because
        // deleteSourceUri deletes whatever PickFromCameraorGallery.imagePath holds.
        listener.activity.deleteSourceUri();
        DeviceFolderActivity.selectedImagePath = listener.activity.outputFile.getAbsolutePath();
        PickFromCameraorGallery.imagePath = listener.activity.outputFile
                .getAbsolutePath();
        PickFromCameraorGallery.loadedBitmap = DeviceFolderActivity.selectedBitmap = listener.bitmap;
        AppUtils.hideKeyboard(listener.activity);
        listener.activity.binding.bottomBar.setBackgroundColor(listener.activity.getResources().getColor(
                R.color.transparent));
        AppUtils.setTransparentStatusBar(listener.activity);
        listener.activity.setResult(Activity.RESULT_OK);

        listener.activity.finish();
    }
}
