/*
 * Receives a JSON reply, the caller's request code and a success flag.
 */
package app.network2;

import org.json.JSONObject;

public interface JsonCallback {
    void onJsonResponse(int requestCode, JSONObject jsonObject, Boolean success) throws Exception;
}
