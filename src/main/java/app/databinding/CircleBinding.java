/*
 * Abstract holder for a layout built around a CustomCircleView, together with an ImageView, a
 * FrameLayout and a RelativeLayout container. A subclass passes in the views it has found, and
 * they are kept in public final fields. The first three arguments go unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.CustomCircleView;

public abstract class CircleBinding extends ViewDataBinding {

    // Layout component references
    public final CustomCircleView circleView;
    public final ImageView imageView;
    public final FrameLayout orderBadgeLayout;
    public final RelativeLayout containerLayout;

    public CircleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomCircleView circleView, ImageView imageView, FrameLayout orderBadgeLayout, RelativeLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleView = circleView;
        this.imageView = imageView;
        this.orderBadgeLayout = orderBadgeLayout;
        this.containerLayout = containerLayout;
    }

}
