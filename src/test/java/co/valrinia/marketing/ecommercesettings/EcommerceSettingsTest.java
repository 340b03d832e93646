package co.valrinia.marketing.ecommercesettings;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.invoice.UpdateTermsandConditions;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The online store switch turns the store on (3036); the next open of the screen
 * shows it on (3034); its terms row edits the store terms. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EcommerceSettingsTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /**
     * Signs the business in, as the app keeps it. A fresh app has no request in flight: ApiRequest
     * sends one at a time (AppConstants.defaultFlag), and a reply another test left unanswered
     * never comes.
     */
    public static Application signIn(String account, String business) {
        Application app = RuntimeEnvironment.getApplication();
        AppConstants.defaultFlag = false;
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, account);
        AppPrefs.setBusinessId(app, business);
        return app;
    }

    /** Idles the main looper until done, or ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void switchesTheStoreOnAndKeepsIt() throws Exception {
        Application app = signIn("A-3", "B-3");

        EcommerceSettings screen = Robolectric.buildActivity(EcommerceSettings.class).setup().get();
        assertEquals("the help icon shows", true, screen.binding.toolbar.navProfile.isShown());
        await(() -> screen.ecommerceSwitch.getTag() != null);
        assertEquals("off", screen.ecommerceSwitch.getTag());
        screen.ecommerceStatusLayout.performClick();
        await(() -> screen.deliveryChargesLayout.isEnabled());
        assertEquals("T", Backend.start().store.list("A-3/B-3", "EcommerceSettings").get(0).get("EnableEcommerce").getAsString());

        EcommerceSettings again = Robolectric.buildActivity(EcommerceSettings.class).setup().get();
        await(() -> again.ecommerceSwitch.getTag() != null);
        assertEquals("on", again.ecommerceSwitch.getTag());
        assertEquals(true, again.deliveryChargesLayout.isEnabled());

        // The terms row opens the store terms (FROM=ECOMERCE), which saves them (4093) and loads them (3043).
        again.termsLayout.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("ECOMERCE", next.getStringExtra("FROM"));
        UpdateTermsandConditions terms = Robolectric.buildActivity(UpdateTermsandConditions.class, next).setup().get();
        await(() -> !AppConstants.defaultFlag);
        terms.termsEditText.setText("Returns within 7 days");
        terms.findViewById(R.id.lay_update).performClick();
        await(terms::isFinishing);
        UpdateTermsandConditions reopened = Robolectric.buildActivity(UpdateTermsandConditions.class, next).setup().get();
        await(() -> reopened.termsEditText.length() > 0);
        assertEquals("Returns within 7 days", reopened.termsEditText.getText().toString());
        await(() -> !AppConstants.defaultFlag);
    }
}
