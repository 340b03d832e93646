/*
 * Holds final references to a detail layout's sixteen views and to topBar, the binding of an
 * included layout. A subclass passes all of them in through the constructor, which stores each
 * argument unchanged in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {


    public final LinearLayout layoutTop;
    public final RelativeLayout layoutHeader;
    public final ImageView imageCover;
    public final ImageView imageIcon;
    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutTwo;
    public final RelativeLayout layoutThree;
    public final RelativeLayout layoutFour;
    public final RelativeLayout layoutFive;
    public final LinearLayout layoutBottom;
    public final NestedScrollView scrollView;
    /**
     * This field is a binding, not a view. MainBinding shows how such a field is handled there: it
     * is attached with setContainedBinding(), and invalidation, pending checks and execution are
     * passed on to it.
     */
    public final ContentSectionBinding topBar;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * Arguments are matched by position. Five RelativeLayouts and five TextViews each sit in a
     * run, so a swapped pair compiles and binds the wrong view.
     */
    public DetailBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutTop, RelativeLayout layoutHeader, ImageView imageCover, ImageView imageIcon, RelativeLayout layoutOne, RelativeLayout layoutTwo, RelativeLayout layoutThree, RelativeLayout layoutFour, RelativeLayout layoutFive, LinearLayout layoutBottom, NestedScrollView scrollView, ContentSectionBinding topBar, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutHeader = layoutHeader;
        this.imageCover = imageCover;
        this.imageIcon = imageIcon;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutBottom = layoutBottom;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }


}
