package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

/**
 * Base binding for a client form. It holds the three custom-error inputs with their text input
 * layouts, the scroll container, and related views.
 */
public abstract class ClientFormBinding extends ViewDataBinding {
    /**
     * All fields are public final and are set once from the constructor.
     */
    public final android.widget.ImageView iconAction;
    public final android.widget.ImageView icon2;
    public final android.widget.ImageView iconExtra;
    public final android.widget.ImageView iconLeft;
    /**
     * emailInput, nameInput and amountInput are EditTextWithCustomError, not plain EditText. A subclass's cast
     * fails if the layout uses another type.
     */
    public final EditTextWithCustomError nameInput;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputLayout amountLayout;
    public final com.google.android.material.textfield.TextInputLayout inputLayout3;
    public final EditTextWithCustomError amountInput;
    public final EditTextWithCustomError emailInput;
    /**
     * Scroll container around the form content.
     */
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final android.widget.RelativeLayout formRowFive;
    public final android.widget.RelativeLayout formRowTwo;
    public final android.widget.RelativeLayout formRowFour;
    public final android.widget.RelativeLayout formRowThree;
    public final android.widget.RelativeLayout panel5;
    public final android.widget.RelativeLayout formRowSix;
    public final android.widget.TextView nameHint;
    public final android.widget.TextView amountHint;
    public final android.widget.TextView termsText;
    public final android.widget.TextView phoneHint;
    public final android.widget.TextView text6;
    /**
     * Arguments are positional. The icons, inputs, layouts and text views each repeat a type, so a
     * reordered call would still compile while binding the wrong views. Any change has to be made
     * here and in every subclass together.
     */
    public ClientFormBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.ImageView iconAction
    , android.widget.ImageView icon2
    , android.widget.ImageView iconExtra
    , android.widget.ImageView iconLeft
    , EditTextWithCustomError nameInput
    , com.google.android.material.textfield.TextInputLayout nameLayout
    , com.google.android.material.textfield.TextInputLayout amountLayout
    , com.google.android.material.textfield.TextInputLayout inputLayout3
    , EditTextWithCustomError amountInput
    , EditTextWithCustomError emailInput
    , androidx.core.widget.NestedScrollView scrollContainer
    , android.widget.RelativeLayout formRowFive
    , android.widget.RelativeLayout formRowTwo
    , android.widget.RelativeLayout formRowFour
    , android.widget.RelativeLayout formRowThree
    , android.widget.RelativeLayout panel5
    , android.widget.RelativeLayout formRowSix
    , android.widget.TextView nameHint
    , android.widget.TextView amountHint
    , android.widget.TextView termsText
    , android.widget.TextView phoneHint
    , android.widget.TextView text6
    ) {
        // localFieldCount goes unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.iconAction = iconAction;
        this.icon2 = icon2;
        this.iconExtra = iconExtra;
        this.iconLeft = iconLeft;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.amountLayout = amountLayout;
        this.inputLayout3 = inputLayout3;
        this.amountInput = amountInput;
        this.emailInput = emailInput;
        this.scrollContainer = scrollContainer;
        this.formRowFive = formRowFive;
        this.formRowTwo = formRowTwo;
        this.formRowFour = formRowFour;
        this.formRowThree = formRowThree;
        this.panel5 = panel5;
        this.formRowSix = formRowSix;
        this.nameHint = nameHint;
        this.amountHint = amountHint;
        this.termsText = termsText;
        this.phoneHint = phoneHint;
        this.text6 = text6;
    }
}
