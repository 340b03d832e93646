/*
 * Seeds one size and one colour for product 703 in the stub backend, so the variation screen is
 * expected to list a "Blue - S" variant. The test opens that variant's details, types a SKU and a
 * price, and saves. It then waits for the details fragment to leave the fragment manager and opens
 * the same variant again to read the fields back. The open helper serves both openings, and it
 * returns only once the SKU field holds text. That way the second read sees values loaded for the
 * new fragment, not the edited views.
 */
package app.product.variations.add;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * A variant row opens its details (GetVarientDetails); the price and SKU saved there
 * (UpdateVarientInfo) are what the details show when the variant is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h640dp")
public class ProductFragmentTest {

    /**
     * Runs once for the class, so the store entries seeded by the test live in a single shared
     * backend.
     */
    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /**
     * Exact-match, depth-first text search like the one in the colour-picker test; returns null
     * when no TextView matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Taps the "Blue - S" row and returns the details fragment once its SKU field is filled.
     * Precondition: some ancestor of the matched text must be clickable, since the loop climbs
     * parents until it finds one.
     */
    private static ProductFragment open(FragmentActivity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        waitFor(() -> withText(decor, "Blue - S") != null);
        // The matched TextView need not be clickable itself, so the click goes to its nearest
        // clickable ancestor, the row.
        View row = withText(decor, "Blue - S");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        ProductFragment[] details = new ProductFragment[1];
        // Waiting for a non-empty skuInput means the details have arrived, not just that the
        // fragment exists. If the SKU stayed empty, waitFor would give up after ten seconds
        // without failing, and the caller would get whatever fragment was found.
        waitFor(() -> (details[0] = (ProductFragment) activity.getSupportFragmentManager().findFragmentByTag("ProductFragment")) != null
                && details[0].getView() != null && ((EditText) details[0].getView().findViewById(R.id.skuInput)).length() > 0);
        return details[0];
    }

    @Test
    public void savedDetailsAreShownAgain() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "95");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "96");
        // Both rows carry ProductID 703, the id the activity is opened with below.
        JsonObject size = new JsonObject(), colour = new JsonObject();
        size.addProperty("ProductID", "703");
        size.addProperty("Size", "S");
        colour.addProperty("ProductID", "703");
        colour.addProperty("ColorCode", "#0000FF");
        colour.addProperty("ColorName", "Blue");
        // The "95/96" scope matches the account and business ids put into AppPrefs above, so the
        // screen's requests for this business find these rows.
        Backend.start().store.add("95/96", "VariantSizes", "Variant_Product_ID", size);
        Backend.start().store.add("95/96", "VariantColors", "Variant_Product_ID", colour);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductVariationActivity.class)
                .putExtra("productId", "703").putExtra("currency", "$");
        FragmentActivity activity = Robolectric.buildActivity(ProductVariationActivity.class, intent).setup().get();

        ProductFragment details = open(activity);
        ((EditText) details.getView().findViewById(R.id.skuInput)).setText("HAT-BLUE-S");
        ((EditText) details.getView().findViewById(R.id.priceInput)).setText("25");
        // Save sends the edited SKU and price. The next wait takes the fragment's removal from the
        // manager as the sign that saving finished.
        details.getView().findViewById(R.id.saveButton).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ProductFragment") == null);

        // A new lookup by tag after the first fragment was removed, so the values come from the
        // reloaded details.
        ProductFragment again = open(activity);
        // Exact strings: the price must read back as "25", with no currency sign or decimals
        // added.
        assertEquals("HAT-BLUE-S", ((EditText) again.getView().findViewById(R.id.skuInput)).getText().toString());
        assertEquals("25", ((EditText) again.getView().findViewById(R.id.priceInput)).getText().toString());
    }
}
