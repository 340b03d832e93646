/*
 * Holds final references to a layout built around a sliding-up panel, together with a header,
 * footer, view pager and the nested binding of an included top bar. The constructor forwards the
 * first three arguments to ViewDataBinding and stores the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelBinding2 extends ViewDataBinding {

    /**
     * Receives the mainLayout argument, not the root View given to ViewDataBinding; the two can be
     * different views.
     */
    final public LinearLayout root;

    final public RelativeLayout header;
    final public RelativeLayout footer;

    final public SlidingUpPanelLayout slidingPanel;

    final public ContentSectionBinding topBarInclude;

    final public ViewPager pager;

    /**
     * Inside this constructor the parameter root shadows the field, so super gets the View
     * argument. Parameter and field names differ elsewhere too; for example, panel fills
     * slidingPanel.
     */
    public SlidingPanelBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout mainLayout, RelativeLayout headerLayout, RelativeLayout footerLayout, SlidingUpPanelLayout panel, ContentSectionBinding topBarInclude, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);

        this.root = mainLayout;

        this.header = headerLayout;
        this.footer = footerLayout;

        this.slidingPanel = panel;

        this.topBarInclude = topBarInclude;

        this.pager = viewPager;
    }

}
