/*
 * Robolectric tests that take a signed-in account through OtpConformation. One changes the
 * registered mobile number, from ChangeNumberPreview through ChangeNumber. The other deletes the
 * account's only business from Deletebusiness. Each test signs in through the stub backend's store
 * and drives the screens with helpers from SignInTest. It types the code the backend last sent to
 * the target mobile and checks the store afterwards. The store is reset once for the class, so the
 * tests use different mobiles.
 */
package co.valrinia.marketing.home;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowDialog;

import app.databinding.ButtonBarBinding;
import app.databinding.EditorFormBindingBase;
import app.databinding.InfoBinding;
import app.databinding.MultiFieldFormBinding;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.changeMobileNumber.ChangeNumber;
import co.valrinia.marketing.home.changeMobileNumber.ChangeNumberPreview;
import co.valrinia.marketing.onboarding.NoBusinessScreen;
import stubs.backend.Backend;
import stubs.backend.Store;

import static com.valrinia.onboardings.SignInTest.account;
import static com.valrinia.onboardings.SignInTest.bindingOf;
import static com.valrinia.onboardings.SignInTest.lastMessage;
import static com.valrinia.onboardings.SignInTest.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in account's steps that a text-message code confirms (OtpConformation): changing its
 * registered number (5074, 5075) and deleting its business (5061, 3075).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountCodeTest {

    @BeforeClass
    public static void startBackend() {
        Backend.fresh();
    }

    /** Signs mobile's new account in on this device, as the code's check leaves it. */
    private static String signIn(Store store, String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        String accountId = account(store, mobile);
        AppPrefs.setAccountId(app, accountId);
        // The first element of the store's sign-in result becomes a "Basic" access token for the
        // app.
        AppPrefs.setAccessToken(app, "Basic " + store.signIn(accountId)[0]);
        // The country code 91 is what turns a ten-digit entry such as 9822222222 into the stored
        // 919822222222.
        AppPrefs.setCountryCode(app, "91");
        return accountId;
    }

    /** Types the four digits of the last code sent to mobile into OtpConformation. */
    private static void typeCode(OtpConformation screen, String mobile) {
        // Only the message's digits are kept. The code is read from them, so the message must hold
        // no other digits.
        String code = lastMessage(Backend.start().store, mobile).replaceAll("\\D", "");
        MultiFieldFormBinding digits = bindingOf(screen);
        // The code's digits go into the fields in this order: first to secondInput, second to
        // fourthInput, third to thirdInput, and the rest to firstInput.
        digits.secondInput.setText(code.substring(0, 1));
        digits.fourthInput.setText(code.substring(1, 2));
        digits.thirdInput.setText(code.substring(2, 3));
        digits.firstInput.setText(code.substring(3));
    }

    @Test
    public void newNumberIsConfirmedByItsCode() throws Exception {
        Store store = Backend.start().store;
        String accountId = signIn(store, "919811111111");
        ChangeNumberPreview preview = Robolectric.buildActivity(ChangeNumberPreview.class).setup().get();
        ButtonBarBinding previewBinding = bindingOf(preview);
        previewBinding.textView.performClick();
        ChangeNumber change = Robolectric.buildActivity(ChangeNumber.class, waitForNext(preview)).setup().get();
        EditorFormBindingBase form = bindingOf(change);
        // editDesc takes the current number and editTitle the new one, both without the 91 prefix.
        form.editDesc.setText("9811111111");
        form.editTitle.setText("9822222222");
        form.textB.performClick();
        // OK confirms the change, and OtpConformation is started next.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
        Intent otp = waitForNext(change);
        assertEquals(OtpConformation.class.getName(), otp.getComponent().getClassName());

        OtpConformation screen = Robolectric.buildActivity(OtpConformation.class, otp).setup().get();
        // The code is sent to the new number, so that is the mobile whose message is read.
        typeCode(screen, "919822222222");
        // The test polls up to 100 times, about five seconds, idling the looper until the check
        // finishes the screen.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(screen.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the change is done and its screens close", screen.isFinishing());
        // Accounts sit in the empty scope. The stored number is 91 followed by the ten digits
        // typed above.
        assertEquals("919822222222", store.find("", "Accounts", "AccountID", accountId).get("MobileNo").getAsString());
    }

    @Test
    public void deletedOnlyBusinessLeavesNoBusinessScreen() throws Exception {
        Store store = Backend.start().store;
        String accountId = signIn(store, "919833333333");
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", accountId);
        // The business is created for this account and made the current one, so it is the only
        // business left to delete.
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), store.add("", "Businesses", "BusinessID", business));

        Deletebusiness delete = Robolectric.buildActivity(Deletebusiness.class).setup().get();
        InfoBinding deleteBinding = bindingOf(delete);
        deleteBinding.titleText.performClick();
        Intent otp = waitForNext(delete);
        // The "delete" extra tells OtpConformation that the confirmed step is deleting the
        // business.
        assertEquals("business", otp.getStringExtra("delete"));

        OtpConformation screen = Robolectric.buildActivity(OtpConformation.class, otp).setup().get();
        typeCode(screen, "919833333333");
        // With no business left, the confirmed code opens NoBusinessScreen.
        assertEquals(NoBusinessScreen.class.getName(), waitForNext(screen).getComponent().getClassName());
        // No business row for this account remains in the store.
        assertNull(store.find("", "Businesses", "AccountID", accountId));
    }
}
