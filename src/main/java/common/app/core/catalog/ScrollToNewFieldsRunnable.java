/*
 * When run, has AddItem's scroll helper move the binding's nestedScrollView so that the first view
 * in targetViews comes into sight.
 */
package common.app.core.catalog;

import co.valrinia.marketing.catalogs.AddItem;

/**
 * Scrolls to the first of the sections that were just shown.
 */
public class ScrollToNewFieldsRunnable implements Runnable {

    public final AddItem item;
    /**
     * Only index 0 is read, so the order of this list decides which view becomes the scroll
     * target.
     */
    public final java.util.ArrayList<android.view.View> targetViews;

    public ScrollToNewFieldsRunnable(AddItem item, java.util.ArrayList<android.view.View> targetViews) {
        this.item = item;
        this.targetViews = targetViews;
    }

    @Override
    public void run() {
        // A null or empty list makes run do nothing, so it can be posted even when no section was
        // shown.
        if (targetViews != null && targetViews.size() > 0)
            AddItem.callScrollToView(item, AddItem.getBinding(item).nestedScrollView, targetViews.get(0));
    }

}
