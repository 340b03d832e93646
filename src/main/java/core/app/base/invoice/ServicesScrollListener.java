/*
 * Hides the keyboard when the user starts dragging the services list.
 */
package core.app.base.invoice;

import android.widget.AbsListView;
import app.util.AppUtils;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Scrolling the line items closes the keyboard.
 */
public class ServicesScrollListener implements AbsListView.OnScrollListener {
    public final CreateInvoice.ServiceAdapter adapter;

    public ServicesScrollListener(CreateInvoice.ServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only SCROLL_STATE_TOUCH_SCROLL acts. Flinging, going idle or scrolling from code all
        // leave the keyboard as it is.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            AppUtils.hideKeyboard(adapter.activity());
        }
    }

    /**
     * Position changes during scrolling need no handling here, so this stays empty.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
