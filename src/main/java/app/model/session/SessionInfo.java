/*
 * Mutable holder for a session's title and detail text, both starting empty.
 */
package app.model.session;

public class SessionInfo {
    public String title = "";
    public String detail = "";
}
