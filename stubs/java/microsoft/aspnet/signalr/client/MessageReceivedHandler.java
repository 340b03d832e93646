// Stand-in for the ASP.NET SignalR Java client (not served by Maven Central): called members only.
package microsoft.aspnet.signalr.client;

import com.google.gson.JsonElement;

/** Gets each frame the hub sends: {"H": hub, "M": method, "A": [arguments]}. */
public interface MessageReceivedHandler {
    void onMessageReceived(JsonElement json);
}
