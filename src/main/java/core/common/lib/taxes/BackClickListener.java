/*
 * Leaves the tax list through the activity's onBackPressed, the same path the system back key
 * takes.
 */
package core.common.lib.taxes;

import android.view.View;
import co.valrinia.marketing.taxes.TaxesList;

/**
 * The tax list's back button.
 */
public class BackClickListener implements View.OnClickListener {
    public final TaxesList activity;

    public BackClickListener(TaxesList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
