package app.data.model;

/**
 * A country from the server's country list (Code, Country, CountryID, MobileCode and the optional
 * state, city and call keys), or a city row of the onboarding city search; the lists' cards read
 * its title and subtitle.
 */
public class Country {
    public String code = "";
    public String countryName = "";
    public String countryId = "";
    public String mobileCode = "";
    public String stateId = "";
    public String stateName = "";
    public String cityId = "";
    public String cityName = "";
    public String vaticanCity = "";
    public String allowCalls = "";
    public String id;
    public String name;
    public String city;
    public String state;
    public String dialCode;
    public String result;
    public String title;
    public String subtitle;
}
