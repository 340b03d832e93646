/*
 * Holds typed references to the views of a header layout: a CurveView, five images, seven relative
 * layouts, a title, a subtitle and a divider. It does no binding work itself. Being abstract, it
 * is built only through a subclass constructor, which passes each view in. This constructor hands
 * the binding component, root and local field count to ViewDataBinding and then stores the views
 * in final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.CurveView;

public abstract class CurveHeaderBinding extends ViewDataBinding {
  public final CurveView curveView;

  public final ImageView imageFive;

  public final ImageView imageFour;

  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final RelativeLayout layoutFive;

  public final RelativeLayout layoutFour;

  public final RelativeLayout layoutOne;

  public final RelativeLayout layoutSeven;

  public final RelativeLayout layoutSix;

  public final RelativeLayout layoutThree;

  public final RelativeLayout layoutTwo;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View divider;

  /**
   * The arguments are positional and several share a type, so swapping two ImageViews or two
   * RelativeLayouts in a subclass call still compiles but wires the wrong view.
   */
  public CurveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurveView curveView, ImageView imageFive, ImageView imageFour, ImageView imageOne,
      ImageView imageThree, ImageView imageTwo, RelativeLayout layoutFive,
      RelativeLayout layoutFour, RelativeLayout layoutOne, RelativeLayout layoutSeven,
      RelativeLayout layoutSix, RelativeLayout layoutThree, RelativeLayout layoutTwo,
      TextView titleText, TextView subtitleText, View divider) {
    // Java requires the superclass call first; each final field is then assigned exactly once, so
    // none can be changed after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.curveView = curveView;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutSeven = layoutSeven;
    this.layoutSix = layoutSix;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}
