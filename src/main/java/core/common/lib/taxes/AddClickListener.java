package core.common.lib.taxes;

import android.content.Intent;
import android.view.View;
import co.valrinia.marketing.R;
import co.valrinia.marketing.taxes.CreateNewTax;
import co.valrinia.marketing.taxes.TaxesList;

/**
 * The tax list's add icon: opens a new tax (request 8, which reloads the list on RESULT_OK).
 */
public class AddClickListener implements View.OnClickListener {
    public final TaxesList activity;

    public AddClickListener(TaxesList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreateNewTax.class);
        intent.putExtra("type", "C");
        activity.startActivityForResult(intent, 8);
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
