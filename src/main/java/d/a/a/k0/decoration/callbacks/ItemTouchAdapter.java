package d.a.a.k0.decoration.callbacks;

/**
 * Receives move and dismiss events for list items.
 */
public interface ItemTouchAdapter {

    /**
     * The result is ignored; ReorderTouchCallback.y returns true whenever the view types match.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
