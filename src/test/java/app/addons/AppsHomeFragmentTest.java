/*
 * Drives the add-ons app store in two ways. The first test shows the pager's first page in a bare
 * FragmentActivity, finds the category card by its label, follows the details intent into
 * AppDetailsPage and disconnects through the confirm dialog. The second opens Home on the Add-ons
 * row and follows the banner, the details and the connect page into AppsWebView, then opens the
 * category list from a card. Every started intent is read back from a Robolectric shadow and built
 * as an activity by the test.
 */
package app.addons;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.category.CategoryPagerAdapter;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.addons.AppsCategoryList;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import co.valrinia.marketing.utils.webviews.AppsWebView;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static co.valrinia.marketing.Waits.waitFor;

/**
 * The add-ons tab's app store lists the apps by category (4035); an app opens its details (4010),
 * and disconnecting a connected app (4011) shows it as not connected. Opened from Home's Add-ons row,
 * the store shows an app's banner, which opens its details and connect page, and a category's apps
 * (4012).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppsHomeFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The pager's fragments are static: the next test class's Home must not find this one's. */
    @After
    public void forgetFragments() {
        AddonsPagerAdapter.fragments.clear();
        CategoryPagerAdapter.fragments.clear();
    }

    @Test
    public void disconnectsAnAppOpenedFromTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-8");
        AppPrefs.setBusinessId(app, "B-8");
        JsonObject shiprocket = new JsonObject();
        shiprocket.addProperty("AppName", "Parcel Post");
        shiprocket.addProperty("Description", "Ship orders");
        shiprocket.addProperty("Caption", "Ship every order");
        shiprocket.addProperty("CategoryID", "CAT-1");
        shiprocket.addProperty("CategoryName", "Shipping");
        shiprocket.addProperty("ConnectURL", "https://parcel.example/connect");
        // The category name is what the card search below matches on, and the generated AppID ties
        // the connected record to this app.
        String appId = Backend.start().store.add("", "Apps", "AppID", shiprocket);
        JsonObject connected = new JsonObject();
        connected.addProperty("AppID", appId);
        connected.addProperty("isLogin", "T");
        // With this record under the business's key, the details page is expected to show the
        // disconnect layout, which the wait below relies on.
        Backend.start().store.add("biz:B-8", "Addons", "BusinessAppID", connected);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppsHomeFragment store = (AppsHomeFragment) new AddonsPagerAdapter(host.getSupportFragmentManager(), host).getItem(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        ListView cards = store.getView().findViewById(R.id.listView_payment_gate_ways);
        waitFor(() -> cards.getAdapter() != null);
        View card = null;
        // Each row is built through the adapter rather than taken from the ListView, because the
        // list is never laid out. The loop stops at the first row labelled with the category name;
        // if no row matches, card stays null and the click below throws a NullPointerException.
        for (int i = 0; card == null && i < cards.getAdapter().getCount(); i++) {
            View row = cards.getAdapter().getView(i, null, cards);
            card = "Shipping".equals(((TextView) row.findViewById(R.id.txt_payment_gateways)).getText().toString()) ? row : null;
        }
        card.findViewById(R.id.ll_main).performClick();
        // The click only records the intent; the test reads it back and builds AppDetailsPage from
        // it itself.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(appId, details.getStringExtra("AppID"));

        AppDetailsPage page = Robolectric.buildActivity(AppDetailsPage.class, details).setup().get();
        waitFor(() -> page.disconnectLayout.getVisibility() == View.VISIBLE);
        assertEquals("Parcel Post", page.headerText.getText().toString());
        page.disconnectText.performClick();
        // Disconnecting asks for confirmation first; clicking the dialog's alert_ok button goes
        // ahead, and the wait runs until the connect layout replaces the disconnect layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok).performClick();
        waitFor(() -> page.connectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.disconnectLayout.getVisibility());
        assertEquals(0, Backend.start().store.list("biz:B-8", "Addons").size());
    }

    @Test
    public void storeFromHomeShowsABannerAndACategory() throws Exception {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-10");
        business.addProperty("BusinessName", "Rosa Bakery");
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        String[] names = {"Pay Link", "Card Reader"};
        String[] appIds = new String[2];
        for (int i = 0; i < 2; i++) {
            JsonObject payments = new JsonObject();
            payments.addProperty("AppName", names[i]);
            payments.addProperty("Description", "Take payments");
            payments.addProperty("Logo", "");
            // Only the first app gets a banner URL, so the banner pager should hold exactly one
            // page, while the card check below reads the second app's name.
            payments.addProperty("BannerID", i == 0 ? "https://paylink.example/banner.png" : "");
            payments.addProperty("CategoryID", "CAT-2");
            payments.addProperty("CategoryName", "Payments");
            payments.addProperty("ConnectURL", "https://paylink.example/connect/" + i);
            appIds[i] = Backend.start().store.add("", "Apps", "AppID", payments);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Home's own loads are answered first: the app sends one request at a time
        Home home = HomeTest.open("A-10", id);
        home.openSection("addons", "Add-ons");
        // The add-ons section holds the store at index 1 of the static fragments, and the wait
        // lasts until the banner pager has built a child that can be clicked.
        waitFor(() -> AddonsPagerAdapter.fragments.get(1) != null
                && ((AppsHomeFragment) AddonsPagerAdapter.fragments.get(1)).bannerPager.getChildCount() > 0);
        AppsHomeFragment store = (AppsHomeFragment) AddonsPagerAdapter.fragments.get(1);
        assertEquals(View.VISIBLE, store.bannerContainer.getVisibility());
        assertEquals(1, store.bannerPager.getAdapter().getCount());

        store.bannerPager.getChildAt(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(appIds[0], details.getStringExtra("AppID"));
        AppDetailsPage page = Robolectric.buildActivity(AppDetailsPage.class, details).setup().get();
        waitFor(() -> page.connectLayout.getChildCount() > 0);
        assertEquals("Pay Link", page.headerText.getText().toString());
        // Clicking the connect layout's first child is expected to start AppsWebView carrying the
        // first app's ConnectURL; the test builds that activity to read its url field.
        page.connectLayout.getChildAt(0).performClick();
        Intent connect = shadowOf(page).getNextStartedActivity();
        AppsWebView web = Robolectric.buildActivity(AppsWebView.class, connect).setup().get();
        assertEquals("https://paylink.example/connect/0", web.url);

        // The card is built straight from the store's list adapter at position 0, and its lay_more
        // link is expected to open AppsCategoryList for the Payments apps.
        View card = store.listView.getAdapter().getView(0, null, store.listView);
        assertEquals("Card Reader", ((TextView) card.findViewById(R.id.txt_payment_gateway_name2)).getText().toString());
        card.findViewById(R.id.lay_more).performClick();
        AppsCategoryList category = Robolectric.buildActivity(AppsCategoryList.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Two children means both apps in CAT-2 are shown; clicking the second must start a
        // details intent carrying the second app's id.
        waitFor(() -> category.listView.getChildCount() == 2);
        assertEquals(View.VISIBLE, category.binding.getRoot().getVisibility());
        category.listView.getChildAt(1).performClick();
        assertEquals(appIds[1], shadowOf(app).getNextStartedActivity().getStringExtra("AppID"));
    }
}
