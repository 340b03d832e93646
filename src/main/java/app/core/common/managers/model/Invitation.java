package app.core.common.managers.model;

/**
 * An invitation to manage a business (request 4001): who invited, its picture and text, when, and
 * the business it is for.
 */
public class Invitation {
    public String description = "";
    public String invitedOn = "";
    public String picture = "";
    public String userName = "";
    public String businessId = "";
}
