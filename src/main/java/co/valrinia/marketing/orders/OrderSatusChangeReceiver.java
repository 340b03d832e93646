/*
 * Broadcast receiver whose onReceive is empty, so any broadcast delivered to it triggers no work.
 */
package co.valrinia.marketing.orders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OrderSatusChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
