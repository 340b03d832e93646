package co.valrinia.marketing.invoice;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import co.valrinia.marketing.utils.webviews.ApplicationWebView;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invoice type picker's itemised row opens CreateInvoice; a client and one line item, previewed,
 * save the invoice with its total (4049, 4056) and open its preview page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateInvoiceTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The app sends one request at a time (AppConstants.defaultFlag): the last answer is taken in before the next test. */
    @After
    public void takeInLastAnswer() throws InterruptedException {
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void itemisedInvoiceIsSavedAndPreviewed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-7");
        AppPrefs.setBusinessId(app, "B-7");

        InvoiceType type = Robolectric.buildActivity(InvoiceType.class).setup().get();
        type.findViewById(R.id.lay_tax_charges).performClick();
        Intent next = shadowOf(type).getNextStartedActivityForResult().intent;
        CreateInvoice form = Robolectric.buildActivity(CreateInvoice.class, next).setup().get();
        ListView lines = form.findViewById(R.id.listView_products_services);
        for (int i = 0; i < 300 && lines.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ((EditText) form.findViewById(R.id.edt_client_name)).setText("Meera");
        ((EditText) form.findViewById(R.id.edt_address_line_1)).setText("meera@example.com");
        ((EditText) form.findViewById(R.id.edt_address_line_2)).setText("9800000000");
        for (int i = 0; i < 300 && lines.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        type(lines, R.id.edt_products_title, "Cake");
        type(lines, R.id.edt_price_unit, "250");
        type(lines, R.id.edt_quantity, "2");
        form.findViewById(R.id.done_item).performClick();
        Intent preview = null;
        for (int i = 0; i < 300 && (preview == null || !preview.hasExtra("URL")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            preview = shadowOf(form).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(ApplicationWebView.class.getName(), preview.getComponent().getClassName());
        JsonObject invoice = Backend.start().store.list("A-7/B-7", "Invoices").get(0);
        assertEquals("Meera", invoice.get("ClientName").getAsString());
        assertEquals("500.00", invoice.get("GrandTotal").getAsString());
        assertEquals(invoice.get("InvoiceID").getAsString(), preview.getStringExtra("invoiceno"));
    }

    /** Types into a line item's field as the user does: the field has the focus. */
    private static void type(ListView lines, int id, String text) {
        EditText field = lines.getChildAt(0).findViewById(id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
