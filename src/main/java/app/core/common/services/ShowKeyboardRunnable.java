package app.core.common.services;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import co.valrinia.marketing.services.AddEditService;

/**
 * Puts the cursor in the name field and opens the keyboard once the form is laid out.
 */
public class ShowKeyboardRunnable implements Runnable {

    public final AddEditService service;

    public ShowKeyboardRunnable(AddEditService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.binding == null) {
            return;
        }
        service.binding.passwordField.requestFocus();
        InputMethodManager imm = (InputMethodManager) service.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(service.binding.passwordField, InputMethodManager.SHOW_IMPLICIT);
    }
}
