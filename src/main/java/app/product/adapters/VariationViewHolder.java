/*
 * Renders one variation row. bindVariation stores the model, sets the stock label's visibility
 * from a global flag, clears both picture views and then fills at most one of them, and writes the
 * name, price and stock text. The click action set in the constructor sends the stored model to
 * onItemClick. Because holders are recycled, each bind first resets every picture view it might
 * touch, and the later steps depend on that reset having run.
 */
package app.product.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.TextViewPlus;

import res.attrs.ResourceIds;

import app.editor.state.AnalyticsParams;

import app.catalog.variation.model.ProductVarientModel;

import app.ui.base.BaseViewHolder;

import app.ui.extensions.ProductUtils;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VariationViewHolder extends BaseViewHolder<ProductVarientModel> {
    @NotNull
    public final Function2<Integer, ProductVarientModel, Unit> onItemClick;

    public VariationViewHolder(@NotNull View view, @NotNull Function2<? super Integer, ? super ProductVarientModel, Unit> block) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(block, "block");
        this.onItemClick = (Function2<Integer, ProductVarientModel, Unit>) block;
        // The callback always receives position 0.
        ProductUtils.setClickAction(this.itemView, () -> {
            ProductVarientModel item = getItem();
            // Taps that come before the first bind find no item and are ignored.
            if (item != null) {
                getOnItemClick().invoke(0, item);
            }
            return Unit.INSTANCE;
        });
    }

    @NotNull
    public final Function2<Integer, ProductVarientModel, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    public void bindVariation(@NotNull ProductVarientModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setItem(data);
        View view = this.itemView;
        // The stock label's visibility comes from the shared AnalyticsParams flag rather than from
        // the model, so every row in the list shows or drops it together.
        if (AnalyticsParams.INSTANCE.isSearchEnabled()) {
            TextViewPlus stockView = (TextViewPlus) view.findViewById(ResourceIds.tvStock);
            if (stockView != null) {
                ProductUtils.show(stockView);
            }
        } else {
            TextViewPlus stockView = (TextViewPlus) view.findViewById(ResourceIds.tvStock);
            if (stockView != null) {
                ProductUtils.gone(stockView);
            }
        }
        // Reset block: the icon is hidden, the image is set gone, and both lose their picture, so
        // a recycled row never shows the previous variation's eye, color or photo when the branch
        // below picks a different case.
        int iconId = ResourceIds.ivVariationIcon;
        AppCompatImageView iconView = (AppCompatImageView) view.findViewById(iconId);
        if (iconView != null) {
            ProductUtils.hide(iconView);
        }
        int imageId = ResourceIds.ivVariationImage;
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(imageId);
        if (imageView != null) {
            ProductUtils.gone(imageView);
        }
        AppCompatImageView imageResetView = (AppCompatImageView) view.findViewById(imageId);
        if (imageResetView != null) {
            imageResetView.setImageResource(0);
        }
        AppCompatImageView iconResetView = (AppCompatImageView) view.findViewById(iconId);
        if (iconResetView != null) {
            iconResetView.setImageResource(0);
        }
        AppCompatImageView iconDrawableResetView = (AppCompatImageView) view.findViewById(iconId);
        if (iconDrawableResetView != null) {
            iconDrawableResetView.setImageDrawable(null);
        }
        // Cases are checked in priority order: hidden-on-website beats an image URL, which beats a
        // color drawable. A variation that is hidden and also has a valid URL shows only the eye
        // icon in the icon view, and its image view stays gone.
        if (data.isHideOnWebsite()) {
            AppCompatImageView hiddenIconView = (AppCompatImageView) view.findViewById(iconId);
            if (hiddenIconView != null) {
                ProductUtils.show(hiddenIconView);
            }
            AppCompatImageView hiddenIconTarget = (AppCompatImageView) view.findViewById(iconId);
            if (hiddenIconTarget != null) {
                hiddenIconTarget.setImageResource(R.drawable.ic_hiddeneye_varient);
            }
        } else if (ProductUtils.isUrl(data.getImageUrl())) {
            // Reached only when isUrl accepts getImageUrl(); the image view is shown and Glide
            // fills it from that URL using the item view's context.
            AppCompatImageView urlImageView = (AppCompatImageView) view.findViewById(imageId);
            if (urlImageView != null) {
                ProductUtils.show(urlImageView);
            }
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Glide.with(itemView.getContext()).load(data.getImageUrl()).into((AppCompatImageView) view.findViewById(imageId));
        } else if (data.getColorDrawable() != null) {
            // The model's color drawable goes into the icon view, and the image view is kept gone.
            AppCompatImageView colorIconView = (AppCompatImageView) view.findViewById(iconId);
            if (colorIconView != null) {
                ProductUtils.show(colorIconView);
            }
            AppCompatImageView colorImageView = (AppCompatImageView) view.findViewById(imageId);
            if (colorImageView != null) {
                ProductUtils.gone(colorImageView);
            }
            AppCompatImageView colorTarget = (AppCompatImageView) view.findViewById(iconId);
            if (colorTarget != null) {
                colorTarget.setImageDrawable(data.getColorDrawable());
            }
        } else {
            // With no hidden flag, URL or drawable, both picture views are hidden, so the row
            // shows text only.
            AppCompatImageView emptyIconView = (AppCompatImageView) view.findViewById(iconId);
            if (emptyIconView != null) {
                ProductUtils.hide(emptyIconView);
            }
            AppCompatImageView emptyImageView = (AppCompatImageView) view.findViewById(imageId);
            if (emptyImageView != null) {
                ProductUtils.hide(emptyImageView);
            }
        }
        TextView tvVariationName = (TextViewPlus) view.findViewById(ResourceIds.tvVariationName);
        if (tvVariationName != null) {
            tvVariationName.setText(data.getValue());
        }
        TextView variationPrice = (TextViewPlus) view.findViewById(ResourceIds.tvVariationPrice);
        if (variationPrice != null) {
            variationPrice.setText(data.getPrice());
        }
        // The stock line joins the stock value, a space and the R.string.instock text; for
        // example, a stock of 5 gives "5 " followed by that text.
        TextView tvStockAvailability = (TextViewPlus) view.findViewById(ResourceIds.tvStock);
        if (tvStockAvailability != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(data.getProductStock()).append(' ');
            // The localized text is resolved through the price view's context.
            TextView priceViewForContext = (TextViewPlus) view.findViewById(ResourceIds.tvVariationPrice);
            String inStockText = null;
            if (priceViewForContext != null) {
                Context context = priceViewForContext.getContext();
                if (context != null) {
                    inStockText = context.getString(R.string.instock);
                }
            }
            tvStockAvailability.setText(stringBuilder.append(inStockText).toString());
        }
    }
}
