/*
 * Seeds one business and an About entry under its account-and-business path, opens Home for that
 * business, opens the About us section, then waits until the fragment's static instance holds a
 * description. The checks compare the stored HTML with both the fragment's field and what its
 * rich-text editor returns, so the text must pass through unchanged.
 */
package app.aboutus;


import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

/** Home's About us section shows the description the business saved (5012) in its rich-text editor. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AboutUsFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void showsTheSavedDescription() throws Exception {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-1");
        business.addProperty("BusinessName", "Rosa Bakery");
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        JsonObject about = new JsonObject();
        about.addProperty("UpdateField", "about");
        about.addProperty("FieldValue", "<p>Baking since 1990.</p>");
        about.addProperty("MediaType", "I");
        Backend.start().store.list("A-1/" + id, "About").add(about);
        // Home's own loads are answered first: the app sends one request at a time
        Home home = HomeTest.open("A-1", id);
        home.openSection("AboutUs", "About Us");
        // Waiting for a non-empty description, and not just for the instance, covers the gap
        // between the fragment appearing and its request being answered.
        waitFor(() -> AboutUsFragment.instance != null && !AboutUsFragment.instance.description.isEmpty());
        assertEquals("<p>Baking since 1990.</p>", AboutUsFragment.instance.description);
        assertEquals("<p>Baking since 1990.</p>", AboutUsFragment.instance.binding.contentEditor.getHtml());
    }
}
