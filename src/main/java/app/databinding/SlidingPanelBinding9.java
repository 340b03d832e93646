/*
 * Holds final references to the views of a layout built around a SlidingUpPanelLayout, with a
 * ListView, several state layouts and an included ContentSectionBinding. It carries no binding
 * logic. A concrete subclass maps the views and implements the ViewDataBinding callbacks.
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

public abstract class SlidingPanelBinding9 extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final ImageView coverImage;
    public final RelativeLayout mainLayout;
    public final RelativeLayout bottomLayout;
    public final ListView listView;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout contentLayout;
    public final RelativeLayout overlayLayout;
    public final SlidingUpPanelLayout slidingPanel;
    public final ContentSectionBinding includedBar;
    public final TextView statusText;
    /**
     * Forwards the component, root and local field count to ViewDataBinding, then stores each view
     * unchanged; several parameters share the type RelativeLayout, so a subclass passing them in
     * the wrong order still compiles but wires the wrong views.
     */
    public SlidingPanelBinding9(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout topLayout, ImageView coverImage, RelativeLayout mainLayout, RelativeLayout bottomLayout, ListView listView, RelativeLayout emptyLayout, RelativeLayout contentLayout, RelativeLayout overlayLayout, SlidingUpPanelLayout slidingPanel, ContentSectionBinding includedBar, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.coverImage = coverImage;
        this.mainLayout = mainLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.slidingPanel = slidingPanel;
        this.includedBar = includedBar;
        this.statusText = statusText;
    }
}
