/*
 * Holds final references to nine views of one item layout. The constructor forwards the binding
 * component, root and local-field count to ViewDataBinding, then stores most arguments under field
 * names that differ from their parameter names. Callers must therefore use the field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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
        super(_bindingComponent, _root, _localFieldCount);
        // Mapping: imageView to iconImage, relativeLayout to leftLayout, rlBusinessPaymentMethod
        // to rightLayout, rlBusinessPaymentMethodItem to bottomLayout, textView2 to subtitleText,
        // textView to titleText, and tvCCAvenue to valueText. rlItem and view16 keep their names.
        this.iconImage = imageView;
        this.leftLayout = relativeLayout;
        this.rightLayout = rlBusinessPaymentMethod;
        this.bottomLayout = rlBusinessPaymentMethodItem;
        this.rlItem = rlItem;
        this.subtitleText = textView2;
        this.titleText = textView;
        this.valueText = tvCCAvenue;
        this.view16 = view16;
    }
    public final ImageView iconImage;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout rlItem;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public final View view16;

}
