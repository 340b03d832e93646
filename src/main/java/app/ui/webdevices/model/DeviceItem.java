package app.ui.webdevices.model;

/**
 * A device signed in to the web panel, cached in AppConstants.menuItems.
 */
public class DeviceItem {
}
