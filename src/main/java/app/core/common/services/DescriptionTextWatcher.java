/*
 * Clears a standing description error on the first text change, and leaves errors on other fields
 * alone.
 */
package app.core.common.services;

import android.text.Editable;
import android.text.TextWatcher;

import co.valrinia.marketing.services.AddEditService;

/**
 * Takes the description's error away as soon as the name is edited.
 */
public class DescriptionTextWatcher implements TextWatcher {

    public final AddEditService service;

    public DescriptionTextWatcher(AddEditService service) {
        this.service = service;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only acts when the error belongs to field "2". Setting isErrorShown to false also stops
        // DescriptionFocusListener from showing the popup again on focus. setError(null) clears
        // nameField's inline error.
        if (service.isErrorShown && service.errorField.equals("2")) {
            service.removeErrorPopup();
            service.isErrorShown = false;
            service.binding.nameField.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
