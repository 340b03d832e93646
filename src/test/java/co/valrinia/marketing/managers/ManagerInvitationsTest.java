package co.valrinia.marketing.managers;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invitations screen that SplashScreen opens lists the invitations the backend holds for this
 * account; accepting one makes its business the app's business and opens Home.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ManagerInvitationsTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void acceptingAnInvitationTakesItsBusiness() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject me = new JsonObject();
        me.addProperty("MobileNo", "919800000001");
        me.addProperty("AccountName", "Asha");
        String accountId = Backend.start().store.add("", "Accounts", "AccountID", me);
        JsonObject invitation = new JsonObject();
        invitation.addProperty("InviteeID", accountId);
        invitation.addProperty("BusinessID", "B-7");
        invitation.addProperty("UserName", "Ravi");
        invitation.addProperty("Description", "Ravi invites you to manage Ravi's Bakery");
        invitation.addProperty("Picture", "");
        invitation.addProperty("InvitedOn", "2024-01-01T10:00:00");
        Backend.start().store.add("", "Invitations", "InvitationID", invitation);
        AppPrefs.setAccountId(app, accountId);

        ManagerInvitations screen = Robolectric.buildActivity(ManagerInvitations.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_viewposts);
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.layout_accept).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals("B-7", AppPrefs.getBusinessId(app));
        assertFalse(AppPrefs.getHasManagerRequests(app));
        assertEquals("co.valrinia.marketing.home.Home", next.getComponent().getClassName());
        assertEquals("T", Backend.start().store.list("", "Invitations").isEmpty() ? "T" : "F");
    }
}
