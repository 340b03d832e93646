/*
 * Static helpers for list strings, help screens, logging, fragment results and account actions.
 * Two of them have companion $default methods that check a bitmask before calling the full
 * version. takeActions turns an ActionType into a logout dialog with a code or an upgrade dialog,
 * and ignores other types.
 */
package d.a.a.k0.util;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import co.valrinia.marketing.R;
import co.valrinia.marketing.helpHead.HelpHeadWebview;

import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;

import app.ui.action.ActionType;
import app.ui.extensions.ProductUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionHelpersKt {

    /**
     * Joins with a comma only when str is non-empty; "a" and "b" give "a,b", and an empty str
     * gives just "b".
     */
    @NotNull
    public static final String addContact(@NotNull String str, @NotNull String value) {
        return ProductUtils.isNotEmpty(str)
            ? str + "," + value
            : value;
    }

    @NotNull
    public static final Intent getHelpIntent(@NotNull Context context) {
        return new Intent(context, HelpHeadWebview.class);
    }

    public static final void log(@Nullable Object obj) {
        AppUtils.logMessage(String.valueOf(obj));
    }

    /**
     * Passes -1 (Activity.RESULT_OK) and the intent to the target fragment when one is set, then
     * pops the back stack if close is true.
     */
    public static final void sendBack(@NotNull Fragment fragment, @NotNull Intent intent, boolean close) {
        Fragment target = fragment.getTargetFragment();
        if (target != null) {
            target.onActivityResult(fragment.getTargetRequestCode(), -1, intent);
        }
        if (close) {
            FragmentManager host = fragment.getParentFragmentManager();
            if (host != null) {
                host.popBackStack();
            }
        }
    }

    public static void sendBack$default(Fragment fragment, Intent intent, boolean close, int defaults, Object unused) {
        // When bit value 2 is set in defaults, close becomes true and the passed value is ignored.
        if ((defaults & 2) != 0) {
            close = true;
        }
        sendBack(fragment, intent, close);
    }

    public static final void takeActions(@NotNull ActionType actionType, @NotNull Context context, @Nullable String str) {
        String code;
        // Both logout cases reach the single showLogoutDialog call after the switch; every other
        // type returns first.
        switch (actionType) {
            case LOGOUT_401:
                code = "401";
                break;
            case LOGOUT_OTHER:
                code = "-22";
                break;
            // A null str falls back to the upgrade string resource; the business id comes from the
            // BUSINESS_ID preference.
            case UPGRADE_POPUP:
                if (str == null) {
                    str = context.getString(R.string.upgrade_to_pro_to_get_unlimited_features);
                }
                DialogHelper.showUpgradeAccountDialog(context, "239337142119526", str, new AppPrefs(context).getStringPref("BUSINESS_ID", ""), "", "");
                return;
            default:
                return;
        }
        DialogHelper.showLogoutDialog(context, code, null);
    }

    public static void takeActions$default(ActionType actionType, Context context, String str, int defaults, Object unused) {
        // When bit value 2 is set in defaults, str becomes null, so an upgrade popup uses the
        // default message.
        if ((defaults & 2) != 0) {
            str = null;
        }
        takeActions(actionType, context, str);
    }
}
