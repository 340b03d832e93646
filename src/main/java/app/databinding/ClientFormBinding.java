/*
 * Declares an abstract form binding that holds fixed references to four icons, three custom-error
 * inputs, three Material text-input layouts, a scroll container, six panels and five labels. A
 * subclass passes the views in through the constructor, which stores each one in a public final
 * field. The class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

public abstract class ClientFormBinding extends ViewDataBinding {
    public final android.widget.ImageView icon1;
    public final android.widget.ImageView icon2;
    public final android.widget.ImageView icon3;
    public final android.widget.ImageView icon4;
    public final EditTextWithCustomError input1;
    public final com.google.android.material.textfield.TextInputLayout inputLayout1;
    public final com.google.android.material.textfield.TextInputLayout inputLayout2;
    public final com.google.android.material.textfield.TextInputLayout inputLayout3;
    public final EditTextWithCustomError input2;
    public final EditTextWithCustomError input3;
    public final androidx.core.widget.NestedScrollView nested;
    public final android.widget.RelativeLayout panel1;
    public final android.widget.RelativeLayout panel2;
    public final android.widget.RelativeLayout panel3;
    public final android.widget.RelativeLayout panel4;
    public final android.widget.RelativeLayout panel5;
    public final android.widget.RelativeLayout panel6;
    public final android.widget.TextView text1;
    public final android.widget.TextView text2;
    public final android.widget.TextView text3;
    public final android.widget.TextView text4;
    public final android.widget.TextView text6;
    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding, which uses
     * localFieldCount to size its table of observed local fields. It then copies each view
     * argument into the field of the same name. Because the fields are final, these references
     * stay fixed for the life of the binding. Whatever the subclass passes, null included, is
     * exactly what callers read.
     */
    public ClientFormBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.ImageView icon1
    , android.widget.ImageView icon2
    , android.widget.ImageView icon3
    , android.widget.ImageView icon4
    , EditTextWithCustomError input1
    , com.google.android.material.textfield.TextInputLayout inputLayout1
    , com.google.android.material.textfield.TextInputLayout inputLayout2
    , com.google.android.material.textfield.TextInputLayout inputLayout3
    , EditTextWithCustomError input2
    , EditTextWithCustomError input3
    , androidx.core.widget.NestedScrollView nested
    , android.widget.RelativeLayout panel1
    , android.widget.RelativeLayout panel2
    , android.widget.RelativeLayout panel3
    , android.widget.RelativeLayout panel4
    , android.widget.RelativeLayout panel5
    , android.widget.RelativeLayout panel6
    , android.widget.TextView text1
    , android.widget.TextView text2
    , android.widget.TextView text3
    , android.widget.TextView text4
    , android.widget.TextView text6
    ) {
        // The superclass call must come first; the assignments after it are plain copies with no
        // checks or casts.
        super(bindingComponent, root, localFieldCount);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.input1 = input1;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.input2 = input2;
        this.input3 = input3;
        this.nested = nested;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.panel6 = panel6;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text6 = text6;
    }
}
