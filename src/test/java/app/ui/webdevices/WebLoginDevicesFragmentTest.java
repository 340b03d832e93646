package app.ui.webdevices;


import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.category.CategoryPagerAdapter;
import app.util.AppConstants;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The web login section lists the browsers signed in to the business (5093); "log out all" asks,
 * then signs them all out (5095) and Home goes back to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebLoginDevicesFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }


    @Test
    public void listsSessionsAndLogsThemAllOut() throws Exception {
        Backend backend = Backend.start();
        JsonObject business = new JsonObject(), browser = new JsonObject();
        business.addProperty("AccountID", "A-71");
        business.addProperty("BusinessName", "Kite Studio");
        String id = backend.store.add("", "Businesses", "BusinessID", business);
        browser.addProperty("PC", "Firefox on Windows");
        browser.addProperty("IPAddress", "10.0.0.9");
        browser.addProperty("ConnectedOn", "2024-05-01T10:00:00");
        backend.store.list("A-71/" + id, "WebSessions").add(browser);
        AppConstants.menuItems.clear();
        Home home = HomeTest.open("A-71", id);
        RecyclerView.Adapter menu = home.listBinding.recyclerView1.getAdapter();
        int webaccess = home.menuItems.indexOf(home.menuItems.stream().filter(m -> m.title.equals("webaccess")).findFirst().get());
        RecyclerView.ViewHolder row = menu.createViewHolder(home.listBinding.recyclerView1, menu.getItemViewType(webaccess));
        menu.bindViewHolder(row, webaccess);
        row.itemView.performClick();
        waitFor(() -> CategoryPagerAdapter.fragments.get(0) instanceof WebLoginDevicesFragment
                && ((WebLoginDevicesFragment) CategoryPagerAdapter.fragments.get(0)).adapter != null);
        WebLoginDevicesFragment web = (WebLoginDevicesFragment) CategoryPagerAdapter.fragments.get(0);
        assertEquals("header, the browser, log out all", 3, web.adapter.getItemCount());
        assertEquals("Firefox on Windows", web.devices.get(1).pcName);

        RecyclerView.ViewHolder logout = web.adapter.createViewHolder(web.binding.recyclerView, 2);
        web.adapter.bindViewHolder(logout, 2);
        logout.itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
        waitFor(() -> home.currentPage.equals("dashboard"));
        assertTrue(backend.store.list("A-71/" + id, "WebSessions").isEmpty());
        assertEquals("dashboard", home.currentPage);
    }
}
