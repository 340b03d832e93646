package co.valrinia.marketing.invoice;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The payment options list the gateways (4052); the one tapped is saved as the business's gateway (4053). */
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
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void tappedGatewayIsSaved() throws Exception {
        Backend backend = Backend.start();
        for (String name : new String[]{"CardPay", "NetPay"}) {
            JsonObject gateway = new JsonObject();
            gateway.addProperty("AppName", name);
            gateway.addProperty("Description", name + " payments");
            gateway.addProperty("Logo", app.config.ApiUrls.apiBaseUrl + "logos/" + name + ".png");
            gateway.addProperty("isWallet", "F");
            backend.store.add("", "PaymentGateways", "BusinessAppID", gateway);
        }
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-9");
        AppPrefs.setBusinessId(app, "B-9");

        Intent open = new Intent(app, PaymentOptionsInvoice.class).putExtra("mainsize", "0");
        PaymentOptionsInvoice screen = Robolectric.buildActivity(PaymentOptionsInvoice.class, open).setup().get();
        ListView gateways = screen.findViewById(R.id.listView_gateways);
        for (int i = 0; i < 300 && (gateways.getAdapter() == null || gateways.getAdapter().getCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, gateways.getAdapter().getCount());
        gateways.getAdapter().getView(1, null, gateways).performClick();
        screen.findViewById(R.id.btn_continue).performClick();
        JsonObject settings = null;
        for (int i = 0; i < 300 && settings == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            java.util.List<JsonObject> kept = backend.store.list("A-9/B-9", "InvoiceSettings");
            settings = kept.isEmpty() || kept.get(0).get("BusinessAppIDs").getAsString().isEmpty() ? null : kept.get(0);
            Thread.sleep(50);
        }
        String second = backend.store.list("", "PaymentGateways").get(1).get("BusinessAppID").getAsString();
        assertEquals(second, settings.get("BusinessAppIDs").getAsString());
    }
}
