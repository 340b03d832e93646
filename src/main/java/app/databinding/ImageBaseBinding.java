/*
 * Holds six view references as an abstract ViewDataBinding base. The constructor forwards the
 * binding component, root and field count to ViewDataBinding, then stores each remaining argument
 * in its matching public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
  // fields
  public final ImageView iconImage;
  public final RelativeLayout topLayout;
  public final RelativeLayout middleLayout;
  public final RelativeLayout bottomLayout;
  public final TextView titleText;
  public final View dividerView;

  public ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView iconImage
      , RelativeLayout topLayout
      , RelativeLayout middleLayout
      , RelativeLayout bottomLayout
      , TextView titleText
      , View dividerView) {
    // No argument is checked, so a null is stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }
}
