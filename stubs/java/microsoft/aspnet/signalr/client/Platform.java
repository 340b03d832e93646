// Stand-in for the ASP.NET SignalR Java client (not served by Maven Central): called members only.
package microsoft.aspnet.signalr.client;

/** Holds the platform component that the app loads before it connects. */
public class Platform {
    private static PlatformComponent component;

    public static void loadPlatformComponent(PlatformComponent platformComponent) {
        component = platformComponent;
    }

    public static String getOSName() {
        return component == null ? "java" : component.getOSName();
    }
}
