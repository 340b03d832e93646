/*
 * Holds final references to thirteen views of a profile layout and to topBar, the binding of an
 * included layout. A subclass sets them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.CustomCircleView;

public abstract class ProfileBaseBinding extends ViewDataBinding {


    public final LinearLayout layoutTop;
    public final RelativeLayout layoutMain;
    public final TextView textTitle;
    public final ImageView imageAvatar;
    public final CustomCircleView circleView;
    public final ImageView imageBadge;
    public final RelativeLayout layoutPrimary;
    public final RelativeLayout layoutSecondary;
    public final RelativeLayout layoutTertiary;
    public final LinearLayout layoutBottom;
    /**
     * Typed as a binding rather than a view, so it can't be used where a View is expected; its
     * root view comes from getRoot().
     */
    public final ContentSectionBinding topBar;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;

    /**
     * Arguments are matched by position. Three TextViews at the end and three RelativeLayouts in a
     * row accept each other's arguments without a compile error.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutTop, RelativeLayout layoutMain, TextView textTitle, ImageView imageAvatar, CustomCircleView circleView, ImageView imageBadge, RelativeLayout layoutPrimary, RelativeLayout layoutSecondary, RelativeLayout layoutTertiary, LinearLayout layoutBottom, ContentSectionBinding topBar, TextView textOne, TextView textTwo, TextView textThree) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutMain = layoutMain;
        this.textTitle = textTitle;
        this.imageAvatar = imageAvatar;
        this.circleView = circleView;
        this.imageBadge = imageBadge;
        this.layoutPrimary = layoutPrimary;
        this.layoutSecondary = layoutSecondary;
        this.layoutTertiary = layoutTertiary;
        this.layoutBottom = layoutBottom;
        this.topBar = topBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }


}
