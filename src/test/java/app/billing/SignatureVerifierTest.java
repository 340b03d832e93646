/*
 * Builds two fresh 1024-bit RSA key pairs, passes the first one's public key to verifyPurchase as
 * Base64 X.509 bytes, and signs purchase JSON with SHA1withRSA. Only the matching key over
 * unchanged data passes; a signature from the other key, altered data and an empty signature each
 * fail.
 */
package app.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The purchase check: only data signed with the server's key passes; anything else is unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignatureVerifierTest {

    @Test
    public void onlyTheServersSignaturePasses() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        KeyPair server = gen.generateKeyPair();
        KeyPair other = gen.generateKeyPair();
        String key = Base64.getEncoder().encodeToString(server.getPublic().getEncoded());
        String data = "{\"productId\":\"plan_month\",\"developerPayload\":\"\"}";

        assertTrue(SignatureVerifier.verifyPurchase(key, data, sign(server, data)));
        assertFalse(SignatureVerifier.verifyPurchase(key, data, sign(other, data)));
        // Swapping month for year changes the signed bytes, so the signature made over the
        // original data no longer matches.
        assertFalse(SignatureVerifier.verifyPurchase(key, data.replace("month", "year"), sign(server, data)));
        assertFalse(SignatureVerifier.verifyPurchase(key, data, ""));
    }

    /**
     * Signs the data's bytes, taken in the platform default charset, with SHA1withRSA and returns
     * the signature as Base64, the form verifyPurchase receives.
     */
    private static String sign(KeyPair pair, String data) throws Exception {
        Signature s = Signature.getInstance("SHA1withRSA");
        s.initSign(pair.getPrivate());
        s.update(data.getBytes());
        return Base64.getEncoder().encodeToString(s.sign());
    }
}
