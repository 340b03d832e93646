/*
 * Checks the testimonials screen's two tabs against seeded stub backend data, and checks its
 * empty-state add button. The first test seeds one Testimonials row and one Reviews row marked
 * Testimonial "T". It then polls the fragments and records, for each tab type, a user name shown.
 * It moves to the second tab only after the manual tab ("TM") has data and no request is in
 * flight. The second test uses an empty business and checks that the add button opens
 * CreateTestimonial.
 */
package co.valrinia.marketing.testimonials;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.HashMap;
import java.util.Map;

import app.model.TestimonialItem;
import app.testimonials.TestimonialsFragment;
import app.util.AppPrefs;
import app.util.AppConstants;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The testimonials screen's two tabs (5029): the manual testimonials, and the users' reviews that
 * were marked as testimonials.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TestimonialListTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void bothTabsListTheirTestimonials() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject manual = new JsonObject();
        manual.addProperty("Title", "Wonderful wedding cake");
        manual.addProperty("UserName", "Anita");
        manual.addProperty("Description", "Everyone asked where it came from.");
        // Both rows go under A-1/B-L, the same ids set in prefs below before the screen opens.
        Backend.start().store.add("A-1/B-L", "Testimonials", "ID", manual);
        JsonObject review = new JsonObject();
        review.addProperty("UserName", "Meera");
        review.addProperty("Rating", "5");
        review.addProperty("Title", "Lovely cakes");
        review.addProperty("Review", "The best plum cake in town");
        review.addProperty("CreatedOn", "2024-02-01T10:00:00");
        // Only reviews with Testimonial "T" belong on the users' tab.
        review.addProperty("Testimonial", "T");
        Backend.start().store.add("A-1/B-L", "Reviews", "ReviewID", review);
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-L");

        TestimonialList screen = Robolectric.buildActivity(TestimonialList.class).setup().get();
        Map<String, String> shown = new HashMap<>();
        // Stops when both tab types have a name, or after 100 rounds of 50 ms.
        for (int i = 0; i < 100 && shown.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
                if (tab instanceof TestimonialsFragment) {
                    for (TestimonialItem item : ((TestimonialsFragment) tab).testimonials) {
                        if (item != null && item.userName != null) {
                            // Keyed by the fragment's "type" argument, so a tab with several items
                            // keeps its last one. "TM" and "TU" are the keys checked below.
                            shown.put(tab.getArguments().getString("type"), item.userName);
                        }
                    }
                }
            }
            if (shown.containsKey("TM") && !AppConstants.defaultFlag) {
                // the users' tab loads when it is shown (the app sends one request at a time)
                screen.binding.viewPager.setCurrentItem(1);
            }
            Thread.sleep(50);
        }
        assertEquals("Anita", shown.get("TM"));
        assertEquals("Meera", shown.get("TU"));
    }

    /** The manual tab's add button has a size on screen when the list is empty, and opens the form. */
    @Test
    public void addButtonOpensTheForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-2");
        AppPrefs.setBusinessId(app, "B-E");
        TestimonialList screen = Robolectric.buildActivity(TestimonialList.class).setup().get();
        // Fragment index 0 is taken as the manual tab. Business B-E has no testimonials, so the
        // tab shows its empty layout.
        TestimonialsFragment manual = (TestimonialsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // bottomLayout showing is taken as the sign that the tab has loaded. topLayout must then
        // have a non-zero height, so a tap on it would land.
        waitFor(() -> manual.binding.bottomLayout.isShown());
        assertTrue(manual.binding.topLayout.isShown() && manual.binding.topLayout.getHeight() > 0);
        manual.binding.topLayout.performClick();
        // The started intent is read right after the click, without idling the looper.
        assertEquals(CreateTestimonial.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
