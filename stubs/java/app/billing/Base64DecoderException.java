// Stand-in for the store billing sample's Base64 error (no registry serves it).
package app.billing;

public class Base64DecoderException extends Exception {
    public Base64DecoderException(String message) {
        super(message);
    }
}
