/*
 * Robolectric tests for GalleryListPopup. One test stores an album with two pictures in the stub
 * backend. It checks that the album list loads without the paging spinner or the album-name band,
 * and that opening the album loads both pictures. The other test recreates the activity and checks
 * that back still finishes it. The fragment is reached through the static
 * GalleryListPopup.AlbumPagerAdapter.fragments list, and the paused main looper is idled by hand
 * in polling loops.
 */
package co.valrinia.marketing.gallery;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.gallery.GalleryListFragment;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import app.util.AppConstants;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery that the dashboard's gallery card opens lists the business's albums, with the add
 * cell first; tapping an album lists the photos uploaded to it (5088, 3003).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GalleryListPopupTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void anAlbumOpensOnItsPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject album = new JsonObject();
        album.addProperty("AlbumName", "Cakes");
        // albumId is the id the store gives the album. Both pictures carry it so they list under
        // this album.
        String albumId = Backend.start().store.add("A-1/B-G", "Albums", "AlbumID", album);
        for (int i = 0; i < 2; i++) {
            JsonObject photo = new JsonObject();
            photo.addProperty("Path", "BM/UploadPhoto");
            photo.addProperty("AlbumID", albumId);
            Backend.start().store.add("A-1/B-G", "Pictures", "PictureID", photo);
        }
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-G");

        // The same three extras open the screen in both tests.
        Intent open = new Intent(app, GalleryListPopup.class).putExtra("mainsize", "0").putExtra("title", "Gallery").putExtra("from", "W");
        GalleryListPopup screen = Robolectric.buildActivity(GalleryListPopup.class, open).setup().get();
        GalleryListFragment gallery = (GalleryListFragment) GalleryListPopup.AlbumPagerAdapter.fragments.get(0);
        RecyclerView list = screen.findViewById(R.id.recycler_albums);
        // The list gets no real layout pass here. Each poll measures it and lays it out at
        // 1080x1920 so rows become child views. The loop stops at two children, the add cell and
        // the album, or after about five seconds.
        for (int i = 0; i < 100 && list.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            Thread.sleep(50);
        }
        // In the data the album is index 0, while in the list it is child 1, after the add cell.
        assertEquals("Cakes", gallery.albums.get(0).name);
        // the album list shows no paging spinner and no album-name band
        assertFalse(screen.findViewById(R.id.progressBar).isShown() || screen.findViewById(R.id.rl_album_name).isShown());
        // Child 1 is the album. The photos then load in the background.
        list.getChildAt(1).performClick();
        for (int i = 0; i < 100 && gallery.photos.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, gallery.photos.size());
    }

    /** Brought back after Android dropped it, the gallery still closes on back. */
    @Test
    public void backClosesTheGalleryAfterARestore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-2");
        AppPrefs.setBusinessId(app, "B-H");
        Intent open = new Intent(app, GalleryListPopup.class).putExtra("mainsize", "0").putExtra("title", "Gallery").putExtra("from", "W");
        // recreate() destroys the activity and builds it again from saved state, as when Android
        // drops it and brings it back.
        GalleryListPopup screen = Robolectric.buildActivity(GalleryListPopup.class, open).setup().recreate().get();
        // Idling runs the work posted during the restore before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
