package app.data.model;

/** A theme or category tile: its ids, its image and the page it links to. */
public class CategoryViewModel {
    public String themeId;
    public String templateId;
    public String imageId;
    public String url;
}
