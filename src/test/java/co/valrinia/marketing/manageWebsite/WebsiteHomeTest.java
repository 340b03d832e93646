package co.valrinia.marketing.manageWebsite;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The website screen, opened as Home's dashboard opens it, shows the business's site; its first
 *  section opens the home page editor. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebsiteHomeTest {

    @Test
    public void showsTheSiteAndOpensTheHomePageEditor() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setKeySiteUrl(app, "ashasbakery.example.com");
        Robolectric.buildActivity(WebsiteHome.class, new Intent(app, WebsiteHome.class).putExtra("from", "home")).setup();

        assertEquals("https://ashasbakery.example.com", shadowOf(WebsiteHome.binding.webView).getLastLoadedUrl());
        WebsiteHome.binding.sectionOne.performClick();
        assertEquals(WebsiteHomePage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
