/*
 * Drives the product-variation screen under Robolectric against the stub backend set up by
 * Backend.fresh(). It opens the third overview row, selects "Red" in the colours fragment, taps
 * that variant's swatch, sets green in the picker fragment and saves. Each step waits through
 * waitFor, which idles the paused main looper until the next fragment or list has appeared. The
 * order of taps therefore matters: each view looked up exists only after the previous step has
 * been processed. The saved colour is checked on the colours fragment's adapter items, not in the
 * backend store.
 */
package app.product.variations.add;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.catalog.variation.model.AddProductVarientModel;
import app.core.main.ViewIds;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * A colour variant's swatch opens the colour picker; the colour saved there goes back to the
 * colours screen, which stores it (UpdateProductColorVarients) and lists the variant in it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h640dp")
public class ColorPickerFragmentTest {

    /**
     * Runs once for the whole class, not before each test, so every test in the class shares one
     * backend state.
     */
    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /**
     * Depth-first search from view for the first TextView whose text equals text exactly, case
     * included. Children are searched in index order, so the earliest match in layout order wins;
     * returns null when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A hit anywhere in a child's subtree is returned at once, and the remaining
                // siblings are not scanned.
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void pickedColourIsSavedOnTheVariant() throws Exception {
        // The ids go into AppPrefs before the activity is built, so anything it reads from
        // AppPrefs during setup already sees them.
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "93");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "94");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductVariationActivity.class)
                .putExtra("productId", "702").putExtra("currency", "$");
        FragmentActivity activity = Robolectric.buildActivity(ProductVariationActivity.class, intent).setup().get();
        // One-element arrays let the waitFor lambdas store the looked-up view, because lambdas can
        // only capture effectively final locals.
        RecyclerView[] overview = new RecyclerView[1];
        // Waits for the list to exist with at least three attached rows, because the tap below
        // uses child index 2.
        waitFor(() -> (overview[0] = activity.findViewById(R.id.recyclerView)) != null && overview[0].getChildCount() > 2);
        // Child index 2 counts attached children, which equals the adapter position only while the
        // list is scrolled to its top.
        overview[0].getChildAt(2).performClick();
        AddVariationFragment[] colours = new AddVariationFragment[1];
        // Polls the fragment manager by tag until the colours fragment is attached and its view
        // shows a "Red" text, meaning its colour list has been filled.
        waitFor(() -> (colours[0] = (AddVariationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AddVariationFragment")) != null && withText(colours[0].getView(), "Red") != null);
        ((View) withText(colours[0].getView(), "Red").getParent()).performClick();
        // The variants list is looked up after "Red" is chosen, and it needs its own wait before
        // its first row can be used.
        RecyclerView variants = colours[0].getView().findViewById(R.id.variantsList);
        waitFor(() -> variants.getChildCount() > 0);
        // The swatch inside the first variant row is the view that opens the picker fragment.
        variants.getChildAt(0).findViewById(R.id.colorPickImage).performClick();

        ColorPickerFragment[] picker = new ColorPickerFragment[1];
        waitFor(() -> (picker[0] = (ColorPickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ColorPickerFragment")) != null && picker[0].getView() != null);
        ((ColorPickerView) picker[0].getView().findViewById(ViewIds.colorpickerview__color_picker_view)).setColor(Color.GREEN);
        // Color.GREEN is 0xFF00FF00, and the hex label must show it as upper-case #RRGGBB without
        // the alpha byte.
        assertEquals("#00FF00", ((TextView) picker[0].getView().findViewById(ViewIds.tv_hex_text)).getText().toString());
        picker[0].getView().findViewById(ViewIds.tv_save_text).performClick();
        // The comparison ignores case, and the wait ends once the first variant carries the new
        // code.
        waitFor(() -> colours[0].variantsAdapter.getItemCount() > 0
                && ((AddProductVarientModel) colours[0].variantsAdapter.getItems().get(0)).getColorCode().equalsIgnoreCase("#00FF00"));
        AddProductVarientModel red = (AddProductVarientModel) colours[0].variantsAdapter.getItems().get(0);
        // Upper-casing before the exact comparison matches the case-insensitive wait, and the
        // variant's name must still read "Red".
        assertEquals("#00FF00", red.getColorCode().toUpperCase());
        assertEquals("Red", red.getValue());
    }
}
