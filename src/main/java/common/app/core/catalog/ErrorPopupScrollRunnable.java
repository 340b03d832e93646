package common.app.core.catalog;

import co.valrinia.marketing.catalogs.AddItem;

/**
 * Brings the first field with an error into view.
 */
public class ErrorPopupScrollRunnable implements Runnable {

    public final AddItem item;

    public ErrorPopupScrollRunnable(AddItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        item.focusFirstError();
    }

}
