/*
 * Plain holder for three public string fields, each starting as an empty string.
 */
package app.settings;

public class ConfigTriple {

    public String first = "";
    public String second = "";
    public String third = "";

}
