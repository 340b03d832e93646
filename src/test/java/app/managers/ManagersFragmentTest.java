/*
 * Robolectric tests, with the main looper paused, that drive the managers tab inside a bare
 * FragmentActivity and also open Home as a manager's account. The first test signs in an account
 * and builds the tab through CategoryPagerAdapter for "managers". It expects one row, stores one
 * more manager, reloads, swipes that row open, taps its action and confirms the dialog, then
 * checks that both the list and the store are back to one entry. The second test seeds a business
 * with one order and one notification, opens Home as an account sharing a manager's mobile number,
 * and expects exactly one entry in the pending orders list and one in the bell list. The third
 * expects one row when the only stored record is a non-owner manager.
 */
package app.managers;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowDialog;

import app.category.CategoryPagerAdapter;
import app.databinding.SwipeItemBinding;
import app.orders.OrdersPagerAdapter;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import co.valrinia.marketing.home.NotificationsTest;
import stubs.backend.Backend;
import stubs.backend.HomePaths;
import stubs.backend.OrdersPaths;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/** The managers tab lists the owner and co-managers (3066); removing one through its swipe's Delete, once confirmed, drops it (3068). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ManagersFragmentTest {

    /**
     * Runs once before any test of the class, so all three tests share one store; each keys its
     * records on its own business id and mobile number so their counts do not mix.
     */
    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The pager's fragments are static: the next test class's Home must not find this one's. */
    @After
    public void forgetFragments() {
        // Runs after every test, failed ones included, so a failed test leaves no fragment behind
        // either.
        CategoryPagerAdapter.fragments.clear();
    }

    @Test
    public void removesAConfirmedManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject me = new JsonObject();
        me.addProperty("MobileNo", "919800000010");
        me.addProperty("AccountName", "Rosa");
        // store.add puts the record into the global "Accounts" table under the key field
        // "AccountID" and returns the new id, which becomes the signed-in account; no manager is
        // stored for B-6 yet, and the list is still expected to hold one row.
        AppPrefs.setAccountId(app, Backend.start().store.add("", "Accounts", "AccountID", me));
        AppPrefs.setBusinessId(app, "B-6");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // getItem(0) of a one-page adapter built for "managers" gives the tab; commitNow attaches
        // it synchronously, so tab.binding exists on the next line.
        ManagersFragment tab = (ManagersFragment) new CategoryPagerAdapter(host.getSupportFragmentManager(), "managers", 1).getItem(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.binding.recyclerView;
        // The adapter is only set once the list has loaded, so the test polls for it before
        // counting.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());

        // The manager goes straight into the store's "Managers" list for scope "biz:B-6"; the tab
        // sees it only after reloadManagers, and the wait checks for a count of 2 because the
        // adapter is already non-null with the old count.
        Backend.start().store.list("biz:B-6", "Managers").add(manager("Kiran", "919800000011"));
        tab.reloadManagers();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Measuring and laying out at 1080 by 1920 gives the rows real sizes; without it there is
        // no bound holder at position 1 and the row's height is 0, so every touch would land at y
        // 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        SwipeItemBinding row = ((ManagersFragment.ManagersAdapter.ManagerViewHolder) list.findViewHolderForAdapterPosition(1)).binding;
        // Down at x 900, move to 500, up at 500: a 400 px drag to the left across the row, which
        // is what opens its actions.
        touch(row.getRoot(), MotionEvent.ACTION_DOWN, 900);
        touch(row.getRoot(), MotionEvent.ACTION_MOVE, 500);
        touch(row.getRoot(), MotionEvent.ACTION_UP, 500);
        // With the row open, the title reads "Delete", the subtitle and the action text share one
        // typeface, and the action bar has been laid out with a width.
        assertEquals("Delete", row.titleText.getText().toString());
        assertEquals("the status is in the row's font", row.subtitleText.getTypeface(), row.actionTextE.getTypeface());
        assertTrue(row.actionBar.getWidth() > 0);
        // A tap at x 1070, 10 px from the right edge of the 1080 px layout, lands on the revealed
        // action; idling the looper lets the click post its confirmation dialog.
        touch(row.getRoot(), MotionEvent.ACTION_DOWN, 1070);
        touch(row.getRoot(), MotionEvent.ACTION_UP, 1070);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Pressing the dialog's okay button sends the removal; the wait and both asserts expect
        // one entry in the list and in the store.
        confirm.findViewById(R.id.verify_mobile_popup_okay).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, Backend.start().store.list("biz:B-6", "Managers").size());
    }

    /** A manager who switched to the business reads its orders and notifications, kept under the owner's account. */
    @Test
    public void aManagerSeesTheBusinesssOrderAndNotification() throws Exception {
        Store store = Backend.start().store;
        // HomeTest.business makes a business for account "A-93" and returns its id; orders and
        // notifications are stored under scope "A-93/<id>" (the owner's account), managers under
        // "biz:<id>".
        String id = HomeTest.business("A-93", "Jade Bakery");
        OrdersPaths.addOrder(store, "A-93/" + id, "Meera", "Cake", "250", 2);
        HomePaths.notify(store, "A-93/" + id, "order", "", "New order", "Meera ordered a cake");
        // The manager record and the account created below share the mobile number 919800000094;
        // it is the only link between them in this test.
        store.list("biz:" + id, "Managers").add(manager("Kiran", "919800000094"));
        JsonObject me = new JsonObject();
        me.addProperty("MobileNo", "919800000094");
        Home home = HomeTest.open(store.add("", "Accounts", "AccountID", me), id);
        // Only the menu item with sortOrder 1 and the title "orders" is tapped; if none matches,
        // nothing is tapped and the wait below is left to run out.
        for (int i = 0; i < home.menuItems.size(); i++) {
            if (home.menuItems.get(i).sortOrder == 1 && home.menuItems.get(i).title.equals("orders")) {
                HomeTest.tapRow(home, i);
            }
        }
        // OrdersPagerAdapter.fragments is static, so the check also requires that the fragment
        // belongs to this Home and not to one left by an earlier test.
        waitFor(() -> OrdersPagerAdapter.fragments.get(0) != null && OrdersPagerAdapter.fragments.get(0).getActivity() == home
                && ((ListView) OrdersPagerAdapter.fragments.get(0).getView().findViewById(R.id.listView_pending_orders)).getCount() > 0);
        assertEquals(1, ((ListView) OrdersPagerAdapter.fragments.get(0).getView().findViewById(R.id.listView_pending_orders)).getCount());
        // panel6 on the toolbar opens the notifications list, whose adapter fills later, so up to
        // 100 rounds of NotificationsTest.idle run until it has an entry.
        home.binding.includedToolbar.panel6.performClick();
        ListView bell = Home.getContentBinding(home).itemList;
        for (int i = 0; i < 100 && (bell.getAdapter() == null || bell.getAdapter().getCount() == 0); i++) {
            NotificationsTest.idle(home);
        }
        assertEquals(1, bell.getAdapter().getCount());
    }

    /** Managers with no owner among them are listed alone, with no empty row before them. */
    @Test
    public void managersWithoutAnOwnerAreListedAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-8");
        AppPrefs.setBusinessId(app, "B-8");
        // Only this manager is stored for B-8, and account A-8 is never added to Accounts in this
        // test, so the one expected row is the manager's.
        Backend.start().store.list("biz:B-8", "Managers").add(manager("Kiran", "919800000012"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ManagersFragment tab = (ManagersFragment) new CategoryPagerAdapter(host.getSupportFragmentManager(), "managers", 1).getItem(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> tab.binding.recyclerView.getAdapter() != null);
        assertEquals(1, tab.binding.recyclerView.getAdapter().getItemCount());
    }

    /** A finger on the row at x, half way down. */
    static void touch(View row, int action, float x) {
        // Down time and event time are both 0 and meta state is 0; y is half the row's height, so
        // the point is inside the row. dispatchTouchEvent hands the event to the row itself rather
        // than going through the RecyclerView.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, row.getHeight() / 2f, 0));
    }

    /**
     * Every field is a string; the ManagerId comes from the mobile number, for example
     * "919800000011" gives "M-919800000011", so two managers with one number share an id. isOwner
     * "F" means no record built here is an owner, which the third test relies on.
     */
    static JsonObject manager(String name, String mobile) {
        JsonObject manager = new JsonObject();
        manager.addProperty("ManagerId", "M-" + mobile);
        manager.addProperty("ManagerName", name);
        manager.addProperty("MobileNo", mobile);
        manager.addProperty("Acceptance", "A");
        manager.addProperty("isOwner", "F");
        manager.addProperty("InBoomer", "T");
        manager.addProperty("Picture", "");
        manager.addProperty("ValidTill", "");
        return manager;
    }
}
