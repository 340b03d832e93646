/*
 * Handles a permission request in two steps. requestPermissions finds the permissions not yet held
 * and then answers at once, shows a rationale dialog or calls ask. ask passes the missing ones to
 * a RequestFragment added to the activity, which asks the system in onCreate. In
 * onRequestPermissionsResult the fragment removes itself and calls the callback. The same
 * PermissionRequest travels the whole way and shapes both dialogs.
 */
package app.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import co.valrinia.marketing.R;

/**
 * Asks for runtime permissions and hands the answer to a PermissionCallback. Permissions already
 * held are granted at once; otherwise the rationale is shown first (when the system says so) and
 * the request goes through a headless fragment, which receives the result. A request with
 * sendToSettings offers the app's settings page for a permission refused for good.
 */
public class PermissionHelper {

    /** How the rationale dialog looks. */
    public static class PermissionRequest {
        /**
         * Both start empty. An empty message makes the rationale dialog fall back to the rationale
         * argument, while the settings dialog shows the message as it is.
         */
        public String title = "", message = "";
        public boolean cancelable = true, sendToSettings;

        public PermissionRequest setTitle(String title) {
            this.title = title;
            return this;
        }

        public PermissionRequest setMessage(String message) {
            this.message = message;
            return this;
        }

        public PermissionRequest setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PermissionRequest setSendToSettings(boolean sendToSettings) {
            this.sendToSettings = sendToSettings;
            return this;
        }
    }

    /**
     * Delegates unchanged to requestPermissions.
     */
    public static void requestPermission(final Activity activity, final String[] permissions, String rationale,
                                         PermissionRequest request, final PermissionCallback callback) {
        requestPermissions(activity, permissions, rationale, request, callback);
    }

    public static void requestPermissions(final Activity activity, final String[] permissions, String rationale,
                                          PermissionRequest request, final PermissionCallback callback) {
        final ArrayList<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // explain becomes true if the system wants a rationale for any one of the missing
                // permissions.
                explain |= activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
        } else if (explain && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(request.title)
                    .setMessage(request.message.isEmpty() ? rationale : request.message)
                    .setCancelable(request.cancelable)
                    .setPositiveButton(android.R.string.ok, (d, w) -> ask(activity, missing, request, callback))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onPermissionDenied(activity, missing))
                    .show();
        } else {
            ask(activity, missing, request, callback);
        }
    }

    /**
     * activity must be a FragmentActivity, because the request goes through its support fragment
     * manager. The fragment has no view and is added under the tag "permissions".
     */
    static void ask(Activity activity, ArrayList<String> missing, PermissionRequest request, PermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.request = request;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitAllowingStateLoss();
    }

    /** Headless fragment that asks once it is attached and passes the answer on. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionRequest request;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to ask.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                // Request code 1, which the result handler does not check.
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            ArrayList<String> denied = new ArrayList<>();
            boolean forGood = false;
            // Example: if CAMERA is granted and RECORD_AUDIO is refused, denied holds only
            // RECORD_AUDIO. forGood turns true if the system no longer wants a rationale for it,
            // which is how a refusal with "don't ask again" shows up.
            for (int i = 0; i < asked.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                    forGood |= !shouldShowRequestPermissionRationale(asked[i]);
                }
            }
            // The settings dialog comes in addition to the denial callback, not in place of it.
            // Its button opens this app's details page, found by package name.
            if (forGood && request.sendToSettings) {
                Activity activity = requireActivity();
                new AlertDialog.Builder(activity)
                        .setTitle(request.title)
                        .setMessage(request.message)
                        .setPositiveButton(R.string.settings, (d, w) -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
            // The fragment removes itself whatever the answer, so no request leaves one behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty asked array, which the system returns when the request is interrupted,
            // counts as denied with an empty list.
            if (denied.isEmpty() && asked.length > 0) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionDenied(requireContext(), denied);
            }
        }
    }
}
