/*
 * Shows a reorderable list of product variants in a RecyclerView and takes part in drag-and-drop
 * through the ItemTouchAdapter callbacks. Drag moves swap entries in items and notify the view.
 * Each row holder gets the edit callback, the reorder callback and the drag listener, so per-row
 * actions go straight to the caller.
 */
package d.a.a.k0.v.variants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valrinia.marketing.R
import app.editor.state.EditAction
import app.catalog.variation.model.AddProductVarientModel
import app.product.adapters.ManageVariantViewHolder
import d.a.a.k0.decoration.callbacks.DragStartListener
import d.a.a.k0.decoration.callbacks.ItemTouchAdapter
import java.util.Collections

class VariantAdapter(
    private val dragStartListener: DragStartListener,
    private val reorderd: () -> Unit,
    private val block: (EditAction, AddProductVarientModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchAdapter {
    /**
     * Typed as Any, but only AddProductVarientModel entries are ever bound to a row. Any other
     * entry still takes up a position and a row.
     */
    var items: ArrayList<Any> = ArrayList<Any>()

    /**
     * Swipe-to-dismiss is accepted but does nothing, so items is left unchanged.
     */
    public override fun onItemDismiss(position: Int) {
    }

    /**
     * Exchanges the two entries and returns true to accept the move. Example: items [A, B, C] with
     * onItemMove(0, 1) becomes [B, A, C]. The reorderd callback is not invoked here; it is only
     * passed to each holder.
     */
    public override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override public fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is ignored, so every row uses the same variant layout and holder.
     */
    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ManageVariantViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_manage_varient, parent, false),
            block, reorderd, dragStartListener
        )
    }

    /**
     * If an entry is not an AddProductVarientModel, the holder is left without a new bind and
     * keeps whatever it showed before.
     */
    override public fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ManageVariantViewHolder){
            val model: Any? = items.get(position)
            if (model is AddProductVarientModel) {
                holder.bindItem(model)
            }
        }

    }

}
