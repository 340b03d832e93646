package d.a.a.invoices;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.invoice.InvoiceDisplay;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home opens the invoices page (its menu's first page): the All tab lists the business's invoices
 * (4064), and a row opens the invoice.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PendingInvoicesFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void allTabListsInvoicesAndOpensOne() throws Exception {
        Backend backend = Backend.start();
        JsonObject link = new JsonObject();
        link.addProperty("Feature", "invoices");
        link.addProperty("LinkLabel", "Invoices");
        link.addProperty("isInteraction", "P");
        backend.store.list("", "MenuLinks").add(0, link);
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-6");
        business.addProperty("BusinessName", "Rosa Bakery");
        business.addProperty("WebsiteURL", "https://rosa.example");
        String id = backend.store.add("", "Businesses", "BusinessID", business);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("ClientName", "Meera");
        invoice.addProperty("GrandTotal", "500");
        invoice.addProperty("PayStatus", "Se");
        invoice.addProperty("InvoiceType", "S");
        invoice.addProperty("MerchantInvoiceNo", "INV-7");
        String invoiceId = backend.store.add("A-6/" + id, "Invoices", "InvoiceID", invoice);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-6");
        AppPrefs.setBusinessId(app, id);

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ListView list = null;
        for (int i = 0; i < 300 && (list == null || list.getAdapter() == null || list.getCount() == 0); i++) {
            shadowOf(home.getMainLooper()).idle();
            PendingInvoicesFragment tab = (PendingInvoicesFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + home.binding.viewPager.getId() + ":0");
            list = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.listView_pending_orders);
            Thread.sleep(50);
        }
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Meera", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.sent), ((TextView) row.findViewById(R.id.tv_invoice_type)).getText().toString());

        row.performClick();
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(InvoiceDisplay.class.getName(), open.getComponent().getClassName());
        assertEquals(invoiceId, open.getStringExtra("invoiceID"));
    }
}
