package co.valrinia.marketing.home;

import android.app.Application;

import com.google.gson.JsonObject;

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
        Backend.fresh();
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
        // dashboard; interactions header and 7 pages; content header and 7; integrations header and 3; 3 of the business's
        assertEquals(24, home.listBinding.recyclerView1.getAdapter().getItemCount());
        assertTrue(CategoryPagerAdapter.fragments.get(0) instanceof DashboardFragment);

        RecyclerView.Adapter menu = home.listBinding.recyclerView1.getAdapter();
        RecyclerView.ViewHolder row = menu.createViewHolder(home.listBinding.recyclerView1, menu.getItemViewType(21));
        menu.bindViewHolder(row, 21);
        row.itemView.performClick();
        shadowOf(home.getMainLooper()).idle();
        assertEquals("account", home.currentPage);
        assertEquals("Account", home.binding.includedToolbar.label3.getText().toString());
        assertTrue(CategoryPagerAdapter.fragments.get(0) instanceof ProfileFragment);
    }
}
