package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

import co.valrinia.marketing.baseApplication.BaseApplicationBM;

/**
 * ForegroundTracker keeps the last resumed activity and checks whether the app is in the foreground
 * whenever an activity is paused, stopped or destroyed.
 */

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public Activity currentActivity;

    /**
     * Returns true only when this app's own process is reported at foreground importance.
     * Any exception leaves the result false.
     */
    public final boolean isAppInForeground() {
        boolean isInForeground= false;
        try{

            ActivityManager manager = (ActivityManager)
                    (BaseApplicationBM.getInstance().getSystemService(Context.ACTIVITY_SERVICE));
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isInForeground = true;
            } else {
                isInForeground = false;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return isInForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on every resume and never cleared in this class, so after a pause or destroy it
        // still points at the last resumed activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        boolean fore=isAppInForeground();

    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean fore=isAppInForeground();

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        boolean fore=isAppInForeground();

    }
}
