package co.valrinia.marketing.socialsharings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.twitter.login.TwitterLoginDialog;
import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a Twitter channel as the channels list opens it: Twitter's sign-in answers with the
 * account, the channel is saved (4003), and the screen hands RESULT_OK back to the list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddSocialChannelTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void signedInTwitterAccountBecomesAChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-5");
        AppPrefs.setBusinessId(app, "B-5");
        JsonObject twitter = new JsonObject();
        twitter.addProperty("user_id", "tw-77");
        twitter.addProperty("screen_name", "rosabakery");
        Backend.start().store.list("", "TwitterAccounts").add(twitter);
        Intent open = new Intent(app, AddSocialChannel.class).putExtra("Channel", "0").putExtra("addFB", "T")
                .putExtra("addFBP", "T").putExtra("addT", "T").putExtra("BusinessID", "B-5");
        AddSocialChannel screen = Robolectric.buildActivity(AddSocialChannel.class, open).setup().get();
        screen.binding.panel4.performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;

        TwitterLogin login = Robolectric.buildActivity(TwitterLogin.class, signIn).setup().get();
        TwitterLoginDialog page = (TwitterLoginDialog) ShadowDialog.getLatestDialog();
        // Twitter's page (the backend stand-in's) answers at the callback address with the account signed in there.
        String html = new String(new URL(shadowOf(page.webView).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                html.substring(html.indexOf("url=") + 4, html.indexOf("\">")));
        assertTrue(login.isFinishing());
        shadowOf(screen).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("rosabakery", Backend.start().store.find("biz:B-5", "Channels", "TW_User_ID", "tw-77")
                .get("TW_User_Name").getAsString());
    }
}
