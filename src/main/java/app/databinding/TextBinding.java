/*
 * Holds final references to a text-heavy layout: an icon, a constraint layout, two labels, a
 * custom-font text view, two gradient text views and seven plain text views. The constructor sends
 * the first three arguments to ViewDataBinding and stores the others field by field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.TextViewCustomFont;
import co.valrinia.marketing.utils.views.GradientTextView;

public abstract class TextBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    /**
     * Filled from the root1 parameter, not from root. The View passed to ViewDataBinding and this
     * ConstraintLayout may be different views.
     */
    public final ConstraintLayout root;

    public final TextView labelOne;
    public final TextView labelTwo;

    public final TextViewCustomFont customFontText;

    /**
     * The nine text fields from here on are passed by position. Only the two gradient ones differ
     * in type, so the seven plain ones can be swapped without a compile error.
     */
    public final GradientTextView gradientTextOne;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final GradientTextView gradientTextTwo;
    public final TextView textSeven;

    /**
     * root1 cannot be called root, since that name is taken by the View parameter sent to super;
     * mixing the two up would store the wrong view in the root field.
     */
    public TextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, ConstraintLayout root1, TextView labelOne, TextView labelTwo, TextViewCustomFont customFontText, GradientTextView gradientTextOne, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, GradientTextView gradientTextTwo, TextView textSeven) {
        super(bindingComponent, root, localFieldCount);

        this.icon = icon;

        this.root = root1;

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;

        this.customFontText = customFontText;

        this.gradientTextOne = gradientTextOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.gradientTextTwo = gradientTextTwo;
        this.textSeven = textSeven;

    }

}
