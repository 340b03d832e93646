package app.messages.model;

/**
 * A message: an inbox row of MessagesFragment (GetMessages: the customer, the last text, its date
 * label, whether it was read) or one line of ChatScreen's conversation (text, who wrote it, its
 * picture ids, its date and time and whether they are hidden under the line before).
 */
public class ChatMessage {
    public String messageId = "";
    public String message = "";
    public String picture = "";
    public String messageRead = "";
    public String dateLabel = "";
    public String userId = "";
    public String userName = "";
    public String locationId = "";
    public String locationName = "";

    public String uniqueId = "";
    public String titleText = "";
    public String subtitleText = "";
    public String timeStamp = "";
    public String messageType = "";
    public String memberType = "";
    /** ImageID of a photo message. */
    public String purchaseType = "";
    /** ThumbImageID of a photo message. */
    public String purchaseAmount = "";
    /** The manager who wrote it. */
    public String categoryName = "";
    public String hideDMY = "F";
    public String hideHM = "F";
}
