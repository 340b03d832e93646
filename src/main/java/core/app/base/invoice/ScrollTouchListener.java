package core.app.base.invoice;

import android.view.MotionEvent;
import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;
import app.util.AppUtils;

/**
 * A touch on the form outside the fields closes the keyboard and the suggestions.
 */
public class ScrollTouchListener implements View.OnTouchListener {
    public final CreateInvoice activity;

    public ScrollTouchListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtils.hideKeyboard(activity);
            CreateInvoice.accessClearSearch(activity);
        }
        return false;
    }
}
