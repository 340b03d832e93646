/*
 * Abstract holder for eighteen final references on a web-content screen: layouts, a ProgressWheel,
 * a NestedScrollView, four TextViews, two WebViews, and toolbarInclude, which is a
 * ContentSectionBinding rather than a View. A concrete subclass finds the views and passes them
 * in. The constructor sets up ViewDataBinding and then stores each argument in the field of the
 * same name.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class WebContentBinding2 extends ViewDataBinding {

  public final LinearLayout contentLayout;

  public final RelativeLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final LinearLayout footerLayout;

  public final ProgressWheel loadingWheel;

  public final RelativeLayout firstLayout;

  public final RelativeLayout secondLayout;

  public final RelativeLayout thirdLayout;

  public final LinearLayout fourthLayout;

  public final NestedScrollView scrollView;

  /**
   * Holds the binding object of an included layout, so the included layout's views are reached
   * through this object rather than through fields of this class.
   */
  public final ContentSectionBinding toolbarInclude;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView captionText;

  public final TextView labelText;

  public final LinearLayout buttonLayout;

  public final WebView webViewOne;

  public final WebView webViewTwo;

  /**
   * Several parameters share a type: five LinearLayouts, four RelativeLayouts and two WebViews.
   * The caller's argument order alone therefore decides which view becomes which field, and a swap
   * still compiles.
   */
  public WebContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RelativeLayout headerLayout, LinearLayout bodyLayout,
      LinearLayout footerLayout, ProgressWheel loadingWheel, RelativeLayout firstLayout,
      RelativeLayout secondLayout, RelativeLayout thirdLayout, LinearLayout fourthLayout,
      NestedScrollView scrollView, ContentSectionBinding toolbarInclude, TextView titleText,
      TextView subtitleText, TextView captionText, TextView labelText, LinearLayout buttonLayout,
      WebView webViewOne, WebView webViewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.loadingWheel = loadingWheel;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.scrollView = scrollView;
    this.toolbarInclude = toolbarInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.buttonLayout = buttonLayout;
    this.webViewOne = webViewOne;
    this.webViewTwo = webViewTwo;
  }
}
