/*
 * Holds typed references to every view of a form screen. These are one input made of a
 * TextInputLayout and an EditTextWithCustomError, four plain EditTexts, twelve icons, a
 * NestedScrollView, a RecyclerView, twenty-one numbered panels, a header and a footer, eleven
 * labels, five dividers and an included content section binding. A subclass finds these views in
 * the inflated layout and passes them to the single constructor, which only stores them. No
 * variables or listeners are defined here, so filling the RecyclerView and reading the inputs
 * happen in code that uses these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFormBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final RelativeLayout headerLayout;
    /**
     * The only input of the custom error type; the four EditTexts declared below are plain
     * EditText.
     */
    public final EditTextWithCustomError inputField;
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final EditText thirdEdit;
    public final EditText fourthEdit;
    /**
     * Twelve icons, declared and passed in numeric order, all of one type, so a shifted argument
     * goes unnoticed by the compiler.
     */
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    public final ImageView icon9;
    public final ImageView icon10;
    public final ImageView icon11;
    public final ImageView icon12;
    public final TextInputLayout inputLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final RelativeLayout panel1;
    public final RelativeLayout panel2;
    public final RelativeLayout panel3;
    public final RelativeLayout panel4;
    public final RelativeLayout panel5;
    public final RelativeLayout panel6;
    public final RelativeLayout panel7;
    public final RelativeLayout panel8;
    public final RelativeLayout panel9;
    public final RelativeLayout panel10;
    public final RelativeLayout panel11;
    public final RelativeLayout panel12;
    public final RelativeLayout panel13;
    public final RelativeLayout panel14;
    public final RelativeLayout panel15;
    public final RelativeLayout panel16;
    public final RelativeLayout panel17;
    /**
     * footerLayout is declared and passed between panel17 and panel18, so the numbered panels are
     * not one contiguous run in the parameter list.
     */
    public final LinearLayout footerLayout;
    public final RelativeLayout panel18;
    public final RelativeLayout panel19;
    public final RelativeLayout panel20;
    public final RelativeLayout panel21;
    /**
     * Nested binding for an included layout, passed right after panel21; that layout's views are
     * reached through it.
     */
    public final ContentSectionBinding includedBinding;
    public final TextView label1;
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
    /**
     * Five dividers, passed last after the eleven labels.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;

    /**
     * Arguments follow type groups in this order: containers and input, four edits, twelve icons,
     * input layout, scroll and recycler views, panels with the footer inside, nested binding,
     * labels, dividers. Most neighbours share a type, so a subclass that shifts one by a place
     * still compiles and wires every later view of that type into the wrong field.
     */
    public SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount
                             , LinearLayout contentLayout, RelativeLayout headerLayout, EditTextWithCustomError inputField
                             , EditText firstEdit, EditText secondEdit, EditText thirdEdit, EditText fourthEdit
                             , ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6
                             , ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10, ImageView icon11, ImageView icon12
                             , TextInputLayout inputLayout, NestedScrollView scrollView, RecyclerView recyclerView
                             , RelativeLayout panel1, RelativeLayout panel2, RelativeLayout panel3, RelativeLayout panel4
                             , RelativeLayout panel5, RelativeLayout panel6, RelativeLayout panel7, RelativeLayout panel8
                             , RelativeLayout panel9, RelativeLayout panel10, RelativeLayout panel11, RelativeLayout panel12
                             , RelativeLayout panel13, RelativeLayout panel14, RelativeLayout panel15, RelativeLayout panel16
                             , RelativeLayout panel17, LinearLayout footerLayout, RelativeLayout panel18, RelativeLayout panel19
                             , RelativeLayout panel20, RelativeLayout panel21, ContentSectionBinding includedBinding
                             , TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6
                             , TextView label7, TextView label8, TextView label9, TextView label10, TextView label11
                             , View divider1, View divider2, View divider3, View divider4, View divider5) {
        // The base class is built first; every field is then written exactly once and stays fixed
        // for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.inputField = inputField;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.panel6 = panel6;
        this.panel7 = panel7;
        this.panel8 = panel8;
        this.panel9 = panel9;
        this.panel10 = panel10;
        this.panel11 = panel11;
        this.panel12 = panel12;
        this.panel13 = panel13;
        this.panel14 = panel14;
        this.panel15 = panel15;
        this.panel16 = panel16;
        this.panel17 = panel17;
        this.footerLayout = footerLayout;
        this.panel18 = panel18;
        this.panel19 = panel19;
        this.panel20 = panel20;
        this.panel21 = panel21;
        this.includedBinding = includedBinding;
        this.label1 = label1;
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
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }
}
