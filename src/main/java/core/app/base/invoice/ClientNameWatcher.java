/*
 * Feeds each client name edit into a debounced search. The shared search method cancels the
 * activity's pending timer. On empty text it clears suggestions; otherwise it records the search
 * type and schedules a new timer that loads suggestions on the UI thread after
 * activity.delayMillis.
 */
package core.app.base.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.invoice.CreateInvoice;
import android.widget.EditText;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Typing a client name asks for matching past clients (4058) once typing pauses for delayMillis.
 */
public class ClientNameWatcher implements TextWatcher {
    public final CreateInvoice activity;

    public ClientNameWatcher(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passes the name field itself, so the focus test applies to it, with "name" as the search
        // type.
        search(activity, CreateInvoice.getClientNameEdit(activity), "name", s);
    }

    /**
     * Shared by the name, email and phone watchers: only the focused field searches; an empty
     * field closes the suggestions.
     */
    public static void search(final CreateInvoice activity, EditText field, String type, Editable s) {
        // Watchers also fire when text is set in code while another field has focus. Returning
        // here keeps such changes from starting a search.
        if (!field.hasFocus()) {
            return;
        }
        // Cancelling before either branch means a search queued by an earlier keystroke never
        // fires, even when the field has just been emptied.
        CreateInvoice.getTimer(activity).cancel();
        if (s.toString().trim().length() == 0) {
            CreateInvoice.accessClearSearch(activity);
            return;
        }
        CreateInvoice.setSearchType(activity, type);
        // A cancelled Timer accepts no new tasks, so a new one is created and stored for the next
        // keystroke to cancel. For example, typing "ab" quickly schedules a load on "a"; "b"
        // cancels it and schedules a single load.
        Timer timer = CreateInvoice.setTimer(activity, new Timer());
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's background thread, so the load is handed to
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CreateInvoice.accessLoadSuggestionsIfOnline(activity);
                    }
                });
            }
        }, activity.delayMillis);
    }
}
