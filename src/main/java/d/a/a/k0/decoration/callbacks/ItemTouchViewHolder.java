package d.a.a.k0.decoration.callbacks;

/**
 * ReorderTouchCallback calls onItemClear on entering a non-idle state, and onItemSelected from c.
 */
public interface ItemTouchViewHolder {

    /**
     * Called when the drag or swipe interaction with the item has ended.
     */
    void onItemSelected();


    /**
     * Called when the item becomes active for a drag or swipe.
     */
    void onItemClear();
}
