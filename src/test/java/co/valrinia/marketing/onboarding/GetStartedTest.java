/*
 * One test drives GetStarted against a fresh Backend. It counts the Devices rows before building
 * the activity, then advances the paused looper until AppPrefs no longer reports a first visit,
 * which the test treats as the device registration having been answered. It then checks that the
 * new Devices row holds the FCM token kept in AppPrefs, picks a language from the dialog, and
 * follows the next Intent to LogInScreen.
 */
package co.valrinia.marketing.onboarding;

import androidx.appcompat.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.HeaderCardBinding2;
import app.util.AppPrefs;
import com.valrinia.onboardings.LogInScreen;
import stubs.backend.Backend;

import static com.valrinia.onboardings.SignInTest.bindingOf;
import static com.valrinia.onboardings.SignInTest.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * First run: the welcome screen registers the device (3090), takes a language, and signs in
 * through LogInScreen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GetStartedTest {

    @BeforeClass
    public static void startBackend() {
        Backend.fresh();
    }

    @Test
    public void firstRunRegistersTheDeviceTakesALanguageAndSignsIn() throws Exception {
        int devices = Backend.start().store.list("", "Devices").size();
        GetStarted welcome = Robolectric.buildActivity(GetStarted.class).setup().get();
        // Up to 100 rounds, each running 100 ms of looper time plus 50 ms of real sleep, so both
        // scheduled work and real time move on; the loop ends as soon as the flag flips.
        for (int i = 0; i < 100 && AppPrefs.isIntroScreensFirstVisit(welcome); i++) {
            shadowOf(welcome.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertFalse("the backend took the device", AppPrefs.isIntroScreensFirstVisit(welcome));
        // The count taken before is also the index of the new row: with 0 devices before, the
        // registration is row 0.
        assertEquals(devices + 1, Backend.start().store.list("", "Devices").size());
        assertEquals(AppPrefs.getFcmToken(welcome), Backend.start().store.list("", "Devices").get(devices).get("TokenID").getAsString());

        HeaderCardBinding2 binding = bindingOf(welcome);
        binding.dateView.performClick();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the item at position 1 of the language list; the test expects "hi" to be stored
        // for it.
        languages.getListView().performItemClick(null, 1, 1);
        assertEquals("hi", AppPrefs.getAppLanguage(welcome));

        binding.statusView.performClick();
        assertEquals(LogInScreen.class.getName(), waitForNext(welcome).getComponent().getClassName());
    }
}
