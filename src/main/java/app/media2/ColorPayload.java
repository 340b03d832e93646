package app.media2;

/**
 * A website section entry (offers, products, services, posts, gallery, reservations, reviews) cached in AppConstants' section lists.
 */
public class ColorPayload {
    // A website page as ReorderFeatures lists it: id, code, name, status ("A" shown) and type.
    public String pageId = "", pageCode = "", pageName = "", pageStatus = "", pageType = "";
    // The colour reply of the invoice colour picker: status and current code.
    public String status = "", colorCode = "";
}
