/*
 * Watches touches on one row's price field. When the finger lifts, it marks the row as selected
 * and asks the activity to scroll to it.
 */
package core.app.base.invoice;

import android.view.MotionEvent;
import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Touching a line item's price brings its row into view.
 */
public class ServicePriceTouchListener implements View.OnTouchListener {
    public final CreateInvoice.ServiceAdapter adapter;
    public final int position;

    public ServicePriceTouchListener(CreateInvoice.ServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP acts, so a single tap leads to one scroll request.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.selectedPosition = position;
            CreateInvoice.accessScrollToServiceItem(adapter.activity(), position);
        }
        // Returning false lets the price field still get the touch and take focus.
        return false;
    }
}
