/*
 * Displays AddVarientHintModel entries in the variation-hint layout as plain text rows with no
 * click callback, and each bind goes straight to VariationHintViewHolder.bindItem. The identity
 * check and the content check both compare only the display label, so a model that differs only in
 * its description is seen as unchanged.
 */
package app.product.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.catalog.variation.model.AddVarientHintModel;
import app.ui.binder.ViewBinder;

import co.valrinia.marketing.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VariationHintAdapter extends ViewBinder<AddVarientHintModel, VariationHintViewHolder> {

    /**
     * Passes only the model class to ViewBinder; hint rows have no callback to receive.
     */
    public VariationHintAdapter() {
        super(AddVarientHintModel.class);
    }

    @Override
    public int getViewType() {
        return R.layout.adapter_variation_hint;
    }

    @Override
    public boolean areItemsTheSame(@NotNull AddVarientHintModel oldItem, @NotNull AddVarientHintModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Comparing labels with Intrinsics.areEqual treats two null labels as the same item.
        return Intrinsics.areEqual(oldItem.getDisplaylable(), newItem.getDisplaylable());
    }

    @Override
    public boolean areContentsTheSame(@NotNull AddVarientHintModel oldItem, @NotNull AddVarientHintModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getDisplaylable(), newItem.getDisplaylable());
    }

    @Override
    public void bindViewHolder(@NotNull AddVarientHintModel model, @NotNull VariationHintViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bindItem(model);
    }

    @Override
    @NotNull
    public VariationHintViewHolder createViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent; the returned view goes to a holder that needs no
        // callback.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.getViewType(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…temType(), parent, false)");
        return new VariationHintViewHolder(view);
    }

}
