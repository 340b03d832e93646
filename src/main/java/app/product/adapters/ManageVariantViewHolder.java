/*
 * Binds one editable product-variant row and routes its controls to the adapter's action callback.
 * bindItem first decides what the media area shows: a Glide-loaded image, a colour swatch, or
 * nothing. It then toggles the add-image button by variant type, sets the label, and attaches
 * click handlers for delete, edit, colour pick, add image and display images, each invoking
 * onAction with its EditAction and the model from this bind. The drag handle asks the optional
 * DragStartListener to start a drag on touch-down, and onItemSelected runs the reorder callback.
 */
package app.product.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.catalog.variation.model.AddProductVarientModel;
import app.catalog.variation.model.VarientType;
import app.editor.state.EditAction;
import app.ui.base.BaseViewHolder;

import androidx.core.view.MotionEventCompat;

import co.valrinia.marketing.utils.views.TextViewPlus;

import d.a.a.k0.decoration.callbacks.DragStartListener;
import d.a.a.k0.decoration.callbacks.ItemTouchViewHolder;

import app.ui.extensions.ProductUtils;

import com.bumptech.glide.Glide;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import res.attrs.ResourceIds;

public final class ManageVariantViewHolder extends BaseViewHolder<AddProductVarientModel> implements ItemTouchViewHolder {

    @NotNull
    public final Function2<EditAction, AddProductVarientModel, Unit> onAction;
    /**
     * Run from onItemSelected; ManageVariantAdapter supplies NoOpAction here.
     */
    @NotNull
    public final Function0<Unit> onReordered;
    /**
     * May be null, in which case touches on the drag handle start nothing.
     */
    @Nullable
    public final DragStartListener dragListener;

    @Override
    public void onItemSelected() {
        this.onReordered.invoke();
    }

    @Override
    public void onItemClear() {
    }

    @NotNull
    public final Function2<EditAction, AddProductVarientModel, Unit> getOnAction() {
        return this.onAction;
    }

    @Nullable
    public final DragStartListener getDragListener() {
        return this.dragListener;
    }

