// Stand-in for Play Core's in-app update manager (not served by a reachable registry): with no
// store here there is never an update, so a listener registered on it is never called.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface AppUpdateManager {
    void unregisterListener(InstallStateUpdatedListener listener);
}
