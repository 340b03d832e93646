/*
 * Robolectric tests of Home for a signed-in business, together with shared helpers that other test
 * classes in the package call. business seeds a business record in the stub Backend and returns
 * its ID. open writes the account and business into AppPrefs, builds Home and waits for the
 * dashboard and for no request in flight. tapRow reproduces a user's tap on a drawer row. The
 * tests use these to walk the menu rows, the business switcher and the gallery's edit button, with
 * onScreen as their shared visibility check.
 */
package co.valrinia.marketing.home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;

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
import app.databinding.ItemViewBinding;
import app.dashboard.DashboardFragment;
import app.orders.OrdersPagerAdapter;
import app.ui.setup.HomeTile;
import app.ui.social.SocialChannelsFragment;
import app.ui.webdevices.WebLoginDevicesFragment;
import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.gallery.GalleryListPopup;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.invoice.InvoiceType;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.utils.CommonScreen;
import stubs.backend.Backend;
import stubs.backend.OrdersPaths;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home for a signed-in business: the drawer shows the business and menu the backend lists (5039),
 * the dashboard opens first, each menu row opens its section on the screen, and the business
 * switcher lists the account's other businesses and switches to one.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTest {

    /**
     * Backend.fresh runs only once, so data seeded by one test stays in the store for the next;
     * each test's distinct account ID keeps its businesses apart.
     */
    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    public static String business(String account, String name) {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", account);
        business.addProperty("BusinessName", name);
        business.addProperty("WebsiteURL", "https://" + name.replace(" ", "").toLowerCase() + ".example");
        return Backend.start().store.add("", "Businesses", "BusinessID", business);
    }

    /**
     * Seeds nothing itself, so the business must already be in the store; unlike the loop in
     * HomeAccountTest.open, it leans on waitFor for its time limit.
     */
    public static Home open(String account, String businessId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, account);
        AppPrefs.setBusinessId(app, businessId);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // the dashboard's cards have come, and no request is still on its way (one at a time: ApiRequest)
        waitFor(() -> CategoryPagerAdapter.fragments.get(0) instanceof DashboardFragment
                && CategoryPagerAdapter.fragments.get(0).getActivity() == home
                && !((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).dashboardCards.isEmpty() && !AppConstants.defaultFlag);
        return home;
    }

    /** Shown, and within the window. */
    static boolean onScreen(View view) {
        // getHeight rules out a view that has not been laid out, and getGlobalVisibleRect is false
        // when no part of the view lies within the window. A view that isShown can therefore still
        // fail.
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    /** Binds the drawer list's row at position and taps it, with the drawer open as a user has it. */
    public static void tapRow(Home home, int position) throws InterruptedException {
        // the last section's delayed work (AppointmentsFragment's, 500 ms) runs while it is shown,
        // and its requests have come back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits for defaultFlag to clear, the same no-request-in-flight condition that open waits
        // on.
        waitFor(() -> !AppConstants.defaultFlag);
        // Closing and then opening without animation leaves the drawer fully open, whatever state
        // the previous tap left it in.
        home.binding.drawerLayout.closeDrawer(Gravity.LEFT, false);
        home.binding.drawerLayout.openDrawer(Gravity.LEFT, false);
        RecyclerView list = home.listBinding.recyclerView1;
        // The row is created and bound through the adapter for its view type at position rather
        // than found among the RecyclerView's children, so rows outside the laid-out part of the
        // list can be tapped too.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        row.itemView.performClick();
        // One idle runs the work the click posted; callers wait for their section to finish
        // loading themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheAccountsBusinessesAndMenu() throws Exception {
        Home home = open("A-7", business("A-7", "Rosa Bakery"));
        assertEquals("Rosa Bakery", home.listBinding.tvDrawerTitle.getText().toString());
        // dashboard; interactions header and 7 pages; content header and 7; integrations header and 3; 3 of the business's
        assertEquals(24, home.listBinding.recyclerView1.getAdapter().getItemCount());
        // getChildAt(0) is null when the recycler has no laid-out child, and the assertion checks
        // for that before onScreen.
        View card = ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).binding.recycler.getChildAt(0);
        assertTrue("the dashboard's first card shows", card != null && onScreen(card));

        // With the 24 rows counted above, indexes 0 to 20 cover 1 + (1+7) + (1+7) + (1+3) = 21
        // rows, so index 21 is the first of the business's three rows, which opens account.
        tapRow(home, 21);
        assertEquals("account", home.currentPage);
        assertEquals("Account", home.binding.includedToolbar.label2.getText().toString());
        assertTrue(CategoryPagerAdapter.fragments.get(0) instanceof ProfileFragment);
    }

    @Test
    public void eachMenuRowOpensItsSectionOnTheScreen() throws Exception {
        String id = business("A-8", "Blue Loom");
        JsonObject session = new JsonObject();
        session.addProperty("PC", "Chrome on Linux");
        session.addProperty("IPAddress", "10.0.0.7");
        session.addProperty("ConnectedOn", "2024-05-01T10:00:00");
        session.addProperty("Address", "Pune");
        // Seeds one web session under the business's path so that the Web Login section has a
        // device to list.
        Backend.start().store.add("A-8/" + id, "WebSessions", "SessionID", session);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA); // the Web Login row checks for it
        Home home = open("A-8", id);
        for (int i = 0; i < home.menuItems.size(); i++) {
            HomeTile page = home.menuItems.get(i);
            // Only rows with sortOrder 1 are treated as pages to open; every other row is passed
            // over.
            if (page.sortOrder != 1) {
                continue;
            }
            tapRow(home, i);
            // Reading the next started activity each round also drains it, so the checks for the
            // website and vochercode rows see only the intent from this tap.
            Intent next = shadowOf(app).getNextStartedActivity();
            // These two rows start an activity instead of filling the view pager, so they are
            // checked by their intent and the loop moves on.
            if (page.title.equals("website") || page.title.equals("vochercode")) {
                assertEquals(page.title, (page.title.equals("website") ? WebsiteHome.class : CommonScreen.class).getName(),
                        next.getComponent().getClassName());
                continue;
            }
            // A page counts as shown once currentPage equals its title and the pager's first child
            // has height.
            waitFor(() -> page.title.equals(home.currentPage) && home.binding.viewPager.getChildCount() > 0 && home.binding.viewPager.getChildAt(0).getHeight() > 0);
            assertEquals(page.title, page.title, home.currentPage);
            View shown = home.binding.viewPager.getChildAt(0);
            assertTrue(page.title + " shows", onScreen(shown));
            if (page.title.equals("socialaccounts")) {
                assertTrue(CategoryPagerAdapter.fragments.get(0) instanceof SocialChannelsFragment);
            } else if (page.title.equals("invoices")) {
                // In the invoices section, panelOne must start InvoiceType.
                home.binding.panelOne.performClick();
                assertEquals(InvoiceType.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            } else if (page.title.equals("webaccess")) {
                RecyclerView sessions = ((WebLoginDevicesFragment) CategoryPagerAdapter.fragments.get(0)).binding.recyclerView;
                // The seeded session is read from adapter position 1, so at least two children
                // must be laid out. Its row text is the session's Address, a newline, then its PC
                // value.
                waitFor(() -> sessions.getChildCount() > 1);
                ItemViewBinding device = ((WebLoginDevicesFragment.DeviceListAdapter.ActiveDeviceViewHolder)
                        sessions.findViewHolderForAdapterPosition(1)).getBinding();
                assertEquals("Pune\nChrome on Linux", device.textView.getText().toString());
            }
        }
    }

    @Test
    public void ordersAfterInvoicesListTheOrders() throws Exception {
        String id = business("A-10", "Rosa Cakes");
        OrdersPaths.addOrder(Backend.start().store, "A-10/" + id, "Meera", "Cake", "250", 2);
        Home home = open("A-10", id);
        // Invoices is opened first and orders second, which is the sequence under test. Each step
        // waits for the pager to have a child and for defaultFlag to clear before the next tap.
        for (String page : new String[]{"invoices", "orders"}) {
            for (int i = 0; i < home.menuItems.size(); i++) {
                if (home.menuItems.get(i).sortOrder == 1 && home.menuItems.get(i).title.equals(page)) {
                    tapRow(home, i);
                }
            }
            waitFor(() -> home.binding.viewPager.getChildCount() > 0 && !AppConstants.defaultFlag);
        }
        // the pending tab is the orders' own page, and lists the business's order
        waitFor(() -> OrdersPagerAdapter.fragments.get(0) != null && OrdersPagerAdapter.fragments.get(0).getActivity() == home
                && ((ListView) OrdersPagerAdapter.fragments.get(0).getView().findViewById(R.id.listView_pending_orders)).getCount() > 0);
        // getView(0, null, list) inflates the first row fresh from the adapter, so the customer
        // name is read even if the ListView has not laid that row out.
        ListView list = OrdersPagerAdapter.fragments.get(0).getView().findViewById(R.id.listView_pending_orders);
        assertTrue(onScreen(list));
        assertEquals("Meera", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.textView_customer_name)).getText().toString());
    }

    @Test
    public void switcherListsTheOtherBusinessesAndSwitches() throws Exception {
        String bakery = business("A-9", "Rosa Bakery");
        String cafe = business("A-9", "Rosa Cafe");
        Home home = open("A-9", bakery);
        // relativeLayout4 switches the drawer to the business switcher, which reuses recyclerView1
        // to list the businesses.
        home.listBinding.relativeLayout4.performClick();
        RecyclerView list = home.listBinding.recyclerView1;
        // the other business, then "create a new website"
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Rosa Cafe", ((Home.FilterAdapter.BusinessHolder) row).getBinding().titleText.getText().toString());
        assertEquals("its logo shows", View.VISIBLE, ((Home.FilterAdapter.BusinessHolder) row).getBinding().iconImage.getVisibility());
        // Tapping the row switches businesses. The drawer title and the stored business ID must
        // then both change to the second business's.
        row.itemView.performClick();
        waitFor(() -> home.listBinding.tvDrawerTitle.getText().toString().equals("Rosa Cafe"));
        assertEquals("Rosa Cafe", home.listBinding.tvDrawerTitle.getText().toString());
        assertEquals(cafe, AppPrefs.getBusinessId(home));
    }

    /** Gallery (menu) lists its albums right under the top bar, whose right button (edit) shows once they have come. */
    @Test
    public void galleryShowsItsAlbumsUnderTheTopBarWithTheEditButton() throws Exception {
        Home home = withAnAlbum("A-11", "Rosa Prints", "Cakes");
        for (int i = 0; i < home.menuItems.size(); i++) {
            if (home.menuItems.get(i).sortOrder == 1 && home.menuItems.get(i).title.equals("Gallery")) {
                tapRow(home, i);
            }
        }
        // Waits until the gallery fragment belongs to this Home, its album list has more than one
        // child and no request is in flight.
        waitFor(() -> CategoryPagerAdapter.fragments.get(0).getActivity() == home && CategoryPagerAdapter.fragments.get(0).getView() != null
                && ((RecyclerView) CategoryPagerAdapter.fragments.get(0).getView().findViewById(R.id.recycler_albums)).getChildCount() > 1
                && !AppConstants.defaultFlag);
        // A further idle runs the work that the albums' arrival posted, including showing the edit
        // button.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the edit button shows", onScreen(home.binding.includedToolbar.panel7));
        View albums = CategoryPagerAdapter.fragments.get(0).getView().findViewById(R.id.recycler_albums);
        int[] bar = new int[2], list = new int[2];
        home.binding.includedToolbar.getRoot().getLocationInWindow(bar);
        albums.getLocationInWindow(list);
        // The albums' top in the window must equal the toolbar's top plus its height; for example,
        // a bar at y 24 that is 56 high puts the list at y 80.
        assertEquals("no band between the top bar and the albums", bar[1] + home.binding.includedToolbar.getRoot().getHeight(), list[1]);
    }

    /** Gallery's edit dims the top bar's right button; Social accounts from the menu gets it back (help opens), and so does Gallery. */
    @Test
    public void leavingGalleryEditThroughTheMenuGivesTheRightButtonBack() throws Exception {
        Home home = withAnAlbum("A-12", "Rosa Frames", "Cakes");
        // panel7 is the toolbar's right button, and the same view is checked across all three
        // pages.
        View button = home.binding.includedToolbar.panel7;
        for (String page : new String[]{"Gallery", "socialaccounts", "Gallery"}) {
            for (int i = 0; i < home.menuItems.size(); i++) {
                if (home.menuItems.get(i).sortOrder == 1 && home.menuItems.get(i).title.equals(page)) {
                    tapRow(home, i);
                }
            }
            waitFor(() -> page.equals(home.currentPage) && onScreen(button) && !AppConstants.defaultFlag);
            assertTrue(page + "'s right button is enabled", button.isEnabled());
            assertEquals(1f, button.getAlpha(), 0f);
            // Clearing earlier started activities ensures that the intent read after the click
            // comes from this click.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            button.performClick();
            if (page.equals("socialaccounts")) {
                assertEquals(HelpHeadWebview.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            } else {
                // On Gallery the click enters edit mode and disables the button, so the next page
                // in the loop must enable it again with alpha 1.
                assertFalse("edit mode takes the button until an album is picked", button.isEnabled());
            }
        }
    }

    /** Home for a new business of account (name) with one album (albumName), no gallery pop-up open (another test's would take the edit button). */
    public static Home withAnAlbum(String account, String name, String albumName) throws Exception {
        String id = business(account, name);
        JsonObject album = new JsonObject();
        album.addProperty("AlbumName", albumName);
        Backend.start().store.add(account + "/" + id, "Albums", "AlbumID", album);
        GalleryListPopup.currentActivity = null;
        return open(account, id);
    }
}
