// Stand-in for the store billing sample's Base64 decoder (no registry serves it), on the JDK's decoder.
package app.billing;

public class Base64Decoder {
    public static byte[] decode(String s) throws Base64DecoderException {
        try {
            return java.util.Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
