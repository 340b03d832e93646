package shared.app.core.testimonials;

import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Starts the keyboard height watcher once the screen's window is up.
 */
public class DelayedStartRunnable implements Runnable {

    public final CreateTestimonial testimonial;

    public DelayedStartRunnable(CreateTestimonial testimonial) {
        this.testimonial = testimonial;
    }

    @Override
    public void run() {
        CreateTestimonial.getConnectionMonitor(testimonial).show();
    }
}
