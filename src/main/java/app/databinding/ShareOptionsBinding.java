package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the share options layout, passed in by position.
 */
public abstract class ShareOptionsBinding extends ViewDataBinding {

    public ShareOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RelativeLayout relativeLayout
        , RelativeLayout rlBusinessPaymentMethod
        , RelativeLayout rlBusinessPaymentMethodItem
        , RelativeLayout rlItem
        , TextView textView2
        , TextView textView
        , TextView tvCCAvenue
        , View view16
    ) {
        // Four RelativeLayouts and three TextViews sit side by side, so a swapped argument still
        // compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.rlBusinessPaymentMethod = rlBusinessPaymentMethod;
        this.rlBusinessPaymentMethodItem = rlBusinessPaymentMethodItem;
        this.rlItem = rlItem;
        this.textView2 = textView2;
        this.textView = textView;
        this.tvCCAvenue = tvCCAvenue;
        this.view16 = view16;
    }
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout rlBusinessPaymentMethod;
    public final RelativeLayout rlBusinessPaymentMethodItem;
    public final RelativeLayout rlItem;
    public final TextView textView2;
    public final TextView textView;
    public final TextView tvCCAvenue;
    /**
     * A plain View, so the type does not restrict what is passed.
     */
    public final View view16;

}
