package app.core.common.services;

import android.view.View;

import co.valrinia.marketing.R;
import co.valrinia.marketing.services.AddEditService;

/**
 * Shows the description error popup again while the description field has focus and its error stands, and takes it
 * away when the field loses focus.
 */
public class DescriptionFocusListener implements View.OnFocusChangeListener {

    public final AddEditService service;

    public DescriptionFocusListener(AddEditService service) {
        this.service = service;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        service.removeErrorPopup();
        if (hasFocus && service.isErrorShown && service.errorField.equals("2")) {
            service.showErrorPopup(service.binding.nameLayout, service.getString(R.string.posts_error), "2");
        }
    }
}
