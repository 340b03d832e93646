/*
 * Closes the picture-source dialog and opens the web search screen, tagging the intent with
 * FROMCLASS "TESTIMONIALS" and request code 62.
 */
package shared.app.core.testimonials;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import co.valrinia.marketing.testimonials.CreateTestimonial;
import co.valrinia.marketing.websearch.WebSearchBaseCalss;

/**
 * Searches the web for the picture; the result comes back as request 62.
 */
public class ChooseWebPictureClickListener implements View.OnClickListener {

    public final CreateTestimonial testimonial;
    public final Dialog dialog;

    public ChooseWebPictureClickListener(CreateTestimonial testimonial, Dialog dialog) {
        this.testimonial = testimonial;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the new screen starts, so it is not still open behind it
        // when the user comes back.
        dialog.dismiss();
        testimonial.startActivityForResult(new Intent(testimonial, WebSearchBaseCalss.class).putExtra("FROMCLASS", "TESTIMONIALS"), 62);
    }
}
