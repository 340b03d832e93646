/*
 * One listener class serves two dialogs, and the string given to the constructor picks its action.
 * It either reruns the activity's contacts permission check or sends the user to this app's page
 * in system settings.
 */
package core.app.base.invoice;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The contacts permission dialog's button: "1" asks for the permission again, anything else opens the app's settings.
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final CreateInvoice activity;
    public final String permissionType;

    public PermissionDialogListener(CreateInvoice activity, String permissionType) {
        this.activity = activity;
        this.permissionType = permissionType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The comparison ignores case, and every value except "1" takes the settings branch.
        if (permissionType.equalsIgnoreCase("1")) {
            CreateInvoice.accessCheckContactsPermission(activity);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack
            // and the recents list, so leaving it lands back in the app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // A "package:" URI built from this app's own package name opens this app's details
            // page, not a general settings list.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
