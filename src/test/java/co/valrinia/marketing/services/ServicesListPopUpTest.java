/*
 * Tests the services list in two hosts. In ServicesListPopUp, the first pager fragment's add row
 * and its rows launch AddEditService for a result. The test builds each editor from the captured
 * intent, saves or deletes, and then calls the popup's onActivityResult by hand so the list
 * reloads. A second test presses back twice and tears the screen down before idling the looper. A
 * third creates two labels, then saves and edits a service under the first label through Home's
 * Services page, and finally uses that page's label picker. Waits.waitFor blocks on a condition
 * throughout.
 */
package co.valrinia.marketing.services;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.catalog.labels.LabelsFragment;
import app.category.CategoryPagerAdapter;
import app.services.ui.ServicesListFragment;
import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.CreateNewLable;
import co.valrinia.marketing.catalogs.ParentLablesPopUp;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import co.valrinia.marketing.onboarding.SearchCountries;
import stubs.backend.Backend;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * The services list's add row opens AddEditService; the service saved there (5053) shows in the
 * list once the list reloads from the backend (5052) on the editor's result; a row opens it for
 * editing (5054) and deleting (5056).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ServicesListPopUpTest {

    @BeforeClass
    public static void backend() {
        // Called once for the class, before any test in it runs.
        Backend.fresh();
    }

    @Test
    public void addedServiceIsListed() throws Exception {
        // The ids must be in prefs before the popup is built, because setup() runs its start-up.
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "61");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "62");
        // TRUE_FLAG is a static field that is set here and not reset, so later tests in the same
        // run also see "F".
        AppConstants.TRUE_FLAG = "F"; // the business keeps its services in one list, not under labels
        ServicesListPopUp popUp = Robolectric.buildActivity(ServicesListPopUp.class).setup().get();
        // fragments is a static list on the adapter. Index 0 is the list page the popup shows
        // first.
        ServicesListFragment list = (ServicesListFragment) ServicesListPopUp.CatalogPagerAdapter.fragments.get(0);
        // The test treats rlCopy becoming visible as the end of the first load, and only then taps
        // the add row.
        waitFor(() -> list.binding.rlCopy.getVisibility() == android.view.View.VISIBLE);
        list.binding.topLayout.performClick();
        // getNextStartedActivityForResult consumes the recorded launch, so the next call returns
        // the launch after it.
        Intent editor = shadowOf(popUp).getNextStartedActivityForResult().intent;

        // The started activity is not run automatically, so the editor is built as its own
        // activity from the captured intent.
        AddEditService add = Robolectric.buildActivity(AddEditService.class, editor).setup().get();
        // The asserts below tie passwordField to the service's title and emailField to its price.
        add.binding.passwordField.setText("Haircut");
        add.binding.nameField.setText("Wash and cut");
        add.binding.emailField.setText("12");
        add.findViewById(R.id.tv_save).performClick();
        // The result code is checked only after the editor is finishing, so the check does not run
        // before save completes.
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The popup never receives the editor's result by itself. It is delivered by hand, with
        // the same request code and RESULT_OK after add, edit and delete alike.
        popUp.onActivityResult(AppConstants.REQUEST_CODE_DELETE_ITEM, Activity.RESULT_OK, null);
        RecyclerView rows = list.binding.rvContact;
        // The wait for a laid-out row keeps services from being read before the reload lands.
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(1, list.services.size());
        assertEquals("Haircut", list.services.get(0).title);
        assertEquals("12", list.services.get(0).price);

        // Tapping the first row launches the editor for that service. Its intent is kept and
        // reused below for the delete pass.
        rows.getChildAt(0).performClick();
        Intent edit = shadowOf(popUp).getNextStartedActivityForResult().intent;
        AddEditService change = Robolectric.buildActivity(AddEditService.class, edit).setup().get();
        assertEquals("Haircut", change.binding.passwordField.getText().toString());
        change.binding.emailField.setText("15");
        change.findViewById(R.id.tv_save).performClick();
        waitFor(change::isFinishing);
        popUp.onActivityResult(AppConstants.REQUEST_CODE_DELETE_ITEM, Activity.RESULT_OK, null);
        // The condition checks both the count and the new price, because the list can still hold
        // the old entry until the reload ends.
        waitFor(() -> list.services.size() == 1 && list.services.get(0).price.equals("15"));
        assertEquals("15", list.services.get(0).price);

        // A fresh editor is built from the same edit intent, this time to delete the service.
        AddEditService delete = Robolectric.buildActivity(AddEditService.class, edit).setup().get();
        delete.findViewById(R.id.tv_delete).performClick();
        // The delete goes through a confirmation dialog, whose OK button is clicked on the latest
        // shown dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
        waitFor(delete::isFinishing);
        popUp.onActivityResult(AppConstants.REQUEST_CODE_DELETE_ITEM, Activity.RESULT_OK, null);
        waitFor(list.services::isEmpty);
        assertTrue(list.services.isEmpty());
    }

    /** Back pressed twice within half a second: the second press's timer runs after the screen is gone. */
    @Test
    public void backPressedTwiceClosesOnce() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "61");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "62");
        ActivityController<ServicesListPopUp> screen = Robolectric.buildActivity(ServicesListPopUp.class).setup();
        // Back is pressed only after the static defaultFlag reads false.
        waitFor(() -> !AppConstants.defaultFlag);
        screen.get().onBackPressed();
        // The presses are 300 ms apart, which is inside the half-second window.
        Thread.sleep(300);
        screen.get().onBackPressed();
        waitFor(screen.get()::isFinishing);
        // The controller is walked through pause, stop and destroy, so the activity is gone before
        // the delayed work gets its turn.
        screen.pause().stop().destroy();
        // The 700 ms sleep outlasts a half-second timer started at the second press. The idle then
        // runs whatever is queued on the main looper, and the assert checks the activity is still
        // destroyed.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isDestroyed());
    }

    /**
     * Home's Services page: a service opened from its label (5082) comes with its own labels and
     * keeps them through a save (5054); the page's label picker opens a label as a service label.
     */
    @Test
    public void serviceKeepsItsLabelsThroughAnEdit() throws Exception {
        // The returned string is the business id that Home and the editor are opened with.
        String id = HomeTest.business("65", "Rosa Spa");
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "65");
        AppPrefs.setBusinessId(app, id);
        // The two labels are made through CreateNewLable with services set to "T". shareText
        // saves, and each pass waits for the activity to finish before starting the next.
        for (String name : new String[]{"Spa", "Nails"}) {
            CreateNewLable label = Robolectric.buildActivity(CreateNewLable.class,
                    new Intent(app, CreateNewLable.class).putExtra("services", "T")).setup().get();
            label.binding.inputEdit.setText(name);
            label.binding.shareText.performClick();
            waitFor(label::isFinishing);
        }
        Home home = HomeTest.open("65", id); // Home has loaded
        home.openSection("Services", "Services");
        LabelsFragment page = (LabelsFragment) CategoryPagerAdapter.fragments.get(0);
        // Both labels must be loaded before index 0 is taken. The id is paired with the name "Spa"
        // below.
        waitFor(() -> page.lablesList.size() == 2);
        String spa = page.lablesList.get(0).id;

        // A new editor is built directly with type "C" rather than launched from the page.
        AddEditService add = Robolectric.buildActivity(AddEditService.class,
                new Intent(app, AddEditService.class).putExtra("type", "C")).setup().get();
        // The label picker's answer is delivered straight into the editor: parallel "id" and
        // "name" lists of one entry each, under REQUEST_CODE_EDIT_ITEM.
        add.onActivityResult(AppConstants.REQUEST_CODE_EDIT_ITEM, Activity.RESULT_OK, new Intent() // the label picker's answer
                .putStringArrayListExtra("id", new ArrayList<>(Collections.singletonList(spa)))
                .putStringArrayListExtra("name", new ArrayList<>(Collections.singletonList("Spa"))));
        add.binding.passwordField.setText("Massage");
        add.binding.nameField.setText("An hour");
        add.binding.emailField.setText("40");
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);

        // There are two rounds so that the second one proves the labels came through the first
        // round's save. Round two opens the service again and asserts the same selected_lable_id.
        for (int round = 0; round < 2; round++) {
            waitFor(() -> page.binding.recyclerView.getChildCount() > 0);
            page.binding.recyclerView.getChildAt(0).performClick(); // Spa, then its one service
            // This waits until the page is in products mode and lists only the Massage service.
            waitFor(() -> page.is_products && page.lablesList.size() == 1 && page.lablesList.get(0).title.equals("Massage"));
            page.binding.recyclerView.getChildAt(0).performClick();
            // peek leaves the recorded launch in place so that the get on the next line can take
            // it.
            waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
            Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals(Collections.singletonList(spa), edit.getStringArrayListExtra("selected_lable_id"));
            AddEditService change = Robolectric.buildActivity(AddEditService.class, edit).setup().get();
            change.binding.emailField.setText("45");
            change.findViewById(R.id.tv_save).performClick();
            waitFor(change::isFinishing);
            // showCachedItems is called so that the next round's first tap lands on the label row
            // again.
            page.showCachedItems();
        }

        // panel3 in Home's toolbar launches SearchCountries for a result; it is used here as the
        // page's label picker.
        home.binding.includedToolbar.panel3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchCountries picker = Robolectric.buildActivity(SearchCountries.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // Nothing is clicked until the picker's categoryItems have loaded.
        waitFor(() -> !picker.categoryItems.isEmpty());
        picker.binding.rlMain2.performClick();
        picker.binding.llFiltersTabs.findViewWithTag("0S").performClick();
        // Home gets the picker's result by hand. The launch it then records must carry services
        // "T" and the Spa label's id.
        home.onActivityResult(AppConstants.REQUEST_CODE_EDIT_ITEM, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent rename = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("T", rename.getStringExtra("services"));
        assertEquals(spa, rename.getStringExtra("id"));
    }
}
