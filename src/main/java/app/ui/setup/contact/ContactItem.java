/*
 * Holds a contact's name, phone, email and address, each starting as an empty string.
 */
package app.ui.setup.contact;

public class ContactItem {
    public String name = "";
    public String phone = "";
    public String email = "";
    public String address = "";

}
