/*
 * Click listener that holds the service screen and the alert it belongs to.
 */
package app.core.common.services;

import android.app.Dialog;
import android.view.View;

import co.valrinia.marketing.services.AddEditService;

/**
 * OK in the delete alert: closes it and deletes the service.
 */
public class DeleteConfirmListener implements View.OnClickListener {

    public final AddEditService service;
    public final Dialog dialog;

    public DeleteConfirmListener(AddEditService service, Dialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The alert is closed before deleteService runs, so it is gone whatever the delete then
        // shows.
        dialog.dismiss();
        service.deleteService();
    }
}