    public void bindItem(@NotNull AddProductVarientModel data) {

        Intrinsics.checkNotNullParameter(data, "data");
        super.setItem(data);
        View root = this.itemView;

        // An image URL takes precedence over the colour swatch, even for COLOR variants: the image
        // view is shown, the swatch is hidden, and the URL is loaded into the image view.
        if (ProductUtils.isNotEmpty(data.getImageUrl())) {
            AppCompatImageView imageView = root.findViewById(ResourceIds.imageVariant);
            if (imageView != null) {
                ProductUtils.show(imageView);
            }

            AppCompatImageView colorImageView = root.findViewById(ResourceIds.colorPickImage);
            if (colorImageView != null) {
                ProductUtils.hide(colorImageView);
            }

            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // The load runs asynchronously, so the picture may appear after bindItem has returned.
            Glide.with(itemView.getContext()).load(data.getImageUrl()).into((AppCompatImageView) root.findViewById(ResourceIds.imageVariant));
        } else if (data.getType() == VarientType.COLOR) {
            AppCompatImageView imageView = root.findViewById(ResourceIds.imageVariant);
            // Unlike the other lookups, this one must find the view: the check throws if
            // imageVariant is missing.
            Intrinsics.checkNotNullExpressionValue(imageView, "im_image_varient");
            ProductUtils.resetImage(imageView);

            AppCompatImageView mImage = root.findViewById(ResourceIds.imageVariant);
            if (mImage != null) {
                mImage.setImageResource(0);
            }


            AppCompatImageView colorImageView = root.findViewById(ResourceIds.colorPickImage);
            if (colorImageView != null) {
                ProductUtils.show(colorImageView);
            }

            AppCompatImageView i = root.findViewById(ResourceIds.colorPickImage);
            if (i != null) {
                i.setImageDrawable(data.getColorDrawable());
            }

        } else {
            // Any other type without an image hides both views and clears their content, so
            // nothing from an earlier bind lingers.
            AppCompatImageView imageView = root.findViewById(ResourceIds.imageVariant);
            Intrinsics.checkNotNullExpressionValue(imageView, "im_image_varient");
            ProductUtils.hide(imageView);

            AppCompatImageView colorImageView = root.findViewById(ResourceIds.colorPickImage);
            if (colorImageView != null) {
                ProductUtils.hide(colorImageView);
            }

            AppCompatImageView colorCode = root.findViewById(ResourceIds.colorPickImage);
            if (colorCode != null) {
                colorCode.setImageDrawable(null);
            }

            AppCompatImageView mImage = root.findViewById(ResourceIds.imageVariant);
            if (mImage != null) {
                mImage.setImageResource(0);
            }

        }

        // The add-image button is hidden for SIZE variants and shown for every other type,
        // including COLOR.
        if (data.getType() == VarientType.SIZE) {
            AppCompatImageView imageView = root.findViewById(ResourceIds.addImage);
            if (imageView != null) {
                ProductUtils.hide(imageView);
            }
        } else {
            AppCompatImageView imageView = root.findViewById(ResourceIds.addImage);
            if (imageView != null) {
                ProductUtils.show(imageView);
            }
        }

        // Click handlers are reattached on every bind and capture this bind's data, so each
        // reports the model currently shown instead of reading getItem.
        AppCompatImageView deleteImageView = root.findViewById(ResourceIds.delete);
        if (deleteImageView != null) {
            ProductUtils.setClickAction(deleteImageView, new Function0() {
                public Object invoke() {
                    ManageVariantViewHolder.this.getOnAction().invoke(EditAction.DELETE, data);
                    return Unit.INSTANCE;
                }
            });
        }

        AppCompatImageView editImageView = root.findViewById(ResourceIds.edit);
        if (editImageView != null) {
            ProductUtils.setClickAction(editImageView, new Function0() {
                public Object invoke() {
                    ManageVariantViewHolder.this.getOnAction().invoke(EditAction.EDIT, data);
                    return Unit.INSTANCE;
                }
            });
        }

        TextViewPlus labelView = root.findViewById(ResourceIds.label);
        if (labelView != null) {
            labelView.setText(data.getValue());
        }

        AppCompatImageView dragHandle = root.findViewById(ResourceIds.dragHandle);
        if (dragHandle != null) {
            dragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    // 0 is MotionEvent.ACTION_DOWN, so a drag starts as soon as the handle is
                    // pressed, without waiting for a long press.
                    if (MotionEventCompat.getActionMasked(event) == 0) {
                        DragStartListener mListener = ManageVariantViewHolder.this.getDragListener();
                        if (mListener != null) {
                            mListener.onStartDrag(ManageVariantViewHolder.this);
                        }
                    }

                    // Returning false leaves the touch unconsumed, so the view's own touch
                    // handling still runs.
                    return false;
                }
            });
        }
        // Colour picking, adding an image and opening the images each pass their own EditAction
        // together with this bind's model.
        AppCompatImageView colorViewPick = root.findViewById(ResourceIds.colorPickImage);
        if (colorViewPick != null) {
            ProductUtils.setClickAction(colorViewPick, new Function0() {
                public Object invoke() {
                    ManageVariantViewHolder.this.getOnAction().invoke(EditAction.COLOR_PICK, data);
                    return Unit.INSTANCE;
                }
            });
        }


        AppCompatImageView addImageView = root.findViewById(ResourceIds.addImage);
        if (addImageView != null) {
            ProductUtils.setClickAction(addImageView, new Function0() {
                public Object invoke() {
                    ManageVariantViewHolder.this.getOnAction().invoke(EditAction.ADD_IMAGE, data);
                    return Unit.INSTANCE;
                }
            });
        }
        AppCompatImageView imageView = root.findViewById(ResourceIds.imageVariant);
        if (imageView != null) {
            ProductUtils.setClickAction(imageView, new Function0() {
                public Object invoke() {
                    // Only open the image list while the image view is visible
                    AppCompatImageView variantImage = root.findViewById(ResourceIds.imageVariant);
                    // getVisibility() == 0 means View.VISIBLE. The check runs at tap time, so it
                    // reflects the branch chosen by the latest bind.
                    if (variantImage != null && variantImage.getVisibility() == 0) {
                        ManageVariantViewHolder.this.getOnAction().invoke(EditAction.DISPLAY_IMAGES, data);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Main constructor: block receives every EditAction, reordered runs on selection, and
     * dragListener may be null.
     */
    public ManageVariantViewHolder(@NotNull View view,
            @NotNull Function2<? super EditAction, ? super AddProductVarientModel, Unit> block,
            @NotNull Function0<Unit> reordered,
            @Nullable DragStartListener dragListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(reordered, "reordered");

        this.onAction = (Function2) block;
        this.onReordered = reordered;
        this.dragListener = dragListener;
        ProductUtils.setClickAction(this.itemView, new Function0() {
            public Object invoke() {
                AddProductVarientModel item = ManageVariantViewHolder.this.getItem();
                return Unit.INSTANCE;
            }
        });

    }

    // Default-argument bridge: bit 8 of the mask leaves dragListener null
    public ManageVariantViewHolder(View view, Function2 block, Function0 reordered,
            DragStartListener dragListener, int mask, DefaultConstructorMarker marker) {
        // ManageVariantAdapter passes mask 8, so this resolves to null; a mask of 0 would keep the
        // listener that was given.
        this(view, block, reordered, (mask & 8) != 0 ? null : dragListener);
    }


}
