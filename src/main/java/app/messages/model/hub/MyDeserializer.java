/*
 * Gson deserializer that turns a hub frame into a BroadcastMessage by taking the first element of
 * its "A" array and reading that element's MsgId and MsgSource.
 */
package app.messages.model.hub;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a hub frame {"M": "broadcastMessage", "A": [message]} into a BroadcastMessage: the message's
 * thread ("MsgId") and source ("MsgSource").
 */
public class MyDeserializer implements JsonDeserializer<BroadcastMessage> {
    @Override
    public BroadcastMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Reads only A[0]. A frame with no "A" array, an empty array, or a first element that is
        // not an object throws here instead of returning null.
        JsonObject message = json.getAsJsonObject().getAsJsonArray("A").get(0).getAsJsonObject();
        return new BroadcastMessage(new BroadcastArgs(text(message, "MsgId"), text(message, "MsgSource")));
    }

    private static String text(JsonObject object, String name) {
        // A missing key or a JSON null gives null, not the text "null". A number such as 42 comes
        // back as "42".
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
