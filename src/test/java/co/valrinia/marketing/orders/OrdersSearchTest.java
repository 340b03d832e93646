/*
 * Three tests drive OrdersSearch. Orders are seeded through OrdersPaths under separate scopes
 * (A-2/B-2 and A-3/B-3), so one test's rows cannot match another test's search. Typing into
 * edt_search_val starts a search, and the tests poll the paused main looper until the ListView's
 * adapter holds the expected rows. The @After method lets the last request finish before the next
 * test begins.
 */
package co.valrinia.marketing.orders;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.util.AppConstants;
import app.util.AppPrefs;
import co.valrinia.marketing.R;
import stubs.backend.Backend;
import stubs.backend.OrdersPaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Typing a customer's name searches the business's orders of every status (4019). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrdersSearchTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    /** The app sends one request at a time (AppConstants.defaultFlag): the last answer is taken in before the next test. */
    @After
    public void takeInLastAnswer() throws InterruptedException {
        for (int i = 0; i < 200 && AppConstants.defaultFlag; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void typedNameFindsTheOrder() throws Exception {
        Backend backend = Backend.start();
        // Two orders; only "Ravi" contains "rav" when case is ignored, so one row is expected.
        OrdersPaths.addOrder(backend.store, "A-2/B-2", "Meera", "Cake", "250", 2);
        OrdersPaths.addOrder(backend.store, "A-2/B-2", "Ravi", "Bread", "40", 1);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-2");
        AppPrefs.setBusinessId(app, "B-2");

        OrdersSearch search = Robolectric.buildActivity(OrdersSearch.class).setup().get();
        ((EditText) search.findViewById(R.id.edt_search_val)).setText("rav");
        ListView list = search.findViewById(R.id.listView_search);
        // The adapter stays null until the first answer is set, so a non-null adapter means
        // results have arrived.
        for (int i = 0; i < 300 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.textView_customer_name);
        assertEquals("Ravi", name.getText().toString());
    }

    /** A new search after scrolling to a later page starts again from its own first page. */
    @Test
    public void newSearchAfterPagingStartsFromItsFirstPage() throws Exception {
        Backend backend = Backend.start();
        // Eleven matching orders: the test waits for 10 rows before scrolling and for 11 after, so
        // the first page holds 10 and the second holds the last one.
        for (int i = 0; i < 11; i++) {
            OrdersPaths.addOrder(backend.store, "A-3/B-3", "Anita", "Cake", "250", 1);
        }
        OrdersPaths.addOrder(backend.store, "A-3/B-3", "Ravi", "Bread", "40", 1);
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setIsInOnboard(app, "F");
        AppPrefs.setAccountId(app, "A-3");
        AppPrefs.setBusinessId(app, "B-3");

        OrdersSearch search = Robolectric.buildActivity(OrdersSearch.class).setup().get();
        EditText text = search.findViewById(R.id.edt_search_val);
        text.setText("anita");
        ListView list = search.findViewById(R.id.listView_search);
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getCount() < 10); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // the user scrolls to the last row: the second page is added
        java.lang.reflect.Field field = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        android.widget.AbsListView.OnScrollListener scroll = (android.widget.AbsListView.OnScrollListener) field.get(list);
        // Reports first visible row 0, 10 visible rows and 10 in total, so the last row is on
        // screen; the idle state that follows is taken as the end of the scroll.
        scroll.onScroll(list, 0, 10, 10);
        scroll.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        for (int i = 0; i < 300 && list.getAdapter().getCount() < 11; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(11, list.getAdapter().getCount());

        // The new text must start its own first page, so one Ravi row is expected rather than that
        // row added after the 11 Anita rows.
        text.setText("ravi");
        for (int i = 0; i < 300 && list.getAdapter().getCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row from the adapter instead of reading
        // a laid-out child.
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.textView_customer_name);
        assertEquals("Ravi", name.getText().toString());
    }

    /** The back and clear buttons show their icons; the clear button empties the typed search. */
    @Test
    public void clearButtonShowsAndEmptiesTheSearch() {
        OrdersSearch search = Robolectric.buildActivity(OrdersSearch.class).setup().get();
        EditText text = search.findViewById(R.id.edt_search_val);
        text.setText("rav");
        // A single idle runs the posted work, so the icons are laid out before their sizes are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.button_HeaderLeft_search, R.id.menu_right_search}) {
            ImageView icon = (ImageView) ((ViewGroup) search.findViewById(id)).getChildAt(0);
            // Each icon must be visible, have a width and hold a drawable.
            assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getDrawable() != null);
        }
        // menu_right_search is the clear button; the typed "rav" must be gone after the click.
        search.findViewById(R.id.menu_right_search).performClick();
        assertEquals("", text.getText().toString());
    }
}
