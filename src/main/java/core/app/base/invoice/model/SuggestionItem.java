package core.app.base.invoice.model;

/**
 * A past client offered while typing a name, email or phone on the invoice form (4058): the
 * client's contact and address as the server sent them.
 */
public class SuggestionItem {
    public String clientName = "";
    public String email = "";
    public String phone = "";
    public String address = "";
    public String city = "";
    public String cityId = "";
    public String state = "";
    public String stateId = "";
    public String country = "";
    public String countryId = "";
    public String zipCode = "";
}
