/*
 * Lists size options. Each SizeViewHolder created here shares the caller's onItemClick callback,
 * and bindViewHolder passes the model to bindSize. Both comparison methods look only at
 * getValue(), the one field the row displays.
 */
package app.product.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.valrinia.marketing.R;

import app.catalog.variation.model.DefaultSizeModel;

import app.ui.binder.ViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SizeAdapter extends ViewBinder<DefaultSizeModel, SizeViewHolder> {
    /**
     * Tap handler given by the caller and passed to every holder when it is created; it receives
     * the tapped size model.
     */
    @NotNull
    public final Function1<DefaultSizeModel, Unit> onItemClick;

    public SizeAdapter(@NotNull Function1<? super DefaultSizeModel, Unit> block) {
        super(DefaultSizeModel.class);
        Intrinsics.checkNotNullParameter(block, "block");
        this.onItemClick = (Function1<DefaultSizeModel, Unit>) block;
    }

    @Override
    public int getViewType() {
        return R.layout.adapter_sizes;
    }

    /**
     * Rows match on value alone, two nulls included, so two sizes both valued "M" count as one row
     * even if they differ in fields the row does not show.
     */
    @Override
    public boolean areItemsTheSame(@NotNull DefaultSizeModel oldItem, @NotNull DefaultSizeModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
    }

    /**
     * Identical to areItemsTheSame; since bindSize renders only the value, a matched row has
     * nothing else to refresh.
     */
    @Override
    public boolean areContentsTheSame(@NotNull DefaultSizeModel oldItem, @NotNull DefaultSizeModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
    }

    @Override
    public void bindViewHolder(@NotNull DefaultSizeModel model, @NotNull SizeViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bindSize(model);
    }

    @Override
    @NotNull
    public SizeViewHolder createViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(getViewType(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…temType(), parent, false)");
        return new SizeViewHolder(view, this.onItemClick);
    }
}
