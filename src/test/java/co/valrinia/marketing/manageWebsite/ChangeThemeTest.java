/*
 * Tests the theme screen against the stub backend. A site row is stored for the business,
 * WebsiteHome's second section opens ChangeTheme, and the test polls until the themes arrive. The
 * first theme's preview is built from the recorded start intent. Its mobile and done buttons are
 * tapped, and the test waits for ChangeTheme itself to finish. The second test empties the offered
 * themes and checks that both taps then start nothing and finish nothing.
 */
package co.valrinia.marketing.manageWebsite;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppConstants;
import app.util.AppPrefs;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The theme screen lists the themes (5046); the preview switches to mobile and applies the
 *  theme on screen (5047). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChangeThemeTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void previewsAndAppliesATheme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject site = new JsonObject();
        site.addProperty("BusinessID", "B-31");
        Backend.start().store.add("", "Websites", "WebsiteID", site);
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setBusinessId(app, "B-31");
        Robolectric.buildActivity(WebsiteHome.class).setup();
        // binding is a static field on WebsiteHome, so the screen built on the line above is
        // reached through the class.
        WebsiteHome.binding.sectionTwo.performClick();
        ChangeTheme themes = Robolectric.buildActivity(ChangeTheme.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Up to 100 polls of 50 ms; the themes list fills only after the backend's answer is
        // handled on the idled looper.
        for (int i = 0; i < 100 && themes.themes.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(3, themes.themes.size());

        // subtitleText is the preview link; the started browser must show the first theme's url.
        themes.binding.subtitleText.performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        ThemeDisplayBrowser browser = Robolectric.buildActivity(ThemeDisplayBrowser.class, preview).setup().get();
        assertEquals(themes.themes.get(0).url, browser.currentUrl);
        // Idling runs the pending layout pass, without which both heights below would still be 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.binding.mobileButton.getHeight() > 0 && browser.binding.doneButton.getHeight() > 0); // top bar and apply button
        browser.binding.mobileButton.performClick();
        assertTrue(browser.mobileSelected);
        browser.binding.doneButton.performClick();
        // Done in the preview must finish ChangeTheme, not only the browser, so the wait is on the
        // themes screen.
        for (int i = 0; i < 100 && !themes.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Reads TemplateID off the site object that was handed to the store above.
        assertEquals(themes.themes.get(0).templateId, site.get("TemplateID").getAsString());
        assertTrue(themes.isFinishing());
    }

    /** With no themes on offer (5046), apply and the preview link do nothing. */
    @Test
    public void withNoThemesTapsDoNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setBusinessId(app, "B-32");
        java.util.List<JsonObject> offered = Backend.start().store.list("", "Themes");
        java.util.List<JsonObject> kept = new java.util.ArrayList<>(offered);
        // With the offered list empty, the screen loads with no theme to preview or apply.
        offered.clear();
        try {
            ChangeTheme themes = Robolectric.buildActivity(ChangeTheme.class).setup().get();
            waitFor(() -> !AppConstants.defaultFlag);
            themes.binding.layoutFirst.performClick();
            themes.binding.subtitleText.performClick();
            assertNull(shadowOf(app).getNextStartedActivity());
            assertFalse(themes.isFinishing());
        } finally {
            // Runs even when an assertion fails, so later tests in the same run still find the
            // themes.
            offered.addAll(kept);
        }
    }
}
