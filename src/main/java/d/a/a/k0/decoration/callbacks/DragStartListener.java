package d.a.a.k0.decoration.callbacks;

import androidx.recyclerview.widget.RecyclerView;

public interface DragStartListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
