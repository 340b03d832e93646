/*
 * Stores a site row with a business name, opens the home page editor, and waits for the name to
 * appear in its field. The test then saves a new name and checks the site row took it once the
 * editor finishes.
 */
package co.valrinia.marketing.manageWebsite;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/** The home page editor shows the name the backend keeps (5027) and saves a new one (5028). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebsiteHomePageTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void editsTheBusinessName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject site = new JsonObject();
        site.addProperty("BusinessID", "B-21");
        site.addProperty("BusinessName", "Asha's Bakery");
        Backend.start().store.add("", "Websites", "WebsiteID", site);
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setBusinessId(app, "B-21");

        WebsiteHomePage page = Robolectric.buildActivity(WebsiteHomePage.class).setup().get();
        // etPassword holds the business name here; it stays empty until the backend's answer fills
        // it.
        waitFor(() -> page.binding.etPassword.getText().length() > 0);
        assertEquals("Asha's Bakery", page.binding.etPassword.getText().toString());

        page.binding.etPassword.setText("Asha Cakes");
        // tvPasserror is the save control, and the editor finishes once the save answer is
        // handled.
        page.binding.tvPasserror.performClick();
        waitFor(page::isFinishing);
        // Reads the name back off the site object that was handed to the store.
        assertEquals("Asha Cakes", site.get("BusinessName").getAsString());
        assertTrue(page.isFinishing());
    }
}
