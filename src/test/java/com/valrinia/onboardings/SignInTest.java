/*
 * Runs the sign-in flow end to end against one stub backend, reset once for the class. Each test
 * uses its own mobile number, so their rows do not clash. Shared helpers seed accounts, read back
 * the code the backend texted, find a screen's data binding, lay out a recycler until it has rows,
 * and wait for the next activity start. Screens are chained by building each next activity from
 * the intent that waitForNext returns.
 */
package com.valrinia.onboardings;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ComposeFormBinding;
import app.databinding.EditFieldBinding;
import app.databinding.MainScreenBinding;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.onboarding.GetStarted;
import co.valrinia.marketing.onboarding.NoBusinessScreen;
import co.valrinia.marketing.onboarding.SearchCountries;
import stubs.backend.Backend;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in: a country picked in SearchCountries and a mobile number ask the backend for a code and opens its verification; the text
 * message's code, filled in through the SMS broadcast, opens Home on the account's business; a
 * wrong typed code shows the backend's error; a code sent again (3093) signs an account without a
 * business in to NoBusinessScreen. Typing in the country search filters the list by the name's start;
 * logging out of NoBusinessScreen (4032) ends the session and returns to GetStarted.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInTest {

    @BeforeClass
    public static void startBackend() {
        Backend.fresh();
    }

    @Test
    public void textMessageCodeSignsInToTheBusiness() throws Exception {
        Store store = Backend.start().store;
        AppPrefs.getFcmToken(RuntimeEnvironment.getApplication()); // the device's push token, as the start asks it
        // The Accounts row exists before login, so the backend knows the number when a code is
        // asked for.
        String accountId = account(store, "919800000011");
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", accountId);
        // This business is linked to the account, so the code opens Home on it rather than
        // NoBusinessScreen.
        String businessId = store.add("", "Businesses", "BusinessID", business);

        LogInScreen login = Robolectric.buildActivity(LogInScreen.class).setup().get();
        EditFieldBinding form = bindingOf(login);
        // The label starts with "+" once the country list has loaded and a code shows. The loop
        // allows up to 100 rounds of 50 ms.
        for (int i = 0; i < 100 && !form.firstLabel.getText().toString().startsWith("+"); i++) {
            shadowOf(login.getMainLooper()).idle(); // the country list (3092)
            Thread.sleep(50);
        }
        form.secondRow.performClick(); // the country picker, SearchCountries
        Intent pick = waitForNext(login);
        SearchCountries picker = Robolectric.buildActivity(SearchCountries.class, pick).setup().get();
        rows(picker, ((MainScreenBinding) bindingOf(picker)).recyclerView).getChildAt(0).performClick(); // India
        // Robolectric does not pass results between activities by itself, so the picker's result
        // is handed to login by hand, against the same intent that started it.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // With India picked, the label reads "+91 ", trailing space included.
        assertEquals("+91 ", form.firstLabel.getText().toString());
        form.inputField.setText("9800000011");
        // secondLabel acts as the submit control. The backend then texts a code, and login starts
        // OtpVerification with the account id.
        form.secondLabel.performClick();
        Intent otp = waitForNext(login);
        assertEquals(OtpVerification.class.getName(), otp.getComponent().getClassName());
        assertEquals(accountId, otp.getStringExtra("account"));

        OtpVerification screen = Robolectric.buildActivity(OtpVerification.class, otp).setup().get();
        // Builds the broadcast the SMS Retriever API would send: addressed to the app's own
        // package, with a success status and the backend's last message as its text.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(screen.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, lastMessage(store, "919800000011"));
        screen.sendBroadcast(sms);
        // Home opening and the stored business id together show that the code signed in to the
        // account's business.
        assertEquals(Home.class.getName(), waitForNext(screen).getComponent().getClassName());
        assertEquals(businessId, AppPrefs.getBusinessId(screen));
    }

    @Test
    public void countrySearchFiltersTheList() throws Exception {
        LogInScreen login = Robolectric.buildActivity(LogInScreen.class).setup().get();
        EditFieldBinding form = bindingOf(login);
        for (int i = 0; i < 100 && !form.firstLabel.getText().toString().startsWith("+"); i++) {
            shadowOf(login.getMainLooper()).idle(); // the country list (3092)
            Thread.sleep(50);
        }
        form.secondRow.performClick();
        SearchCountries picker = Robolectric.buildActivity(SearchCountries.class, waitForNext(login)).setup().get();
        MainScreenBinding binding = bindingOf(picker);
        // The filter runs on the text change, so the list is read through rows(), which lets the
        // adapter update and lay out.
        binding.etKeywords.setText("ind");
        RecyclerView list = rows(picker, binding.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount()); // India, Indonesia
        assertEquals(View.GONE, binding.tvCategory.getVisibility());
        binding.etKeywords.setText("Xyz");
        // Only the looper is idled here, since an empty list has no rows to wait for.
        shadowOf(picker.getMainLooper()).idle();
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(picker.getString(R.string.no_results), binding.tvCategory.getText().toString());
    }

    @Test
    public void wrongCodeShowsTheError() throws Exception {
        Store store = Backend.start().store;
        String accountId = account(store, "919800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerification.class)
                .putExtra("mobile", "9800000002").putExtra("account", accountId).putExtra("call", "false");
        OtpVerification screen = Robolectric.buildActivity(OtpVerification.class, intent).setup().get();
        ComposeFormBinding binding = bindingOf(screen);
        // No submit is tapped: the code goes off once all four boxes are filled, here as 0000.
        binding.subject.setText("0");
        binding.bodyInput.setText("0");
        binding.to.setText("0");
        binding.et.setText("0");
        // waitForNext returns null after its eight-second limit when no screen starts, so the
        // wrong code opens nothing.
        assertNull(waitForNext(screen));
        assertEquals("Invalid verification code.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resentCodeSignsIn() throws Exception {
        Store store = Backend.start().store;
        AppPrefs.getFcmToken(RuntimeEnvironment.getApplication());
        String accountId = account(store, "919800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerification.class)
                .putExtra("mobile", "9800000003").putExtra("account", accountId).putExtra("call", "false");
        OtpVerification screen = Robolectric.buildActivity(OtpVerification.class, intent).setup().get();
        ComposeFormBinding binding = bindingOf(screen);
        shadowOf(screen.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61)); // the resend waits a minute
        // rlAddAttachImage acts as the resend control.
        binding.rlAddAttachImage.performClick();
        // The loop ends when attachmentImage stops being visible, or after 100 rounds.
        for (int i = 0; i < 100 && binding.attachmentImage.getVisibility() == View.VISIBLE; i++) {
            shadowOf(screen.getMainLooper()).idle(); // the answer starts the resend's wait again
            Thread.sleep(50);
        }
        // Keeps only the digits of the newest message. For a code 4821 the boxes get 4, 8 and 2,
        // and substring(3) puts any remaining digits into the last box.
        String code = lastMessage(store, "919800000003").replaceAll("\\D", "");
        binding.subject.setText(code.substring(0, 1));
        binding.bodyInput.setText(code.substring(1, 2));
        binding.to.setText(code.substring(2, 3));
        binding.et.setText(code.substring(3));
        // This account has no business, so the code leads to NoBusinessScreen.
        assertEquals(NoBusinessScreen.class.getName(), waitForNext(screen).getComponent().getClassName());
    }

    @Test
    public void logoutFromNoBusinessScreenEndsTheSession() throws Exception {
        Store store = Backend.start().store;
        String accountId = account(store, "919800000004");
        // signIn returns the access token at index 0 and the refresh token at index 1. The access
        // token is stored with the "Basic " prefix.
        String[] tokens = store.signIn(accountId);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, accountId);
        AppPrefs.setAccessToken(app, "Basic " + tokens[0]);
        AppPrefs.setRefreshToken(app, tokens[1]);
        NoBusinessScreen screen = Robolectric.buildActivity(NoBusinessScreen.class).setup().get();
        // The logout control opens a confirmation dialog, and its positive button carries out the
        // logout.
        screen.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(GetStarted.class.getName(), waitForNext(screen).getComponent().getClassName());
        // Logging out leaves the stored account id empty.
        assertEquals("", AppPrefs.getAccountId(app));
        assertNull(store.accountOf(tokens[0])); // 4032: the token stops working
    }

    /** The list's rows, once the screen's answer has filled it. */
    public static RecyclerView rows(android.app.Activity screen, RecyclerView list) throws InterruptedException {
        // Measures to an exact 1000x2000 so the recycler creates child views. It stops once a
        // child exists or after 100 rounds of 50 ms, and returns the list either way.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            shadowOf(screen.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            Thread.sleep(50);
        }
        return list;
    }

    /** An account made earlier, with a code sent to it as sign-in (3091) sends one. */
    public static String account(Store store, String mobile) {
        // MobileNo includes the country code, for example 919800000011 for +91 9800000011.
        JsonObject account = new JsonObject();
        account.addProperty("MobileNo", mobile);
        account.addProperty("AccountName", "Ravi");
        // The id store.add returns becomes the account id the tests pass around.
        return store.add("", "Accounts", "AccountID", account);
    }

    /** The last text message the backend sent to mobile. */
    public static String lastMessage(Store store, String mobile) {
        // Walks from the end, so the newest message to this number wins, which is how
        // resentCodeSignsIn gets the resent code. It returns null when nothing was sent to the
        // number.
        List<JsonObject> sent = store.list("", "TextMessages");
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).get("MobileNo").getAsString().equals(mobile)) {
                return sent.get(i).get("Message").getAsString();
            }
        }
        return null;
    }

    public static <T extends androidx.databinding.ViewDataBinding> T bindingOf(android.app.Activity activity) {
        // The content view's first child is the screen's inflated root, and the binding is looked
        // up from it. The result is cast to the type the caller asks for, so a wrong type fails at
        // the caller's assignment.
        return DataBindingUtil.getBinding(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Returns the next activity start recorded on the application shadow, or null after about
     * eight seconds of wall time. Reading an intent removes it from the shadow's queue, so each
     * start is returned once.
     */
    public static Intent waitForNext(android.app.Activity activity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 8000; next == null && System.currentTimeMillis() < end; ) {
            // idleFor moves the paused looper's clock forward 100 ms, so delayed posts such as
            // timers also run.
            shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }
}
