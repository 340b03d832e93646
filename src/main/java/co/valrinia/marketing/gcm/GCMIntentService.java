/*
 * Extends a and overrides its callbacks. g does nothing, while e, f, h, i and j each show a toast
 * built from a string resource; e, f and h format the passed count or error id into that toast. i
 * and j also cache the application object in a static field, and i stores the passed context
 * statically. j calls RegistrationHelper.unregister only when c_2.k(context) returns true.
 */
package co.valrinia.marketing.gcm;

import android.content.Context;
import android.content.Intent;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.core.shared.gcm.RegistrationHelper;
import app.core.shared.gcm.ToastUtils;

import e.k.a.b.a;
import e.k.a.b.c_2;

public class GCMIntentService extends a {

    /**
     * Static, so both values are shared by every instance and outlive the service object;
     * appContext is assigned only in i.
     */
    public static Context appContext = null;
    public static BaseApplicationBM application = null;

    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }

    // Incoming push messages are not handled by this service.
    @Override
    public void g(Context context, Intent data) {
    }

    @Override
    public void i(Context context, String registrationId) {
        // Filled on first use only; the cast requires the application context to be a
        // BaseApplicationBM, otherwise a ClassCastException is thrown.
        if (application == null) {
            application = (BaseApplicationBM) getApplicationContext();
        }
        ToastUtils.displayMessage(context, getString(R.string.gcm_registered));
        GCMIntentService.appContext = context;
    }

    @Override
    public void j(Context context, String registrationId) {
        if (application == null) {
            application = (BaseApplicationBM) getApplicationContext();
        }
        ToastUtils.displayMessage(context, getString(R.string.gcm_unregistered));
        if (c_2.k(context)) {
            RegistrationHelper.unregister(context, registrationId);
        }
    }

    @Override
    public void e(Context context, int total) {
        ToastUtils.displayMessage(context, getString(R.string.gcm_deleted, total));
    }

    @Override
    public void f(Context context, String errorId) {
        ToastUtils.displayMessage(context, getString(R.string.gcm_error, errorId));
    }

    @Override
    public boolean h(Context context, String errorId) {
        ToastUtils.displayMessage(context, getString(R.string.gcm_recoverable_error, errorId));
        // The toast is shown first, and the boolean result is whatever the superclass returns.
        return super.h(context, errorId);
    }
}
