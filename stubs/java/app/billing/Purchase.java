// Stand-in for the store's old in-app billing purchase (no registry serves it): the purchase JSON the
// store signed, its signature, and the key its signature is checked against.
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String itemType;
    public final String originalJson;
    public final String signature;
    public String publicKey;
    public final String productId;
    public final String payload;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        productId = o.optString("productId");
        payload = o.optString("developerPayload");
    }

    public String getProductId() {
        return productId;
    }

    public String getPayload() {
        return payload;
    }

    /** The app's own check: the store's signature against the server's key. */
    public boolean verifySignature() {
        return SignatureVerifier.verifyPurchase(publicKey, originalJson, signature);
    }

    @Override
    public String toString() {
        return "Purchase(" + itemType + "):" + originalJson;
    }
}
