/*
 * Holds typed references to the views of a layout containing a SlidingUpPanelLayout. It covers
 * three custom-error inputs with matching TextInputLayout wrappers, a spinner, ten RelativeLayout
 * rows, four icons, labels and a nested binding. The constructor assigns the 30 views it is handed
 * and does nothing else; view lookup and binding passes belong to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Abstract, so every instance is built by a subclass that supplies each of the 30 views.
 */
public abstract class SlidingPanelBinding6 extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The three inputs share one type, so only their positions in the constructor call decide which
   * field gets which view.
   */
  @NonNull
  public final EditTextWithCustomError emailInput;

  @NonNull
  public final EditTextWithCustomError passwordInput;

  @NonNull
  public final EditTextWithCustomError confirmInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final RelativeLayout panelContentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The ten row fields plus panelContentLayout make eleven RelativeLayout parameters, and only
   * their order tells them apart.
   */
  @NonNull
  public final RelativeLayout rowOneLayout;

  @NonNull
  public final RelativeLayout rowTwoLayout;

  @NonNull
  public final RelativeLayout rowThreeLayout;

  @NonNull
  public final RelativeLayout rowFourLayout;

  @NonNull
  public final RelativeLayout rowFiveLayout;

  @NonNull
  public final RelativeLayout rowSixLayout;

  @NonNull
  public final RelativeLayout rowSevenLayout;

  @NonNull
  public final RelativeLayout rowEightLayout;

  @NonNull
  public final RelativeLayout rowNineLayout;

  @NonNull
  public final RelativeLayout rowTenLayout;

  /**
   * Typed as SlidingUpPanelLayout, so panel state can be read and changed on it without a cast.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  /**
   * AppCompatSpinner is only referenced here; no adapter or selection listener is attached in this
   * class.
   */
  @NonNull
  public final AppCompatSpinner countrySpinner;

  /**
   * A nested binding object rather than a View; its pending work is tracked separately from this
   * binding's.
   */
  @NonNull
  public final ContentSectionBinding includedBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View dividerView;

  public SlidingPanelBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, EditTextWithCustomError emailInput,
      EditTextWithCustomError passwordInput, EditTextWithCustomError confirmInput,
      ImageView closeIcon, ImageView menuIcon, ImageView searchIcon, ImageView avatarIcon,
      TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout confirmLayout,
      RelativeLayout panelContentLayout, NestedScrollView scrollView,
      RelativeLayout rowOneLayout, RelativeLayout rowTwoLayout, RelativeLayout rowThreeLayout,
      RelativeLayout rowFourLayout, RelativeLayout rowFiveLayout, RelativeLayout rowSixLayout,
      RelativeLayout rowSevenLayout, RelativeLayout rowEightLayout, RelativeLayout rowNineLayout,
      RelativeLayout rowTenLayout, SlidingUpPanelLayout slidingPanel,
      AppCompatSpinner countrySpinner, ContentSectionBinding includedBinding,
      TextView titleText, TextView subtitleText, TextView footerText, View dividerView) {
    // Must run first so ViewDataBinding holds the component, root and local field count before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.searchIcon = searchIcon;
    this.avatarIcon = avatarIcon;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.panelContentLayout = panelContentLayout;
    this.scrollView = scrollView;
    this.rowOneLayout = rowOneLayout;
    this.rowTwoLayout = rowTwoLayout;
    this.rowThreeLayout = rowThreeLayout;
    this.rowFourLayout = rowFourLayout;
    this.rowFiveLayout = rowFiveLayout;
    this.rowSixLayout = rowSixLayout;
    this.rowSevenLayout = rowSevenLayout;
    this.rowEightLayout = rowEightLayout;
    this.rowNineLayout = rowNineLayout;
    this.rowTenLayout = rowTenLayout;
    this.slidingPanel = slidingPanel;
    this.countrySpinner = countrySpinner;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }
}
