// Stand-in for the ASP.NET SignalR Java client (not served by Maven Central): called members only.
package microsoft.aspnet.signalr.client;

/** Told when the connection fails. */
public interface ErrorCallback {
    void onError(Throwable error);
}
