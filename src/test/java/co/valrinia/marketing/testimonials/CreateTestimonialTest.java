package co.valrinia.marketing.testimonials;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A manual testimonial written on the screen that the testimonials list opens is saved (5030)
 * and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateTestimonialTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void aNewTestimonialIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-1");
        AppPrefs.setBusinessId(app, "B-T");

        Intent open = new Intent(app, CreateTestimonial.class).putExtra("from", "website").putExtra("type", "C")
                .putExtra("title_main", "Testimonials");
        CreateTestimonial screen = Robolectric.buildActivity(CreateTestimonial.class, open).setup().get();
        screen.binding.secondInput.setText("Anita");
        screen.binding.thirdInput.setText("Wonderful wedding cake");
        screen.binding.firstInput.setText("Everyone asked where it came from.");
        screen.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject kept = Backend.start().store.list("A-1/B-T", "Testimonials").get(0);
        assertEquals("Anita", kept.get("UserName").getAsString());
        assertEquals("Wonderful wedding cake", kept.get("Title").getAsString());
    }
}
