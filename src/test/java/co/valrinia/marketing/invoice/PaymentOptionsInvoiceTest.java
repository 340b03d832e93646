/*
 * Tests three screens reached from invoice settings, each under its own A-n/B-n business set up by
 * signedIn. signedIn sets the preferences and builds the intent with a "mainsize" extra. The
 * gateway test swaps the backend's top-level PaymentGateways for two entries, taps the second and
 * polls the business's InvoiceSettings until BusinessAppIDs is non-empty. The taxes test fills
 * rows through type, checks that a second tax with no name blocks the save with a dialog, and then
 * reopens the screen with the same intent to see both taxes. The last test clears
 * WebsiteHome.instance, switches on cash on delivery and saves.
 */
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
import org.robolectric.shadows.ShadowDialog;

import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment options list the gateways (4052); the one tapped is saved as the business's gateway (4053).
 * The taxes editor (as InvoiceSettings opens it) saves the taxes typed in its rows (4050) and shows them again (4049).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentOptionsInvoiceTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The app sends one request at a time (AppConstants.defaultFlag): the last answer is taken in before the next test. */
    @After
    public void takeInLastAnswer() throws InterruptedException {
        // Waits up to about 5 seconds for the last request to finish, without failing if it
        // doesn't.
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void tappedGatewayIsSaved() throws Exception {
        Backend backend = Backend.start();
        // Clearing works only because list hands back the store's own list and not a copy of it.
        backend.store.list("", "PaymentGateways").clear(); // these two in place of the reference ones
        for (String name : new String[]{"CardPay", "NetPay"}) {
            JsonObject gateway = new JsonObject();
            gateway.addProperty("AppName", name);
            gateway.addProperty("Description", name + " payments");
            gateway.addProperty("Logo", app.config.ApiUrls.apiBaseUrl + "logos/" + name + ".png");
            gateway.addProperty("isWallet", "F");
            // add gives each gateway a BusinessAppID; the second one's id is the value expected in
            // the saved settings.
            backend.store.add("", "PaymentGateways", "BusinessAppID", gateway);
        }

        Intent open = signedIn("9", PaymentOptionsInvoice.class, "0");
        PaymentOptionsInvoice screen = Robolectric.buildActivity(PaymentOptionsInvoice.class, open).setup().get();
        ListView gateways = screen.findViewById(R.id.listView_gateways);
        // Waits up to 15 seconds for both gateway rows.
        for (int i = 0; i < 300 && (gateways.getAdapter() == null || gateways.getAdapter().getCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, gateways.getAdapter().getCount());
        // getView builds the second row outside the list, and clicking it selects that gateway.
        gateways.getAdapter().getView(1, null, gateways).performClick();
        screen.findViewById(R.id.btn_continue).performClick();
        JsonObject settings = null;
        // The settings record may already exist with an empty BusinessAppIDs, which the loop
        // treats as not yet saved.
        for (int i = 0; i < 300 && settings == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            java.util.List<JsonObject> kept = backend.store.list("A-9/B-9", "InvoiceSettings");
            settings = kept.isEmpty() || kept.get(0).get("BusinessAppIDs").getAsString().isEmpty() ? null : kept.get(0);
            Thread.sleep(50);
        }
        // This expects the list's order to follow the store's order, so row 1 is the second
        // gateway added.
        String second = backend.store.list("", "PaymentGateways").get(1).get("BusinessAppID").getAsString();
        assertEquals(second, settings.get("BusinessAppIDs").getAsString());
    }

    @Test
    public void taxesTypedInRowsAreSavedAndShownAgain() throws Exception {
        Intent open = signedIn("8", CreateEditTaxes.class, "1");
        CreateEditTaxes screen = Robolectric.buildActivity(CreateEditTaxes.class, open).setup().get();
        ListView rows = screen.listView;
        // The screen opens with a single empty row and no request in flight.
        waitFor(() -> rows.getChildCount() == 1 && !AppConstants.defaultFlag);
        type(rows.getChildAt(0), R.id.edt_tax_name, "VAT");
        type(rows.getChildAt(0), R.id.edt_num_id, "GB123");
        // tv_rate is the percentage field; the flat amount goes in tv_rate_flat.
        type(rows.getChildAt(0), R.id.tv_rate, "20");
        // labelSearch in the top bar adds a tax row on this screen.
        screen.binding.includedBinding.labelSearch.performClick();
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.edt_tax_name).requestFocus();
        // tv_flat switches the row to a flat amount, which is why its value goes into
        // tv_rate_flat.
        rows.getChildAt(1).findViewById(R.id.tv_flat).performClick();
        type(rows.getChildAt(1), R.id.tv_rate_flat, "5");
        // a second tax with no name is not saved
        screen.findViewById(R.id.btn_continue).performClick();
        // Zero stored taxes shows the validation stopped the save before any request.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, Backend.start().store.list("A-8/B-8", "Taxes").size());
        // Dismissing the dialog lets the screen be used again for the second attempt.
        ShadowDialog.getLatestDialog().dismiss();
        type(rows.getChildAt(1), R.id.edt_tax_name, "Packing");
        screen.findViewById(R.id.btn_continue).performClick();
        // The screen finishes only once the save has gone through.
        waitFor(screen::isFinishing);

        // Reuses the same intent; this time the rows come from the taxes that were just saved.
        CreateEditTaxes again = Robolectric.buildActivity(CreateEditTaxes.class, open).setup().get();
        waitFor(() -> again.listView.getChildCount() == 2);
        View second = again.listView.getChildAt(1);
        assertEquals("VAT", ((EditText) again.listView.getChildAt(0).findViewById(R.id.edt_tax_name)).getText().toString());
        assertEquals("20", ((EditText) again.listView.getChildAt(0).findViewById(R.id.tv_rate)).getText().toString());
        assertEquals("Packing", ((EditText) second.findViewById(R.id.edt_tax_name)).getText().toString());
        assertEquals("5", ((EditText) second.findViewById(R.id.tv_rate_flat)).getText().toString());
        // The flat field being shown means the second row reopened in flat mode.
        assertTrue(second.findViewById(R.id.tv_rate_flat).isShown());
    }

    /** The screen's intent, opened for account A-n's business B-n, past onboarding. */
    private static Intent signedIn(String n, Class<?> screen, String mainsize) {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-" + n);
        AppPrefs.setBusinessId(app, "B-" + n);
        return new Intent(app, screen).putExtra("mainsize", mainsize);
    }

    /**
     * Doesn't idle the looper: text watchers run during setText, but any posted work waits for the
     * caller's next wait.
     */
    private static void type(View row, int field, String text) {
        EditText input = row.findViewById(field);
        input.requestFocus();
        input.setText(text);
    }

    /**
     * Opened as the dashboard's "set up payments" step opens it, with no website screen open: the
     * cash on delivery switch turns on when tapped, and Save closes the screen.
     */
    @Test
    public void fromTheDashboardCashOnDeliveryTurnsOnAndSaveCloses() throws Exception {
        // The static is cleared so that a value left by an earlier test doesn't stay for this one.
        co.valrinia.marketing.manageWebsite.WebsiteHome.instance = null;
        Intent open = signedIn("10", PaymentOptionsInvoice.class, "0");
        PaymentOptionsInvoice screen = Robolectric.buildActivity(PaymentOptionsInvoice.class, open).setup().get();
        // The tag, not the drawable, is compared; "off" appears once the settings have loaded.
        waitFor(() -> "off".equals(screen.binding.leftImage.getTag()) && !AppConstants.defaultFlag);
        screen.findViewById(R.id.lay_status_cod).performClick();
        waitFor(() -> "on".equals(screen.binding.leftImage.getTag()));
        assertEquals("on", screen.binding.leftImage.getTag());
        // Waits for the switch's request to finish before saving, since only one request runs at a
        // time.
        waitFor(() -> !AppConstants.defaultFlag);
        View save = screen.findViewById(R.id.btn_continue);
        // Save must be laid out and visible before the tap counts as a real user action.
        assertTrue(save.isShown() && save.getHeight() > 0);
        save.performClick();
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
