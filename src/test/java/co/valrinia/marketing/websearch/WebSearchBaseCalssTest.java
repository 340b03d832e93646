package co.valrinia.marketing.websearch;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.flickr.PixabaySearchFragment;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web picture search that an album's "choose from the web" opens: a keyword typed in the
 * search box is searched on Pixabay, and the grid lists the pictures whose tags match it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebSearchBaseCalssTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void aKeywordFindsTheMatchingPictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String[][] held = {{"cupcake, chocolate", "cupcake"}, {"mountain, snow", "mountain"}};
        for (String[] picture : held) {
            JsonObject hit = new JsonObject();
            hit.addProperty("tags", picture[0]);
            hit.addProperty("previewURL", "https://cdn.pixabay.example/" + picture[1] + "_150.jpg");
            hit.addProperty("largeImageURL", "https://cdn.pixabay.example/" + picture[1] + "_1280.jpg");
            Backend.start().store.add("", "Pixabay", "id", hit);
        }

        Intent open = new Intent(app, WebSearchBaseCalss.class).putExtra("FROMCLASS", "gallerylist").putExtra("MultiplePics", "T")
                .putExtra("piclimit", "10").putExtra("CROP", true).putExtra("mainsize", "0").putExtra("freecrop", false);
        WebSearchBaseCalss screen = Robolectric.buildActivity(WebSearchBaseCalss.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.searchEdit.setText("cupcake");
        screen.searchEdit.onEditorAction(3);
        for (int i = 0; i < 100 && PixabaySearchFragment.photos.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, PixabaySearchFragment.photos.size());
        assertEquals("https://cdn.pixabay.example/cupcake_1280.jpg", PixabaySearchFragment.photos.get(0).street);
    }
}
