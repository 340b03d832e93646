/*
 * Gives code direct, typed handles to the views of a header layout: two images, eight labels, two
 * linear containers, seven panels and a divider. A concrete subclass finds those views in the
 * inflated layout and passes them to the one constructor, which stores each in a public final
 * field. No data is bound here. Variables, dirty flags and executeBindings belong to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailHeaderBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final LinearLayout linearFirst;
    public final LinearLayout linearSecond;
    public final RelativeLayout panel1;
    public final RelativeLayout panel2;
    public final RelativeLayout panel3;
    public final RelativeLayout panel4;
    public final RelativeLayout panel5;
    public final RelativeLayout panel6;
    public final RelativeLayout panel7;

    /**
     * Parameters come grouped by type (images, linear layouts, panels, labels, divider) rather
     * than in field order, so a subclass must supply its views in exactly this sequence. Swapping
     * two views of the same type still compiles but wires the wrong views into the fields.
     */
    public DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
                               , ImageView imageFirst, ImageView imageSecond, LinearLayout linearFirst, LinearLayout linearSecond
                               , RelativeLayout panel1, RelativeLayout panel2, RelativeLayout panel3, RelativeLayout panel4
                               , RelativeLayout panel5, RelativeLayout panel6, RelativeLayout panel7
                               , TextView label1, TextView label2, TextView label3, TextView label4, TextView label5
                               , TextView label6, TextView label7, TextView label8, View divider) {
        // The base class is set up before any field is written; each view field is then assigned
        // exactly once and cannot change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.panel6 = panel6;
        this.panel7 = panel7;
    }
}
