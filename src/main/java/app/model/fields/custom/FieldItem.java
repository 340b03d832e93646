package app.model.fields.custom;

/**
 * A custom field of a catalog template, cached in AppConstants.templateList.
 */
public class FieldItem {

    public String keyId = "";
    public String preKeyId = "";
    public String keyField = "";
    public String keyValue = "";
    /** "T" for a predefined field, as the server's isPreDifined. */
    public String preDefined = "";
    public String checked = "F";
    public String selectedFlag = "F";
}
