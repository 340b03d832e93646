package co.valrinia.marketing.firebase;

import app.util.AppPrefs;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService{


	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);
	}

	@Override
	public void onNewToken(String s) {
		super.onNewToken(s);
		// Stores every refreshed token in AppPrefs so later requests use the current one, and as the
		// new token that DashboardFragment.registerDeviceToken sends (5096).
		AppPrefs.setFcmToken(this,s);
		AppPrefs.setNewFcmToken(this,s);
	}
}
