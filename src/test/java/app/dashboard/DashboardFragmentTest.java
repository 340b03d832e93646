/*
 * Four tests drive Home's dashboard, the first of CategoryPagerAdapter's static fragments, against
 * records seeded in the backend's store. Cards are bound by hand through the RecyclerView adapter
 * by position and view type. Their clicks are checked through the intents Robolectric records or
 * through the stored objects the backend edits in place. The first test polls the main looper
 * itself until nine cards exist; the others open Home through HomeTest.open and read the cards
 * directly.
 */
package app.dashboard;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import app.databinding.DetailBinding;
import app.databinding.ImageGridBinding;
import app.util.AppPrefs;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import co.valrinia.marketing.posts.CreateOffer;
import co.valrinia.marketing.reviews.ReviewsReply;
import stubs.backend.Backend;
import stubs.backend.OrdersPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard lists the backend's manager invitation, the business's orders, a promotion and a tip
 * (5045); an order row opens the order, and accepting the invitation (4002) switches to its business.
 * The reservations card shows the business's two latest bookings.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DashboardFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void cardsOpenTheirScreensAndAnInviteIsAccepted() throws Exception {
        Backend backend = Backend.start();
        JsonObject mine = new JsonObject(), theirs = new JsonObject(), invitation = new JsonObject();
        mine.addProperty("AccountID", "A-3");
        mine.addProperty("BusinessName", "Corner Shop");
        theirs.addProperty("AccountID", "A-4");
        theirs.addProperty("BusinessName", "Tea House");
        String id = backend.store.add("", "Businesses", "BusinessID", mine);
        String other = backend.store.add("", "Businesses", "BusinessID", theirs);
        JsonObject account = new JsonObject(), manager = new JsonObject();
        account.addProperty("MobileNo", "919811100000");
        // The account is added to the list before its AccountID is set; because it is the same
        // object, the list entry also carries A-3, tying the mobile number to this account.
        backend.store.list("", "Accounts").add(account);
        account.addProperty("AccountID", "A-3");
        manager.addProperty("MobileNo", "919811100000");
        manager.addProperty("Acceptance", "P");
        // A pending manager record under the other business with the same mobile number; accepting
        // the invitation should turn its Acceptance from "P" to "A".
        backend.store.add("biz:" + other, "Managers", "ManagerId", manager);
        invitation.addProperty("InviteeID", "A-3");
        invitation.addProperty("BusinessID", other);
        invitation.addProperty("UserName", "Meera");
        backend.store.add("", "Invitations", "InvitationID", invitation);
        // addOrder returns the new order's id, which the order card's click must pass as OrderID.
        String order = OrdersPaths.addOrder(backend.store, "A-3/" + id, "Ravi", "Green tea", "40", 2);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-3");
        AppPrefs.setBusinessId(app, id);

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        DashboardFragment dashboard = null;
        // Up to 160 rounds of idling plus a 50 ms sleep, about 8 seconds in all. The fragment is
        // read again each round because the pager may create it after Home starts, and the loop
        // ends once nine cards exist.
        for (int i = 0; i < 160 && (dashboard == null || dashboard.dashboardCards.size() < 9); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            dashboard = (DashboardFragment) CategoryPagerAdapter.fragments.get(0);
        }
        // The message gives the expected count: one invitation, one order card, six promotions and
        // one tip.
        assertEquals("invitation, order, 6 promotions, tip", 9, dashboard.dashboardCards.size());
        RecyclerView.Adapter cards = dashboard.binding.recycler.getAdapter();

        // Position 1 is the order card; the holder is made with the adapter's own view type for
        // that position, so the cast to OrderHolder holds.
        RecyclerView.ViewHolder orders = cards.createViewHolder(dashboard.binding.recycler, cards.getItemViewType(1));
        cards.bindViewHolder(orders, 1);
        assertEquals("Green tea", ((DashboardFragment.DashboardAdapter.OrderHolder) orders).getBinding().text9.getText().toString());
        ((DashboardFragment.DashboardAdapter.OrderHolder) orders).getBinding().panel3.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(order, opened.getStringExtra("OrderID"));

        // Position 0 is the invitation, bound in a TipHolder, whose valueLabel1 is the accept
        // action.
        RecyclerView.ViewHolder invite = cards.createViewHolder(dashboard.binding.recycler, cards.getItemViewType(0));
        cards.bindViewHolder(invite, 0);
        ((DashboardFragment.DashboardAdapter.TipHolder) invite).getBinding().valueLabel1.performClick();
        // Accepting goes over the network and then switches the business id in AppPrefs, so the
        // loop waits up to about 5 seconds for the other business's id.
        for (int i = 0; i < 100 && !AppPrefs.getBusinessId(app).equals(other); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(other, AppPrefs.getBusinessId(app));
        assertTrue(backend.store.find("", "Invitations", "BusinessID", other) == null);
        assertEquals("A", manager.get("Acceptance").getAsString());
    }

    @Test
    public void reservationsCardShowsTheBookings() throws Exception {
        JsonObject shop = new JsonObject();
        shop.addProperty("AccountID", "A-5");
        shop.addProperty("BusinessName", "Rosa Bistro");
        String id = Backend.start().store.add("", "Businesses", "BusinessID", shop);
        for (String name : new String[]{"Meera", "Arjun"}) {
            JsonObject booking = new JsonObject();
            booking.addProperty("UserName", name);
            booking.addProperty("BookingDate", "12 May 2024, 10:00");
            Backend.start().store.add("A-5/" + id, "Appointments", "AppOrResID", booking);
        }
        // With no invitation or orders seeded, the reservations card is expected at position 0,
        // and only the names of the first two bookings are checked, in the order they were added.
        HomeTest.open("A-5", id);
        RecyclerView list = ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).binding.recycler;
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(card, 0);
        DetailBinding rows = ((DashboardFragment.DashboardAdapter.ReservationHolder) card).getBinding();
        assertEquals("Meera", rows.location.getText().toString());
        assertEquals("Arjun", rows.locationInside.getText().toString());
    }

    /** With two reviews stored, the reviews card shows the newest first, and tapping it opens its reply screen. */
    @Test
    public void reviewsCardOpensAReviewsReply() throws Exception {
        // business returns the new business id; newest ends as the second review's id, because the
        // loop overwrites it on each pass.
        String id = HomeTest.business("A-422", "Rosa Cafe"), newest = null;
        for (String title : new String[]{"Good bread", "Lovely cakes"}) {
            JsonObject review = new JsonObject();
            review.addProperty("UserName", "Meera");
            review.addProperty("Title", title);
            review.addProperty("Rating", "5");
            // Both reviews share one CreatedOn, so "newest" here means the one added last, and the
            // card must show its title.
            review.addProperty("CreatedOn", "2024-02-01T10:00:00");
            newest = Backend.start().store.add("A-422/" + id, "Reviews", "ReviewID", review);
        }
        Home home = HomeTest.open("A-422", id);
        RecyclerView list = ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).binding.recycler;
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(card, 0);
        ImageGridBinding rows = ((DashboardFragment.DashboardAdapter.ReviewHolder) card).getBinding();
        assertEquals("Lovely cakes", rows.textView1.getText().toString());
        rows.relativeLayout2.performClick();
        Intent reply = shadowOf(home).getNextStartedActivity();
        assertEquals(ReviewsReply.class.getName(), reply.getComponent().getClassName());
        assertEquals(newest, reply.getStringExtra("ReviewID"));
    }

    /** The offers promotion card's button opens the offer form, whose "applies to" picker lists the dashboard's coupon types. */
    @Test
    public void offersCardOpensTheOfferForm() throws Exception {
        Home home = HomeTest.open("A-431", HomeTest.business("A-431", "Lime Tree Cafe"));
        DashboardFragment dashboard = (DashboardFragment) CategoryPagerAdapter.fragments.get(0);
        RecyclerView list = dashboard.binding.recycler;
        // The holder is made from typePromotions directly and bound at position 1, where the
        // offers promotion is expected to sit.
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, dashboard.typePromotions);
        list.getAdapter().bindViewHolder(card, 1);
        TextView button = ((DashboardFragment.DashboardAdapter.PromotionHolder) card).getBinding().tvPromotionMiddleAction;
        assertEquals("Create offer", button.getText().toString());
        button.performClick();
        // getNextStartedActivityForResult is used because the button starts the form for a result;
        // the form is then built so its applies-to picker can be opened.
        Intent form = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CreateOffer.class.getName(), form.getComponent().getClassName());
        Robolectric.buildActivity(CreateOffer.class, form).setup();
        // CreateOffer's binding is static, so it is read from the class once setup has run; the
        // picker's list is expected to hold four coupon types.
        CreateOffer.binding.relativeLayout6.performClick();
        assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }
}
