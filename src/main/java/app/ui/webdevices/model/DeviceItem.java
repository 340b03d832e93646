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
    // The session row's binding (ItemTextBinding) shows address + pcName, detail and browserIcon.
    public boolean selected;
    public int tint;
}
