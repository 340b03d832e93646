/*
 * Holds the views of one swipeable list item in public final fields: an icon, a container row, a
 * SwipeLayout, four text views, an action bar and a second row. A subclass passes them to the
 * constructor, which hands the root and the tracked-field count to ViewDataBinding and stores each
 * view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

public abstract class SwipeItemBinding extends ViewDataBinding  {
    public final ImageView iconView;
    public final RelativeLayout rowContainer;
    /**
     * swipeLayout uses SwipeLayout from an imported library. It is the only view type in this
     * class that comes from outside Android and AndroidX.
     */
    public final SwipeLayout swipeLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionTextD;
    public final TextView actionTextE;
    public final LinearLayout actionBar;
    public final RelativeLayout deleteRow;

    /**
     * Four TextView parameters come in a row, so titleText, subtitleText, actionTextD and
     * actionTextE must be passed in this order, or the texts bind to the wrong fields without any
     * compile error.
     */
    public SwipeItemBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView iconView,
                               RelativeLayout rowContainer,
                               SwipeLayout swipeLayout,
                               TextView titleText,
                               TextView subtitleText,
                               TextView actionTextD,
                               TextView actionTextE,
                               LinearLayout actionBar,
                               RelativeLayout deleteRow) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rowContainer = rowContainer;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionTextD = actionTextD;
        this.actionTextE = actionTextE;
        this.actionBar = actionBar;
        this.deleteRow = deleteRow;
    }
}
