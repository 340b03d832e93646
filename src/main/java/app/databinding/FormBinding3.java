/*
 * Abstract holder for a form layout. It keeps header, form, options and button sections inside a
 * NestedScrollView, plus an input field with clear and info icons inside a TextInputLayout. It
 * also keeps a check row, five option rows, seven labels, a divider and the binding of an included
 * layout. Subclasses find the views and pass them in. The constructor forwards the first three
 * arguments to ViewDataBinding and stores every other argument in a public final field with the
 * same name.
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

public abstract class FormBinding3 extends ViewDataBinding {

    // Layout component references
    public final LinearLayout rootContainer;
    public final RelativeLayout cancelLayout;
    public final LinearLayout headerSection;
    public final LinearLayout formSection;
    public final EditTextWithCustomError inputEdit;
    public final ImageView icClear;
    public final ImageView icInfo;
    public final TextInputLayout inputLayout;
    public final LinearLayout optionsSection;
    public final RelativeLayout checkLayout;
    public final RelativeLayout optionLayoutOne;
    public final RelativeLayout optionLayoutTwo;
    public final RelativeLayout optionLayoutThree;
    public final RelativeLayout optionLayoutFour;
    public final RelativeLayout optionLayoutFive;
    public final LinearLayout buttonSection;
    public final NestedScrollView scrollView;
    /**
     * Holds a separate binding object for the included layout rather than a plain view, so that
     * layout's own views are reached through this object.
     */
    public final IncludedBinding includedLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final View divider;

    /**
     * Parameters of one type sit next to each other, such as five option RelativeLayouts and seven
     * TextViews. A subclass that passes them in the wrong order still compiles but silently swaps
     * the views, so the order must match every caller.
     */
    public FormBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootContainer, RelativeLayout cancelLayout, LinearLayout headerSection, LinearLayout formSection
        , EditTextWithCustomError inputEdit, ImageView icClear, ImageView icInfo, TextInputLayout inputLayout
        , LinearLayout optionsSection, RelativeLayout checkLayout, RelativeLayout optionLayoutOne, RelativeLayout optionLayoutTwo
        , RelativeLayout optionLayoutThree, RelativeLayout optionLayoutFour, RelativeLayout optionLayoutFive
        , LinearLayout buttonSection, NestedScrollView scrollView, IncludedBinding includedLayout
        , TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive
        , TextView labelSix, TextView labelSeven, View divider) {
        // The super call has to come first. After it, the fields are plain reference copies with
        // no checks, so a null argument leaves a null field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.cancelLayout = cancelLayout;
        this.headerSection = headerSection;
        this.formSection = formSection;
        this.inputEdit = inputEdit;
        this.icClear = icClear;
        this.icInfo = icInfo;
        this.inputLayout = inputLayout;
        this.optionsSection = optionsSection;
        this.checkLayout = checkLayout;
        this.optionLayoutOne = optionLayoutOne;
        this.optionLayoutTwo = optionLayoutTwo;
        this.optionLayoutThree = optionLayoutThree;
        this.optionLayoutFour = optionLayoutFour;
        this.optionLayoutFive = optionLayoutFive;
        this.buttonSection = buttonSection;
        this.scrollView = scrollView;
        this.includedLayout = includedLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.divider = divider;
    }

}
