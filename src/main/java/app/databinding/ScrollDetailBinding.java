/*
 * Holds final references to the views of one scrolling layout and to the binding of its included
 * toolbar, all assigned once by a subclass constructor. Thirty-one of the thirty-two entries are
 * views: two LinearLayouts, eight RelativeLayouts, a ScrollView, six ImageViews, eight TextViews
 * and six plain Views. The remaining entry is a ContentSectionBinding. The ViewDataBinding base
 * receives only the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that EcommerceSettingsBindingImpl binds. */
public abstract class ScrollDetailBinding extends ViewDataBinding {
    public final android.widget.LinearLayout linearLayout1;
    /**
     * Stored from the second argument. This class does not check that it is the same object as the
     * root passed to the base.
     */
    public final android.widget.RelativeLayout ecommerceSettingsRoot;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.RelativeLayout relativeLayout3;
    public final android.widget.RelativeLayout relativeLayout4;
    public final android.widget.RelativeLayout relativeLayout5;
    public final android.widget.RelativeLayout relativeLayout6;
    /**
     * layTopBar is a RelativeLayout of this layout and is separate from toolbar, which is a nested
     * binding.
     */
    public final android.widget.RelativeLayout layTopBar;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.ScrollView scrollView1;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView imageView4;
    public final android.widget.ImageView imageView5;
    public final android.widget.ImageView imageView6;
    /**
     * toolbar sits between imageView6 and textView1 in parameter order, breaking the grouping by
     * type, so subclasses must place it exactly there.
     */
    public final app.databinding.ContentSectionBinding toolbar;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    /**
     * view1 to view6 are typed only as View, so code needing a subtype must cast and will fail at
     * runtime if the layout changes that view.
     */
    public final android.view.View view1;
    public final android.view.View view2;
    public final android.view.View view3;
    public final android.view.View view4;
    public final android.view.View view5;
    public final android.view.View view6;

    /**
     * The parameters fall into four same-typed runs of six to eight (RelativeLayouts, ImageViews,
     * TextViews, Views), so argument order is the only thing tying each view to its field. A swap
     * inside a run compiles and binds the wrong view.
     */
    protected ScrollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout linearLayout1,
            android.widget.RelativeLayout ecommerceSettingsRoot,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.RelativeLayout relativeLayout3,
            android.widget.RelativeLayout relativeLayout4,
            android.widget.RelativeLayout relativeLayout5,
            android.widget.RelativeLayout relativeLayout6,
            android.widget.RelativeLayout layTopBar,
            android.widget.LinearLayout linearLayout2,
            android.widget.ScrollView scrollView1,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView2,
            android.widget.ImageView imageView3,
            android.widget.ImageView imageView4,
            android.widget.ImageView imageView5,
            android.widget.ImageView imageView6,
            app.databinding.ContentSectionBinding toolbar,
            android.widget.TextView textView1,
            android.widget.TextView textView2,
            android.widget.TextView textView3,
            android.widget.TextView textView4,
            android.widget.TextView textView5,
            android.widget.TextView textView6,
            android.widget.TextView textView7,
            android.widget.TextView textView8,
            android.view.View view1,
            android.view.View view2,
            android.view.View view3,
            android.view.View view4,
            android.view.View view5,
            android.view.View view6) {
        // Only these three values reach ViewDataBinding. The subclass chooses _localFieldCount,
        // the number of observed fields the base tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.ecommerceSettingsRoot = ecommerceSettingsRoot;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.layTopBar = layTopBar;
        this.linearLayout2 = linearLayout2;
        this.scrollView1 = scrollView1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
    }
}
