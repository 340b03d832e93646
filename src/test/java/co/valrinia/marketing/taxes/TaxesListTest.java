/*
 * Seeds one tax row for account A-1 and business B-1 in the stub backend, opens TaxesList and
 * checks that the recycler shows it, with its value as a percentage. The class-level backend reset
 * comes before the test and the @After wait comes after it. That wait lets the last answer arrive,
 * so a request still marked as in flight does not hold up what runs next.
 */
package co.valrinia.marketing.taxes;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tax list shows the taxes the backend holds for the signed-in business (5057). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaxesListTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The app sends one request at a time (AppConstants.defaultFlag): the last answer is taken in before the next test. */
    @After
    public void takeInLastAnswer() throws InterruptedException {
        // Polls up to 200 times, 25 ms apart (about five seconds), running main-looper tasks each
        // round. If the flag is still set after that, the method returns anyway.
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void listsTheBusinessTaxes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Onboarding is marked finished and the ids are set before the activity starts, so the
        // screen opens as a signed-in business.
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-1");
        JsonObject tax = new JsonObject();
        tax.addProperty("TaxName", "GST");
        tax.addProperty("TaxValue", "18");
        tax.addProperty("TaxNumber", "GSTIN-1");
        // The scope key "A-1/B-1" joins the two ids set above.
        Backend.start().store.add("A-1/B-1", "Taxes", "TaxID", tax);

        TaxesList screen = Robolectric.buildActivity(TaxesList.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_photos);
        // Each round runs pending main-thread work, then measures and lays out the list so the
        // recycler creates child views. It stops once a child exists or after 100 rounds of 50 ms.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("GST", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The stored value "18" shows as "18%", so the screen adds the percent sign.
        assertEquals("18%", ((TextView) list.getChildAt(0).findViewById(R.id.tv_percent)).getText().toString());
    }
}
