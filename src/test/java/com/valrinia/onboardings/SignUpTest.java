/*
 * Drives sign-up through real activities under Robolectric with the main looper paused, so nothing
 * the app posts runs until a test idles the looper. Each test builds a screen and idles and sleeps
 * in bounded rounds until the app's request is done or a view changes. It then fills the form and
 * follows the Intent each screen starts (waitForNext) into the next activity. The test checks what
 * the app sent in the store from Backend.start(), which also holds the text message with the code.
 * The backend is started once for the class, so each test uses its own email and mobile number.
 */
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

import java.util.List;
import java.util.stream.Collectors;

import androidx.databinding.DataBindingUtil;
import app.databinding.ClientFormBinding;
import app.databinding.ComposeFormBinding;
import app.databinding.HeaderCardBinding2;
import app.databinding.MainScreenBinding;
import app.databinding.TileBinding;
import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.onboarding.Categories;
import co.valrinia.marketing.onboarding.GetStarted;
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

    /**
     * Runs once for the whole class, before any activity is built, not once per test.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.fresh();
    }

    @Test
    public void newAccountIsConfirmedByItsCode() throws Exception {
        AppPrefs.getFcmToken(RuntimeEnvironment.getApplication()); // the device's push token, as the start asks it
        // The category ids CreateAccount is opened with here; in the third test they come from the
        // Intent that Categories starts.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateAccount.class)
                .putExtra("main_id", "10").putExtra("sub_id", "101");
        // setup() creates, starts and resumes the activity, but with the looper paused its posted
        // work and replies stay queued until the loop below idles them.
        CreateAccount signUp = Robolectric.buildActivity(CreateAccount.class, open).setup().get();
        ClientFormBinding form = bindingOf(signUp);
        // At most 100 rounds of 50 ms, about 5 seconds: idle() runs what is queued on the main
        // thread and the sleep gives the reply time to arrive. If the flag is still set after
        // that, the test goes on and a later assertion fails.
        for (int i = 0; i < 100 && AppConstants.defaultFlag; i++) {
            shadowOf(signUp.getMainLooper()).idle(); // ApiRequest sends one at a time: the country list (3092) first
            Thread.sleep(50);
        }
        // The form is filled only after the loop, so the sign-up request is not made while the
        // country list is still outstanding.
        form.input1.setText("asha@example.com");
        form.input2.setText("Asha");
        form.input3.setText("9700000001");
        // Submitting sends the account request; waitForNext returns the Intent the screen starts
        // once the reply is handled.
        form.panel2.performClick();
        Intent otp = waitForNext(signUp);
        assertEquals(OtpVerification.class.getName(), otp.getComponent().getClassName());

        Store store = Backend.start().store;
        JsonObject account = store.find("", "Accounts", "AccountID", AppPrefs.getAccountId(signUp));
        assertEquals("Asha", account.get("AccountName").getAsString());
        // The code is the message with every non-digit removed, e.g. "Your code is 4821" gives
        // "4821"; any other digit in the message would be kept as well.
        String code = lastMessage(store, account.get("MobileNo").getAsString()).replaceAll("\\D", "");

        OtpVerification screen = Robolectric.buildActivity(OtpVerification.class, otp).setup().get();
        ComposeFormBinding digits = bindingOf(screen);
        // The first three fields take one digit each and the fourth takes the rest, so "4821" goes
        // in as 4, 8, 2 and 1; a code under three digits makes substring throw.
        digits.subject.setText(code.substring(0, 1));
        digits.bodyInput.setText(code.substring(1, 2));
        digits.to.setText(code.substring(2, 3));
        digits.et.setText(code.substring(3));
        // The account's next steps (its site, Home) take the code form's place.
        for (int i = 0; i < 100 && digits.holderLayout.getVisibility() != View.GONE; i++) {
            // Same 5-second bound, until the code form is hidden; no button is pressed, so
            // entering the digits is expected to send the code.
            shadowOf(screen.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, digits.holderLayout.getVisibility());
        assertEquals(View.VISIBLE, digits.containerLayout.getVisibility());
        // The record fetched before confirmation is checked again, so the store is expected to
        // have updated that same object.
        assertEquals("T", account.get("Verified").getAsString());
        // Any "Basic" in the saved token is removed and spaces are trimmed, e.g. "Basic abc1"
        // becomes "abc1", which the store must map back to this account.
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
        // The picker is built from the Intent the country row started, and shadowOf(picker)
        // records the result it sets.
        SearchCountries picker = Robolectric.buildActivity(SearchCountries.class, pick).setup().get();
        MainScreenBinding list = bindingOf(picker);
        list.etKeywords.setText("Ind");
        rows(picker, list.recyclerView).getChildAt(0).performClick(); // India
        // Robolectric does not return results on its own: this hands the picker's result Intent to
        // sign-up's onActivityResult under the request that started the picker.
        shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+91 ", form.text1.getText().toString());
        form.input1.setText("meera@example.com");
        form.input2.setText("Meera");
        form.input3.setText("9700000002");
        form.panel2.performClick();
        assertEquals(OtpVerification.class.getName(), waitForNext(signUp).getComponent().getClassName());
        JsonObject account = Backend.start().store.find("", "Accounts", "AccountID", AppPrefs.getAccountId(signUp));
        assertEquals("111", account.get("CountryID").getAsString()); // India, as the sign-in sends it
        // The stored number has the dialling code in front with no plus or space: "91" plus
        // "9700000002" gives "919700000002".
        assertEquals("919700000002", account.get("MobileNo").getAsString());
    }

    /**
     * The category picked before sign-up becomes the business: after the code, "Go to home" finds no
     * business and GetStarted opens Categories again (back_nav "F"), which makes it from the kept pick.
     */
    @Test
    public void categoryPickedBeforeSignUpBecomesTheBusiness() throws Exception {
        AppPrefs.getFcmToken(RuntimeEnvironment.getApplication());
        GetStarted start = Robolectric.buildActivity(GetStarted.class).setup().get();
        // About 5 seconds at most, until the first-visit flag clears, which the test takes as the
        // registration being done.
        for (int i = 0; i < 100 && AppPrefs.isIntroScreensFirstVisit(start); i++) {
            shadowOf(start.getMainLooper()).idle(); // the device's registration (3090)
            Thread.sleep(50);
        }
        ((HeaderCardBinding2) bindingOf(start)).subtitleView.performClick(); // "Get started"
        Categories categories = Robolectric.buildActivity(Categories.class, waitForNext(start)).setup().get();
        categories.findViewById(R.id.tv_category).performClick();
        Intent search = waitForNext(categories);
        SearchCountries picker = Robolectric.buildActivity(SearchCountries.class, search).setup().get();
        MainScreenBinding list = bindingOf(picker);
        // The filter is expected to leave the wanted category first; its tile's footer takes the
        // click, not the row.
        list.etKeywords.setText("Bak");
        ((TileBinding) DataBindingUtil.getBinding(rows(picker, list.recyclerView).getChildAt(0))).footerLayout.performClick();
        // Hands the pick back to Categories, which then starts sign-up itself.
        shadowOf(categories).receiveResult(search, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        CreateAccount signUp = Robolectric.buildActivity(CreateAccount.class, waitForNext(categories)).setup().get();
        ClientFormBinding form = bindingOf(signUp);
        for (int i = 0; i < 100 && AppConstants.defaultFlag; i++) {
            shadowOf(signUp.getMainLooper()).idle();
            Thread.sleep(50);
        }
        form.input1.setText("ravi@example.com");
        form.input2.setText("Ravi");
        form.input3.setText("9700000003");
        form.panel2.performClick();
        OtpVerification screen = Robolectric.buildActivity(OtpVerification.class, waitForNext(signUp)).setup().get();
        Store store = Backend.start().store;
        String mobile = store.find("", "Accounts", "AccountID", AppPrefs.getAccountId(signUp)).get("MobileNo").getAsString();
        String code = lastMessage(store, mobile).replaceAll("\\D", "");
        ComposeFormBinding digits = bindingOf(screen);
        digits.subject.setText(code.substring(0, 1));
        digits.bodyInput.setText(code.substring(1, 2));
        digits.to.setText(code.substring(2, 3));
        digits.et.setText(code.substring(3));
        for (int i = 0; i < 100 && !digits.icComposeProtect.textOne.isShown(); i++) {
            shadowOf(screen.getMainLooper()).idle();
            Thread.sleep(50);
        }
        digits.icComposeProtect.textOne.performClick(); // "Go to home"
        Home home = Robolectric.buildActivity(Home.class, waitForNext(screen)).setup().get();
        GetStarted welcome = Robolectric.buildActivity(GetStarted.class, waitForNext(home)).setup().get();
        Intent again = waitForNext(welcome);
        assertEquals("F", again.getStringExtra("back_nav"));
        Categories second = Robolectric.buildActivity(Categories.class, again).setup().get();
        // Opened with back_nav "F", Categories goes straight to Home, so the kept category is used
        // without a second pick.
        assertEquals(Home.class.getName(), waitForNext(second).getComponent().getClassName()); // no second pick
        String accountId = AppPrefs.getAccountId(second);
        // Keeps only this account's businesses, so businesses made by the other tests in the
        // shared store are not counted.
        List<JsonObject> businesses = store.list("", "Businesses").stream()
                .filter(b -> accountId.equals(b.get("AccountID").getAsString())).collect(Collectors.toList());
        assertEquals(1, businesses.size());
        JsonObject business = businesses.get(0);
        assertEquals(AppPrefs.getBusinessId(second), business.get("BusinessID").getAsString());
        assertEquals("10", business.get("CategoryID").getAsString());
        assertEquals("101", business.get("SubCategoryID").getAsString());
        assertEquals("", AppPrefs.getKeptCategory(second)); // used once
    }
}
