/*
 * Shows one full-size image per pager page. bindImage records the model as the holder's item and
 * loads its image with Glide into the page's image view, while the click action set up in the
 * constructor only reads that stored item.
 */
package app.product.adapters;

import android.view.View;
import android.widget.ImageView;

import res.attrs.ResourceIds;

import app.catalog.variation.model.SingleFullImageModel;

import app.ui.base.BaseViewHolder;

import app.ui.extensions.ProductUtils;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PagerViewHolder extends BaseViewHolder<SingleFullImageModel> {
    public PagerViewHolder(@NotNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Clicks read the bound item but trigger no action.
        ProductUtils.setClickAction(this.itemView, () -> {
            getItem();
            return Unit.INSTANCE;
        });
    }

    public void bindImage(@NotNull SingleFullImageModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Storing the item first keeps getItem() in step with what is displayed, even while the
        // image load is still pending.
        super.setItem(data);
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "this");
        Glide.with(view.getContext()).load(data.getImage()).into((ImageView) view.findViewById(ResourceIds.ivPagerImage));
    }
}
