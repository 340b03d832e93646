package app.core.common.services;

import android.content.Intent;
import android.view.View;

import app.util.AppConstants;
import co.valrinia.marketing.onboarding.SearchCountries;
import co.valrinia.marketing.services.AddEditService;

/**
 * Opens the service labels to pick from, the chosen ones ticked; the result comes back as
 * REQUEST_CODE_EDIT_ITEM with the ids and names, or "create" to make a new label.
 */
public class OpenGalleryListener implements View.OnClickListener {

    public final AddEditService service;

    public OpenGalleryListener(AddEditService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.setCompactMargins();
        Intent intent = new Intent(service, SearchCountries.class);
        intent.putExtra("from", "Catalogs");
        intent.putExtra("services", "T");
        intent.putExtra("type", "add");
        intent.putExtra("selected", String.join(",", service.selectedVal));
        intent.putExtra("mainsize", service.size);
        service.startActivityForResult(intent, AppConstants.REQUEST_CODE_EDIT_ITEM);
    }
}
