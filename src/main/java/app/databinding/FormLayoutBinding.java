/*
 * Gives typed access to the views of a large form layout: a rich text editor, two kinds of text
 * input, a horizontal scroller, 35 ImageView icons, many RelativeLayout rows, a scroll area and a
 * header section. The class is abstract over ViewDataBinding. A subclass passes every view, in the
 * constructor's parameter order, after the binding component, the root and the tracked-field
 * count. The constructor forwards those three to the base class and copies each view into a public
 * final field. Callers then read the fields directly, and the references stay fixed for the life
 * of the object.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.richtext.RichEditor;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is public and final and is set once in the constructor. Because no setters exist, a
 * different view can only be bound by building a new instance.
 */
public abstract class FormLayoutBinding extends ViewDataBinding  {
    /**
     * The 28 rows from rowY to rowZz share the RelativeLayout type, so the compiler cannot catch a
     * mix-up among them in the constructor's argument list.
     */
    public final RelativeLayout rowY;
    public final RelativeLayout rowZ;
    public final RelativeLayout rowA;
    public final RelativeLayout rowB;
    public final RelativeLayout rowC;
    public final RelativeLayout rowD;
    public final RelativeLayout rowE;
    public final RelativeLayout rowF;
    public final RelativeLayout rowG;
    public final RelativeLayout rowH;
    public final RelativeLayout rowI;
    public final RelativeLayout rowJ;
    public final RelativeLayout rowK;
    public final RelativeLayout rowL;
    public final RelativeLayout rowM;
    public final RelativeLayout rowN;
    public final RelativeLayout rowO;
    public final RelativeLayout rowP;
    public final RelativeLayout rowQ;
    /**
     * The field rowR0 is filled from the constructor parameter named rowR, so this field and its
     * parameter have different names. rowR0Alt is a separate field with its own parameter.
     */
    public final RelativeLayout rowR0;
    public final RelativeLayout rowS;
    public final RelativeLayout rowT;
    public final RelativeLayout rowU;
    public final RelativeLayout rowV;
    public final RelativeLayout rowW;
    public final RelativeLayout rowX;
    public final RelativeLayout rowYy;
    public final RelativeLayout rowZz;
    public final LinearLayout contentContainer;
    public final RelativeLayout footerContainer;
    /**
     * richEditor is the RichEditor type imported from the app's richtext package. It is the only
     * field of that type, so code using that type's API goes through this field.
     */
    public final RichEditor richEditor;
    public final EditTextWithCustomError customErrorInput;
    /**
     * The form has one input of the custom EditTextWithCustomError type and one plain
     * android.widget.EditText. They are different types, so a call that exists only on the custom
     * type does not work on plainInput.
     */
    public final android.widget.EditText plainInput;
    /**
     * horizontalScroller is a HorizontalScrollView, which holds a single direct child; any row of
     * views placed inside it scrolls sideways as one unit.
     */
    public final HorizontalScrollView horizontalScroller;
    /**
     * From iconG0 to iconO1 there are 35 ImageView fields: 20 with suffix 0 (G to Z) and 15 with
     * suffix 1 (A to O). The constructor takes them in this same order.
     */
    public final ImageView iconG0;
    public final ImageView iconH0;
    public final ImageView iconI0;
    public final ImageView iconJ0;
    public final ImageView iconK0;
    public final ImageView iconL0;
    public final ImageView iconM0;
    public final ImageView iconN0;
    public final ImageView iconO0;
    public final ImageView iconP0;
    public final ImageView iconQ0;
    public final ImageView iconR0;
    public final ImageView iconS0;
    public final ImageView iconT0;
    public final ImageView iconU0;
    public final ImageView iconV0;
    public final ImageView iconW0;
    public final ImageView iconX0;
    public final ImageView iconY0;
    public final ImageView iconZ0;
    public final ImageView iconA1;
    public final ImageView iconB1;
    public final ImageView iconC1;
    public final ImageView iconD1;
    public final ImageView iconE1;
    public final ImageView iconF1;
    public final ImageView iconG1;
    public final ImageView iconH1;
    public final ImageView iconI1;
    public final ImageView iconJ1;
    public final ImageView iconK1;
    public final ImageView iconL1;
    public final ImageView iconM1;
    public final ImageView iconN1;
    public final ImageView iconO1;
    /**
     * inputLayout is the only TextInputLayout in this class.
     */
    public final TextInputLayout inputLayout;
    public final RelativeLayout rowQ0;
    /**
     * rowR0Alt is assigned from its own parameter and is distinct from rowR0.
     */
    public final RelativeLayout rowR0Alt;
    public final RelativeLayout rowS0;
    public final RelativeLayout rowT0;
    public final RelativeLayout rowU0;
    public final RelativeLayout rowV0;
    public final RelativeLayout rowW0;
    public final RelativeLayout rowX0;
    public final RelativeLayout rowY0;
    public final RelativeLayout rowZ0;
    public final LinearLayout footerBar;
    public final RelativeLayout rowB1;
    public final RelativeLayout rowC1;
    /**
     * scrollArea is an androidx NestedScrollView, which like other scroll containers holds a
     * single direct child.
     */
    public final NestedScrollView scrollArea;
    /**
     * headerInclude is typed as ContentSectionBinding rather than as a View, so the views inside
     * that section are reached through its fields.
     */
    public final ContentSectionBinding headerInclude;
    public final TextView labelF1;
    public final TextView labelG1;
    public final TextView labelH1;
    public final TextView labelI1;
    public final TextView labelJ1;
    public final TextView labelK1;
    /**
     * The two dividers are plain View objects, so only base View methods apply to them without a
     * cast.
     */
    public final View dividerL1;
    public final View dividerM1;

