package core.app.base.invoice;

import android.view.MotionEvent;
import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * A suggestion row keeps the touch from the form's scrolling while it is pressed.
 */
public class SuggestionTouchListener implements View.OnTouchListener {
    public final CreateInvoice.SuggestionAdapter adapter;

    public SuggestionTouchListener(CreateInvoice.SuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CreateInvoice.accessSetScrolling(adapter.activity(), event.getAction() == MotionEvent.ACTION_UP ? "T" : "F");
        return false;
    }
}
