package app.ui.binder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.u.e.q_2;

import j.r.w;
import j.r.x;
import j.w.d.g_2;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Dispatches every call to a ViewBinder, found by the item's exact class or by view type.
 */
public final class ViewBinderAdapter extends q_2<Object, RecyclerView.d0> {

    public final Map<Class<?>, ViewBinder<Object, RecyclerView.d0>> binderByModelClass;
    public final Map<Integer, ViewBinder<Object, RecyclerView.d0>> binderByViewType;

    @SuppressWarnings("unchecked")
    public ViewBinderAdapter(@NotNull Map<Class<?>, ? extends ViewBinder<Object, ? super RecyclerView.d0>> viewBinders) {
        // The diff callback gets the same map, so diffing and binding consult the same binders.
        super(new BinderDiffCallback(viewBinders));
        g_2.c(viewBinders, "viewBinders");

        binderByModelClass = (Map<Class<?>, ViewBinder<Object, RecyclerView.d0>>) viewBinders;
        Map<Integer, ViewBinder<Object, RecyclerView.d0>> mapValues = new LinkedHashMap<>(w.b(viewBinders.size()));

        // Insertion order is kept; when binders share a view type, only the last one is reachable
        // by type.
        for (Map.Entry entry : viewBinders.entrySet()) {
            mapValues.put(((ViewBinder) entry.getValue()).getViewType(), (ViewBinder<Object, RecyclerView.d0>) entry.getValue());
        }
        binderByViewType = mapValues;
    }

    @Override
    public void A(@NotNull RecyclerView.d0 holder) {
        g_2.c(holder, "holder");
        getBinder(holder.n()).onViewAttached(holder);
        super.A(holder);
    }

    @Override
    public void B(@NotNull RecyclerView.d0 holder) {
        getBinder(holder.n()).onViewDetached(holder);
        super.B(holder);
    }

    public final ViewBinder<Object, RecyclerView.d0> getBinder(int viewType) {
        return x.f(binderByViewType, viewType);
    }

    @Override
    public int i(int position) {
        // Exact runtime class is the key, so each item class in the list needs its own binder
        // entry.
        return x.f(binderByModelClass, F(position).getClass()).getViewType();
    }

    @Override
    public void u(@NotNull RecyclerView.d0 holder, int position) {
        g_2.c(holder, "holder");
        getBinder(i(position)).bind(F(position), holder);
    }

    @Override
    @NotNull
    public RecyclerView.d0 w(@NotNull ViewGroup viewGroup, int viewType) {
        g_2.c(viewGroup, "parent");
        return getBinder(viewType).createViewHolder(viewGroup);
    }


}
