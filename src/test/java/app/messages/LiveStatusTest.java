package app.messages;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;


import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import app.category.CategoryPagerAdapter;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import co.valrinia.marketing.messages.CustomLiveStatus;
import co.valrinia.marketing.messages.LiveStatus;
import stubs.backend.Backend;

import static co.valrinia.marketing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live status opened from the messages tab lists the statuses the backend offers (3044);
 * picking one makes it the business's current status (3045), and both screens show it, without
 * holding up the screen. A custom status written with a picked photo is stored with it (4081) and
 * the live status shows the photo, also on the status's row.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveStatusTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The pager's fragments are static: the next test class's Home must not find this one's. */
    @After
    public void forgetFragments() {
        CategoryPagerAdapter.fragments.clear();
    }

    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void pickingAStatusMakesItCurrent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-4");
        AppPrefs.setBusinessId(app, "B-4");
        MessagesFragmentTest.openTab();
        idle(10);
        MessagesFragment.binding.panel4.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();

        LiveStatus screen = Robolectric.buildActivity(LiveStatus.class, opened).setup().get();
        ListView list = LiveStatus.binding.listView;
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            idle(1);
        }
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        long longestTurn = 0; // of the screen's main thread, while the reply comes
        for (int i = 0; i < 100 && !"Busy".equals(MessagesFragment.binding.label2.getText().toString()); i++) {
            long start = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            longestTurn = Math.max(longestTurn, System.currentTimeMillis() - start);
            Thread.sleep(50);
        }
        assertTrue("the screen is not held up for a second", longestTurn < 1000);
        assertEquals("Busy", LiveStatus.binding.textView3.getText().toString());
        assertEquals("Busy", MessagesFragment.binding.label2.getText().toString());
        assertEquals("Busy", Backend.start().store.find("biz:B-4", "LiveStatus", "Current", "T").get("LiveStatus").getAsString());
    }

    @Test
    public void customStatusKeepsItsPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-5");
        AppPrefs.setBusinessId(app, "B-5");
        LiveStatus screen = Robolectric.buildActivity(LiveStatus.class).setup().get();
        LiveStatus.binding.relativeLayout4.performClick();
        CustomLiveStatus custom = Robolectric.buildActivity(CustomLiveStatus.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        custom.binding.editBusinessName.setText("Fresh bread at 7");
        File photo = new File(app.getCacheDir(), "bread.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the picture the image source dialog's gallery hands back
        custom.onActivityResult(61, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()).putExtra("mime", ".jpg"));
        custom.binding.tvWarningMessage.performClick();
        waitFor(custom::isFinishing);
        assertTrue(Backend.start().store.find("biz:B-5", "LiveStatus", "LiveStatus", "Fresh bread at 7")
                .get("Picture").getAsString().startsWith("data:image/jpeg;base64,"));
        waitFor(() -> LiveStatus.binding.imageView2.getDrawable() != null);
        assertTrue(LiveStatus.binding.imageView2.getDrawable() != null);

        // opened again, the live status lists the status with its photo
        Robolectric.buildActivity(LiveStatus.class).setup();
        ListView list = LiveStatus.binding.listView;
        waitFor(() -> list.getCount() == 4);
        list.setSelection(3); // the custom status, last
        waitFor(() -> list.getLastVisiblePosition() == 3 && photo(list).getDrawable() != null);
        assertTrue("the status's row shows its photo", photo(list).isShown() && photo(list).getDrawable() != null);
    }

    /** The picture on the list's last row on screen. */
    static ImageView photo(ListView list) {
        return list.getChildAt(list.getChildCount() - 1).findViewById(R.id.im_status_item);
    }
}
