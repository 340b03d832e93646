/*
 * Abstract binding that keeps a separator view and a title text view for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding{

    // views
    public final View separatorView;
    public final TextView titleText;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding, and both
   * views are stored unchanged.
   */
  public ContentBinding(Object bindingComponent, View root, int localFieldCount, View view, TextView titleTextView) {
    super(bindingComponent, root, localFieldCount);
    this.separatorView = view;
    this.titleText = titleTextView;
  }
}
