/*
 * Holds typed references to every view of a form screen. These are four sets of TextInputLayout,
 * EditTextWithCustomError and plain EditText fields, plus an icon, a NestedScrollView, a
 * sliding-up panel, thirteen RelativeLayouts, sixteen labels, four dividers and an included
 * content section binding. A subclass finds the views and passes them to the single constructor,
 * which only stores them. Reading input, showing errors and moving the panel all happen in code
 * that uses these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ProfileFormBinding2 extends ViewDataBinding {
    public final LinearLayout linearTop;
    public final RelativeLayout panelTop;
    public final LinearLayout linearSecond;
    public final RelativeLayout panel1;
    public final RelativeLayout panel2;
    /**
     * The input and edit fields are ordered Four, One, Three, Two, alphabetically by word, both
     * here and in the constructor. Code that walks them by number must not assume declaration
     * order.
     */
    public final EditTextWithCustomError inputFour;
    public final EditText editFour;
    public final EditTextWithCustomError inputOne;
    public final EditText editOne;
    public final EditTextWithCustomError inputThree;
    public final EditText editThree;
    public final EditTextWithCustomError inputTwo;
    public final EditText editTwo;
    public final ImageView icon;
    /**
     * These layouts follow the same Four, One, Three, Two order as the inputs above, so layoutOne
     * is the second of the four layouts, not the first.
     */
    public final TextInputLayout layoutFour;
    public final TextInputLayout layoutOne;
    public final TextInputLayout layoutThree;
    public final TextInputLayout layoutTwo;
    public final RelativeLayout panel3;
    public final NestedScrollView scrollView;
    public final RelativeLayout panel4;
    public final RelativeLayout panel5;
    public final RelativeLayout panel6;
    public final RelativeLayout panel7;
    public final RelativeLayout panel8;
    public final RelativeLayout panel9;
    public final RelativeLayout panel10;
    public final RelativeLayout panel11;
    public final RelativeLayout panel12;
    /**
     * The sliding panel is passed between panel12 and label1, so it breaks the run of
     * RelativeLayout arguments.
     */
    public final SlidingUpPanelLayout slidingPanel;
    public final TextView label1;
    /**
     * Nested binding for an included layout, whose views are reached through it. In the
     * constructor it sits between label1 and label2, splitting the run of labels.
     */
    public final ContentSectionBinding includedBinding;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;
    public final TextView label15;
    public final TextView label16;
    /**
     * The four dividers close the parameter list, after all sixteen labels.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;

    /**
     * Parameter order mixes types. It runs containers, the four input groups, the icon and
     * layouts, panel3 with the scroll view, panels 4 to 12, the sliding panel, then the labels
     * with the nested binding after label1. Because most neighbours share a type, swapping two of
     * them compiles and only shows up as the wrong view receiving text or errors.
     */
    public ProfileFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
                               , LinearLayout linearTop, RelativeLayout panelTop, LinearLayout linearSecond, RelativeLayout panel1, RelativeLayout panel2
                               , EditTextWithCustomError inputFour, EditText editFour, EditTextWithCustomError inputOne, EditText editOne, EditTextWithCustomError inputThree, EditText editThree, EditTextWithCustomError inputTwo, EditText editTwo
                               , ImageView icon, TextInputLayout layoutFour, TextInputLayout layoutOne, TextInputLayout layoutThree, TextInputLayout layoutTwo, RelativeLayout panel3, NestedScrollView scrollView
                               , RelativeLayout panel4, RelativeLayout panel5, RelativeLayout panel6, RelativeLayout panel7, RelativeLayout panel8, RelativeLayout panel9, RelativeLayout panel10, RelativeLayout panel11
                               , RelativeLayout panel12, SlidingUpPanelLayout slidingPanel, TextView label1, ContentSectionBinding includedBinding, TextView label2, TextView label3, TextView label4, TextView label5
                               , TextView label6, TextView label7, TextView label8, TextView label9, TextView label10, TextView label11, TextView label12, TextView label13, TextView label14, TextView label15, TextView label16, View divider1, View divider2, View divider3, View divider4) {
        // The base class must be constructed before any field is written; each field is then
        // assigned exactly once and stays fixed.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearTop = linearTop;
        this.panelTop = panelTop;
        this.linearSecond = linearSecond;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.inputFour = inputFour;
        this.editFour = editFour;
        this.inputOne = inputOne;
        this.editOne = editOne;
        this.inputThree = inputThree;
        this.editThree = editThree;
        this.inputTwo = inputTwo;
        this.editTwo = editTwo;
        this.icon = icon;
        this.layoutFour = layoutFour;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.panel3 = panel3;
        this.scrollView = scrollView;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.panel6 = panel6;
        this.panel7 = panel7;
        this.panel8 = panel8;
        this.panel9 = panel9;
        this.panel10 = panel10;
        this.panel11 = panel11;
        this.panel12 = panel12;
        this.slidingPanel = slidingPanel;
        this.label1 = label1;
        this.includedBinding = includedBinding;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }
}
