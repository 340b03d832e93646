/*
 * Fills a hint row with the model's display label and description text, storing the model through
 * setItem; it registers no click handling.
 */
package app.product.adapters;

import android.view.View;

import app.catalog.variation.model.AddVarientHintModel;
import app.ui.base.BaseViewHolder;

import co.valrinia.marketing.utils.views.TextViewPlus;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import res.attrs.ResourceIds;

public final class VariationHintViewHolder extends BaseViewHolder<AddVarientHintModel> {


    public VariationHintViewHolder(@NotNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public void bindItem(@NotNull AddVarientHintModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setItem(data);
        View root = this.itemView;
        // Lookups are null-checked, so a layout missing either text view just leaves that text
        // unset.
        TextViewPlus labelView = root.findViewById(ResourceIds.hintLabel);
        if (labelView != null) {
            labelView.setText(data.getDisplaylable());
        }
        TextViewPlus descView = root.findViewById(ResourceIds.hintDesc);
        if (descView != null) {
            descView.setText(data.getLabelDesp());
        }
    }
}
