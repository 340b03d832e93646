/*
 * Holds final references to a pager screen's toolbar, header and footer layouts, content layout,
 * view pager and the nested binding of its included top bar. The constructor forwards the first
 * three arguments to ViewDataBinding and stores every other argument in the order received.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {

    public final LinearLayout toolbar;

    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;

    public final LinearLayout contentLayout;

    /**
     * A binding object for an included layout rather than a view. The constructor stores whatever
     * instance it is given.
     */
    public final ContentSectionBinding topBarInclude;

    public final ViewPager pager;

    public PagerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout toolbar, RelativeLayout headerLayout, RelativeLayout footerLayout, LinearLayout contentLayout, ContentSectionBinding topBarInclude, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;

        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;

        this.contentLayout = contentLayout;

        this.topBarInclude = topBarInclude;

        this.pager = pager;
    }

}
