/*
 * Puts the binding's nestedScrollView back at offset 0,0 each time it runs. As a Runnable it can
 * be posted to a view or handler.
 */
package common.app.core.catalog;


import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Scrolls the form back to the top.
 */
public class ResetScrollRunnable implements Runnable {

    public final AddItem item;

    public ResetScrollRunnable(AddItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        AddItem.getBinding(item).nestedScrollView.scrollTo(0, 0);
    }

}
