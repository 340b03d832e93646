package co.valrinia.marketing.crop;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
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
        Backend.fresh();
    }

    @Test
    public void aPickedPictureIsUploadedToTheAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-M");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(app.getFilesDir(), "cake.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        Intent open = new Intent(app, MultipicsCrop.class).putExtra("type", "gallery").putExtra("leftmenu", "T")
                .putExtra("mainsize", "0").putExtra("albumid", "77").putExtra("FROMCLASS", "gallerylist");
        MultipicsCrop crop = Robolectric.buildActivity(MultipicsCrop.class, open).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        MediaInterationActivity picker = Robolectric.buildActivity(MediaInterationActivity.class, pick).setup().get();
        Intent documents = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(documents, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        for (int i = 0; i < 100 && !picker.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(crop).receiveResult(pick, shadowOf(picker).getResultCode(), null);
        assertEquals(1, MultipicsCrop.selectedItems.size());

        crop.findViewById(R.id.done_btn).performClick();
        for (int i = 0; i < 100 && Backend.start().store.list("A-1/B-M", "Pictures").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("77", Backend.start().store.list("A-1/B-M", "Pictures").get(0).get("AlbumID").getAsString());
    }
}
