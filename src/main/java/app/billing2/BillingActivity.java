/*
 * Runs an in-app billing purchase for the product held in PlayStorePricingMain.selectedProductId
 * through an IabHelper. setupBilling creates and starts the helper. Its setup callback loads
 * inventory into inventoryListener, which hands the result to onInventoryReceived. That method
 * either consumes an owned in-app item, shows a duplicate dialog for an owned subscription, or
 * launches a purchase flow whose outcome arrives in purchaseListener. The helper, purchaseAllowed
 * and subscriptionMode are shared by all the callbacks, so setupBilling must run before any
 * inventory or purchase call, and onDestroy ends the flow by disposing the helper.
 */
package app.billing2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.valrinia.marketing.R;
import co.valrinia.marketing.subscriptions.PlayStorePricingMain;

import app.billing.IabHelper;
import app.billing.IabResult;
import app.billing.Inventory;
import app.billing.Purchase;
import app.util.ProgressHelper;

import java.util.ArrayList;

/**
 * Billing Activity
 *
 */

public class BillingActivity extends AppCompatActivity {

    /**
     * Set by setupBilling and nulled by onDestroy; each listener rereads it and stops when it is
     * null, so results that arrive after disposal are dropped.
     */
    public IabHelper helper;
    /**
     * Becomes true after onDestroy and is reset to false in onCreate.
     */
    public boolean destroyed = false;

    /**
     * Cleared when inventory already holds a verified purchase of the selected product;
     * consumeListener reads it to decide whether to start the purchase flow again after consuming.
     */
    public boolean purchaseAllowed = true;
    /**
     * Chooses the subscription ("subs") path over the in-app ("inapp") path; set by setupBilling
     * and refreshInventory.
     */
    public boolean subscriptionMode = false;

    /**
     * Only decides whether setup failures are logged and shown as a toast; it does not block any
     * purchase call.
     */
    public boolean billingEnabled;

    public static boolean isBillingEnabled(BillingActivity billingActivity) {
        return billingActivity.billingEnabled;
    }

    public static IabHelper getHelperFrom(BillingActivity billingActivity) {
        return billingActivity.helper;
    }

    //Is purchase allowed
    //Returns the purchase allowed status
    public static boolean isPurchaseAllowed(BillingActivity billingActivity) {
        return billingActivity.purchaseAllowed;
    }

    //Set purchase allowed
    //Sets purchase allowed toggle and returns the given value
    public static boolean setPurchaseAllowed(BillingActivity billingActivity, boolean isAllowed) {
        billingActivity.purchaseAllowed = isAllowed;
        return isAllowed;
    }

    //Is subscription mode on/off
    //Returns status of subscriptionMode variable
    public static boolean isSubscriptionMode(BillingActivity billingActivity) {
        return billingActivity.subscriptionMode;
    }

