package app.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;

public class PhotoPickerUtils {
    /**
     * Extracts the selected photos from an intent.
     *
     * @param data The data taken from the onActivityResult method
     * @return The selected photos as SelectedPhoto objects
     */
    public static SelectedPhoto[] getSelectedPhotos(Intent data) {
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
        // The picked result comes back in the caller's onActivityResult with this requestCode.
        activity.startActivityForResult(imagePickerIntent,requestCode );
    }
}
