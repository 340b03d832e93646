/*
 * Opens the rich-text editor with a title and starting html, with the onboarding flag off and a
 * business id set. It replaces the editor's content and taps the header action, then reads the
 * activity's result code and its "html" extra.
 */
package co.valrinia.marketing.richtext;

import android.app.Activity;
import android.app.Application;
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
import static org.robolectric.Shadows.shadowOf;

/** The rich-text editor opens on the caller's html and hands the edited html back under "html"
 *  with RESULT_OK, as the About Us screens read it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RichTextCommonUITest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void returnsTheEditedHtml() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setBusinessId(app, "B-71");
        Intent open = new Intent(app, RichTextCommonUI.class).putExtra("title", "About us").putExtra("html", "<p>Fresh bread</p>");
        RichTextCommonUI editor = Robolectric.buildActivity(RichTextCommonUI.class, open).setup().get();
        // Instead of waiting on a condition, the test settles for a fixed time: twenty idles with
        // 50 ms sleeps, about a second, before the content is replaced.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // setHtml replaces the editor's content directly, without any typing.
        editor.binding.richEditor.setHtml("<p>Fresh bread <b>daily</b></p>");
        // Clicking labelSearch is what sets the result. Both asserts read back what the activity
        // passed to setResult.
        editor.binding.header.labelSearch.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("<p>Fresh bread <b>daily</b></p>", shadowOf(editor).getResultIntent().getStringExtra("html"));
    }
}
