/*
 * Shows one size label and reports taps on it. bindSize stores the model and writes its value into
 * the size text view. The click action set in the constructor passes that stored model to
 * onItemClick.
 */
package app.product.adapters;

import android.view.View;

import co.valrinia.marketing.utils.views.TextViewPlus;

import res.attrs.ResourceIds;

import app.catalog.variation.model.DefaultSizeModel;

import app.ui.base.BaseViewHolder;

import app.ui.extensions.ProductUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SizeViewHolder extends BaseViewHolder<DefaultSizeModel> {
    @NotNull
    public final Function1<DefaultSizeModel, Unit> onItemClick;

    public SizeViewHolder(@NotNull View view, @NotNull Function1<? super DefaultSizeModel, Unit> block) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(block, "block");
        this.onItemClick = (Function1<DefaultSizeModel, Unit>) block;
        ProductUtils.setClickAction(this.itemView, () -> {
            DefaultSizeModel item = getItem();
            // The guard skips taps that arrive before any size has been bound, so the callback
            // always gets a model.
            if (item != null) {
                getOnItemClick().invoke(item);
            }
            return Unit.INSTANCE;
        });
    }

    @NotNull
    public final Function1<DefaultSizeModel, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    public void bindSize(@NotNull DefaultSizeModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setItem(data);
        View view = this.itemView;
        TextViewPlus tv_sizes = (TextViewPlus) view.findViewById(ResourceIds.tvSizes);
        // A layout without the tvSizes view is tolerated; the item is still stored and taps still
        // report it.
        if (tv_sizes != null) {
            tv_sizes.setText(data.getValue());
        }
    }
}
