package app.ui.setup;

/**
 * One business of the account, filled from ListBusiness. viewType picks the drawer row layout: 3, Home.FilterAdapter's business row.
 */
public class BusinessItem {
    public String businessId = "";
    public String name = "";
    public String logo = "";
    public String url = "";
    public String websiteId = "";
    public String isDefault = "";
    public String accountId = "";
    public String mobileNo = "";
    public int color;
    public int viewType = 3;
}
