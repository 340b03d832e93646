/*
 * Abstract holder for a list item made of three RelativeLayouts, six TextView labels and one
 * image. A subclass passes in the views it finds, and the constructor stores each one after
 * passing the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    // Layout component references
    public final TextView labelOne;
    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutTwo;
    public final RelativeLayout layoutThree;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final ImageView image;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;

    /**
     * The labels do not follow their numbering in this list. labelOne comes first, labelTwo and
     * labelThree follow the three layouts, and the other three follow the image. Callers must
     * follow this order, not the numbering.
     */
    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelOne, RelativeLayout layoutOne, RelativeLayout layoutTwo, RelativeLayout layoutThree
        , TextView labelTwo, TextView labelThree, ImageView image, TextView labelFour, TextView labelFive, TextView labelSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.image = image;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

}
