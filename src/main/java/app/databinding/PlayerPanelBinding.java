/*
 * Collects the views of a screen that pairs a WebView with a sliding-up panel, along with a
 * progress wheel, a logo image, four panels, a footer, a divider and an included content section
 * binding. The constructor takes them from a subclass and stores each in a final field, so callers
 * reach every widget directly. Loading pages, showing progress and moving the panel are done by
 * code that uses these fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.ProgressWheel;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class PlayerPanelBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final RelativeLayout panel1;
    public final RelativeLayout panel2;
    public final RelativeLayout panel3;
    public final RelativeLayout panel4;
    /**
     * Binding of an included layout; its views are reached through this object rather than through
     * fields of this class.
     */
    public final ContentSectionBinding includedBinding;
    public final LinearLayout rootLayout;
    public final View divider;
    public final LinearLayout footerLayout;
    public final ProgressWheel progressWheel;
    public final SlidingUpPanelLayout slidingPanel;
    public final WebView webView;

    /**
     * The root LinearLayout comes first and the WebView last. The progress wheel sits between
     * panel1 and panel2, and the sliding panel and included binding sit between panel3 and panel4.
     * A subclass must follow this order.
     */
    public PlayerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
                              , LinearLayout rootLayout, ImageView logoImage, RelativeLayout panel1, ProgressWheel progressWheel, RelativeLayout panel2
                              , RelativeLayout panel3, SlidingUpPanelLayout slidingPanel, ContentSectionBinding includedBinding, RelativeLayout panel4
                              , View divider, LinearLayout footerLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.includedBinding = includedBinding;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.progressWheel = progressWheel;
        this.slidingPanel = slidingPanel;
        this.webView = webView;
    }
}
