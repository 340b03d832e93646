/*
 * Holds two public mutable strings, each starting empty rather than null.
 */
package app.model;

public class StringPair {
    public String first = "";
    public String second = "";
}
