package shared.app.core.testimonials;

import android.view.View;

import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Shows the description error popup again while the description field has focus and its error stands, and takes it
 * away when the field loses focus.
 */
public class DescriptionInputListener implements View.OnFocusChangeListener {

    public final CreateTestimonial testimonial;

    public DescriptionInputListener(CreateTestimonial testimonial) {
        this.testimonial = testimonial;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        CreateTestimonial.accessRemoveErrorPopup(testimonial);
        if (hasFocus && CreateTestimonial.isErrorShown(testimonial) && CreateTestimonial.getErrorField(testimonial).equals("2")) {
            CreateTestimonial.accessShowErrorPopup(testimonial, CreateTestimonial.getBinding(testimonial).firstLayout,
                    testimonial.getString(co.valrinia.marketing.R.string.posts_error), "2");
        }
    }
}
