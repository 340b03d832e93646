/*
 * Gives typed access to a form of six custom-error text inputs, each with its own TextInputLayout,
 * plus a title, rows, a button bar, a header section and a footer text. A subclass passes every
 * view to the constructor. The constructor forwards the binding component, the root and the
 * tracked-field count to ViewDataBinding and stores the views in public final fields. The fields
 * never change afterwards, so an input and its wrapper keep referring to the same objects for the
 * life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBinding extends ViewDataBinding  {
    public final LinearLayout topBar;
    public final RelativeLayout fieldRow;
    /**
     * All six inputs share the EditTextWithCustomError type, so code can treat them the same way.
     * Because of that shared type, only the argument order decides which widget lands in
     * nameInput, emailInput and the others.
     */
    public final EditTextWithCustomError nameInput;
    public final EditTextWithCustomError emailInput;
    public final EditTextWithCustomError phoneInput;
    public final EditTextWithCustomError addressInput;
    public final EditTextWithCustomError cityInput;
    public final EditTextWithCustomError zipInput;
    /**
     * The six TextInputLayout wrappers are listed in the same order as the six inputs above. Each
     * wrapper is an object separate from its input, so changing one does not touch the other
     * through these fields.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout zipLayout;
    public final TextView titleText;
    public final RelativeLayout rowN;
    public final RelativeLayout rowO;
    public final LinearLayout buttonBar;
    public final ContentSectionBinding headerInclude;
    public final TextView footerText;

    /**
     * The six inputs and then the six layouts are passed as same-typed runs, so swapping, for
     * example, emailInput with phoneInput compiles but binds the wrong widget. No argument is
     * null-checked, and a null stays in its field until it is dereferenced.
     */
    public ProfileFormBinding(Object bindingComponent, View root, int localFieldCount,
                                 LinearLayout topBar,
                                 RelativeLayout fieldRow,
                                 EditTextWithCustomError nameInput,
                                 EditTextWithCustomError emailInput,
                                 EditTextWithCustomError phoneInput,
                                 EditTextWithCustomError addressInput,
                                 EditTextWithCustomError cityInput,
                                 EditTextWithCustomError zipInput,
                                 TextInputLayout nameLayout,
                                 TextInputLayout emailLayout,
                                 TextInputLayout phoneLayout,
                                 TextInputLayout addressLayout,
                                 TextInputLayout cityLayout,
                                 TextInputLayout zipLayout,
                                 TextView titleText,
                                 RelativeLayout rowN,
                                 RelativeLayout rowO,
                                 LinearLayout buttonBar,
                                 ContentSectionBinding headerInclude,
                                 TextView footerText) {
        // The base ViewDataBinding constructor must run first. It receives the binding component,
        // the root view and the count of observable fields it tracks.
        super(bindingComponent, root, localFieldCount);
        // Each assignment copies one parameter into its same-named field. A new view needs a
        // field, a parameter and an assignment added together, or the unassigned final field stops
        // compilation.
        this.topBar = topBar;
        this.fieldRow = fieldRow;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;
        this.titleText = titleText;
        this.rowN = rowN;
        this.rowO = rowO;
        this.buttonBar = buttonBar;
        this.headerInclude = headerInclude;
        this.footerText = footerText;
    }
}
