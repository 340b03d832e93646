/*
 * Broadcast receiver with an empty constructor and an empty onReceive, so any broadcast delivered
 * to it does nothing.
 */
package co.valrinia.marketing.onboarding.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OtpReceiver extends BroadcastReceiver {

    public OtpReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }}
