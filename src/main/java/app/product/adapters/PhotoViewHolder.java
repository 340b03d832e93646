/*
 * Draws one photo cell and forwards taps on it. The constructor wires the item view's click to
 * onItemClick with the currently bound model. bindPhoto stores that model, toggles the selection
 * overlay from isSelected, and loads either the add icon or the model's image into the square
 * photo view. Taps that come before the first bind do nothing, because no item is stored yet.
 */
package app.product.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import co.valrinia.marketing.R;
import co.valrinia.marketing.inbuiltGallery.SquareImageView;

import res.attrs.ResourceIds;

import app.catalog.variation.model.ImageSourceType;
import app.catalog.variation.model.PreviewImageModel;

import app.ui.base.BaseViewHolder;

import app.ui.extensions.ProductUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PhotoViewHolder extends BaseViewHolder<PreviewImageModel> {
    @NotNull
    public final Function1<PreviewImageModel, Unit> onItemClick;

    public PhotoViewHolder(@NotNull View view, @NotNull Function1<? super PreviewImageModel, Unit> block) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(block, "block");
        this.onItemClick = (Function1<PreviewImageModel, Unit>) block;
        ProductUtils.setClickAction(this.itemView, () -> {
            PreviewImageModel item = getItem();
            // getItem() is null until bindPhoto has run once, so the callback never receives null.
            if (item != null) {
                getOnItemClick().invoke(item);
            }
            return Unit.INSTANCE;
        });
    }

    @NotNull
    public final Function1<PreviewImageModel, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    public void bindPhoto(@NotNull PreviewImageModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setItem(data);
        View view = this.itemView;
        // Both branches run on every bind because a recycled holder still shows the overlay state
        // of its previous model; without the hide branch, an unselected photo would keep an old
        // selection mark.
        boolean isSelected = data.isSelected();
        int selectionId = ResourceIds.ivSelected;
        if (isSelected) {
            SquareImageView selectionView = (SquareImageView) view.findViewById(selectionId);
            if (selectionView != null) {
                ProductUtils.show(selectionView);
            }
        } else {
            SquareImageView selectionView = (SquareImageView) view.findViewById(selectionId);
            if (selectionView != null) {
                ProductUtils.hide(selectionView);
            }
        }
        // The "add" tile shows a fixed icon instead of the picture.
        RequestBuilder<Drawable> request;
        if (data.getImageType() == ImageSourceType.ADD) {
            Intrinsics.checkNotNullExpressionValue(view, "this");
            request = Glide.with(view.getContext()).load(Integer.valueOf(R.mipmap.ic_add_new_pic));
        } else {
            Intrinsics.checkNotNullExpressionValue(view, "this");
            request = Glide.with(view.getContext()).load(data.getImage());
        }
        // Both requests target the same ivPhoto view, and Glide cancels any earlier request on
        // that view, so a late load for a recycled cell's old model cannot overwrite this one.
        request.into((SquareImageView) view.findViewById(ResourceIds.ivPhoto));
    }
}
