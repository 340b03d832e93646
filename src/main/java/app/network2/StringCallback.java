/*
 * Receives a text reply, the caller's request code and a success flag.
 */
package app.network2;

public interface StringCallback {
    void onStringResponse(int requestCode, String stringResult, Boolean success) throws Exception;
}
