/*
 * Receives broadcasts but ignores every intent, since onReceive has an empty body.
 */
package co.valrinia.marketing.manageWebsite.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WebsiteHomeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
