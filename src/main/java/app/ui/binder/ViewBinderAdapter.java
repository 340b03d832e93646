/*
 * A RecyclerView list adapter that hands every row operation to a ViewBinder. A row's view type
 * comes from the binder registered for the item's exact class. Holder creation, binding and
 * attach/detach events then find the binder again through that view type. Diffing uses a
 * BinderDiffCallback built over the same class-to-binder map. Both lookups work only if every item
 * class is registered and every binder reports its own view type.
 */
package app.ui.binder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ViewBinderAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Looked up with getItem(position).getClass(), so registration must use the concrete item
     * classes.
     */
    public final Map<Class<?>, ViewBinder<Object, RecyclerView.ViewHolder>> binderByModelClass;
    /**
     * Built once in the constructor; when two binders report the same view type, the one met later
     * in iteration order wins.
     */
    public final Map<Integer, ViewBinder<Object, RecyclerView.ViewHolder>> binderByViewType;

    @SuppressWarnings("unchecked")
    public ViewBinderAdapter(@NotNull Map<Class<?>, ? extends ViewBinder<Object, ? super RecyclerView.ViewHolder>> viewBinders) {
        // The super call must come first, so the diff callback is built before this null check;
        // that callback checks the same argument itself.
        super(new BinderDiffCallback(viewBinders));
        Intrinsics.checkNotNullParameter(viewBinders, "viewBinders");

        binderByModelClass = (Map<Class<?>, ViewBinder<Object, RecyclerView.ViewHolder>>) viewBinders;
        // mapCapacity sizes the map so all binders fit without resizing.
        Map<Integer, ViewBinder<Object, RecyclerView.ViewHolder>> mapValues = new LinkedHashMap<>(MapsKt.mapCapacity(viewBinders.size()));

        for (Map.Entry entry : viewBinders.entrySet()) {
            mapValues.put(((ViewBinder) entry.getValue()).getViewType(), (ViewBinder<Object, RecyclerView.ViewHolder>) entry.getValue());
        }
        binderByViewType = mapValues;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Throws NoSuchElementException through getBinder if the holder's view type has no binder.
        getBinder(holder.getItemViewType()).onViewAttached(holder);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull RecyclerView.ViewHolder holder) {
        getBinder(holder.getItemViewType()).onViewDetached(holder);
        super.onViewDetachedFromWindow(holder);
    }

    public final ViewBinder<Object, RecyclerView.ViewHolder> getBinder(int viewType) {
        // MapsKt.getValue throws NoSuchElementException for an unknown view type instead of
        // returning null.
        return MapsKt.getValue(binderByViewType, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Throws NoSuchElementException when the item's exact class was not registered.
        return MapsKt.getValue(binderByModelClass, getItem(position).getClass()).getViewType();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The view type is worked out again from the item at this position and is not read from
        // the holder.
        getBinder(getItemViewType(position)).bindViewHolder(getItem(position), holder);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return getBinder(viewType).createViewHolder(viewGroup);
    }


}
