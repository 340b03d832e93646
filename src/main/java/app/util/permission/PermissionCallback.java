package app.util.permission;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import co.valrinia.marketing.R;

/** What PermissionHelper tells the screen once the user has answered its permission request. */
public abstract class PermissionCallback {

    public abstract void onPermissionGranted();

    /** By default tells the user that the permissions were refused. */
    public void onPermissionDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }
}
