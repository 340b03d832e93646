/*
 * Tests adding and removing social channels against the test backend and the Facebook SDK's
 * GraphRequest and AccessToken. In the Twitter test, TwitterLogin's dialog loads a page that names
 * a callback address, and the test feeds that address to the web view's client. In the Facebook
 * tests, Home's Social accounts list launches AddSocialChannel, then AddFacebookChannels, then
 * AddShowFacebookPageChannels. Pages the account manages are posted to /me/accounts, and each
 * activity's result is relayed back up the chain with receiveResult. socialAccounts and
 * pagesScreen build that chain for the last three tests. The state shared across tests is the
 * static pager fragments, Home.instance and the account's Facebook pages, which the @Before and
 * @After methods reset.
 */
package co.valrinia.marketing.socialsharings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.google.gson.JsonObject;

import app.category.CategoryPagerAdapter;
import app.twitter.login.TwitterLoginDialog;
import app.ui.social.SocialChannelsFragment;
import app.util.AppPrefs;
import app.util.ProgressHelper;
import co.valrinia.marketing.R;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.HomeTest;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a Twitter channel as the channels list opens it: Twitter's sign-in answers with the
 * account, the channel is saved (4003), and the screen hands RESULT_OK back to the list. A Facebook
 * page is picked from the pages the signed-in account manages. The channels list, opened from Home's
 * Social accounts row, shows the business's channels and removes one (3078).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddSocialChannelTest {

    @BeforeClass
    public static void backend() {
        // Called once for the class, before any test in it runs.
        Backend.fresh();
    }

    /** The stand-in's Facebook account keeps its pages from test to test: each test adds its own. */
    @Before
    public void forgetFacebookPages() {
        GraphRequest.forgetPages();
    }

    /** The pager's fragments are static: the next test class's Home must not find this one's. */
    @After
    public void forgetFragments() {
        CategoryPagerAdapter.fragments.clear();
    }

    @Test
    public void signedInTwitterAccountBecomesAChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-5");
        AppPrefs.setBusinessId(app, "B-5");
        JsonObject twitter = new JsonObject();
        twitter.addProperty("user_id", "tw-77");
        twitter.addProperty("screen_name", "rosabakery");
        // This seeds the account that Twitter sign-in answers with. It is stored under an empty
        // key, while channels go under "biz:" plus the business id.
        Backend.start().store.list("", "TwitterAccounts").add(twitter);
        Intent open = new Intent(app, AddSocialChannel.class).putExtra("Channel", "0").putExtra("addFB", "T")
                .putExtra("addFBP", "T").putExtra("addT", "T").putExtra("BusinessID", "B-5");
        AddSocialChannel screen = Robolectric.buildActivity(AddSocialChannel.class, open).setup().get();
        // One idle lets layout run, so the row has a real height before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // the Twitter row holds its label and has a finger's height
        assertTrue(screen.binding.text3.getParent() == screen.binding.panel4 && screen.binding.panel4.getHeight() > 0);
        // The click launches TwitterLogin for a result. The intent is captured on the next line
        // and the login activity is built from it.
        screen.binding.panel4.performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;

        TwitterLogin login = Robolectric.buildActivity(TwitterLogin.class, signIn).setup().get();
        // The sign-in UI is a dialog. The cast gives access to its webView.
        TwitterLoginDialog page = (TwitterLoginDialog) ShadowDialog.getLatestDialog();
        // Twitter's page (the backend stand-in's) answers at the callback address with the account signed in there.
        String html = new String(new URL(shadowOf(page.webView).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The callback address is cut from just after "url=" (hence +4) up to the first `">` in
        // the page, so text ending `url=cb?x=1">` yields `cb?x=1`. That address is then handed to
        // the client as if the web view navigated there.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                html.substring(html.indexOf("url=") + 4, html.indexOf("\">")));
        // The login finishes inside shouldOverrideUrlLoading itself, so this check needs no idle.
        assertTrue(login.isFinishing());
        // The login's code and data are relayed to the screen under the same intent the screen
        // launched, which stands in for the framework's delivery.
        shadowOf(screen).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // This bounded poll, up to 100 rounds of 50 ms, waits for the save to finish the screen.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The channel is looked up by TW_User_ID under "biz:B-5". Its stored name must match the
        // screen_name seeded above.
        assertEquals("rosabakery", Backend.start().store.find("biz:B-5", "Channels", "TW_User_ID", "tw-77")
                .get("TW_User_Name").getAsString());
    }

    @Test
    public void channelsListTakesAFacebookPageAndRemovesAChannel() throws Exception {
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-7");
        business.addProperty("BusinessName", "Rosa Bakery");
        // The generated business id is used for Home and as the "biz:" key of the channel below.
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        JsonObject twitter = new JsonObject();
        // Every listed field is present but empty. Only the Twitter fields set below carry values.
        for (String field : new String[]{"IS_Profile_Channel", "FB_Page_Access_Token", "FB_Page_ID", "FB_Page_Name",
                "FB_Profile_ID", "FB_Profile_Name", "Manager_FB_Access_Token", "TW_Request_Token", "TW_Request_Secret",
                "TW_Access_Token"}) {
            twitter.addProperty(field, "");
        }
        twitter.addProperty("Social_Channel", "T");
        twitter.addProperty("TW_User_ID", "tw-8");
        twitter.addProperty("TW_User_Name", "rosabakery");
        twitter.addProperty("Connected", "T");
        Backend.start().store.add("biz:" + id, "Channels", "Channel_ID", twitter);
        // Home's own loads are answered first: the app sends one request at a time
        Home home = HomeTest.open("A-7", id);
        home.openSection("socialaccounts", "Social accounts");
        shadowOf(Looper.getMainLooper()).idle();
        // If the first fragment is not the channels page after one idle, requestAppInfo is called
        // on Home. The wait below then requires that page in any case.
        if (!(CategoryPagerAdapter.fragments.get(0) instanceof SocialChannelsFragment)) {
            home.requestAppInfo(); // the "socialsharings" pager that the row builds once Home's row is mended
        }
        // The three checks are ordered so each one guards the next: the fragment's type first,
        // then its view, then the list's adapter. This avoids a null view or a wrong cast.
        waitFor(() -> CategoryPagerAdapter.fragments.get(0) instanceof SocialChannelsFragment
                && CategoryPagerAdapter.fragments.get(0).getView() != null
                && ((ListView) CategoryPagerAdapter.fragments.get(0).getView().findViewById(R.id.connected_accounts_list)).getAdapter() != null);
        View list = CategoryPagerAdapter.fragments.get(0).getView();
        ListView channels = list.findViewById(R.id.connected_accounts_list);

        // A page of the signed-in Facebook account is listed and picked.
        list.findViewById(R.id.rl_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(home).getNextStartedActivityForResult();
        AddSocialChannel screen = Robolectric.buildActivity(AddSocialChannel.class, add.intent).setup().get();
        // panel3 leads to AddFacebookChannels, which is captured from the screen's shadow.
        screen.binding.panel3.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        AddFacebookChannels login = Robolectric.buildActivity(AddFacebookChannels.class, signIn.intent).setup().get();
        // Two pages are posted under the current access token. Each id is "page-" plus the name
        // without its first five characters, so the second name yields page-Cakes, the id asserted
        // at the end.
        for (String page : new String[]{"Rosa Bakery", "Rosa Cakes"}) {
            Bundle fields = new Bundle();
            fields.putString("id", "page-" + page.substring(5));
            fields.putString("name", page);
            fields.putString("access_token", "token of " + page);
            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/accounts", fields, HttpMethod.POST, null).executeAndWait();
        }
        // AddFacebookChannels launches the page picker by itself. The wait holds until that launch
        // is recorded.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult choose = shadowOf(login).getNextStartedActivityForResult();
        AddShowFacebookPageChannels pages = Robolectric.buildActivity(AddShowFacebookPageChannels.class, choose.intent).setup().get();
        ListView pageList = pages.findViewById(R.id.ListPages);
        // Both pages must be laid out and no progress shown before a page is picked.
        waitFor(() -> pageList.getChildCount() == 2 && !ProgressHelper.isProgressShowing());
        assertTrue(pageList.isShown() && !ProgressHelper.isProgressShowing());
        // Row 1 is the second posted page, and txtJustOnce confirms the choice.
        pageList.getChildAt(1).findViewById(R.id.RLPage).performClick();
        pages.findViewById(R.id.txtJustOnce).performClick();
        // Results are relayed by hand up the chain: pages to login, login to screen, then screen
        // to Home. Each goes under the intent its parent launched.
        shadowOf(login).receiveResult(choose.intent, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
        shadowOf(screen).receiveResult(signIn.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        waitFor(screen::isFinishing);
        shadowOf(home).receiveResult(add.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // After Home receives the result, the list reloads to two channels, with the Twitter
        // channel at 0 and the new page at 1.
        waitFor(() -> channels.getAdapter().getCount() == 2);
        // getView with a null convertView builds a fresh row from the adapter instead of reading
        // laid-out children.
        View page = channels.getAdapter().getView(1, null, channels);
        assertEquals("Rosa Cakes", ((TextView) page.findViewById(R.id.textView_account_name)).getText().toString());

        // The Twitter channel is removed from its row.
        channels.getAdapter().getView(0, null, channels).findViewById(R.id.lay_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.verify_mobile_popup_okay).performClick();
        waitFor(() -> channels.getAdapter().getCount() == 1);
        // Only the picked page is left in the store.
        assertEquals("page-Cakes", Backend.start().store.list("biz:" + id, "Channels").get(0).get("FB_Page_ID").getAsString());
        assertEquals(1, Backend.start().store.list("biz:" + id, "Channels").size());
    }

    @Test
    public void accountWithoutPagesIsToldSo() throws Exception {
        // No channels and no pages are added, so the page screen finishes by itself and shows a
        // toast.
        AddShowFacebookPageChannels pages = pagesScreen(socialAccounts());
        waitFor(pages::isFinishing);
        assertEquals("No Facebook pages found for this account", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyPageThatIsAChannelIsNotAddedAgain() throws Exception {
        // The account's only page is already a channel. The asserts check that one row is shown
        // and the screen stays open.
        AddShowFacebookPageChannels pages = pagesScreen(socialAccounts("page-Bakery"), "page-Bakery");
        ListView pageList = pages.findViewById(R.id.ListPages);
        waitFor(() -> pageList.getChildCount() == 1 && !ProgressHelper.isProgressShowing());
        assertTrue(pageList.isShown() && !pages.isFinishing());
    }

    @Test
    public void removedPageCanBePickedAgain() throws Exception {
        View socialAccounts = socialAccounts("page-Bakery");
        // page-Bakery is already a channel, and the account is given both page-Bakery and
        // page-Cakes.
        AddShowFacebookPageChannels pages = pagesScreen(socialAccounts, "page-Bakery", "page-Cakes");
        waitFor(() -> ((ListView) pages.findViewById(R.id.ListPages)).getChildCount() == 2);
        // Back leaves the picker without choosing a page.
        pages.onBackPressed();
        ListView channels = socialAccounts.findViewById(R.id.connected_accounts_list);
        // Row 0 is the only channel, page-Bakery, and it is removed through the dialog.
        channels.getAdapter().getView(0, null, channels).findViewById(R.id.lay_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.verify_mobile_popup_okay).performClick();
        // The removal counts as finished once Home.instance.bannerItems is empty.
        waitFor(() -> Home.instance.bannerItems.isEmpty());

        // No new pages are posted here. The account still manages the two posted above, since
        // forgetPages runs only before each test.
        AddShowFacebookPageChannels again = pagesScreen(socialAccounts);
        ListView pageList = again.findViewById(R.id.ListPages);
        waitFor(() -> pageList.getChildCount() == 2);
        // page-Bakery is no longer a channel, so it can be picked again. Its id comes back as
        // PAGEID.
        pageList.getChildAt(0).findViewById(R.id.RLPage).performClick();
        again.findViewById(R.id.txtJustOnce).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("page-Bakery", shadowOf(again).getResultIntent().getStringExtra("PAGEID"));
    }

    /** Home's Social accounts list, for a business whose channels are these connected Facebook pages. */
    private static View socialAccounts(String... pageIds) throws Exception {
        // Each call adds a new business for account A-7, so every test gets its own channel list.
        JsonObject business = new JsonObject();
        business.addProperty("AccountID", "A-7");
        business.addProperty("BusinessName", "Rosa Bakery");
        String id = Backend.start().store.add("", "Businesses", "BusinessID", business);
        // Each page id also serves as the page's name. Its token is "token of " plus the id, and
        // every Twitter and profile field is left empty.
        for (String pageId : pageIds) {
            JsonObject page = new JsonObject();
            for (String field : new String[]{"FB_Profile_ID", "FB_Profile_Name", "Manager_FB_Access_Token", "TW_Request_Token",
                    "TW_Request_Secret", "TW_Access_Token", "TW_User_ID", "TW_User_Name"}) {
                page.addProperty(field, "");
            }
            page.addProperty("IS_Profile_Channel", "N");
            page.addProperty("Social_Channel", "F");
            page.addProperty("FB_Page_ID", pageId);
            page.addProperty("FB_Page_Name", pageId);
            page.addProperty("FB_Page_Access_Token", "token of " + pageId);
            page.addProperty("Connected", "T");
            Backend.start().store.add("biz:" + id, "Channels", "Channel_ID", page);
        }
        // This opens Home for the new business and then its Social accounts row.
        HomeTest.open("A-7", id).openSection("socialaccounts", "Social accounts");
        waitFor(() -> CategoryPagerAdapter.fragments.get(0) instanceof SocialChannelsFragment
                && CategoryPagerAdapter.fragments.get(0).getView() != null
                && ((ListView) CategoryPagerAdapter.fragments.get(0).getView().findViewById(R.id.connected_accounts_list)).getAdapter() != null);
        // The fragment's root view is returned, and callers reach the list and the add row through
        // it.
        return CategoryPagerAdapter.fragments.get(0).getView();
    }

    /** Add, then Facebook page: the signed-in account, which now manages these pages too, lists its pages. */
    private static AddShowFacebookPageChannels pagesScreen(View socialAccounts, String... newPageIds) throws Exception {
        // Home.instance is the Home that the add click's launch is recorded on.
        socialAccounts.findViewById(R.id.rl_add).performClick();
        AddSocialChannel screen = Robolectric.buildActivity(AddSocialChannel.class,
                shadowOf(Home.instance).getNextStartedActivityForResult().intent).setup().get();
        screen.binding.panel3.performClick();
        AddFacebookChannels login = Robolectric.buildActivity(AddFacebookChannels.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // Each id is posted as both the page id and its name, in the order given.
        for (String pageId : newPageIds) {
            Bundle fields = new Bundle();
            fields.putString("id", pageId);
            fields.putString("name", pageId);
            fields.putString("access_token", "token of " + pageId);
            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/accounts", fields, HttpMethod.POST, null).executeAndWait();
        }
        // The wait holds until the login screen has launched the page picker, and the picker is
        // then built from that intent.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        return Robolectric.buildActivity(AddShowFacebookPageChannels.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
    }
}
