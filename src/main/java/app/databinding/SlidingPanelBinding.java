/*
 * Holds final references to ten members of one layout: a SlidingUpPanelLayout, a RecyclerView, a
 * LinearLayout, four RelativeLayouts, two TextViews and a nested ContentSectionBinding. The
 * constructor forwards the binding component, root and local-field count to ViewDataBinding, then
 * stores each argument in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelBinding extends ViewDataBinding {

    /**
     * Positional: the four RelativeLayouts and the two TextViews share a type, so reordering them
     * compiles but binds the wrong views.
     */
    public SlidingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , RelativeLayout relativeLayout
        , RecyclerView rvBusinessDetails
        , RelativeLayout rvCategoriesHouse
        , RelativeLayout rvCategoriesHouse2
        , RelativeLayout rvnextMainBeds
        , SlidingUpPanelLayout sliding_layout
        , ContentSectionBinding topLayout
        , TextView toolbar_title_tv
        , TextView tvOtp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.rvBusinessDetails = rvBusinessDetails;
        this.rvCategoriesHouse = rvCategoriesHouse;
        this.rvCategoriesHouse2 = rvCategoriesHouse2;
        this.rvnextMainBeds = rvnextMainBeds;
        this.sliding_layout = sliding_layout;
        this.topLayout = topLayout;
        this.toolbar_title_tv = toolbar_title_tv;
        this.tvOtp = tvOtp;
    }
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final RecyclerView rvBusinessDetails;
    /**
     * rvCategoriesHouse, rvCategoriesHouse2 and rvnextMainBeds are RelativeLayouts; of the
     * rv-named fields, only rvBusinessDetails is a RecyclerView.
     */
    public final RelativeLayout rvCategoriesHouse;
    public final RelativeLayout rvCategoriesHouse2;
    public final RelativeLayout rvnextMainBeds;
    public final SlidingUpPanelLayout sliding_layout;
    /**
     * A binding object for a nested layout, not a view; its views are reached through it.
     */
    public final ContentSectionBinding topLayout;
    public final TextView toolbar_title_tv;
    public final TextView tvOtp;

}
