package co.valrinia.marketing.home;

import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryPagerAdapter;
import app.category.ProfileFragment;
import app.dashboard.DashboardFragment;
import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home for a signed-in business: the drawer shows the business and menu the backend lists (5039),
 * the dashboard opens first, and a menu row switches the section the pager shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTest {

    @BeforeClass
    public static void backend() {
        dashboardFirst();
    }

    @After
    public void lastAnswer() throws InterruptedException {
        HomeTest.takeLastAnswer();
    }

    /** Takes in the answers still on their way: ApiRequest sends nothing while one is out (AppConstants.defaultFlag). */
    public static void takeLastAnswer() throws InterruptedException {
        for (int i = 0; i < 100 && app.util.AppConstants.defaultFlag; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Other tests put their own page first in the backend's menu; Home opens the dashboard first again. */
    public static void dashboardFirst() {
        Backend.start().store.list("", "MenuLinks").sort(java.util.Comparator.comparing(
                (com.google.gson.JsonObject link) -> !link.get("Feature").getAsString().equals("dashboard")));
    }

    @Test
    public void showsTheAccountsBusinessesAndMenu() throws Exception {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-7");
        business.addProperty("BusinessName", "Rosa Bakery");
        business.addProperty("WebsiteURL", "https://rosa.example");
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-7");
        AppPrefs.setBusinessId(app, id);

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        long end = System.currentTimeMillis() + 8000;
        while ((CategoryPagerAdapter.fragments.get(0) == null || CategoryPagerAdapter.fragments.get(0).getActivity() != home)
                && System.currentTimeMillis() < end) {
            shadowOf(home.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Rosa Bakery", home.listBinding.tvDrawerTitle.getText().toString());
        // the backend's menu pages and the interactions header
        RecyclerView.Adapter menu = home.listBinding.recyclerView1.getAdapter();
        assertEquals(Backend.start().store.list("", "MenuLinks").size() + 1, menu.getItemCount());
        assertTrue(CategoryPagerAdapter.fragments.get(0) instanceof DashboardFragment);

        int account = home.menuItems.indexOf(home.menuItems.stream().filter(m -> m.title.equals("account")).findFirst().get());
        RecyclerView.ViewHolder row = menu.createViewHolder(home.listBinding.recyclerView1, menu.getItemViewType(account));
        menu.bindViewHolder(row, account);
        row.itemView.performClick();
        shadowOf(home.getMainLooper()).idle();
        assertEquals("account", home.currentPage);
        assertEquals("Account", home.binding.includedToolbar.label3.getText().toString());
        assertTrue(CategoryPagerAdapter.fragments.get(0) instanceof ProfileFragment);
    }
}
