package co.valrinia.marketing.messages;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.HashMap;

import app.config.ApiUrls;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A text sent from the chat goes out through the chat hub, comes back as its broadcast, and the
 * conversation reloaded from the backend shows it. A customer's message, sent from the web, shows
 * on the customer's side.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatScreenTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void sentTextComesBackIntoTheConversation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-1");
        Intent intent = new Intent(app, ChatScreen.class).putExtra("MessageID", "M-1").putExtra("title", "Customer");
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class, intent).setup().get();
        for (int i = 0; i < 40 && !chat.binding.footerLayout.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ((EditText) chat.binding.editText).setText("Your order is ready");
        chat.findViewById(R.id.rl_send).performClick();
        RecyclerView list = chat.binding.recyclerView;
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Your order is ready", chat.messages.get(0).subtitleText);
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
        waitFor(() -> Backend.start().store.find("biz:B-2", "Conversations", "MessageID", "M-2") != null);

        Intent intent = new Intent(app, ChatScreen.class).putExtra("MessageID", "M-2").putExtra("title", "Ravi");
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class, intent).setup().get();
        RecyclerView list = chat.binding.recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        ChatScreen.MessageAdapter.MessageViewHolder row = (ChatScreen.MessageAdapter.MessageViewHolder)
                list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.binding.leftContainer.getVisibility());
        assertEquals("Is the cake ready?", row.binding.subtitleText.getText().toString());
    }
}
