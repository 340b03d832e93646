/*
 * Holds final references to nine views of one item layout: three TextViews, two
 * AppCompatImageViews, two RelativeLayouts and two plain Views. The constructor forwards the
 * binding component, root and local-field count to ViewDataBinding, then stores each view in its
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemIconBinding extends ViewDataBinding {

    /**
     * The arguments come in same-type pairs. Swapping imRemove with imReset, or viewTop with
     * view_top_dash, compiles but binds the wrong views.
     */
    public ListItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bottomSheetTitleTxt
        , AppCompatImageView imRemove
        , AppCompatImageView imReset
        , RelativeLayout linearLayout
        , RelativeLayout linearLayout2
        , TextView tvSelectAddress
        , TextView tvSubTitle
        , View viewTop
        , View view_top_dash
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetTitleTxt = bottomSheetTitleTxt;
        this.imRemove = imRemove;
        this.imReset = imReset;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.tvSelectAddress = tvSelectAddress;
        this.tvSubTitle = tvSubTitle;
        this.viewTop = viewTop;
        this.view_top_dash = view_top_dash;
    }
    public final TextView bottomSheetTitleTxt;
    public final AppCompatImageView imRemove;
    public final AppCompatImageView imReset;
    /**
     * Named linearLayout but typed RelativeLayout, as is linearLayout2; casts and layout params
     * must follow the declared type.
     */
    public final RelativeLayout linearLayout;
    public final RelativeLayout linearLayout2;
    public final TextView tvSelectAddress;
    public final TextView tvSubTitle;
    public final View viewTop;
    public final View view_top_dash;

}
