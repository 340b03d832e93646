/*
 * Opens the shared list-selection screen for countries and waits for the choice. It passes a
 * header, the country text now in the field, a "mainsize" of "2", and the country names and ids as
 * two separate lists.
 */
package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;
import android.content.Intent;
import app.util.AppUtils;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.listUI.CommonListSeletion;

/**
 * The country field: opens the country list (request 43).
 */
public class CountryClickListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public CountryClickListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        CreateInvoice.accessSetHalfMargins(activity);
        Intent intent = new Intent(activity, CommonListSeletion.class);
        intent.putExtra("Header", CreateInvoice.getCountryHeader(activity));
        intent.putExtra("State", CreateInvoice.getCountryText(activity).getText().toString().trim());
        intent.putStringArrayListExtra("StateNames", CreateInvoice.getCountryNames(activity));
        intent.putExtra("mainsize", "2");
        intent.putStringArrayListExtra("StateIds", CreateInvoice.getCountryIds(activity));
        // The chosen entry comes back to the activity's onActivityResult under request code 43, so
        // the handler there must check the same number.
        activity.startActivityForResult(intent, 43);
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
