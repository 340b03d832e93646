/*
 * Abstract binding base for a form layout, holding 46 final view references: icons, two Material
 * TextInputLayout wrappers, input fields, a NestedScrollView, rows, labels and dividers. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and then
 * stores each view argument in the field of the same name. Nothing is bound or observed here,
 * since the rebind logic that ViewDataBinding declares abstract must come from a concrete
 * subclass.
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

public abstract class FormBinding2 extends ViewDataBinding {

    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    /**
     * These are Material TextInputLayout containers, kept as fields apart from the EditText
     * fields, so code can address a container and a text control separately.
     */
    public final TextInputLayout inputLayoutOne;
    public final TextInputLayout inputLayoutTwo;
    public final RelativeLayout formRow;
    public final NestedScrollView formScroll;
    /**
     * inputOne and inputTwo use the EditTextWithCustomError class, while editOne and editTwo are
     * plain EditText, so that class's members exist only on the first two.
     */
    public final EditTextWithCustomError inputOne;
    public final EditText editOne;
    public final EditTextWithCustomError inputTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final EditText editTwo;
    public final LinearLayout buttonContainer;
    /**
     * rowOne to rowEleven share one type, as do labelTwelve to labelTwentyThree and dividerOne to
     * dividerSeven, so each group can be mixed up in the constructor without a compile error.
     */
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;
    public final RelativeLayout rowSix;
    public final RelativeLayout rowSeven;
    public final RelativeLayout rowEight;
    public final RelativeLayout rowNine;
    public final RelativeLayout rowTen;
    public final RelativeLayout rowEleven;
    /**
     * Label numbering continues from labelOne and labelTwo above but starts at Twelve, not Three.
     */
    public final TextView labelTwelve;
    public final TextView labelThirteen;
    public final TextView labelFourteen;
    public final TextView labelFifteen;
    public final TextView labelSixteen;
    public final TextView labelSeventeen;
    public final TextView labelEighteen;
    public final TextView labelNineteen;
    public final TextView labelTwenty;
    public final TextView labelTwentyOne;
    public final TextView labelTwentyTwo;
    public final TextView labelTwentyThree;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    public final View dividerSix;
    public final View dividerSeven;

    /**
     * There are 49 parameters: the three ViewDataBinding arguments, then the 46 views in field
     * declaration order. Callers build this list by position, so inserting a view means changing
     * every call in step.
     */
    public FormBinding2(Object bindingComponent, View root, int localFieldCount, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, TextInputLayout inputLayoutOne, TextInputLayout inputLayoutTwo, RelativeLayout formRow, NestedScrollView formScroll, EditTextWithCustomError inputOne, EditText editOne, EditTextWithCustomError inputTwo, TextView labelOne, TextView labelTwo, EditText editTwo, LinearLayout buttonContainer, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive, RelativeLayout rowSix, RelativeLayout rowSeven, RelativeLayout rowEight, RelativeLayout rowNine, RelativeLayout rowTen, RelativeLayout rowEleven, TextView labelTwelve, TextView labelThirteen, TextView labelFourteen, TextView labelFifteen, TextView labelSixteen, TextView labelSeventeen, TextView labelEighteen, TextView labelNineteen, TextView labelTwenty, TextView labelTwentyOne, TextView labelTwentyTwo, TextView labelTwentyThree, View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive, View dividerSix, View dividerSeven) {
        // The root passed here is what getRoot later returns, and localFieldCount sizes the table
        // of observed fields that ViewDataBinding keeps.
        super(bindingComponent, root, localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.formRow = formRow;
        this.formScroll = formScroll;
        this.inputOne = inputOne;
        this.editOne = editOne;
        this.inputTwo = inputTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.editTwo = editTwo;
        this.buttonContainer = buttonContainer;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.rowEleven = rowEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
        this.labelTwenty = labelTwenty;
        this.labelTwentyOne = labelTwentyOne;
        this.labelTwentyTwo = labelTwentyTwo;
        this.labelTwentyThree = labelTwentyThree;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
    }

}
