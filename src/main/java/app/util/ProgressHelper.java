package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog the app shows while a request runs. Showing a new one first hides the
 * old one.
 */
public class ProgressHelper {
    public static ProgressDialog dialog;

    public static void showProgress(Context context, String message) {
        hideProgress();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** False only when the dialog could not be dismissed. */
    public static boolean hideProgress() {
        boolean hidden = true;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                hidden = false;
            }
        }
        dialog = null;
        return hidden;
    }

    public static boolean isProgressShowing() {
        return dialog != null && dialog.isShowing();
    }
}
