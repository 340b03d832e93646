/*
 * Shared stateless click listener that closes the dialog it is attached to, whatever button was
 * pressed, and skips the call when the dialog is null.
 */
package app.product.variations.add;

import android.content.DialogInterface;

public final class DismissDialogClickListenerAlt implements DialogInterface.OnClickListener {
  public static final DismissDialogClickListenerAlt INSTANCE = new DismissDialogClickListenerAlt();

  public DismissDialogClickListenerAlt() {
  }

  @Override
  public final void onClick(DialogInterface it, int which) {
    if (it != null) {
      it.dismiss();
    }
  }
}
