/*
 * An abstract base that keeps eight final view references for a row: two images, four containers
 * and two text views. They are set once by the constructor after the ViewDataBinding arguments are
 * forwarded.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowItemBindingBase extends ViewDataBinding {
    public final ImageView imageFirst;
    public final RelativeLayout layoutFirst;
    public final RelativeLayout layoutSecond;
    public final RelativeLayout layoutThird;
    public final RelativeLayout layoutFourth;
    public final ImageView imageSecond;
    public final TextView textFirst;
    public final TextView textSecond;

    public RowItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 ImageView imageFirst,
                                 RelativeLayout leftMain,
                                 RelativeLayout layoutFirst,
                                 RelativeLayout layoutSecond,
                                 RelativeLayout layoutThird,

                                 ImageView imageSecond,

                                 TextView textFirst,
                                 TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
        // The container parameters map one field down. leftMain fills layoutFirst, the parameter
        // layoutFirst fills layoutSecond, and so on until layoutThird fills layoutFourth, so
        // callers must go by position, not by name.
        this.layoutFirst = leftMain;
        this.layoutSecond = layoutFirst;
        this.layoutThird = layoutSecond;
        this.layoutFourth = layoutThird;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
