/*
 * Holds final references to sixteen members of one data-binding layout: three images, a
 * ProgressWheel, a RecyclerView, several linear and relative containers, two text views and a
 * nested ContentSectionBinding. The constructor initialises the ViewDataBinding base with the
 * binding component, root view and local-field count, then stores each argument in its same-named
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class ProgressListBinding2 extends ViewDataBinding {
    public final LinearLayout linearLayout1;
    public final RelativeLayout relativeLayout1;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    /**
     * ProgressWheel is a project view type, and this field exposes its methods without a cast.
     */
    public final ProgressWheel progressWheel;
    /**
     * No adapter is attached here, so the list stays empty until a caller assigns one.
     */
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final LinearLayout linearLayout2;
    /**
     * This field holds a binding object whose own fields lead to the views it covers.
     */
    public final ContentSectionBinding includedBinding;
    public final TextView textView1;
    public final TextView textView2;

    /**
     * imageView1 to imageView3 and relativeLayout2 to relativeLayout6 are runs of same-typed
     * parameters, so a swapped argument within either run still compiles and points a field at the
     * wrong widget.
     */
    public ProgressListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout1, RelativeLayout relativeLayout1, ImageView imageView1,
        ImageView imageView2, ImageView imageView3, ProgressWheel progressWheel,
        RecyclerView recyclerView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
        RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
        RelativeLayout relativeLayout6, LinearLayout linearLayout2,
        ContentSectionBinding includedBinding, TextView textView1, TextView textView2) {
        // Java requires the base to be built first; the field assignments that follow are
        // independent of each other.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.progressWheel = progressWheel;
        this.recyclerView = recyclerView;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.linearLayout2 = linearLayout2;
        this.includedBinding = includedBinding;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
}
