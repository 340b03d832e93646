package com.valrinia.onboardings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.databinding.ClientFormBinding;
import app.databinding.ComposeFormBinding;
import app.databinding.MainScreenBinding;
import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.onboarding.Categories;
import co.valrinia.marketing.onboarding.SearchCountries;
import stubs.backend.Backend;
import stubs.backend.Store;

import static com.valrinia.onboardings.SignInTest.bindingOf;
import static com.valrinia.onboardings.SignInTest.lastMessage;
import static com.valrinia.onboardings.SignInTest.rows;
import static com.valrinia.onboardings.SignInTest.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-up: name, email and mobile make an account (5005) and open the code's screen; the code of
 * the text message confirms it (5006): the device holds the account's tokens and the next steps show.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignUpTest {

    @BeforeClass
    public static void startBackend() {
        Backend.fresh();
    }

    @Test
    public void newAccountIsConfirmedByItsCode() throws Exception {
        AppPrefs.getFcmToken(RuntimeEnvironment.getApplication()); // the device's push token, as the start asks it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateAccount.class)
                .putExtra("main_id", "10").putExtra("sub_id", "101");
        CreateAccount signUp = Robolectric.buildActivity(CreateAccount.class, open).setup().get();
        ClientFormBinding form = bindingOf(signUp);
        for (int i = 0; i < 100 && AppConstants.defaultFlag; i++) {
            shadowOf(signUp.getMainLooper()).idle(); // ApiRequest sends one at a time: the country list (3092) first
            Thread.sleep(50);
        }
        form.input1.setText("asha@example.com");
        form.input2.setText("Asha");
        form.input3.setText("9700000001");
        form.panel2.performClick();
        Intent otp = waitForNext(signUp);
        assertEquals(OtpVerification.class.getName(), otp.getComponent().getClassName());

        Store store = Backend.start().store;
        JsonObject account = store.find("", "Accounts", "AccountID", AppPrefs.getAccountId(signUp));
        assertEquals("Asha", account.get("AccountName").getAsString());
        String code = lastMessage(store, account.get("MobileNo").getAsString()).replaceAll("\\D", "");

        OtpVerification screen = Robolectric.buildActivity(OtpVerification.class, otp).setup().get();
        ComposeFormBinding digits = bindingOf(screen);
        digits.subject.setText(code.substring(0, 1));
        digits.bodyInput.setText(code.substring(1, 2));
        digits.to.setText(code.substring(2, 3));
        digits.et.setText(code.substring(3));
        // The account's next steps (its site, Home) take the code form's place.
        for (int i = 0; i < 100 && digits.holderLayout.getVisibility() != View.GONE; i++) {
            shadowOf(screen.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, digits.holderLayout.getVisibility());
        assertEquals(View.VISIBLE, digits.containerLayout.getVisibility());
        assertEquals("T", account.get("Verified").getAsString());
        String token = AppPrefs.getAccessToken(screen).replace("Basic", "").trim();
        assertEquals(account.get("AccountID").getAsString(), store.accountOf(token));
    }

    /** The country row opens the country list; a picked country shows its dialling code and goes with the number. */
    @Test
    public void pickedCountryGoesWithTheNumber() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateAccount.class)
                .putExtra("main_id", "10").putExtra("sub_id", "101");
        CreateAccount signUp = Robolectric.buildActivity(CreateAccount.class, open).setup().get();
        ClientFormBinding form = bindingOf(signUp);
        for (int i = 0; i < 100 && AppConstants.defaultFlag; i++) {
            shadowOf(signUp.getMainLooper()).idle(); // the country list (3092)
            Thread.sleep(50);
        }
        form.panel4.performClick(); // the country row opens the picker
        Intent pick = waitForNext(signUp);
        SearchCountries picker = Robolectric.buildActivity(SearchCountries.class, pick).setup().get();
        MainScreenBinding list = bindingOf(picker);
        list.etKeywords.setText("Ind");
        rows(picker, list.recyclerView).getChildAt(0).performClick(); // India
        shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+91 ", form.text1.getText().toString());
        form.input1.setText("meera@example.com");
        form.input2.setText("Meera");
        form.input3.setText("9700000002");
        form.panel2.performClick();
        assertEquals(OtpVerification.class.getName(), waitForNext(signUp).getComponent().getClassName());
        JsonObject account = Backend.start().store.find("", "Accounts", "AccountID", AppPrefs.getAccountId(signUp));
        assertEquals("111", account.get("CountryID").getAsString()); // India, as the sign-in sends it
        assertEquals("919700000002", account.get("MobileNo").getAsString());
    }
}
