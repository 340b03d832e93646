/*
 * Abstract binding base that keeps twelve view references: four image views including a
 * ProgressWheel, a RecyclerView, a SwipeRefreshLayout, layout containers and two text views. Each
 * reference is public, final and assigned once from the constructor, so a subclass must supply
 * every view when it calls super.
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

public abstract class RefreshListBinding2 extends ViewDataBinding {
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ImageView imageEmpty;
    public final ProgressWheel progressWheel;
    public final RecyclerView recyclerView;
    public final RelativeLayout layoutTop;
    public final RelativeLayout layoutMiddle;
    public final LinearLayout layoutBottom;
    public final RelativeLayout layoutFooter;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textTitle;
    public final TextView textSubtitle;

    /**
     * Arguments are stored by position. The three ImageViews, the three RelativeLayouts and the
     * two TextViews can be swapped without a compile error, which would silently point a field at
     * the wrong view. The local field count goes straight to ViewDataBinding.
     */
    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageLeft, ImageView imageRight, ImageView imageEmpty, ProgressWheel progressWheel, RecyclerView recyclerView, RelativeLayout layoutTop, RelativeLayout layoutMiddle, LinearLayout layoutBottom, RelativeLayout layoutFooter, SwipeRefreshLayout refreshLayout, TextView textTitle, TextView textSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageEmpty = imageEmpty;
        this.progressWheel = progressWheel;
        this.recyclerView = recyclerView;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutFooter = layoutFooter;
        this.refreshLayout = refreshLayout;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }
}
