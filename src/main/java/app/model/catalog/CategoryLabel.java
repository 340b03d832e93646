package app.model.catalog;

/**
 * A catalog category, cached in AppConstants.galleryItems.
 */
public class CategoryLabel {
}
