/*
 * Two tests drive PostAndOffers and CreateOffer against offers seeded under the A-61/B-61 and
 * A-62/B-62 scopes. PostAndOffers.mode and both screens' binding are static, so mode is set before
 * each build, and a binding read afterwards belongs to the screen built last. The first test takes
 * the Offers list from the store before seeding and later expects that same list to reach two
 * entries. The second test keeps the seeded JsonObject and expects its ImageID to change once the
 * form is saved.
 */
package co.valrinia.marketing.posts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/** The offers list shows the kept offers (3001); its add button opens the offer form, which
 *  creates an offer with its discount (3007). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PostAndOffersTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void listsAndCreatesAnOffer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setBusinessId(app, "B-61");
        AppPrefs.setAccountId(app, "A-61");
        JsonObject offer = new JsonObject();
        offer.addProperty("Title", "Diwali sale");
        offer.addProperty("ImageID", "");
        // Fetched before the seed and waited on later: the seed sits at index 0 and the created
        // offer at index 1.
        List<JsonObject> offers = Backend.start().store.list("A-61/B-61", "Offers");
        Backend.start().store.add("A-61/B-61", "Offers", "OfferID", offer);

        PostAndOffers.mode = "T";
        PostAndOffers list = Robolectric.buildActivity(PostAndOffers.class,
                new Intent(app, PostAndOffers.class).putExtra("title", "Offers")).setup().get();
        // items fills from the backend's answer; with one seeded offer, index 0 is "Diwali sale".
        waitFor(() -> !list.items.isEmpty());
        assertEquals("Diwali sale", list.items.get(0).offerTitle);
        shadowOf(Looper.getMainLooper()).idle();
        // the list, not the empty state, fills the window: its row is laid out, and the add button has a size
        assertEquals(1, PostAndOffers.binding.recyclerView.getChildCount());
        assertTrue(PostAndOffers.binding.addButton.getHeight() > 0);

        PostAndOffers.binding.addButton.performClick();
        Intent add = shadowOf(app).getNextStartedActivity();
        CreateOffer form = Robolectric.buildActivity(CreateOffer.class, add).setup().get();
        CreateOffer.binding.editText7.setText("Weekend offer");
        CreateOffer.binding.editText1.setText("WEEKEND15");
        CreateOffer.binding.editText4.setText("15");
        CreateOffer.binding.editText3.setText("15");
        CreateOffer.binding.relativeLayout6.performClick();
        ListView applyTo = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks position 0 of the apply-to dialog, which the test expects to be saved as ApplyToID
        // "1".
        applyTo.performItemClick(applyTo.getAdapter().getView(0, null, applyTo), 0, 0);
        CreateOffer.binding.relativeLayout23.performClick();
        Calendar today = Calendar.getInstance();
        // Calls onDateSet directly with today's date, as the date picker would, passing no picker
        // view.
        form.onDateSet(null, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        CreateOffer.binding.linearLayout6.performClick();
        CreateOffer.binding.linearLayout10.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CreateOffer.binding.textView16.getHeight() > 0); // the save button shows
        // Saves the form; the Discount "15" comes from editText4 or editText3, both of which are
        // set to 15.
        CreateOffer.binding.textView16.performClick();
        // Waits until the backend holds the created offer next to the seed.
        waitFor(() -> offers.size() == 2);
        assertEquals("Weekend offer", offers.get(1).get("Title").getAsString());
        assertEquals("15", offers.get(1).get("Discount").getAsString());
        assertEquals("1", offers.get(1).get("ApplyToID").getAsString());
    }

    /** An offer's picture: picked in the offer form and saved, it is uploaded (4038) and becomes the offer's image. */
    @Test
    public void aPickedPictureBecomesTheOffersImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-62");
        AppPrefs.setBusinessId(app, "B-62");
        JsonObject offer = new JsonObject();
        offer.addProperty("Title", "Plum cake offer");
        offer.addProperty("ImageID", "");
        offer.addProperty("StartDate", "2026-12-01");
        offer.addProperty("ApplyToID", "1");
        offer.addProperty("Discount", "10");
        offer.addProperty("CouponTypeID", "1");
        offer.addProperty("LimitPerUser", "-1");
        offer.addProperty("CouponCode", "PLUM10");
        Backend.start().store.add("A-62/B-62", "Offers", "OfferID", offer);
        // Writes a 60×40 JPEG into the app's files directory; its path is handed back as the
        // picker's result.
        File picture = new File(app.getFilesDir(), "plum.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        PostAndOffers.mode = "T";
        PostAndOffers list = Robolectric.buildActivity(PostAndOffers.class, new Intent(app, PostAndOffers.class)).setup().get();
        // Waits for the seeded offer's row; clicking it starts CreateOffer for a result, with the
        // offer to edit.
        waitFor(() -> PostAndOffers.binding.recyclerView.getChildCount() > 0);
        PostAndOffers.binding.recyclerView.getChildAt(0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        CreateOffer form = Robolectric.buildActivity(CreateOffer.class, edit).setup().get();
        form.findViewById(R.id.rl_upload_main_gallery).performClick();
        // The button in the upload dialog starts the picker for a result, which the next line
        // captures.
        ShadowDialog.getLatestDialog().findViewById(R.id.fb_poup).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // Supplies the picker's reply by hand: the file path and its MIME type as extras, with
        // RESULT_OK.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()).putExtra("mime", "image/jpeg"));
        CreateOffer.binding.textView16.performClick();
        // Saving finishes the form. The seeded JsonObject is then expected to carry the uploaded
        // image's name, ending in ".jpg".
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        assertTrue(offer.get("ImageID").getAsString().endsWith(".jpg"));
    }
}
