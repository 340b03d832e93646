/*
 * Drives the catalogue's label pop-up under Robolectric against a stub backend. The helpers fill
 * in and submit the label and item forms, then wait for each form to finish, so the records exist
 * before the pop-up reads them. The first test signs in an account and business and creates one
 * label before opening the pop-up and one after. It then adds two items to the first label, opens
 * it, drags the first item below the second, saves, and reloads to check the order. The second
 * test hands the pop-up an edit-item result that asks to create, and checks which form it starts.
 */
package co.valrinia.marketing.catalogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.catalog.labels.LabelsFragment;
import app.util.AppConstants;
import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * The catalogue's labels list takes a new label from the "lablerefresh" broadcast, and the items
 * of a label dragged into a new order keep it (6010) when the list is loaded again (3026).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ParentLablesPopUpTest {

    @BeforeClass
    public static void backend() {
        // Runs once before all of the class's tests rather than before each, so nothing here
        // resets the backend between them.
        Backend.fresh();
    }

    private static void label(String name) throws Exception {
        // setup takes the activity through create, start and resume, so its binding is inflated
        // before the name is typed. Clicking shareText submits the form, and waiting until the
        // activity is finishing holds the caller until the label is stored.
        CreateNewLable label = Robolectric.buildActivity(CreateNewLable.class).setup().get();
        label.binding.inputEdit.setText(name);
        label.binding.shareText.performClick();
        waitFor(label::isFinishing);
    }

    private static void item(String label, String name) throws Exception {
        // The form opens in add mode for the given label id. Its label name extra is always Hats,
        // the one label this test adds items to.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddItem.class).putExtra("type", "add")
                .putExtra("slable_id", label).putExtra("slable_naem", "Hats");
        AddItem item = Robolectric.buildActivity(AddItem.class, add).setup().get();
        // The item name goes into addressEdit and 5 into zipEdit. firstTextView submits, and the
        // wait on isFinishing keeps the next step from running before the item is saved.
        item.binding.addressEdit.setText(name);
        item.binding.zipEdit.setText("5");
        item.binding.firstTextView.performClick();
        waitFor(item::isFinishing);
    }

    @Test
    public void takesBroadcastLabelsAndKeepsTheDraggedOrder() throws Exception {
        // These ids choose where the stub backend keeps this test's records.
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "81");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "82");
        // Hats exists before the pop-up opens, so the first load shows one row. Caps is created
        // afterwards, so it can reach the open list only through the broadcast.
        label("Hats");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ParentLablesPopUp.class)
                .putExtra("mainsize", "0").putExtra("title", "Catalog").putExtra("from", "L");
        ParentLablesPopUp popUp = Robolectric.buildActivity(ParentLablesPopUp.class, open).setup().get();
        // fragments is static on the adapter, so the first page's LabelsFragment is read from it
        // directly.
        LabelsFragment list = (LabelsFragment) ParentLablesPopUp.CatalogPagerAdapter.fragments.get(0);
        waitFor(() -> list.binding.recyclerView.getChildCount() > 0);
        label("Caps");
        waitFor(() -> list.binding.recyclerView.getChildCount() > 1);
        // Index 1 shows that Caps was appended after Hats, not put first.
        assertEquals("Caps", list.lablesList.get(1).title);

        String hats = list.lablesList.get(0).id;
        item(hats, "Beret");
        item(hats, "Fedora");
        // Clicking the Hats row lists its items in the same list. lablesList then holds the two
        // items, with Beret first in the order they were added.
        list.binding.recyclerView.getChildAt(0).performClick();
        waitFor(() -> list.lablesList.size() == 2 && list.lablesList.get(0).title.equals("Beret"));
        // The long click starts selection. onItemMove(0, 1) is the adapter's drag callback, called
        // directly to move Beret below Fedora.
        list.binding.recyclerView.getChildAt(0).performLongClick();
        list.adapter.onItemMove(0, 1);
        // tabMore ends the selection, and the wait lasts until selectionActive is false.
        ParentLablesPopUp.binding.topBarInclude.tabMore.performClick();
        waitFor(() -> !popUp.selectionActive);
        assertEquals(View.VISIBLE, list.binding.rlEmpty.getVisibility());
        // Request code 14 with RESULT_OK makes the pop-up load the list again. isAdapterLoading
        // turning false marks the reload as done, so the order read next is the one the backend
        // returns.
        popUp.onActivityResult(14, Activity.RESULT_OK, null);
        waitFor(() -> !list.isAdapterLoading);
        assertEquals("Fedora", list.lablesList.get(0).title);
        assertEquals("Beret", list.lablesList.get(1).title);
    }

    /** The search screen's "create new label", in the catalogue, opens the label form for the catalogue. */
    @Test
    public void createFromSearchOpensACatalogLabelForm() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ParentLablesPopUp.class)
                .putExtra("mainsize", "0").putExtra("title", "Catalog").putExtra("from", "L");
        ParentLablesPopUp popUp = Robolectric.buildActivity(ParentLablesPopUp.class, open).setup().get();
        // REQUEST_CODE_EDIT_ITEM with the create extra set to T is the result that makes the
        // pop-up start the label form.
        popUp.onActivityResult(AppConstants.REQUEST_CODE_EDIT_ITEM, Activity.RESULT_OK, new Intent().putExtra("create", "T"));
        Intent form = shadowOf(popUp).getNextStartedActivityForResult().intent;
        assertEquals(CreateNewLable.class.getName(), form.getComponent().getClassName());
        // The form is built from the exact intent the pop-up started, so isFromServices reflects
        // what the pop-up put in it.
        assertFalse(Robolectric.buildActivity(CreateNewLable.class, form).setup().get().isFromServices);
    }
}
