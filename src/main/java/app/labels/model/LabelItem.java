package app.labels.model;

/**
 * A catalog label (tag) of the business, cached in AppConstants.tagList and stored by AppPrefs.saveSavedLabels.
 * The same row holds a catalog item or a service when a label is opened.
 */
public class LabelItem {

    public String id = "";
    public String title = "";
    public String description = "";
    public String imageId = "";
    public String thumbImageId = "";
    public String serviceId = "";
    public String productId = "";
    public String variantOptions = "";
    public String price = "";
    public String finalPrice = "";
    public String currency = "";
    public String discount = "";
    public String discountType = "";
    public String discountValue = "";
    public String featured = "";
    public String sku = "";
    public String inStock = "";
    public String itemsLeft = "";
    public String specifications = "";
    public String showInWebsite = "";
    public String deliveryCharges = "";
    public String redirectUrl = "";
    public String itemId = "";
    public String itemName = "";
    public String permaLink = "";

    public boolean trackInventory = false;
    public boolean requiresShipping = false;
    public boolean isProductRedirect = false;
}
