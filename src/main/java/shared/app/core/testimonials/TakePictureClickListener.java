/*
 * Closes the picture dialog and starts MediaInterationActivity for a result, asking it through
 * extras for a single cropped camera shot marked as coming from testimonials.
 */
package shared.app.core.testimonials;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Takes the picture with the camera, cropped; the result comes back as request 62.
 */
public class TakePictureClickListener implements View.OnClickListener {

    public final CreateTestimonial testimonial;
    public final Dialog dialog;

    public TakePictureClickListener(CreateTestimonial testimonial, Dialog dialog) {
        this.testimonial = testimonial;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(testimonial, MediaInterationActivity.class);
        intent.putExtra("TODO", "Camera");
        intent.putExtra("CROP_REQUIRED", true);
        intent.putExtra("MultiplePics", "F");
        intent.putExtra("FROMCLASS", "TESTIMONIALS");
        // The camera result comes back to the testimonial activity under request code 62, so the
        // result handling must match this number.
        testimonial.startActivityForResult(intent, 62);
    }
}
