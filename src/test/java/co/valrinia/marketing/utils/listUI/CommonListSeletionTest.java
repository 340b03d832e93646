/*
 * Seeds three Cities rows in the stub backend, two with StateID ST-1 and one with ST-2, then opens
 * CommonListSeletion in city mode for ST-1. Once the recycler's adapter exists it must hold only
 * the two ST-1 cities. Tapping position 1 must finish the picker with RESULT_OK and that city's
 * name in SELECTED_CITY.
 */
package co.valrinia.marketing.utils.listUI;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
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

/** The city picker as the company profile opens it lists the state's cities (3085) and returns the one tapped. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommonListSeletionTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void returnsTheTappedCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAccountId(app, "A-12");
        AppPrefs.setBusinessId(app, "B-12");
        for (String[] c : new String[][]{{"Pune", "ST-1"}, {"Nagpur", "ST-1"}, {"Mysuru", "ST-2"}}) {
            JsonObject city = new JsonObject();
            city.addProperty("City", c[0]);
            city.addProperty("StateID", c[1]);
            Backend.start().store.add("", "Cities", "CityID", city);
        }
        // State_ID "ST-1" limits the list to Pune and Nagpur. Mysuru, in ST-2, is left out, which
        // gives the count of 2 below.
        Intent open = new Intent(app, CommonListSeletion.class).putExtra("Header", "City").putExtra("State_ID", "ST-1")
                .putExtra("CityName", "").putExtra("load", "city").putExtra("mainsize", "2");
        CommonListSeletion picker = Robolectric.buildActivity(CommonListSeletion.class, open).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view_selection);
        // The adapter is attached only when the backend answer arrives, so the looper is idled
        // until then, for at most 100 rounds of 50 ms.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Laying out the list creates the view holders, so position 1 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Position 1 holds Nagpur, the second ST-1 city added, so the list keeps the order in
        // which the cities were stored.
        assertEquals("Nagpur", shadowOf(picker).getResultIntent().getStringExtra("SELECTED_CITY"));
    }
}
