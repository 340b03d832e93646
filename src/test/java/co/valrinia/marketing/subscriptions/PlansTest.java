/*
 * Drives the plans flow under Robolectric against the stub backend: sign in, open the plans
 * screen, tap the shown plan's card, choose a payment method and check what the backend stored.
 * Both tests share one backend, reset once per class, and both reach the payment screens through
 * chosen(), which taps a row of PricingOptionsMain and returns the activity intent it started.
 * Steps that start a new request first wait for AppConstants.defaultFlag to clear.
 */
package co.valrinia.marketing.subscriptions;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.category.NavPagerAdapter;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.DialogHelper;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.OptionalScreenForCenterReplacing;
import pricing.PricingFragment;
import stubs.backend.Backend;

import static co.valrinia.marketing.ecommercesettings.EcommerceSettingsTest.await;
import static co.valrinia.marketing.ecommercesettings.EcommerceSettingsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plans tab (4020) shows the plans and the current one; upgrading lists the payment methods
 * (4024); paying through the store logs the payment (4025, 4026), and the store's unpaid answer is
 * reported (4028): no plan starts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlansTest {

    /**
     * Runs once for the class, so both tests share one stub backend. Each test signs in with its
     * own account and business ids (A-8/B-8, A-9/B-9), so their rows stay apart.
     */
    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void storePaymentStaysUnpaid() throws Exception {
        Application app = signIn("A-8", "B-8");
        Intent open = new Intent(app, OptionalScreenForCenterReplacing.class).putExtra("type", "subscriptions").putExtra("titile", "Plans");
        Robolectric.buildActivity(OptionalScreenForCenterReplacing.class, open).setup();
        // Waits until the pager's first fragment exists and holds all three plans, so the plan
        // name is read only from a filled screen.
        await(() -> NavPagerAdapter.fragments.get(0) != null && ((PricingFragment) NavPagerAdapter.fragments.get(0)).plans.size() == 3);
        PricingFragment plans = (PricingFragment) NavPagerAdapter.fragments.get(0);
        assertEquals("Free", plans.planNameText.getText().toString());

        // The app sends one request at a time (ApiRequest drops one while another is answered).
        await(() -> !AppConstants.defaultFlag);
        // the shown plan's card, and its button
        View card = null;
        // Keeps the child whose left edge equals the pager's scroll offset, which is the card now
        // shown. If several line up the last one wins; if none does, card stays null and the click
        // below throws.
        for (int i = 0; i < plans.pager.getChildCount(); i++) {
            card = plans.pager.getChildAt(i).getLeft() == plans.pager.getScrollX() ? plans.pager.getChildAt(i) : card;
        }
        card.findViewById(R.id.btn_plan).performClick();
        // The plan button starts PricingOptionsMain, and that intent is taken from the application
        // shadow to build the activity.
        PricingOptionsMain options = Robolectric.buildActivity(PricingOptionsMain.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // chosen taps the store row and returns the intent it starts, which builds
        // PlayStorePricingMain.
        PlayStorePricingMain store = Robolectric.buildActivity(PlayStorePricingMain.class, chosen(options, 2)).setup().get();
        await(() -> store.optionsList.getAdapter() != null && store.optionsList.getAdapter().getCount() == 2);
        // A ListView makes no child views until it is measured and laid out, so it is sized to a
        // 1080x1920 window before getChildAt(0) is read.
        store.optionsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        store.optionsList.layout(0, 0, 1080, 1920);
        store.optionsList.getChildAt(0).findViewById(R.id.lay_selection).performClick();
        // Selecting an option reveals the pay layout. Waiting for a non-zero height makes the
        // visible-rect check below meaningful.
        await(() -> store.payLayout.isShown() && store.payLayout.getHeight() > 0);
        assertTrue("the Pay button is within the window", store.payLayout.getGlobalVisibleRect(new Rect()));
        assertEquals("Pay", ((TextView) ((ViewGroup) store.payLayout).getChildAt(1)).getText().toString());
        store.payLayout.performClick();
        // The payment result is shown through DialogHelper. Waiting for its message to start with
        // "The payment" means the backend's answer has been handled before the store is queried.
        await(() -> DialogHelper.currentDialog != null && DialogHelper.currentDialog.isShowing()
                && ((TextView) DialogHelper.currentDialog.findViewById(R.id.alert_msg)).getText().toString().startsWith("The payment"));
        // Looks up the payment row by the billing id the screen selected. Success "F" and the
        // absence of any active Plan row show that the unpaid answer started nothing.
        JsonObject payment = Backend.start().store.find("A-8/B-8", "Payments", "BillingID", store.selectedBillingId);
        assertEquals("F", payment.get("Success").getAsString());
        assertEquals(null, Backend.start().store.find("A-8/B-8", "Plan", "Active", "T"));
        TextView message = DialogHelper.currentDialog.findViewById(R.id.alert_msg);
        assertTrue(message.getText().toString().startsWith("The payment did not go through"));
        // Waits for the last request to finish before the test ends.
        await(() -> !AppConstants.defaultFlag);
    }

    /** A plan's "Mobile operator" payment lists the operators (4023) on its own screen. */
    @Test
    public void mobileOperatorPaymentListsTheOperators() throws Exception {
        PricingOptionsMain options = optionsFor(signIn("A-9", "B-9"), "P-1", "999");
        PricingOperators operators = Robolectric.buildActivity(PricingOperators.class, chosen(options, 0)).setup().get();
        await(() -> operators.binding.listView.getAdapter() != null);
        assertEquals("Airtel", operators.binding.listView.getAdapter().getItem(0));
    }

    /** The payment options' row at index (0 mobile operator, 2 the store) is tapped once the options have come; what it opens. */
    static Intent chosen(PricingOptionsMain options, int index) throws Exception {
        // The three methods must have loaded before the row at index exists. getView builds that
        // row straight from the adapter, so no layout pass is needed before the click.
        await(() -> options.paymentMethods.size() == 3);
        ListView methods = options.findViewById(R.id.listView_pay_options);
        methods.getAdapter().getView(index, null, methods).findViewById(R.id.lay_payment).performClick();
        await(() -> !AppConstants.defaultFlag); // its answer, before the next request
        // The row's startActivity call is recorded on the application shadow, where it is read
        // back.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The payment options for a plan (planId at price, INR), as the plans screen opens them. */
    static PricingOptionsMain optionsFor(Application app, String planId, String price) {
        // Uses the same extras the plans screen passes: CLASSNAME "PricingPlans" and a fixed INR
        // currency.
        Intent open = new Intent(app, PricingOptionsMain.class).putExtra("PlanID", planId).putExtra("CLASSNAME", "PricingPlans")
                .putExtra("Price", price).putExtra("Currency", "INR");
        return Robolectric.buildActivity(PricingOptionsMain.class, open).setup().get();
    }
}
