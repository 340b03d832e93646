/*
 * Tests the SEO tags screen against the stub backend. The first test stores a site row, waits for
 * the tag chips, picks the first, saves, and checks the site row's TagIds. The second test opens
 * the Add keywords screen from the tags screen, types a tag, adds and saves it, and finds it among
 * the business's own tags in the store.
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
import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/** The SEO tags screen shows the tags (3057); a picked tag is saved for the site (3058); a tag of
 *  one's own, typed and added on its Add keywords screen, is saved (3059). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TagsScreenTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void picksAndSavesATag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject site = new JsonObject();
        site.addProperty("BusinessID", "B-51");
        Backend.start().store.add("", "Websites", "WebsiteID", site);
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setBusinessId(app, "B-51");
        TagsScreen screen = Robolectric.buildActivity(TagsScreen.class).setup().get();
        // The flow layout has children only once the backend's tags are shown.
        waitFor(() -> screen.binding.flowLayout.getChildCount() > 0);
        assertEquals("Shop", screen.tags.get(0).tagName);

        // rl_main is the tappable body inside the first chip; textView3 then saves the pick.
        screen.binding.flowLayout.getChildAt(0).findViewById(R.id.rl_main).performClick();
        screen.binding.textView3.performClick();
        waitFor(screen::isFinishing);
        // With one tag picked, TagIds is just that tag's id, with nothing joined to it.
        assertEquals(screen.tags.get(0).tagId, site.get("TagIds").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addsATagOfItsOwn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-52");
        AppPrefs.setBusinessId(app, "B-52");
        TagsScreen screen = Robolectric.buildActivity(TagsScreen.class).setup().get();
        waitFor(() -> screen.binding.flowLayout.getChildCount() > 0);
        screen.binding.textView1.performClick();
        // textView1 opens AddNewTag; idling next lets its layout run, so the heights checked below
        // are measured ones.
        AddNewTag add = Robolectric.buildActivity(AddNewTag.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        add.binding.emailInput.setText("Green tea");
        // the add and save buttons show, with a size a finger can tap
        assertTrue(add.binding.cancelLayout.isShown() && add.binding.cancelLayout.getHeight() > 0);
        assertTrue(add.binding.subtitleText.isShown() && add.binding.subtitleText.getHeight() > 0);
        // The add button takes the typed tag and subtitleText then saves it.
        add.binding.cancelLayout.performClick();
        add.binding.subtitleText.performClick();
        waitFor(add::isFinishing);
        // Own tags are listed under the account and business ids, here "A-52/B-52".
        assertEquals("Green tea", Backend.start().store.list("A-52/B-52", "MyTags").get(0).get("Tag").getAsString());
    }
}
