// Stand-in for the ASP.NET SignalR Java client (not served by Maven Central): called members only.
package microsoft.aspnet.signalr.client;

/** What the client needs from the platform it runs on. */
public interface PlatformComponent {
    String getOSName();
}
