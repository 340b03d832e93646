// Stand-in for the store's in-app billing service interface (no registry serves it, and no store runs
// here): the service holds the store's price list and answers a details query with the details of
// each product asked for that the list holds. It sells nothing: purchases are IabHelper's, unpaid.
package billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Locale;

public interface BillingService {

    Bundle fetchDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    class BillingServiceStub {
        /** The store's price list: {productId, price in millionths of a rupee}. */
        static final String[][] PRICES = {{"savvy_month", "499000000"}, {"savvy_year", "4990000000"},
                {"elite_month", "999000000"}, {"elite_year", "9990000000"},
                {"guru_month", "1999000000"}, {"guru_year", "19990000000"}};

        public static BillingService asInterface(IBinder binder) {
            return (apiVersion, packageName, type, skusBundle) -> {
                ArrayList<String> details = new ArrayList<>();
                ArrayList<String> asked = skusBundle.getStringArrayList("ITEM_ID_LIST");
                for (String sku : asked == null ? new ArrayList<String>() : asked) {
                    for (String[] product : PRICES) {
                        if (product[0].equals(sku)) {
                            details.add(String.format(Locale.US, "{\"productId\":\"%s\",\"type\":\"%s\",\"price\":\"₹%.2f\","
                                            + "\"price_amount_micros\":\"%s\",\"price_currency_code\":\"INR\"}",
                                    sku, type, Long.parseLong(product[1]) / 1000000.0, product[1]));
                        }
                    }
                }
                Bundle b = new Bundle();
                b.putInt("RESPONSE_CODE", 0);
                b.putStringArrayList("DETAILS_LIST", details);
                return b;
            };
        }
    }
}
