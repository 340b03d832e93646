/*
 * Holds final references to nine members of one layout: eight views, among them a RecyclerView, a
 * footer container and a "tvAddMore" label, and a nested StatusHeaderBinding. The constructor
 * forwards the binding component, root and local-field count to ViewDataBinding, then stores each
 * argument in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding extends ViewDataBinding {

    /**
     * Positional: relativeLayout and rlFooter are both RelativeLayouts, and the three TextViews
     * share a type, so reordering them compiles but binds the wrong views.
     */
    public ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView12
        , RecyclerView recyclerView
        , RelativeLayout relativeLayout
        , LinearLayout relativeLayout15
        , RelativeLayout rlFooter
        , StatusHeaderBinding rlStatus
        , TextView textView18
        , TextView textView19
        , TextView tvAddMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView12 = imageView12;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.relativeLayout15 = relativeLayout15;
        this.rlFooter = rlFooter;
        this.rlStatus = rlStatus;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.tvAddMore = tvAddMore;
    }
    public final ImageView imageView12;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    /**
     * Declared as a LinearLayout, so LinearLayout layout params apply to its children.
     */
    public final LinearLayout relativeLayout15;
    public final RelativeLayout rlFooter;
    /**
     * A binding object, not a view; the views of that nested layout are reached through it.
     */
    public final StatusHeaderBinding rlStatus;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView tvAddMore;

}
