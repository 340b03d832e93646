/*
 * Smooth-scrolls the form's scrollView so that one row of the services list comes to the top. It
 * does this by adding up view offsets from the row up to the scroll view.
 */
package core.app.base.invoice;

import co.valrinia.marketing.invoice.CreateInvoice;
import android.view.View;
import android.widget.ListView;

/**
 * Scrolls the form to a line item's row.
 */
public class ScrollToItemRunnable implements Runnable {
    public final CreateInvoice activity;
    public final int index;

    public ScrollToItemRunnable(CreateInvoice activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        ListView list = CreateInvoice.getServicesList(activity);
        // getChildAt counts only visible children, so the adapter position is shifted by the first
        // visible position. For example, index 5 with first visible 3 gives child 2. If that row
        // is not laid out, only the list's own top is used.
        View row = list.getChildAt(index - list.getFirstVisiblePosition());
        int y = list.getTop() + (row != null ? row.getTop() : 0);
        View parent = (View) list.getParent();
        // Each view's top is measured from its parent, so every ancestor's top is added until the
        // scroll view is reached. The loop also stops if the chain leaves the view tree.
        while (parent != null && parent != activity.scrollView) {
            y += parent.getTop();
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        activity.scrollView.smoothScrollTo(0, y);
    }
}
