/*
 * Street, city, region and postal code, each starting as an empty string.
 */
package app.model2;

public class AddressFields {

    public String street = "";

    public String city = "";

    public String region = "";

    public String postalCode = "";

}
