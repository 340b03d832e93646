/*
 * Callback contract for reporting a titled result message, optionally with a type tag.
 */
package app.callback;

public interface ResultCallback {
    void onResult(String title, String message) throws Exception;

    void onResultDetailed(String title, String message, String type) throws Exception;
}
