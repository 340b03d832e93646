package stubs.backend;

import com.google.gson.JsonObject;

/** Part of the backend stand-in: answers one path from what the store holds (see Backend). */
public interface Handler {
    String handle(Request req, Store store);

    /** The app's success answer: "Error" is the text "null". */
    static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("Error", "null");
        return answer;
    }

    /** An answer that the app shows as an error message. */
    static String error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Error", message);
        return answer.toString();
    }
}
