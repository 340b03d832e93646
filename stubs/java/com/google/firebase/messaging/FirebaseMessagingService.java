// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessagingService),
// which no reachable registry serves: the service that push messages and new tokens are handed to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
