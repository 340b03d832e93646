package app.data.model;

/**
 * One row of a category tree (ListLabels): its id, label, parent and depth, the comma list of the
 * ids below it, and its shown, expanded and selected ("T"/"F") state.
 */
public class CategoryLabel {
    public String id = "";
    public String label = "";
    public String parentId = "0";
    public String level = "0";
    public String childIds = "";
    public String selected = "F";
    public boolean hasChildren = false;
    public boolean expanded = false;
    public boolean visible = false;
}
