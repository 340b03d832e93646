/*
 * Plain holder of a message and detail text, both starting empty.
 */
package app.billing.error;

public class ValidationException {
    public String message = "";
    public String detail = "";
}
