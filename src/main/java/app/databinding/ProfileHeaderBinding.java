/*
 * Holds typed references to the views of a profile header: two images, three relative layouts, a
 * linear layout, four text views and a divider. Being abstract, it is built only through a
 * subclass constructor, which passes each view in. This constructor hands the binding component,
 * root and local field count to ViewDataBinding and stores the views in final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final View divider;

  public final RelativeLayout leftLayout;

  public final ImageView logoImage;

  public final RelativeLayout rightLayout;

  public final TextView subtitleText;

  public final RelativeLayout topLayout;

  public final TextView valueText;

  public final TextView labelText;

  /**
   * The parameter order differs from the field declaration order, so callers must follow this
   * list. Views of the same type can be swapped without a compile error.
   */
  public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView logoImage, RelativeLayout topLayout,
      LinearLayout contentLayout, RelativeLayout leftLayout, RelativeLayout rightLayout,
      TextView titleText, TextView subtitleText, TextView valueText, TextView labelText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.logoImage = logoImage;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.divider = divider;
  }
}
