/*
 * Mutable holder for a profile's title, summary and a flag that starts as "F".
 */
package app.model.profile;

public class ProfileInfo {
    public String title = "";
    public String flag = "F";
    public String summary = "";
}
