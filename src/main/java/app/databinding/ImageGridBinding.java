/*
 * Exposes 28 views of one data-binding layout as public final fields: four images, four linear and
 * nine relative containers, ten text views and a plain View. The constructor passes the binding
 * component, root view and local-field count to ViewDataBinding, then copies each view reference
 * into its matching field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Being abstract, the class is used only through a concrete subclass that supplies all 28 views.
 */
public abstract class ImageGridBinding extends ViewDataBinding {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final RelativeLayout relativeLayout8;
    public final RelativeLayout relativeLayout9;
    /**
     * textView1 to textView10 are ten consecutive TextView fields; their numbers say nothing about
     * where each one sits on screen.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    /**
     * view1 is typed as plain View, so only base View methods are available on it without a cast.
     */
    public final View view1;

    /**
     * Positional parameters of repeated types make silent mix-ups easy. Swapping textView4 and
     * textView5 at a call site, for instance, compiles cleanly and sends text meant for one view
     * to the other.
     */
    public ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
        LinearLayout linearLayout1, LinearLayout linearLayout2, RelativeLayout relativeLayout1,
        RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
        RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
        RelativeLayout relativeLayout6, RelativeLayout relativeLayout7,
        LinearLayout linearLayout3, LinearLayout linearLayout4, RelativeLayout relativeLayout8,
        RelativeLayout relativeLayout9, TextView textView1, TextView textView2, TextView textView3,
        TextView textView4, TextView textView5, TextView textView6, TextView textView7,
        TextView textView8, TextView textView9, TextView textView10, View view1) {
        // The base must be built first; the fields that follow are independent, so their
        // assignment order carries no meaning.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.relativeLayout8 = relativeLayout8;
        this.relativeLayout9 = relativeLayout9;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.view1 = view1;
    }
}
