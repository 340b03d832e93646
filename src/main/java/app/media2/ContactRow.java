/*
 * Plain holder for one contact row; every text field starts empty.
 */
package app.media2;

public class ContactRow {
    public String title = "";
    public String subtitle = "";
    public String code = "";
    public String detail = "";

    public ContactRow() {
    }
}
