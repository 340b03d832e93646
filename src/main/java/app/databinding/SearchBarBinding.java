/*
 * Gives typed access to a search bar's views: one EditText for input, four icons, five panels, two
 * labels and a divider. The constructor stores each view once. Handling typed text and icon taps
 * is done by code that uses these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final EditText editText;
    public final RelativeLayout panel1;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final RelativeLayout panel2;
    public final RelativeLayout panel3;
    public final RelativeLayout panel4;
    public final RelativeLayout panel5;
    public final TextView label1;
    public final TextView label2;
    public final View divider;

    /**
     * panel1 is passed after the four icons, although it is declared before them. A subclass must
     * follow this parameter order, or the panel and icon views will not line up with their fields.
     */
    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
                            , EditText editText, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, RelativeLayout panel1
                            , RelativeLayout panel2, RelativeLayout panel3, RelativeLayout panel4, RelativeLayout panel5
                            , TextView label1, TextView label2, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.panel1 = panel1;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.label1 = label1;
        this.label2 = label2;
        this.divider = divider;
    }
}
