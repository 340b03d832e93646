/*
 * Holds the views of one layout, among them a CropImageView, a ProgressWheel and a
 * SlidingUpPanelLayout, as public final fields that callers read directly. The constructor passes
 * its first three arguments to ViewDataBinding and copies the other nine into the fields in
 * declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.ProgressWheel;
import co.valrinia.marketing.utils.crop.CropImageView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class CropPanelBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final CropImageView cropView;
    public final RelativeLayout overlayLayout;
    public final ProgressWheel progressWheel;
    public final RelativeLayout bottomLayout;
    public final SlidingUpPanelLayout slidingPanel;
    /**
     * A further binding object held alongside the views; it is stored as given, like the rest.
     */
    public final BottomBarBindingBase panelBinding;
    public final TextView titleText;
    public final TextView subtitleText;

  /**
   * titleText and subtitleText share a type, so swapping their arguments still compiles; keep the
   * argument order in step with the assignments.
   */
  public CropPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, CropImageView cropView,
      RelativeLayout overlayLayout, ProgressWheel progressWheel, RelativeLayout bottomLayout,
      SlidingUpPanelLayout slidingPanel, BottomBarBindingBase panelBinding, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.cropView = cropView;
    this.overlayLayout = overlayLayout;
    this.progressWheel = progressWheel;
    this.bottomLayout = bottomLayout;
    this.slidingPanel = slidingPanel;
    this.panelBinding = panelBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
