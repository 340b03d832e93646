package app.core.common.services;

import android.view.View;

import co.valrinia.marketing.R;
import co.valrinia.marketing.services.AddEditService;

/**
 * Shows the name error popup again while the name field has focus and its error stands, and takes it
 * away when the field loses focus.
 */
public class TitleFocusListener implements View.OnFocusChangeListener {

    public final AddEditService service;

    public TitleFocusListener(AddEditService service) {
        this.service = service;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        service.removeErrorPopup();
        if (hasFocus && service.isErrorShown && service.errorField.equals("1")) {
            service.showErrorPopup(service.binding.passwordLayout, service.getString(R.string.service_name_error), "1");
        }
    }
}
