/*
 * Robolectric tests with a paused looper for the label screen, run against a stub backend that is
 * reset once for the class; each test uses its own account and business ids. Labels are created by
 * typing into inputEdit and clicking shareText, then waiting for the screen to finish. A fresh
 * screen then opens its parent list with actionLayout followed by shareLayout and waits for
 * lablesList to fill. The Home test goes through HomeTest's helpers and the SearchCountries
 * picker, handing each result back to Home by hand.
 */
package co.valrinia.marketing.catalogs;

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

import app.category.CategoryPagerAdapter;
import app.model.catalog.CategoryLabel;
import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import co.valrinia.marketing.onboarding.SearchCountries;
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
        // Runs once for the class, so the labels of earlier tests stay in the store and each test
        // keeps to its own ids.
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

        // A new screen with the same intent opens the parent picker, which is filled from the
        // backend rather than from the first screen.
        CreateNewLable next = Robolectric.buildActivity(CreateNewLable.class, intent).setup().get();
        next.binding.actionLayout.performClick();
        next.binding.shareLayout.performClick();
        waitFor(() -> !next.lablesList.isEmpty());
        assertEquals(1, next.lablesList.size());
        CategoryLabel shown = next.lablesList.get(0);
        assertEquals("Shoes", shown.label);
        // A label saved without a parent is listed with parentId "0".
        assertEquals("0", shown.parentId);
    }

    /**
     * Builds a new services screen on each call, so the returned list reflects the backend at that
     * moment.
     */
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
        // A copy of the services intent with edit, id and name added, which opens the screen on an
        // existing label.
        Intent edit = new Intent(services).putExtra("edit", "T").putExtra("id", spa).putExtra("name", "Spa");
        CreateNewLable rename = Robolectric.buildActivity(CreateNewLable.class, edit).setup().get();
        rename.binding.inputEdit.setText("Spa and Wellness");
        rename.binding.shareText.performClick();
        waitFor(rename::isFinishing);
        assertEquals("Spa and Wellness", serviceLabels().get(0).label);

        // The same edit intent is reopened to delete the label: errorText asks, and alert_ok
        // confirms.
        CreateNewLable delete = Robolectric.buildActivity(CreateNewLable.class, edit).setup().get();
        delete.binding.errorText.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(co.valrinia.marketing.R.id.alert_ok).performClick();
        waitFor(delete::isFinishing);
        java.util.List<CategoryLabel> left = serviceLabels();
        assertEquals(1, left.size());
        assertEquals("Nails", left.get(0).label);
    }

    private static SearchCountries picker(Home home) throws Exception {
        // The next request is only made once defaultFlag has cleared.
        waitFor(() -> !AppConstants.defaultFlag); // the catalogue's own request is back (one at a time)
        home.binding.includedToolbar.panel3.performClick();
        // The click's start is posted to the paused looper, so the looper must be idled before the
        // started intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        SearchCountries picker = Robolectric.buildActivity(SearchCountries.class, open).setup().get();
        waitFor(() -> !picker.categoryItems.isEmpty());
        return picker;
    }

    /**
     * Home's Catalog page: its label picker lists the labels (5037); the picker's edit pencil opens
     * a label to be renamed and put under a parent (5042), which the picker then lists; a tapped
     * label filters the page.
     */
    @Test
    public void labelPickerRenamesAndParentsALabel() throws Exception {
        String id = HomeTest.business("45", "Rosa Shoes");
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "45");
        AppPrefs.setBusinessId(app, id);
        for (String name : new String[]{"Shoes", "Hats"}) {
            CreateNewLable add = Robolectric.buildActivity(CreateNewLable.class).setup().get();
            add.binding.inputEdit.setText(name);
            add.binding.shareText.performClick();
            waitFor(add::isFinishing);
        }
        Home home = HomeTest.open("45", id); // Home has loaded
        home.openSection("Catalog", "Catalogue");

        SearchCountries picker = picker(home);
        // Two tabs, one for each created label.
        assertEquals(2, picker.binding.llFiltersTabs.getChildCount());
        picker.binding.rlMain2.performClick();
        // Picks the tab tagged "0S", which the next assertion shows to be Shoes.
        picker.binding.llFiltersTabs.findViewWithTag("0S").performClick();
        // The picker's result is delivered to Home by hand, and Home then starts the label editor.
        home.onActivityResult(AppConstants.REQUEST_CODE_EDIT_ITEM, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        CreateNewLable edit = Robolectric.buildActivity(CreateNewLable.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Shoes", edit.binding.inputEdit.getText().toString());
        edit.binding.inputEdit.setText("Boots");
        edit.binding.actionLayout.performClick();
        edit.binding.shareLayout.performClick();
        // The parent list shows two entries. Entry 1 is Hats, as the later parentId check
        // confirms.
        waitFor(() -> edit.binding.errorLayout.getChildCount() == 2);
        edit.binding.errorLayout.getChildAt(1).findViewById(R.id.ll_main).performClick();
        edit.binding.shareText.performClick();
        waitFor(edit::isFinishing);

        SearchCountries again = picker(home);
        assertEquals("Hats", again.categoryItems.get(0).label);
        assertEquals("Boots", again.categoryItems.get(1).label);
        // Boots is now listed under Hats, which comes first.
        assertEquals(again.categoryItems.get(0).id, again.categoryItems.get(1).parentId);
        again.binding.llFiltersTabs.getChildAt(0).findViewById(R.id.ll_main).performClick();
        // The tapped tab's result makes Home's toolbar show the chosen label.
        home.onActivityResult(AppConstants.REQUEST_CODE_EDIT_ITEM, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        assertEquals("Hats", home.binding.includedToolbar.label3.getText().toString());
    }
}
