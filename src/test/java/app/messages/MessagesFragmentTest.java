/*
 * Tests that build the messages tab through openTab, in a plain FragmentActivity with the main
 * looper paused. The first stores one conversation under "biz:B-3", then idles the looper until
 * the RecyclerView gets an adapter, and expects one item carrying the stored user name. The second
 * clicks panel5, starts the activity this launches as an ApplicationWebView, and checks that the
 * loaded URL carries a BusinessID query. The third, with no chats stored, waits for the bottom bar
 * and checks that the empty-state image has a drawable and a height. MessagesFragment.binding is
 * static, so it is read through the class after each openTab.
 */
package app.messages;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.category.CategoryPagerAdapter;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab lists the business's customer chats that the backend holds (3013). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessagesFragmentTest {

    @BeforeClass
    public static void backend() {
        // Runs once per class, so every test here reads and writes one shared store.
        Backend.fresh();
    }

    /** The pager's fragments are static: the next test class's Home must not find this one's. */
    @After
    public void forgetFragments() {
        // Runs even after a failed test, so its fragments never reach the next class.
        CategoryPagerAdapter.fragments.clear();
    }

    @Test
    public void listsTheCustomerChats() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-3");
        AppPrefs.setBusinessId(app, "B-3");
        // All fields are strings, the empty ones included.
        JsonObject chat = new JsonObject();
        chat.addProperty("MessageID", "M-3");
        chat.addProperty("Message", "Is the cake ready?");
        chat.addProperty("Picture", "");
        chat.addProperty("MessageRead", "F");
        chat.addProperty("UpdatedOn", "2024-01-01T10:00:00");
        chat.addProperty("UserID", "U-1");
        chat.addProperty("UserName", "Meera");
        chat.addProperty("LocationID", "");
        chat.addProperty("LocationName", "");
        // The chat is stored before the tab opens, so the tab's first load already finds it.
        Backend.start().store.list("biz:B-3", "Conversations").add(chat);

        MessagesFragment tab = openTab();
        // Up to 100 rounds of idling plus a 50 ms sleep, about 5 seconds, let background answers
        // post to the paused main looper; the adapter is only set once the chats have loaded.
        for (int i = 0; i < 100 && MessagesFragment.binding.recyclerView.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, MessagesFragment.binding.recyclerView.getAdapter().getItemCount());
        // messages is read from the fragment instance, unlike the static binding.
        assertEquals("Meera", tab.messages.get(0).userName);
    }

    /** The status switch opens the live animation page, which loads the business's animation. */
    @Test
    public void statusSwitchOpensTheLiveAnimationPage() {
        openTab();
        MessagesFragment.binding.panel5.performClick();
        // The intent is the one panel5's click recorded on the application's shadow; visible()
        // attaches the activity's window before its WebView is checked.
        ApplicationWebView page = Robolectric.buildActivity(ApplicationWebView.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        // Only the presence of the query key is checked, not its value.
        assertTrue(shadowOf(page.binding.webViewOne).getLastLoadedUrl().contains("?BusinessID="));
    }

    /** With no chats, the tab shows its empty state's picture. */
    @Test
    public void noChatsShowTheEmptyPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-6");
        AppPrefs.setBusinessId(app, "B-6");
        openTab();
        // isShown needs the bar and all its parents to be visible, so this waits until the empty
        // state is on screen; a height above 0 means the image was laid out.
        waitFor(() -> MessagesFragment.binding.bottomBar.isShown());
        assertTrue(MessagesFragment.binding.imageSecond.getDrawable() != null && MessagesFragment.binding.imageSecond.getHeight() > 0);
    }

    /** The messages tab, as Home's messages section makes it, shown in a plain activity. */
    static MessagesFragment openTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As in the managers test, getItem(0) of a one-page adapter gives the tab, and commitNow
        // attaches it before the method returns.
        MessagesFragment tab = (MessagesFragment) new CategoryPagerAdapter(host.getSupportFragmentManager(), "messages", 1).getItem(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }
}
