/*
 * Broadcast receiver whose onReceive is empty, so every broadcast delivered to it is ignored.
 */
package co.valrinia.marketing.catalogs.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LablesRefresh extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
