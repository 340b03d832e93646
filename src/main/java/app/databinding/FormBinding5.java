/*
 * Holds final references to a form layout's views, among them an EditText and an included
 * ContentSectionBinding, so code reaches them as fields. It has no binding logic of its own. A
 * concrete subclass supplies the views and implements the ViewDataBinding callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding5 extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final RelativeLayout headerLayout;
    public final EditText nameInput;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final LinearLayout buttonLayout;
    public final TextView firstText;
    public final ContentSectionBinding includedBar;
    public final LinearLayout bottomLayout;
    public final TextView labelText;
    public final TextView hintText;
    public final View divider;
    /**
     * Passes _bindingComponent, _root and _localFieldCount to the ViewDataBinding constructor
     * first, then assigns each view argument to its field unchanged.
     */
    public FormBinding5(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout topLayout, RelativeLayout headerLayout, EditText nameInput, RelativeLayout firstLayout, RelativeLayout secondLayout, LinearLayout buttonLayout, TextView firstText, ContentSectionBinding includedBar, LinearLayout bottomLayout, TextView labelText, TextView hintText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.headerLayout = headerLayout;
        this.nameInput = nameInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.buttonLayout = buttonLayout;
        this.firstText = firstText;
        this.includedBar = includedBar;
        this.bottomLayout = bottomLayout;
        this.labelText = labelText;
        this.hintText = hintText;
        this.divider = divider;
    }
}
