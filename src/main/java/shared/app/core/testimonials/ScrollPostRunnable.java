/*
 * When run, scrolls the testimonial form's scroll view to its origin (0, 0), reading the view
 * through CreateTestimonial's static binding accessor.
 */
package shared.app.core.testimonials;

import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Scrolls the form back to the top.
 */
public class ScrollPostRunnable implements Runnable {

    public final CreateTestimonial testimonial;

    public ScrollPostRunnable(CreateTestimonial testimonial) {
        this.testimonial = testimonial;
    }

    @Override
    public void run() {
        CreateTestimonial.getBinding(testimonial).scrollView.scrollTo(0, 0);
    }
}
