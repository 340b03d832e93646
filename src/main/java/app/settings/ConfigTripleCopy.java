/*
 * Holds three public string fields that start empty, with the same field names as ConfigTriple.
 */
package app.settings;

public class ConfigTripleCopy {

    public String first = "";
    public String second = "";
    public String third = "";

}
