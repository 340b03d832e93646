package co.valrinia.marketing.utils.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.util.ArrayList;

import app.util.AppConstants;

/**
 * Deletes the local image files that the screens queue in AppConstants.tagNames once they are no
 * longer needed (picked or compressed copies), then stops.
 */
public class DeleteImagesService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final ArrayList<String> paths = new ArrayList<>(AppConstants.tagNames);
        AppConstants.tagNames.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String path : paths) {
                    File file = new File(path);
                    if (file.isFile()) {
                        file.delete();
                    }
                }
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
