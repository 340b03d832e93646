// Stand-in for the ASP.NET SignalR Java client (not served by Maven Central): called members only.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import microsoft.aspnet.signalr.client.SignalRFuture;

/** One hub of a connection: invoke() sends a method call to it. */
public class HubProxy {
    private final HubConnection connection;
    private final String hubName;

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public SignalRFuture<Void> invoke(String method, Object... args) {
        JsonObject frame = new JsonObject();
        frame.addProperty("H", hubName);
        frame.addProperty("M", method);
        JsonArray list = new JsonArray();
        Gson gson = new Gson();
        for (Object arg : args) {
            list.add(gson.toJsonTree(arg));
        }
        frame.add("A", list);
        return connection.send(frame);
    }
}
