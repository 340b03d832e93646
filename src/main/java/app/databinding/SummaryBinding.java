/*
 * Exposes thirteen views of one data-binding layout as public final fields: two images, three
 * linear and four relative containers, and four text views. The constructor passes the binding
 * component, root view and local-field count to ViewDataBinding, then stores each view reference
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The class is abstract, so a concrete subclass must call the constructor below to supply every
 * view.
 */
public abstract class SummaryBinding extends ViewDataBinding {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final LinearLayout linearLayout3;
    public final RelativeLayout relativeLayout4;
    /**
     * textView1 to textView4 are consecutive, and their numbers reflect only their order here, not
     * their place on screen.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    /**
     * Same-typed neighbours, such as relativeLayout1 to relativeLayout3, can be swapped at a call
     * site without a compile error. Each field ends up holding whatever sits in its parameter
     * slot, with no null check.
     */
    public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView1, ImageView imageView2, LinearLayout linearLayout1,
        LinearLayout linearLayout2, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
        RelativeLayout relativeLayout3, LinearLayout linearLayout3, RelativeLayout relativeLayout4,
        TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        // Java requires the ViewDataBinding constructor to run before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.linearLayout3 = linearLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
