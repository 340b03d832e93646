/*
 * Covers three flows through invoice creation, each for its own A-n/B-n business so their records
 * don't collide in the backend shared by the class. Each test starts at InvoiceType, taps the
 * itemised row and builds CreateInvoice from the intent that was started for a result. It waits
 * for the line list to have rows, fills the client fields, types into the first line item through
 * type, and taps done. The tests then check the stored invoice, the edit path through
 * InvoiceDisplay, or the preview's send action. takeInLastAnswer waits until
 * AppConstants.defaultFlag clears after each test.
 */
package co.valrinia.marketing.invoice;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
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

import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
        // Up to 200 rounds of 25 ms, about 5 seconds, stopping as soon as the flag clears; if it
        // never clears the loop simply ends without failing.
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
        // InvoiceType starts CreateInvoice for a result, so the intent comes from the for-result
        // record and not from getNextStartedActivity.
        Intent next = shadowOf(type).getNextStartedActivityForResult().intent;
        CreateInvoice form = Robolectric.buildActivity(CreateInvoice.class, next).setup().get();
        ListView lines = form.findViewById(R.id.listView_products_services);
        // Up to 300 rounds of 50 ms; the adapter is set only after the screen's own load has been
        // handled.
        for (int i = 0; i < 300 && lines.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ((EditText) form.findViewById(R.id.edt_client_name)).setText("Meera");
        ((EditText) form.findViewById(R.id.edt_address_line_1)).setText("meera@example.com");
        ((EditText) form.findViewById(R.id.edt_address_line_2)).setText("9800000000");
        form.findViewById(R.id.edt_date).performClick(); // the date picker, closed without a pick
        // The idle shows the dialog fragment, so that findFragmentByTag can find it under the tag
        // "datepicker".
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) form.getSupportFragmentManager().findFragmentByTag("datepicker")).dismiss();
        // type reads getChildAt(0), so the loop waits until the first line row has been laid out.
        for (int i = 0; i < 300 && lines.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        type(form, lines, R.id.edt_products_title, "Cake");
        type(form, lines, R.id.edt_price_unit, "250");
        type(form, lines, R.id.edt_quantity, "2");
        TextView total = form.findViewById(R.id.tv_grand_total);
        // 250 × 2 = 500, shown as "₹500.00"; this checks that the view is wide enough to draw that
        // string, not what it says.
        assertTrue("the total shows whole", total.getWidth() >= total.getPaint().measureText("₹500.00"));
        form.findViewById(R.id.done_item).performClick();
        Intent preview = null;
        // Other activities may start first; getNextStartedActivity removes each intent it returns,
        // so every intent without a "URL" extra is taken and dropped until the preview's intent
        // arrives.
        for (int i = 0; i < 300 && (preview == null || !preview.hasExtra("URL")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            preview = shadowOf(form).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(ApplicationWebView.class.getName(), preview.getComponent().getClassName());
        JsonObject invoice = Backend.start().store.list("A-7/B-7", "Invoices").get(0);
        assertEquals("Meera", invoice.get("ClientName").getAsString());
        // No date was picked, so the stored date is the day of the run in the unpadded pattern
        // yyyy-M-d.
        assertEquals(java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d")), invoice.get("InvoiceDate").getAsString());
        assertEquals("500.00", invoice.get("GrandTotal").getAsString());
        // The preview gets the invoice's stored InvoiceID as its "invoiceno" extra.
        assertEquals(invoice.get("InvoiceID").getAsString(), preview.getStringExtra("invoiceno"));
    }

    /**
     * An itemised invoice with a 5% tax of the business's list (4049, 4056), opened from its page
     * (4062) for editing (4061), keeps its tax and total; a changed line price is saved (4057).
     */
    @Test
    public void editedInvoiceKeepsItsTotalsAndSavesItsChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-10");
        AppPrefs.setBusinessId(app, "B-10");
        JsonObject tax = new JsonObject();
        tax.addProperty("TaxName", "GST");
        tax.addProperty("TaxValue", "5");
        tax.addProperty("TaxNumber", "");
        // The tax is stored under the business path before the form opens, so it is there when the
        // taxes list loads.
        Backend.start().store.add("A-10/B-10", "Taxes", "TaxID", tax);
        InvoiceType type = Robolectric.buildActivity(InvoiceType.class).setup().get();
        type.findViewById(R.id.lay_tax_charges).performClick();
        CreateInvoice form = Robolectric.buildActivity(CreateInvoice.class, shadowOf(type).getNextStartedActivityForResult().intent).setup().get();
        ListView lines = form.findViewById(R.id.listView_products_services);
        ListView taxes = form.findViewById(R.id.listView_taxes);
        // Both lists need rows: the line item to type into and the tax row to tick.
        waitFor(() -> lines.getChildCount() > 0 && taxes.getChildCount() > 0);
        ((EditText) form.findViewById(R.id.edt_client_name)).setText("Meera");
        ((EditText) form.findViewById(R.id.edt_address_line_1)).setText("meera@example.com");
        ((EditText) form.findViewById(R.id.edt_address_line_2)).setText("9800000000");
        type(form, lines, R.id.edt_products_title, "Cake");
        type(form, lines, R.id.edt_price_unit, "1050");
        type(form, lines, R.id.edt_quantity, "1");
        // Selecting GST at 5% on 1050 × 1 adds 52.50, which gives 1102.50.
        taxes.getChildAt(0).performClick();
        form.findViewById(R.id.done_item).performClick();
        // Waits for the saved invoice and also for the flag to clear, so that InvoiceDisplay's
        // load is not held back.
        waitFor(() -> Backend.start().store.list("A-10/B-10", "Invoices").size() > 0 && !AppConstants.defaultFlag);
        JsonObject invoice = Backend.start().store.list("A-10/B-10", "Invoices").get(0);
        assertEquals("1102.50", invoice.get("GrandTotal").getAsString());

        // As the invoices list opens a row.
        Intent open = new Intent(app, InvoiceDisplay.class).putExtra("invoiceID", invoice.get("InvoiceID").getAsString())
                .putExtra("merchantID", "INV-1").putExtra("status", "Sa").putExtra("type", "I").putExtra("currency", "₹");
        // Built with the extras the invoices list passes; "Sa" and "I" are used as they stand.
        InvoiceDisplay page = Robolectric.buildActivity(InvoiceDisplay.class, open).setup().get();
        // tv_name fills only once the invoice's answer has been handled.
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_name)).length() > 0 && !AppConstants.defaultFlag);
        TextView edit = page.findViewById(R.id.tv_edit);
        assertEquals(app.getString(R.string.edit_lable), edit.getText().toString());
        edit.performClick();
        // Edit starts CreateInvoice for a result, and that intent is reused to build the edit
        // form.
        CreateInvoice editing = Robolectric.buildActivity(CreateInvoice.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        ListView editLines = editing.findViewById(R.id.listView_products_services);
        TextView total = editing.findViewById(R.id.tv_grand_total);
        // The edit form fills asynchronously; this waits until the total shows the saved 1102.50
        // with the tax kept.
        waitFor(() -> total.getText().toString().endsWith("1102.50"));
        assertEquals("₹1102.50", total.getText().toString());

        // Raising the price to 1100 adds a 5% tax of 55, so the total becomes 1155.00, shown
        // before any save.
        type(editing, editLines, R.id.edt_price_unit, "1100");
        assertEquals("₹1155.00", total.getText().toString());
        editing.findViewById(R.id.done_item).performClick();
        // This polls the object fetched earlier, so it depends on the store changing that same
        // object on save rather than replacing it.
        waitFor(() -> invoice.get("GrandTotal").getAsString().equals("1155.00"));
        // The first ListServices entry keeps the price exactly as typed, "1100".
        assertEquals("1100", invoice.getAsJsonArray("ListServices").get(0).getAsJsonObject().get("Price").getAsString());
        assertEquals("1155.00", invoice.get("GrandTotal").getAsString());
    }

    /**
     * Types into a line item's field as the user does: the field has the focus (and, as a device
     * tells it, is the screen's current focus).
     */
    private static void type(CreateInvoice form, ListView lines, int id, String text) {
        // Always the first row, so only the first line item is ever filled.
        EditText field = lines.getChildAt(0).findViewById(id);
        field.requestFocus();
        shadowOf(form).setCurrentFocus(field);
        field.setText(text);
        // Runs any posted recalculation, so callers can check the total right after typing, as the
        // check after the 1100 price does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The preview's Send (5090), once its page has loaded, marks the invoice sent and shares the
     * address where the stand-in serves the invoice's page.
     */
    @Test
    public void previewSendMarksItSentAndSharesItsPage() throws Exception {
        // Account A-141 and business B-141 are used only by this test.
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-141");
        AppPrefs.setBusinessId(app, "B-141");
        InvoiceType type = Robolectric.buildActivity(InvoiceType.class).setup().get();
        type.findViewById(R.id.lay_tax_charges).performClick();
        CreateInvoice form = Robolectric.buildActivity(CreateInvoice.class, shadowOf(type).getNextStartedActivityForResult().intent).setup().get();
        ListView lines = form.findViewById(R.id.listView_products_services);
        waitFor(() -> lines.getChildCount() > 0);
        ((EditText) form.findViewById(R.id.edt_client_name)).setText("Ravi");
        ((EditText) form.findViewById(R.id.edt_address_line_1)).setText("ravi@example.com");
        ((EditText) form.findViewById(R.id.edt_address_line_2)).setText("9811111111");
        type(form, lines, R.id.edt_products_title, "Bread");
        type(form, lines, R.id.edt_price_unit, "40");
        type(form, lines, R.id.edt_quantity, "3");
        form.findViewById(R.id.done_item).performClick();
        // Waits for the preview's intent, the one carrying "URL", and for no request to be in
        // flight.
        waitFor(() -> shadowOf(form).peekNextStartedActivity().hasExtra("URL") && !AppConstants.defaultFlag);
        // Takes the intent that was peeked in the wait and builds the preview from it.
        ApplicationWebView preview = Robolectric.buildActivity(ApplicationWebView.class, shadowOf(form).getNextStartedActivity()).setup().get();
        WebView web = preview.binding.webViewTwo;
        // Robolectric's WebView loads no page, so the test calls the client's onPageFinished
        // itself with the URL last passed to the WebView.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // the page has loaded
        // Once the page has finished, the send row is visible and carries the share label.
        assertEquals(View.VISIBLE, preview.binding.firstLayout.getVisibility());
        assertEquals(app.getString(R.string.invoice_share_lable), preview.binding.labelText.getText().toString());

        preview.binding.firstLayout.performClick();
        JsonObject invoice = Backend.start().store.list("A-141/B-141", "Invoices").get(0);
        // Waits until the started intent is an ACTION_SEND share, which follows the send request.
        waitFor(() -> Intent.ACTION_SEND.equals(shadowOf(preview).peekNextStartedActivity().getAction()));
        // Sending changes the stored PayStatus to "Se".
        assertEquals("Se", invoice.get("PayStatus").getAsString());
        String page = shadowOf(preview).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(shadowOf(web).getLastLoadedUrl(), page); // the address of the page it previewed
    }
}
