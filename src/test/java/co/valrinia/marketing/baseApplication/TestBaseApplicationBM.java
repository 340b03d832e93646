package co.valrinia.marketing.baseApplication;

import app.util.AppConstants;

/**
 * The app under Robolectric, which picks this class up by its name in place of BaseApplicationBM.
 * Robolectric keeps the app's static fields from one test to the next, where a device starts each
 * process afresh: a request that one test left in flight would keep ApiRequest's busy flags set,
 * and every later test's requests would be skipped, and a Home that one test opened would still
 * stand as Home.instance (screens that route to Home only when none is open would not open it), and
 * a catalogue pop-up would still stand as ParentLablesPopUp.instance (Home's catalogue would take it for its host).
 * Each test's app starts with them clear.
 */
public class TestBaseApplicationBM extends BaseApplicationBM {

    @Override
    public void onCreate() {
        AppConstants.defaultFlag = false;
        AppConstants.pendingFlag = false;
        co.valrinia.marketing.home.Home.instance = null;
        co.valrinia.marketing.catalogs.ParentLablesPopUp.instance = null;
        super.onCreate();
    }
}
