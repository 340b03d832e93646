package app.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import app.util.AppConstants;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;

public class PhotoPickerUtils {
    /**
     * Extracts the selected photos from an intent.
     *
     * @param data The data taken from the onActivityResult method
     * @return The selected photos as SelectedPhoto objects
     */
    public static SelectedPhoto[] getSelectedPhotos(Intent data) {
        // DeviceFolderActivity's multi-selection (openDeviceFolder, request 34) comes back with no
        // data: its picks are in AppConstants.subscriptionList, each one's content URI in status.
        if (data == null) {
            SelectedPhoto[] picked = new SelectedPhoto[AppConstants.subscriptionList.size()];
            for (int i = 0; i < picked.length; i++) picked[i] = new SelectedPhoto(Uri.parse(AppConstants.subscriptionList.get(i).status), i);
            return picked;
        }
        // The result intent must carry this extra. If it is absent, parcelables is null and
        // reading .length throws.
        Parcelable[] parcelables = data.getParcelableArrayExtra("ly.kite.photopicker.EXTRA_SELECTED_PHOTOS");
        SelectedPhoto[] array = new SelectedPhoto[parcelables.length];
        // arraycopy type-checks each element. Any element that is not a SelectedPhoto throws
        // ArrayStoreException.
        System.arraycopy(parcelables, 0, array, 0, parcelables.length);
        return array;
    }

    public static void openDeviceFolder(Activity activity, final int requestCode) {
        Intent imagePickerIntent = new Intent(activity, DeviceFolderActivity.class);
        // Request 34 picks several pictures, as many as the caller's "piclimit" allows.
        if (requestCode == 34) imagePickerIntent.putExtra("multiselection", "T").putExtra("piclimit", "" + activity.getIntent().getStringExtra("piclimit"));
        // The picked result comes back in the caller's onActivityResult with this requestCode.
        activity.startActivityForResult(imagePickerIntent,requestCode );
    }
}
