/*
 * Keeps final, typed references to the views of a form layout: three input fields, three
 * TextInputLayouts, four icons, nine row containers, a button row, header and footer layouts, four
 * labels, a divider, a NestedScrollView and the nested topBar binding. An extending class creates
 * it and supplies every view to the constructor. The constructor passes the first three arguments
 * to ViewDataBinding and copies the remaining ones into fields of the same name. Nothing here
 * reads or changes the views after storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding4 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final RelativeLayout headerLayout;
    /**
     * These fields are typed as EditTextWithCustomError, so callers can use that type's own
     * methods without casting.
     */
    public final EditTextWithCustomError firstInput;
    public final EditTextWithCustomError secondInput;
    public final EditTextWithCustomError thirdInput;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    /**
     * The layouts and the inputs are separate parameters. The constructor does not check that each
     * input sits inside the matching layout.
     */
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;
    public final NestedScrollView scrollView;
    public final RelativeLayout row1;
    public final RelativeLayout row2;
    public final RelativeLayout row3;
    public final RelativeLayout row4;
    public final RelativeLayout row5;
    public final RelativeLayout row6;
    public final RelativeLayout row7;
    public final RelativeLayout row8;
    public final RelativeLayout row9;
    public final LinearLayout buttonRow;
    public final RelativeLayout footerLayout;
    /**
     * This is a binding, not a View, so its views are read through its own fields.
     */
    public final ContentSectionBinding topBar;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final View divider;

    /**
     * Parameter order alone decides which view lands in which field. A call that swaps two
     * arguments of the same type, such as two RelativeLayout rows, still compiles but wires the
     * wrong view. Nulls are stored as given.
     */
    public FormBinding4(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, RelativeLayout headerLayout,
                        EditTextWithCustomError firstInput, EditTextWithCustomError secondInput, EditTextWithCustomError thirdInput,
                        ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, TextInputLayout firstLayout,
                        TextInputLayout secondLayout, TextInputLayout thirdLayout, NestedScrollView scrollView, RelativeLayout row1,
                        RelativeLayout row2, RelativeLayout row3, RelativeLayout row4, RelativeLayout row5, RelativeLayout row6,
                        RelativeLayout row7, RelativeLayout row8, RelativeLayout row9, LinearLayout buttonRow, RelativeLayout footerLayout,
                        ContentSectionBinding topBar, TextView label1, TextView label2, TextView label3, TextView label4, View divider) {
        // Java requires this call first. localFieldCount sizes ViewDataBinding's storage for
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.scrollView = scrollView;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.buttonRow = buttonRow;
        this.footerLayout = footerLayout;
        this.topBar = topBar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.divider = divider;
    }
}
