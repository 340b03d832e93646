package d.a.a.k0.decoration.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.product.adapters.ManageVariantViewHolder;

import co.valrinia.marketing.manageWebsite.ReorderFeatures;
import co.valrinia.marketing.manageWebsite.WebsiteHome;

import app.catalog.labels.LabelsFragment;

/*
// A class to hold methods that will be invoked on particular
// item touch related events
*/
public class ReorderTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Set by every onMove call, even one rejected for mismatched view types, and cleared at the next
     * idle state, so such a drag still broadcasts.
     */
    public boolean moved = false;

    public Context context;
    public final ItemTouchAdapter listener;

    public ReorderTouchCallback(ItemTouchAdapter listener, Context context){
        this.listener = listener;
        this.context = context;
    }

    /*
//  Called when the active state of an item changes
*/
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {


        // An item has become active for a drag or swipe
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE){

            if (viewHolder instanceof ItemTouchViewHolder) {
                ItemTouchViewHolder itemTouchHelperViewHolder = (ItemTouchViewHolder) viewHolder;

                itemTouchHelperViewHolder.onItemClear();
            }
        }

        // The item was dropped
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {

            // Notify the open screen that the order has changed
            if (moved) {
                // Cleared before the WebsiteHome check, so a drop with no WebsiteHome instance
                // sends nothing and is not retried later.
                moved = false;
                if (WebsiteHome.instance != null) {
                    Intent intent;
                    // An open ReorderFeatures activity gets action "reorder", otherwise
                    // "websitehome"; both carry type "reorder".
                    if (ReorderFeatures.activity != null)
                        {
                            intent = new Intent();
                            intent.setAction("reorder");
                        }
                    else
                        {
                            intent = new Intent();
                            intent.setAction("websitehome");
                        }
                    intent.putExtra("type", "reorder");

                    context.sendBroadcast(intent);
                }

            }
        }
        // Runs for every state change, after any broadcast.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /*
    // Called when the user swipes the view holder away
    // Pass the adapter position of the view holder that has been swiped
    */


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Notify the listener that the item at this position was dismissed
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }


    /*
    // Called when the interaction with an item is over
    */


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The interface callback below runs after super.clearView and after opacity is restored.
        super.clearView(recyclerView, viewHolder);
        // Restore full opacity after a swipe
        viewHolder.itemView.setAlpha(1f);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemTouchHelperViewHolder = (ItemTouchViewHolder) viewHolder;

            itemTouchHelperViewHolder.onItemSelected();
        }

    }


    /*
//     Returns the drag and swipe directions allowed for the item
     */


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid items can be dragged in every direction and not swiped
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager){
            // Checked before the holder types, so in a grid no item is swipeable and the first and
            // last items are not pinned.
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        // Check if the view holder is of type ReorderAdapter.ReorderViewHolder or PageListAdapter.PageViewHolder
        if (viewHolder instanceof WebsiteHome.ReorderAdapter.ReorderViewHolder || viewHolder instanceof ReorderFeatures.PageListAdapter.PageViewHolder) {
            // The first and last items stay in place
            if (viewHolder.getAdapterPosition() != 0 && viewHolder.getAdapterPosition() != recyclerView.getAdapter().getItemCount() - 1) {
                // Allow dragging up and down only
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
            // Zero allows neither drag nor swipe; with 5 items only positions 1 to 3 can be
            // dragged.
            return 0;
        } else if (viewHolder instanceof LabelsFragment.LabelItemAdapter.LabelItemViewHolder) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        } else if (viewHolder instanceof ManageVariantViewHolder){

            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
        //make swipe to dismiss for other adapters
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        moved = true;

        /* Items can only be moved over items of the same view type */
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Notify the listener on the position it has to be moved from and the new desired position
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }


    /*
    // Draws the item while it is dragged or swiped
    */


    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // The item is being swiped
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade the item out as it moves away
            float alpha = 1 - (Math.abs(dX) / viewHolder.itemView.getWidth());
            // Opacity falls linearly with distance: a 400-pixel-wide item swiped 100 pixels gets
            // alpha 0.75.
            viewHolder.itemView.setAlpha(alpha);

            // move item in `dX` in the x direction
            viewHolder.itemView.setTranslationX(dX);

        } else {
            // fall back to the default ItemTouchHelper
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
