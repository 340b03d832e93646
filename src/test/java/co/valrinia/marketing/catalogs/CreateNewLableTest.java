package co.valrinia.marketing.catalogs;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.model.catalog.CategoryLabel;
import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * Adding a label sends it to the backend (5041 BMV3/CreateNewLabel), and the parent picker of the
 * next label screen lists it from there (5037).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateNewLableTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void createdLabelIsKeptAndListed() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "41");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewLable.class);
        CreateNewLable add = Robolectric.buildActivity(CreateNewLable.class, intent).setup().get();
        add.binding.inputEdit.setText("Shoes");
        add.binding.shareText.performClick();
        waitFor(add::isFinishing);
        assertTrue("the screen closes once the label is saved", add.isFinishing());

        CreateNewLable next = Robolectric.buildActivity(CreateNewLable.class, intent).setup().get();
        next.binding.actionLayout.performClick();
        next.binding.shareLayout.performClick();
        waitFor(() -> !next.lablesList.isEmpty());
        assertEquals(1, next.lablesList.size());
        CategoryLabel shown = next.lablesList.get(0);
        assertEquals("Shoes", shown.label);
        assertEquals("0", shown.parentId);
    }

    private static java.util.List<CategoryLabel> serviceLabels() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNewLable.class).putExtra("services", "T");
        CreateNewLable screen = Robolectric.buildActivity(CreateNewLable.class, intent).setup().get();
        screen.binding.actionLayout.performClick();
        screen.binding.shareLayout.performClick();
        waitFor(() -> !screen.lablesList.isEmpty());
        return screen.lablesList;
    }

    /** Service labels: added (5079), renamed (5080) and deleted (5081), as the parent picker lists them (5083). */
    @Test
    public void serviceLabelIsRenamedAndDeleted() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "43");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "44");
        Intent services = new Intent(RuntimeEnvironment.getApplication(), CreateNewLable.class).putExtra("services", "T");
        for (String name : new String[]{"Spa", "Nails"}) {
            CreateNewLable add = Robolectric.buildActivity(CreateNewLable.class, services).setup().get();
            add.binding.inputEdit.setText(name);
            add.binding.shareText.performClick();
            waitFor(add::isFinishing);
        }
        String spa = serviceLabels().get(0).id;
        Intent edit = new Intent(services).putExtra("edit", "T").putExtra("id", spa).putExtra("name", "Spa");
        CreateNewLable rename = Robolectric.buildActivity(CreateNewLable.class, edit).setup().get();
        rename.binding.inputEdit.setText("Spa and Wellness");
        rename.binding.shareText.performClick();
        waitFor(rename::isFinishing);
        assertEquals("Spa and Wellness", serviceLabels().get(0).label);

        CreateNewLable delete = Robolectric.buildActivity(CreateNewLable.class, edit).setup().get();
        delete.binding.errorText.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(co.valrinia.marketing.R.id.alert_ok).performClick();
        waitFor(delete::isFinishing);
        java.util.List<CategoryLabel> left = serviceLabels();
        assertEquals(1, left.size());
        assertEquals("Nails", left.get(0).label);
    }
}
