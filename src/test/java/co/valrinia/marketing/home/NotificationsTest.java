/*
 * Robolectric tests of Home's notifications against a stub Backend reset once for the class. The
 * first test seeds two notifications, opens the bell's drawer and deletes one, stepping the paused
 * looper with idle, which also draws the window so the drawer's slide advances. The second feeds a
 * push message to MyFirebaseMessagingService and takes the posted notification's content intent.
 * It runs that intent through NotificationHandler and the Home it starts, then waits for the order
 * details screen. The third hands the service a new token and checks the store's Devices list
 * after Home loads.
 */
package co.valrinia.marketing.home;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import com.google.firebase.messaging.RemoteMessage;

import app.category.CategoryPagerAdapter;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.firebase.MyFirebaseMessagingService;
import co.valrinia.marketing.gcm.NotificationHandler;
import co.valrinia.marketing.orders.OrderDetailsPage;
import stubs.backend.Backend;
import stubs.backend.HomePaths;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bell opens the notifications drawer with the backend's notifications (5013); the delete
 * behind a row removes that one (5014) and the list reloads without it. A push message becomes a
 * notification whose tap goes through NotificationHandler to Home and on to the screen for its type.
 * A new push token is sent (5096) when the dashboard next loads.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationsTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** Runs the main looper 100 ms on, and draws the window so that the drawer's slide moves on. */
    public static void idle(Home home) throws InterruptedException {
        // Each call moves the looper clock on 100 ms and draws the decor view into a 480x800
        // bitmap, and the sleep lets background responses arrive before the next round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        Thread.sleep(30);
    }

    @Test
    public void drawerListsNotificationsAndDeleteRemovesOne() throws Exception {
        Backend backend = Backend.start();
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-21");
        business.addProperty("BusinessName", "Lotus Salon");
        String id = backend.store.add("", "Businesses", "BusinessID", business);
        HomePaths.notify(backend.store, "A-21/" + id, "order", "", "New order", "Asha ordered a haircut");
        HomePaths.notify(backend.store, "A-21/" + id, "review", "", "New review", "Ravi gave 5 stars");
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-21");
        AppPrefs.setBusinessId(app, id);

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Waits at most 100 rounds for the first pager slot to belong to this Home; the slot is
        // static and can still hold an earlier test's fragment.
        for (int i = 0; i < 100 && (CategoryPagerAdapter.fragments.get(0) == null
                || CategoryPagerAdapter.fragments.get(0).getActivity() != home); i++) {
            idle(home);
        }
        // panel6 is the bell, and the notifications list is reached through
        // Home.getContentBinding.
        home.binding.includedToolbar.panel6.performClick();
        ListView list = Home.getContentBinding(home).itemList;
        // The loop ends once the adapter exists and two rows are laid out, or after 100 rounds;
        // the asserts below then fail if the rows never arrived.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getChildCount() < 2); i++) {
            idle(home);
        }
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("New order", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_titl)).getText().toString());

        // lay_del is the delete view behind the first row. Afterwards the store must hold one
        // notification and the reloaded list must show one row.
        list.getChildAt(0).findViewById(R.id.lay_del).performClick();
        for (int i = 0; i < 100 && list.getAdapter().getCount() != 1; i++) {
            idle(home);
        }
        assertEquals(1, backend.store.list("A-21/" + id, "Notifications").size());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void anOrderPushOpensTheOrderThroughNotificationHandler() throws Exception {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-22");
        business.addProperty("BusinessName", "Hill Bakery");
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-22");
        AppPrefs.setBusinessId(app, id);
        // The push ID below packs three comma-separated values: the order ID checked at the end,
        // this same location ID and the business ID.
        AppPrefs.setLocationId(app, "L-5");
        Bundle data = new Bundle();
        data.putString("feature", "order");
        data.putString("ID", "O-77,L-5," + id);
        data.putString("message", "Asha placed an order");

        // RemoteMessage is built directly from a Bundle, so the keys feature, ID and message reach
        // onMessageReceived as the push's data.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // get(0) requires the service to have posted at least one notification. Its contentIntent
        // is a PendingIntent whose saved intent is what a tap would launch.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationHandler.class.getName(), tap.getComponent().getClassName());
        // Building NotificationHandler with that intent runs its setup, which must start Home
        // carrying notification_type order.
        Robolectric.buildActivity(NotificationHandler.class, tap).setup();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("order", home.getStringExtra("notification_type"));

        Home screen = Robolectric.buildActivity(Home.class, home).setup().get();
        Intent opened = null;
        // Each round steps the looper and checks for a started activity, for up to 100 rounds; if
        // none starts, opened stays null and the next line throws.
        for (int i = 0; i < 100 && opened == null; i++) {
            idle(screen);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(OrderDetailsPage.class.getName(), opened.getComponent().getClassName());
        assertEquals("O-77", opened.getStringExtra("OrderID"));
    }

    @Test
    public void aNewPushTokenIsSentWithTheDashboard() throws Exception {
        // The token is handed over before Home opens. The store must then gain a Devices record
        // with that TokenID, and waitFor covers the dashboard's requests.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-new-1");
        HomeTest.open("A-23", HomeTest.business("A-23", "Tide Books"));
        waitFor(() -> Backend.start().store.find("", "Devices", "TokenID", "token-new-1") != null);
        assertNotNull(Backend.start().store.find("", "Devices", "TokenID", "token-new-1"));
    }
}
