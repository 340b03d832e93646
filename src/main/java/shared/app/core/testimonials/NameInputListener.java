package shared.app.core.testimonials;

import android.view.View;

import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Shows the name error popup again while the name field has focus and its error stands, and takes it
 * away when the field loses focus.
 */
public class NameInputListener implements View.OnFocusChangeListener {

    public final CreateTestimonial testimonial;

    public NameInputListener(CreateTestimonial testimonial) {
        this.testimonial = testimonial;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        CreateTestimonial.accessRemoveErrorPopup(testimonial);
        if (hasFocus && CreateTestimonial.isErrorShown(testimonial) && CreateTestimonial.getErrorField(testimonial).equals("3")) {
            CreateTestimonial.accessShowErrorPopup(testimonial, CreateTestimonial.getBinding(testimonial).secondLayout,
                    testimonial.getString(co.valrinia.marketing.R.string.testimonial_name_error), "3");
        }
    }
}
