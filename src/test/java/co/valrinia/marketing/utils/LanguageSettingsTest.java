/*
 * Covers two behaviours of LanguageSettings: turning the help chat head off, and reopening a
 * language's dialog after cancelling it. The first test waits for the settings recycler to fill
 * and taps the third panel of the first row. It then checks that both the SHOW_HELP preference and
 * the backend's inapphelp setting hold "F", and that no service was started. The second test lays
 * out the language list, taps the "hi" row, cancels its dialog and taps the row again.
 */
package co.valrinia.marketing.utils;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/** The settings list what the backend keeps (5063); turning the help chat head off is kept (5064). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LanguageSettingsTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void turnsTheHelpChatHeadOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-10");
        AppPrefs.setBusinessId(app, "B-10");
        LanguageSettings screen = Robolectric.buildActivity(LanguageSettings.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_options);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out create the view holders. Without them,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ((LanguageSettings.SettingsAdapter.SettingsViewHolder) list.findViewHolderForAdapterPosition(0)).itemBinding.panelThird.performClick();
        // Waits on the local preference first. The backend row is checked after, under the store's
        // lock.
        waitFor(() -> "F".equals(AppPrefs.getPrefStore(app).getString("SHOW_HELP", "")));
        synchronized (Backend.start().store) {
            assertEquals("F", Backend.start().store.find("A-10", "Settings", "SettingKey", "inapphelp").get("Enabled").getAsString());
        }
        // getNextStartedService returns null when no service was started, so the toggle must have
        // started none.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void aLanguageCanBeChosenAfterCancellingItsDialog() throws Exception {
        LanguageSettings screen = Robolectric.buildActivity(LanguageSettings.class).setup().get();
        ListView languages = screen.binding.historyList;
        languages.measure(0, 0);
        languages.layout(0, 0, 1080, 1920);
        // The row index comes from the screen's languages list. getChildAt(hindi) therefore needs
        // that row to be laid out within the 1920-pixel height.
        int hindi = screen.languages.indexOf("hi");
        languages.getChildAt(hindi).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_cancel).performClick();
        languages.getChildAt(hindi).performClick();
        // The newest dialog is the one opened by the second tap, so it must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
