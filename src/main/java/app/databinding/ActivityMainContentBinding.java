/*
 * Abstract data-binding base that keeps final references to 27 views of one screen layout, plus
 * one nested binding, so code can reach them as fields instead of looking each up by id. The
 * constructor hands the binding component, root view and local field count to ViewDataBinding and
 * then stores each remaining argument in its field. Nothing is evaluated or observed here, because
 * the rebind methods that ViewDataBinding leaves abstract must come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainContentBinding extends ViewDataBinding {

    public final RelativeLayout panelLeft;
    public final RelativeLayout panelRight;
    public final RelativeLayout panelTop;
    public final RelativeLayout panelBottom;
    public final RelativeLayout panelCenter;
    public final RelativeLayout panelFooter;
    public final ScrollView scrollView;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final ImageView imageFifth;
    public final ImageView imageSixth;
    /**
     * Unlike the other fields, this is a StatusHeaderBinding, the binding of an included layout,
     * so its own views are reached through this reference rather than directly.
     */
    public final StatusHeaderBinding includedToolbar;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final TextView titleFour;
    public final TextView titleFive;
    public final TextView titleSix;
    public final TextView titleSeven;
    public final TextView titleEight;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;

    /**
     * Arguments are positional, so a caller must pass the views in exactly this order. A swap of
     * two same-typed views, say titleOne and titleTwo, still compiles but wires the wrong widget
     * to each field.
     */
    public ActivityMainContentBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout panelLeft, RelativeLayout panelRight, RelativeLayout panelTop, RelativeLayout panelBottom, RelativeLayout panelCenter, RelativeLayout panelFooter, ScrollView scrollView, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, ImageView imageFifth, ImageView imageSixth, StatusHeaderBinding includedToolbar, TextView titleOne, TextView titleTwo, TextView titleThree, TextView titleFour, TextView titleFive, TextView titleSix, TextView titleSeven, TextView titleEight, View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive) {
        // localFieldCount sizes the table of observed fields that ViewDataBinding keeps, and the
        // root passed here is what getRoot later returns.
        super(bindingComponent, root, localFieldCount);
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.panelTop = panelTop;
        this.panelBottom = panelBottom;
        this.panelCenter = panelCenter;
        this.panelFooter = panelFooter;
        this.scrollView = scrollView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.includedToolbar = includedToolbar;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
        this.titleSeven = titleSeven;
        this.titleEight = titleEight;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
    }

}
