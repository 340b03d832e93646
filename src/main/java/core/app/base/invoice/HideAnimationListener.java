/*
 * Listens for the end of the collapse animation and then removes the hiding layout from view.
 */
package core.app.base.invoice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Hides the address block once its closing animation ends.
 */
public class HideAnimationListener extends AnimatorListenerAdapter {
    public final CreateInvoice activity;

    public HideAnimationListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE, not INVISIBLE, so the block stops taking up any space in the form once its height
        // has shrunk.
        CreateInvoice.getHidingLayout(activity).setVisibility(View.GONE);
    }
}
