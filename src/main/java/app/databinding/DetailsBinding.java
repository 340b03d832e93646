/*
 * Holds final references to seventeen views of one layout: two ImageViews, five container layouts,
 * nine TextViews and headlineText, a GradientTextView. The constructor forwards the binding
 * component, root and local-field count to ViewDataBinding, then stores each view in the field of
 * the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.GradientTextView;

public abstract class DetailsBinding extends ViewDataBinding {

    /**
     * Nine parameters are TextViews and are matched only by position, so a reordering among them
     * compiles but sends text to the wrong view. headlineText sits between priceText and
     * taglineText and must be a GradientTextView.
     */
    public DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , ImageView iconImage
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , RelativeLayout topLayout
        , RelativeLayout bottomLayout
        , LinearLayout footerLayout
        , TextView nameText
        , TextView emailText
        , TextView phoneText
        , TextView addressText
        , TextView websiteText
        , TextView categoryText
        , TextView hoursText
        , TextView priceText
        , GradientTextView headlineText
        , TextView taglineText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.websiteText = websiteText;
        this.categoryText = categoryText;
        this.hoursText = hoursText;
        this.priceText = priceText;
        this.headlineText = headlineText;
        this.taglineText = taglineText;
    }
    public final ImageView logoImage;
    public final ImageView iconImage;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final LinearLayout footerLayout;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView addressText;
    public final TextView websiteText;
    public final TextView categoryText;
    public final TextView hoursText;
    public final TextView priceText;
    /**
     * Declared with the GradientTextView type, so that view's own methods are available without a
     * cast.
     */
    public final GradientTextView headlineText;
    public final TextView taglineText;

}
