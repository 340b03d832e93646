/*
 * Keeps final references to a row built from an icon, three LinearLayouts inside one
 * RelativeLayout container, four value labels and a divider. A concrete subclass passes these
 * views to the constructor. The constructor hands obj, rootView and bindingIndex to
 * ViewDataBinding, then stores each view argument in the field at the same position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearGridBinding extends ViewDataBinding {

    /*=========== Views with IDs Start ===============*/
    public final ImageView          iconView;
    public final LinearLayout       linearRow1;
    public final LinearLayout       linearRow2;
    public final LinearLayout       linearRow3;
    public final RelativeLayout     rowContainer;
    public final TextView           valueLabel1;
    public final TextView           valueLabel2;
    public final TextView           valueLabel3;
    public final TextView           valueLabel4;
    public final View               divider;
    /*=========== Views with IDs End ===============*/

    public LinearGridBinding(Object obj, View rootView, int bindingIndex, ImageView imgView, LinearLayout linearRow11, LinearLayout linearRow12, LinearLayout linearRow13, RelativeLayout parent1, TextView textView1, TextView textView2, TextView textView3, TextView textView4, View dividerView) {
        // Parameter order is the contract. textView1 to textView4 land in valueLabel1 to
        // valueLabel4 in that order, so swapping two TextView arguments at a call site still
        // compiles but puts values in the wrong labels.
        super(obj, rootView, bindingIndex);
        this.iconView = imgView;
        this.linearRow1 = linearRow11;
        this.linearRow2 = linearRow12;
        this.linearRow3 = linearRow13;
        this.rowContainer = parent1;
        this.valueLabel1 = textView1;
        this.valueLabel2 = textView2;
        this.valueLabel3 = textView3;
        this.valueLabel4 = textView4;
        this.divider = dividerView;
    }
}
