/*
 * Holds the views of a header with a custom StatusBarViewktt, four icons, three labels, eight
 * panels and a linear container. The constructor only stores each view. The status bar's drawing
 * and any icon actions belong to the code that uses these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.StatusBarViewktt;

public abstract class StatusHeaderBinding extends ViewDataBinding {
    /**
     * Icons are declared and passed as Four, One, Three, Two, so iconOne is the second argument,
     * not the first.
     */
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final RelativeLayout panel1;
    public final RelativeLayout panel2;
    public final RelativeLayout panel3;
    public final RelativeLayout panel4;
    public final RelativeLayout panel5;
    public final RelativeLayout panel6;
    public final RelativeLayout panel7;
    public final RelativeLayout panel8;
    public final LinearLayout linearLayout;
    /**
     * The only field of the custom status bar type; it is passed after the LinearLayout and before
     * the labels.
     */
    public final StatusBarViewktt statusBar;

    /**
     * Icons come first, then the eight panels, the LinearLayout and the status bar, with the three
     * labels last. This differs from the field order, where the labels follow the icons.
     */
    public StatusHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
                               , ImageView iconFour, ImageView iconOne, ImageView iconThree, ImageView iconTwo
                               , RelativeLayout panel1, RelativeLayout panel2, RelativeLayout panel3, RelativeLayout panel4
                               , RelativeLayout panel5, RelativeLayout panel6, RelativeLayout panel7, RelativeLayout panel8
                               , LinearLayout linearLayout, StatusBarViewktt statusBar, TextView label1, TextView label2, TextView label3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.panel6 = panel6;
        this.panel7 = panel7;
        this.panel8 = panel8;
        this.linearLayout = linearLayout;
        this.statusBar = statusBar;
    }
}
