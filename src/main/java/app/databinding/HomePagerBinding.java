/*
 * Holds final references to fifteen views of a pager layout: five images, a ViewPager, seven
 * RelativeLayouts and two TextViews. A subclass sets them once through the constructor, and there
 * is no binding logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class HomePagerBinding extends ViewDataBinding {


    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ImageView imageTop;
    public final ImageView imageBottom;
    public final ImageView imageExtra;
    public final ViewPager pager;
    public final RelativeLayout layoutFirst;
    public final RelativeLayout layoutSecond;
    public final RelativeLayout layoutThird;
    public final RelativeLayout layoutFourth;
    public final RelativeLayout layoutFifth;
    public final RelativeLayout layoutSixth;
    public final RelativeLayout layoutSeventh;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Arguments are matched by position alone. The seven RelativeLayouts in a row let a swapped
     * pair compile and bind the wrong view. A null argument, as from an empty mapBindings slot, is
     * stored as null.
     */
    public HomePagerBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageLeft, ImageView imageRight, ImageView imageTop, ImageView imageBottom, ImageView imageExtra, ViewPager pager, RelativeLayout layoutFirst, RelativeLayout layoutSecond, RelativeLayout layoutThird, RelativeLayout layoutFourth, RelativeLayout layoutFifth, RelativeLayout layoutSixth, RelativeLayout layoutSeventh, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.imageExtra = imageExtra;
        this.pager = pager;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
