/*
 * Holds final references to thirteen views of one layout, a RecyclerView among them, set once by a
 * subclass constructor and never reassigned. The ViewDataBinding base receives only the binding
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that DrawerItemBindingImpl binds. */
public abstract class RecyclerListBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    /**
     * This class sets no adapter or layout manager on recyclerView1. The list shows nothing until
     * code using the binding provides both.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.RelativeLayout relativeLayout3;
    public final android.widget.RelativeLayout relativeLayout4;
    public final android.widget.RelativeLayout relativeLayout5;
    public final android.widget.TextView tvDrawerTitle;
    public final android.widget.TextView tvDrawerCaption;
    public final android.widget.TextView tvDrawerSubtitle;
    public final android.widget.TextView tvDrawerFooter;
    public final android.view.View view1;

    /**
     * The five RelativeLayout parameters and the four TextView parameters each form an unbroken
     * run of one type, so subclasses must keep the exact order. A swap inside a run compiles but
     * puts a view in the wrong field.
     */
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView2,
            androidx.recyclerview.widget.RecyclerView recyclerView1,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.RelativeLayout relativeLayout3,
            android.widget.RelativeLayout relativeLayout4,
            android.widget.RelativeLayout relativeLayout5,
            android.widget.TextView tvDrawerTitle,
            android.widget.TextView tvDrawerCaption,
            android.widget.TextView tvDrawerSubtitle,
            android.widget.TextView tvDrawerFooter,
            android.view.View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.recyclerView1 = recyclerView1;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.tvDrawerTitle = tvDrawerTitle;
        this.tvDrawerCaption = tvDrawerCaption;
        this.tvDrawerSubtitle = tvDrawerSubtitle;
        this.tvDrawerFooter = tvDrawerFooter;
        this.view1 = view1;
    }
}
