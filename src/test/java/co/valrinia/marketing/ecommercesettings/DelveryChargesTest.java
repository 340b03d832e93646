package co.valrinia.marketing.ecommercesettings;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;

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

import static co.valrinia.marketing.ecommercesettings.EcommerceSettingsTest.await;
import static co.valrinia.marketing.ecommercesettings.EcommerceSettingsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the store settings: a delivery charge below an order value is saved (3037), and the tax
 * row charges a tax from the business's list (4049, 3040).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DelveryChargesTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void savesDeliveryAndTaxCharges() throws Exception {
        Application app = signIn("A-4", "B-4");
        JsonObject tax = new JsonObject();
        tax.addProperty("TaxName", "GST");
        tax.addProperty("TaxValue", "18");
        String taxId = Backend.start().store.add("A-4/B-4", "Taxes", "TaxID", tax);
        EcommerceSettings settings = Robolectric.buildActivity(EcommerceSettings.class).setup().get();
        await(() -> settings.ecommerceSwitch.getTag() != null);

        settings.deliveryChargesLayout.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        DelveryCharges delivery = Robolectric.buildActivity(DelveryCharges.class, next).setup().get();
        delivery.findViewById(R.id.lay_order_less_delvry_charges_main).performClick();
        delivery.editOrderLessThan.setText("500");
        delivery.editDeliveryCharge.setText("40");
        delivery.findViewById(R.id.tv_save).performClick();
        await(delivery::isFinishing);
        JsonObject kept = Backend.start().store.list("A-4/B-4", "EcommerceSettings").get(0);
        assertEquals("L", kept.get("DeliveryChargeType").getAsString());
        assertEquals("500", kept.get("ChargesLessThen").getAsString());
        assertEquals("40", kept.get("DeliveryCharges").getAsString());

        settings.taxChargesLayout.performClick();
        DelveryCharges taxes = Robolectric.buildActivity(DelveryCharges.class, shadowOf(app).getNextStartedActivity()).setup().get();
        taxes.findViewById(R.id.lay_one_delvery_charges_main).performClick();
        await(() -> taxes.taxes.size() > 0);
        taxes.binding.optionList.getAdapter().getView(0, null, taxes.binding.optionList).performClick();
        taxes.findViewById(R.id.tv_save).performClick();
        await(taxes::isFinishing);
        assertEquals("O", kept.get("TaxType").getAsString());
        assertEquals(taxId, kept.get("Tax").getAsString());
        await(() -> !AppConstants.defaultFlag);
    }
}
