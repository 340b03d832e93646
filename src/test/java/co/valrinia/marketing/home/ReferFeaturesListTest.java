/*
 * Checks the referral flow for account A-41 and business B-41, with country code 91 set in the
 * preferences. It builds ReferFeaturesList and waits for its ListView adapter to fill from the
 * backend. Clicking the first card's view starts InviteScreen, which is then built from that
 * intent. Typing a ten-digit number and pressing invite starts a share chooser; the test reads the
 * shared text from the chooser's wrapped intent and checks the referral stored under A-41/B-41.
 */
package co.valrinia.marketing.home;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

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

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The referral cards come from the backend (4005); a card opens InviteScreen for its feature, and
 * inviting a number (4006) shares the link the backend made for that invite.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReferFeaturesListTest {

    @BeforeClass
    public static void backend() {
        // One fresh backend for the class.
        Backend.fresh();
    }


    @Test
    public void aCardInvitesANumberAndSharesItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-41");
        AppPrefs.setBusinessId(app, "B-41");
        AppPrefs.setCountryCode(app, "91");
        ReferFeaturesList list = Robolectric.buildActivity(ReferFeaturesList.class).setup().get();
        ListView cards = list.listView;
        // waitFor polls this condition; the count stays 0 until the backend's answer has been
        // handled.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        assertEquals(2, cards.getAdapter().getCount());
        // getView builds a fresh row outside the list and clicks it, so the test relies on the
        // click listener being set on the row view itself.
        cards.getAdapter().getView(0, null, cards).performClick();

        Intent invite = shadowOf(app).getNextStartedActivity();
        assertEquals("Build your website free", invite.getStringExtra("description"));
        InviteScreen screen = Robolectric.buildActivity(InviteScreen.class, invite).setup().get();
        ((EditText) screen.findViewById(R.id.txt_mob_num)).setText("9822200000");
        screen.findViewById(R.id.btn_invite).performClick();
        // peek leaves the intent in place so that the next line can take it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent share = shadowOf(app).getNextStartedActivity();
        // The started intent is a chooser, so the actual send intent, and its text, sits inside
        // its EXTRA_INTENT.
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Build your website free https://"));
        // The country code "91" is put in front of the typed "9822200000", which gives
        // "919822200000" as the stored MobileNo.
        assertEquals("919822200000", Backend.start().store.list("A-41/B-41", "Referrals").get(0).get("MobileNo").getAsString());
    }
}
