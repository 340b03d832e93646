/*
 * Decides, for the list differ, whether two list items are the same entry and whether their
 * contents match. It looks up a ViewBinder by the old item's runtime class and forwards the
 * question to that binder. ViewBinderAdapter builds this callback from the same map it uses for
 * binding. When no binder is registered for the class, both checks answer false. Each answer is
 * also logged.
 */
package app.ui.binder;

import androidx.recyclerview.widget.RecyclerView;

import d.a.a.k0.util.ActionHelpersKt;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class BinderDiffCallback extends DiffUtil.ItemCallback<Object> {

    /**
     * Keyed by the exact runtime class of an item, so an item whose class is only a subclass of a
     * registered class finds no binder here.
     */
    public final Map<Class<?>, ViewBinder<Object, RecyclerView.ViewHolder>> viewBinders;

    @SuppressWarnings("unchecked")
    public BinderDiffCallback(@NotNull Map<Class<?>, ? extends ViewBinder<Object, ? super RecyclerView.ViewHolder>> viewBinders) {
        Intrinsics.checkNotNullParameter(viewBinders, "viewBinders");
        // The unchecked cast keeps the caller's map instance, so entries added to that map later
        // are seen by both checks.
        this.viewBinders = (Map<Class<?>, ViewBinder<Object, RecyclerView.ViewHolder>>) viewBinders;
    }


    @Override
    public boolean areContentsTheSame(@NotNull Object oldItem, @NotNull Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        // Only the old item's class is used; DiffUtil asks about contents only after
        // areItemsTheSame returned true, and that requires both items to have the same class.
        ViewBinder<Object, RecyclerView.ViewHolder> fetchDispatch = viewBinders.get(oldItem.getClass());

        // The binder's areContentsTheSame runs twice, once for this log and once for the result, so any side
        // effect in it happens twice.
        ActionHelpersKt.log("trackadapter_fiddur adapter in areContentsTheSame value "+((fetchDispatch!=null)?fetchDispatch.areContentsTheSame(oldItem, newItem):false));

        // A missing binder gives false, so DiffUtil treats the item as changed and it is bound
        // again.
        return (fetchDispatch != null ? fetchDispatch.areContentsTheSame(oldItem, newItem) : false);
    }


    @Override
    public boolean areItemsTheSame(@NotNull Object oldItem, @NotNull Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        // different if new is subclass of old
        boolean isSameClass = Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItem.getClass()), Reflection.getOrCreateKotlinClass(newItem.getClass()));

        if (!isSameClass) {

            ActionHelpersKt.log("trackadapter_fiddur adapter wrong in areItemsTheSame value false");

            // A false answer makes DiffUtil handle the pair as one removal plus one insertion
            // rather than as an update.
            return false;
        }

        ViewBinder<Object, RecyclerView.ViewHolder> fetchDispatch = viewBinders.get(oldItem.getClass());

        ActionHelpersKt.log("trackadapter_fiddur adapter areItemsTheSame value "+((fetchDispatch!=null)?fetchDispatch.areItemsTheSame(oldItem, newItem):false));

        // With a binder present, identity is whatever that binder's areItemsTheSame decides for
        // the pair.
        return (fetchDispatch != null ? fetchDispatch.areItemsTheSame(oldItem, newItem) : false);
    }
}
