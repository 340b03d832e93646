/*
 * Robolectric tests that drive Home against the stub Backend, which is reset once for the class in
 * backend(). The helper open seeds a business and one order in the backend's store, writes the
 * account and business into AppPrefs and builds Home. It then pumps the paused main looper until
 * the dashboard fragment in CategoryPagerAdapter's first slot belongs to this Home and has cards.
 * One test builds on that by binding the dashboard's orders card by hand and tapping it; the other
 * taps the account menu row, follows each row to the activity it starts and confirms log out
 * through the dialog.
 */
package co.valrinia.marketing.home;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.category.CategoryPagerAdapter;
import app.category.ProfileFragment;
import app.dashboard.DashboardFragment;
import app.databinding.FormBinding2;
import app.util.AppPrefs;
import co.valrinia.marketing.home.changeMobileNumber.ChangeNumberPreview;
import co.valrinia.marketing.onboarding.GetStarted;
import stubs.backend.Backend;
import stubs.backend.OrdersPaths;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home with the version the backend calls latest shows no update prompt; the orders card opens the
 * orders section with a tab for each status the backend lists (4034); the Account page's rows show
 * their words and open change number, referral and support, and its log out ends the session on
 * the server (4032) before clearing it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeAccountTest {

    /**
     * Runs once before all the class's tests, so both tests share one store; each uses its own
     * account ID to keep its data apart.
     */
    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }


    /**
     * Seeds one business plus an order under the path account/businessId, then opens Home for it.
     * It returns once the dashboard is ready or after 160 rounds of 50 ms (about 8 s), whichever
     * comes first, and does not fail when the time runs out.
     */
    static Home open(String account) throws Exception {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", account);
        business.addProperty("BusinessName", "Green Grocer");
        // add returns the ID the store gives the record, which is used both in the order path and
        // in AppPrefs below.
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        OrdersPaths.addOrder(Backend.start().store, account + "/" + id, "Ravi", "Apples", "60", 1);
        Application app = RuntimeEnvironment.getApplication();
        // The prefs are written before the activity is built, so Home's setup sees this account
        // and business.
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, account);
        AppPrefs.setBusinessId(app, id);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The fragment slot is static and may still hold a fragment from an earlier test's Home,
        // so the loop also compares getActivity() with this Home. Idling the paused looper runs
        // posted work, and the sleep gives background requests time to return.
        for (int i = 0; i < 160 && (CategoryPagerAdapter.fragments.get(0) == null || CategoryPagerAdapter.fragments.get(0).getActivity() != home
                || ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).dashboardCards.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return home;
    }

    @Test
    public void noUpdatePromptAndOrdersCardOpensTheStatusTabs() throws Exception {
        Home home = open("A-61");
        // The test takes frameContainer being GONE to mean that no update prompt was raised.
        assertEquals(View.GONE, home.binding.frameContainer.getVisibility());
        DashboardFragment dashboard = (DashboardFragment) CategoryPagerAdapter.fragments.get(0);
        RecyclerView.Adapter cards = dashboard.binding.recycler.getAdapter();
        // The holder is created and bound through the adapter at position 0 with the orders view
        // type, so the click does not depend on the RecyclerView having laid out that card.
        RecyclerView.ViewHolder orders = cards.createViewHolder(dashboard.binding.recycler, dashboard.typeOrders);
        cards.bindViewHolder(orders, 0);
        ((DashboardFragment.DashboardAdapter.OrderHolder) orders).getBinding().view3.performClick();
        // Waits up to 100 rounds of 50 ms for the orders section to add its tabs. The count is
        // then compared with the stub's status list, so each listed status must yield exactly one
        // tab, with Pending first.
        for (int i = 0; i < 100 && home.binding.tabLayout.getTabCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(OrdersPaths.STATUSES.length, home.binding.tabLayout.getTabCount());
        assertEquals("Pending", home.binding.tabLayout.getTabAt(0).getText().toString());
    }

    @Test
    public void accountRowsOpenTheirScreensAndLogOutEndsTheSession() throws Exception {
        JsonObject account = new JsonObject();
        account.addProperty("AccountID", "A-62");
        Backend.start().store.list("", "Accounts").add(account);
        Home home = open("A-62");
        // signIn returns tokens, and the first is stored as a Basic access token. At the end the
        // test checks that the store no longer maps that token to an account.
        String[] tokens = Backend.start().store.signIn("A-62");
        AppPrefs.setAccessToken(home, "Basic " + tokens[0]);
        // Looks up the index of the menu row titled account and taps it through HomeTest.tapRow;
        // get() throws if no such row exists.
        HomeTest.tapRow(home, home.menuItems.indexOf(home.menuItems.stream().filter(m -> m.title.equals("account")).findFirst().get()));
        // Waits until the first slot holds a ProfileFragment whose rows have been laid out
        // (rowThree has height), so the onScreen checks below see real sizes.
        waitFor(() -> CategoryPagerAdapter.fragments.get(0) instanceof ProfileFragment && ((ProfileFragment) CategoryPagerAdapter.fragments.get(0)).binding.rowThree.getHeight() > 0);
        FormBinding2 rows = ((ProfileFragment) CategoryPagerAdapter.fragments.get(0)).binding;
        // Pairs each row with the activity class its click must start. getNextStartedActivity
        // consumes the intent it returns, so each row is checked against its own intent.
        Object[][] opens = {{rows.rowEleven, ChangeNumberPreview.class}, {rows.rowSix, ReferFeaturesList.class}, {rows.rowEight, SupportScreen.class}};
        for (Object[] row : opens) {
            assertTrue(HomeTest.onScreen((View) row[0]));
            ((View) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("Log out", rows.labelFifteen.getText().toString());
        // rowThree is the log out row; clicking it raises a confirmation dialog, and its positive
        // button performs the log out.
        rows.rowThree.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the account ID in prefs to be cleared; the next started activity must then be
        // GetStarted.
        waitFor(() -> AppPrefs.getAccountId(home).isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GetStarted.class.getName(), next.getComponent().getClassName());
        assertNull(Backend.start().store.accountOf(tokens[0])); // 4032: the token stops working
    }
}
