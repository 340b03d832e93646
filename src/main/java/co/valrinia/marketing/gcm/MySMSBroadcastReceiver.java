/*
 * Receives SMS Retriever broadcasts and, for a successful retrieval, takes the first word of the
 * message that parses as an int. It rebroadcasts that word inside the app as an "otpreceived"
 * intent, with the value in the "msg" extra. Whether anything is sent depends on static state held
 * by other screens (OtpVerification's current activity and isVisible flag, OtpConformation's
 * instance and isListeningForOtp flag) and on two AppPrefs values. isNumeric decides which words
 * count as the code.
 */
package co.valrinia.marketing.gcm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.valrinia.marketing.home.OtpConformation;

import com.valrinia.onboardings.OtpVerification;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.util.AppUtils;
import app.util.AppPrefs;

public class MySMSBroadcastReceiver extends BroadcastReceiver {

    public MySMSBroadcastReceiver() {
    }



    @Override
    public void onReceive(final Context context, Intent intent) {
        AppUtils.logMessage("got into onresceive messages");
            // Only SMS Retriever results are handled; any other action returns before the extras
            // are read.
            if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                return;
            }
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Only CommonStatusCodes.SUCCESS has a case; a timeout or any other status code falls
            // through the switch and nothing is sent.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // Broadcast the first numeric word of the message as the OTP
                    Activity activity = OtpVerification.getCurrentActivity();
                    String compar_otp = "";
                    String messageKey = "";
                    // Three routes lead to the same extraction. With a current OtpVerification
                    // activity and a context, the message must contain "OTP" (case-sensitive). The
                    // code then goes to the verification screen if it is visible, or otherwise to
                    // OtpConformation if it is listening. Without that activity or context,
                    // OtpConformation listening alone is enough.
                    if ((activity != null) && (context != null)) {
                        if (message.contains("OTP")) {
                            AppUtils.logMessage("got into onresceive messages otppt");
                            if (OtpVerification.isVisible) {
                                // A visible verification screen gets the code only when the
                                // onboarding flag is "F" (in any case) or a business id is already
                                // stored; otherwise the message is dropped.
                                if ((AppPrefs.getIsInOnboard(context).equalsIgnoreCase("F")) || (AppPrefs.getBusinessId(context).trim().length() > 0)) {
                                    // Splitting on single spaces leaves punctuation attached: in
                                    // "Your OTP 482913 is valid" the third word is the first
                                    // numeric one, but "482913." would fail to parse and be
                                    // skipped.
                                    String[] strsplit = message.split(" ");
                                    if ((strsplit != null) && (strsplit.length > 1)) {
                                        messageKey = strsplit[1];
                                    }
                                    Intent intent1 = null;
                                    if (strsplit != null) {
                                        // The loop stops at the first numeric word, so "Order 12
                                        // OTP 4831" sends "12".
                                        for (int k = 0; k < strsplit.length; k++) {
                                            if ((strsplit[k] != null) && (strsplit.length > 0) && (isNumeric(strsplit[k]))) {
                                                if ((!strsplit[k].equalsIgnoreCase("")) && (!strsplit[k].equalsIgnoreCase("null"))) {
                                                    intent1 = new Intent();
                                                    intent1.setAction("otpreceived");
                                                    // The word itself is kept rather than the parsed
                                                    // int, so leading zeros such as "0481" survive in
                                                    // the broadcast value.
                                                    compar_otp = strsplit[k];
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if (intent1 != null) {
                                        intent1.putExtra("msg", compar_otp.trim());
                                        // Limiting the intent to this app's package keeps other
                                        // apps from receiving the code.
                                        intent1.setPackage(context.getPackageName());
                                        context.sendBroadcast(intent1);
                                    }

                                }
                            } else {
                                // When the verification screen is not visible, the code goes out
                                // only if an OtpConformation instance exists and is waiting for a
                                // code.
                                if ((OtpConformation.instance != null) && (OtpConformation.isListeningForOtp)) {
                                    String[] strsplit = message.split(" ");
                                    if ((strsplit != null) && (strsplit.length > 1)) {
                                        messageKey = strsplit[1];
                                    }
                                    Intent intent2 = null;
                                    if (strsplit != null) {
                                        for (int k = 0; k < strsplit.length; k++) {
                                            if ((strsplit[k] != null) && (strsplit.length > 0) && (isNumeric(strsplit[k]))) {
                                                if ((!strsplit[k].equalsIgnoreCase("")) && (!strsplit[k].equalsIgnoreCase("null"))) {
                                                    intent2 = new Intent();
                                                    intent2.setAction("otpreceived");
                                                    compar_otp = strsplit[k];
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if (intent2 != null) {
                                        intent2.putExtra("msg", compar_otp.trim());
                                        intent2.setPackage(context.getPackageName());
                                        context.sendBroadcast(intent2);
                                    }

                                }
                            }
                        }
                    } else {
                        // Reached when there is no current OtpVerification activity or no context;
                        // here the message is scanned even if it lacks the text "OTP".
                        if ((OtpConformation.instance != null) && (OtpConformation.isListeningForOtp)) {
                            String[] strsplit = message.split(" ");
                            if ((strsplit != null) && (strsplit.length > 1)) {
                                messageKey = strsplit[1];
                            }
                            Intent intent3 = null;
                            if (strsplit != null) {
                                for (int k = 0; k < strsplit.length; k++) {
                                    if ((strsplit[k] != null) && (strsplit.length > 0) && (isNumeric(strsplit[k]))) {
                                        if ((!strsplit[k].equalsIgnoreCase("")) && (!strsplit[k].equalsIgnoreCase("null"))) {
                                            intent3 = new Intent();
                                            intent3.setAction("otpreceived");
                                            compar_otp = strsplit[k];
                                            break;
                                        }
                                    }
                                }
                            }

                            if (intent3 != null) {
                                intent3.putExtra("msg", compar_otp.trim());
                                intent3.setPackage(context.getPackageName());
                                context.sendBroadcast(intent3);
                            }

                        }
                    }
                    break;
            }

    }

    /**
     * A word counts as numeric exactly when Integer.valueOf parses it. Signed values like "-12"
     * and leading zeros like "0123" pass. Empty or null input, decimals and values outside the int
     * range, such as "9999999999", throw NumberFormatException and return false.
     */
    public static Boolean isNumeric(String s) {
        try {
            if (Integer.valueOf(s) != null) {
                return true;
            } else {
                return false;
            }

        } catch (NumberFormatException e) {
            return false;
        }
    }
}
