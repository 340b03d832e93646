/*
 * Opens Home through HomeTest.open with the camera permission granted, then taps the Web Login
 * menu row. It taps by creating and binding that row's view holder directly, not by finding it on
 * screen. The first test follows the scanner: it takes Home's started-for-result intent, runs
 * QrCodeScanning with it, hands the result back to Home and waits for the web login fragment. The
 * second seeds an existing web session, reaches the fragment from the row, and logs every session
 * out. Both clear the static AppConstants.menuItems first, since static fields outlive a test
 * under Robolectric, and find the fragment at CategoryPagerAdapter.fragments.get(0).
 */
package app.ui.webdevices;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.category.CategoryPagerAdapter;
import app.util.AppConstants;
import co.valrinia.marketing.R;
import co.valrinia.marketing.boomerWeb.QrCodeScanning;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A first web login goes from the Web Login row to the scanner (71) and, with the web page's code,
 * to the session list. The web login section lists the browsers signed in to the business (5093);
 * "log out all" asks, then signs them all out (5095) and Home goes back to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebLoginDevicesFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }


    /** Home, and its Web Login row tapped, with the camera allowed (the row checks for it: 101). */
    static Home openWebLogin(String account, String business) throws Exception {
        // The permission is granted on the application before Home opens, so it is already in
        // place when the row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Home home = HomeTest.open(account, business);
        RecyclerView.Adapter menu = home.listBinding.recyclerView1.getAdapter();
        // Finds the position of the item titled "webaccess". get() throws if the menu has no such
        // item, which fails the test at this point.
        int webaccess = home.menuItems.indexOf(home.menuItems.stream().filter(m -> m.title.equals("webaccess")).findFirst().get());
        // The holder is created and bound off-screen, so the click runs the row's listener whether
        // or not that row is scrolled into view.
        RecyclerView.ViewHolder row = menu.createViewHolder(home.listBinding.recyclerView1, menu.getItemViewType(webaccess));
        menu.bindViewHolder(row, webaccess);
        row.itemView.performClick();
        return home;
    }

    @Test
    public void firstWebLoginScansTheCodeThenListsTheSession() throws Exception {
        // HomeTest.business returns the new business's id, which is then passed to openWebLogin.
        String id = HomeTest.business("A-72", "Kite Works");
        JsonObject browser = new JsonObject();
        browser.addProperty("ClientID", "web-2c9d");
        browser.addProperty("PC", "Edge on Windows");
        // WebClients lives under the empty scope "", not under an account/business pair like
        // WebSessions.
        Backend.start().store.list("", "WebClients").add(browser);
        AppConstants.menuItems.clear();
        Home home = openWebLogin("A-72", id);
        // peek leaves the intent queued, so the get that follows returns the same one, together
        // with its request code.
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(QrCodeScanning.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(71, scan.requestCode);

        // The scanner is built from the very intent Home started, so it gets the same extras.
        QrCodeScanning scanner = Robolectric.buildActivity(QrCodeScanning.class, scan.intent).setup().get();
        // decode is fed the client id seeded above, as if the camera had read it.
        scanner.binding.scannerView.decode("web-2c9d");
        waitFor(scanner::isFinishing);
        // receiveResult hands the scanner's result code and intent to Home under the original
        // request, and Home then moves on to the session list.
        shadowOf(home).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitFor(() -> CategoryPagerAdapter.fragments.get(0) instanceof WebLoginDevicesFragment
                && ((WebLoginDevicesFragment) CategoryPagerAdapter.fragments.get(0)).adapter != null);
        WebLoginDevicesFragment web = (WebLoginDevicesFragment) CategoryPagerAdapter.fragments.get(0);
        // Index 1 holds the first browser, with index 0 taken by the header, as the other test's
        // item count shows.
        assertEquals("Edge on Windows", web.devices.get(1).pcName);
        assertEquals("webaccess", home.currentPage);
    }

    @Test
    public void listsSessionsAndLogsThemAllOut() throws Exception {
        Backend backend = Backend.start();
        JsonObject business = new JsonObject(), browser = new JsonObject();
        business.addProperty("AccountID", "A-71");
        business.addProperty("BusinessName", "Kite Studio");
        // store.add returns the generated business id, which scopes the WebSessions list below as
        // "A-71/" + id.
        String id = backend.store.add("", "Businesses", "BusinessID", business);
        browser.addProperty("PC", "Firefox on Windows");
        browser.addProperty("IPAddress", "10.0.0.9");
        browser.addProperty("ConnectedOn", "2024-05-01T10:00:00");
        backend.store.list("A-71/" + id, "WebSessions").add(browser);
        AppConstants.menuItems.clear();
        Home home = openWebLogin("A-71", id);
        waitFor(() -> CategoryPagerAdapter.fragments.get(0) instanceof WebLoginDevicesFragment
                && ((WebLoginDevicesFragment) CategoryPagerAdapter.fragments.get(0)).adapter != null);
        WebLoginDevicesFragment web = (WebLoginDevicesFragment) CategoryPagerAdapter.fragments.get(0);
        assertEquals("header, the browser, log out all", 3, web.adapter.getItemCount());
        assertEquals("Firefox on Windows", web.devices.get(1).pcName);

        // View type 2 is the log-out-all row, created and bound at position 2, the last of the
        // three items.
        RecyclerView.ViewHolder logout = web.adapter.createViewHolder(web.binding.recyclerView, 2);
        web.adapter.bindViewHolder(logout, 2);
        logout.itemView.performClick();
        // The confirmation dialog must be answered with its OK button before the sessions are
        // signed out.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
        // Home's page switching back to "dashboard" marks the end of the sign-out, after which the
        // store's list is checked.
        waitFor(() -> home.currentPage.equals("dashboard"));
        assertTrue(backend.store.list("A-71/" + id, "WebSessions").isEmpty());
        assertEquals("dashboard", home.currentPage);
    }
}
