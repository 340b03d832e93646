package com.valrinia.onboardings;

import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ComposeFormBinding;
import app.databinding.EditFieldBinding;
import app.util.AppPrefs;
import co.valrinia.marketing.home.Home;
import androidx.databinding.DataBindingUtil;
import stubs.backend.Backend;
import stubs.backend.OnboardingPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in: a registered mobile number asks the backend for a code and opens its verification; the
 * code the backend sent opens the screen its answer chooses, a wrong one shows the error.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void mobileNumberGetsCodeAndOpensOtpVerification() throws Exception {
        LogInScreen screen = Robolectric.buildActivity(LogInScreen.class).setup().get();
        EditFieldBinding binding = bindingOf(screen);
        binding.inputField.setText("9876543210");
        binding.secondLabel.performClick();
        Intent next = waitForNext(screen);
        assertNotNull("OtpVerification was opened", next);
        assertEquals(OtpVerification.class.getName(), next.getComponent().getClassName());
        assertEquals("the code the backend issued", Backend.start().store.find("", "Accounts", "MobileNo", "919876543210")
                .get("Code").getAsString(), next.getStringExtra("code"));
    }

    @Test
    public void issuedCodeOpensHomeAndWrongCodeShowsError() throws Exception {
        String accountId = OnboardingPaths.HANDLER.addAccount("919800000001", "Ravi", "ravi@example.com");
        OnboardingPaths.HANDLER.accounts.get(accountId).businesses.put("B-7", "Ravi's shop");
        OnboardingPaths.HANDLER.sendVerificationCode(new org.json.JSONObject().put("MobileNo", "919800000001"));

        OtpVerification wrong = enterCode(accountId, "0000".equals(OnboardingPaths.HANDLER.sentCode(accountId)) ? "0001" : "0000");
        assertNull(waitForNext(wrong));
        assertEquals("Invalid verification code.", ShadowToast.getTextOfLatestToast());

        OtpVerification right = enterCode(accountId, OnboardingPaths.HANDLER.sentCode(accountId));
        assertEquals(Home.class.getName(), waitForNext(right).getComponent().getClassName());
        assertEquals("B-7", AppPrefs.getBusinessId(right));
    }

    /** Opens the code screen as LogInScreen does and types the four digits. */
    private static OtpVerification enterCode(String accountId, String code) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerification.class)
                .putExtra("mobile", "9800000001").putExtra("account", accountId).putExtra("call", "false");
        OtpVerification screen = Robolectric.buildActivity(OtpVerification.class, intent).setup().get();
        ComposeFormBinding binding = bindingOf(screen);
        binding.subject.setText(code.substring(0, 1));
        binding.bodyInput.setText(code.substring(1, 2));
        binding.to.setText(code.substring(2, 3));
        binding.et.setText(code.substring(3));
        binding.rlAddAttachData.performClick();
        return screen;
    }

    private static <T extends androidx.databinding.ViewDataBinding> T bindingOf(android.app.Activity activity) {
        return DataBindingUtil.getBinding(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Intent waitForNext(android.app.Activity activity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 8000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }
}
