/*
 * Opens CommonScreen with type "manager", types a mobile number into the address input and taps
 * the footer to submit. The test then polls the application's broadcasts for a "homerefresh"
 * intent and checks its type extra. Last, it looks up the stub backend's Managers rows under
 * biz:B-11 for the number with the stored country code in front.
 */
package co.valrinia.marketing.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one-field form as the managers tab opens it ("manager"): the number typed, with the
 * country code, becomes a co-manager (3067), and the managers list is handed to Home.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommonScreenTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void addsAManagerByMobileNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-11");
        AppPrefs.setBusinessId(app, "B-11");
        // Country code 91 plus 9800000012 gives 919800000012, the MobileNo looked up at the end.
        AppPrefs.setCountryCode(app, "91");
        Intent open = new Intent(app, CommonScreen.class).putExtra("type", "manager").putExtra("mainsize", "0");
        CommonScreen form = Robolectric.buildActivity(CommonScreen.class, open).setup().get();
        assertFalse("only the mobile number field shows", form.binding.emailLayout.isShown() || form.binding.zipLayout.isShown());
        ((EditText) form.binding.addressInput).setText("9800000012");
        form.binding.footerText.performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The submit answer is handled on the main looper, so each round idles it before checking
        // for a homerefresh broadcast again; the loop gives up after 100 rounds of 50 ms.
        for (int i = 0; i < 100 && sent.stream().noneMatch(b -> "homerefresh".equals(b.getAction())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Takes the first homerefresh broadcast. If none came it is null, and the next assertion
        // reports that.
        Intent refresh = sent.stream().filter(b -> "homerefresh".equals(b.getAction())).findFirst().orElse(null);
        assertNotNull(refresh);
        assertEquals("managerrefresh", refresh.getStringExtra("type"));
        // Reads under the store's own lock, so the lookup does not interleave with other code that
        // synchronizes on it.
        synchronized (Backend.start().store) {
            assertNotNull(Backend.start().store.find("biz:B-11", "Managers", "MobileNo", "919800000012"));
        }
    }
}
