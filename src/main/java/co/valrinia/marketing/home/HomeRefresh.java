/*
 * Receives broadcasts, but its onReceive body is empty, so each delivered intent is ignored.
 */
package co.valrinia.marketing.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomeRefresh extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
