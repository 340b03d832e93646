/*
 * Runs on the UI thread once the saved crop file has been scanned. It publishes the file path and
 * bitmap through the static fields shared with the gallery and picker classes, collapses the
 * panel, and starts DelayedFinishThread to close the activity with RESULT_OK.
 */
package co.valrinia.marketing.crop;

import co.valrinia.marketing.R;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

public class SaveCompleteRunnable implements Runnable {
    public final MediaScanClient client;

    public SaveCompleteRunnable(MediaScanClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        //The cropped output file is the selected image path
        FreeCropActivity.callDeleteTempImage(client.activity);
        // The scan is requested only after saveBitmapToFile has assigned savedFile, so it is set
        // when this runs.
        DeviceFolderActivity.selectedImagePath = client.activity.savedFile.getAbsolutePath();
        PickFromCameraorGallery.imagePath = client.activity.savedFile.getAbsolutePath();
        // Both static bitmap fields end up holding the same bitmap object.
        PickFromCameraorGallery.loadedBitmap = DeviceFolderActivity.selectedBitmap = client.bitmap;

        //Hide the panel
        FreeCropActivity.getBinding(client.activity).overlayLayout.setBackgroundColor(client.activity.getResources().getColor(R.color.transparent));
        FreeCropActivity.getBinding(client.activity).slidingPanel.setCoveredFadeColor(client.activity.getResources().getColor(R.color.transparent));
        // Collapsing the panel here, before the delayed finish, keeps it hidden while the screen
        // closes.
        FreeCropActivity.getBinding(client.activity).slidingPanel.setPanelHeight(0);
        //Finish activity, send result ok
        new DelayedFinishThread(this).start();
    }
}
