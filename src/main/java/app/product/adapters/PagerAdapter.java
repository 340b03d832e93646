/*
 * Turns full-size image models into pager pages. createViewHolder inflates one page view per
 * holder, and bindViewHolder passes each model to PagerViewHolder.bindImage. The two comparison
 * methods decide whether a model matches an earlier one. The layout resource id serves both as the
 * view type and as the layout to inflate, so the two cannot drift apart.
 */
package app.product.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.valrinia.marketing.R;

import app.catalog.variation.model.SingleFullImageModel;

import app.ui.binder.ViewBinder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PagerAdapter extends ViewBinder<SingleFullImageModel, PagerViewHolder> {
    public PagerAdapter() {
        super(SingleFullImageModel.class);
    }

    @Override
    public int getViewType() {
        return R.layout.multipics_pager_item;
    }

    /**
     * Two models match only when getImage() and getServerUrl() are both equal, with two nulls
     * counting as equal; a model with the same image but a different server URL counts as a
     * different row.
     */
    @Override
    public boolean areItemsTheSame(@NotNull SingleFullImageModel oldItem, @NotNull SingleFullImageModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return (!Intrinsics.areEqual(oldItem.getImage(), newItem.getImage()) || !Intrinsics.areEqual(oldItem.getServerUrl(), newItem.getServerUrl())) ? false : true;
    }

    /**
     * Uses exactly the same test as areItemsTheSame, so any page judged to be the same item is
     * also judged unchanged.
     */
    @Override
    public boolean areContentsTheSame(@NotNull SingleFullImageModel oldItem, @NotNull SingleFullImageModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return (!Intrinsics.areEqual(oldItem.getImage(), newItem.getImage()) || !Intrinsics.areEqual(oldItem.getServerUrl(), newItem.getServerUrl())) ? false : true;
    }

    @Override
    public void bindViewHolder(@NotNull SingleFullImageModel model, @NotNull PagerViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bindImage(model);
    }

    @Override
    @NotNull
    public PagerViewHolder createViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the list adds the item view itself; passing parent still
        // lets the layout's own layout params be read.
        View view = LayoutInflater.from(parent.getContext()).inflate(getViewType(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…temType(), parent, false)");
        return new PagerViewHolder(view);
    }
}
