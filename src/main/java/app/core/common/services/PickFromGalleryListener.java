package app.core.common.services;

import android.app.Dialog;
import android.view.View;

import co.valrinia.marketing.services.AddEditService;

/**
 * Picks the service picture from the device gallery; the result comes back as request 61.
 */
public class PickFromGalleryListener implements View.OnClickListener {

    public final AddEditService service;
    public final Dialog dialog;

    public PickFromGalleryListener(AddEditService service, Dialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        service.openGallery();
    }
}
