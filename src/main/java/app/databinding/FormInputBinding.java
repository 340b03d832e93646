/*
 * Holds the views of a form layout: two icons, a custom-error edit text, a plain edit text, a text
 * input layout, four row layouts, a container and two labels, so callers reach them without
 * lookups. A subclass constructor passes them positionally after the binding component, root and
 * local field count. The constructor forwards those three to ViewDataBinding and stores each view
 * in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final EditTextWithCustomError nameInput;
    public final EditText secondInput;
    public final TextInputLayout inputLayout;
    public final RelativeLayout firstRowLayout, secondRowLayout, thirdRowLayout, fourthRowLayout;
    public final LinearLayout contentContainer;
    public final ImageView secondIcon;
    public final TextView firstLabel, secondLabel;

    /**
     * Parameter order differs from field order: contentContainer comes between secondRowLayout and
     * thirdRowLayout. The four row parameters share one type, so a subclass that swaps them still
     * compiles but wires the wrong views.
     */
    public FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView iconImage,EditTextWithCustomError nameInput,EditText secondInput,
                                        TextInputLayout inputLayout,RelativeLayout firstRowLayout,
                                        RelativeLayout secondRowLayout, LinearLayout contentContainer,
                               RelativeLayout thirdRowLayout, RelativeLayout fourthRowLayout,ImageView  secondIcon,
                                        TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameInput = nameInput;
        this.secondInput = secondInput;
        this.inputLayout = inputLayout;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.contentContainer = contentContainer;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
