/*
 * Exercises the product variation screens against a stub backend. Records are written straight
 * into the backend's store, the activity is built from an intent naming the product, and the test
 * reads back either the texts the window shows or the state of the form that opened it. Helpers
 * collect every TextView's text in a view tree, add a record from name and value pairs, and walk
 * an item form through its Variants row to add one default size or colour. Tests cover pairs and
 * counts, a renewed token, results handed back to AddItem, variants kept per product, rows after
 * adding a colour, and photo deletion.
 */
package co.valrinia.marketing.catalogs.variations.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * Opening a catalogue item's variations lists the size and colour pairs that the backend holds
 * for it (BMV3/GetProductVarients through the Retrofit ApiService), with the counts on the add rows.
 * The six rows are taller than the default 470dp screen, so the screen is made tall enough to show them all.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h640dp")
public class ProductVariationActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /**
     * fields holds key, value, key, value, so the loop steps by two; an odd count reads past the
     * end and throws. For example, "ProductID", "501", "Size", "M" builds {ProductID: 501, Size:
     * M}. The store path is fixed at 41/42, so only tests signed in as account 41 and business 42
     * see these records. Variant_Product_ID is passed as the id field, as LocationID and AccountID
     * are in the other tests.
     */
    private static void record(String list, String... fields) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            record.addProperty(fields[i], fields[i + 1]);
        }
        Backend.start().store.add("41/42", list, "Variant_Product_ID", record);
    }

    /**
     * Depth-first walk that appends each TextView's text in child index order. Buttons and
     * EditTexts are TextViews, so they count too, and views of any other kind add nothing. A
     * RecyclerView adds text only from the children it currently has laid out.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void listsTheVariantsTheBackendHolds() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "41");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "42");
        // Two sizes and one colour for product 501. Each size is paired with the colour, giving
        // Red - M and Red - L, and the add rows count the options: 2 sizes and 1 colour.
        record("VariantSizes", "ProductID", "501", "Size", "M");
        record("VariantSizes", "ProductID", "501", "Size", "L");
        record("VariantColors", "ProductID", "501", "ColorCode", "#FF0000", "ColorName", "Red");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductVariationActivity.class)
                .putExtra("productId", "501").putExtra("currency", "$");
        Activity activity = Robolectric.buildActivity(ProductVariationActivity.class, intent).setup().get();
        List<String> shown = new ArrayList<>();
        // Up to 100 rounds of idling the main looper and sleeping 50 ms, about five seconds in
        // all. The text list is rebuilt each round until Red - L appears.
        for (int i = 0; i < 100 && !shown.contains("Red - L"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        // Each message prints every text found, so a failure shows what the screen held.
        assertTrue(shown.toString(), shown.contains("Red - M"));
        assertTrue(shown.toString(), shown.contains("Red - L"));
        assertTrue(shown.toString(), shown.contains("2 Options"));
        assertTrue(shown.toString(), shown.contains("1 Options"));
    }

    /** With an expired access token, the list is fetched again with the renewed one. */
    @Test
    public void expiredTokenIsRenewedAndTheVariantsListed() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "41");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "42");
        // tokens[0] becomes the access token, with a Basic prefix, and tokens[1] the refresh
        // token. Expiring tokens[0] in the store first means the app's first request meets an
        // expired token.
        String[] tokens = Backend.start().store.signIn("41");
        Backend.start().store.expire(tokens[0]);
        AppPrefs.setAccessToken(RuntimeEnvironment.getApplication(), "Basic " + tokens[0]);
        AppPrefs.setRefreshToken(RuntimeEnvironment.getApplication(), tokens[1]);
        record("VariantSizes", "ProductID", "507", "Size", "S");
        record("VariantColors", "ProductID", "507", "ColorCode", "#0000FF", "ColorName", "Blue");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductVariationActivity.class)
                .putExtra("productId", "507").putExtra("currency", "$");
        Activity activity = Robolectric.buildActivity(ProductVariationActivity.class, intent).setup().get();
        waitFor(() -> shown(activity).contains("Blue - S"));
        assertTrue(shown(activity).toString(), shown(activity).contains("Blue - S"));
    }

    /** AddItem opens its item's variations, and takes back the sizes added there on request code 7. */
    @Test
    public void itemTakesBackTheSizesAddedInItsVariations() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "45");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "46");
        // The form opens in edit mode for product 502 with showProductVariants set to T. Its id
        // extra, 9, differs from the productId.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), co.valrinia.marketing.catalogs.AddItem.class)
                .putExtra("type", "edit").putExtra("id", "9").putExtra("productId", "502").putExtra("name", "Cap")
                .putExtra("showProductVariants", "T").putExtra("currency", "$");
        co.valrinia.marketing.catalogs.AddItem item = Robolectric.buildActivity(co.valrinia.marketing.catalogs.AddItem.class, edit).setup().get();
        item.binding.twentyFifthRelativeLayout.performClick();
        // Both the started intent and its request code are kept; the code is handed back to the
        // form at the end.
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(item).getNextStartedActivityForResult();
        assertTrue(opened.intent.getComponent().getClassName().endsWith("ProductVariationActivity"));

        // The started intent is built into a real ProductVariationActivity, so it receives the
        // productId the form put in it.
        androidx.fragment.app.FragmentActivity variations = Robolectric.buildActivity(ProductVariationActivity.class, opened.intent).setup().get();
        // A one-element array lets the loop condition assign the view it finds. The helper below
        // does the same inside lambdas, which cannot assign a local variable.
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        // Polls until the overview's recycler view exists and has at least three children, which
        // includes the add rows at indices 1 and 2.
        for (int i = 0; i < 100 && ((list[0] = variations.findViewById(co.valrinia.marketing.R.id.recyclerView)) == null || list[0].getChildCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Index 1 is the sizes add row. The loop below waits until XL appears among the default
        // sizes.
        list[0].getChildAt(1).performClick();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("XL"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown.clear();
            texts(variations.getWindow().getDecorView(), shown);
        }
        // The size picker is the fragment tagged AddVariationFragment; its own recycler view
        // replaces the overview's in list[0].
        app.product.variations.add.AddVariationFragment sizes = (app.product.variations.add.AddVariationFragment)
                variations.getSupportFragmentManager().findFragmentByTag("AddVariationFragment");
        list[0] = sizes.getView().findViewById(co.valrinia.marketing.R.id.recyclerView);
        // The first child's text in the row at index 2 is read before the click, so the test knows
        // which size it picked without fixing its value.
        String picked = ((TextView) ((ViewGroup) list[0].getChildAt(2)).getChildAt(0)).getText().toString();
        list[0].getChildAt(2).performClick();
        // An item in variantsAdapter means the pick was added.
        for (int i = 0; i < 100 && sizes.variantsAdapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // No data intent is passed, and the assertion expects sizeVariants to hold only the picked
        // size.
        item.onActivityResult(opened.requestCode, Activity.RESULT_OK, null);
        assertEquals(java.util.Collections.singletonList(picked), item.sizeVariants);
    }

    /** On the variations overview, one add row (1: sizes, 2: colours) opened, its first default added, and back. */
    private static void addFirstDefault(androidx.fragment.app.FragmentActivity variations, int addRow) throws InterruptedException {
        // More than two rows means both add rows, at indices 1 and 2, exist before one is clicked.
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor(() -> (list[0] = variations.findViewById(co.valrinia.marketing.R.id.recyclerView)) != null && list[0].getChildCount() > 2);
        list[0].getChildAt(addRow).performClick();
        // Both the fragment and its view must exist before its recycler view can be looked up.
        waitFor(() -> variations.getSupportFragmentManager().findFragmentByTag("AddVariationFragment") != null
                && variations.getSupportFragmentManager().findFragmentByTag("AddVariationFragment").getView() != null);
        app.product.variations.add.AddVariationFragment added = (app.product.variations.add.AddVariationFragment)
                variations.getSupportFragmentManager().findFragmentByTag("AddVariationFragment");
        androidx.recyclerview.widget.RecyclerView defaults = added.getView().findViewById(co.valrinia.marketing.R.id.recyclerView);
        // The row at index 1 is tapped once the defaults list has more than one child. The adapter
        // gaining an item shows the default was added.
        waitFor(() -> defaults.getChildCount() > 1);
        defaults.getChildAt(1).performClick();
        waitFor(() -> added.variantsAdapter.getItemCount() > 0);
        variations.onBackPressed();
    }

    /** An item's form, its Variants row, the first default of one add row (1: sizes, 2: colours) added, and back out to the form. */
    private static co.valrinia.marketing.catalogs.AddItem variantAdded(String productId, int addRow) throws Exception {
        // Here id and productId are the same value, unlike in the test above.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), co.valrinia.marketing.catalogs.AddItem.class)
                .putExtra("type", "edit").putExtra("id", productId).putExtra("productId", productId).putExtra("name", "Cap")
                .putExtra("showProductVariants", "T").putExtra("currency", "$");
        co.valrinia.marketing.catalogs.AddItem item = Robolectric.buildActivity(co.valrinia.marketing.catalogs.AddItem.class, edit).setup().get();
        item.binding.twentyFifthRelativeLayout.performClick();
        Intent opened = shadowOf(item).getNextStartedActivityForResult().intent;
        androidx.fragment.app.FragmentActivity variations = Robolectric.buildActivity(ProductVariationActivity.class, opened).setup().get();
        // After the helper's own back press, the looper is idled and a second back press leaves
        // the variations screen. Its result code then reaches the form through receiveResult, with
        // no data intent.
        addFirstDefault(variations, addRow);
        shadowOf(Looper.getMainLooper()).idle();
        variations.onBackPressed();
        shadowOf(item).receiveResult(opened, shadowOf(variations).getResultCode(), null);
        return item;
    }

    /** Item A's colour, then item B's size, each added from its form: B's form shows its own size and no colour. */
    @Test
    public void eachItemShowsOnlyItsOwnVariants() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "47");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "48");
        // Product 505 gets a colour from add row 2 and product 506 a size from add row 1. An empty
        // tagsLayout on 506's form shows that 505's colour did not carry over.
        assertEquals(1, variantAdded("505", 2).colorVariants.size());
        co.valrinia.marketing.catalogs.AddItem other = variantAdded("506", 1);
        assertEquals(1, other.sizeVariants.size());
        assertEquals(0, other.binding.tagsLayout.getChildCount());
    }

    /**
     * Collects the whole window's texts afresh on each call, so every waitFor check sees the
     * current screen.
     */
    private static List<String> shown(Activity activity) {
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        return shown;
    }

    /** A colour added from the overview, then back: each size and colour pair is listed once. */
    @Test
    public void addedColourListsEachVariantOnce() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "41");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "42");
        // Product 503 starts with the single size M. After a colour is added, rows ending in " -
        // M" are counted, and exactly one is expected.
        record("VariantSizes", "ProductID", "503", "Size", "M");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductVariationActivity.class)
                .putExtra("productId", "503").putExtra("currency", "$");
        androidx.fragment.app.FragmentActivity variations = Robolectric.buildActivity(ProductVariationActivity.class, intent).setup().get();
        addFirstDefault(variations, 2);
        waitFor(() -> shown(variations).stream().filter(t -> t.endsWith(" - M")).count() > 0);
        waitFor(() -> false);
        assertEquals(shown(variations).toString(), 1, shown(variations).stream().filter(t -> t.endsWith(" - M")).count());
    }

    /** A variant's photo tapped after the list is fetched again (as an upload's end does) is selected and deleted. */
    @Test
    public void tappedVariantPhotoIsDeleted() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "41");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "42");
        // Two pictures for variant 77 are stored in VariantPictures under 41/42, matching the ids
        // set above.
        for (String picture : new String[]{"data:image/jpeg;base64,AA", "data:image/jpeg;base64,AB"}) {
            JsonObject record = new JsonObject();
            record.addProperty("VariantID", "77");
            record.addProperty("ImageID", picture);
            Backend.start().store.add("41/42", "VariantPictures", "ID", record);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductVariationActivity.class)
                .putExtra("productId", "504").putExtra("currency", "$");
        androidx.fragment.app.FragmentActivity variations = Robolectric.buildActivity(ProductVariationActivity.class, intent).setup().get();
        // The upload fragment is shown straight from its companion for variant 77, without going
        // through the overview.
        app.product.variations.add.VariantImageUploadFragment.companion.show(variations.getSupportFragmentManager(), "77", "5");
        waitFor(() -> variations.getSupportFragmentManager().findFragmentByTag("VariantImageUploadFragment") != null
                && variations.getSupportFragmentManager().findFragmentByTag("VariantImageUploadFragment").getView() != null);
        app.product.variations.add.VariantImageUploadFragment photos = (app.product.variations.add.VariantImageUploadFragment)
                variations.getSupportFragmentManager().findFragmentByTag("VariantImageUploadFragment");
        androidx.recyclerview.widget.RecyclerView grid = photos.getView().findViewById(co.valrinia.marketing.R.id.recyclerView);
        // The grid has three children while two pictures are stored, and two after one is deleted.
        waitFor(() -> grid.getChildCount() == 3);
        // The first entry is kept by reference. The != check therefore waits for fetchImages to
        // deliver a newly fetched list, not for the same objects to be shown again.
        Object shown = photos.photos.getCurrentList().get(0);
        photos.getViewModel().fetchImages();
        waitFor(() -> photos.photos.getCurrentList().get(0) != shown);
        // Tapping the first child selects it and delete removes it. The store must then hold one
        // of the two pictures.
        grid.getChildAt(0).performClick();
        photos.getView().findViewById(co.valrinia.marketing.R.id.delete).performClick();
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals(1, Backend.start().store.list("41/42", "VariantPictures").size());
    }
}
