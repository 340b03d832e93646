package app.data.model;

/**
 * One keyword search result (ListCategories): the "Main/Sub" category text and its two ids; or a
 * theme or category tile: its ids, its image and the page it links to.
 */
public class CategoryViewModel {
    public String category = "";
    public String categoryId = "";
    public String subCategoryId = "";
    public String themeId;
    public String templateId;
    public String imageId;
    public String url;
}
