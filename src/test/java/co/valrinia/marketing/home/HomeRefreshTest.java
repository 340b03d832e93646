/*
 * Robolectric test of how Home reacts to the homerefresh broadcast and of the orders help button,
 * run against a stub Backend that is reset once for the class. It seeds one business with an order
 * and opens Home through HomeTest.open. It then sends a business_name broadcast, and a leftmenu
 * one after changing the stored business name, checking the drawer title each time. Finally it
 * opens the orders section through the dashboard's orders card and starts HelpHeadWebview from the
 * intent the help button fires.
 */
package co.valrinia.marketing.home;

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
import app.dashboard.DashboardFragment;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import stubs.backend.Backend;
import stubs.backend.OrdersPaths;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "homerefresh" broadcast renames the business in the drawer, and its "leftmenu" type reloads
 * the menu and businesses (5039); the orders page's help button shows its help page in HelpHeadWebview.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeRefreshTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class; the account ID used below keeps this test's data apart from
        // that of other classes.
        Backend.fresh();
    }


    @Test
    public void broadcastsRefreshTheDrawerAndHelpOpens() throws Exception {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-81");
        business.addProperty("BusinessName", "Moon Bakery");
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        OrdersPaths.addOrder(Backend.start().store, "A-81/" + id, "Ravi", "Bread", "30", 1);
        Application app = RuntimeEnvironment.getApplication();
        Home home = HomeTest.open("A-81", id);
        // The business_name type carries the new name in the intent itself, so one idle of the
        // main looper is enough for the drawer title to change.
        app.sendBroadcast(new Intent("homerefresh").putExtra("type", "business_name").putExtra("business_name", "Moon Cakes"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Moon Cakes", home.listBinding.tvDrawerTitle.getText().toString());
        business.addProperty("BusinessName", "Moon Cakes & Bread");
        // This broadcast carries no name, so the new title can only reach the drawer by reloading
        // the businesses from the backend; waitFor covers the request's round trip.
        app.sendBroadcast(new Intent("homerefresh").putExtra("type", "leftmenu"));
        waitFor(() -> home.listBinding.tvDrawerTitle.getText().toString().equals("Moon Cakes & Bread"));
        assertEquals("Moon Cakes & Bread", home.listBinding.tvDrawerTitle.getText().toString());

        DashboardFragment dashboard = (DashboardFragment) CategoryPagerAdapter.fragments.get(0);
        RecyclerView.Adapter cards = dashboard.binding.recycler.getAdapter();
        // The holder is made and bound through the adapter with the orders view type at position
        // 0, so the tap does not wait on the recycler's layout.
        RecyclerView.ViewHolder orders = cards.createViewHolder(dashboard.binding.recycler, dashboard.typeOrders);
        cards.bindViewHolder(orders, 0);
        ((DashboardFragment.DashboardAdapter.OrderHolder) orders).getBinding().view3.performClick();
        // panel3 on the toolbar starts the help page. Its intent is replayed into a built
        // HelpHeadWebview to see which URL the web view loads.
        home.binding.includedToolbar.panel3.performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        HelpHeadWebview page = Robolectric.buildActivity(HelpHeadWebview.class, help).setup().get();
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        // The URL must carry the orderslist help key followed by a lang parameter; the language
        // value itself is not checked.
        assertTrue(url, url.contains("helpkey=orderslist&lang="));
    }
}
