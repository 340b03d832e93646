package app.model.fields.custom;

/**
 * A custom field of a catalog template, cached in AppConstants.templateList.
 */
public class FieldItem {
}
