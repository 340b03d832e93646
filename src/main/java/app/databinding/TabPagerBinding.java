/*
 * Stores final typed references to header, tab container, content and footer layouts, a ViewPager
 * and a nested ContentSectionBinding, passed in once by a concrete subclass. Nothing here binds
 * values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TabPagerBinding extends ViewDataBinding
{
    public final LinearLayout headerLayout;
    public final RelativeLayout tabContainer;
    public final RelativeLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ContentSectionBinding top_bar;
    /**
     * Shows no pages until an adapter is set, and this class sets none.
     */
    public final ViewPager viewpager;
    /**
     * Parameters follow the field declaration order.
     */
    public TabPagerBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final LinearLayout headerLayout, final RelativeLayout tabContainer, final RelativeLayout contentLayout, final LinearLayout footerLayout, final ContentSectionBinding top_bar, final ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.tabContainer = tabContainer;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.top_bar = top_bar;
        this.viewpager = viewpager;
    }
}