    /**
     * Arguments are positional, so the call must list the views exactly in this order. With dozens
     * of RelativeLayout and ImageView parameters in a row, a swap compiles and silently binds the
     * wrong view. No argument is null-checked, so a null stays in its field until a caller
     * dereferences it.
     */
    public FormLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                             RelativeLayout rowY,
                             RelativeLayout rowZ,
                             RelativeLayout rowA,
                             RelativeLayout rowB,
                             RelativeLayout rowC,
                             RelativeLayout rowD,
                             RelativeLayout rowE,
                             RelativeLayout rowF,
                             RelativeLayout rowG,
                             RelativeLayout rowH,
                             RelativeLayout rowI,
                             RelativeLayout rowJ,
                             RelativeLayout rowK,
                             RelativeLayout rowL,
                             RelativeLayout rowM,
                             RelativeLayout rowN,
                             RelativeLayout rowO,
                             RelativeLayout rowP,
                             RelativeLayout rowQ,
                             RelativeLayout rowR,
                             RelativeLayout rowS,
                             RelativeLayout rowT,
                             RelativeLayout rowU,
                             RelativeLayout rowV,
                             RelativeLayout rowW,
                             RelativeLayout rowX,
                             RelativeLayout rowYy,
                             RelativeLayout rowZz,
                             LinearLayout contentContainer,
                             RelativeLayout footerContainer,
                             RichEditor richEditor,
                             EditTextWithCustomError customErrorInput,
                             android.widget.EditText plainInput,
                             HorizontalScrollView horizontalScroller,
                                ImageView iconG0,
                                ImageView iconH0,
                                ImageView iconI0,
                                ImageView iconJ0,
                                ImageView iconK0,
                                ImageView iconL0,
                                ImageView iconM0,
                                ImageView iconN0,
                                ImageView iconO0,
                                ImageView iconP0,
                                ImageView iconQ0,
                                ImageView iconR0,
                                ImageView iconS0,
                                ImageView iconT0,
                                ImageView iconU0,
                                ImageView iconV0,
                                ImageView iconW0,
                                ImageView iconX0,
                                ImageView iconY0,
                                ImageView iconZ0,
                                ImageView iconA1,
                                ImageView iconB1,
                                ImageView iconC1,
                                ImageView iconD1,
                                ImageView iconE1,
                                ImageView iconF1,
                                ImageView iconG1,
                                ImageView iconH1,
                                ImageView iconI1,
                                ImageView iconJ1,
                                ImageView iconK1,
                                ImageView iconL1,
                                ImageView iconM1,
                                ImageView iconN1,
                                ImageView iconO1,
                             TextInputLayout inputLayout,
                             RelativeLayout rowQ0,
                             RelativeLayout rowR0Alt,
                             RelativeLayout rowS0,
                             RelativeLayout rowT0,
                             RelativeLayout rowU0,
                             RelativeLayout rowV0,
                             RelativeLayout rowW0,
                             RelativeLayout rowX0,
                             RelativeLayout rowY0,
                             RelativeLayout rowZ0,
                             LinearLayout footerBar,
                             RelativeLayout rowB1,
                             RelativeLayout rowC1,
                             NestedScrollView scrollArea,
                             ContentSectionBinding headerInclude,
                             TextView labelF1,
                             TextView labelG1,
                             TextView labelH1,
                             TextView labelI1,
                             TextView labelJ1,
                             TextView labelK1,
                             View dividerL1,
                             View dividerM1) {
        // Runs the ViewDataBinding constructor first, as Java requires, giving it the binding
        // component, the root view and the number of observable fields the base class tracks.
        super(bindingComponent, root, localFieldCount);
        // Each line copies one parameter into its field. Adding a view needs a field, a parameter
        // and an assignment together, because an unassigned final field stops the class from
        // compiling.
        this.rowY = rowY;
        this.rowZ = rowZ;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.rowG = rowG;
        this.rowH = rowH;
        this.rowI = rowI;
        this.rowJ = rowJ;
        this.rowK = rowK;
        this.rowL = rowL;
        this.rowM = rowM;
        this.rowN = rowN;
        this.rowO = rowO;
        this.rowP = rowP;
        this.rowQ = rowQ;
        // The parameter rowR goes into the field rowR0, the one place where the names differ.
        // Renaming either side means updating this line.
        this.rowR0 = rowR;
        this.rowS = rowS;
        this.rowT = rowT;
        this.rowU = rowU;
        this.rowV = rowV;
        this.rowW = rowW;
        this.rowX = rowX;
        this.rowYy = rowYy;
        this.rowZz = rowZz;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.richEditor = richEditor;
        this.customErrorInput = customErrorInput;
        this.plainInput = plainInput;
        this.horizontalScroller = horizontalScroller;
        this.iconG0 = iconG0;
        this.iconH0 = iconH0;
        this.iconI0 = iconI0;
        this.iconJ0 = iconJ0;
        this.iconK0 = iconK0;
        this.iconL0 = iconL0;
        this.iconM0 = iconM0;
        this.iconN0 = iconN0;
        this.iconO0 = iconO0;
        this.iconP0 = iconP0;
        this.iconQ0 = iconQ0;
        this.iconR0 = iconR0;
        this.iconS0 = iconS0;
        this.iconT0 = iconT0;
        this.iconU0 = iconU0;
        this.iconV0 = iconV0;
        this.iconW0 = iconW0;
        this.iconX0 = iconX0;
        this.iconY0 = iconY0;
        this.iconZ0 = iconZ0;
        this.iconA1 = iconA1;
        this.iconB1 = iconB1;
        this.iconC1 = iconC1;
        this.iconD1 = iconD1;
        this.iconE1 = iconE1;
        this.iconF1 = iconF1;
        this.iconG1 = iconG1;
        this.iconH1 = iconH1;
        this.iconI1 = iconI1;
        this.iconJ1 = iconJ1;
        this.iconK1 = iconK1;
        this.iconL1 = iconL1;
        this.iconM1 = iconM1;
        this.iconN1 = iconN1;
        this.iconO1 = iconO1;
        this.inputLayout = inputLayout;
        this.rowQ0 = rowQ0;
        // This field gets its own parameter rowR0Alt. It is not related to the assignment into
        // rowR0 above.
        this.rowR0Alt = rowR0Alt;
        this.rowS0 = rowS0;
        this.rowT0 = rowT0;
        this.rowU0 = rowU0;
        this.rowV0 = rowV0;
        this.rowW0 = rowW0;
        this.rowX0 = rowX0;
        this.rowY0 = rowY0;
        this.rowZ0 = rowZ0;
        this.footerBar = footerBar;
        this.rowB1 = rowB1;
        this.rowC1 = rowC1;
        this.scrollArea = scrollArea;
        this.headerInclude = headerInclude;
        this.labelF1 = labelF1;
        this.labelG1 = labelG1;
        this.labelH1 = labelH1;
        this.labelI1 = labelI1;
        this.labelJ1 = labelJ1;
        this.labelK1 = labelK1;
        this.dividerL1 = dividerL1;
        // This is the last assignment. After it every final field holds its argument, and the
        // instance is complete.
        this.dividerM1 = dividerM1;
    }
}
