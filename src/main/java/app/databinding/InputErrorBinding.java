/*
 * Holds the views of an input layout: three icons, a text input layout, a custom-error edit text,
 * three row layouts and a title label. A subclass passes them positionally, and the constructor
 * forwards the first three arguments to ViewDataBinding and stores the rest in public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputErrorBinding extends ViewDataBinding {

    public final ImageView firstIcon,secondIcon,thirdIcon;

    public final TextInputLayout inputLayout;
    public final EditTextWithCustomError inputEdit;
    public final RelativeLayout firstRowLayout,secondRowLayout,thirdRowLayout;
    public final TextView titleLabel;
    /**
     * The three icon parameters share a type, as do the three row parameters, so their order in
     * the subclass's call must match this list or views are swapped without a compile error.
     */
    public InputErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       ImageView firstIcon,ImageView secondIcon,ImageView thirdIcon,
                       TextInputLayout inputLayout,EditTextWithCustomError inputEdit,
                       RelativeLayout firstRowLayout,RelativeLayout secondRowLayout,RelativeLayout thirdRowLayout,
                       TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.titleLabel = titleLabel;
    }
}
