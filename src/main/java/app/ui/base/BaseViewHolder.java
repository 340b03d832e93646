package app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holding the item it was last bound to.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private T item;

    public BaseViewHolder(View view) {
        super(view);
    }

    public void setItem(T item) {
        this.item = item;
    }

    public final T getItem() {
        return item;
    }
}
