package co.valrinia.marketing.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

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
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Support loads the business's details and the support types (5007); a request with a picked
 * image is sent (5065), its image uploaded after it (5066), and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SupportScreenTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }


    @Test
    public void sendsARequestWithItsImage() throws Exception {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-51");
        business.addProperty("BusinessName", "Sea Breeze Cafe");
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-51");
        AppPrefs.setAccessToken(app, "Basic " + Backend.start().store.signIn("A-51")[0]);
        AppPrefs.setBusinessId(app, id);
        SupportScreen screen = Robolectric.buildActivity(SupportScreen.class).setup().get();
        for (int i = 0; i < 200 && screen.supportTypeIds.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Sea Breeze Cafe", screen.businessName);

        File image = new File(app.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.onActivityResult(61, Activity.RESULT_OK, new Intent().putExtra("path", image.getPath()).putExtra("mime", "image/png"));
        screen.binding.confirmInput.setText("Payment not received");
        screen.binding.passwordInput.setText("owner@seabreeze.example");
        screen.binding.emailInput.setText("An order paid online shows unpaid.");
        screen.binding.includedBinding.tabMore.performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(screen.isFinishing());
        JsonObject ticket = Backend.start().store.list("A-51", "SupportTickets").get(0);
        assertEquals("Payment not received", ticket.get("Title").getAsString());
        assertTrue(ticket.get("AttachmentBytes").getAsInt() > 0);
    }
}
