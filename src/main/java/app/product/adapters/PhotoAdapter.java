/*
 * Turns photo-preview models, including the add tile, into grid cells. Each PhotoViewHolder
 * created here receives the same onItemClick callback, and bindViewHolder passes a model to
 * bindPhoto. The comparison methods match cells by image and server URL, but they treat contents
 * as changed unless the model object itself is reused.
 */
package app.product.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.valrinia.marketing.R;

import app.catalog.variation.model.PreviewImageModel;

import app.ui.binder.ViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PhotoAdapter extends ViewBinder<PreviewImageModel, PhotoViewHolder> {
    /**
     * Tap handler supplied by the caller and shared by every holder this adapter creates; it
     * receives the tapped preview model.
     */
    @NotNull
    public final Function1<PreviewImageModel, Unit> onItemClick;

    public PhotoAdapter(@NotNull Function1<? super PreviewImageModel, Unit> block) {
        super(PreviewImageModel.class);
        Intrinsics.checkNotNullParameter(block, "block");
        // The cast only narrows the wildcard type so the handler can be stored and handed on to
        // each PhotoViewHolder.
        this.onItemClick = (Function1<PreviewImageModel, Unit>) block;
    }

    @Override
    public int getViewType() {
        return R.layout.photo_item_multi_pics;
    }

    /**
     * A cell keeps its identity while both image and server URL are equal. For example, a model
     * rebuilt with isSelected flipped has the same identity but is a different object, so
     * areContentsTheSame reports a change and bindPhoto redraws the selection mark.
     */
    @Override
    public boolean areItemsTheSame(@NotNull PreviewImageModel oldItem, @NotNull PreviewImageModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return (!Intrinsics.areEqual(oldItem.getImage(), newItem.getImage()) || !Intrinsics.areEqual(oldItem.getServerUrl(), newItem.getServerUrl())) ? false : true;
    }

    @Override
    public boolean areContentsTheSame(@NotNull PreviewImageModel oldItem, @NotNull PreviewImageModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only the same model is unchanged: one that fetchImages rebuilt is bound again, so the
        // tile's tap selects the model that the list and Delete read.
        return oldItem == newItem;
    }

    @Override
    public void bindViewHolder(@NotNull PreviewImageModel model, @NotNull PhotoViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bindPhoto(model);
    }

    @Override
    @NotNull
    public PhotoViewHolder createViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(getViewType(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…temType(), parent, false)");
        return new PhotoViewHolder(view, this.onItemClick);
    }
}
