package app.model.catalog;

/**
 * A catalog category, cached in AppConstants.galleryItems.
 */
public class CategoryLabel {

    public String id = "";
    public String label = "";
    public String parentId = "0";
    public String level = "0";
    /** Comma-joined ids of the direct children. */
    public String childIds = "";
    /** "T" when the label is picked. */
    public String selected = "F";
    public String selectionFlag = "F";

    public boolean hasChildren = false;
    public boolean isVisible = false;
    public boolean isExpanded = false;
    public boolean isActive = false;
}
