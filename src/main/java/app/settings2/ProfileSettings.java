/*
 * Plain settings record: text fields start empty, while enabled and active both start "F".
 */
package app.settings2;

public class ProfileSettings {
    public String name = "";
    public String number = "";
    public String code = "";
    public String enabled = "F";
    public String value = "";
    public String active = "F";
    public String calculatedAmount = "";

    public ProfileSettings() {}
}
