// Stand-in for the ASP.NET SignalR Java client (not served by Maven Central): called members only.
package microsoft.aspnet.signalr.client.http.android;

import microsoft.aspnet.signalr.client.PlatformComponent;

/** The Android platform. */
public class AndroidPlatformComponent implements PlatformComponent {
    @Override
    public String getOSName() {
        return "android";
    }
}
