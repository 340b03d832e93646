/*
 * Builds and shows full-width, untitled dialogs from inflated layouts. The first six methods share
 * one path: cast the Context to an Activity, make a Dialog with a transparent window, inflate
 * dialog_material_designs, put the app name in the header and a message below, hide Cancel, wire
 * OK, then show. They differ in the message source, whether back can close the dialog, and what OK
 * does besides dismissing: nothing, finishing the Activity, or logging out.
 * showUpgradeAccountDialog uses its own layout whose buttons route to invite, subscription or
 * account-creation screens. A failure while building is caught, leaving no dialog and no report.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.home.InviteScreen;
import co.valrinia.marketing.home.OptionalScreenForCenterReplacing;

import com.valrinia.onboardings.CreateAccount;

import javax.annotation.Nullable;

import org.json.JSONObject;

public class DialogHelper {
    /**
     * Only showMessageDialog assigns this, replacing it on every call. Its OK listener dismisses
     * the dialog it was created with.
     */
    public static Dialog currentDialog;

    /**
     * Cancelable variant whose OK button only dismisses; it stores the new dialog in currentDialog
     * before configuring it through that field.
     */
    public static void showMessageDialog(final Context context, String message) {

        try {
            Rect rectgle = new Rect();
            // The cast requires an Activity; with any other Context it throws ClassCastException
            // and the catch leaves nothing shown.
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(context);
            // Assigned before configuration, so the calls below made through currentDialog all act
            // on this same new dialog.
            currentDialog = dialog;
            // requestWindowFeature has to run before setContentView, which comes near the end;
            // called after content is added, the window throws.
            currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the inflated layout's own drawing
            // visible, with no default dialog frame behind it.
            currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Cancelable, so the back key also closes the dialog, and the OK handler does not run
            // in that case.
            currentDialog.setCancelable(true);
            Typeface weatherFont = AppPrefs.getRobotoRegularTypeface(context);
            Typeface headerFont = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the root's own layout parameters are not applied;
            // the window size is set explicitly further down instead.
            View view = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView alertCancel = view.findViewById(R.id.alert_cancel);
            TextView alertOK = view.findViewById(R.id.alert_ok);
            LinearLayout buttonsLayout = view.findViewById(R.id.buttons_layout);
            // setPadding takes raw pixels, so this 20-pixel margin looks smaller on denser
            // screens.
            buttonsLayout.setPadding(20, 0, 20, 20);
            TextView alertHeader = view.findViewById(R.id.alert_header);
            // setTextSize(float) reads the value as scaled pixels, so 20 follows the user's
            // font-size setting.
            alertHeader.setTextSize(20);
            TextView msgText = view.findViewById(R.id.alert_msg);
            // A null message shows as empty text.
            msgText.setText(message);
            alertHeader.setText(context.getResources().getString(R.string.app_name));
            alertCancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            alertOK.setText(context.getResources().getString(R.string.okay));
            alertHeader.setTypeface(headerFont);
            alertCancel.setTypeface(headerFont);
            alertOK.setTypeface(headerFont);
            msgText.setTypeface(weatherFont);

            // Only OK stays visible; the Cancel label is still set above but is not shown.
            alertCancel.setVisibility(View.GONE);
            alertOK.setVisibility(View.VISIBLE);
            alertOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            currentDialog.setContentView(view);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the window width and
            // is as tall as its content.
            currentDialog.getWindow().setLayout(-1, -2);

            currentDialog.show();

        } catch (Exception e) {

        }
    }

    /**
     * Same dialog as showMessageDialog, but it leaves currentDialog untouched and is not
     * cancelable: back does not close it, so OK is the only way out.
     */
    public static void showMessageDialogNonCancelable(final Context context, String message) {

        try {
            Rect rectgle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            Typeface weatherFont = AppPrefs.getRobotoRegularTypeface(context);
            Typeface headerFont = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView alertCancel = view.findViewById(R.id.alert_cancel);
            TextView alertOK = view.findViewById(R.id.alert_ok);
            LinearLayout buttonsLayout = view.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20, 0, 20, 20);
            TextView alertHeader = (TextView) view.findViewById(R.id.alert_header);
            alertHeader.setTextSize(20);
            TextView msgText = (TextView) view.findViewById(R.id.alert_msg);
            msgText.setText(message);
            alertHeader.setText(context.getResources().getString(R.string.app_name));
            alertCancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            alertOK.setText(context.getResources().getString(R.string.okay));
            alertHeader.setTypeface(headerFont);
            alertCancel.setTypeface(headerFont);
            alertOK.setTypeface(headerFont);
           msgText.setTypeface(weatherFont);

            alertCancel.setVisibility(View.GONE);
            alertOK.setVisibility(View.VISIBLE);
            alertOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().setLayout(-1, -2);
            dialog.show();

        } catch (Exception e) {

        }
    }

    /**
     * OK dismisses and then finishes the Activity the dialog was built on; closing with back
     * leaves that Activity running.
     */
    public static void showMessageDialogFinish(final Context context, String message) {

        try {
            Rect rectgle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            Typeface weatherFont = AppPrefs.getRobotoRegularTypeface(context);
            Typeface headerFont = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView alertCancel = view.findViewById(R.id.alert_cancel);
            TextView alertOK = view.findViewById(R.id.alert_ok);
            LinearLayout buttonsLayout = view.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20, 0, 20, 20);
            TextView alertHeader = (TextView) view.findViewById(R.id.alert_header);
            alertHeader.setTextSize(20);
            TextView msgText = (TextView) view.findViewById(R.id.alert_msg);
            msgText.setText(message);
            alertHeader.setText(context.getResources().getString(R.string.app_name));
            alertCancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            alertOK.setText(context.getResources().getString(R.string.okay));
            alertHeader.setTypeface(headerFont);
            alertCancel.setTypeface(headerFont);
            alertOK.setTypeface(headerFont);
           msgText.setTypeface(weatherFont);

            alertCancel.setVisibility(View.GONE);
            alertOK.setVisibility(View.VISIBLE);
            alertOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ((Activity) context).finish();
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().setLayout(-1, -2);
            dialog.show();

        } catch (Exception e) {

        }
    }

    /**
     * Configured identically to showMessageDialogFinish, including setCancelable(true), so the two
     * behave the same.
     */
    public static void showMessageDialogFinishCancelable(final Context context, String message) {

        try {
            Rect rectgle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            Typeface weatherFont = AppPrefs.getRobotoRegularTypeface(context);
            Typeface headerFont = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView alertCancel = view.findViewById(R.id.alert_cancel);
            TextView alertOK = view.findViewById(R.id.alert_ok);
            LinearLayout buttonsLayout = view.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20, 0, 20, 20);
            TextView alertHeader = (TextView) view.findViewById(R.id.alert_header);
            alertHeader.setTextSize(20);
            TextView msgText = (TextView) view.findViewById(R.id.alert_msg);
            msgText.setText(message);
            alertHeader.setText(context.getResources().getString(R.string.app_name));
            alertCancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            alertOK.setText(context.getResources().getString(R.string.okay));
            alertHeader.setTypeface(headerFont);
            alertCancel.setTypeface(headerFont);
            alertOK.setTypeface(headerFont);
           msgText.setTypeface(weatherFont);

            alertCancel.setVisibility(View.GONE);
            alertOK.setVisibility(View.VISIBLE);
            alertOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ((Activity) context).finish();
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().setLayout(-1, -2);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Takes no message: the text always comes from the alert_dialog_server_no_response resource,
     * and OK only dismisses.
     */
    public static void showServerErrorDialog(final Context context) {

        try {
            Rect rectgle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
           dialog.setCancelable(true);
            Typeface weatherFont = AppPrefs.getRobotoRegularTypeface(context);
            Typeface headerFont = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView alertCancel = view.findViewById(R.id.alert_cancel);
            TextView alertOK = view.findViewById(R.id.alert_ok);
            LinearLayout buttonsLayout = view.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20, 0, 20, 20);
            TextView alertHeader = (TextView) view.findViewById(R.id.alert_header);
            alertHeader.setTextSize(20);
            TextView msgText = (TextView) view.findViewById(R.id.alert_msg);
            msgText.setText(context.getResources().getString(R.string.alert_dialog_server_no_response));
            alertHeader.setText(context.getResources().getString(R.string.app_name));
            alertCancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            alertOK.setText(context.getResources().getString(R.string.okay));
            alertHeader.setTypeface(headerFont);
            alertCancel.setTypeface(headerFont);
            alertOK.setTypeface(headerFont);
           msgText.setTypeface(weatherFont);

            alertCancel.setVisibility(View.GONE);
            alertOK.setVisibility(View.VISIBLE);
            alertOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().setLayout(-1, -2);
            dialog.show();
        } catch (Exception e) {

        }

    }

    public static void showLogoutDialog(final Context context, String message, @Nullable JSONObject response) {
        // Runs before the try, so the log line is written even when building the dialog then
        // fails.
        AppUtils.logMessage("gottinto  createDialogLogout : " + message);
        try {
            Rect rectgle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the dialog can only be closed through OK, which always logs out.
            dialog.setCancelable(false);
            Typeface weatherFont = AppPrefs.getRobotoRegularTypeface(context);
            Typeface headerFont = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView alertCancel = view.findViewById(R.id.alert_cancel);
            TextView alertOK = view.findViewById(R.id.alert_ok);
            LinearLayout buttonsLayout = view.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20, 0, 20, 20);
            TextView alertHeader = (TextView) view.findViewById(R.id.alert_header);
            alertHeader.setTextSize(20);
            TextView msgText = (TextView) view.findViewById(R.id.alert_msg);
            // Picks the text by code, ignoring case: "-22" gives no_business_error, "401" gives
            // unauth_access, and anything else, such as "500", keeps internet_error. A null
            // message throws at the first comparison and no dialog appears.
            String msgValue = context.getResources().getString(R.string.internet_error);
            if(message.equalsIgnoreCase("-22")) {
                msgValue = context.getResources().getString(R.string.no_business_error);
            }
            else if(message.equalsIgnoreCase("401")) {
                msgValue = context.getResources().getString(R.string.unauth_access);
            }
            msgText.setText(msgValue);
            alertHeader.setText(context.getResources().getString(R.string.app_name));
            alertCancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            alertOK.setText(context.getResources().getString(R.string.okay));
            alertHeader.setTypeface(headerFont);
            alertCancel.setTypeface(headerFont);
            alertOK.setTypeface(headerFont);
           msgText.setTypeface(weatherFont);

            alertCancel.setVisibility(View.GONE);
            alertOK.setVisibility(View.VISIBLE);
            alertOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs out first and dismisses afterwards, using the same Context the dialog
                    // was shown on.
                    AppUtils.logout(context);
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().setLayout(-1, -2);
            dialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * Not cancelable; it closes only through its buttons, each of which dismisses before doing
     * anything else. featureHits, feature, featureId and description are read later inside click
     * handlers, after this try has already ended.
     */
    public static void showUpgradeAccountDialog(final Context context, final String featureHits, String message, final String feature, final String featureId,final String description) {

        try {
            Rect rectangle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
           Typeface weatherFont = AppPrefs.getRobotoRegularTypeface(context);
           Typeface headerFont = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.upgrade_account_popup, null);
           // Keeps whatever text the layout gives it unless a usable message replaces it below.
           TextView message1 = view.findViewById(R.id.tv_upgrade_account);

            try{
                AppUtils.logMessage("upgeatemessa "+message);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Replaces the text only for a non-null, non-empty message that
            // AppUtils.isNotNullOrEmpty also accepts; null or "" keeps the layout's text.
            if(message!=null && message.length()>0&& AppUtils.isNotNullOrEmpty(message)){
                message1.setText(message);
            }

            TextView alertCancel = view.findViewById(R.id.btn_cancel);
            TextView alertOK = view.findViewById(R.id.btn_upgrade);
            TextView alertInvite = view.findViewById(R.id.btn_invite);

            LinearLayout buttonsLayout = view.findViewById(R.id.buttons_layout);
            // Bottom padding is 25 pixels here, against 20 in the other dialogs.
            buttonsLayout.setPadding(20, 0, 20, 25);
            alertCancel.setTypeface(headerFont);
            alertOK.setTypeface(headerFont);
            alertInvite.setTypeface(headerFont);

            message1.setTypeface(weatherFont);

            // Invite starts hidden and is shown only for a usable featureId.
            alertInvite.setVisibility(View.GONE);

            // Usable means non-null, not blank after trimming and not the text "null" in any case:
            // "  " and "NULL" keep Invite hidden, while any other non-blank value such as "7"
            // shows it.
            if (featureId != null &&  featureId.trim().length() > 0 && !featureId.equalsIgnoreCase("") && !featureId.equalsIgnoreCase("null")) {
                alertInvite.setVisibility(View.VISIBLE);
            }

            alertInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // Passes description and featureId unchanged as the "description" and
                    // "FeatureId" extras.
                    Intent intent = new Intent(context, InviteScreen.class);
                    intent.putExtra("description",description);
                    intent.putExtra("FeatureId", featureId);
                    context.startActivity(intent);
                }
            });
            alertCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            alertOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent;
                    String titile;
                    String extraKey;
                    // Chooses the target: when the stored onboarding flag is "F" and a non-blank
                    // business id is stored, it opens OptionalScreenForCenterReplacing for
                    // subscriptions; otherwise it opens CreateAccount as a new user arriving from
                    // onboarding. Either way, exactly one further extra is filled afterwards from
                    // extraKey and titile.
                    if(AppPrefs.getIsInOnboard(context).equalsIgnoreCase("F") && AppPrefs.getBusinessId(context).trim().length() > 0){
                        intent = new Intent(context, OptionalScreenForCenterReplacing.class);
                        // featureHits must be non-null on this path, since equalsIgnoreCase is
                        // called on it; CLASSNAME is set to Tags only for this one exact value.
                        if (featureHits.equalsIgnoreCase("91400802432060")) {
                            intent.putExtra("CLASSNAME", "Tags");
                        }
                        // The feature argument travels under the BusinessID key.
                        intent.putExtra("BusinessID",feature);
                        intent.putExtra("type","subscriptions");
                        titile=AppConstants.SUBSCRIPTIONS_KEY;
                        extraKey="titile";
                    }else {
                        intent = new Intent(context, CreateAccount.class);
                        intent.putExtra("newUser", "T");
                        intent.putExtra("fromOnBoard", "T");
                        // On this branch the extra is the stored site URL under siteURL, instead
                        // of SUBSCRIPTIONS_KEY under titile.
                        titile=AppPrefs.getKeySiteUrl(context);
                        extraKey="siteURL";
                    }
                    intent.putExtra(extraKey,titile);
                    context.startActivity(intent);
                }
            });
            dialog.setContentView(view);

            dialog.getWindow().setLayout(-1, -2);
            dialog.show();

        } catch (Exception e) {

        }
    }
}
