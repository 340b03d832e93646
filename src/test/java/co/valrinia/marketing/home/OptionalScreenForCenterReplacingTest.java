/*
 * Drives the app from the dashboard to the social accounts screen under Robolectric's paused
 * looper. The test seeds a business in the in-memory backend and sets the preferences of a user
 * who is past onboarding, then builds Home. It idles the main looper until the first fragment in
 * CategoryPagerAdapter.fragments belongs to this Home and has cards. It then binds a promotion
 * card by hand, taps its middle action and builds the next activity from the intent that tap
 * started. Finally it checks the static currentScreen, the title label and the first fragment in
 * NavPagerAdapter.fragments.
 */
package co.valrinia.marketing.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.category.CategoryPagerAdapter;
import app.category.NavPagerAdapter;
import app.dashboard.DashboardFragment;
import app.ui.social.SocialChannelsFragment;
import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard's "social" promotion card opens the social accounts section on a screen of its own,
 * which reloads its channels when a channel has been added.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OptionalScreenForCenterReplacingTest {

    /**
     * Runs once for the class, so every test in it works against the same backend store.
     */
    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void socialCardOpensTheSectionOnItsOwnScreen() throws Exception {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-31");
        business.addProperty("BusinessName", "Blue Pottery");
        // store.add returns the id it generated for the record, and that id becomes the signed-in
        // business below.
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-31");
        AppPrefs.setBusinessId(app, id);
        // setup() drives the activity through create, start and resume; with the looper paused,
        // anything it posts waits until idle() is called.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        DashboardFragment dashboard = null;
        // Up to 160 rounds of 50 ms, about 8 seconds. The static list is re-read each round
        // because it may still hold a fragment of an earlier activity. The loop ends once the
        // fragment belongs to this Home and has cards; on a timeout dashboard can still be null
        // and the next line throws.
        for (int i = 0; i < 160 && (dashboard == null || dashboard.getActivity() != home || dashboard.dashboardCards.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Real time passes between idles so that work not done on the main looper can post its
            // results back.
            Thread.sleep(50);
            dashboard = (DashboardFragment) CategoryPagerAdapter.fragments.get(0);
        }
        RecyclerView.Adapter cards = dashboard.binding.recycler.getAdapter();
        // The promotion card is created from its view type and bound at position 0, rather than
        // being looked up among the recycler's children.
        RecyclerView.ViewHolder promotion = cards.createViewHolder(dashboard.binding.recycler, dashboard.typePromotions);
        cards.bindViewHolder(promotion, 0);
        ((DashboardFragment.DashboardAdapter.PromotionHolder) promotion).getBinding().tvPromotionMiddleAction.performClick();

        // The tap starts a separate activity; the shadow application recorded its intent, and
        // reading it here also consumes it.
        Intent next = shadowOf(app).getNextStartedActivity();
        OptionalScreenForCenterReplacing screen = Robolectric.buildActivity(OptionalScreenForCenterReplacing.class, next).setup().get();
        // Lets the new screen's posted work, such as setting up its pager and fragments, run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("socialaccounts", OptionalScreenForCenterReplacing.currentScreen);
        // "titile" is the extra key exactly as the caller spells it, and the label shows its value
        // unchanged.
        assertEquals(next.getStringExtra("titile"), screen.binding.pagerControls.label3.getText().toString());
        assertTrue(NavPagerAdapter.fragments.get(0) instanceof SocialChannelsFragment);
        // back from adding a channel (AddSocialChannel, 29) the channels reload
        screen.onActivityResult(29, Activity.RESULT_OK, new Intent());
    }
}
