/*
 * Connects AddVarientModel items to the add-variation-type row layout. It inflates that layout,
 * builds an AddVariationTypeViewHolder that is handed the shared click callback, and forwards each
 * bind to the holder's bindItem. Item identity is decided by the model's value, while content
 * equality uses the whole model's equals.
 */
package app.product.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.catalog.variation.model.AddVarientModel;
import app.ui.binder.ViewBinder;

import co.valrinia.marketing.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AddVariationTypeAdapter extends ViewBinder<AddVarientModel, AddVariationTypeViewHolder> {

    /**
     * Callback given to every holder this adapter creates; the holder calls it with the model
     * bound at the moment of the tap.
     */
    @NotNull
    public final Function1<AddVarientModel, Unit> onClick;

    @Override
    public int getViewType() {
        // The same resource id is the layout that createViewHolder inflates, so changing it
        // changes both.
        return R.layout.adapter_add_variation_type;
    }

    @Override
    public boolean areItemsTheSame(@NotNull AddVarientModel oldItem, @NotNull AddVarientModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Value is the key that identifies an item; icon and count are compared as contents.
        return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
    }

    @Override
    public boolean areContentsTheSame(@NotNull AddVarientModel oldItem, @NotNull AddVarientModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public void bindViewHolder(@NotNull AddVarientModel model, @NotNull AddVariationTypeViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bindItem(model);
    }

    @NotNull
    @Override
    public AddVariationTypeViewHolder createViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false, so parent only supplies layout parameters and the view is left for
    // the list to attach.
    View view = LayoutInflater.from(parent.getContext()).inflate(getViewType(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…temType(), parent, false)");
        return new AddVariationTypeViewHolder(view, onClick);
    }

    public AddVariationTypeAdapter(@NotNull Function1<? super AddVarientModel, Unit> block) {
        super(AddVarientModel.class);
        Intrinsics.checkNotNullParameter(block, "block");
        // The cast narrows the wildcard parameter type; the callback is only ever invoked with
        // AddVarientModel values.
        this.onClick = (Function1<AddVarientModel, Unit>) block;
    }



}
