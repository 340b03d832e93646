package app.settings2;

/**
 * One line item of an invoice: title, description, price per unit, units and the row total, all
 * held as text.
 */
public class ServiceItem {
    public String title = "";
    public String description = "";
    public String price = "";
    public String units = "";
    public String total = "";
}
