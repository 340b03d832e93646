package co.valrinia.marketing.catalogs.settings;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Custom fields: the predefined fields come from the backend (5067), the one ticked is added
 * (5070), and the catalogue settings list shows it from there (5068).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainFeildsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void tickedPredefinedFieldIsListed() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "51");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "52");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPredefinedFields.class).putExtra("mainsize", "1");
        AddPredefinedFields add = Robolectric.buildActivity(AddPredefinedFields.class, intent).setup().get();
        waitFor(() -> add.binding.rvBusinessDetails.getChildCount() > 0);
        assertEquals("Brand", add.fieldItems.get(0).keyField);
        add.binding.rvBusinessDetails.getChildAt(1).performClick();
        add.binding.toolbar_title_tv.performClick();
        waitFor(add::isFinishing);
        assertTrue("the screen closes once the fields are added", add.isFinishing());

        MainFeilds list = Robolectric.buildActivity(MainFeilds.class).setup().get();
        waitFor(() -> !list.fields.isEmpty());
        assertEquals(1, list.fields.size());
        assertEquals("Colour", list.fields.get(0).keyField);
    }
}
