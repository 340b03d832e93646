/*
 * Clears a standing service name error on the first text change, and leaves errors on other fields
 * alone.
 */
package app.core.common.services;

import android.text.Editable;
import android.text.TextWatcher;

import co.valrinia.marketing.services.AddEditService;

/**
 * Takes the service name's error away as soon as the name is edited.
 */
public class TitleTextWatcher implements TextWatcher {

    public final AddEditService service;

    public TitleTextWatcher(AddEditService service) {
        this.service = service;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only acts when the error belongs to field "1". Setting isErrorShown to false stops
        // TitleFocusListener from showing the popup again, and setError(null) clears
        // passwordField's inline error.
        if (service.isErrorShown && service.errorField.equals("1")) {
            service.removeErrorPopup();
            service.isErrorShown = false;
            service.binding.passwordField.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
