/*
 * Checks that a string was signed with a given RSA key. verifyPurchase rejects empty inputs,
 * decodes the Base64 X.509 public key with decodePublicKey, and passes it to verifySignature,
 * which tests a SHA1withRSA signature.
 */
package app.billing;

import android.text.TextUtils;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {

    public SignatureVerifier() {
    }

    /**
     * Wraps decode and key-spec failures in IllegalArgumentException, so a malformed key string
     * throws rather than returning a key; a missing RSA provider becomes a RuntimeException.
     */
    public static PublicKey decodePublicKey(String base64ePK) {
        try {
            byte[] decodedKey = Base64Decoder.decode(base64ePK);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (Base64DecoderException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Returns false instead of throwing for every checked failure; a missing algorithm falls
     * through to the final return.
     */
    public static boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // The bytes come from the platform default charset, so signedData must encode the same
            // way it did when it was signed.
            sig.update(signedData.getBytes());
            if (!sig.verify(Base64Decoder.decode(signature))) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeyException e) {
            return false;
        } catch (SignatureException e) {
            return false;
        } catch (Base64DecoderException e) {
            return false;
        }
        return false;
    }

    public static boolean verifyPurchase(String base64EncodedPublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64EncodedPublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        // Exceptions from decodePublicKey are not caught here, so a non-empty but malformed key
        // propagates to the caller.
        PublicKey key = decodePublicKey(base64EncodedPublicKey);
        return verifySignature(key, signedData, signature);
    }

}
