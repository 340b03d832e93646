/*
 * Holds final references to the views of a panel layout: four images, a content layout, nine row
 * layouts, nine text views and three dividers. Its single constructor passes the binding
 * component, root and observed-field count to ViewDataBinding, then copies each of its twenty-six
 * view arguments into the field of the same name. It defines no binding logic of its own, so
 * pending-binding checks and rebinding come from whichever subclass extends it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView centerImage;
    public final ImageView topRightImage;
    public final ImageView bottomRightImage;

    public final LinearLayout contentLayout;

    /**
     * The nine row layouts share one type and are passed by position. The caller must order them
     * rowOne to rowNine, as the parameter list does, or rows are silently swapped.
     */
    public final RelativeLayout rowOneLayout;
    public final RelativeLayout rowTwoLayout;
    public final RelativeLayout rowThreeLayout;
    public final RelativeLayout rowFourLayout;
    public final RelativeLayout rowFiveLayout;
    public final RelativeLayout rowSixLayout;
    public final RelativeLayout rowSevenLayout;
    public final RelativeLayout rowEightLayout;
    public final RelativeLayout rowNineLayout;

    /**
     * The same ordering rule applies to the nine text views. detailText and detailTextTwo are two
     * distinct views.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView detailText;
    public final TextView detailTextTwo;
    public final TextView extraText;
    public final TextView actionText;
    public final TextView badgeText;

    /**
     * Dividers are typed as plain View, so a view of any class fits these slots.
     */
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;

    /**
     * Twenty-nine parameters: the first three reach ViewDataBinding before any field is set. The
     * remaining twenty-six are stored unchecked, so a null argument leaves that field null.
     */
    public PanelBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftImage, ImageView centerImage, ImageView topRightImage, ImageView bottomRightImage, LinearLayout contentLayout, RelativeLayout rowOneLayout, RelativeLayout rowTwoLayout, RelativeLayout rowThreeLayout, RelativeLayout rowFourLayout, RelativeLayout rowFiveLayout, RelativeLayout rowSixLayout, RelativeLayout rowSevenLayout, RelativeLayout rowEightLayout, RelativeLayout rowNineLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView labelText, TextView detailText, TextView detailTextTwo, TextView extraText, TextView actionText, TextView badgeText, View topDivider, View middleDivider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);

        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.topRightImage = topRightImage;
        this.bottomRightImage = bottomRightImage;

        this.contentLayout = contentLayout;
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.rowThreeLayout = rowThreeLayout;
        this.rowFourLayout = rowFourLayout;
        this.rowFiveLayout = rowFiveLayout;
        this.rowSixLayout = rowSixLayout;
        this.rowSevenLayout = rowSevenLayout;
        this.rowEightLayout = rowEightLayout;
        this.rowNineLayout = rowNineLayout;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.detailTextTwo = detailTextTwo;
        this.extraText = extraText;
        this.actionText = actionText;
        this.badgeText = badgeText;

        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;

    }

}
