package app.managers.model;

/**
 * One co-manager of the business (request 3066): who it is, whether it accepted, owns the business
 * or is the signed-in manager, and its number and picture.
 */
public class ManagerInfo {
    public String id = "";
    public String name = "";
    public String acceptance = "";
    public String owner = "";
    public String mobileNo = "";
    public String inBoomer = "";
    public String picture = "";
    public String currentManager = "";
    public String validTill = "";
}
