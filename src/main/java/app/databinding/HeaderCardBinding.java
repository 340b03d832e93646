/*
 * Holds final references to seventeen views of one layout: a plain View, five ImageViews, a
 * ConstraintLayout, four RelativeLayouts and six TextViews. The constructor forwards the binding
 * component, root and local-field count to ViewDataBinding, then stores each view in the field of
 * the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderCardBinding extends ViewDataBinding {

    /**
     * Arguments are positional and repeat types (five ImageViews, four RelativeLayouts, six
     * TextViews), so swapping two of a kind compiles but binds the wrong views.
     */
    public HeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View view
        , ImageView displayImage
        , ImageView imageCategory
        , ImageView imAdd
        , ImageView imageView
        , ImageView iconView
        , ConstraintLayout logoLayout
        , RelativeLayout id
        , RelativeLayout viewEdit
        , RelativeLayout viewShare
        , RelativeLayout viewLayout
        , TextView headerCompanyName
        , TextView headlineText
        , TextView taglineText
        , TextView categoryName
        , TextView location
        , TextView tvViewProfile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.displayImage = displayImage;
        this.imageCategory = imageCategory;
        this.imAdd = imAdd;
        this.imageView = imageView;
        this.iconView = iconView;
        this.logoLayout = logoLayout;
        this.id = id;
        this.viewEdit = viewEdit;
        this.viewShare = viewShare;
        this.viewLayout = viewLayout;
        this.headerCompanyName = headerCompanyName;
        this.headlineText = headlineText;
        this.taglineText = taglineText;
        this.categoryName = categoryName;
        this.location = location;
        this.tvViewProfile = tvViewProfile;
    }
    /**
     * Typed only as View, so it exposes just the base View API.
     */
    public final View view;
    public final ImageView displayImage;
    public final ImageView imageCategory;
    public final ImageView imAdd;
    public final ImageView imageView;
    public final ImageView iconView;
    public final ConstraintLayout logoLayout;
    /**
     * A RelativeLayout held in a field named id; it is a view reference, not an int resource ID.
     */
    public final RelativeLayout id;
    public final RelativeLayout viewEdit;
    public final RelativeLayout viewShare;
    public final RelativeLayout viewLayout;
    public final TextView headerCompanyName;
    public final TextView headlineText;
    public final TextView taglineText;
    public final TextView categoryName;
    public final TextView location;
    public final TextView tvViewProfile;

}
