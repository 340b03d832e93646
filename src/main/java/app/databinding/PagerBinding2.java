/*
 * Exposes fifteen views of one layout, including a ViewPager, as public final fields. The
 * constructor passes its first three arguments to ViewDataBinding and assigns the other fifteen to
 * the fields in order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final LinearLayout footerLayout;
    /**
     * Held as the ViewPager itself; this class sets no adapter or listener on it.
     */
    public final ViewPager pager;
    public final TextView pageTitleText;
    public final RelativeLayout thirdPanel;
    public final RelativeLayout fourthPanel;
    /**
     * Six labels in a row share one type, so their argument order is the only thing tying each
     * view to its field name.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;

  public PagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, RelativeLayout firstPanel,
      RelativeLayout secondPanel, LinearLayout footerLayout, ViewPager pager,
      TextView pageTitleText, RelativeLayout thirdPanel, RelativeLayout fourthPanel,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      TextView fifthLabel, TextView sixthLabel) {
    // No argument is checked, so a null view passed in stays null in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.footerLayout = footerLayout;
    this.pager = pager;
    this.pageTitleText = pageTitleText;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }
}
