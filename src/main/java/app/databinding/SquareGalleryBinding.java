/*
 * Holds two SquareImageView cells and the RelativeLayout panel that contains them, each set once
 * by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.inbuiltGallery.SquareImageView;

public abstract class SquareGalleryBinding extends ViewDataBinding {
    public final RelativeLayout panel;
    public final SquareImageView squareFirst;
    public final SquareImageView squareSecond;

    /**
     * The panel is passed last but declared first; a subclass must follow this parameter order.
     */
    public SquareGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , SquareImageView squareFirst, SquareImageView squareSecond, RelativeLayout panel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panel = panel;
        this.squareFirst = squareFirst;
        this.squareSecond = squareSecond;
    }
}
