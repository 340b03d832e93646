/*
 * Seeds two reviews under account A-1 and business B-V, opens OptionalScreenForCenterReplacing
 * with type "reviews", and takes the ReviewsFragment held by its pager adapter. It polls that
 * fragment's reviews list directly rather than using waitFor. Then it checks which title comes
 * first and that the second row is laid out and visible.
 */
package app.reviews;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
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

import app.category.NavPagerAdapter;
import app.util.AppPrefs;
import co.valrinia.marketing.home.OptionalScreenForCenterReplacing;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reviews screen (OptionalScreenForCenterReplacing's "reviews", as Home's reviews tab) lists the reviews the backend holds for the business, newest first (3014). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReviewsFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void theTabListsTheReviews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String id = "B-V";
        // The two reviews differ only in title. "Lovely cakes" is added second, and the assertion
        // below expects it first.
        for (String title : new String[]{"Good bread", "Lovely cakes"}) {
            JsonObject review = new JsonObject();
            review.addProperty("UserName", "Meera");
            review.addProperty("Picture", "");
            review.addProperty("Rating", "5");
            review.addProperty("Title", title);
            review.addProperty("Review", "Very nice");
            review.addProperty("CreatedOn", "2024-02-01T10:00:00");
            review.addProperty("Testimonial", "F");
            // Stored under "A-1/B-V", the same account and business put into AppPrefs below,
            // before the screen opens.
            Backend.start().store.add("A-1/" + id, "Reviews", "ReviewID", review);
        }
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, id);

        // Intent extras match keys exactly, so "titile" stays spelled as it is.
        Intent open = new Intent(app, OptionalScreenForCenterReplacing.class).putExtra("type", "reviews").putExtra("titile", "Reviews");
        OptionalScreenForCenterReplacing screen = Robolectric.buildActivity(OptionalScreenForCenterReplacing.class, open).setup().get();
        ReviewsFragment reviews = ((NavPagerAdapter) screen.binding.viewPager.getAdapter()).reviewsFragment;
        // Stops as soon as two reviews are loaded. After 100 rounds, about five seconds of
        // sleeping, it falls through, and the assertions report the failure.
        for (int i = 0; i < 100 && reviews.reviews.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Lovely cakes", reviews.reviews.get(0).title);
        // One more idle lets the RecyclerView lay out rows for the data that just arrived before
        // its children are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        View row = reviews.binding.recyclerView.getChildAt(1); // both rows are on the screen
        // getGlobalVisibleRect is false for a view clipped wholly out of sight, so this checks
        // that the second row really is within the visible area, not merely attached.
        assertTrue(row != null && row.isShown() && row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
    }
}
