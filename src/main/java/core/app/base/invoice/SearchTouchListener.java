package core.app.base.invoice;

import android.view.MotionEvent;
import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * While the suggestions list is touched the form does not scroll, so the list can.
 */
public class SearchTouchListener implements View.OnTouchListener {
    public final CreateInvoice activity;

    public SearchTouchListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        CreateInvoice.accessSetScrolling(activity, event.getAction() == MotionEvent.ACTION_UP ? "T" : "F");
        return false;
    }
}
