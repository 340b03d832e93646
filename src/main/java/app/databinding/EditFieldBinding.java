/*
 * Holds eleven view references of one input layout, including a TextInputLayout and an
 * EditTextWithCustomError, as public final fields. The constructor forwards its first three
 * arguments to ViewDataBinding and stores the rest unchanged, one per field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFieldBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * inputLayout and inputField are separate references; this class derives neither from the
     * other.
     */
    public final TextInputLayout inputLayout;
    public final EditTextWithCustomError inputField;
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final RelativeLayout thirdRow;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

  /**
   * The three rows and the four labels are runs of one type, so a swapped pair compiles; keep
   * parameters and assignments in one order.
   */
  public EditFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, ImageView rightIcon,
      TextInputLayout inputLayout, EditTextWithCustomError inputField, RelativeLayout firstRow,
      RelativeLayout secondRow, RelativeLayout thirdRow, TextView firstLabel, TextView secondLabel,
      TextView thirdLabel, TextView fourthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }
}
