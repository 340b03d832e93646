/*
 * Renders one variation-type row and reports taps on it. bindItem records the model through
 * setItem and fills the icon, the label and an optional count subtitle. The click action is
 * installed once in the constructor; it reads the stored item back and passes it to the adapter's
 * callback, so a tap always reports the most recently bound model.
 */
package app.product.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.catalog.variation.model.AddVarientModel;
import app.ui.base.BaseViewHolder;

import co.valrinia.marketing.utils.views.TextViewPlus;

import app.ui.extensions.ProductUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import res.attrs.ResourceIds;

public final class AddVariationTypeViewHolder extends BaseViewHolder<AddVarientModel> {

    @NotNull
    public final Function1<AddVarientModel, Unit> onClick;

    @NotNull
    public final Function1<AddVarientModel, Unit> getOnClick() {
        return this.onClick;
    }

    public void bindItem(@NotNull AddVarientModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setItem(data);
        // Each lookup is null-checked, so a layout that lacks one of these ids just skips that
        // part of the binding.
        View root = this.itemView;
        AppCompatImageView iconView = root.findViewById(ResourceIds.colorPickImage);
        if (iconView != null) {
            iconView.setImageResource(data.getVarientIcon());
        }
        TextViewPlus labelView = root.findViewById(ResourceIds.label);
        if (labelView != null) {
            labelView.setText(data.getValue());
        }
        // The subtitle is shown and filled only when the count is non-empty; the else branch hides
        // it, so a view rebound from a model with a count does not keep showing the old one.
        if (ProductUtils.isNotEmpty(data.getVarientCount())) {
            TextViewPlus subtitleView = root.findViewById(ResourceIds.subtitle);
            if (subtitleView != null) {
                ProductUtils.show(subtitleView);
            }
            TextViewPlus countView = root.findViewById(ResourceIds.subtitle);
            if (countView != null) {
                countView.setText(data.getVarientCount());
            }
        } else {
            TextViewPlus subtitleView = root.findViewById(ResourceIds.subtitle);
            if (subtitleView != null) {
                ProductUtils.hide(subtitleView);
            }
        }

    }

    public AddVariationTypeViewHolder(@NotNull View view, @NotNull Function1<? super AddVarientModel, Unit> block) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(block, "block");
        this.onClick = (Function1) block;
        ProductUtils.setClickAction(itemView, new ItemClickAction());
    }

    final class ItemClickAction extends Lambda implements Function0 {

        public void execute() {
            AddVarientModel item = AddVariationTypeViewHolder.this.getItem();
            // No item is stored before the first bindItem, so a tap then does nothing.
            if (item != null) {
                AddVariationTypeViewHolder.this.getOnClick().invoke(item);
            }
        }

        ItemClickAction() {
            super(0);
        }

        /**
         * Function0 entry point called by the click action; it runs execute and returns Unit as
         * the Kotlin function type requires.
         */
        @Override
        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }
    }

}
