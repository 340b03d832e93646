package co.valrinia.marketing.contactus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "daysrefresh" broadcast that DaysList sends; the screen that registers it says
 * what to do with it.
 */
public class DaysRefreshReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
