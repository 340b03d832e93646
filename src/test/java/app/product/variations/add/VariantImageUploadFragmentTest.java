/*
 * Covers the photos fragment of a size variant. One test picks a picture through Robolectric's
 * content resolver and checks it is uploaded and then deleted. The other seeds two server pictures
 * with ids "7" and "17" and checks that deleting one leaves one. Both reach the fragment the same
 * way: the second overview row, the first variants row and its add-image button, then a wait for
 * VariantImageUploadFragment and its picture list. Progress is judged by fromServer, which counts
 * the fragment view model's entries flagged as coming from the server, rather than by what is
 * drawn.
 */
package app.product.variations.add;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayInputStream;

import app.catalog.variation.model.PreviewImageModel;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * A size variant's photo button opens its photos; a picked picture is uploaded
 * (UploadVariantPicture) and listed from the server (GetProductVarientImages), and the selected
 * one is deleted (DeleteCatalogVariantImages).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h640dp")
public class VariantImageUploadFragmentTest {

    /**
     * Runs once for the class, so the two tests share the store and keep apart by using different
     * products and account/business scopes.
     */
    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /**
     * Counts the entries of the view model's variant list whose isFromServer is true, so pictures
     * not yet uploaded are left out; this is the number the waits and assertions compare.
     */
    private static long fromServer(VariantImageUploadFragment photos) {
        return photos.getViewModel().getVariants().stream().filter(PreviewImageModel::isFromServer).count();
    }

    @Test
    public void pickedPhotoIsUploadedAndDeleted() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "97");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "98");
        JsonObject size = new JsonObject();
        size.addProperty("ProductID", "704");
        size.addProperty("Size", "L");
        // Only a size is seeded for product 704, so the variants list's first row is expected to
        // be that size.
        Backend.start().store.add("97/98", "VariantSizes", "Variant_Product_ID", size);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductVariationActivity.class)
                .putExtra("productId", "704").putExtra("currency", "$");
        FragmentActivity activity = Robolectric.buildActivity(ProductVariationActivity.class, intent).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // Waits until at least three overview rows are attached before tapping the second one.
        waitFor(() -> (list[0] = activity.findViewById(R.id.recyclerView)) != null && list[0].getChildCount() > 2);
        list[0].getChildAt(1).performClick();
        // The same array slot is reused for the variants list, whose first row holds the add-image
        // button.
        waitFor(() -> (list[0] = activity.findViewById(R.id.variantsList)) != null && list[0].getChildCount() > 0);
        list[0].getChildAt(0).findViewById(R.id.addImage).performClick();

        VariantImageUploadFragment[] photos = new VariantImageUploadFragment[1];
        // R.id.recyclerView is looked up again once the photos fragment is attached. Its first
        // child is then the entry whose tap starts the image picker.
        waitFor(() -> (photos[0] = (VariantImageUploadFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("VariantImageUploadFragment")) != null && (list[0] = activity.findViewById(R.id.recyclerView)) != null
                && list[0].getChildCount() > 0);
        list[0].getChildAt(0).performClick();
        // Takes the picker's intent off the activity shadow's queue and checks that it asks for
        // content.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Registering an input stream for this URI gives the upload a few bytes to read through
        // the content resolver, with no real file behind it.
        Uri picture = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity.getContentResolver()).registerInputStream(picture,
                new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9}));
        // Calls onActivityResult directly with PICK_IMAGE and RESULT_OK, as if the picker had
        // returned this URI, and the upload starts from there.
        photos[0].onActivityResult(VariantImageUploadFragment.PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(picture));
        // Waits until exactly one server picture is listed. If ten seconds pass first, the
        // assertion reports it.
        waitFor(() -> fromServer(photos[0]) == 1);
        assertEquals(1, fromServer(photos[0]));

        // Waits for more than one entry in the picture list before selecting its first child.
        waitFor(() -> list[0].getChildCount() > 1);
        list[0].getChildAt(0).performClick();
        // Delete acts on the entry chosen by the previous tap.
        photos[0].getView().findViewById(R.id.delete).performClick();
        waitFor(() -> fromServer(photos[0]) == 0);
        assertTrue(photos[0].getViewModel().getVariants().stream().noneMatch(PreviewImageModel::isFromServer));
    }

    /** Deleting picture "17" keeps picture "7", whose id is part of the other's. */
    @Test
    public void deletingAPictureKeepsTheOthers() throws Exception {
        // This scope differs from the other test's 97/98, so the two tests do not see each other's
        // pictures.
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "93");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "94");
        JsonObject size = new JsonObject();
        size.addProperty("ProductID", "705");
        size.addProperty("Size", "M");
        // store.add returns the new size row's id, which the pictures below carry as VariantID so
        // that they belong to this variant.
        String sizeId = Backend.start().store.add("93/94", "VariantSizes", "Variant_Product_ID", size);
        for (String id : new String[]{"7", "17"}) {
            JsonObject picture = new JsonObject(); // as UploadVariantPicture keeps one
            picture.addProperty("VariantID", sizeId);
            // The same data-URI string serves as both the full image and the thumbnail of each
            // picture.
            picture.addProperty("ImageID", "data:image/jpeg;base64,/9gBAgP/2Q==");
            picture.addProperty("Thumb_ImageID", "data:image/jpeg;base64,/9gBAgP/2Q==");
            picture.addProperty("ID", id);
            // Pictures go straight into the store's VariantPictures list rather than through add,
            // so their ID values are exactly the ones chosen here.
            Backend.start().store.list("93/94", "VariantPictures").add(picture);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductVariationActivity.class)
                .putExtra("productId", "705").putExtra("currency", "$");
        FragmentActivity activity = Robolectric.buildActivity(ProductVariationActivity.class, intent).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = activity.findViewById(R.id.recyclerView)) != null && list[0].getChildCount() > 2);
        list[0].getChildAt(1).performClick();
        waitFor(() -> (list[0] = activity.findViewById(R.id.variantsList)) != null && list[0].getChildCount() > 0);
        list[0].getChildAt(0).findViewById(R.id.addImage).performClick();
        VariantImageUploadFragment[] photos = new VariantImageUploadFragment[1];
        // Waits until both seeded pictures count as from the server and at least three entries are
        // attached.
        waitFor(() -> (photos[0] = (VariantImageUploadFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("VariantImageUploadFragment")) != null && (list[0] = activity.findViewById(R.id.recyclerView)) != null
                && fromServer(photos[0]) == 2 && list[0].getChildCount() > 2);

        // Child 1 is one of the two pictures. Which id it carries depends on list order, and the
        // assertions hold either way, because exactly one picture must remain.
        list[0].getChildAt(1).performClick();
        photos[0].getView().findViewById(R.id.delete).performClick();
        // Checks the store, down to one row, and the view model, below two, so the assertion that
        // follows reads a refreshed list.
        waitFor(() -> Backend.start().store.list("93/94", "VariantPictures").size() == 1 && fromServer(photos[0]) < 2);
        assertEquals(1, fromServer(photos[0]));
    }
}
