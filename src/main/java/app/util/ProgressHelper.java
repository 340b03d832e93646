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

    public static void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
    }

    public static boolean isProgressShowing() {
        return dialog != null && dialog.isShowing();
    }
}
