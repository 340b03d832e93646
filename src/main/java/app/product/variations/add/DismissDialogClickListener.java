/*
 * Stateless dialog click listener, shared through INSTANCE, that dismisses the clicked dialog,
 * ignores the button index and does nothing when the dialog is null.
 */
package app.product.variations.add;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
  public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

  public DismissDialogClickListener() {
  }

  @Override
  public final void onClick(DialogInterface it, int which) {
    if (it != null) {
      it.dismiss();
    }
  }
}
