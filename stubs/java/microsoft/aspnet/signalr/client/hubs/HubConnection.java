// Stand-in for the ASP.NET SignalR Java client (not served by Maven Central): called members only.
// It talks to the chat hub stand-in (stubs/backend/MessagesPaths) over plain HTTP: "signalr/connect"
// gives a connection id, "signalr/send" hands a frame to the hub, "signalr/poll" returns the frames
// the hub has for this connection, "signalr/disconnect" ends it.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.MessageReceivedHandler;
import microsoft.aspnet.signalr.client.SignalRFuture;

/** A connection to a SignalR server at url, polled on a background thread once started. */
public class HubConnection {
    private final String url;
    private ErrorCallback errorCallback;
    private Runnable onConnected;
    private Runnable onClosed;
    private MessageReceivedHandler handler;
    private volatile String connectionId;
    private Thread poller;

    public HubConnection(String url) {
        this.url = url.endsWith("/") ? url : url + "/";
    }

    public ConnectionState getState() {
        if (connectionId != null) {
            return ConnectionState.Connected;
        }
        return poller != null && poller.isAlive() ? ConnectionState.Connecting : ConnectionState.Disconnected;
    }

    public HubProxy createHubProxy(String hubName) {
        return new HubProxy(this, hubName);
    }

    public void error(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void connected(Runnable callback) {
        onConnected = callback;
    }

    public void closed(Runnable callback) {
        onClosed = callback;
    }

    public void received(MessageReceivedHandler messageHandler) {
        handler = messageHandler;
    }

    /** Connects on a background thread, then polls the hub until stop(). */
    public SignalRFuture<Void> start() {
        final SignalRFuture<Void> future = new SignalRFuture<>();
        poller = new Thread(() -> {
            try {
                connectionId = post("signalr/connect", new JsonObject()).get("Id").getAsString();
                if (onConnected != null) {
                    onConnected.run();
                }
                future.setResult(null);
                while (connectionId != null) {
                    JsonObject id = new JsonObject();
                    id.addProperty("Id", connectionId);
                    for (JsonElement frame : post("signalr/poll", id).getAsJsonArray("Frames")) {
                        if (handler != null) {
                            handler.onMessageReceived(frame);
                        }
                    }
                    // The hub is polled with a fresh POST every 100 ms, so frames arrive at most
                    // that often. The SignalR Java client's own transports (WebSockets,
                    // server-sent events, long polling) deliver them as they come.
                    Thread.sleep(100);
                }
            } catch (InterruptedException stopped) {
                // stop() ends the polling
            } catch (Exception e) {
                if (errorCallback != null && connectionId != null) {
                    errorCallback.onError(e);
                }
            }
        }, "signalr");
        poller.setDaemon(true);
        poller.start();
        return future;
    }

    public void stop() {
        String id = connectionId;
        connectionId = null;
        if (poller != null) {
            poller.interrupt();
        }
        if (id != null) {
            JsonObject frame = new JsonObject();
            frame.addProperty("Id", id);
            new Thread(() -> {
                try {
                    post("signalr/disconnect", frame);
                } catch (Exception ignored) {
                    // the server is gone already
                }
            }).start();
        }
        if (onClosed != null) {
            onClosed.run();
        }
    }

    SignalRFuture<Void> send(final JsonObject frame) {
        final SignalRFuture<Void> future = new SignalRFuture<>();
        new Thread(() -> {
            try {
                frame.addProperty("Id", connectionId);
                post("signalr/send", frame);
                future.setResult(null);
            } catch (Exception e) {
                if (errorCallback != null) {
                    errorCallback.onError(e);
                }
            }
        }, "signalr-send").start();
        return future;
    }

    private JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (http.getResponseCode() != 200) {
            throw new IllegalStateException("hub answered " + http.getResponseCode());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            in.transferTo(bytes);
        }
        return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
    }
}
