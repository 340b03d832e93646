package app.core.common.messages.model;

/** A preset live status of LiveStatus's list (GetLiveStatus): its text, picture and id. */
public class StatusItem {
    public String liveStatus = "";
    public String picture = "";
    public String statusId = "";
}
