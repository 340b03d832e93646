package app.ui.setup;

/**
 * Label, url and iconName all start as empty strings.
 */
public class LinkItem {
    public String label = "";
    public String url = "";
    public String iconName = "";
}
