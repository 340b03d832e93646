/*
 * Stores final typed references to a screen with two tab widgets, a ViewPager, containers and a
 * nested ContentSectionBinding, passed in once by a concrete subclass. Nothing here links the tabs
 * to the pager.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding
{
    public final LinearLayout headerLayout;
    public final RelativeLayout tabContainer;
    public final LinearLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final LinearLayout llActions;
    public final TabLayout sliding_tabs;
    public final PagerSlidingTabStrip tabs;
    public final ContentSectionBinding top_bar;
    /**
     * Shows no pages until an adapter is set, and neither tab widget is connected to it in this
     * class.
     */
    public final ViewPager viewpager;
    /**
     * Parameters follow the field declaration order; the two tab widgets have different types, so
     * swapping them fails to compile.
     */
    public TabLayoutBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final LinearLayout headerLayout, final RelativeLayout tabContainer, final LinearLayout contentLayout, final RelativeLayout footerLayout, final LinearLayout llActions, final TabLayout sliding_tabs, final PagerSlidingTabStrip tabs, final ContentSectionBinding top_bar, final ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.tabContainer = tabContainer;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.llActions = llActions;
        this.sliding_tabs = sliding_tabs;
        this.tabs = tabs;
        this.top_bar = top_bar;
        this.viewpager = viewpager;
    }
}
