package app.model.session;

/**
 * One add-on of the business (request 5010): the app, its logo and name, whether it is signed in
 * and shows an on/off switch, and the page of its settings.
 */
public class AddonItem {
    public String appId = "";
    public String isLogin = "";
    public String businessAppId = "";
    public String logo = "";
    public String appName = "";
    public String showSwitch = "";
    public String settingsUrl = "";
}
