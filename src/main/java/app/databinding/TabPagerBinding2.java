/*
 * Holds the views of a tabbed pager screen: header and body RelativeLayouts, a Material TabLayout,
 * two PagerSlidingTabStrip views, a nested StatusHeaderBinding, a title label and a ViewPager. The
 * constructor forwards obj, rootView and bindingIndex to ViewDataBinding, then stores each view in
 * the final field at the same position.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    /*=========== Views with IDs Start ===============*/
    public final RelativeLayout     headerContainer;
    public final RelativeLayout     bodyContainer;
    public final TabLayout          tabLayout;
    public final PagerSlidingTabStrip    pagerStripPrimary;
    /**
     * pagerStripPrimary takes primaryTab and pagerStripOrders takes secondaryTab. Both are
     * PagerSlidingTabStrip, so swapping them at a call site compiles silently.
     */
    public final PagerSlidingTabStrip pagerStripOrders;
    /**
     * pagerControls, from includeControls, is a binding object, not a view.
     */
    public final StatusHeaderBinding pagerControls;
    public final TextView           titleLabel;
    public final ViewPager          viewPager;
    /*=========== Views with IDs End ===============*/

    public TabPagerBinding2(Object obj, View rootView, int bindingIndex, RelativeLayout parent1, RelativeLayout container1, TabLayout tabLayout1, PagerSlidingTabStrip primaryTab, PagerSlidingTabStrip secondaryTab, StatusHeaderBinding includeControls, TextView headerLabel, ViewPager contentPager) {
        // super runs before the eight final fields are assigned, each exactly once.
        super(obj, rootView, bindingIndex);
        this.headerContainer = parent1;
        this.bodyContainer = container1;
        this.tabLayout = tabLayout1;
        this.pagerStripPrimary = primaryTab;
        this.pagerStripOrders = secondaryTab;
        this.pagerControls = includeControls;
        this.titleLabel = headerLabel;
        this.viewPager = contentPager;
    }
}
