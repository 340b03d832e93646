/*
 * Tests the domain screen, whose handle and domain app id come from the stub backend. The first
 * test seeds a site row with a handle and checks it is carried into ChangeHandler. The second test
 * follows "Get a domain" into AppDetailsPage and its connect button. The third test starts from
 * Home, reaches the domain screen through WebsiteHome, saves a new handle, and checks that
 * WebsiteHome's web view reloads at it. DomianRegistration keeps its handle and binding in static
 * fields, so the tests read them through the class.
 */
package co.valrinia.marketing.manageWebsite;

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

import app.config.AppConfig;
import app.util.AppPrefs;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The domain screen loads the handle the backend keeps for the business (5049); its change-handle
 * row opens ChangeHandler with that handle ready to edit.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DomianRegistrationTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void changeHandleOpensWithTheKeptHandle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject site = new JsonObject();
        site.addProperty("BusinessID", "B-9");
        site.addProperty("BusinessHandle", "ashasbakery");
        Backend.start().store.add("", "Websites", "WebsiteID", site);
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setBusinessId(app, "B-9");
        DomianRegistration.businessHandle = ""; // an earlier test's screen, never destroyed, keeps its handle

        Robolectric.buildActivity(DomianRegistration.class).setup().get();
        // Polls up to 100 times of 50 ms; the handle stays empty until the backend's answer is
        // handled, which is why it was reset first.
        for (int i = 0; i < 100 && DomianRegistration.businessHandle.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("ashasbakery", DomianRegistration.businessHandle);
        // layoutThree is the change-handle row; its start intent carries the handle that
        // ChangeHandler puts in its input.
        DomianRegistration.binding.layoutThree.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        ChangeHandler change = Robolectric.buildActivity(ChangeHandler.class, next).setup().get();
        assertEquals("ashasbakery", change.binding.customErrorInput.getText().toString());
    }

    /** "Get a domain" opens the store's domain app, whose connect button asks for the business's own domain. */
    @Test
    public void getADomainOpensTheDomainApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setBusinessId(app, "B-97");
        DomianRegistration domain = Robolectric.buildActivity(DomianRegistration.class).setup().get();
        // domainAppId is filled from a backend answer, and the "Get a domain" link has nothing to
        // open before it is set.
        waitFor(() -> !domain.domainAppId.isEmpty());
        DomianRegistration.binding.textThree.performClick();
        // The page is started from the domain activity itself, so that activity's shadow records
        // the start.
        AppDetailsPage page = Robolectric.buildActivity(AppDetailsPage.class, shadowOf(domain).getNextStartedActivity()).setup().get();
        waitFor(() -> page.connectLayout.getChildCount() > 0);
        assertEquals("Domain Registration", page.headerText.getText().toString());
        page.connectLayout.getChildAt(0).performClick();
        // peek leaves the start in place, so the next line can still take it and read its "from"
        // extra.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("mapDomain", shadowOf(page).getNextStartedActivity().getStringExtra("from"));
    }

    /** A business as sign-up makes it has its site's address from Home; a new handle moves the site to it. */
    @Test
    public void aNewHandleMovesTheSiteOpenedFromHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-98");
        business.addProperty("BusinessName", "Lila Crafts");
        Home home = HomeTest.open("A-98", Backend.start().store.add("", "Businesses", "BusinessID", business));
        // Taps every menu row titled "website" in the order Home lists them for this business.
        for (int i = 0; i < home.menuItems.size(); i++) {
            if (home.menuItems.get(i).title.equals("website")) {
                HomeTest.tapRow(home, i);
            }
        }
        Robolectric.buildActivity(WebsiteHome.class, shadowOf(app).getNextStartedActivity()).setup();
        WebsiteHome.binding.sectionThree.performClick();
        Robolectric.buildActivity(DomianRegistration.class, shadowOf(app).getNextStartedActivity()).setup();
        // The handle waited on here is the one the backend holds for the business that Home's
        // sign-up made.
        waitFor(() -> !DomianRegistration.businessHandle.isEmpty());
        DomianRegistration.binding.layoutThree.performClick();
        ChangeHandler change = Robolectric.buildActivity(ChangeHandler.class, shadowOf(app).getNextStartedActivity()).setup().get();
        change.binding.customErrorInput.setText("lilacrafts");
        change.binding.subtitleText.performClick();
        waitFor(change::isFinishing);
        assertEquals("https://lilacrafts" + AppConfig.cookieDomain, shadowOf(WebsiteHome.binding.webView).getLastLoadedUrl());
    }
}
