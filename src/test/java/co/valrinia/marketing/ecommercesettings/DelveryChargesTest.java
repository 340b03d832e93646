/*
 * Robolectric tests that go from EcommerceSettings to DelveryCharges, choose an option, save it,
 * and read what the stub backend stored in the scope's EcommerceSettings list. signIn and await
 * come from EcommerceSettingsTest. await idles the paused main looper until a condition holds or
 * about ten seconds pass. Both tests end by waiting for AppConstants.defaultFlag to clear, so no
 * request is left in flight for the next test class. settles() instead runs the looper one task at
 * a time, to catch a screen that keeps scheduling work.
 */
package co.valrinia.marketing.ecommercesettings;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static co.valrinia.marketing.ecommercesettings.EcommerceSettingsTest.await;
import static co.valrinia.marketing.ecommercesettings.EcommerceSettingsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the store settings: the tax row charges a tax from the business's list (4049, 3040), and
 * each delivery option is saved (3037).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DelveryChargesTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void savesTaxCharges() throws Exception {
        Application app = signIn("A-4", "B-4");
        JsonObject tax = new JsonObject();
        tax.addProperty("TaxName", "GST");
        tax.addProperty("TaxValue", "18");
        // taxId is the id the store gives the new tax. It must come back as the saved "Tax".
        String taxId = Backend.start().store.add("A-4/B-4", "Taxes", "TaxID", tax);
        EcommerceSettings settings = Robolectric.buildActivity(EcommerceSettings.class).setup().get();
        // The switch's tag is set once the settings have loaded, so this waits for the first load
        // before any row is clicked.
        await(() -> settings.ecommerceSwitch.getTag() != null);

        settings.taxChargesLayout.performClick();
        DelveryCharges taxes = Robolectric.buildActivity(DelveryCharges.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // On this screen the row leads to TaxType "O", which is checked below.
        taxes.findViewById(R.id.lay_one_delvery_charges_main).performClick();
        await(() -> taxes.taxes.size() > 0);
        // getView with a null convertView builds a fresh row for index 0, the GST tax. Clicking it
        // selects that tax.
        taxes.binding.optionList.getAdapter().getView(0, null, taxes.binding.optionList).performClick();
        taxes.findViewById(R.id.tv_save).performClick();
        await(taxes::isFinishing);
        // The scope has a single settings row, so get(0) is the saved record.
        JsonObject kept = Backend.start().store.list("A-4/B-4", "EcommerceSettings").get(0);
        assertEquals("O", kept.get("TaxType").getAsString());
        assertEquals(taxId, kept.get("Tax").getAsString());
        await(() -> !AppConstants.defaultFlag);
    }

    /**
     * Each of the four delivery options, labelled, is saved (3037); the screen settles with flat per
     * order chosen, and reopens once flat per order is the saved type.
     */
    @Test
    public void eachDeliveryOptionIsSavedAndTheScreenSettles() throws Exception {
        Application app = signIn("A-9", "B-9");
        // Each pair is one option's row to click and its label, which must not be empty.
        int[][] rows = {{R.id.lay_no_delvery_charges, R.id.txt_no_delvery_charges},
                {R.id.lay_catgory_delvry_charges, R.id.txt_catgory_delvry_charges},
                {R.id.lay_one_delvery_charges_main, R.id.txt_one_delvery_charges},
                {R.id.lay_order_less_delvry_charges_main, R.id.txt_order_less_delvry_charges}};
        // types[i] is the DeliveryChargeType expected after saving rows[i].
        String[] types = {"N", "C", "O", "L"};
        for (int i = 0; i < rows.length; i++) {
            EcommerceSettings settings = Robolectric.buildActivity(EcommerceSettings.class).setup().get();
            await(() -> settings.ecommerceSwitch.getTag() != null);
            settings.deliveryChargesLayout.performClick();
            DelveryCharges delivery = Robolectric.buildActivity(DelveryCharges.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // Pass i opens on the type saved in pass i-1, named in the failure message, or on no
            // type in pass 0. The screen must go idle within the task limit.
            assertTrue("reopened on " + (i == 0 ? "" : types[i - 1]), settles());
            assertTrue(((TextView) delivery.findViewById(rows[i][1])).getText().length() > 0);
            delivery.findViewById(rows[i][0]).performClick();
            assertTrue("chose " + types[i], settles());
            // All three fields are filled in every pass. Only the last pass, type "L", is checked
            // after the loop.
            delivery.editChargePerOrder.setText("30");
            delivery.editOrderLessThan.setText("500");
            delivery.editDeliveryCharge.setText("40");
            delivery.findViewById(R.id.tv_save).performClick();
            await(delivery::isFinishing);
            assertEquals(types[i], kept().get("DeliveryChargeType").getAsString());
        }
        // These are the last pass's values: 500 for the order limit and 40 for the charge.
        assertEquals("500", kept().get("ChargesLessThen").getAsString());
        assertEquals("40", kept().get("DeliveryCharges").getAsString());
        await(() -> !AppConstants.defaultFlag);
    }

    /**
     * The row is read again on each call, so each check sees the latest save.
     */
    private static JsonObject kept() {
        return Backend.start().store.list("A-9/B-9", "EcommerceSettings").get(0);
    }

    /** Runs the main looper's due work a task at a time: false while the screen keeps asking for more. */
    private static boolean settles() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The limit of 2000 tasks keeps a screen that reschedules itself forever from hanging the
        // test. Such a screen leaves the looper busy, and the method returns false.
        for (int i = 0; i < 2000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        return looper.isIdle();
    }
}
