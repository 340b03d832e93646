package app.common.core;

import android.content.Context;

/**
 * Value that BaseApplicationBM logs at start-up: the application's package name.
 */
public class SampleLogic {
    public final Context context;

    public SampleLogic(Context context) {
        this.context = context;
    }

    public String getValue() {
        return context.getPackageName();
    }
}
