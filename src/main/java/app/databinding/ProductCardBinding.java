/*
 * Abstract holder of seventeen final view references for a card layout: two ImageViews, five
 * RelativeLayouts, one LinearLayout and nine TextViews. A concrete subclass passes the views in.
 * The constructor first runs the ViewDataBinding setup and then copies each argument into its
 * field, after which the references never change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding extends ViewDataBinding {

  public final ImageView imageMain;

  public final RelativeLayout mainLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView badgeImage;

  public final RelativeLayout firstLayout;

  public final RelativeLayout secondLayout;

  public final RelativeLayout thirdLayout;

  public final RelativeLayout fourthLayout;

  public final TextView priceText;

  public final LinearLayout detailsLayout;

  public final TextView nameText;

  public final TextView descriptionText;

  public final TextView dateText;

  public final TextView countText;

  public final TextView statusText;

  public final TextView extraText;

  /**
   * The nine TextViews are spread through the list and matched to fields only by position. A
   * caller that swaps two of them still compiles, but each view ends up in the other's field.
   */
  public ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMain, RelativeLayout mainLayout, TextView titleText, TextView subtitleText,
      ImageView badgeImage, RelativeLayout firstLayout, RelativeLayout secondLayout,
      RelativeLayout thirdLayout, RelativeLayout fourthLayout, TextView priceText,
      LinearLayout detailsLayout, TextView nameText, TextView descriptionText, TextView dateText,
      TextView countText, TextView statusText, TextView extraText) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMain = imageMain;
    this.mainLayout = mainLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.priceText = priceText;
    this.detailsLayout = detailsLayout;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
    this.extraText = extraText;
  }
}
