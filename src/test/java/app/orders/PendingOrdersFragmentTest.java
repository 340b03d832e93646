/*
 * Opens Home with an "orders" menu link inserted as the first entry, one business and one order,
 * then polls until the pending tab's ListView has rows. It checks the page count, the row count
 * and the customer name. Clicking the row's status area starts an activity for result carrying the
 * order id; a result with pos_selected 2 is handed back, and the store is polled until the order's
 * StatusID changes. The @After step waits for the last request to finish, removes the menu link
 * from the shared store and takes Home through its lifecycle to destroy.
 */
package app.orders;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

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
import co.valrinia.marketing.home.Home;
import stubs.backend.Backend;
import stubs.backend.OrdersPaths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home opens the orders page (its menu's first page): one tab per status (4034), the pending tab
 * lists the business's pending orders (4018), and a status picked for a row moves the order (4014).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PendingOrdersFragmentTest {

    @BeforeClass
    public static void backend() {
        // Runs once per class; the menu link added to the shared store is removed again in
        // closeHome.
        Backend.fresh();
    }

    /**
     * Kept so closeHome can remove this same link from the shared "MenuLinks" list.
     */
    private JsonObject orders;
    /**
     * Kept so closeHome can end Home's lifecycle.
     */
    private ActivityController<Home> screen;

    /**
     * The app sends one request at a time (AppConstants.defaultFlag): the last answer is taken in,
     * Home closes and the menu is as it was before the next test.
     */
    @After
    public void closeHome() throws InterruptedException {
        // If the flag never clears, the loop gives up after about 5 seconds (200 rounds of 25 ms)
        // and cleanup goes on anyway.
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Backend.start().store.list("", "MenuLinks").remove(orders);
        // Pause, stop, destroy: the lifecycle order the controller expects.
        screen.pause().stop().destroy();
    }

    @Test
    public void pendingTabListsOrdersAndChangesStatus() throws Exception {
        Backend backend = Backend.start();
        orders = new JsonObject();
        orders.addProperty("Feature", "orders");
        orders.addProperty("LinkLabel", "Orders");
        orders.addProperty("isInteraction", "P");
        // Index 0 puts the link first in the menu.
        backend.store.list("", "MenuLinks").add(0, orders);
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-8");
        business.addProperty("BusinessName", "Rosa Bakery");
        business.addProperty("WebsiteURL", "https://rosa.example");
        // store.add returns the generated BusinessID, which is reused in the order's scope and in
        // the prefs.
        String id = backend.store.add("", "Businesses", "BusinessID", business);
        // The order is stored under scope "A-8/<business id>", and the returned order id is later
        // compared with the "orderid" extra.
        String order = OrdersPaths.addOrder(backend.store, "A-8/" + id, "Meera", "Cake", "250", 2);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-8");
        AppPrefs.setBusinessId(app, id);

        screen = Robolectric.buildActivity(Home.class).setup();
        Home home = screen.get();
        ListView list = null;
        // Up to 300 rounds: idle Home's looper, read entry 0 of the static fragments map, and take
        // its list only once the fragment has a view; the loop stops when that list has an adapter
        // and at least one row.
        for (int i = 0; i < 300 && (list == null || list.getAdapter() == null || list.getCount() == 0); i++) {
            shadowOf(home.getMainLooper()).idle();
            PendingOrdersFragment tab = (PendingOrdersFragment) OrdersPagerAdapter.fragments.get(0);
            list = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.listView_pending_orders);
            Thread.sleep(50);
        }
        // One page for each status tab.
        assertEquals(5, home.binding.viewPager.getAdapter().getCount());
        assertEquals(1, list.getCount());
        // getView(0, null, list) inflates a fresh row from the adapter rather than the one on
        // screen; clicking its status area still runs the row's listener.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Meera", ((TextView) row.findViewById(R.id.textView_customer_name)).getText().toString());

        row.findViewById(R.id.status_btm_layout).performClick();
        // Robolectric's shadow recorded the intent and request code of the started activity;
        // receiveResult finds that request by its intent and delivers the result to Home.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(order, pick.intent.getStringExtra("orderid"));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("pos_selected", 2));
        // The loop expects a new order to start at STATUSES[0][0] and waits up to 300 rounds for
        // the status to leave that value; pos_selected 2 should then give STATUSES[2][0].
        for (int i = 0; i < 300 && OrdersPaths.STATUSES[0][0].equals(status(backend, "A-8/" + id, order)); i++) {
            shadowOf(home.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(OrdersPaths.STATUSES[2][0], status(backend, "A-8/" + id, order));
    }

    private static String status(Backend backend, String scope, String order) {
        // Looks up the order by OrderID in the "Orders" table of the given scope and returns its
        // StatusID as a string.
        return backend.store.find(scope, "Orders", "OrderID", order).get("StatusID").getAsString();
    }
}
