/*
 * Holds eight views of one layout, among them a WebView and a ProgressWheel, as public final
 * fields. The constructor hands its first three arguments to ViewDataBinding and stores the rest
 * unchecked, one per field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class WebProgressBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final RelativeLayout rootLayout;
    public final ProgressWheel progressWheel;
    public final RelativeLayout contentPanel;
    public final LinearLayout footerLayout;
    public final ContentSectionBinding includedBinding;
    public final LinearLayout bottomLayout;
    /**
     * Stored as given; this class loads no page and applies no WebView settings.
     */
    public final WebView webView;

  public WebProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, RelativeLayout rootLayout,
      ProgressWheel progressWheel, RelativeLayout contentPanel, LinearLayout footerLayout,
      ContentSectionBinding includedBinding, LinearLayout bottomLayout, WebView webView) {
    // Must run before the assignments, as Java requires of a superclass call.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.progressWheel = progressWheel;
    this.contentPanel = contentPanel;
    this.footerLayout = footerLayout;
    this.includedBinding = includedBinding;
    this.bottomLayout = bottomLayout;
    this.webView = webView;
  }
}
