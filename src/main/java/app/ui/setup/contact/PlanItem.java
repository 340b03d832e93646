package app.ui.setup.contact;

/**
 * One plan of the plans tab (4020): its id and name, the server price, the store keys for the
 * monthly and yearly purchase, and the store's prices for them (shown text and amount).
 */
public class PlanItem {
    public String planName = "";
    public String planId = "";
    public String price = "";
    public String monthKey = "";
    public String yearKey = "";
    public String currency = "";
    public String monthPrice = "";
    public String monthPriceValue = "";
    public String yearPrice = "";
    public String yearPriceValue = "";
}
