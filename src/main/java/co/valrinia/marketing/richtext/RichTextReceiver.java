package co.valrinia.marketing.richtext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "richtext" broadcast that tells which styles the rich text editor has on; the
 * screens that show the editor's toolbar extend onReceive to read its "typestr" extra.
 */
public class RichTextReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
