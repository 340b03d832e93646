/*
 * Drops the title field's error as soon as its text changes, reading and resetting the error state
 * kept in CreateTestimonial through its static accessors.
 */
package shared.app.core.testimonials;

import android.text.Editable;
import android.text.TextWatcher;

import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Clears the title error (its popup and its mark) once the title is edited.
 */
public class TitleTextWatcher implements TextWatcher {

    public final CreateTestimonial testimonial;

    public TitleTextWatcher(CreateTestimonial testimonial) {
        this.testimonial = testimonial;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts only while the error tagged "1" is showing, so edits here never clear another
        // field's error; with the flag reset, later keystrokes skip the block, and thirdInput
        // loses its error mark.
        if (CreateTestimonial.isErrorShown(testimonial) && CreateTestimonial.getErrorField(testimonial).equals("1")) {
            CreateTestimonial.accessRemoveErrorPopup(testimonial);
            CreateTestimonial.setErrorShown(testimonial, false);
            CreateTestimonial.getBinding(testimonial).thirdInput.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
