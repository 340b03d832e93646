package com.valrinia.onboardings;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the manifest's launcher shows the logo, then after its timer opens the screen
 * that the stored flags choose.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashScreenTest {

    /** Before the app's URL classes load: they read the stand-in's address once. */
    @BeforeClass
    public static void startBackend() {
        Backend.fresh();
    }

    @Test
    public void firstRunOpensGetStarted() throws Exception {
        assertEquals("co.valrinia.marketing.onboarding.GetStarted", launchAndWait());
    }

    @Test
    public void signedInBusinessOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setPref("setIsInOnboard", app, "F");
        setPref("setBusinessId", app, "B-42");
        assertEquals("co.valrinia.marketing.home.Home", launchAndWait());
    }

    @Test
    public void backDuringTheWaitOpensNothing() throws Exception {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        Thread.sleep(3000); // past the two-second wait
        shadowOf(splash.get().getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Calls an AppPrefs setter by name, so that this test compiles while the start's classes are
     * still kept out of the build (it then fails here instead of breaking the other tests).
     */
    private static void setPref(String setter, Context context, String value) throws Exception {
        Class.forName("app.util.AppPrefs").getMethod(setter, Context.class, String.class).invoke(null, context, value);
    }

    /** Starts the launcher activity, checks its logo and returns the class of the next screen. */
    private static String launchAndWait() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app, found.get(0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class), launch).setup().get();
        ImageView logo = splash.findViewById(R.id.im_logo);
        assertNotNull(logo);
        long end = System.currentTimeMillis() + 8000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(splash.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the logo is shown", logo.getDrawable());
        assertNotNull("a next screen was opened", next);
        return next.getComponent().getClassName();
    }
}
