/*
 * Abstract holder for a form with three EditTextWithCustomError fields (password, new password and
 * confirm password), each in its own TextInputLayout. It also keeps a clear icon, a header, cancel
 * and check rows, four option rows, a button section, three labels, a divider and the binding of
 * an included layout, all in a NestedScrollView. Subclasses pass the views in. The constructor
 * hands the first three arguments to ViewDataBinding and stores the rest in public final fields of
 * the same names.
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

public abstract class RegistrationFormBinding2 extends ViewDataBinding {

    // Layout component references
    public final LinearLayout llHeader;
    public final RelativeLayout cancelLayout;
    public final EditTextWithCustomError editTextPassword;
    public final EditTextWithCustomError editTextNewPassword;
    public final EditTextWithCustomError editTextConfirmPassword;
    public final ImageView icClear;
    public final TextInputLayout passwordInputLayout;
    public final TextInputLayout newPasswordInputLayout;
    public final TextInputLayout confirmPasswordInputLayout;
    public final NestedScrollView scrollView;
    public final RelativeLayout checkLayout;
    public final RelativeLayout optionLayoutOne;
    public final RelativeLayout optionLayoutTwo;
    public final RelativeLayout optionLayoutThree;
    public final RelativeLayout optionLayoutFour;
    public final LinearLayout buttonSection;
    /**
     * Holds the binding of the included layout, not a view, so that layout's views are reached
     * through this object.
     */
    public final IncludedBinding includedLayout;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final View divider;

    /**
     * Several neighbouring parameters share a type: three EditTextWithCustomError fields, three
     * TextInputLayouts and four option RelativeLayouts. Passing them out of order still compiles
     * but swaps the views. Each edit field and its TextInputLayout are separate parameters, so
     * they must be passed as matching pairs.
     */
    public RegistrationFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llHeader, RelativeLayout cancelLayout, EditTextWithCustomError editTextPassword
        , EditTextWithCustomError editTextNewPassword, EditTextWithCustomError editTextConfirmPassword, ImageView icClear
        , TextInputLayout passwordInputLayout, TextInputLayout newPasswordInputLayout, TextInputLayout confirmPasswordInputLayout
        , NestedScrollView scrollView, RelativeLayout checkLayout, RelativeLayout optionLayoutOne, RelativeLayout optionLayoutTwo
        , RelativeLayout optionLayoutThree, RelativeLayout optionLayoutFour, LinearLayout buttonSection, IncludedBinding includedLayout
        , TextView labelOne, TextView labelTwo, TextView labelThree, View divider) {
        // The super call must run first. The assignments below copy references without checks, so
        // a null argument gives a null field.
        super(_bindingComponent, _root, _localFieldCount);
        this.llHeader = llHeader;
        this.cancelLayout = cancelLayout;
        this.editTextPassword = editTextPassword;
        this.editTextNewPassword = editTextNewPassword;
        this.editTextConfirmPassword = editTextConfirmPassword;
        this.icClear = icClear;
        this.passwordInputLayout = passwordInputLayout;
        this.newPasswordInputLayout = newPasswordInputLayout;
        this.confirmPasswordInputLayout = confirmPasswordInputLayout;
        this.scrollView = scrollView;
        this.checkLayout = checkLayout;
        this.optionLayoutOne = optionLayoutOne;
        this.optionLayoutTwo = optionLayoutTwo;
        this.optionLayoutThree = optionLayoutThree;
        this.optionLayoutFour = optionLayoutFour;
        this.buttonSection = buttonSection;
        this.includedLayout = includedLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.divider = divider;
    }

}
