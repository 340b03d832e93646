package app.data.model;

/** A country or city row of the lists that the onboarding and profile screens search. */
public class Country {
    public String id;
    public String name;
    public String city;
    public String state;
    public String dialCode;
    public String result;
    public String title;
    public String subtitle;
}
