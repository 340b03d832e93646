package app.core.common.services;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import co.valrinia.marketing.services.AddEditService;
import co.valrinia.marketing.websearch.WebSearchBaseCalss;

/**
 * Picks the service picture from a web image search; the result comes back as request 62.
 */
public class PickFromWebListener implements View.OnClickListener {

    public final AddEditService service;
    public final Dialog dialog;

    public PickFromWebListener(AddEditService service, Dialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        service.startActivityForResult(new Intent(service, WebSearchBaseCalss.class).putExtra("FROMCLASS", "TESTIMONIALS"), 62);
    }
}
