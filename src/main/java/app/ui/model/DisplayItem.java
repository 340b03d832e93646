/*
 * A plain holder for one row: the text fields start as "", and count starts at 0.
 */
package app.ui.model;

public class DisplayItem {
    public String title="";
    public String subtitle="";
    public String imageUrl="";
    public int count;
}
