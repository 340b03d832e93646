/*
 * Tests the website screen and the gallery reached from Home's menu. The first test opens
 * WebsiteHome with the "from" extra Home's dashboard uses and checks both the loaded url and where
 * its first section leads. The second test opens an album from the gallery page that the pager
 * shows. It checks the top bar's title going in and after back, waiting each time for the
 * gallery's view state and for no request in flight.
 */
package co.valrinia.marketing.manageWebsite;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.category.CategoryPagerAdapter;
import app.gallery.GalleryListFragment;
import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The website screen, opened as Home's dashboard opens it, shows the business's site; its first
 *  section opens the home page editor. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebsiteHomeTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void showsTheSiteAndOpensTheHomePageEditor() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setKeySiteUrl(app, "ashasbakery.example.com");
        // setup loads the site at once from the saved address, so no wait is needed before the url
        // check.
        Robolectric.buildActivity(WebsiteHome.class, new Intent(app, WebsiteHome.class).putExtra("from", "home")).setup();

        assertEquals("https://ashasbakery.example.com", shadowOf(WebsiteHome.binding.webView).getLastLoadedUrl());
        WebsiteHome.binding.sectionOne.performClick();
        assertEquals(WebsiteHomePage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Gallery from the menu: an opened album's name is the top bar's title; back shows Gallery again. */
    @Test
    public void anOpenedAlbumNamesTheTopBar() throws Exception {
        Home home = HomeTest.withAnAlbum("A-31", "Rosa Lamps", "Desk lamps");
        for (int i = 0; i < home.menuItems.size(); i++) {
            // Only the menu row with sort order 1 and the title Gallery is tapped.
            if (home.menuItems.get(i).sortOrder == 1 && home.menuItems.get(i).title.equals("Gallery")) {
                HomeTest.tapRow(home, i);
            }
        }
        // Waits until the first pager page is the gallery list, has a view, shows more than one
        // album row and has no request in flight, so that row 1 exists to tap.
        waitFor(() -> CategoryPagerAdapter.fragments.get(0) instanceof GalleryListFragment && CategoryPagerAdapter.fragments.get(0).getView() != null
                && ((RecyclerView) CategoryPagerAdapter.fragments.get(0).getView().findViewById(R.id.recycler_albums)).getChildCount() > 1
                && !AppConstants.defaultFlag);
        ((RecyclerView) CategoryPagerAdapter.fragments.get(0).getView().findViewById(R.id.recycler_albums)).getChildAt(1).performClick();
        // isMainView going false marks the album's contents replacing the album list.
        waitFor(() -> !((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).isMainView && !AppConstants.defaultFlag);
        assertEquals("Desk lamps", home.binding.includedToolbar.label3.getText().toString());
        // Back returns to the album list inside Home, and the title follows it back to Gallery.
        home.findViewById(R.id.rl_home_back).performClick();
        waitFor(() -> ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).isMainView && !AppConstants.defaultFlag);
        assertEquals("Gallery", home.binding.includedToolbar.label3.getText().toString());
    }
}
