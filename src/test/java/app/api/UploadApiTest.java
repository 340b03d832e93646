/*
 * Sends a small byte array as a multipart "picture" part through the app's upload service,
 * together with business, account and album ids, and keeps the callback's body in an
 * AtomicReference. Retrofit delivers its callback on the main looper, so the test idles that
 * looper in a loop. It then checks the reply's code and the record that the backend's Pictures
 * list holds.
 */
package app.api;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

import app.upload.ImageUploadResponse;
import app.util.AppUtils;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A picture sent as MultipicsCrop sends it (AppUtils.createApiService, UploadApi.uploadPhoto) reaches
 * the backend stand-in as a multipart body, and its answer reaches the caller's callback.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UploadApiTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void pictureReachesTheBackendAndItsAnswerTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The array holds seven bytes; the check at the end compares this count with the Size the
        // backend stored.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        MultipartBody.Part file = MultipartBody.Part.createFormData("picture", "shop.jpg",
                RequestBody.create(okhttp3.MediaType.parse("jpg"), picture));
        AtomicReference<ImageUploadResponse> answer = new AtomicReference<>();
        AppUtils.createApiService(app).uploadPhoto("41", "B-41", "A-1",
                RequestBody.create(MultipartBody.FORM, "description"), file).enqueue(new Callback<ImageUploadResponse>() {
            @Override
            public void onResponse(Call<ImageUploadResponse> call, Response<ImageUploadResponse> response) {
                answer.set(response.body());
            }

            @Override
            public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        // Up to 100 rounds of idling plus a 50 ms sleep, about 5 seconds in all, give the network
        // thread time to answer and the main looper a chance to run the callback. If no answer
        // arrives, answer.get() stays null and the assertion below fails with a
        // NullPointerException.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("1", answer.get().getRetString());
        JsonObject kept = Backend.start().store.list("41/B-41", "Pictures").get(0);
        assertEquals("A-1", kept.get("AlbumID").getAsString());
        assertEquals(picture.length, kept.get("Size").getAsInt());
    }
}
