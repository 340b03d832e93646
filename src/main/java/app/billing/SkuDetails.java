/*
 * Holds one product's details parsed from a JSON string, keeping the raw JSON and the caller's
 * item type alongside the extracted fields.
 */
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public String productId;
    public String type;
    public String price;
    public String title;
    public String description;
    public String itemType;
    public String json;

    /**
     * Throws JSONException only when the text is not a JSON object; absent keys become empty
     * strings through optString.
     */
    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        json = jsonSkuDetails;
        JSONObject o = new JSONObject(json);
        productId = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
