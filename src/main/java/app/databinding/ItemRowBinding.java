/*
 * Keeps final references to one layout's views: an image, three RelativeLayouts, five TextViews
 * and a divider. All are set once by the constructor after the base ViewDataBinding is
 * initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView valueView;
    public final TextView badgeView;
    public final View divider;

    /**
     * Views are matched by position. The five TextView parameters and the three RelativeLayouts
     * can be swapped without a compile error, so keep the order callers use.
     */
    public ItemRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RelativeLayout firstLayout, RelativeLayout
            secondLayout, RelativeLayout thirdLayout, TextView titleView, TextView subtitleView, TextView detailView, TextView valueView, TextView badgeView,
                             View divider) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.valueView = valueView;
        this.badgeView = badgeView;
        this.divider = divider;
    }
}
