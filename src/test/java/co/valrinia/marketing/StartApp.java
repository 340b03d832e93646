/*
 * Finds the launcher activity through the package manager and builds it with Robolectric. settle
 * then runs the looper until that activity starts another one, and the next activity is built from
 * that intent. At most the number of screens given by the "screens" system property are visited,
 * and the chain stops early when an activity starts nothing within eight seconds. After each one,
 * show prints its visible texts and writes a PNG of its decor view. Native graphics mode makes the
 * drawing produce real pixels.
 */
package co.valrinia.marketing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -Pstart test): starts the app as Android does, from the
 * manifest's Application and launcher activity, then follows the screens that each one opens,
 * printing each screen's visible texts and saving a screenshot of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @BeforeClass
    public static void backend() {
        // Only starts the stub backend; unlike the tests, it makes no fresh() call first.
        stubs.backend.Backend.start();
    }

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists, and that result is ignored.
        dir.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // When no activity answers the launch intent, next stays null and the loop never runs.
        // Otherwise the first match's class name is set on the intent, which keeps its MAIN action
        // and LAUNCHER category.
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).isEmpty()
                ? null : launch.setClassName(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        // Integer.getInteger reads a JVM system property. For example, -Dscreens=6 visits up to
        // six screens, and an unset or non-numeric value gives 4.
        int screens = Integer.getInteger("screens", 4);
        for (int i = 1; next != null && i <= screens; i++) {
            // The activity class comes from the intent's component, which settle guarantees is
            // present on each intent it returns.
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // settle runs before show, so each screenshot shows the screen after up to eight
            // seconds of looper work. next becomes the intent that screen started, or null.
            next = settle(activity, 8000);
            show(i, activity, dir);
        }
    }

    /** Runs the main looper until the screen opens another one, or the time is up. */
    private static Intent settle(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(activity.getMainLooper()).idle();
            // Checks the application's started activities first, then the activity's own, so a
            // start made through either context is caught.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(activity).getNextStartedActivity();
            }
            // Intents without a component are taken off the queue and skipped, and polling goes
            // on, since only an explicit class name can be built.
            if (started != null && started.getComponent() != null) {
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void show(int index, Activity activity, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== Screen " + index + ": " + name);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        // Keeps the bitmap at least 1x1, because createBitmap rejects a zero width or height when
        // the decor view has no size.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first keeps transparent parts of the window from coming out transparent in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // For example, screen 1 of an activity class named Home is saved as 01-Home.png.
        File file = new File(dir, String.format("%02d-%s.png", index, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are empty or only whitespace are dropped, and the rest are stored
            // trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
