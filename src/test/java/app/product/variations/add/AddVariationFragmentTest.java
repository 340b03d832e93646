/*
 * Robolectric test, on a 640dp-high screen, that opens ProductVariationActivity for product "701"
 * and walks through adding, renaming and deleting a size. It waits for the overview list and
 * clicks its second entry, then waits for the fragment tagged AddVariationFragment to show "M" and
 * clicks that entry's parent. It renames the first variant to "Medium" through a dialog, then
 * deletes it. Each step waits on the fragment's variantsAdapter before asserting, because the
 * changes arrive through the looper later. withText finds views by their exact text.
 */
package app.product.variations.add;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.catalog.variation.model.AddProductVarientModel;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * From an item's variations, "add size" opens the sizes screen; a default size picked there is
 * added (AddProductSizeVarients) and listed, renamed (UpdateProductSizeVarients), and its delete
 * button takes it off (DeleteProductSizeVarients).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h640dp")
public class AddVariationFragmentTest {

    @BeforeClass
    public static void backend() {
        // Runs once before the class's only test.
        Backend.fresh();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string; a null view matches neither instanceof check and gives null, so waits stay
     * false while a fragment has no view yet.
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

    @Test
    public void pickedSizeIsAddedAndDeleted() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "91");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "92");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductVariationActivity.class)
                .putExtra("productId", "701").putExtra("currency", "$");
        FragmentActivity activity = Robolectric.buildActivity(ProductVariationActivity.class, intent).setup().get();
        // One-element arrays let the wait lambdas, which can only capture effectively final
        // locals, hand out the view they found.
        RecyclerView[] overview = new RecyclerView[1];
        // More than two rows must be bound before the second one, at index 1, is clicked.
        waitFor(() -> (overview[0] = activity.findViewById(R.id.recyclerView)) != null && overview[0].getChildCount() > 2);
        overview[0].getChildAt(1).performClick();
        AddVariationFragment[] sizes = new AddVariationFragment[1];
        waitFor(() -> (sizes[0] = (AddVariationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AddVariationFragment")) != null && withText(sizes[0].getView(), "M") != null);
        ((View) withText(sizes[0].getView(), "M").getParent()).performClick();
        // The new size shows up in the adapter only after the add has been answered, so the test
        // waits for it.
        waitFor(() -> sizes[0].variantsAdapter.getItemCount() > 0);
        assertEquals("M", ((AddProductVarientModel) sizes[0].variantsAdapter.getItems().get(0)).getValue());

        RecyclerView variants = sizes[0].getView().findViewById(R.id.variantsList);
        waitFor(() -> variants.getChildCount() > 0);
        variants.getChildAt(0).findViewById(R.id.edit).performClick();
        // The newest dialog is the rename dialog the edit button just opened; it is cast to the
        // framework AlertDialog, so the cast fails if another dialog type appears.
        android.app.AlertDialog rename = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) rename.findViewById(R.id.edittext)).setText("Medium");
        rename.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Medium".equals(((AddProductVarientModel) sizes[0].variantsAdapter.getItems().get(0)).getValue()));
        assertEquals("Medium", ((AddProductVarientModel) sizes[0].variantsAdapter.getItems().get(0)).getValue());

        // The list is waited on again before its first row is read for the delete button.
        waitFor(() -> variants.getChildCount() > 0);
        variants.getChildAt(0).findViewById(R.id.delete).performClick();
        // Once the delete has been answered, the adapter must be empty.
        waitFor(() -> sizes[0].variantsAdapter.getItemCount() == 0);
        assertTrue(sizes[0].variantsAdapter.getItems().isEmpty());
    }
}
