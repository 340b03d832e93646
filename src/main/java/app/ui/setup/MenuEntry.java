package app.ui.setup;

/**
 * One notification row, filled from ListNotifications. params holds the comma-separated ids that
 * the row's feature opens.
 */
public class MenuEntry {
    public String id = "";
    public String feature = "";
    public String params = "";
    public String title = "";
    public String description = "";
    public String imageId = "";
    public String createdOn = "";
}
