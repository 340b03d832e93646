/*
 * Toggles the address block using the expanded flag kept on the activity. Each click flips the
 * flag, sets the arrow's rotation and starts the matching collapse or expand animation.
 */
package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Shows or hides the address block under the client's contact fields.
 */
public class HideButtonListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public HideButtonListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag decides the direction, not the layout's visibility, so the flag must stay in
        // step with the animations.
        if (CreateInvoice.isHidingExpanded(activity)) {
            CreateInvoice.setHidingExpanded(activity, false);
            // Setting an absolute angle (0 for collapsed, 180 for expanded) keeps the arrow
            // correct no matter how often it is tapped.
            CreateInvoice.getSlideImage(activity).setRotation(0f);
            CreateInvoice.accessCollapseHidingLayout(activity);
        } else {
            CreateInvoice.setHidingExpanded(activity, true);
            CreateInvoice.getSlideImage(activity).setRotation(180f);
            CreateInvoice.accessExpandHidingLayout(activity);
        }
    }
}
