/*
 * Holds final references to the views of a list screen: an edit field, four icons, a
 * ProgressWheel, two RecyclerViews, several RelativeLayouts, a footer, three text views and a
 * plain View. A concrete subclass hands every reference over once through the constructor, and
 * callers then use the fields directly. The class keeps no binding state of its own; dirty
 * tracking and rebinding are left to subclasses and ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class ItemListBinding extends ViewDataBinding {

    public final EditText nameInput;
    public final ImageView backIcon;
    public final ImageView searchIcon;
    public final ImageView clearIcon;
    public final ImageView menuIcon;
    public final ProgressWheel loadingWheel;
    public final RecyclerView itemsList;
    public final RecyclerView secondList;
    public final RelativeLayout toolbarLayout;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout contentLayoutA;
    public final RelativeLayout contentLayoutB;
    public final RelativeLayout overlayLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout sendLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final View dividerView;

    /**
     * Arguments must arrive in exactly this order. Same-typed neighbours, such as the four
     * ImageViews from backIcon to menuIcon or the two RecyclerViews, would still compile if
     * swapped and would then point at the wrong views. _localFieldCount goes straight to
     * ViewDataBinding, and no argument is null-checked, so a null view stays null in its field.
     */
    public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText nameInput, ImageView backIcon, ImageView searchIcon, ImageView clearIcon,
            ImageView menuIcon, ProgressWheel loadingWheel, RecyclerView itemsList,
            RecyclerView secondList, RelativeLayout toolbarLayout, RelativeLayout emptyLayout,
            RelativeLayout contentLayoutA, RelativeLayout contentLayoutB,
            RelativeLayout overlayLayout, LinearLayout footerLayout, RelativeLayout sendLayout,
            TextView titleView, TextView subtitleView, TextView captionView, View dividerView) {
        // Java requires the superclass constructor to run first; after that each final field is
        // assigned once and can never be reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.menuIcon = menuIcon;
        this.loadingWheel = loadingWheel;
        this.itemsList = itemsList;
        this.secondList = secondList;
        this.toolbarLayout = toolbarLayout;
        this.emptyLayout = emptyLayout;
        this.contentLayoutA = contentLayoutA;
        this.contentLayoutB = contentLayoutB;
        this.overlayLayout = overlayLayout;
        this.footerLayout = footerLayout;
        this.sendLayout = sendLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.dividerView = dividerView;
    }
}
