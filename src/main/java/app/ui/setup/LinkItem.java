package app.ui.setup;

/**
 * Id, label, url and iconName all start as empty strings.
 */
public class LinkItem {
    public String id = "";
    public String label = "";
    public String url = "";
    public String iconName = "";
}
