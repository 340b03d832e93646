/*
 * Gives one layout's four views typed final fields on top of ThreeRowBinding, and the constructor
 * passes the same four views to that base in the same order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that LeftMenuItemBinding binds: Home's menu header row, a ThreeRowBinding. */
public abstract class LeftMenuItemBindingBase extends ThreeRowBinding {
    public final android.widget.RelativeLayout rowFirst;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.TextView label;

    protected LeftMenuItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout rowFirst,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.TextView label) {
        // The views go up to ThreeRowBinding first and are then kept in this class's own fields,
        // so callers typed as this class read them without a cast.
        super(_bindingComponent, _root, _localFieldCount, rowFirst, relativeLayout1, relativeLayout2, label);
        this.rowFirst = rowFirst;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.label = label;
    }
}
