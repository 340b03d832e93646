/*
 * Holds final references to the five views of a scrolling list layout and to topBar, an included
 * layout's binding, all set once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.utils.CustomScrollView;
import co.valrinia.marketing.utils.ExpandableHeightListView;

public abstract class ScrollListBinding extends ViewDataBinding {


    public final LinearLayout headerLayout;
    public final ExpandableHeightListView listView;
    public final LinearLayout contentLayout;
    public final CustomScrollView scrollView;
    public final StatusHeaderBinding topBar;
    public final ViewPager viewPager;

    /**
     * Each argument is stored as given; a null from an empty mapBindings slot stays null in its
     * field.
     */
    public ScrollListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, ExpandableHeightListView listView, LinearLayout contentLayout, CustomScrollView scrollView, StatusHeaderBinding topBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }


}
