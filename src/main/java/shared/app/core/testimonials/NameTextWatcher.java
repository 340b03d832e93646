/*
 * Drops the name field's error as soon as its text changes; the error state lives in
 * CreateTestimonial and is read and reset through its static accessors.
 */
package shared.app.core.testimonials;

import android.text.Editable;
import android.text.TextWatcher;

import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Clears the name error (its popup and its mark) once the name is edited.
 */
public class NameTextWatcher implements TextWatcher {

    public final CreateTestimonial testimonial;

    public NameTextWatcher(CreateTestimonial testimonial) {
        this.testimonial = testimonial;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts only while the error tagged "3" is showing, so typing here leaves other fields'
        // errors alone; once the flag is reset, later keystrokes skip this block.
        if (CreateTestimonial.isErrorShown(testimonial) && CreateTestimonial.getErrorField(testimonial).equals("3")) {
            CreateTestimonial.accessRemoveErrorPopup(testimonial);
            CreateTestimonial.setErrorShown(testimonial, false);
            CreateTestimonial.getBinding(testimonial).secondInput.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
