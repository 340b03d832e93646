/*
 * Abstract holder for a scrolling list screen: an icon, a SwipeRefreshLayout, a ListView, left and
 * right RelativeLayouts, a CustomScrollView, and a title and subtitle. The constructor forwards
 * the first three arguments to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valrinia.marketing.utils.CustomScrollView;

public abstract class ScrollListBinding3 extends ViewDataBinding {

    // Layout component references
    public final ImageView imIcon;
    public final SwipeRefreshLayout refreshLayout;
    public final ListView itemList;
    public final RelativeLayout leftLayout;
    public final RelativeLayout llRight;
    public final CustomScrollView customScroll;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    /**
     * Four parameters are stored under different field names: swipeRefreshLayout goes to
     * refreshLayout, postsList to itemList, llLeft to leftLayout and scrollView to customScroll.
     */
    public ScrollListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imIcon, SwipeRefreshLayout swipeRefreshLayout, ListView postsList, RelativeLayout llLeft, RelativeLayout llRight
        , CustomScrollView scrollView, TextView tvTitle, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imIcon = imIcon;
        this.refreshLayout = swipeRefreshLayout;
        this.itemList = postsList;
        this.leftLayout = llLeft;
        this.llRight = llRight;
        this.customScroll = scrollView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

}
