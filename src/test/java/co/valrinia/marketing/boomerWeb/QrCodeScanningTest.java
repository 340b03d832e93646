/*
 * Tests the QrCodeScanning activity under Robolectric. The first test seeds a web client under the
 * empty scope and sets the account and business ids. It then passes the client id to the scanner
 * view's decode and polls until the activity is finishing, checking the result code and the
 * session stored under "A-1/B-Q". The second test answers the permission fragment's request with a
 * denial and checks that the dialog's positive button starts the app-details settings screen.
 */
package co.valrinia.marketing.boomerWeb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppPrefs;
import app.util.AppConstants;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning the QR code that the web dashboard shows signs that browser in (5094): the scanner
 * closes with RESULT_OK and the business's web sessions list it. A location permission refused for
 * good offers the app's settings page.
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
        // The browser is seeded in WebClients under its ClientID, and the decoded text below must
        // equal that id.
        Backend.start().store.list("", "WebClients").add(browser);
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-Q");

        QrCodeScanning screen = Robolectric.buildActivity(QrCodeScanning.class).setup().get();
        screen.binding.scannerView.decode("web-7f3a");
        // Polls for up to 100 rounds, about five seconds of sleeping, instead of using waitFor. A
        // scanner that never finishes then fails the assertion that follows.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Reads the first session in the business's list, so this business must have had no
        // sessions stored before the test.
        assertEquals("Chrome on Linux", Backend.start().store.list("A-1/B-Q", "WebSessions").get(0).get("PC").getAsString());
    }

    @Test
    public void locationRefusedForGoodOffersTheSettingsPage() {
        QrCodeScanning screen = Robolectric.buildActivity(QrCodeScanning.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper is idled first so that the fragment tagged "permissions" has been added
        // by the time it is looked up.
        Fragment asking = screen.getSupportFragmentManager().findFragmentByTag("permissions");
        // Clears the queued start, so the later getNextStartedActivity returns the settings intent
        // and not this one.
        shadowOf(screen).getNextStartedActivity(); // the system's permission request
        // Calls the fragment's callback directly with request code 1 and a single denied
        // fine-location result.
        asking.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED}); // denied, and no rationale is due any more
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the start issued by the click is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
