/*
 * Seeds one app and one connected add-on for business B-9, shows the pager's second page on its
 * own in a bare FragmentActivity, taps the switch on the first row, and checks that both the
 * stored record and the fragment's list read "F". The store and the fragment are filled on other
 * threads, so the test polls with waitFor and reads the stored flag under the store's lock.
 */
package app.addons;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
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
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/** My add-ons lists the business's connected apps (5010); its switch turns one off (5011). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddonsFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The pager's fragments are static: the next test class's Home must not find this one's. */
    @After
    public void forgetFragments() {
        AddonsPagerAdapter.fragments.clear();
    }

    /** Read as the backend's threads write it, under the store's lock. */
    static String isLogin(JsonObject addon) {
        synchronized (Backend.start().store) {
            return addon.get("isLogin").getAsString();
        }
    }

    @Test
    public void switchTurnsAnAddonOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-9");
        AppPrefs.setBusinessId(app, "B-9");
        JsonObject chat = new JsonObject();
        chat.addProperty("AppName", "Web Chat");
        chat.addProperty("ShowSwitch", "T");
        String appId = Backend.start().store.add("", "Apps", "AppID", chat);
        JsonObject connected = new JsonObject();
        connected.addProperty("AppID", appId);
        connected.addProperty("isLogin", "T");
        // The add-on is kept under "biz:B-9", the same business id set in AppPrefs above, and
        // points at the app through its generated AppID.
        Backend.start().store.add("biz:B-9", "Addons", "BusinessAppID", connected);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AddonsFragment mine = (AddonsFragment) new AddonsPagerAdapter(host.getSupportFragmentManager(), host).getItem(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // The page is attached outside any ViewPager, so the test marks it visible itself, as a
        // pager would do for its current page.
        mine.setUserVisibleHint(true);
        RecyclerView list = mine.getView().findViewById(R.id.recycler_view_addons);
        waitFor(() -> list.getAdapter() != null);
        // Measuring the list and laying it out at 1080 by 1920 makes RecyclerView create its row
        // views, so getChildAt(0) returns the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.im_switch).performClick();
        waitFor(() -> "F".equals(mine.addons.get(0).isLogin));
        assertEquals("F", isLogin(connected));
        assertEquals("F", mine.addons.get(0).isLogin);
    }
}
