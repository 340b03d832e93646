/*
 * Holds a label, a URL and an icon name, each starting as an empty string.
 */
package app.ui.setup;

public class ChannelItem {
    public String label = "";
    public String url = "";
    public String iconName = "";
}
