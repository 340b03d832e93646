package app.ui.setup;

/**
 * One social account of the business (ListSocialConnectedAccounts): its channel, whether it is
 * connected ("T"), and the Facebook page/profile and Twitter keys it was linked with.
 */
public class ServiceItem {
    public String channelId = "";
    public String isProfileChannel = "";
    public String socialChannel = "";
    public String connected = "";
    public String fbPageAccessToken = "";
    public String fbPageId = "";
    public String fbPageName = "";
    public String fbProfileId = "";
    public String fbProfileName = "";
    public String managerFbAccessToken = "";
    public String twRequestToken = "";
    public String twRequestSecret = "";
    public String twAccessToken = "";
    public String twUserId = "";
    public String twUserName = "";
    public android.graphics.drawable.Drawable icon;
}
