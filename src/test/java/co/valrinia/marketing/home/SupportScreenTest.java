/*
 * Tests the support form. Each test calls open with its own account, which seeds a fresh business,
 * so the two tests don't see each other's tickets even though the backend is shared by the class.
 * open also signs the account in, stores its credential, builds the screen and waits for the
 * support types to load. One test submits with every field empty and expects the title error and
 * no stored ticket. The other feeds a picked image in through onActivityResult, fills the fields,
 * submits, waits for the screen to finish and checks the stored ticket.
 */
package co.valrinia.marketing.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Support loads the business's details and the support types (5007); an empty title shows the
 * title's error; a request with a picked image is sent (5065), its image uploaded after it (5066),
 * and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SupportScreenTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }


    /** Support for account's signed-in business, once its details and support types have loaded. */
    static SupportScreen open(String account) throws Exception {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", account);
        business.addProperty("BusinessName", "Sea Breeze Cafe");
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, account);
        // signIn returns an array, and its first element is stored as the access token with "Basic
        // " in front.
        AppPrefs.setAccessToken(app, "Basic " + Backend.start().store.signIn(account)[0]);
        AppPrefs.setBusinessId(app, id);
        SupportScreen screen = Robolectric.buildActivity(SupportScreen.class).setup().get();
        // A non-empty supportTypeIds means the support types answer has been taken in; the tests
        // touch the form only after that.
        waitFor(() -> !screen.supportTypeIds.isEmpty());
        return screen;
    }

    @Test
    public void anEmptyTitleShowsItsFieldError() throws Exception {
        SupportScreen screen = open("A-52");
        // tabMore acts as the submit button on this screen.
        screen.binding.includedBinding.tabMore.performClick();
        assertEquals(screen.getString(R.string.email_mandatory_titile), screen.binding.confirmInput.getError().toString());
        // No ticket is stored under A-52, so validation stopped the request before it was sent.
        assertTrue(Backend.start().store.list("A-52", "SupportTickets").isEmpty());
    }

    @Test
    public void sendsARequestWithItsImage() throws Exception {
        SupportScreen screen = open("A-51");
        Application app = RuntimeEnvironment.getApplication();
        // businessName carries the seeded record's name, which shows that the business details
        // reached the screen.
        assertEquals("Sea Breeze Cafe", screen.businessName);

        File image = new File(app.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a real 8×8 PNG into the cache directory, so a non-empty file exists at the
            // path handed to the screen.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the screen a picker result directly, with request code 61 and "path" and "mime"
        // extras; no picker is ever opened.
        screen.onActivityResult(61, Activity.RESULT_OK, new Intent().putExtra("path", image.getPath()).putExtra("mime", "image/png"));
        // The field names don't match what goes in them: confirmInput takes the title,
        // passwordInput the email and emailInput the description, as the title check below shows.
        screen.binding.confirmInput.setText("Payment not received");
        screen.binding.passwordInput.setText("owner@seabreeze.example");
        screen.binding.emailInput.setText("An order paid online shows unpaid.");
        screen.binding.includedBinding.tabMore.performClick();
        // The screen finishes only after its send flow ends, so the stored ticket can be read once
        // this returns.
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        JsonObject ticket = Backend.start().store.list("A-51", "SupportTickets").get(0);
        assertEquals("Payment not received", ticket.get("Title").getAsString());
        // A positive AttachmentBytes shows that the image upload followed the ticket request.
        assertTrue(ticket.get("AttachmentBytes").getAsInt() > 0);
    }
}
