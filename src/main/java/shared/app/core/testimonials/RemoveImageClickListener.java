/*
 * Handles the remove choice in a picture dialog: it closes the dialog, resets the form's picture
 * state through CreateTestimonial's static setters, and puts the binding's views back to the empty
 * look.
 */
package shared.app.core.testimonials;

import android.app.Dialog;
import android.view.View;

import app.databinding.FormBinding4;
import app.util.AppConstants;
import co.valrinia.marketing.R;
import co.valrinia.marketing.testimonials.CreateTestimonial;

/**
 * Removes the picture: the upload placeholder comes back, nothing is uploaded, and an edit asks
 * the server to delete the saved picture.
 */
public class RemoveImageClickListener implements View.OnClickListener {

    public final CreateTestimonial testimonial;
    public final Dialog dialog;

    public RemoveImageClickListener(CreateTestimonial testimonial, Dialog dialog) {
        this.testimonial = testimonial;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // An empty path, null bytes and a false new-image flag together leave nothing to upload,
        // and the "T" delete flag is set on every removal, whether or not a picture was saved
        // before.
        CreateTestimonial.setImagePath(testimonial, "");
        CreateTestimonial.setImageBytes(testimonial, null);
        CreateTestimonial.setHasNewImage(testimonial, false);
        CreateTestimonial.setDeleteImageFlag(testimonial, "T");
        FormBinding4 binding = CreateTestimonial.getBinding(testimonial);
        binding.iconThree.setImageDrawable(null);
        binding.iconThree.setVisibility(View.GONE);
        binding.iconFour.setVisibility(View.VISIBLE);
        binding.iconTwo.setBackground(testimonial.getResources().getDrawable(R.drawable.home_round_bg));
        binding.iconTwo.setAlpha(0.3f);
        // The upload label's NUMBER_PLACEHOLDER token becomes a line break, so the text shows on
        // two lines.
        binding.label3.setText(testimonial.getResources().getString(R.string.upload_images).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
        binding.label3.setTextColor(testimonial.getResources().getColor(R.color.noimage_txt_color));
    }
}
