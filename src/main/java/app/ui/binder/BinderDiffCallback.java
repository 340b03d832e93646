package app.ui.binder;

import androidx.recyclerview.widget.RecyclerView;

import d.a.a.k0.util.ActionHelpersKt;

import c.u.e.h_2;

import j.w.d.g_2;
import j.w.d.n_2;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Sends each check to the binder registered for the old item's exact class; with no such binder
 * both checks return false.
 */
public final class BinderDiffCallback extends h_2.d_2<Object> {

    public final Map<Class<?>, ViewBinder<Object, RecyclerView.d0>> viewBinders;

    @SuppressWarnings("unchecked")
    public BinderDiffCallback(@NotNull Map<Class<?>, ? extends ViewBinder<Object, ? super RecyclerView.d0>> viewBinders) {
        g_2.c(viewBinders, "viewBinders");
        this.viewBinders = (Map<Class<?>, ViewBinder<Object, RecyclerView.d0>>) viewBinders;
    }


    @Override
    public boolean a(@NotNull Object oldItem, @NotNull Object newItem) {
        g_2.c(oldItem, "oldItem");
        g_2.c(newItem, "newItem");

        ViewBinder<Object, RecyclerView.d0> fetchDispatch = viewBinders.get(oldItem.getClass());

        // The binder's a() runs twice, once for this log and once for the result, so any side
        // effect in it happens twice.
        ActionHelpersKt.log("trackadapter_fiddur adapter in areContentsTheSame value "+((fetchDispatch!=null)?fetchDispatch.a(oldItem, newItem):false));

        return (fetchDispatch != null ? fetchDispatch.a(oldItem, newItem) : false);
    }


    @Override
    public boolean b(@NotNull Object oldItem, @NotNull Object newItem) {
        g_2.c(oldItem, "oldItem");
        g_2.c(newItem, "newItem");

        // different if new is subclass of old
        boolean isSameClass = g_2.a(n_2.a(oldItem.getClass()), n_2.a(newItem.getClass()));

        if (!isSameClass) {

            ActionHelpersKt.log("trackadapter_fiddur adapter wrong in areItemsTheSame value false");

            return false;
        }

        // The getClass() lookup means a subclass of a registered model class finds no binder.
        ViewBinder<Object, RecyclerView.d0> fetchDispatch = viewBinders.get(oldItem.getClass());

        ActionHelpersKt.log("trackadapter_fiddur adapter areItemsTheSame value "+((fetchDispatch!=null)?fetchDispatch.b(oldItem, newItem):false));

        return (fetchDispatch != null ? fetchDispatch.b(oldItem, newItem) : false);
    }
}
