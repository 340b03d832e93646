/*
 * Holds three row panels and one label of a small layout, each stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeRowBinding extends ViewDataBinding {
    public final TextView label;
    public final RelativeLayout rowFirst;
    public final RelativeLayout rowSecond;
    public final RelativeLayout rowThird;

    /**
     * The rows come before the label in the parameter list, the reverse of the field order; a
     * subclass must pass them in this sequence.
     */
    public ThreeRowBinding(Object _bindingComponent, View _root, int _localFieldCount
                           , RelativeLayout rowFirst, RelativeLayout rowSecond, RelativeLayout rowThird, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
    }
}
