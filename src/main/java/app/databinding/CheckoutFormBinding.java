/*
 * Holds direct references to the views of one form layout (text inputs, icons, a list, a scroll
 * area and many rows) so that callers reach each widget through a field instead of looking it up.
 * The class is abstract and extends ViewDataBinding. A subclass passes the binding component, the
 * root view, a tracked-field count and every child view to the single constructor. The constructor
 * forwards the first three to the base class and stores each view in a public final field. After
 * construction the references never change, and every later access reads these fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Because the class is abstract, an instance exists only through a subclass that calls the
 * constructor. Because the fields are public and final, readers get exactly the objects that were
 * passed in, and nothing here can replace a view later.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding  {
    public final LinearLayout topBar;
    public final RelativeLayout rowZ;
    /**
     * Four inputs use the custom EditTextWithCustomError type and three use plain
     * android.widget.EditText. Code that needs methods of the custom type must use firstInputA,
     * secondInputB, thirdInputE or fourthInputG, or cast.
     */
    public final EditTextWithCustomError firstInputA;
    public final EditTextWithCustomError secondInputB;
    public final android.widget.EditText firstEditC;
    public final android.widget.EditText secondEditD;
    public final EditTextWithCustomError thirdInputE;
    public final android.widget.EditText thirdEditF;
    public final EditTextWithCustomError fourthInputG;
    public final ImageView iconH;
    public final ImageView iconI;
    public final ImageView iconJ;
    public final ImageView iconK;
    /**
     * The four TextInputLayout wrappers are stored as objects separate from the input fields, so a
     * change made on a wrapper and one made on an input are separate calls on different objects.
     */
    public final TextInputLayout layoutL;
    public final TextInputLayout layoutM;
    public final TextInputLayout layoutN;
    public final TextInputLayout layoutO;
    public final RelativeLayout rowP;
    public final RelativeLayout rowQ;
    public final RelativeLayout rowR;
    public final RelativeLayout rowS;
    public final RelativeLayout rowT;
    public final RelativeLayout rowU;
    public final RelativeLayout rowV;
    public final RelativeLayout rowW;
    public final RelativeLayout rowX;
    public final RelativeLayout rowYy;
    public final RelativeLayout rowZz;
    /**
     * As a ListView, optionList shows rows only from an adapter that some caller sets on it;
     * nothing in this class supplies one.
     */
    public final ListView optionList;
    public final ImageView optionIcon;
    public final RelativeLayout optionRow;
    public final LinearLayout optionColumn;
    public final NestedScrollView scrollArea;
    /**
     * headerInclude is typed as ContentSectionBinding rather than as a View, so the views of that
     * section are reached through that object's own fields.
     */
    public final ContentSectionBinding headerInclude;
    public final RelativeLayout footerRow;
    public final TextView labelH;
    public final TextView labelI;
    public final TextView labelJ;
    public final TextView labelK;
    public final TextView labelL;
    public final TextView labelM;
    public final TextView labelN;
    public final TextView labelO;
    public final TextView labelP;
    public final TextView labelQ;
    public final TextView labelR;
    public final TextView labelS;
    public final TextView labelT;
    /**
     * The six dividers are typed as plain View, so only base View methods such as setVisibility
     * apply to them without a cast.
     */
    public final View dividerU;
    public final View dividerV;
    public final View dividerW;
    public final View dividerX;
    public final View dividerY;
    public final View dividerZ;

    /**
     * Arguments are positional, and long runs of them share a type, so swapping two
     * RelativeLayout, ImageView or TextView arguments still compiles but binds the wrong views.
     * Callers must keep this exact order. No argument is checked, so a null is stored as given and
     * fails only when a caller later dereferences that field.
     */
    public CheckoutFormBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout topBar,
                                  RelativeLayout rowZ,
                                  EditTextWithCustomError firstInputA,
                                  EditTextWithCustomError secondInputB,
                                  android.widget.EditText firstEditC,
                                  android.widget.EditText secondEditD,
                                  EditTextWithCustomError thirdInputE,
                                  android.widget.EditText thirdEditF,
                                  EditTextWithCustomError fourthInputG,
                                  ImageView iconH,
                                  ImageView iconI,
                                  ImageView iconJ,
                                  ImageView iconK,
                                  TextInputLayout layoutL,
                                  TextInputLayout layoutM,
                                  TextInputLayout layoutN,
                                  TextInputLayout layoutO,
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
                                  ListView optionList,
                                  ImageView optionIcon,
                                  RelativeLayout optionRow,
                                  LinearLayout optionColumn,
                                  NestedScrollView scrollArea,
                                  ContentSectionBinding headerInclude,
                                  RelativeLayout footerRow,
                                  TextView labelH,
                                  TextView labelI,
                                  TextView labelJ,
                                  TextView labelK,
                                  TextView labelL,
                                  TextView labelM,
                                  TextView labelN,
                                  TextView labelO,
                                  TextView labelP,
                                  TextView labelQ,
                                  TextView labelR,
                                  TextView labelS,
                                  TextView labelT,
                                  View dividerU,
                                  View dividerV,
                                  View dividerW,
                                  View dividerX,
                                  View dividerY,
                                  View dividerZ) {
        // Java requires the base constructor to run first. It receives the binding component, the
        // root view and localFieldCount, the number of observable fields the base class tracks;
        // this class keeps none of the three itself.
        super(bindingComponent, root, localFieldCount);
        // Each line copies one parameter into the field of the same name. A new view needs a
        // field, a parameter and an assignment added together, because a final field left
        // unassigned stops the class from compiling.
        this.topBar = topBar;
        this.rowZ = rowZ;
        this.firstInputA = firstInputA;
        this.secondInputB = secondInputB;
        this.firstEditC = firstEditC;
        this.secondEditD = secondEditD;
        this.thirdInputE = thirdInputE;
        this.thirdEditF = thirdEditF;
        this.fourthInputG = fourthInputG;
        this.iconH = iconH;
        this.iconI = iconI;
        this.iconJ = iconJ;
        this.iconK = iconK;
        this.layoutL = layoutL;
        this.layoutM = layoutM;
        this.layoutN = layoutN;
        this.layoutO = layoutO;
        this.rowP = rowP;
        this.rowQ = rowQ;
        this.rowR = rowR;
        this.rowS = rowS;
        this.rowT = rowT;
        this.rowU = rowU;
        this.rowV = rowV;
        this.rowW = rowW;
        this.rowX = rowX;
        this.rowYy = rowYy;
        this.rowZz = rowZz;
        this.optionList = optionList;
        this.optionIcon = optionIcon;
        this.optionRow = optionRow;
        this.optionColumn = optionColumn;
        this.scrollArea = scrollArea;
        this.headerInclude = headerInclude;
        this.footerRow = footerRow;
        this.labelH = labelH;
        this.labelI = labelI;
        this.labelJ = labelJ;
        this.labelK = labelK;
        this.labelL = labelL;
        this.labelM = labelM;
        this.labelN = labelN;
        this.labelO = labelO;
        this.labelP = labelP;
        this.labelQ = labelQ;
        this.labelR = labelR;
        this.labelS = labelS;
        this.labelT = labelT;
        this.dividerU = dividerU;
        this.dividerV = dividerV;
        this.dividerW = dividerW;
        this.dividerX = dividerX;
        this.dividerY = dividerY;
        this.dividerZ = dividerZ;
    }
}
