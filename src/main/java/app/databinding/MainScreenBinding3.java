/*
 * Abstract holder of twenty-seven final view references for one screen: four ImageViews, eleven
 * RelativeLayouts, one LinearLayout, nine TextViews and two plain Views. A concrete subclass
 * supplies them through the constructor. The constructor lets ViewDataBinding set itself up and
 * then copies each argument into the field of the same name. No code here reads or changes the
 * fields after that.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding3 extends ViewDataBinding {

  public final ImageView backgroundImage;

  public final ImageView overlayImage;

  public final ImageView logoImage;

  public final ImageView placeholderImage;

  public final RelativeLayout firstLayout;

  public final RelativeLayout secondLayout;

  public final RelativeLayout thirdLayout;

  public final RelativeLayout fourthLayout;

  public final RelativeLayout fifthLayout;

  public final RelativeLayout sixthLayout;

  public final RelativeLayout seventhLayout;

  public final RelativeLayout eighthLayout;

  public final RelativeLayout ninthLayout;

  /**
   * The only LinearLayout among the layout fields. Its place between ninthLayout and tenthLayout
   * in the parameter list decides which argument it receives.
   */
  public final LinearLayout infoLayout;

  public final RelativeLayout tenthLayout;

  public final RelativeLayout eleventhLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public final TextView captionText;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView hintText;

  public final TextView footerText;

  public final TextView buttonText;

  public final View dividerView;

  public final View separatorView;

  /**
   * Arguments are matched to fields purely by position. A subclass must pass four ImageViews, nine
   * RelativeLayouts, the LinearLayout, two more RelativeLayouts, nine TextViews and two Views in
   * exactly this order, because swapping two neighbours of the same type still compiles and
   * silently puts each view in the other's field.
   */
  public MainScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView overlayImage, ImageView logoImage,
      ImageView placeholderImage, RelativeLayout firstLayout, RelativeLayout secondLayout,
      RelativeLayout thirdLayout, RelativeLayout fourthLayout, RelativeLayout fifthLayout,
      RelativeLayout sixthLayout, RelativeLayout seventhLayout, RelativeLayout eighthLayout,
      RelativeLayout ninthLayout, LinearLayout infoLayout, RelativeLayout tenthLayout,
      RelativeLayout eleventhLayout, TextView titleText, TextView subtitleText, TextView bodyText,
      TextView captionText, TextView labelText, TextView valueText, TextView hintText,
      TextView footerText, TextView buttonText, View dividerView, View separatorView) {
    // ViewDataBinding must be built first, as Java requires. Every view field therefore remains
    // null while the super constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.overlayImage = overlayImage;
    this.logoImage = logoImage;
    this.placeholderImage = placeholderImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.infoLayout = infoLayout;
    this.tenthLayout = tenthLayout;
    this.eleventhLayout = eleventhLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.buttonText = buttonText;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
  }
}
