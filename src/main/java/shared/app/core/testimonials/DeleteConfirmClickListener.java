/*
 * Confirms deletion from the alert. The dialog is dismissed first and then the activity's
 * accessDeleteTestimonial runs, so the alert is gone before the delete starts.
 */
package shared.app.core.testimonials;

import android.app.Dialog;
import android.view.View;

import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Closes the delete alert and deletes the testimonial.
 */
public class DeleteConfirmClickListener implements View.OnClickListener {

    public final CreateTestimonial testimonial;
    public final Dialog dialog;

    public DeleteConfirmClickListener(CreateTestimonial testimonial, Dialog dialog) {
        this.testimonial = testimonial;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CreateTestimonial.accessDeleteTestimonial(testimonial);
    }
}
