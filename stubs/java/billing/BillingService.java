// Stand-in for the store's in-app billing service interface (no registry serves it, and no store runs
// here): the service knows no products, so it answers every details query with an empty list.
package billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface BillingService {

    Bundle fetchDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    class BillingServiceStub {
        public static BillingService asInterface(IBinder binder) {
            return (apiVersion, packageName, type, skusBundle) -> {
                Bundle b = new Bundle();
                b.putInt("RESPONSE_CODE", 0);
                b.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
                return b;
            };
        }
    }
}
