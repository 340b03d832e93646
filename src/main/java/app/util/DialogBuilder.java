package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import co.valrinia.marketing.R;

/**
 * Builds the app's plain confirmation dialogs.
 */
public class DialogBuilder {

    /**
     * A cancelable dialog titled with the app name: the positive button runs onOk, the negative
     * one only closes it. The dialog is returned unshown.
     */
    public static AlertDialog buildConfirmDialog(Context context, String message, String okText,
                                                 DialogInterface.OnClickListener onOk) {
        return new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(okText, onOk)
                .setNegativeButton(context.getResources().getString(R.string.alert_dialog_cancel), null)
                .create();
    }
}
