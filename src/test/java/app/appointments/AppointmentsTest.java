/*
 * Seeds one booking marked "R" for business B-6, opens OptionalScreenForCenterReplacing with its
 * appointments type, and works both pager tabs through the adapter's static fragmentCache. Rows
 * are created and bound by hand because nothing lays the lists out. Each click is checked on the
 * seeded JsonObject itself, which the backend edits in place. The history tab is reloaded only
 * after ApiRequest's single in-flight request has been answered.
 */
package app.appointments;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.home.OptionalScreenForCenterReplacing;
import stubs.backend.Backend;

import static co.valrinia.marketing.ecommercesettings.EcommerceSettingsTest.await;
import static co.valrinia.marketing.ecommercesettings.EcommerceSettingsTest.signIn;
import static org.junit.Assert.assertEquals;

/**
 * The appointments pager (as Home and OptionalScreenForCenterReplacing hold it): the current tab lists the bookings (5050) and confirms one (5051);
 * the history tab marks it complete (6007).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppointmentsTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void confirmsAndCompletesABooking() throws Exception {
        Application app = signIn("A-6", "B-6");
        JsonObject booking = new JsonObject();
        booking.addProperty("UserName", "Meera");
        booking.addProperty("UserPhone", "919800000001");
        booking.addProperty("BookingDate", "12 May 2024, 10:00");
        booking.addProperty("IsConfirmed", "R");
        booking.addProperty("NoOfSeats", "2");
        Backend.start().store.add("A-6/B-6", "Appointments", "AppOrResID", booking);

        Intent open = new Intent(app, OptionalScreenForCenterReplacing.class).putExtra("type", "appointments");
        Robolectric.buildActivity(OptionalScreenForCenterReplacing.class, open).setup();
        // The current tab is index 0, and waiting for its adapter means the bookings list has been
        // built before a row is bound.
        await(() -> AppointmentsPagerAdapter.fragmentCache.get(0) != null
                && ((AppointmentsFragment) AppointmentsPagerAdapter.fragmentCache.get(0)).adapter != null);
        AppointmentsFragment current = (AppointmentsFragment) AppointmentsPagerAdapter.fragmentCache.get(0);
        AppointmentsFragment.AppointmentsAdapter.AppointmentViewHolder row = current.adapter.onCreateViewHolder(current.binding.recyclerView, 0);
        current.adapter.onBindViewHolder(row, 0);
        assertEquals("Meera", row.getBinding().text5.getText().toString());
        // text8 is the confirm action on a current booking; its click should move IsConfirmed from
        // "R" to "C".
        row.getBinding().text8.performClick();
        await(() -> booking.get("IsConfirmed").getAsString().equals("C"));
        assertEquals("C", booking.get("IsConfirmed").getAsString());

        AppointmentsFragment2 history = (AppointmentsFragment2) AppointmentsPagerAdapter.fragmentCache.get(1);
        // The tab's reload, once the app's one request in flight (ApiRequest's defaultFlag) is answered.
        await(() -> !AppConstants.defaultFlag);
        // Calling loadStatusList directly fetches the list again after the confirm, and the
        // history adapter should then hold the one booking.
        history.loadStatusList();
        await(() -> history.adapter != null && history.adapter.getItemCount() == 1);
        AppointmentsFragment2.AppointmentAdapter.AppointmentViewHolder done = history.adapter.onCreateViewHolder(history.binding.recyclerView, 0);
        history.adapter.onBindViewHolder(done, 0);
        assertEquals(View.VISIBLE, done.getBinding().text4.getVisibility());
        // text4, the complete action, must be visible on the confirmed booking; clicking it should
        // move IsConfirmed from "C" to "F".
        done.getBinding().text4.performClick();
        await(() -> booking.get("IsConfirmed").getAsString().equals("F"));
        assertEquals("F", booking.get("IsConfirmed").getAsString());
        // The last wait lets the complete request finish, so defaultFlag is false before the next
        // test sends its own requests.
        await(() -> !AppConstants.defaultFlag);
    }
}
