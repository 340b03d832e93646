/*
 * Closes the picture dialog and opens MediaInterationActivity in camera mode, with cropping, one
 * picture, the TESTIMONIALS source and the service's mainsize. The picture comes back in
 * onActivityResult.
 */
package app.core.common.services;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.services.AddEditService;

/**
 * Takes the service picture with the camera, cropped; the result comes back as request 62.
 */
public class TakePictureListener implements View.OnClickListener {

    public final AddEditService service;
    public final Dialog dialog;

    public TakePictureListener(AddEditService service, Dialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(service, MediaInterationActivity.class);
        intent.putExtra("TODO", "Camera");
        intent.putExtra("CROP_REQUIRED", true);
        intent.putExtra("MultiplePics", "F");
        intent.putExtra("FROMCLASS", "TESTIMONIALS");
        intent.putExtra("mainsize", service.size);
        // PickFromWebListener also uses 62, so camera and web pictures reach the result handler
        // under the same code.
        service.startActivityForResult(intent, 62);
    }
}
