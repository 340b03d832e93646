package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * The toolbar back button acts like the back key.
 */
public class ToolbarBackClickListener implements View.OnClickListener {

    public final AddItem item;

    public ToolbarBackClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.onBackPressed();
    }

}
