/*
 * Holds direct references to the views of one form layout: nine custom-error text inputs with nine
 * TextInputLayout wrappers, twelve labels, four images, many containers and a nested top-bar
 * binding. The abstract class only stores what its constructor receives. A concrete subclass such
 * as StoreTimingsBinding finds the views with ViewDataBinding.mapBindings, casts each slot and
 * passes them in. Dirty flags, fonts and binding passes live in that subclass, so this class adds
 * no state beyond its final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so it is never instantiated directly; every instance comes from a subclass constructor
 * that supplies all 53 views.
 */
public abstract class AddressFormBinding extends ViewDataBinding {

  /**
   * The public final fields can be read by any caller but never reassigned; the views they point
   * to stay mutable.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * The nine EditTextWithCustomError inputs share one type, as do the nine TextInputLayout fields
   * below. A subclass that passes two of them in swapped order still compiles and silently binds
   * the wrong view.
   */
  @NonNull
  public final EditTextWithCustomError nameInput;

  @NonNull
  public final EditTextWithCustomError address1Input;

  @NonNull
  public final EditTextWithCustomError address2Input;

  @NonNull
  public final EditTextWithCustomError landmarkInput;

  @NonNull
  public final EditTextWithCustomError cityInput;

  @NonNull
  public final EditTextWithCustomError stateInput;

  @NonNull
  public final EditTextWithCustomError postalCodeInput;

  @NonNull
  public final EditTextWithCustomError emailInput;

  @NonNull
  public final EditTextWithCustomError mobileInput;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView monStartImage;

  @NonNull
  public final ImageView monCloseImage;

  @NonNull
  public final ImageView checkBoxImage;

  /**
   * Each wrapper is a separate field from the input it surrounds, and nothing here checks that a
   * layout and its input belong together.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout address1Layout;

  @NonNull
  public final TextInputLayout address2Layout;

  @NonNull
  public final TextInputLayout landmarkLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final LinearLayout stateCityLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout shadowLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final RelativeLayout primaryLayout;

  @NonNull
  public final RelativeLayout primaryClickLayout;

  @NonNull
  public final RelativeLayout timingsLayout;

  @NonNull
  public final RelativeLayout timingsSubLayout;

  @NonNull
  public final RelativeLayout mondayLayout;

  @NonNull
  public final LinearLayout monStartLayout;

  @NonNull
  public final RelativeLayout monCloseLayout;

  @NonNull
  public final LinearLayout checkLayout;

  /**
   * A nested binding object rather than a View. StoreTimingsBinding registers it with
   * setContainedBinding and forwards invalidateAll(), hasPendingBindings() and executeBindings()
   * to it, so its state is driven through the outer binding.
   */
  @NonNull
  public final ContentSectionBinding topBarBinding;

  /**
   * StoreTimingsBinding applies a font to each of these twelve labels on every pass that carries
   * its own 0x2 dirty bit.
   */
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView landmarkLabel;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView postalCodeLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView mobileLabel;

  @NonNull
  public final TextView monStartLabel;

  @NonNull
  public final TextView monCloseLabel;

  /**
   * Typed as plain View, so only View methods are available on these three fields without a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewMonStart;

  @NonNull
  public final View viewMonClose;

  /**
   * Takes the binding component, the root view and the local field count for ViewDataBinding, then
   * one argument per field in declaration order.
   */
  public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RelativeLayout toolbarLayout, EditTextWithCustomError nameInput,
      EditTextWithCustomError address1Input, EditTextWithCustomError address2Input,
      EditTextWithCustomError landmarkInput, EditTextWithCustomError cityInput,
      EditTextWithCustomError stateInput, EditTextWithCustomError postalCodeInput,
      EditTextWithCustomError emailInput, EditTextWithCustomError mobileInput,
      ImageView primaryImage, ImageView monStartImage, ImageView monCloseImage,
      ImageView checkBoxImage, TextInputLayout nameLayout, TextInputLayout address1Layout,
      TextInputLayout address2Layout, TextInputLayout landmarkLayout, TextInputLayout cityLayout,
      TextInputLayout stateLayout, TextInputLayout postalCodeLayout, TextInputLayout emailLayout,
      TextInputLayout mobileLayout, LinearLayout stateCityLayout, NestedScrollView nestedScrollView,
      RelativeLayout shadowLayout, RelativeLayout contentLayout, RelativeLayout errorLayout,
      RelativeLayout primaryLayout, RelativeLayout primaryClickLayout,
      RelativeLayout timingsLayout, RelativeLayout timingsSubLayout, RelativeLayout mondayLayout,
      LinearLayout monStartLayout, RelativeLayout monCloseLayout, LinearLayout checkLayout,
      ContentSectionBinding topBarBinding, TextView titleLabel, TextView subtitleLabel,
      TextView primaryLabel, TextView addressLabel, TextView landmarkLabel, TextView stateLabel,
      TextView cityLabel, TextView postalCodeLabel, TextView emailLabel, TextView mobileLabel,
      TextView monStartLabel, TextView monCloseLabel, View viewBottom, View viewMonStart,
      View viewMonClose) {
    // Must come first, as Java requires. The base class receives the root view and the local field
    // count, which StoreTimingsBinding sets to 1.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here, which the compiler enforces. The @NonNull
    // annotations are not checked at runtime, so a null argument is stored as is and fails only
    // when the field is dereferenced.
    this.rootLayout = rootLayout;
    this.toolbarLayout = toolbarLayout;
    this.nameInput = nameInput;
    this.address1Input = address1Input;
    this.address2Input = address2Input;
    this.landmarkInput = landmarkInput;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.postalCodeInput = postalCodeInput;
    this.emailInput = emailInput;
    this.mobileInput = mobileInput;
    this.primaryImage = primaryImage;
    this.monStartImage = monStartImage;
    this.monCloseImage = monCloseImage;
    this.checkBoxImage = checkBoxImage;
    this.nameLayout = nameLayout;
    this.address1Layout = address1Layout;
    this.address2Layout = address2Layout;
    this.landmarkLayout = landmarkLayout;
    this.cityLayout = cityLayout;
    this.stateLayout = stateLayout;
    this.postalCodeLayout = postalCodeLayout;
    this.emailLayout = emailLayout;
    this.mobileLayout = mobileLayout;
    this.stateCityLayout = stateCityLayout;
    this.nestedScrollView = nestedScrollView;
    this.shadowLayout = shadowLayout;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.primaryLayout = primaryLayout;
    this.primaryClickLayout = primaryClickLayout;
    this.timingsLayout = timingsLayout;
    this.timingsSubLayout = timingsSubLayout;
    this.mondayLayout = mondayLayout;
    this.monStartLayout = monStartLayout;
    this.monCloseLayout = monCloseLayout;
    this.checkLayout = checkLayout;
    this.topBarBinding = topBarBinding;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.primaryLabel = primaryLabel;
    this.addressLabel = addressLabel;
    this.landmarkLabel = landmarkLabel;
    this.stateLabel = stateLabel;
    this.cityLabel = cityLabel;
    this.postalCodeLabel = postalCodeLabel;
    this.emailLabel = emailLabel;
    this.mobileLabel = mobileLabel;
    this.monStartLabel = monStartLabel;
    this.monCloseLabel = monCloseLabel;
    this.viewBottom = viewBottom;
    this.viewMonStart = viewMonStart;
    this.viewMonClose = viewMonClose;
  }
}
