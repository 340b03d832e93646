/*
 * Plain option record: text fields start empty, enabled starts "F", and count starts "0".
 */
package app.settings2;

public class ProfileOptions {
    public String name = "";
    public String number = "";
    public String code = "";
    public String enabled = "F";
    public String value = "";
    public String count = "0";
    public String label = "";

    public ProfileOptions() {}
}
