package app.core.common.website.model;

/**
 * One SEO tag of the website: its id, text, status ("C" confirmed, "N" not chosen, others
 * pending) and whether the tags screen shows it chosen ("T"/"F").
 */
public class TagItem {
    public String tagId = "";
    public String tagName = "";
    public String status = "";
    public String selectedFlag = "F";
}
