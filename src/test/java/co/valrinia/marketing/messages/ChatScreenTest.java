/*
 * Robolectric tests drive ChatScreen against the stub Backend, one message id and business id per
 * test (M-1/B-1, M-2/B-2, M-3/B-3) so their conversations stay apart in the shared store. Each
 * test puts an account id and a business id in AppPrefs before building the activity from an
 * Intent that carries the MessageID. The main looper is paused, so the tests either idle it
 * themselves or poll with waitFor until the RecyclerView has laid out its rows. A row is read
 * through its view holder's binding, and middle() gives a view's horizontal midpoint so the tests
 * can tell which side of the list a line stands on.
 */
package co.valrinia.marketing.messages;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.ApiUrls;
import app.databinding.TopBarBinding;
import app.util.AppConstants;
import app.util.AppPrefs;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A text sent from the chat goes out through the chat hub, comes back as its broadcast, and the
 * conversation reloaded from the backend shows it at the end, signed with the manager's name. A
 * customer's message, sent from the web, shows at the start, under the customer's name in the bar,
 * also after the hub has dropped the chat's connection.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatScreenTest {

    @BeforeClass
    public static void backend() {
        // Runs once before the first test, so all three tests share one store; only their distinct
        // ids keep them apart.
        Backend.fresh();
    }

    @Test
    public void sentTextComesBackIntoTheConversation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject manager = new JsonObject();
        manager.addProperty("AccountName", "Asha Rao");
        // The manager account is stored with its AccountName, and the id that store.add returns
        // becomes the signed-in account, so the row's signature can be traced back to "Asha Rao".
        AppPrefs.setAccountId(app, Backend.start().store.add("", "Accounts", "AccountID", manager));
        AppPrefs.setBusinessId(app, "B-1");
        Intent intent = new Intent(app, ChatScreen.class).putExtra("MessageID", "M-1").putExtra("title", "Customer");
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class, intent).setup().get();
        // Up to 40 rounds of idling the looper and sleeping 50 ms, which gives the screen about 2
        // seconds to enable the send button; the loop stops early once footerLayout is enabled,
        // and nothing is asserted if it never is.
        for (int i = 0; i < 40 && !chat.binding.footerLayout.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ((EditText) chat.binding.editText).setText("Your order is ready");
        chat.binding.footerLayout.performClick();
        RecyclerView list = chat.binding.recyclerView;
        // The item count and the messages list are checked after this, so the single laid-out row
        // must be the text just sent and nothing else.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Your order is ready", chat.messages.get(0).subtitleText);
        // The row's view holder exposes its binding; thirdLabel is expected to hold the sender's
        // name followed by " - ".
        TopBarBinding row = ((ChatScreen.MessageAdapter.MessageViewHolder) list.getChildViewHolder(list.getChildAt(0))).binding;
        assertTrue(row.thirdLabel.getText().toString().startsWith("Asha Rao - ")); // signed by the manager
        // Compared with half the list's width: for a list 1080 px wide, a line centred at 800
        // passes (800 > 540) and one centred at 300 fails.
        assertTrue("the business's line stands at the end", middle(row.rightTwoLayout) > list.getWidth() / 2);
    }

    @Test
    public void customersMessageShowsOnTheCustomersSide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-2");
        AppPrefs.setBusinessId(app, "B-2");
        HashMap<String, String> message = new HashMap<>();
        message.put("MsgId", "M-2");
        message.put("BusinessId", "B-2");
        message.put("UserName", "Ravi");
        message.put("Message", "Is the cake ready?");
        message.put("MsgSource", "W");
        // the customer's web page, a client of the same chat hub
        new HubConnection(ApiUrls.chatBaseUrl).createHubProxy("chatHub").invoke("Send", message);
        // Waits until the backend has stored the conversation under "biz:B-2" with MessageID M-2,
        // so the screen opened next finds the message when it loads, instead of racing the hub.
        waitFor(() -> Backend.start().store.find("biz:B-2", "Conversations", "MessageID", "M-2") != null);

        Intent intent = new Intent(app, ChatScreen.class).putExtra("MessageID", "M-2").putExtra("title", "Ravi");
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class, intent).setup().get();
        RecyclerView list = chat.binding.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        TopBarBinding row = ((ChatScreen.MessageAdapter.MessageViewHolder) list.getChildViewHolder(list.getChildAt(0))).binding;
        assertEquals("Is the cake ready?", row.subtitleText.getText().toString());
        // isShown is checked first, because a hidden helpLayout would still report a position.
        assertTrue("the customer's line stands at the start", row.helpLayout.isShown() && middle(row.helpLayout) < list.getWidth() / 2);
        // The bar's name must match the customer's UserName; here that is also the intent's title
        // extra.
        assertTrue("the customer's name shows in the bar", chat.binding.includedBinding.label2.isShown());
        assertEquals("Ravi", chat.binding.includedBinding.label2.getText().toString());
    }

    @Test
    public void hearsTheCustomerAfterTheHubDropsTheChatsConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-3");
        AppPrefs.setBusinessId(app, "B-3");
        // the customer's web page, a client of the same chat hub, hears who connects
        List<String> connected = new CopyOnWriteArrayList<>();
        HubConnection web = new HubConnection(ApiUrls.chatBaseUrl);
        // Every raw frame from the hub passes through here; frames whose "M" is broadcastConnected
        // carry the newly connected id as the first entry of "A", and they are collected in
        // arrival order.
        web.received(frame -> {
            if (frame.getAsJsonObject().get("M").getAsString().equals("broadcastConnected")) {
                connected.add(frame.getAsJsonObject().getAsJsonArray("A").get(0).getAsString());
            }
        });
        web.start();
        // After this wait the first id is taken to be the web client's own, so the next one to
        // arrive is the chat's.
        waitFor(() -> connected.size() == 1);
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class, new Intent(app, ChatScreen.class).putExtra("MessageID", "M-3")).setup().get();
        // A false AppConstants.defaultFlag means no request is in flight, so the drop below does
        // not land in the middle of one.
        waitFor(() -> connected.size() == 2 && chat.binding.footerLayout.isEnabled() && !AppConstants.defaultFlag);
        // the hub ends the chat's connection, as it does one it has lost
        HttpURLConnection drop = (HttpURLConnection) new URL(ApiUrls.chatBaseUrl + "signalr/disconnect?Id=" + connected.get(1)).openConnection();
        drop.setRequestMethod("POST");
        assertEquals(200, drop.getResponseCode());
        // The message is sent only after a third broadcastConnected, so a row that shows up can
        // only have come over the chat's new connection.
        waitFor(() -> connected.size() == 3); // the chat connects again
        HashMap<String, String> message = new HashMap<>();
        message.put("MsgId", "M-3");
        message.put("BusinessId", "B-3");
        message.put("UserName", "Ravi");
        message.put("Message", "Is the cake ready?");
        message.put("MsgSource", "W");
        web.createHubProxy("chatHub").invoke("Send", message);
        waitFor(() -> chat.binding.recyclerView.getChildCount() == 1);
        web.stop();
        assertEquals("the customer's message shows", 1, chat.binding.recyclerView.getChildCount());
        assertEquals("Is the cake ready?", chat.messages.get(0).subtitleText);
    }

    /** The x of a view's middle in the window. */
    static int middle(View view) {
        // getLocationInWindow fills the array as {x, y}; with x 100 and width 300 the result is
        // 100 + 150 = 250.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth() / 2;
    }
}
