package app.labels.model;

/**
 * A catalog label (tag) of the business, cached in AppConstants.tagList and stored by AppPrefs.saveSavedLabels.
 */
public class LabelItem {
}
