/*
 * Holds final references to a layout built around a SlidingUpPanelLayout. These are a container
 * LinearLayout, an image, a ListView, five RelativeLayouts, a title TextView and a nested
 * ContentSectionBinding. The constructor stores each one after handing the first three arguments
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelBinding3 extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final ImageView imageView;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final ListView listView;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final RelativeLayout centerLayout;
    /**
     * Only the panel reference is kept; this class sets no listener or state on it.
     */
    public final SlidingUpPanelLayout slidingPanel;
    public final ContentSectionBinding toolbarBinding;
    public final TextView titleView;

    /**
     * topLayout and bottomLayout share a type, as do leftLayout, rightLayout and centerLayout.
     * Swapping within either group compiles but binds views to the wrong fields, so keep caller
     * order in step.
     */
    public SlidingPanelBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout
            containerLayout, ImageView imageView, RelativeLayout topLayout, RelativeLayout bottomLayout, ListView listView, RelativeLayout leftLayout,
                                   RelativeLayout rightLayout, RelativeLayout centerLayout, SlidingUpPanelLayout slidingPanel, ContentSectionBinding
                                           toolbarBinding, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.centerLayout = centerLayout;
        this.slidingPanel = slidingPanel;
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
    }
}
