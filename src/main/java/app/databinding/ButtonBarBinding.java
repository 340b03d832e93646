/*
 * Holds final references to nine members of one layout: eight views and the nested
 * ContentSectionBinding topLayout. Callers reach the image, text and container views directly. The
 * constructor passes the binding component, root and local-field count to ViewDataBinding, then
 * copies each argument into its same-named field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    /**
     * Positional arguments: two RelativeLayouts, three LinearLayouts and two TextViews share
     * types, so swapping two of a kind compiles but binds the wrong views. textView2 comes before
     * textView.
     */
    public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout flexboxTagsLayout
        , RelativeLayout relativeLayout
        , ImageView imageView
        , LinearLayout linearLayout
        , RelativeLayout llBusinessPaymentMethod
        , LinearLayout llBusinessPaymentMethodItem
        , ContentSectionBinding topLayout
        , TextView textView2
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexboxTagsLayout = flexboxTagsLayout;
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.llBusinessPaymentMethod = llBusinessPaymentMethod;
        this.llBusinessPaymentMethodItem = llBusinessPaymentMethodItem;
        this.topLayout = topLayout;
        this.textView2 = textView2;
        this.textView = textView;
    }
    public final LinearLayout flexboxTagsLayout;
    public final RelativeLayout relativeLayout;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    /**
     * A RelativeLayout, while llBusinessPaymentMethodItem below is a LinearLayout; casts and
     * layout params must follow the declared types.
     */
    public final RelativeLayout llBusinessPaymentMethod;
    public final LinearLayout llBusinessPaymentMethodItem;
    public final ContentSectionBinding topLayout;
    public final TextView textView2;
    public final TextView textView;

}
