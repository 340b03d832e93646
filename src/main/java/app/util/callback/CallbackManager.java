package app.util.callback;

import android.app.Activity;

/**
 * Runs a screen's action (such as opening a picker) on that screen's UI thread, unless the screen
 * is already closing.
 */
public class CallbackManager {

    public static final CallbackManager instance = new CallbackManager();

    public static CallbackManager getInstance() {
        return instance;
    }

    public void execute(Activity activity, ActionCallback callback) {
        if (activity == null || activity.isFinishing())
            return;
        activity.runOnUiThread(callback::onAction);
    }
}
