package co.valrinia.marketing.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.services.ui.ServicesListFragment;
import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;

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
        Backend.fresh();
    }

    @Test
    public void addedServiceIsListed() throws Exception {
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), "61");
        AppPrefs.setBusinessId(RuntimeEnvironment.getApplication(), "62");
        AppConstants.TRUE_FLAG = "F"; // the business keeps its services in one list, not under labels
        ServicesListPopUp popUp = Robolectric.buildActivity(ServicesListPopUp.class).setup().get();
        ServicesListFragment list = (ServicesListFragment) ServicesListPopUp.CatalogPagerAdapter.fragments.get(0);
        waitFor(() -> list.binding.rlCopy.getVisibility() == android.view.View.VISIBLE);
        list.binding.topLayout.performClick();
        Intent editor = shadowOf(popUp).getNextStartedActivityForResult().intent;

        AddEditService add = Robolectric.buildActivity(AddEditService.class, editor).setup().get();
        add.binding.passwordField.setText("Haircut");
        add.binding.nameField.setText("Wash and cut");
        add.binding.emailField.setText("12");
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        popUp.onActivityResult(AppConstants.REQUEST_CODE_DELETE_ITEM, Activity.RESULT_OK, null);
        RecyclerView rows = list.binding.rvContact;
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(1, list.services.size());
        assertEquals("Haircut", list.services.get(0).title);
        assertEquals("12", list.services.get(0).price);

        rows.getChildAt(0).performClick();
        Intent edit = shadowOf(popUp).getNextStartedActivityForResult().intent;
        AddEditService change = Robolectric.buildActivity(AddEditService.class, edit).setup().get();
        assertEquals("Haircut", change.binding.passwordField.getText().toString());
        change.binding.emailField.setText("15");
        change.findViewById(R.id.tv_save).performClick();
        waitFor(change::isFinishing);
        popUp.onActivityResult(AppConstants.REQUEST_CODE_DELETE_ITEM, Activity.RESULT_OK, null);
        waitFor(() -> list.services.size() == 1 && list.services.get(0).price.equals("15"));
        assertEquals("15", list.services.get(0).price);

        AddEditService delete = Robolectric.buildActivity(AddEditService.class, edit).setup().get();
        delete.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
        waitFor(delete::isFinishing);
        popUp.onActivityResult(AppConstants.REQUEST_CODE_DELETE_ITEM, Activity.RESULT_OK, null);
        waitFor(list.services::isEmpty);
        assertTrue(list.services.isEmpty());
    }
}
