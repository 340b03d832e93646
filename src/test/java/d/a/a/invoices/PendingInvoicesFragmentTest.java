/*
 * Seeds the store with a menu link, a business and one invoice, sets the prefs of a signed-in
 * business and opens Home. It then polls until the first page's fragment shows a filled list. It
 * reads row 0 straight from the adapter, checks the row's texts and clicks it to see
 * InvoiceDisplay started with the invoice's id. @After waits for the last request, takes the added
 * link out of the shared menu list and destroys Home.
 */
package d.a.a.invoices;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import app.util.AppConstants;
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
        Backend.fresh();
    }

    private JsonObject link;
    private ActivityController<Home> screen;

    /**
     * The app sends one request at a time (AppConstants.defaultFlag): the last answer is taken in,
     * Home closes and the menu is as it was before the next test.
     */
    @After
    public void closeHome() throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds, after which it goes on regardless.
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Removing the object from the store's menu list undoes the add(0, link) made in the test.
        Backend.start().store.list("", "MenuLinks").remove(link);
        screen.pause().stop().destroy();
    }

    @Test
    public void allTabListsInvoicesAndOpensOne() throws Exception {
        Backend backend = Backend.start();
        link = new JsonObject();
        link.addProperty("Feature", "invoices");
        link.addProperty("LinkLabel", "Invoices");
        link.addProperty("isInteraction", "P");
        // Index 0 makes this link the menu's first entry, which Home shows as its first page.
        backend.store.list("", "MenuLinks").add(0, link);
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-6");
        business.addProperty("BusinessName", "Rosa Bakery");
        business.addProperty("WebsiteURL", "https://rosa.example");
        // add returns the generated BusinessID, which is reused in the invoice's key and in the
        // saved prefs.
        String id = backend.store.add("", "Businesses", "BusinessID", business);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("ClientName", "Meera");
        invoice.addProperty("GrandTotal", "500");
        // With PayStatus "Se", the row is expected to show the app's sent string, as checked
        // below.
        invoice.addProperty("PayStatus", "Se");
        invoice.addProperty("InvoiceType", "S");
        invoice.addProperty("MerchantInvoiceNo", "INV-7");
        // The invoice is filed under the account and business ids joined by a slash, e.g. "A-6/"
        // plus the new id.
        String invoiceId = backend.store.add("A-6/" + id, "Invoices", "InvoiceID", invoice);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-6");
        AppPrefs.setBusinessId(app, id);

        screen = Robolectric.buildActivity(Home.class).setup();
        Home home = screen.get();
        ListView list = null;
        // Up to 300 rounds of 50 ms, about 15 seconds, until the fragment has a view and its list
        // has an adapter with at least one row.
        for (int i = 0; i < 300 && (list == null || list.getAdapter() == null || list.getCount() == 0); i++) {
            shadowOf(home.getMainLooper()).idle();
            // FragmentPagerAdapter tags the fragment at position 0 as "android:switcher:<pager
            // id>:0", so this finds the first page once it is attached.
            PendingInvoicesFragment tab = (PendingInvoicesFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + home.binding.viewPager.getId() + ":0");
            list = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.listView_pending_orders);
            Thread.sleep(50);
        }
        assertEquals(1, list.getCount());
        // Builds row 0 from the adapter with no view to reuse, so the checks do not wait for the
        // ListView to lay out its children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Meera", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.sent), ((TextView) row.findViewById(R.id.tv_invoice_type)).getText().toString());

        row.performClick();
        // The invoice is opened for a result, which Robolectric records on Home, the fragment's
        // host.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(InvoiceDisplay.class.getName(), open.getComponent().getClassName());
        assertEquals(invoiceId, open.getStringExtra("invoiceID"));
    }
}
