/*
 * Adapts AddProductVarientModel items to the manage-variant row. It creates
 * ManageVariantViewHolder instances wired to a single action callback, which receives an
 * EditAction together with the affected model. Holders are built through the default-argument
 * constructor with a no-op reorder callback and no drag listener, and every bind is forwarded to
 * bindItem.
 */
package app.product.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.catalog.variation.model.AddProductVarientModel;
import app.editor.state.EditAction;
import app.ui.binder.ViewBinder;

import co.valrinia.marketing.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ManageVariantAdapter extends ViewBinder<AddProductVarientModel, ManageVariantViewHolder> {

    /**
     * Shared by all holders; each button in a row calls it with its own EditAction, such as DELETE
     * or EDIT, and the model that row shows.
     */
    @NotNull
    public final Function2<EditAction, AddProductVarientModel, Unit> onAction;

    public ManageVariantAdapter(
            @NotNull Function2<? super EditAction, ? super AddProductVarientModel, Unit> block) {
        super(AddProductVarientModel.class);
        Intrinsics.checkNotNullParameter(block, "block");
        this.onAction = (Function2<EditAction, AddProductVarientModel, Unit>) block;
    }

    @Override
    public int getViewType() {
        return R.layout.adapter_manage_varient;
    }

    @Override
    public boolean areItemsTheSame(@NotNull AddProductVarientModel oldItem, @NotNull AddProductVarientModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity needs the value, colour code and image URL all to match, while content equality
        // below checks the value alone; a model whose image URL changes is therefore treated as a
        // different item.
        return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue()) && Intrinsics.areEqual(oldItem.getColorCode(), newItem.getColorCode()) && Intrinsics.areEqual(oldItem.getImageUrl(), newItem.getImageUrl());
    }

    @Override
    public boolean areContentsTheSame(@NotNull AddProductVarientModel oldItem, @NotNull AddProductVarientModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
    }

    @Override
    public void bindViewHolder(@NotNull AddProductVarientModel model, @NotNull ManageVariantViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bindItem(model);
    }

    @Override
    @NotNull
    public ManageVariantViewHolder createViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(this.getViewType(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…temType(), parent, false)");
        Function2<EditAction, AddProductVarientModel, Unit> onAction = this.onAction;
        NoOpAction noOp = NoOpAction.INSTANCE;
        return new ManageVariantViewHolder(view,
                onAction,
                noOp, null, 8, null);
    }


}
