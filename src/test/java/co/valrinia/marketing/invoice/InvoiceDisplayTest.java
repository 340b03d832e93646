/*
 * Seeds a simple ("S") invoice with PayStatus "Sa" under A-5/B-5 and opens InvoiceDisplay with the
 * same extras the list passes. The test polls the main looper until the client name shows, then
 * checks that the pay-by-cash row is laid out and on screen. It taps the row, confirms the latest
 * dialog and polls until the paid-through label fills. Finally it reads the seeded JsonObject back
 * to see PayStatus "P". takeInLastAnswer waits out any request still in flight after the test.
 */
package co.valrinia.marketing.invoice;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A simple invoice shows its client and total (4062); paid by cash, confirmed, marks it paid (4063). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InvoiceDisplayTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The app sends one request at a time (AppConstants.defaultFlag): the last answer is taken in before the next test. */
    @After
    public void takeInLastAnswer() throws InterruptedException {
        // Up to 200 rounds of 25 ms; it ends quietly if the flag never clears.
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void paidByCashMarksTheInvoicePaid() throws Exception {
        JsonObject invoice = new JsonObject();
        invoice.addProperty("ClientName", "Meera");
        invoice.addProperty("GrandTotal", "500");
        invoice.addProperty("DisplayGrandTotal", "500");
        invoice.addProperty("PayStatus", "Sa");
        invoice.addProperty("InvoiceType", "S");
        invoice.addProperty("MerchantInvoiceNo", "INV-9");
        // store.add returns the generated InvoiceID, which goes in as the "invoiceID" extra.
        String id = Backend.start().store.add("A-5/B-5", "Invoices", "InvoiceID", invoice);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-5");
        AppPrefs.setBusinessId(app, "B-5");

        Intent open = new Intent(app, InvoiceDisplay.class).putExtra("invoiceID", id).putExtra("merchantID", "INV-9")
                .putExtra("status", "Sa").putExtra("type", "S").putExtra("currency", "INR");
        InvoiceDisplay screen = Robolectric.buildActivity(InvoiceDisplay.class, open).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        // Up to 300 rounds of 50 ms, about 15 seconds; the name fills only after the invoice's
        // answer has been handled.
        for (int i = 0; i < 300 && !name.getText().toString().equals("Meera"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Meera", name.getText().toString());

        View payByCash = screen.findViewById(R.id.rl_pay_by_cash);
        // A height above zero and a visible rect mean the row has been laid out and is not clipped
        // away entirely.
        assertTrue("the row shows under the top bar", payByCash.getHeight() > 0 && payByCash.getGlobalVisibleRect(new Rect()));
        payByCash.performClick();
        // The click shows a confirmation dialog, and getLatestDialog picks it up to confirm.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.verify_mobile_popup_okay).performClick();
        TextView paidThrough = screen.findViewById(R.id.tv_paid_through);
        // The label stays empty until the paid answer has been handled.
        for (int i = 0; i < 300 && paidThrough.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(app.getString(R.string.paid_through_cash), paidThrough.getText().toString());
        // The object passed to store.add is read again here, so this check relies on the store
        // updating that same object.
        assertEquals("P", invoice.get("PayStatus").getAsString());
    }
}
