package co.valrinia.marketing.boomerWeb;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning the QR code that the web dashboard shows signs that browser in (5094): the scanner
 * closes with RESULT_OK and the business's web sessions list it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QrCodeScanningTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void scanningTheCodeSignsTheBrowserIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject browser = new JsonObject();
        browser.addProperty("ClientID", "web-7f3a");
        browser.addProperty("PC", "Chrome on Linux");
        browser.addProperty("IPAddress", "10.0.0.8");
        Backend.start().store.list("", "WebClients").add(browser);
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-Q");

        QrCodeScanning screen = Robolectric.buildActivity(QrCodeScanning.class).setup().get();
        screen.binding.scannerView.decode("web-7f3a");
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Chrome on Linux", Backend.start().store.list("A-1/B-Q", "WebSessions").get(0).get("PC").getAsString());
    }
}
