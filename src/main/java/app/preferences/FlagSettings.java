/*
 * Plain holder for six public string settings, all empty except enabled and visible, which start
 * as "F".
 */
package app.preferences;

public class FlagSettings {

    public String name = "";
    public String code = "";
    public String label = "";
    public String enabled = "F";
    public String value = "";
    public String visible = "F";

}
