package app.data.model;

/**
 * A country from the server's country list (Code, Country, CountryID, MobileCode and the optional
 * state, city and call keys), or a city row of the onboarding city search.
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
    // The two lines of a country row (countriessubitem).
    public String title;
    public String subtitle;
}
