/*
 * Runs the review reply screen against the test backend. A review is stored for account A-1 and
 * business B-R, and the screen is opened with that review's id and text as extras. The test then
 * idles the paused main looper until the thread loads. It checks the header rows, types a reply
 * and taps send, then idles again until the screen's comments list holds a second entry, the typed
 * reply.
 */
package co.valrinia.marketing.reviews;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

import app.util.AppPrefs;
import app.util.AppConstants;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A review opened from the dashboard loads its thread (3019); a reply is sent (3018) and the
 * reloaded thread shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReviewsReplyTest {

    @BeforeClass
    public static void backend() {
        // Called once for the class, before any test in it runs.
        Backend.fresh();
    }

    @Test
    public void aReplyJoinsTheThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject review = new JsonObject();
        review.addProperty("UserName", "Meera");
        review.addProperty("Picture", "");
        review.addProperty("Rating", "5");
        review.addProperty("Title", "Lovely cakes");
        review.addProperty("Review", "The best plum cake in town");
        review.addProperty("CreatedOn", "2024-02-01T10:00:00");
        review.addProperty("Testimonial", "F");
        review.addProperty("IsAnonymousUser", "F");
        // The id that add returns is what links the stored review to the screen, because it is
        // passed on below as the ReviewID extra.
        String id = Backend.start().store.add("A-1/B-R", "Reviews", "ReviewID", review);
        // Both ids must be in prefs before buildActivity().setup(), which runs the activity's
        // create, start and resume.
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-R");

        Intent open = new Intent(app, ReviewsReply.class).putExtra("ReviewID", id).putExtra("ReviewTitle", "Lovely cakes")
                .putExtra("ReviewDescription", "The best plum cake in town").putExtra("ReviewStars", "5");
        ReviewsReply screen = Robolectric.buildActivity(ReviewsReply.class, open).setup().get();
        // Under PAUSED looper mode, posted work runs only when the main looper is idled. The 50 ms
        // sleep gives background replies time to post back. The loop stops after 100 rounds, about
        // 5 s, and leaves the assert below to report a failure.
        for (int i = 0; i < 100 && screen.comments.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, screen.comments.size());
        // The height check is needed because isShown alone also passes for a view that was laid
        // out with zero height.
        assertTrue(screen.binding.loadingLayout.isShown() && screen.binding.loadingLayout.getHeight() > 0); // "Show as testimonial"
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText searches the whole window, so a count of one proves the review text is
        // not drawn a second time among the replies.
        screen.getWindow().getDecorView().findViewsWithText(shown, "The best plum cake in town", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size()); // the review shows once, in the block above the replies
        screen.binding.searchEditText.setText("Thank you, Meera!");
        assertTrue(screen.binding.bottomLeftLayout.isShown() && screen.binding.bottomLeftLayout.getHeight() > 0); // the send button
        // The click only starts the send. The new reply appears after the looper is idled, which
        // is why a second poll follows.
        screen.binding.bottomLeftLayout.performClick();
        // This is the same bounded poll, now waiting for a second comment. Reading index 1 assumes
        // the reply is appended after the original review.
        for (int i = 0; i < 100 && screen.comments.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Thank you, Meera!", screen.comments.get(1).comment);
    }
}
