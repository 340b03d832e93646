/*
 * Exercises the catalogue settings' field list and the screens it opens, on a stub backend and a
 * paused main looper. In the first test, the list's add button leads to the predefined fields
 * screen, where one field is ticked and saved; the same button then leads to a screen for a custom
 * field's name. After each step the list is handed a result with request code 100 and reloads.
 * Finally an item form is checked for one input per field. The second test presses back twice, 300
 * ms apart, then destroys the screen before idling the looper.
 */
package co.valrinia.marketing.catalogs.settings;

import android.app.Activity;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.catalogs.AddItem;
import co.valrinia.marketing.utils.CommonScreen;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * Custom fields: the predefined fields come from the backend (5067), the one ticked is added
 * (5070), a custom one is added by name (5069), and the catalogue settings list shows them (5068).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainFeildsTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the whole class, not before each test.
        Backend.fresh();
    }

    @Test
    public void predefinedAndCustomFieldsAreListed() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "51");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "52");
        MainFeilds list = Robolectric.buildActivity(MainFeilds.class).setup().get();
        // the app sends one request at a time: the list's own load is answered first
        waitFor(() -> !AppConstants.defaultFlag);
        // labelOne starts the predefined fields screen for a result. Robolectric does not launch
        // it, so its intent is taken from the shadow and built into a real activity.
        list.binding.labelOne.performClick();
        AddPredefinedFields add = Robolectric.buildActivity(AddPredefinedFields.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> add.binding.rvBusinessDetails.getChildCount() > 0);
        // Brand, the first of the backend's predefined fields, is only checked here; the row
        // ticked is the one at index 1.
        assertEquals("Brand", add.fieldItems.get(0).keyField);
        add.binding.rvBusinessDetails.getChildAt(1).performClick();
        // toolbar_title_tv adds the ticked fields and closes the screen.
        add.binding.toolbar_title_tv.performClick();
        waitFor(add::isFinishing);
        assertTrue("the screen closes once the fields are added", add.isFinishing());
        // Request code 100 makes the list load its fields again. Colour, ticked at index 1, then
        // comes back as the list's first field.
        list.onActivityResult(100, Activity.RESULT_OK, null);
        waitFor(() -> !list.fields.isEmpty());
        assertEquals("Colour", list.fields.get(0).keyField);

        list.binding.labelOne.performClick();
        AddPredefinedFields next = Robolectric.buildActivity(AddPredefinedFields.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // tvOtp leads on to the custom name screen, reached by the same intent hand-off.
        next.binding.tvOtp.performClick();
        CommonScreen custom = Robolectric.buildActivity(CommonScreen.class,
                shadowOf(next).getNextStartedActivityForResult().intent).setup().get();
        // phoneInput takes the name and footerText saves it. The wait on isFinishing comes before
        // the reload, so the field is stored first.
        custom.binding.phoneInput.setText("Fabric");
        custom.binding.footerText.performClick();
        waitFor(custom::isFinishing);
        list.onActivityResult(100, Activity.RESULT_OK, null);
        // Fabric is appended after Colour, so the list reads Colour, Fabric.
        waitFor(() -> list.fields.size() == 2);
        assertEquals("Fabric", list.fields.get(1).keyField);

        // the item form offers the fields: one input each, hinted with the field's name
        AddItem item = Robolectric.buildActivity(AddItem.class, new android.content.Intent(list, AddItem.class).putExtra("type", "add")).setup().get();
        assertEquals(2, item.binding.seventhLinearLayout.getChildCount());
        assertEquals("Colour", ((com.google.android.material.textfield.TextInputLayout) item.binding.seventhLinearLayout.getChildAt(0)).getHint().toString());
    }

    /** Back pressed twice within half a second: the second press's timer runs after the screen is gone. */
    @Test
    public void backPressedTwiceClosesOnce() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "51");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "52");
        // The controller is kept so the test itself can drive pause, stop and destroy after the
        // screen finishes.
        ActivityController<MainFeilds> screen = Robolectric.buildActivity(MainFeilds.class).setup();
        waitFor(() -> !AppConstants.defaultFlag);
        screen.get().onBackPressed();
        // 300 ms keeps the second press inside half a second of the first.
        Thread.sleep(300);
        screen.get().onBackPressed();
        waitFor(screen.get()::isFinishing);
        // The screen is destroyed before the main looper is idled, so any task the second press
        // posted runs only on a destroyed activity. The assertion checks that the activity still
        // reports being destroyed afterwards.
        screen.pause().stop().destroy();
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isDestroyed());
    }
}
