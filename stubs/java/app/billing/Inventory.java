// Stand-in for the store's old in-app billing inventory (no registry serves it): the purchases owned.
package app.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    public final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
