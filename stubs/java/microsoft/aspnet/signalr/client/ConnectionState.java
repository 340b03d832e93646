// Stand-in for the ASP.NET SignalR Java client (not served by Maven Central): called members only.
package microsoft.aspnet.signalr.client;

/** Where a connection stands. */
public enum ConnectionState {
    Connecting, Connected, Disconnected
}
