/*
 * Lists product variations. Holders created here share the caller's two-argument callback, and
 * bindViewHolder forwards each model to bindVariation. The comparisons match rows by value and
 * treat a row as unchanged only when the two models are equal.
 */
package app.product.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.valrinia.marketing.R;

import app.catalog.variation.model.ProductVarientModel;

import app.ui.binder.ViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VariationAdapter extends ViewBinder<ProductVarientModel, VariationViewHolder> {
    /**
     * Caller's tap handler, which takes a position and the tapped variation; the same instance
     * goes to every holder this adapter creates.
     */
    @NotNull
    public final Function2<Integer, ProductVarientModel, Unit> onItemClick;

    public VariationAdapter(@NotNull Function2<? super Integer, ? super ProductVarientModel, Unit> block) {
        super(ProductVarientModel.class);
        Intrinsics.checkNotNullParameter(block, "block");
        this.onItemClick = (Function2<Integer, ProductVarientModel, Unit>) block;
    }

    @Override
    public int getViewType() {
        return R.layout.adapter_variation_item;
    }

    @Override
    public boolean areItemsTheSame(@NotNull ProductVarientModel oldItem, @NotNull ProductVarientModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity comes from getValue(), so two variations with equal values count as the same row.
        return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
    }

    /**
     * Delegates to ProductVarientModel.equals, with nulls handled by areEqual; a row that
     * areItemsTheSame matched by value is still reported as changed whenever equals finds any
     * difference between the two models.
     */
    @Override
    public boolean areContentsTheSame(@NotNull ProductVarientModel oldItem, @NotNull ProductVarientModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public void bindViewHolder(@NotNull ProductVarientModel model, @NotNull VariationViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bindVariation(model);
    }

    @Override
    @NotNull
    public VariationViewHolder createViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with attachToRoot false leaves adding the view to the list, as in the other
        // adapters in this package.
        View view = LayoutInflater.from(parent.getContext()).inflate(getViewType(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…temType(), parent, false)");
        return new VariationViewHolder(view, this.onItemClick);
    }
}
