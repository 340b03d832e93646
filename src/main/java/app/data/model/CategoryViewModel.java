package app.data.model;

/**
 * One keyword search result (ListCategories): the "Main/Sub" category text and its two ids.
 */
public class CategoryViewModel {
    public String category = "";
    public String categoryId = "";
    public String subCategoryId = "";
    // A theme tile of ChangeTheme.
    public String themeId;
    public String templateId;
    public String imageId;
    public String url;
}
