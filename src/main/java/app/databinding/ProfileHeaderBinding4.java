/*
 * Holds final references to sixteen views of one layout, set once by a subclass constructor, and
 * the ViewDataBinding base receives only the binding component, root and local field count. The
 * views are three ImageViews, one plain View, three LinearLayouts, three RelativeLayouts and six
 * TextViews.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that PromotionalCardBindingImpl binds. */
public abstract class ProfileHeaderBinding4 extends ViewDataBinding {
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.view.View view1;
    public final android.widget.ImageView imageView3;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.RelativeLayout relativeLayout3;
    /**
     * The six text views are declared and passed in alphabetical order (description, end action,
     * header, middle action, start action, subtitle), so their position in the list gives no hint
     * of where each sits on screen.
     */
    public final android.widget.TextView tvPromotionDescription;
    public final android.widget.TextView tvPromotionEndAction;
    public final android.widget.TextView tvPromotionHeader;
    public final android.widget.TextView tvPromotionMiddleAction;
    public final android.widget.TextView tvPromotionStartAction;
    public final android.widget.TextView tvPromotionSubtitle;

    /**
     * Subclasses must pass views in exactly this order. Within each run of one type, arguments can
     * be swapped without a compile error, and the view would then end up in the wrong field.
     */
    protected ProfileHeaderBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView2,
            android.view.View view1,
            android.widget.ImageView imageView3,
            android.widget.LinearLayout linearLayout1,
            android.widget.LinearLayout linearLayout2,
            android.widget.LinearLayout linearLayout3,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.RelativeLayout relativeLayout3,
            android.widget.TextView tvPromotionDescription,
            android.widget.TextView tvPromotionEndAction,
            android.widget.TextView tvPromotionHeader,
            android.widget.TextView tvPromotionMiddleAction,
            android.widget.TextView tvPromotionStartAction,
            android.widget.TextView tvPromotionSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        // view1 sits between the second and third ImageView in the parameter list, so the three
        // ImageViews are not next to each other there.
        this.view1 = view1;
        this.imageView3 = imageView3;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.tvPromotionDescription = tvPromotionDescription;
        this.tvPromotionEndAction = tvPromotionEndAction;
        this.tvPromotionHeader = tvPromotionHeader;
        this.tvPromotionMiddleAction = tvPromotionMiddleAction;
        this.tvPromotionStartAction = tvPromotionStartAction;
        this.tvPromotionSubtitle = tvPromotionSubtitle;
    }
}
