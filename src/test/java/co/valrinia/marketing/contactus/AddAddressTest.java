/*
 * Exercises the location form that Contact us opens, on a stub backend and a paused main looper.
 * Each test types or picks values, saves, and checks the activity result and the records the store
 * holds. The state, city and days pickers are separate activities that the form starts for a
 * result. A test builds the started intent into a real activity, taps a row and hands the picker's
 * result back through the shadow; for list pickers the pick helper does this. Contact us's static
 * locations list is read after its reload to see how a saved location comes back.
 */
package co.valrinia.marketing.contactus;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import java.util.Arrays;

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
import co.valrinia.marketing.home.HomeTest;
import co.valrinia.marketing.utils.listUI.CommonListSeletion;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A location added on the screen that Contact us opens is kept (5034) with its state and city. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddAddressTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void aNewLocationIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-A");

        // Type C opens the form for a new location.
        AddAddress screen = Robolectric.buildActivity(AddAddress.class, new Intent(app, AddAddress.class).putExtra("type", "C")).setup().get();
        // Values go in by each field's role on screen, not by its binding name: nameInput takes
        // the address the store later holds as Address, mobileInput the state, and address2Input
        // the city.
        screen.binding.postalCodeInput.setText("MG Road");
        screen.binding.nameInput.setText("12 MG Road");
        screen.binding.mobileInput.setText("Karnataka");
        // stateId and cityId are set directly rather than through the pickers; CityID is read back
        // as 70.
        screen.stateId = "7";
        screen.binding.address2Input.setText("Bengaluru");
        screen.cityId = "70";
        screen.binding.landmarkInput.setText("hello@rosa.example");
        screen.findViewById(R.id.tv_save).performClick();
        // Idles the main looper and sleeps 50 ms, up to 100 times, until the form finishes after
        // the save.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The store path is account/business, here A-1/B-A, and the saved location is the first
        // entry in its Locations list.
        JsonObject kept = Backend.start().store.list("A-1/B-A", "Locations").get(0);
        assertEquals("12 MG Road", kept.get("Address").getAsString());
        assertEquals("70", kept.get("CityID").getAsString());
    }

    /** An hours row's days field opens the opening days; the days ticked there come back to the row. */
    @Test
    public void openingDaysArePickedOnTheDaysList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AddAddress screen = Robolectric.buildActivity(AddAddress.class, new Intent(app, AddAddress.class).putExtra("type", "C")).setup().get();
        screen.binding.titleLabel.performClick(); // "Add opening hours"
        // The hours row's days field starts DaysList for a result.
        screen.findViewById(R.id.days).performClick();
        DaysList days = Robolectric.buildActivity(DaysList.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        days.findViewById(R.id.lay_mon).performClick();
        days.findViewById(R.id.lay_fri).performClick();
        // No result is handed back through the shadow; selectedDays is read straight after the
        // confirm, in the order the days were tapped.
        days.binding.footerText.performClick();
        assertEquals(Arrays.asList("Mon", "Fri"), screen.selectedDays);
    }

    /** Contact us's + Add: an address in Kerala, with a city of Kerala's (3085) from the city picker, is saved and listed. */
    @Test
    public void anAddressInKeralaIsSavedWithItsCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-421");
        AppPrefs.setBusinessId(app, "B-421");
        // label1 is the + Add control that starts AddAddress for a result.
        ContactUs contact = Robolectric.buildActivity(ContactUs.class, new Intent(app, ContactUs.class).putExtra("title", "Contact Us")).setup().get();
        contact.binding.label1.performClick();
        Intent add = shadowOf(contact).getNextStartedActivityForResult().intent;
        AddAddress screen = Robolectric.buildActivity(AddAddress.class, add).setup().get();
        screen.binding.nameInput.setText("4 Marine Drive");
        screen.binding.mobileInput.performClick(); // State: Karnataka, Kerala, ...
        // Index 1 in the state picker and index 0 in the city picker of that state.
        pick(screen, 1);
        screen.binding.address2Input.performClick(); // City
        pick(screen, 0); // Kochi
        screen.findViewById(R.id.tv_save).performClick();
        waitFor(screen::isFinishing);
        // The form's result code and intent go to Contact us, which then refills its static
        // locations list.
        shadowOf(contact).receiveResult(add, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor(() -> !ContactUs.locations.isEmpty());
        assertEquals("Kerala", ContactUs.locations.get(0).state);
        assertEquals("Kochi", ContactUs.locations.get(0).city);
    }

    /** A manager deletes (3076) the location it added, which is kept under the business's owner. */
    @Test
    public void aManagerDeletesTheLocationItAdded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // me is the signed-in account; managed is a manager entry with the same mobile number and
        // Acceptance A, stored under biz: plus the business id.
        JsonObject me = new JsonObject(), managed = new JsonObject(), main = new JsonObject();
        me.addProperty("MobileNo", "9800000430");
        managed.addProperty("MobileNo", "9800000430");
        managed.addProperty("Acceptance", "A");
        main.addProperty("Address", "1 Station Road");
        // HomeTest.business gives the id of a business owned by A-430. The owner's Locations
        // already hold one location before the form adds another.
        String business = HomeTest.business("A-430", "Rosa Deli");
        Backend.start().store.add("biz:" + business, "Managers", "ManagerId", managed);
        Backend.start().store.add("A-430/" + business, "Locations", "LocationID", main);
        // The account id is the one the store assigns the new Accounts record, so the signed-in
        // user is not the owner A-430.
        AppPrefs.setAccountId(app, Backend.start().store.add("", "Accounts", "AccountID", me));
        AppPrefs.setBusinessId(app, business);
        ContactUs contact = Robolectric.buildActivity(ContactUs.class, new Intent(app, ContactUs.class).putExtra("title", "Contact Us")).setup().get();
        contact.binding.label1.performClick();
        Intent add = shadowOf(contact).getNextStartedActivityForResult().intent;
        AddAddress screen = Robolectric.buildActivity(AddAddress.class, add).setup().get();
        screen.binding.postalCodeInput.setText("Stall");
        screen.binding.nameInput.setText("4 Market Road");
        screen.binding.mobileInput.performClick();
        pick(screen, 1);
        screen.binding.address2Input.performClick();
        pick(screen, 0);
        screen.findViewById(R.id.tv_save).performClick();
        waitFor(screen::isFinishing);
        shadowOf(contact).receiveResult(add, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Two locations are listed, the owner's first one and the new one, which puts the new one
        // at pos 1.
        waitFor(() -> ContactUs.locations.size() == 2);
        // Type E with pos 1 opens the form to edit the second listed location, the one just added.
        AddAddress edit = Robolectric.buildActivity(AddAddress.class, new Intent(app, AddAddress.class).putExtra("type", "E").putExtra("pos", "1")).setup().get();
        edit.binding.subtitleLabel.performClick(); // Delete this address, then OK
        // getLatestDialog returns the last dialog shown, the delete confirmation, and its OK
        // button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.verify_mobile_popup_okay).performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // One location left under the owner's path means the added one was deleted there and the
        // original was kept.
        assertEquals(1, Backend.start().store.list("A-430/" + business, "Locations").size());
    }

    /** Taps the row at position in the picker that screen opened, and hands screen the picker's result. */
    static void pick(Activity screen, int position) throws InterruptedException {
        // peekNextStartedActivityForResult leaves the intent queued, so this wait does not consume
        // the intent before the next line takes it. The picker must have more than position rows
        // before the tap. Its result then reaches screen as if the picker had returned.
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        CommonListSeletion picker = Robolectric.buildActivity(CommonListSeletion.class, open).setup().get();
        ViewGroup list = picker.findViewById(R.id.recycler_view_selection);
        waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        shadowOf(screen).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
