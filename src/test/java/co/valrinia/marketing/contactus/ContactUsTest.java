package co.valrinia.marketing.contactus;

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

import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contact us, as the dashboard's set-up step opens it, lists the business's locations with their
 * opening hours and its social links (5035).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactUsTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void showsTheLocationsAndLinks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject location = new JsonObject();
        location.addProperty("LocationName", "MG Road");
        location.addProperty("Address", "12 MG Road");
        location.addProperty("Monday", "09:00 AM - 01:00 PM");
        Backend.start().store.add("A-1/B-C", "Locations", "LocationID", location);
        JsonObject links = new JsonObject();
        links.addProperty("Facebook", "https://facebook.com/rosabakery");
        Backend.start().store.list("A-1/B-C", "SocialLinks").add(links);
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-C");

        ContactUs.locations.clear();
        ContactUs screen = Robolectric.buildActivity(ContactUs.class,
                new Intent(app, ContactUs.class).putExtra("title", "Contact Us")).setup().get();
        for (int i = 0; i < 100 && ContactUs.locations.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("12 MG Road", ContactUs.locations.get(0).address);
        assertTrue(ContactUs.locations.get(0).workingHours.contains("09:00 AM - 01:00 PM"));
        assertEquals("https://facebook.com/rosabakery", screen.binding.label3.getText().toString());
    }
}
