package lib.init;

import android.content.Context;

/**
 * Stand-in for the library initialiser that OrdersSearch calls before its layout (no registry serves
 * lib.init). The libraries this app uses need no set-up under Robolectric, so it only keeps the
 * application context it is handed.
 */
public final class LibraryInitializer {
    public static Context context;

    public static void initialize(Context applicationContext) {
        context = applicationContext;
    }
}
