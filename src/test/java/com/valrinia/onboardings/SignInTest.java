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

import app.databinding.EditFieldBinding;
import androidx.databinding.DataBindingUtil;
import stubs.backend.Backend;
import stubs.backend.OnboardingPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in: a registered mobile number asks the backend for a code and opens its verification. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void mobileNumberGetsCodeAndOpensOtpVerification() throws Exception {
        String accountId = OnboardingPaths.HANDLER.addAccount("919876543210", "Asha", "asha@example.com");
        LogInScreen screen = Robolectric.buildActivity(LogInScreen.class).setup().get();
        EditFieldBinding binding = DataBindingUtil.getBinding(screen.findViewById(android.R.id.content) == null
                ? null : ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        binding.inputField.setText("9876543210");
        binding.secondLabel.performClick();
        Intent next = waitForNext(screen);
        assertNotNull("OtpVerification was opened", next);
        assertEquals(OtpVerification.class.getName(), next.getComponent().getClassName());
        assertEquals(accountId, next.getStringExtra("account"));
        assertNotNull("the backend issued a code", OnboardingPaths.HANDLER.sentCode(accountId));
    }

    private static Intent waitForNext(android.app.Activity activity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 8000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(activity.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }
}
