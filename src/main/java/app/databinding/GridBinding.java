/*
 * Holds final references to the views of a grid layout: a header, a square photo, four row
 * containers, five labels and two dividers. The constructor hands the binding component, root view
 * and observed-field count to ViewDataBinding, then stores each view exactly as given, so a
 * subclass decides which inflated view fills which field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.SquareImageView;

public abstract class GridBinding extends ViewDataBinding {

    public final RelativeLayout header;

    public final SquareImageView photo;

    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;

    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    public final View dividerOne;
    public final View dividerTwo;

    /**
     * Views are matched by position only. Swapping two arguments of the same type, such as two
     * labels or two rows, still compiles but wires the wrong view to the field. localFieldCount
     * goes unchanged to ViewDataBinding.
     */
    public GridBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout header, SquareImageView photo, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, View dividerOne, View dividerTwo) {
        super(bindingComponent, root, localFieldCount);

        this.header = header;
        this.photo = photo;

        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;

        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

}
