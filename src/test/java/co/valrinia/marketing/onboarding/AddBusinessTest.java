/*
 * The test walks the add-business flow screen by screen. Robolectric does not launch started
 * activities by itself, so each activity is built by hand from the Intent the previous one
 * started, which SignInTest.waitForNext captures. The account is created and signed in directly in
 * the stub store first. At the end, the Businesses row is read back from the store and checked
 * against the account and the picked category.
 */
package co.valrinia.marketing.onboarding;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.Ids;
import app.databinding.MainScreenBinding;
import app.databinding.TileBinding;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import com.valrinia.onboardings.SignInTest;
import stubs.backend.Backend;
import stubs.backend.Store;

import static com.valrinia.onboardings.SignInTest.bindingOf;
import static com.valrinia.onboardings.SignInTest.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in account with no business adds one: NoBusinessScreen opens Categories, whose category
 * search (5018) returns the pick, and the business is made in it (5004); Home opens on it. Its
 * logout is SignInTest.logoutFromNoBusinessScreenEndsTheSession.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddBusinessTest {

    @BeforeClass
    public static void startBackend() {
        Backend.fresh();
    }

    @Test
    public void pickedCategoryBecomesTheAccountsBusiness() throws Exception {
        Store store = Backend.start().store;
        // A new account with no properties; its id goes into AppPrefs, and the first element of
        // store.signIn's result becomes a Basic access token, so the screens' requests carry this
        // account.
        String accountId = store.add("", "Accounts", "AccountID", new JsonObject());
        AppPrefs.setAccountId(RuntimeEnvironment.getApplication(), accountId);
        AppPrefs.setAccessToken(RuntimeEnvironment.getApplication(), "Basic " + store.signIn(accountId)[0]);

        NoBusinessScreen none = Robolectric.buildActivity(NoBusinessScreen.class).setup().get();
        none.findViewById(Ids.tv_add_business).performClick();
        Intent open = waitForNext(none);
        // Categories is built from this Intent, so it receives the "no_business_add" type.
        assertEquals("no_business_add", open.getStringExtra("type_"));
        Categories categories = Robolectric.buildActivity(Categories.class, open).setup().get();
        categories.findViewById(R.id.tv_category).performClick();
        Intent searchIntent = waitForNext(categories);

        SearchCountries search = Robolectric.buildActivity(SearchCountries.class, searchIntent).setup().get();
        MainScreenBinding searchBinding = bindingOf(search);
        searchBinding.etKeywords.setText("Bak");
        RecyclerView list = SignInTest.rows(search, searchBinding.recyclerView);
        // The first row is taken to be the match for "Bak", and a click on its footerLayout picks
        // it.
        TileBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        row.footerLayout.performClick();
        // The search screen's result Intent is passed back to Categories by hand with RESULT_OK
        // and the original request Intent, just as the system would pass back a finished
        // activity's result.
        shadowOf(categories).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        assertEquals(Home.class.getName(), waitForNext(categories).getComponent().getClassName());
        // The business id that AppPrefs now holds locates the new row; the row must belong to this
        // account and carry the picked category, Food with SubCategoryID 101.
        JsonObject business = store.find("", "Businesses", "BusinessID", AppPrefs.getBusinessId(categories));
        assertEquals(accountId, business.get("AccountID").getAsString());
        assertEquals("Food", business.get("BusinessName").getAsString());
        assertEquals("101", business.get("SubCategoryID").getAsString());
    }
}
