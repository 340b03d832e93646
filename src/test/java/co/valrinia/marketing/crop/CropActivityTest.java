/*
 * Robolectric test that writes a 40x30 JPEG into the app's files directory and opens CropActivity
 * on it with extras for a local cover picture. It waits for the dialog that reports the picture's
 * size and checks that the dialog shows "(40x30)". It then taps OK and checks that the dialog is
 * gone while the activity stays open.
 */
package co.valrinia.marketing.crop;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import co.valrinia.marketing.R;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A picture smaller than the recommended size: the crop screen says so, and Continue keeps cropping. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CropActivityTest {

    @Test
    public void smallPictureWarnsAndContinueKeepsCropping() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getFilesDir(), "small.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The bitmap's 40x30 size is what the dialog must report below. JPEG quality 90 only
            // sets how the file is compressed.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The "PATH" extra points at the file just written, so the activity reads this exact 40x30
        // picture.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, new Intent(app, CropActivity.class)
                .putExtra("FROMWEB", "F").putExtra("WEB_COVERPIC", "T").putExtra("PATH", picture.getPath()).putExtra("loadbitmap", "T").putExtra("mainsize", "2")).setup().get();
        // the picture's size is read in the background; the dialog comes after it
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.original_dimens) != null);
        // The dialog found by the wait is the latest one, so it is the size alert.
        Dialog alert = ShadowDialog.getLatestDialog();
        // The dimension text only has to contain "(40x30)", so other words around it do not
        // matter.
        assertTrue(((TextView) alert.findViewById(R.id.original_dimens)).getText().toString().contains("(40x30)"));
        alert.findViewById(R.id.alert_ok).performClick();
        // Both parts must be false: OK dismissed the alert, and the activity is not finishing, so
        // cropping goes on.
        assertFalse(alert.isShowing() || crop.isFinishing());
    }
}
