package app.services.ui;

/**
 * One service of the business as the services list (5052) gives it: its title, description,
 * price, picture (full and thumbnail) and id.
 */
public class ServiceItem {
    public String title = "";
    public String description = "";
    public String imageId = "";
    public String thumbImageId = "";
    public String price = "";
    public String id = "";
}
