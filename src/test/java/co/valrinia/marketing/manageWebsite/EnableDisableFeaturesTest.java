package co.valrinia.marketing.manageWebsite;

import android.app.Application;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/** The features screen lists the site's features (3051); a tap on one switches it (3052). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EnableDisableFeaturesTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void switchesAFeature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setBusinessId(app, "B-41");
        EnableDisableFeatures screen = Robolectric.buildActivity(EnableDisableFeatures.class).setup().get();
        waitFor(() -> screen.adapter != null && screen.binding.recyclerView.getChildCount() > 0);
        assertEquals("Gallery", screen.features.get(0).title);
        assertEquals("T", screen.features.get(0).code);

        screen.binding.recyclerView.getChildAt(0).performClick();
        waitFor(() -> screen.features.get(0).code.equals("F"));
        assertEquals("F", screen.features.get(0).code);
        screen.reloadFeatures();
        waitFor(() -> !screen.features.isEmpty());
        assertEquals("F", screen.features.get(0).code);
    }
}
