package shared.app.core.testimonials;

import android.app.Dialog;
import android.view.View;

import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Picks the picture from the device gallery; the result comes back as request 61.
 */
public class ChoosePictureClickListener implements View.OnClickListener {

    public final CreateTestimonial testimonial;
    public final Dialog dialog;

    public ChoosePictureClickListener(CreateTestimonial testimonial, Dialog dialog) {
        this.testimonial = testimonial;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CreateTestimonial.accessOpenGallery(testimonial);
    }
}
