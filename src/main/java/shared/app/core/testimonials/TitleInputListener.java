package shared.app.core.testimonials;

import android.view.View;

import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Shows the title error popup again while the title field has focus and its error stands, and takes it
 * away when the field loses focus.
 */
public class TitleInputListener implements View.OnFocusChangeListener {

    public final CreateTestimonial testimonial;

    public TitleInputListener(CreateTestimonial testimonial) {
        this.testimonial = testimonial;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        CreateTestimonial.accessRemoveErrorPopup(testimonial);
        if (hasFocus && CreateTestimonial.isErrorShown(testimonial) && CreateTestimonial.getErrorField(testimonial).equals("1")) {
            CreateTestimonial.accessShowErrorPopup(testimonial, CreateTestimonial.getBinding(testimonial).thirdLayout,
                    testimonial.getString(co.valrinia.marketing.R.string.email_mandatory_titile), "1");
        }
    }
}
