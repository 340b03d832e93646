/*
 * Holds four public string fields, each starting as an empty string.
 */
package app.addons;

public class AddonInfoHolder {

    public String first = "";
    public String second = "";
    public String third = "";
    public String fourth = "";
}
