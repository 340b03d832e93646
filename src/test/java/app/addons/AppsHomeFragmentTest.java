package app.addons;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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
import org.robolectric.shadows.ShadowDialog;

import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * The add-ons tab's app store lists the apps by category (4035); an app opens its details (4010),
 * and disconnecting a connected app (4011) shows it as not connected.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppsHomeFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The pager's fragments are static: the next test class's Home must not find this one's. */
    @After
    public void forgetFragments() {
        AddonsPagerAdapter.fragments.clear();
    }

    @Test
    public void disconnectsAnAppOpenedFromTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-8");
        AppPrefs.setBusinessId(app, "B-8");
        JsonObject shiprocket = new JsonObject();
        shiprocket.addProperty("AppName", "Parcel Post");
        shiprocket.addProperty("Description", "Ship orders");
        shiprocket.addProperty("Caption", "Ship every order");
        shiprocket.addProperty("CategoryID", "CAT-1");
        shiprocket.addProperty("CategoryName", "Shipping");
        shiprocket.addProperty("ConnectURL", "https://parcel.example/connect");
        String appId = Backend.start().store.add("", "Apps", "AppID", shiprocket);
        JsonObject connected = new JsonObject();
        connected.addProperty("AppID", appId);
        connected.addProperty("isLogin", "T");
        Backend.start().store.add("biz:B-8", "Addons", "BusinessAppID", connected);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppsHomeFragment store = (AppsHomeFragment) new AddonsPagerAdapter(host.getSupportFragmentManager(), host).getItem(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        ListView cards = store.getView().findViewById(R.id.listView_payment_gate_ways);
        waitFor(() -> cards.getAdapter() != null);
        View card = null;
        for (int i = 0; card == null && i < cards.getAdapter().getCount(); i++) {
            View row = cards.getAdapter().getView(i, null, cards);
            card = "Shipping".equals(((TextView) row.findViewById(R.id.txt_payment_gateways)).getText().toString()) ? row : null;
        }
        card.findViewById(R.id.ll_main).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(appId, details.getStringExtra("AppID"));

        AppDetailsPage page = Robolectric.buildActivity(AppDetailsPage.class, details).setup().get();
        waitFor(() -> page.disconnectLayout.getVisibility() == View.VISIBLE);
        assertEquals("Parcel Post", page.headerText.getText().toString());
        page.disconnectText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
        waitFor(() -> page.connectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.disconnectLayout.getVisibility());
        assertEquals(0, Backend.start().store.list("biz:B-8", "Addons").size());
    }
}
