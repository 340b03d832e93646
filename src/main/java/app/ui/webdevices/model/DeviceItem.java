package app.ui.webdevices.model;

/**
 * One row of the web login sessions list (5093's ListSessions): a header (viewType 1), a device
 * (viewType 2), or the closing log-out-all row (logoutAction, flag "T").
 */
public class DeviceItem {
    public String title = "";
    public String pcName = "";
    public String ipAddress = "";
    public String detail = "";
    public String browserIcon = "";
    public String address = "";
    public String flag = "";
    public boolean logoutAction = false;
    public int iconRes = 0;
    public int viewType = 0;
    // What the session row's binding (ItemTextBinding) shows.
    public String name;
    public String subtitle;
    public String imageUrl;
    public String prefix;
    public boolean selected;
    public int tint;
}