    //Listener that's called when we finish querying the items and subscriptions we own
    public IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onInventoryQueried(IabResult result, Inventory inv)
        {
            // A null helper means the activity was destroyed or setup never stored one, so the
            // inventory result is dropped.
            IabHelper tmpHelper = getHelperFrom(BillingActivity.this);
            if (tmpHelper == null) {
                return;
            }

            if (result.isFailure()) {
                logError("Failed to query inventory: " + result);
                // A failed inventory query is reported through the onSetupFailed hook, not through
                // onPurchaseError.
                onSetupFailed(getHelperFrom(BillingActivity.this));
                return;
            }

            onInventoryReceived(getHelperFrom(BillingActivity.this), result, inv);
        }
    };

    //Called when consumption is complete
    public IabHelper.ConsumeFinishedListener consumeListener =
            new IabHelper.ConsumeFinishedListener() {
                @Override
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    // Progress is hidden first, so it clears even when the helper is already gone.
                    ProgressHelper.hideProgress();
                    IabHelper tmpHelper = getHelperFrom(BillingActivity.this);
                    if (tmpHelper == null) {
                        return;
                    }

                    //Handle the result of consume operation
                    if (result.isSuccess()) {
                        // onPurchaseHandled runs while holding the helper's monitor, so overrides
                        // that also lock on the helper run one at a time with it.
                        synchronized (getHelperFrom(BillingActivity.this)) {
                            onPurchaseHandled(getHelperFrom(BillingActivity.this), purchase, result);
                        }
                    }
                    else {
                        logError("Did not handle purchase: " + purchase + " result: " + result);
                        onPurchaseNotHandled(getHelperFrom(BillingActivity.this));
                    }

                    // Example: onInventoryReceived finds a verified owned in-app item, sets
                    // purchaseAllowed to false and starts consumption; this branch then launches a
                    // new in-app purchase of the same product. The relaunch happens whether
                    // consumption succeeded or failed.
                    if (!isPurchaseAllowed(BillingActivity.this)) {
                        if (isSubscriptionMode(BillingActivity.this)) {
                            launchSubscriptionFlow(BillingActivity.this, PlayStorePricingMain.selectedProductId);
                        } else {
                            launchInAppPurchase(BillingActivity.this, PlayStorePricingMain.selectedProductId);
                        }
                    }
                }
            };

    /**
     * These four hooks do nothing here; overriding them is how a caller reacts to consume success,
     * consume failure, purchase error codes and setup failure.
     */
    public void onPurchaseHandled(IabHelper helper, Purchase purchase, IabResult result)
    {
    }

    public void onPurchaseNotHandled(IabHelper helper)
    {
    }

    public void onPurchaseError(IabHelper helper, int errorCode)
    {
    }

    public void onSetupFailed(IabHelper helper)
    {
    }

    /**
     * Three cases for selectedProductId. First, a verified purchase that hasPurchase also reports:
     * purchaseAllowed becomes false, then a subscription shows the duplicate dialog and an in-app
     * item is consumed. Second, a verified purchase that hasPurchase does not report: a flow is
     * launched. Third, no purchase or a failed signature: a flow is launched. Progress is hidden
     * here only in the two launch cases; in the consume case consumeListener hides it.
     */
    public void onInventoryReceived(IabHelper helper, IabResult result, Inventory inv)
    {
        Purchase proxyPurchase = inv.getPurchase(PlayStorePricingMain.selectedProductId);
        if (proxyPurchase != null && verifyPurchase(proxyPurchase)) {
            if (inv.hasPurchase(PlayStorePricingMain.selectedProductId)) {
                purchaseAllowed = false;
                if (subscriptionMode) {
                    PlayStorePricingMain.showDuplicateDialog(this);
                } else {
                    // Reports to consumeListener, which starts a new purchase because
                    // purchaseAllowed is now false.
                    this.helper.consumeAsync(inv.getPurchase(PlayStorePricingMain.selectedProductId), consumeListener);
                }
            } else {
                ProgressHelper.hideProgress();
                purchaseAllowed = true;

                if (subscriptionMode) {
                    launchSubscriptionFlow(this, PlayStorePricingMain.selectedProductId);
                } else {
                    launchInAppPurchase(this, PlayStorePricingMain.selectedProductId);
                }
            }
        } else {
            purchaseAllowed = true;
            ProgressHelper.hideProgress();
            if (subscriptionMode) {
                launchSubscriptionFlow(this, PlayStorePricingMain.selectedProductId);
            } else {
                launchInAppPurchase(this, PlayStorePricingMain.selectedProductId);
            }
        }
    }

    /**
     * subscriptionMode is set before the null check, so the mode changes even when no query runs;
     * the query covers only the selected product and ends in onInventoryReceived.
     */
    public void refreshInventory(Activity leadActivity, String item, boolean subscription) {
        subscriptionMode = subscription;
        ArrayList<String> items = new ArrayList<>();
        items.add(PlayStorePricingMain.selectedProductId);
        IabHelper tmpHelper = helper;
        if (tmpHelper == null) {
            return;
        }

        tmpHelper.loadInventory(true, items, inventoryListener);
    }

    public IabHelper getHelper() {
        return helper;
    }

    public void setHelper(IabHelper helper) {
        this.helper = helper;
    }

    public void setBillingEnabled(boolean isBillingEnabled) {
        billingEnabled = isBillingEnabled;
    }

    /**
     * Records the billing flag and mode, creates and stores the helper, then starts setup
     * asynchronously. queryInventory only decides whether selectedProductId is passed as an extra
     * product list; with false, null is passed and loadInventory still runs. Any throwable while
     * creating or starting the helper is logged, passed to onSetupFailed if a helper was stored,
     * and shown as a toast when billing is enabled.
     */
    public void setupBilling(
            final boolean queryInventory,
            boolean isBillingEnabled,
            String keyCode,
            boolean isSubscription) {

        setBillingEnabled(isBillingEnabled);

        try {
            subscriptionMode = isSubscription;
            //Create an instance of the IabHelper class
            IabHelper newHelper = new IabHelper(this, keyCode);
            // Stored before startSetup so the setup callback and every listener can reach it
            // through getHelperFrom.
            setHelper(newHelper);
            newHelper.enableDebugLogging(true, "LOG_TAG");

            //Start setup; the listener receives the result
            newHelper.startSetup(new IabHelper.SetupFinishedListener() {
                @Override
                public void onSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        if (isBillingEnabled(BillingActivity.this)) {
                            logError("Problem setting up in-app billing: " + result);
                        }

                        // getHelper() can return null here if onDestroy has already run.
                        onSetupFailed(getHelper());
                        return;
                    }

                    IabHelper tmpHelper = getHelperFrom(BillingActivity.this);
                    if (tmpHelper == null) {
                        return;
                    }

                    ArrayList<String> additionalSkuList = null;
                    if (queryInventory) {
                        additionalSkuList = new ArrayList<>();
                        additionalSkuList.add(PlayStorePricingMain.selectedProductId);
                    }
                    getHelperFrom(BillingActivity.this).loadInventory(true, additionalSkuList, inventoryListener);
                }
            });
        } catch (Throwable exp) {
            logError("Exception while setting up in-app billing: " + exp.toString());
            IabHelper localHelper = getHelper();
            if (localHelper != null) {
                onSetupFailed(localHelper);
            }

            if (billingEnabled) {
                showToast(R.string.iab_setup_failed);
            }
        }
    }

    public void showToast(int messageResId) {
        String message = getResources().getString(messageResId);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Used both on purchases found in inventory and on completed purchase results.
     */
    public boolean verifyPurchase(Purchase proxyPurchase) {

        //Verify signature; only a purchase with a valid signature is accepted
        return proxyPurchase.verifySignature();
    }

    //Reports an error as a failed payment result
    //@errorMessage string message
    public void logError(String errorMessage) {
        // Every error, including inventory, consume and setup failures, is reported as a failed
        // payment result with an empty payload.
        PlayStorePricingMain.applyPaymentResult(this, false, "In-App Billing Error: " + errorMessage, "");
    }

    //Purchase flow used for in-app purchase items
    public void launchInAppPurchase(Activity leadActivity, String productId) {
        launchPurchaseFlow(leadActivity, productId, "inapp");
    }

    public void launchPurchaseFlow(Activity leadActivity, String sku, String itemType) {
        IabHelper tmpHelper = getHelper();
        if (tmpHelper != null) {
            // Nothing happens when the helper is null; otherwise the outcome arrives in
            // purchaseListener.
            tmpHelper.startPurchase(leadActivity, sku, itemType, 15, purchaseListener, "");
        }
    }

    //Purchase flow used for subscription purchase items
    public void launchSubscriptionFlow(Activity leadActivity, String productId) {
        launchPurchaseFlow(leadActivity, productId, "subs");
    }

    //Callback for when a purchase is finished
    public IabHelper.PurchaseFinishedListener purchaseListener = new IabHelper.PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(IabResult result, Purchase purchase) {
            if (getHelperFrom(BillingActivity.this) == null) {
                return;
            }

            if (result.isFailure()) {
                logError("Purchase did not go through. " + result);
                // Code 101 marks a failed purchase result; 102 marks a failed signature check
                // below.
                onPurchaseError(getHelperFrom(BillingActivity.this), 101);
                return;
            }

            //Only a verified purchase of the selected product is applied
            if (verifyPurchase(purchase)) {
                // A verified purchase of any other product is ignored, with no payment result and
                // no error hook.
                if (purchase.getProductId().equals(PlayStorePricingMain.selectedProductId)) {
                    setPurchaseAllowed(BillingActivity.this, true);
                    // purchaseAllowed goes back to true, and the purchase payload is passed on
                    // with the success result.
                    PlayStorePricingMain.applyPaymentResult(BillingActivity.this, true, "", purchase.getPayload());
                }
            } else {
                logError("Purchase did not go through. User verification failed.");
                onPurchaseError(getHelperFrom(BillingActivity.this), 102);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
        // Each new activity instance starts with purchases allowed.
        purchaseAllowed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Dispose the helper and drop it
        IabHelper tmpHelper = helper;
        if (tmpHelper != null) {
            // Disposed before the reference is dropped; afterwards every listener sees a null
            // helper and returns.
            tmpHelper.dispose();
            helper = null;
        }
        destroyed = true;
    }
}
