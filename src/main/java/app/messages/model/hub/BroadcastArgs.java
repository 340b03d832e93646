package app.messages.model.hub;

/** The arguments of a "broadcastMessage" hub frame: the thread it belongs to and where it came from ("W" web, else app). */
public class BroadcastArgs {
    private final String messageId;
    private final String source;

    public BroadcastArgs(String messageId, String source) {
        this.messageId = messageId;
        this.source = source;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSource() {
        return source;
    }
}
