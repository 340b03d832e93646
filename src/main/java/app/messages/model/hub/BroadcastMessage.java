package app.messages.model.hub;

/** A "broadcastMessage" frame of the chat hub, read by MyDeserializer. */
public class BroadcastMessage {
    private final BroadcastArgs args;

    public BroadcastMessage(BroadcastArgs args) {
        this.args = args;
    }

    public BroadcastArgs getArgs() {
        return args;
    }
}
