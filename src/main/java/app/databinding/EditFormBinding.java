/*
 * Keeps the views of a small edit form in public final fields: one custom-error input with its
 * TextInputLayout, a header section, rows, a button bar and four text views. A subclass supplies
 * all of them to the constructor, which hands the root and the tracked-field count to
 * ViewDataBinding and stores the rest unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFormBinding extends ViewDataBinding  {
    public final LinearLayout topBar;
    public final RelativeLayout fieldRow;
    /**
     * This is the form's only input, and it is typed as EditTextWithCustomError, so its custom
     * methods need no cast.
     */
    public final EditTextWithCustomError customErrorInput;
    public final TextInputLayout inputLayout;
    public final RelativeLayout rowC;
    public final RelativeLayout rowD;
    public final LinearLayout buttonBar;
    public final ContentSectionBinding headerInclude;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView footerText;

    /**
     * Arguments are positional, and four are TextView in a row, so the order titleText,
     * subtitleText, hintText, footerText must be kept or the labels bind to the wrong fields. No
     * argument is null-checked.
     */
    public EditFormBinding(Object bindingComponent, View root, int localFieldCount,
                              LinearLayout topBar,
                              RelativeLayout fieldRow,
                              EditTextWithCustomError customErrorInput,
                              TextInputLayout inputLayout,
                              RelativeLayout rowC,
                              RelativeLayout rowD,
                              LinearLayout buttonBar,
                              ContentSectionBinding headerInclude,
                              TextView titleText,
                              TextView subtitleText,
                              TextView hintText,
                              TextView footerText) {
        // Runs the ViewDataBinding constructor first, as Java requires, passing the root view and
        // the number of observable fields the base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
        this.fieldRow = fieldRow;
        this.customErrorInput = customErrorInput;
        this.inputLayout = inputLayout;
        this.rowC = rowC;
        this.rowD = rowD;
        this.buttonBar = buttonBar;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
    }
}
