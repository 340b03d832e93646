/*
 * Stores typed references to nine views of a layout with a ViewPager, a TabLayout, a
 * PagerSlidingTabStrip, several containers and a nested binding. The constructor only assigns what
 * it receives; a subclass finds the views and runs the binding passes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding2 extends ViewDataBinding {

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PagerSlidingTabStrip slidingTabStrip;

  /**
   * A nested binding object, not a View, with pending state of its own.
   */
  @NonNull
  public final ContentSectionBinding includedBinding;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the field order. The three LinearLayouts and two RelativeLayouts can be
   * swapped without a compile error.
   */
  public TabbedPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, RelativeLayout headerLayout, LinearLayout firstLayout,
      RelativeLayout secondLayout, LinearLayout thirdLayout, TabLayout tabLayout,
      PagerSlidingTabStrip slidingTabStrip, ContentSectionBinding includedBinding,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.headerLayout = headerLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.tabLayout = tabLayout;
    this.slidingTabStrip = slidingTabStrip;
    this.includedBinding = includedBinding;
    this.viewPager = viewPager;
  }
}
