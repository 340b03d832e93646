/*
 * Abstract binding base for a tabbed home layout, keeping final references to a ViewPager, a
 * RecyclerView, panels, images and one nested BottomBarBindingBase. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores the other twelve
 * arguments unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class HomeTabsBinding extends ViewDataBinding {

    public final LinearLayout listContainer;
    public final RelativeLayout headerPanel;
    public final LinearLayout footerContainer;
    public final RelativeLayout emptyPanel;
    public final ImageView imageOne;
    public final RelativeLayout tabPanel;
    public final ImageView imageTwo;
    public final ViewPager pager;
    public final RecyclerView recyclerList;
    public final RelativeLayout bottomPanel;
    public final LinearLayout actionContainer;
    /**
     * This is a nested binding, not a View, so the bar's own views are reached through its fields.
     */
    public final BottomBarBindingBase includedBar;

    /**
     * LinearLayout and RelativeLayout arguments alternate, so keep callers in this exact order,
     * because two swapped arguments of the same type still compile.
     */
    public HomeTabsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout listContainer, RelativeLayout headerPanel, LinearLayout footerContainer, RelativeLayout emptyPanel, ImageView imageOne, RelativeLayout tabPanel, ImageView imageTwo, ViewPager pager, RecyclerView recyclerList, RelativeLayout bottomPanel, LinearLayout actionContainer, BottomBarBindingBase includedBar) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.headerPanel = headerPanel;
        this.footerContainer = footerContainer;
        this.emptyPanel = emptyPanel;
        this.imageOne = imageOne;
        this.tabPanel = tabPanel;
        this.imageTwo = imageTwo;
        this.pager = pager;
        this.recyclerList = recyclerList;
        this.bottomPanel = bottomPanel;
        this.actionContainer = actionContainer;
        this.includedBar = includedBar;
    }

}
