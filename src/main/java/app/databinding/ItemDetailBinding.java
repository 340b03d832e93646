/*
 * Stores final typed references to the images, containers and text views of an item-detail layout,
 * passed in once by a concrete subclass. ComposeFormBinding holds one of these as a nested
 * binding, so those views are reached through it. No state exists here beyond the references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.GradientTextView;

public abstract class ItemDetailBinding extends ViewDataBinding
{
    public final ImageView imgLeft;
    public final ImageView imgRight;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearRed;
    public final RelativeLayout topLayout;
    public final RelativeLayout middleLayout;
    public final RelativeLayout bottomLayout;
    public final LinearLayout detailsLayout;
    public final TextView tvDate;
    public final TextView tvDateBy;
    public final TextView tvDesc;
    public final TextView tvDescBy;
    public final TextView tvImage;
    public final TextView tvImageBy;
    public final TextView tvName;
    public final TextView tvNameBy;
    public final TextView tvPrice;
    /**
     * The only field of a custom text type; replacing it with a plain TextView means changing this
     * declaration and the constructor together.
     */
    public final GradientTextView tvTitle;
    public final TextView tvTitleBy;
    /**
     * Parameters run in the same order as the field declarations. Eleven text arguments come in a
     * row, most typed TextView, so a swapped pair still compiles and binds the wrong views.
     */
    public ItemDetailBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView imgLeft, final ImageView imgRight, final LinearLayout linearLayout4, final LinearLayout linearRed, final RelativeLayout topLayout, final RelativeLayout middleLayout, final RelativeLayout bottomLayout, final LinearLayout detailsLayout, final TextView tvDate, final TextView tvDateBy, final TextView tvDesc, final TextView tvDescBy, final TextView tvImage, final TextView tvImageBy, final TextView tvName, final TextView tvNameBy, final TextView tvPrice, final GradientTextView tvTitle, final TextView tvTitleBy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.linearLayout4 = linearLayout4;
        this.linearRed = linearRed;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.detailsLayout = detailsLayout;
        this.tvDate = tvDate;
        this.tvDateBy = tvDateBy;
        this.tvDesc = tvDesc;
        this.tvDescBy = tvDescBy;
        this.tvImage = tvImage;
        this.tvImageBy = tvImageBy;
        this.tvName = tvName;
        this.tvNameBy = tvNameBy;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvTitleBy = tvTitleBy;
    }
}
