/*
 * Connects DefaultColorModel items to the default-color row layout. It builds
 * DefaultColorViewHolder instances that share one click callback and delegates each bind to
 * bindItem. Both the identity check and the content check compare only the model's value, so two
 * models with equal values count as unchanged even if other fields, such as the colour drawable,
 * differ.
 */
package app.product.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.catalog.variation.model.DefaultColorModel;
import app.ui.binder.ViewBinder;

import co.valrinia.marketing.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DefaultColorAdapter extends ViewBinder<DefaultColorModel, DefaultColorViewHolder> {

    @NotNull
    public final Function1<DefaultColorModel, Unit> onClick;

    @Override
    public int getViewType() {
        return R.layout.adapter_default_color_item;
    }

    @Override
    public boolean areItemsTheSame(@NotNull DefaultColorModel oldItem, @NotNull DefaultColorModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual is null-safe: two null values compare equal, and a single null
        // compares unequal.
        return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
    }

    @Override
    public boolean areContentsTheSame(@NotNull DefaultColorModel oldItem, @NotNull DefaultColorModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
    }

    @Override
    public void bindViewHolder(@NotNull DefaultColorModel model, @NotNull DefaultColorViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bindItem(model);
    }

    @NotNull
    @Override
    public DefaultColorViewHolder createViewHolder(@NotNull ViewGroup parent) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        // The layout comes from getViewType, so changing that id changes both the reported view
        // type and what is inflated.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.getViewType(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…temType(), parent, false)");
        Function1<DefaultColorModel, Unit> onClick = this.onClick;
        return new DefaultColorViewHolder(view,
                onClick);
    }

    public DefaultColorAdapter(@NotNull Function1<? super DefaultColorModel, Unit> block) {
        super(DefaultColorModel.class);
        Intrinsics.checkNotNullParameter(block, "block");
        // Unchecked cast from the wildcard type; the callback is only invoked with
        // DefaultColorModel values.
        this.onClick = (Function1) block;
    }


}
