/*
 * The test seeds one order through OrdersPaths, puts ids in AppPrefs and drives OrderDetailsPage
 * through an ActivityController. It polls the paused main looper until the total appears. It then
 * opens the status screen, passes a result back by hand, and polls the store until the order's
 * StatusID changes. The controller is kept in a field so the @After method can wait for the last
 * request and then take the page down.
 */
package co.valrinia.marketing.orders;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;
import stubs.backend.OrdersPaths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An order's details show its items and total (4013); a status picked on its status screen is saved (4014). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderDetailsPageTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /**
     * Set by the test and read by closeDetails, which runs after each test.
     */
    private ActivityController<OrderDetailsPage> details;

    /**
     * The app sends one request at a time (AppConstants.defaultFlag): the last answer is taken in,
     * and the details page closes (a row opens details only while none is open).
     */
    @After
    public void closeDetails() throws InterruptedException {
        // Up to 200 rounds of idling and 25 ms sleeps, about 5 seconds, ending as soon as no
        // request is in flight.
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Pause, stop and destroy follow the activity lifecycle order.
        details.pause().stop().destroy();
    }

    @Test
    public void showsTheOrderAndChangesItsStatus() throws Exception {
        Backend backend = Backend.start();
        // One order for two cakes at 250 under the A-3/B-3 scope; the total expected below is 2 ×
        // 250 = "500.0".
        String order = OrdersPaths.addOrder(backend.store, "A-3/B-3", "Meera", "Cake", "250", 2);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-3");
        AppPrefs.setBusinessId(app, "B-3");

        Intent open = new Intent(app, OrderDetailsPage.class).putExtra("OrderID", order);
        details = Robolectric.buildActivity(OrderDetailsPage.class, open).setup();
        OrderDetailsPage page = details.get();
        TextView total = page.findViewById(R.id.tv_amnt_total);
        ListView items = page.findViewById(R.id.listView_order_items);
        // Polls until the label reads exactly "500.0", for up to 300 rounds of 50 ms.
        for (int i = 0; i < 300 && !total.getText().toString().equals("500.0"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("500.0", total.getText().toString());
        assertEquals(1, items.getAdapter().getCount());

        page.findViewById(R.id.edit_order_status_layout).performClick();
        // The status screen was started for a result. It is built from that Intent only so that it
        // exists; its answer, position 3, is handed back directly with RESULT_OK.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        Robolectric.buildActivity(OrderStatusChangeScreen.class, pick.intent).setup().get();
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("pos_selected", 3));
        // Polls while the stored status is still the first entry of STATUSES; picking position 3
        // should then save STATUSES[3][0].
        for (int i = 0; i < 300 && OrdersPaths.STATUSES[0][0].equals(status(backend, order)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(OrdersPaths.STATUSES[3][0], status(backend, order));
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); } // its reply, before the next test
    }

    private static String status(Backend backend, String order) {
        // Reads StatusID from the order's row under the same scope the order was seeded in.
        return backend.store.find("A-3/B-3", "Orders", "OrderID", order).get("StatusID").getAsString();
    }
}
