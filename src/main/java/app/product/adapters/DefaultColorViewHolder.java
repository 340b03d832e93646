/*
 * Binds a DefaultColorModel to a row that shows its name and either a colour swatch or, for the
 * add entry, a fixed add icon. The model is stored with setItem so that the click action, created
 * once in the constructor, can fetch it and hand it to the adapter's callback.
 */
package app.product.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.catalog.variation.model.DefaultColorModel;
import app.ui.base.BaseViewHolder;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.TextViewPlus;

import app.ui.extensions.ProductUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import res.attrs.ResourceIds;

public final class DefaultColorViewHolder extends BaseViewHolder<DefaultColorModel> {

    @NotNull
    public final Function1<DefaultColorModel, Unit> onClick;

    @NotNull
    public final Function1<DefaultColorModel, Unit> getOnClick() {
        return this.onClick;
    }

    public void bindItem(@NotNull DefaultColorModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setItem(data);
        View root = this.itemView;

        TextViewPlus colorName = root.findViewById(ResourceIds.colorName);
        if (colorName != null) {
            colorName.setText(data.getValue());
        }

        // Both branches set the image, so a rebound view never keeps the previous model's
        // drawable. Add entries get R.drawable.ic_add_all regardless of their colour drawable.
        if (data.isAdd()) {
            AppCompatImageView colorImage = root.findViewById(ResourceIds.colorImage);

            if (colorImage != null) {
                colorImage.setImageDrawable(root.getResources().getDrawable(R.drawable.ic_add_all));
            }


        } else {
            AppCompatImageView colorImage = root.findViewById(ResourceIds.colorImage);

            if (colorImage != null) {
                colorImage.setImageDrawable(data.getColorDrawable());
            }
        }
    }

    public DefaultColorViewHolder(@NotNull View view, @NotNull Function1<? super DefaultColorModel, Unit> block) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(block, "block");
        this.onClick = (Function1) block;

        // Installed once per holder rather than on each bind, which is why the handler reads the
        // current item instead of capturing data.
        ProductUtils.setClickAction(itemView, new ItemClickAction());
    }


    final class ItemClickAction extends Lambda implements Function0 {

        public void execute() {
            DefaultColorModel item = DefaultColorViewHolder.this.getItem();
            // The item is null until bindItem has run at least once, so taps before that are
            // ignored.
            if (item != null) {
                DefaultColorViewHolder.this.getOnClick().invoke(item);
            }
        }

        ItemClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }
    }

}
