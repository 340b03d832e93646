/*
 * Drives the simple invoice flow under Robolectric's paused main looper, where nothing posted to
 * the main thread runs until the test idles it. The picker's row click is caught as a started
 * activity, and that intent builds the form. The form's done click sends the invoice to the stub
 * backend, and the test reads it back from the store. The @After hook drains any answer still
 * pending so it cannot land in a later test.
 */
package co.valrinia.marketing.invoice;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invoice type picker's simple-invoice row opens SimpleInvoice, whose done button saves the invoice (4054). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SimpleInvoiceTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The app sends one request at a time (AppConstants.defaultFlag): the last answer is taken in before the next test. */
    @After
    public void takeInLastAnswer() throws InterruptedException {
        // Idles and sleeps at most 200 times of 25 ms, about 5 s, and stops as soon as the flag
        // drops; the hook does not fail if it never drops.
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void simpleInvoiceIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-4");
        AppPrefs.setBusinessId(app, "B-4");

        InvoiceType type = Robolectric.buildActivity(InvoiceType.class).setup().get();
        type.findViewById(R.id.lay_delvery_charges).performClick();
        // Consumes the start that the row click recorded, so the form below is built from the
        // picker's own intent and its extras.
        Intent next = shadowOf(type).getNextStartedActivityForResult().intent;
        assertEquals(SimpleInvoice.class.getName(), next.getComponent().getClassName());

        SimpleInvoice form = Robolectric.buildActivity(SimpleInvoice.class, next).setup().get();
        ((EditText) form.findViewById(R.id.edt_client_name)).setText("Meera");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("9800000000");
        ((EditText) form.findViewById(R.id.edt_amount)).setText("500");
        form.findViewById(R.id.done_item).performClick();
        // The save answer is handled only when the looper is idled, so this polls up to 300 times
        // of 50 ms, about 15 s, for the form to finish.
        for (int i = 0; i < 300 && !form.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(form.isFinishing());
        // Invoices are listed under the account and business ids joined by a slash, here "A-4/B-4"
        // from the prefs set above.
        JsonObject invoice = Backend.start().store.list("A-4/B-4", "Invoices").get(0);
        assertEquals("Meera", invoice.get("ClientName").getAsString());
        assertEquals("500", invoice.get("GrandTotal").getAsString());
        assertEquals("Sa", invoice.get("PayStatus").getAsString());
    }
}
