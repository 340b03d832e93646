/*
 * Abstract binding base for a card-style item layout, holding eleven final view references that
 * the constructor sets once, after ViewDataBinding has taken the binding component, root and local
 * field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.TextViewCustomFont;

public abstract class CardItemBinding2 extends ViewDataBinding {

    /**
     * titleText, subtitleText, priceText and dateText use the TextViewCustomFont class, while
     * countLabel is a plain TextView, so that class's own members exist only on those four fields.
     */
    public final TextViewCustomFont titleText;
    public final TextViewCustomFont subtitleText;
    public final CardView cardView;
    public final ImageView imageCover;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final TextViewCustomFont priceText;
    public final TextViewCustomFont dateText;
    public final TextView countLabel;

    /**
     * The same types repeat, with four RelativeLayout rows and several text views, so the compiler
     * won't catch a caller that passes them out of order.
     */
    public CardItemBinding2(Object bindingComponent, View root, int localFieldCount, TextViewCustomFont titleText, TextViewCustomFont subtitleText, CardView cardView, ImageView imageCover, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, TextViewCustomFont priceText, TextViewCustomFont dateText, TextView countLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.imageCover = imageCover;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.priceText = priceText;
        this.dateText = dateText;
        this.countLabel = countLabel;
    }

}
