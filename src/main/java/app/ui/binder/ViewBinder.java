package app.ui.binder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.u.e.h_2;

import j.w.d.g_2;

import org.jetbrains.annotations.NotNull;

/**
 * Also an h_2.d_2<M>, so BinderDiffCallback can forward its a and b checks to the binder.
 */
public abstract class ViewBinder<M, VH extends RecyclerView.d0> extends h_2.d_2<M> {

    @NotNull
    public final Class<? extends M> modelClass;

    public ViewBinder(@NotNull Class<? extends M> modelClass) {
        g_2.c(modelClass, "modelClass");
        this.modelClass = modelClass;
    }

    /**
     * Must be unique among the binders of one ViewBinderAdapter; a duplicate replaces the earlier
     * binder.
     */
    public abstract int getViewType();

    @NotNull
    public final Class<? extends M> getModelClass() {
        return this.modelClass;
    }

    public abstract void bind(M m, @NotNull VH vh);

    @NotNull
    public abstract RecyclerView.d0 createViewHolder(@NotNull ViewGroup viewGroup);

    public void onViewDetached(@NotNull VH vh) {
        g_2.c(vh, "viewHolder");
    }

    public void onViewAttached(@NotNull VH vh) {
        g_2.c(vh, "viewHolder");
    }
}
