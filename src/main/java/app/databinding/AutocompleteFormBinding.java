/*
 * Keeps typed references to the views of a layout built around an AutoCompleteTextView, two
 * Buttons, two plain EditText fields, a ProgressBar and a CardView. The constructor only stores
 * the 21 views it is handed. Locating them, dirty flags and rebinds are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a subclass that supplies every view.
 */
public abstract class AutocompleteFormBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Declared as AutoCompleteTextView, so a suggestion adapter and threshold can be set on it
   * without a cast.
   */
  @NonNull
  public final AutoCompleteTextView searchField;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Parameters follow the field order. The two Buttons, two EditTexts, two ImageViews and the
   * several TextViews are same-typed neighbours, so a swapped argument compiles but points a field
   * at the wrong view.
   */
  public AutocompleteFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, AutoCompleteTextView searchField, Button submitButton,
      CardView cardView, ImageView leftIcon, ImageView rightIcon, TextView titleText,
      Button cancelButton, EditText firstEditText, EditText secondEditText, TextView labelOne,
      TextView labelTwo, ProgressBar progressBar, RelativeLayout contentLayout,
      RelativeLayout footerLayout, LinearLayout leftPanel, LinearLayout rightPanel,
      TextView subtitleText, TextView hintText, View dividerTop, View dividerBottom) {
    // Hands the component, root and local field count to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Stores each argument unchanged; @NonNull is not enforced at runtime.
    this.rootLayout = rootLayout;
    this.searchField = searchField;
    this.submitButton = submitButton;
    this.cardView = cardView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }
}
