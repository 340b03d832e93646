package app.logistics.search.model;

/**
 * One delivery place of the logistics screens: a city with its state and delivery areas (4075-4077),
 * or a country (3092, 4078); selected is "T" or "F".
 */
public class CityItem {
    public String cityId = "";
    public String cityName = "";
    public String stateName = "";
    public String areas = "";
    public String countryId = "";
    public String countryName = "";
    public String selected = "F";
}
