package app.core.common.services;

import android.app.Dialog;
import android.view.View;

import co.valrinia.marketing.services.AddEditService;

/**
 * The picture dialog's remove option: closes the dialog and takes the picture away.
 */
public class RemoveImageListener implements View.OnClickListener {

    public final AddEditService service;
    public final Dialog dialog;

    public RemoveImageListener(AddEditService service, Dialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new ClearImageListener(service).onClick(v);
    }
}
