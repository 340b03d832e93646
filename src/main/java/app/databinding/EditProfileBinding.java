/*
 * Holds final references to nineteen members of one layout: a keyword EditText, a RecyclerView,
 * empty and loading containers, a NestedScrollView, several images and layouts, and a nested
 * ContentSectionBinding. The constructor forwards the binding component, root and local-field
 * count to ViewDataBinding, then assigns each argument to its field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditProfileBinding extends ViewDataBinding {

    /**
     * Positional arguments with repeated types: four ImageViews, five RelativeLayouts and five
     * LinearLayouts. Swapping two of a kind compiles but binds the wrong views.
     */
    public EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , RelativeLayout relativeLayout2
        , EditText etKeywords
        , ImageView imArrow
        , ImageView imClose
        , ImageView imMenu
        , LinearLayout llFiltersTabs
        , RecyclerView recyclerView
        , RelativeLayout rlEmpty
        , RelativeLayout rlLoading
        , LinearLayout rlMain
        , LinearLayout rlMainItem
        , NestedScrollView rlSwipeReloadMain
        , ImageView imEmpty
        , RelativeLayout rlAdd
        , LinearLayout rlArrow
        , ContentSectionBinding rlMainItem2
        , RelativeLayout rlArrow2
        , TextView tvSectionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.relativeLayout2 = relativeLayout2;
        this.etKeywords = etKeywords;
        this.imArrow = imArrow;
        this.imClose = imClose;
        this.imMenu = imMenu;
        this.llFiltersTabs = llFiltersTabs;
        this.recyclerView = recyclerView;
        this.rlEmpty = rlEmpty;
        this.rlLoading = rlLoading;
        this.rlMain = rlMain;
        this.rlMainItem = rlMainItem;
        this.rlSwipeReloadMain = rlSwipeReloadMain;
        this.imEmpty = imEmpty;
        this.rlAdd = rlAdd;
        this.rlArrow = rlArrow;
        this.rlMainItem2 = rlMainItem2;
        this.rlArrow2 = rlArrow2;
        this.tvSectionTitle = tvSectionTitle;
    }
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout2;
    public final EditText etKeywords;
    public final ImageView imArrow;
    public final ImageView imClose;
    public final ImageView imMenu;
    public final LinearLayout llFiltersTabs;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlEmpty;
    public final RelativeLayout rlLoading;
    public final LinearLayout rlMain;
    public final LinearLayout rlMainItem;
    /**
     * Typed as NestedScrollView, so scrolling calls such as smoothScrollTo can be made on it
     * without a cast.
     */
    public final NestedScrollView rlSwipeReloadMain;
    public final ImageView imEmpty;
    public final RelativeLayout rlAdd;
    /**
     * rlArrow is a LinearLayout while rlArrow2 is a RelativeLayout, so layout params for their
     * children differ between the two.
     */
    public final LinearLayout rlArrow;
    /**
     * A nested ContentSectionBinding, not a LinearLayout like rlMainItem.
     */
    public final ContentSectionBinding rlMainItem2;
    public final RelativeLayout rlArrow2;
    public final TextView tvSectionTitle;

}
