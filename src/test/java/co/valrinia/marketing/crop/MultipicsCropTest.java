/*
 * Robolectric tests for picking pictures in MultipicsCrop and uploading them. The tests share one
 * stub backend, started fresh once for the class, so each test uses its own account ids. pick()
 * plays the picker chain by hand: it builds MediaInterationActivity from the intent the cropper
 * started and answers that activity's document request with a file URI. It then passes the
 * picker's result code back to the cropper. Results are read from the backend store's Pictures
 * rows and from the static MultipicsCrop.selectedItems, which outlives each activity and so is
 * cleared where a test needs it empty. With the main looper paused, background replies only land
 * when a test idles it.
 */
package co.valrinia.marketing.crop;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.category.CategoryPagerAdapter;
import app.config.ApiUrls;
import app.flickr.PixabaySearchFragment;
import app.flickr.SearchPagerAdapter;
import app.gallery.GalleryListFragment;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.AddItemTest;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.websearch.WebSearchBaseCalss;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An album's "choose picture": MultipicsCrop opens the device picker (MediaInterationActivity over
 * the system's document picker), shows the picked picture, and "done" uploads it to the album
 * (UploadApi.uploadPhoto).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MultipicsCropTest {

    @BeforeClass
    public static void backend() {
        // The store is reset once, not before each test, so rows from earlier tests stay in it.
        // The tests therefore use different account and business ids: A-1, A-2 and A-3.
        Backend.fresh();
    }

    @Test
    public void aPickedPictureIsUploadedToTheAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The store scope is "account/business", so these two prefs make the upload land under
        // "A-1/B-M", which is read below.
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-M");
        // The album id "77" should come back as the AlbumID of the uploaded Pictures row.
        Intent open = new Intent(app, MultipicsCrop.class).putExtra("type", "gallery").putExtra("leftmenu", "T")
                .putExtra("mainsize", "0").putExtra("albumid", "77").putExtra("FROMCLASS", "gallerylist");
        MultipicsCrop crop = Robolectric.buildActivity(MultipicsCrop.class, open).setup().get();
        pick(crop, "cake.jpg");
        // selectedItems is static, so this count of one holds only if no earlier pick is still in
        // the list.
        assertEquals(1, MultipicsCrop.selectedItems.size());

        crop.findViewById(R.id.done_btn).performClick();
        // The test polls up to 100 times, idling the paused looper and sleeping 50 ms each time,
        // about five seconds in all, until a Pictures row exists. If none appears, get(0) below
        // throws.
        for (int i = 0; i < 100 && Backend.start().store.list("A-1/B-M", "Pictures").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("77", Backend.start().store.list("A-1/B-M", "Pictures").get(0).get("AlbumID").getAsString());
    }

    /**
     * From Home's Gallery row: an album's image source dialog (pop_up_pick_image) offers the
     * gallery; the picked picture is uploaded, MultipicsCrop closes once the upload is done, and
     * the album shows the picture.
     */
    @Test
    public void anAlbumsSourceDialogUploadsThePickedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The returned id is the business part of the "A-2/" scope that the album is stored under.
        String id = HomeTest.business("A-2", "Rosa Bakery");
        JsonObject album = new JsonObject();
        album.addProperty("AlbumName", "Cakes");
        // There is one album, so the wait below expects albums.size() == 1. The click at child 1
        // goes past the list's first cell to this album.
        Backend.start().store.add("A-2/" + id, "Albums", "AlbumID", album);
        // The other test's cropper stays open (never destroyed), holding its picture.
        MultipicsCrop.selectedItems.clear();
        // Home's own loads are answered first: the app sends one request at a time
        Home home = HomeTest.open("A-2", id);
        home.openSection("Gallery", "Gallery");
        // CategoryPagerAdapter.fragments is a static list. The wait needs both the right fragment
        // type and its loaded album before the cast below.
        waitFor(() -> CategoryPagerAdapter.fragments.get(0) instanceof GalleryListFragment
                && ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albums.size() == 1);
        GalleryListFragment gallery = (GalleryListFragment) CategoryPagerAdapter.fragments.get(0);
        RecyclerView albums = gallery.getView().findViewById(R.id.recycler_albums);
        waitFor(() -> albums.getChildCount() > 1);
        // Opening the album makes rl_add become visible, and the test waits for that before
        // clicking it.
        albums.getChildAt(1).performClick();
        View add = gallery.getView().findViewById(R.id.rl_add);
        waitFor(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        assertTrue(source.isShowing());
        // This choice starts MultipicsCrop from Home for a result, and that intent is read next.
        source.findViewById(R.id.fb_poup).performClick();

        // The same intent object is passed back in receiveResult below, so Home can match the
        // result to its request.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        MultipicsCrop crop = Robolectric.buildActivity(MultipicsCrop.class, open).setup().get();
        pick(crop, "tart.jpg");
        crop.findViewById(R.id.done_btn).performClick();
        // Done shows for a second before the screen closes.
        waitFor(() -> {
            // Each poll moves the paused looper's clock forward 100 ms. The one-second Done delay
            // therefore passes after about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return crop.isFinishing();
        });
        assertTrue(crop.isFinishing());

        // The cropper's result code is handed back to Home with no data. After that, the album's
        // photo list is expected to reach one picture.
        shadowOf(home).receiveResult(open, shadowOf(crop).getResultCode(), null);
        waitFor(() -> gallery.photos.size() == 1);
        assertEquals(1, gallery.photos.size());
    }

    /** After a pick, the strip of picked pictures shows on screen with its add tile, which adds a picture from the web. */
    @Test
    public void theStripsAddTileAddsAPictureFromTheWeb() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-3");
        AppPrefs.setBusinessId(app, "B-S");
        // The list is cleared so the strip starts with only the picture picked in this test.
        MultipicsCrop.selectedItems.clear();
        Intent open = new Intent(app, MultipicsCrop.class).putExtra("type", "gallery").putExtra("leftmenu", "T")
                .putExtra("mainsize", "0").putExtra("albumid", "78").putExtra("FROMCLASS", "gallerylist");
        MultipicsCrop crop = Robolectric.buildActivity(MultipicsCrop.class, open).setup().get();
        pick(crop, "bun.jpg");

        RecyclerView strip = crop.findViewById(R.id.recycler_crop_pics);
        // Two children means the one picked picture plus the add tile.
        waitFor(() -> strip.getChildCount() == 2);
        View add = strip.getChildAt(1);
        android.graphics.Rect shown = new android.graphics.Rect();
        // The tile must have height and lie fully inside the visible area: the visible rectangle's
        // height must equal the view's height.
        assertTrue("the add tile is on screen", add.getHeight() > 0 && add.getGlobalVisibleRect(shown) && shown.height() == add.getHeight());
        add.performClick();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8x8 JPEG is enough to decode as a thumbnail.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String url = ApiUrls.local("https://cdn.pixabay.com/bun.jpg");
        // The bytes are served as an ISO-8859-1 string, which maps each byte to one char. The JPEG
        // therefore survives the trip through a String reply unchanged.
        Backend.start().onOpen(url, (r, s) -> new String(jpeg.toByteArray(), StandardCharsets.ISO_8859_1));
        JsonObject hit = new JsonObject();
        hit.addProperty("tags", "bun");
        hit.addProperty("previewURL", url);
        hit.addProperty("largeImageURL", url);
        // An empty scope holds the search results. This one row is the single hit the grid waits
        // for below.
        Backend.start().store.add("", "Pixabay", "id", hit);
        ShadowDialog.getLatestDialog().findViewById(R.id.gp_poup).performClick(); // "From the web"
        Intent web = shadowOf(crop).getNextStartedActivityForResult().intent;
        // Registers the Pictures provider under the "media" authority, so media queries made while
        // saving the web picture reach the test's provider.
        Robolectric.buildContentProvider(AddItemTest.Pictures.class).create("media");
        WebSearchBaseCalss search = Robolectric.buildActivity(WebSearchBaseCalss.class, web).setup().visible().get();
        search.searchEdit.setText("bun");
        // Action 3 is EditorInfo.IME_ACTION_SEARCH, so this submits the query the way the
        // keyboard's search key does.
        search.searchEdit.onEditorAction(3);
        // SearchPagerAdapter.fragmentCache is static. Entry 0 is the Pixabay tab that shows the
        // results.
        GridView grid = PixabaySearchFragment.getPhotoGrid((PixabaySearchFragment) SearchPagerAdapter.fragmentCache.get(0));
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.thumb_picture).performClick();
        search.editButton.performClick(); // Done
        waitFor(search::isFinishing);
        // Unlike pick(), this passes the search screen's result intent as well, because that
        // intent carries the chosen web picture.
        shadowOf(crop).receiveResult(web, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Two pictures: one from pick() and one from the web.
        assertEquals(2, MultipicsCrop.selectedItems.size());
        // Three children: two pictures plus the add tile.
        waitFor(() -> strip.getChildCount() == 3);
        MultipicsCrop.selectedItems.clear(); // static: the next test's cropper starts empty
    }

    /** The device picker that crop opened returns a new picture (a JPEG named file), and crop takes it. */
    static void pick(MultipicsCrop crop, String file) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permissions are granted up front so the picker can go on without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(app.getFilesDir(), file);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Every picked file is a 40x30 JPEG. Only its name changes from test to test.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The cropper has already started the picker for a result. That is the first step of the
        // chain.
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        MediaInterationActivity picker = Robolectric.buildActivity(MediaInterationActivity.class, pick).setup().get();
        // The picker in turn starts the system's document picker, and that request is answered
        // next.
        Intent documents = shadowOf(picker).getNextStartedActivityForResult().intent;
        // RESULT_OK with the file's URI plays the user choosing the new file.
        shadowOf(picker).receiveResult(documents, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(picker::isFinishing);
        // The picker's data is not passed, only its result code. The cropper then takes the
        // picture the picker kept.
        shadowOf(crop).receiveResult(pick, shadowOf(picker).getResultCode(), null);
    }
}
