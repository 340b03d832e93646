/*
 * Opens CreateNewTax in edit mode (type "E") for the tapped tax with request code 9, passing the
 * tax's fields as extras.
 */
package core.common.lib.taxes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.settings2.ProfileSettings;
import co.valrinia.marketing.taxes.CreateNewTax;
import co.valrinia.marketing.taxes.TaxesList;

/**
 * A tax row: opens that tax for editing or deleting (request 9, which reloads the list on RESULT_OK).
 */
public class TaxClickListener implements View.OnClickListener {
    public final TaxesList.TaxAdapter adapter;
    public final ProfileSettings tax;

    public TaxClickListener(TaxesList.TaxAdapter adapter, ProfileSettings tax) {
        this.adapter = adapter;
        this.tax = tax;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to Activity below to start for a result, so the adapter
        // must be built with an Activity context or the cast throws.
        Intent intent = new Intent(adapter.context, CreateNewTax.class);
        intent.putExtra("type", "E");
        // The fields change names on the way out: value is sent as "id" and code as "value".
        intent.putExtra("id", tax.value);
        intent.putExtra("name", tax.name);
        intent.putExtra("number", tax.number);
        intent.putExtra("value", tax.code);
        ((Activity) adapter.context).startActivityForResult(intent, 9);
    }
}
