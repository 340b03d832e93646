/*
 * Holds the views of a list screen with pull-to-refresh: a SwipeRefreshLayout, a RecyclerView, a
 * ProgressWheel, three images, two labels, five panels, a bottom bar and a divider. The
 * constructor stores each view once. Refreshing, loading and toggling the progress wheel are left
 * to code that uses these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final RelativeLayout panel1;
    public final RelativeLayout panel2;
    public final RelativeLayout panel3;
    public final RelativeLayout panel4;
    public final RelativeLayout panel5;
    public final View divider;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final LinearLayout bottomBar;
    public final TextView label1;
    public final TextView label2;
    /**
     * Custom progress view type, separate from the SwipeRefreshLayout's own indicator; both are
     * exposed, so callers choose which one to show.
     */
    public final ProgressWheel progress;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The images and progress wheel come first, then the RecyclerView. bottomBar sits between
     * panel2 and panel3, and the swipe layout comes after panel5. This order differs from the
     * field order, and a subclass must follow it exactly.
     */
    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
                              , ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ProgressWheel progress
                              , RecyclerView recyclerView, RelativeLayout panel1, RelativeLayout panel2, LinearLayout bottomBar
                              , RelativeLayout panel3, RelativeLayout panel4, RelativeLayout panel5, SwipeRefreshLayout swipeRefresh
                              , TextView label1, TextView label2, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.divider = divider;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.bottomBar = bottomBar;
        this.label1 = label1;
        this.label2 = label2;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
