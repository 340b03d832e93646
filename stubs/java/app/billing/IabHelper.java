// Stand-in for the store's old in-app billing helper (no registry serves it, and no store runs here).
// Setup succeeds and the store answers unpaid: the inventory owns nothing and a purchase comes back
// unavailable.
package app.billing;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;

    public interface SetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onInventoryQueried(IabResult result, Inventory inv);
    }

    public interface ConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    public final Context context;
    public final String publicKey;
    public boolean active;

    public IabHelper(Context context, String base64PublicKey) {
        this.context = context;
        this.publicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable, String tag) {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void startSetup(SetupFinishedListener listener) {
        listener.onSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void loadInventory(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
        Inventory inv = new Inventory();
        listener.onInventoryQueried(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv);
    }

    public void consumeAsync(Purchase purchase, ConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE, "Item not owned"));
    }

    public void startPurchase(Activity act, String sku, String itemType, int requestCode,
                              PurchaseFinishedListener listener, String extraData) {
        listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE,
                "Item unavailable: " + sku), null);
    }

    /** The store's purchase screen never opens here (purchases finish at once), so no result is the helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        return false;
    }

    public void dispose() {
    }
}
