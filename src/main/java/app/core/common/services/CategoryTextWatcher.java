/*
 * Listens to the label field. After any change that leaves non-blank text, it sets the service
 * form's divider line to the hint colour. Emptying the field later does not change that colour
 * back.
 */
package app.core.common.services;

import android.text.Editable;
import android.text.TextWatcher;

import co.valrinia.marketing.R;
import co.valrinia.marketing.services.AddEditService;

/**
 * Puts the label line back to its normal colour once a label is chosen.
 */
public class CategoryTextWatcher implements TextWatcher {

    public final AddEditService service;

    public CategoryTextWatcher(AddEditService service) {
        this.service = service;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text made only of spaces counts as empty and leaves the colour as it was.
        if (s.toString().trim().length() > 0) {
            service.binding.dividerLine.setBackgroundColor(service.getResources().getColor(R.color.hint_color));
        }
    }
}
