/*
 * Tests that send requests through ApiRequest from a Robolectric activity and check what reaches
 * its StringCallback. Caller is both the context and the callback; it records each answer as an
 * array of request code, result and error flag. answer() pumps the paused main looper until the
 * first answer arrives. The tests cover a sign-in whose returned RetString equals the AccountID
 * stored for that mobile, an empty mobile that comes back flagged as an error, and an expired
 * access token that is renewed so the request still succeeds.
 */
package app.network2;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.util.AppPrefs;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A request sent through ApiRequest with its request code reaches the backend stand-in and the
 * answer reaches the caller's StringCallback.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ApiRequestTest {

    /**
     * Public and static so Robolectric can create it by reflection; a non-static inner class has
     * no constructor without an outer instance.
     */
    public static class Caller extends Activity implements StringCallback {
        /**
         * Answers are kept in arrival order; answer() reads only the first, and each test builds
         * its own Caller so answers never carry over.
         */
        final List<Object[]> answers = new ArrayList<>();

        @Override
        public void onStringResponse(int requestCode, String result, Boolean error) {
            // The int is boxed to an Integer, so assertEquals(3091, answer[0]) compares two
            // Integers through equals.
            answers.add(new Object[]{requestCode, result, error});
        }
    }

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    private static Object[] answer(Caller caller) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 seconds; if nothing arrived, get(0) throws
        // IndexOutOfBoundsException and the test fails.
        for (int i = 0; i < 100 && caller.answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return caller.answers.get(0);
    }

    @Test
    public void sentRecordIsAnsweredFromTheStore() throws Exception {
        Caller caller = Robolectric.buildActivity(Caller.class).setup().get();
        JSONObject signIn = new JSONObject().put("MobileNo", "919876500001").put("CountryID", "1");
        new ApiRequest(caller, 3091, signIn, caller, false).dispatchRequest();
        Object[] first = answer(caller);
        assertEquals(3091, first[0]);
        assertEquals(false, first[2]);
        // The result is JSON text whose RetString must match the AccountID the store holds for
        // that mobile number.
        String code = new JSONObject((String) first[1]).getString("RetString");
        assertEquals(code, Backend.start().store.find("", "Accounts", "MobileNo", "919876500001").get("AccountID").getAsString());
    }

    @Test
    public void errorAnswerTakesTheErrorPath() throws Exception {
        Caller caller = Robolectric.buildActivity(Caller.class).setup().get();
        new ApiRequest(caller, 3091, new JSONObject().put("MobileNo", ""), caller, false).dispatchRequest();
        Object[] answer = answer(caller);
        assertEquals(3091, answer[0]);
        assertEquals(true, answer[2]);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        Caller caller = Robolectric.buildActivity(Caller.class).setup().get();
        // signIn returns the tokens as used here: index 0 the access token, index 1 the refresh
        // token; expiring the access token makes the first attempt fail.
        String[] tokens = Backend.start().store.signIn("77");
        Backend.start().store.expire(tokens[0]);
        // Stored with a "Basic " prefix; the check further down strips "Basic" and trims to get
        // back the bare token.
        AppPrefs.setAccessToken(caller, "Basic " + tokens[0]);
        AppPrefs.setRefreshToken(caller, tokens[1]);
        AppPrefs.setAccountId(caller, "77");
        new ApiRequest(caller, 3092, new JSONObject(), caller, false).dispatchRequest();
        Object[] answer = answer(caller);
        assertEquals(3092, answer[0]);
        // "Countries" in the answer shows that the request went through after the renewal.
        assertTrue(((String) answer[1]).contains("Countries"));
        String renewed = AppPrefs.getAccessToken(caller).replace("Basic", "").trim();
        // The newly stored token must belong to the same account "77".
        assertEquals("77", Backend.start().store.accountOf(renewed));
    }
}
