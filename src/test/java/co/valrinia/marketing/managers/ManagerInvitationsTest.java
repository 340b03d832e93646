/*
 * Tests manager invitations from both sides. An invitation is seeded or made by an owner, and the
 * invitee reaches it by opening the screen, by signing in, or by signing up. invited builds an
 * owner with Ravi Bakery, adds the number as a manager through CommonScreen, and then signs the
 * owner out, leaving the invitation in the store. The sign-in and sign-up paths pick India,
 * receive the code the store last sent to the number, and follow each started intent into the next
 * screen. Accepting is checked through AppPrefs' business id and, where the invitation came from
 * an owner, through the Managers row kept under "biz:" and the business id.
 */
package co.valrinia.marketing.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.valrinia.onboardings.CreateAccount;
import com.valrinia.onboardings.LogInScreen;
import com.valrinia.onboardings.OtpVerification;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

import androidx.databinding.DataBindingUtil;

import app.category.CategoryPagerAdapter;
import app.dashboard.DashboardFragment;
import app.databinding.ClientFormBinding;
import app.databinding.ComposeFormBinding;
import app.databinding.EditFieldBinding;
import app.databinding.GridBinding;
import app.databinding.MainScreenBinding;
import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import co.valrinia.marketing.onboarding.SearchCountries;
import co.valrinia.marketing.utils.CommonScreen;
import stubs.backend.Backend;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.valrinia.onboardings.SignInTest.account;
import static com.valrinia.onboardings.SignInTest.bindingOf;
import static com.valrinia.onboardings.SignInTest.lastMessage;
import static com.valrinia.onboardings.SignInTest.rows;
import static com.valrinia.onboardings.SignInTest.waitForNext;
import static org.robolectric.Shadows.shadowOf;
import static co.valrinia.marketing.Waits.waitFor;

