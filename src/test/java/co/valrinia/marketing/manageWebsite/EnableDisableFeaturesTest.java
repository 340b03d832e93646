/*
 * Tests the site features screen and its menu pages under the paused looper. Features are read off
 * the screen's list, switched by row taps, and reloaded. menuPages opens WebsiteHome so that its
 * pages request fills AppConstants.galleryList, then builds ReorderFeatures once those five pages
 * are in; row reads a bound holder by position. Drags are made by calling ReorderTouchCallback
 * directly with two holders and then an idle state, after which the test waits for the store to
 * show the new order. Each test uses its own account and business key, so pages added to the store
 * do not mix between tests.
 */
package co.valrinia.marketing.manageWebsite;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import com.google.gson.JsonObject;

import app.util.AppConstants;
import app.util.AppPrefs;
import d.a.a.k0.decoration.callbacks.ReorderTouchCallback;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/** The features screen lists the site's features (3051); a tap on one switches it (3052). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EnableDisableFeaturesTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void switchesAFeature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setBusinessId(app, "B-41");
        EnableDisableFeatures screen = Robolectric.buildActivity(EnableDisableFeatures.class).setup().get();
        waitFor(() -> screen.adapter != null && screen.binding.recyclerView.getChildCount() > 0);
        // The first feature the backend lists for this business is Gallery, switched on as "T".
        assertEquals("Gallery", screen.features.get(0).title);
        assertEquals("T", screen.features.get(0).code);

        // A row tap flips the first feature's code from "T" to "F" once the backend answers.
        screen.binding.recyclerView.getChildAt(0).performClick();
        waitFor(() -> screen.features.get(0).code.equals("F"));
        assertEquals("F", screen.features.get(0).code);
        // Checked again after reloadFeatures, so the switch must survive a reload of the list, not
        // only the tap's own update.
        screen.reloadFeatures();
        waitFor(() -> !screen.features.isEmpty());
        assertEquals("F", screen.features.get(0).code);
    }

    /**
     * The website screen fetches the site's pages (5019); "Menu pages" in its features lists them,
     * and a row dragged and dropped sends the new order (5024), which the site keeps.
     */
    @Test
    public void menuPagesListTheSitesPagesAndReorderThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-4");
        AppPrefs.setBusinessId(app, "B-42");
        WebsiteHome website = Robolectric.buildActivity(WebsiteHome.class, new Intent(app, WebsiteHome.class).putExtra("from", "home")).setup().get();
        // Five entries mean this business's pages have arrived from the website screen's request.
        waitFor(() -> AppConstants.galleryList.size() == 5);
        website.binding.sectionFour.performClick();
        EnableDisableFeatures features = Robolectric.buildActivity(EnableDisableFeatures.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> features.features.size() == 5 && features.binding.recyclerView.getChildCount() > 0);
        // RecyclerView binds only rows it lays out, so row 4 is scrolled in and awaited before its
        // holder is read.
        features.binding.recyclerView.scrollToPosition(4);
        waitFor(() -> features.binding.recyclerView.findViewHolderForAdapterPosition(4) != null);
        assertEquals("Menu pages", features.features.get(4).title);
        features.binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        ReorderFeatures reorder = Robolectric.buildActivity(ReorderFeatures.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = reorder.binding.recyclerView;
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        // The menu pages screen lists the same five pages, with About us second.
        assertEquals(5, reorder.pageAdapter.getItemCount());
        ReorderFeatures.PageListAdapter.PageViewHolder aboutUs = (ReorderFeatures.PageListAdapter.PageViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("About us", aboutUs.binding.label1.getText().toString());

        // onMove drops About us, at position 1, onto the row at position 2, and the idle state
        // ends the drag. The pages then trade places, and the two store checks below read this
        // back: Products at index 1, About us at 2.
        ReorderTouchCallback drag = new ReorderTouchCallback(reorder.pageAdapter, reorder);
        drag.onMove(list, aboutUs, list.findViewHolderForAdapterPosition(2));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        waitFor(() -> Backend.start().store.list("A-4/B-42", "Pages").get(1).get("PageName").getAsString().equals("Products"));
        assertEquals("About us", Backend.start().store.list("A-4/B-42", "Pages").get(2).get("PageName").getAsString());
    }

    /** The site's pages come (5019) to the website screen, whose features open the menu pages. */
    static ReorderFeatures menuPages(String account, String business) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, account);
        AppPrefs.setBusinessId(app, business);
        // Cleared first so that the wait below cannot pass on pages an earlier test loaded for
        // another business.
        AppConstants.galleryList.clear();
        Robolectric.buildActivity(WebsiteHome.class, new Intent(app, WebsiteHome.class).putExtra("from", "home")).setup();
        // Also waits for no request in flight, so the screen built next does not race the last
        // answer.
        waitFor(() -> AppConstants.galleryList.size() == 5 && !AppConstants.defaultFlag);
        ReorderFeatures reorder = Robolectric.buildActivity(ReorderFeatures.class).setup().get();
        // Position 4, the fifth page, being bound means all five rows are laid out for row() to
        // read.
        waitFor(() -> reorder.binding.recyclerView.findViewHolderForAdapterPosition(4) != null);
        return reorder;
    }

    static ReorderFeatures.PageListAdapter.PageViewHolder row(ReorderFeatures reorder, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; callers wait
        // for row 4 first.
        return (ReorderFeatures.PageListAdapter.PageViewHolder) reorder.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** With pages of another type than "T" before it, the last page takes its new name (5026). */
    @Test
    public void renamesTheLastPageAfterPagesOfAnotherType() throws Exception {
        // Each pair is a page name and its PageType; Contact us, last, is "T" after two "S" pages.
        String[][] pages = {{"Home", "T"}, {"About us", "T"}, {"Products", "S"}, {"Gallery", "S"}, {"Contact us", "T"}};
        for (int i = 0; i < pages.length; i++) {
            JsonObject page = new JsonObject();
            page.addProperty("PageName", pages[i][0]);
            // PageCode counts from 1, so Home is "1" and Contact us is "5".
            page.addProperty("PageCode", String.valueOf(i + 1));
            page.addProperty("PageStatus", "A");
            page.addProperty("PageType", pages[i][1]);
            // Added in this order, so store index 4 is Contact us, matching row 4 on screen.
            Backend.start().store.add("A-5/B-43", "Pages", "PageID", page);
        }
        ReorderFeatures reorder = menuPages("A-5", "B-43");
        // panel1 opens the row for editing, and panel4 sends the edited name.
        row(reorder, 4).binding.panel1.performClick();
        row(reorder, 4).binding.editText.setText("Find us");
        row(reorder, 4).binding.panel4.performClick();
        waitFor(() -> Backend.start().store.list("A-5/B-43", "Pages").get(4).get("PageName").getAsString().equals("Find us"));
        assertEquals("Find us", Backend.start().store.list("A-5/B-43", "Pages").get(4).get("PageName").getAsString());
    }

    /** A new name typed key by key takes its page's place among the names, and is sent (5026). */
    @Test
    public void aNameTypedKeyByKeyTakesItsPagesPlace() throws Exception {
        ReorderFeatures reorder = menuPages("A-6", "B-44");
        row(reorder, 1).binding.panel1.performClick();
        row(reorder, 1).binding.editText.getText().clear();
        // Appending one character at a time fires the field's text change once per key, nine times
        // for "Our story", as typing would.
        for (char key : "Our story".toCharArray()) {
            row(reorder, 1).binding.editText.append(String.valueOf(key));
        }
        // After the last key, the screen's pageNames holds the typed name at index 1, in About
        // us's place.
        assertEquals(java.util.Arrays.asList("Home", "Our story", "Products", "Gallery", "Contact us"), reorder.pageNames);
        row(reorder, 1).binding.panel4.performClick();
        waitFor(() -> Backend.start().store.list("A-6/B-44", "Pages").get(1).get("PageName").getAsString().equals("Our story"));
        assertEquals("Our story", Backend.start().store.list("A-6/B-44", "Pages").get(1).get("PageName").getAsString());
    }

    /** A page dragged to a new place and its eye tapped at once, before the new order's answer: that page is hidden (5025). */
    @Test
    public void aDraggedPagesEyeHidesThatPage() throws Exception {
        ReorderFeatures reorder = menuPages("A-7", "B-45");
        RecyclerView list = reorder.binding.recyclerView;
        ReorderFeatures.PageListAdapter.PageViewHolder aboutUs = row(reorder, 1);
        ReorderTouchCallback drag = new ReorderTouchCallback(reorder.pageAdapter, reorder);
        drag.onMove(list, aboutUs, row(reorder, 2));
        // Idling lets the adapter's move run, so the holders sit at their new positions before the
        // drag ends.
        shadowOf(Looper.getMainLooper()).idle();
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        // The eye is tapped on the holder that shows About us, with no wait for the order's
        // answer; the test expects the page marked "D" to be About us, not the page now at
        // position 1.
        aboutUs.binding.panel5.performClick();
        waitFor(() -> Backend.start().store.find("A-7/B-45", "Pages", "PageStatus", "D") != null);
        assertEquals("About us", Backend.start().store.find("A-7/B-45", "Pages", "PageStatus", "D").get("PageName").getAsString());
    }
}
