/*
 * Abstract binding base for a profile header layout, holding eighteen final references: three
 * images, nine rows, four texts and two dividers, each set once by the constructor.
 * ViewDataBinding receives the binding component, root and local field count first, and a subclass
 * supplies the rebind methods it leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {

    public final ImageView imageHeader;
    public final ImageView imageAvatar;
    public final ImageView imageBadge;
    /**
     * The nine RelativeLayout rows share one type, so only their position in the constructor call
     * ties rowOne to rowNine to particular views.
     */
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;
    public final RelativeLayout rowSix;
    public final RelativeLayout rowSeven;
    public final RelativeLayout rowEight;
    public final RelativeLayout rowNine;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final View dividerOne;
    public final View dividerTwo;

    /**
     * The eighteen view arguments follow the three ViewDataBinding ones in declaration order.
     */
    public ProfileHeaderBinding3(Object bindingComponent, View root, int localFieldCount, ImageView imageHeader, ImageView imageAvatar, ImageView imageBadge, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive, RelativeLayout rowSix, RelativeLayout rowSeven, RelativeLayout rowEight, RelativeLayout rowNine, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, View dividerOne, View dividerTwo) {
        super(bindingComponent, root, localFieldCount);
        this.imageHeader = imageHeader;
        this.imageAvatar = imageAvatar;
        this.imageBadge = imageBadge;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

}
