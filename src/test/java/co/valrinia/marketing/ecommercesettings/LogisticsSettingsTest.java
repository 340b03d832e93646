/*
 * Robolectric tests that open LogisticsSettings from EcommerceSettings, choose logistics options
 * and check the stub backend's Logistics row in the account/business scope. The first test drives
 * the city and country search screens through statically held fragments
 * (SearchTabsAdapter.fragments, LogisticsPagerAdapter.fragmentCache) and reads the saved row. The
 * second stores an owner account with a CountryID and checks that the whole-country option names a
 * country and saves that CountryID. Both use signIn and await from EcommerceSettingsTest and
 * finish by waiting for AppConstants.defaultFlag to clear.
 */
package co.valrinia.marketing.ecommercesettings;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.logistics.search.LogisticsPagerAdapter;
import app.logistics.search.LogisticsSearchFragment;
import app.logistics.search.LogisticsSearchFragment2;
import app.search.tabs.SearchTabsAdapter;
import app.util.AppConstants;
import app.util.AppPrefs;
import stubs.backend.Backend;

import static co.valrinia.marketing.ecommercesettings.EcommerceSettingsTest.await;
import static co.valrinia.marketing.ecommercesettings.EcommerceSettingsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logistics from the store settings (4090): the delivery cities row opens the city search (4075,
 * 4076), whose pick is saved (4077); the countries row opens the country search (3092, 4078), saved
 * the same way (4079).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LogisticsSettingsTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void savesDeliveryCitiesAndCountries() throws Exception {
        Application app = signIn("A-5", "B-5");
        EcommerceSettings settings = Robolectric.buildActivity(EcommerceSettings.class).setup().get();
        await(() -> settings.ecommerceSwitch.getTag() != null);
        settings.logisticsLayout.performClick();
        LogisticsSettings logistics = Robolectric.buildActivity(LogisticsSettings.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> logistics.listView.getAdapter() != null);
        // The settings list offers four options. Index 0 opens the cities and index 2 the
        // countries.
        assertEquals(4, logistics.listView.getAdapter().getCount());

        logistics.adapter.getView(0, null, logistics.listView).performClick();
        LogisticsCitySelction cities = Robolectric.buildActivity(LogisticsCitySelction.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // allCities is static, so more than one city means the city list has loaded.
        await(() -> LogisticsCitySelction.allCities.size() > 1);
        LogisticsSearchFragment2 search = (LogisticsSearchFragment2) SearchTabsAdapter.fragments.get(0);
        await(() -> search.cities.size() > 1);
        // Clicking row 1 picks the second city. The test expects that city's CityID to be "C-2".
        search.adapter.getView(1, null, search.listView).performClick();
        // On this screen labelSearch is the control that saves the pick and closes the screen.
        cities.binding.includedBinding.labelSearch.performClick();
        await(cities::isFinishing);
        JsonObject kept = Backend.start().store.list("A-5/B-5", "Logistics").get(0);
        // "LCI" is the Logistic value expected after a city pick.
        assertEquals("LCI", kept.get("Logistic").getAsString());
        assertEquals("C-2", kept.getAsJsonArray("Cities").get(0).getAsJsonObject().get("CityID").getAsString());

        logistics.adapter.getView(2, null, logistics.listView).performClick();
        LogisticsCountrySelection countries = Robolectric.buildActivity(LogisticsCountrySelection.class, shadowOf(app).getNextStartedActivity()).setup().get();
        LogisticsSearchFragment country = (LogisticsSearchFragment) LogisticsPagerAdapter.fragmentCache.get(0);
        ListView list = country.rootView.findViewById(co.valrinia.marketing.R.id.listView_logistics_search);
        // The country list fills in the background, so the test waits for its adapter to have at
        // least one row.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.getAdapter().getView(0, null, list).performClick();
        countries.binding.top_bar.labelSearch.performClick();
        await(countries::isFinishing);
        // kept is not read again here. These checks see the country save through the object
        // fetched after the city save.
        assertEquals("MCO", kept.get("Logistic").getAsString());
        assertEquals(1, kept.getAsJsonArray("Countries").size());
        await(() -> !AppConstants.defaultFlag);
    }

    /** "The whole country" names the business's country (its owner's, as signed up) and saves it (it was blank). */
    @Test
    public void wholeCountryIsTheOwnersCountry() throws Exception {
        JsonObject owner = new JsonObject();
        owner.addProperty("CountryID", "111");
        // The store gives the account an id, and the business below is created under it.
        String account = Backend.start().store.add("", "Accounts", "AccountID", owner);
        String business = co.valrinia.marketing.home.HomeTest.business(account, "Kiri Tea");
        Application app = signIn(account, business);
        EcommerceSettings settings = Robolectric.buildActivity(EcommerceSettings.class).setup().get();
        await(() -> settings.ecommerceSwitch.getTag() != null);
        settings.logisticsLayout.performClick();
        LogisticsSettings logistics = Robolectric.buildActivity(LogisticsSettings.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> logistics.listView.getAdapter() != null);
        android.view.View whole = logistics.adapter.getView(1, null, logistics.listView);
        String label = ((android.widget.TextView) whole.findViewById(co.valrinia.marketing.R.id.txt_logistic_option)).getText().toString();
        // The label is also the failure message, so a wrong country name shows in the report.
        assertEquals(label, true, label.contains("India"));
        whole.performClick();
        logistics.findViewById(co.valrinia.marketing.R.id.tv_save).performClick();
        await(logistics::isFinishing);
        // The saved CountryID is the owner's "111", taken from the account row stored above.
        assertEquals("111", Backend.start().store.list(account + "/" + business, "Logistics").get(0).get("CountryID").getAsString());
        await(() -> !AppConstants.defaultFlag);
    }
}
