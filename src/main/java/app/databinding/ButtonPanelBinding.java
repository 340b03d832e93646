/*
 * Holds typed references to the views of one layout as public final fields, which callers read
 * directly instead of looking each view up by id. A concrete subclass supplies the views to the
 * protected constructor. The constructor passes the binding component, root and local field count
 * to ViewDataBinding, then stores each view in its matching field. No data is bound here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that ShareOptionsBinding2 binds. */
public abstract class ButtonPanelBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.RelativeLayout relativeLayout3;
    /**
     * tvGooglePlus and tvTwitter are typed Button, while tvFacebook, btnNegative, btnNeutral,
     * btnPositive and rateImage are TextView. Button extends TextView, so code that handles all of
     * them must stay with TextView methods, whatever the names suggest.
     */
    public final android.widget.Button tvGooglePlus;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.TextView btnNegative;
    public final android.widget.TextView rateImage;
    public final android.widget.TextView btnNeutral;
    public final android.widget.ImageView imageView4;
    public final android.widget.RelativeLayout relativeLayout4;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.Button tvTwitter;
    public final android.widget.TextView tvFacebook;
    public final android.widget.TextView btnPositive;
    /**
     * view1 to view4 are plain View references, so only base View operations such as visibility
     * and click listeners apply to them without a cast.
     */
    public final android.view.View view1;
    public final android.view.View view2;
    public final android.view.View view3;
    public final android.view.View view4;

    /**
     * Arguments are matched by position, and several share a type (four RelativeLayouts, four
     * ImageViews, several TextViews). A call that swaps two same-typed arguments still compiles
     * but wires each field to the wrong view.
     */
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.RelativeLayout relativeLayout3,
            android.widget.Button tvGooglePlus,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView2,
            android.widget.ImageView imageView3,
            android.widget.TextView btnNegative,
            android.widget.TextView rateImage,
            android.widget.TextView btnNeutral,
            android.widget.ImageView imageView4,
            android.widget.RelativeLayout relativeLayout4,
            android.widget.LinearLayout linearLayout1,
            android.widget.Button tvTwitter,
            android.widget.TextView tvFacebook,
            android.widget.TextView btnPositive,
            android.view.View view1,
            android.view.View view2,
            android.view.View view3,
            android.view.View view4) {
        // The superclass constructor must run first, and each final field below is assigned
        // exactly once after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.tvGooglePlus = tvGooglePlus;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.btnNegative = btnNegative;
        this.rateImage = rateImage;
        this.btnNeutral = btnNeutral;
        this.imageView4 = imageView4;
        this.relativeLayout4 = relativeLayout4;
        this.linearLayout1 = linearLayout1;
        this.tvTwitter = tvTwitter;
        this.tvFacebook = tvFacebook;
        this.btnPositive = btnPositive;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