/**
 * The invitations screen that SplashScreen opens lists the invitations the backend holds for this
 * account; accepting one makes its business the app's business and opens Home.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ManagerInvitationsTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void acceptingAnInvitationTakesItsBusiness() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject me = new JsonObject();
        me.addProperty("MobileNo", "919800000001");
        me.addProperty("AccountName", "Asha");
        // add returns the new account's id, which the invitation names as its InviteeID.
        String accountId = Backend.start().store.add("", "Accounts", "AccountID", me);
        JsonObject invitation = new JsonObject();
        invitation.addProperty("InviteeID", accountId);
        invitation.addProperty("BusinessID", "B-7");
        invitation.addProperty("UserName", "Ravi");
        invitation.addProperty("Description", "Ravi invites you to manage Ravi's Bakery");
        invitation.addProperty("Picture", "");
        invitation.addProperty("InvitedOn", "2024-01-01T10:00:00");
        Backend.start().store.add("", "Invitations", "InvitationID", invitation);
        AppPrefs.setAccountId(app, accountId);

        ManagerInvitations screen = Robolectric.buildActivity(ManagerInvitations.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_viewposts);
        // Each pass measures and lays out the list by hand at 1080 by 1920, since the RecyclerView
        // creates no rows until a layout runs.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // Accept sits inside the first row; the test then polls up to 100 times for the start it
        // leads to.
        list.getChildAt(0).findViewById(R.id.layout_accept).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals("B-7", AppPrefs.getBusinessId(app));
        assertFalse(AppPrefs.getHasManagerRequests(app));
        assertEquals("co.valrinia.marketing.home.Home", next.getComponent().getClassName());
        // Passes only when the store's invitation list is empty after the acceptance.
        assertEquals("T", Backend.start().store.list("", "Invitations").isEmpty() ? "T" : "F");
    }

    /** A number invited before it has an account is shown the invitation once it signs in (3091, 3095), and accepting makes it a manager. */
    @Test
    public void aNumberInvitedBeforeSigningInIsShownTheInvitation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store store = Backend.start().store;
        // The owner's number carries 91 and the invitee's does not; invited sets country code 91,
        // so the invitee's code is sent to "919800000041".
        String business = invited("919800000040", "9800000041");

        LogInScreen login = Robolectric.buildActivity(LogInScreen.class).setup().get();
        EditFieldBinding number = bindingOf(login);
        waitFor(() -> number.firstLabel.getText().toString().startsWith("+")); // the countries (3092)
        number.secondRow.performClick();
        Intent pick = waitForNext(login);
        SearchCountries picker = Robolectric.buildActivity(SearchCountries.class, pick).setup().get();
        rows(picker, ((MainScreenBinding) bindingOf(picker)).recyclerView).getChildAt(0).performClick(); // India
        // Hands the picker's result back to the login screen as the answer to its pick request.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        number.inputField.setText("9800000041");
        number.secondLabel.performClick();
        OtpVerification code = Robolectric.buildActivity(OtpVerification.class, waitForNext(login)).setup().get();
        // A successful SmsRetriever broadcast carrying the last message the store sent to the
        // number, which the code screen reads instead of typed digits.
        code.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(code.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, lastMessage(store, "919800000041")));
        // With an invitation waiting for this number, the code screen leads to ManagerInvitations.
        Intent invitations = waitForNext(code);
        assertEquals(ManagerInvitations.class.getName(), invitations.getComponent().getClassName());
        ManagerInvitations screen = Robolectric.buildActivity(ManagerInvitations.class, invitations).setup().get();
        RecyclerView list = rows(screen, screen.findViewById(R.id.recycler_viewposts));
        GridBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        // The row shows the invitation's description and the inviter's name, joined here to check
        // both at once.
        assertEquals("Ravi invites you to manage Ravi Bakery / Ravi", row.labelOne.getText() + " / " + row.labelTwo.getText());
        row.getRoot().findViewById(R.id.layout_accept).performClick();
        assertEquals(Home.class.getName(), waitForNext(screen).getComponent().getClassName());
        assertEquals(business, AppPrefs.getBusinessId(app));
        // The Managers row for the invited number must now name the signed-in account and have
        // Acceptance "A".
        JsonObject manager = store.find("biz:" + business, "Managers", "MobileNo", "919800000041");
        assertEquals(AppPrefs.getAccountId(app) + " A", manager.get("AccountID").getAsString() + " " + manager.get("Acceptance").getAsString());
    }

    /** A number invited before it has an account that signs up instead (5005, 5006) finds the invitation on Home's dashboard, and its row in the owner's list takes its name. */
    @Test
    public void aNumberInvitedBeforeSigningUpIsShownTheInvitation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store store = Backend.start().store;
        String business = invited("919800000042", "9800000043");
        AppPrefs.getFcmToken(app); // the device's push token, as the start asks it
        ActivityController<CreateAccount> opened = Robolectric.buildActivity(CreateAccount.class, new Intent(app, CreateAccount.class)
                .putExtra("main_id", "20").putExtra("sub_id", "201")).setup();
        CreateAccount signUp = opened.get();
        ClientFormBinding form = bindingOf(signUp);
        waitFor(() -> !AppConstants.defaultFlag); // the countries (3092)
        form.panel4.performClick();
        Intent pick = waitForNext(signUp);
        SearchCountries picker = Robolectric.buildActivity(SearchCountries.class, pick).setup().get();
        rows(picker, ((MainScreenBinding) bindingOf(picker)).recyclerView).getChildAt(0).performClick(); // India
        shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        form.input1.setText("kiran@example.com");
        form.input2.setText("Kiran");
        form.input3.setText("9800000043");
        // panel2 asks for a code to be sent to the typed number.
        form.panel2.performClick();
        OtpVerification code = Robolectric.buildActivity(OtpVerification.class, waitForNext(signUp)).setup().get();
        // Non-digits are stripped from the message so that only the code's digits stay.
        String digits = lastMessage(store, "919800000043").replaceAll("\\D", "");
        ComposeFormBinding boxes = bindingOf(code);
        // One digit goes to each of the first three boxes and the rest to the fourth, so digits
        // "4821" fill the boxes with 4, 8, 2 and 1.
        boxes.subject.setText(digits.substring(0, 1));
        boxes.bodyInput.setText(digits.substring(1, 2));
        boxes.to.setText(digits.substring(2, 3));
        boxes.et.setText(digits.substring(3));
        waitFor(() -> boxes.icComposeProtect.textOne.isShown()); // confirmed (5006)
        opened.pause().stop().destroy(); // the sign-up is over: while it lives, a later code screen confirms as a sign-up

        // The sign-up left the new account's id in AppPrefs, and Home opens for it with a business
        // of its own.
        String me = AppPrefs.getAccountId(app);
        HomeTest.open(me, HomeTest.business(me, "Kiran Salon"));
        DashboardFragment dashboard = (DashboardFragment) CategoryPagerAdapter.fragments.get(0);
        // The pending invitation is the first dashboard card.
        assertEquals("Ravi invites you to manage Ravi Bakery", dashboard.dashboardCards.get(0).description);
        RecyclerView cards = rows(dashboard.getActivity(), dashboard.binding.recycler);
        ((DashboardFragment.DashboardAdapter.TipHolder) cards.findViewHolderForAdapterPosition(0)).getBinding().valueLabel1.performClick();
        // The card's valueLabel1 accepts, and the wait ends when AppPrefs holds the inviting
        // business.
        waitFor(() -> AppPrefs.getBusinessId(app).equals(business));
        // ManagerName must be Kiran, the name typed at sign-up.
        JsonObject manager = store.find("biz:" + business, "Managers", "MobileNo", "919800000043");
        assertEquals(business + " Kiran A", AppPrefs.getBusinessId(app) + " " + manager.get("ManagerName").getAsString()
                + " " + manager.get("Acceptance").getAsString());
    }

    /** The owner (ownerMobile, of Ravi Bakery) adds number as a manager (3067), then signs out; the business's id. */
    static String invited(String ownerMobile, String number) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // account and HomeTest.business create the owner's account and business in the store.
        String owner = account(Backend.start().store, ownerMobile);
        String business = HomeTest.business(owner, "Ravi Bakery");
        AppPrefs.setAccountId(app, owner);
        AppPrefs.setBusinessId(app, business);
        // Country code 91 is put before the typed number, so "9800000041" is saved as a manager
        // with mobile "919800000041".
        AppPrefs.setCountryCode(app, "91");
        CommonScreen form = Robolectric.buildActivity(CommonScreen.class,
                new Intent(app, CommonScreen.class).putExtra("type", "manager").putExtra("mainsize", "0")).setup().get();
        ((EditText) form.binding.addressInput).setText(number);
        // footerText sends the manager request.
        form.binding.footerText.performClick();
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(b -> "homerefresh".equals(b.getAction()))); // 3067's answer
        // Clearing account and business signs the owner out, so the invitee's sign-in or sign-up
        // starts with neither set.
        AppPrefs.setAccountId(app, "");
        AppPrefs.setBusinessId(app, "");
        return business;
    }
}
