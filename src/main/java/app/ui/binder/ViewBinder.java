/*
 * Base for one kind of list row. It ties a model class to a view type, creates and binds the row's
 * ViewHolder, and, as an item callback, supplies the identity and content checks that
 * BinderDiffCallback forwards to it. Subclasses provide the view type, holder creation, binding
 * and the two diff checks. The attach and detach hooks only check for null unless overridden.
 */
package app.ui.binder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Also an DiffUtil.ItemCallback<M>, so BinderDiffCallback can forward its a and b checks to the binder.
 */
public abstract class ViewBinder<M, VH extends RecyclerView.ViewHolder> extends DiffUtil.ItemCallback<M> {

    @NotNull
    public final Class<? extends M> modelClass;

    public ViewBinder(@NotNull Class<? extends M> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        this.modelClass = modelClass;
    }

    /**
     * Must differ from every other binder given to ViewBinderAdapter, because it is the key of the
     * adapter's view-type map; a repeat replaces the earlier binder.
     */
    public abstract int getViewType();

    @NotNull
    public final Class<? extends M> getModelClass() {
        return this.modelClass;
    }

    public abstract void bindViewHolder(M m, @NotNull VH vh);

    @NotNull
    public abstract RecyclerView.ViewHolder createViewHolder(@NotNull ViewGroup viewGroup);

    /**
     * ViewBinderAdapter calls this before passing the event to RecyclerView; the default does
     * nothing beyond the null check.
     */
    public void onViewDetached(@NotNull VH vh) {
        Intrinsics.checkNotNullParameter(vh, "viewHolder");
    }

    public void onViewAttached(@NotNull VH vh) {
        Intrinsics.checkNotNullParameter(vh, "viewHolder");
    }
}
