/*
 * Holds final references to the views of a tabbed layout, including a ViewPager, a
 * PagerSlidingTabStrip, a search EditText and an included ContentSectionBinding. It has no binding
 * logic. A concrete subclass maps the views from the layout and implements the ViewDataBinding
 * callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;

public abstract class TabPagerBinding3 extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final RelativeLayout headerLayout;
    public final ImageView leftIcon;
    public final EditText searchInput;
    public final RelativeLayout contentLayout;
    public final RelativeLayout tabLayout;
    public final LinearLayout leftLayout;
    public final ImageView rightIcon;
    public final LinearLayout bottomLayout;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout footerLayout;
    public final PagerSlidingTabStrip tabStrip;
    public final ContentSectionBinding includedBar;
    public final ViewPager viewPager;
    /**
     * Stores each argument unchanged after the ViewDataBinding constructor runs; many parameters
     * share a type (RelativeLayout, LinearLayout, ImageView), so arguments passed out of order
     * compile but point fields at the wrong views.
     */
    public TabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout topLayout, RelativeLayout headerLayout, ImageView leftIcon, EditText searchInput, RelativeLayout contentLayout, RelativeLayout tabLayout, LinearLayout leftLayout, ImageView rightIcon, LinearLayout bottomLayout, RelativeLayout emptyLayout, RelativeLayout footerLayout, PagerSlidingTabStrip tabStrip, ContentSectionBinding includedBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.headerLayout = headerLayout;
        this.leftIcon = leftIcon;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.leftLayout = leftLayout;
        this.rightIcon = rightIcon;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.tabStrip = tabStrip;
        this.includedBar = includedBar;
        this.viewPager = viewPager;
    }
}
