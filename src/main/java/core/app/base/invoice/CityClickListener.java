/*
 * Opens the city list only when a state has been chosen. After hiding the keyboard, a non-blank
 * state id sets half margins and starts CommonListSeletion for result 22. It passes the header,
 * the state id, the current city text and load=city. A blank id shows a message dialog asking for
 * a valid state instead.
 */
package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;
import android.content.Intent;
import app.util.AppUtils;
import app.util.DialogHelper;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.listUI.CommonListSeletion;

/**
 * The city field: opens the city list of the chosen state (request 22); a state is needed first.
 */
public class CityClickListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public CityClickListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        String stateId = CreateInvoice.getStateId(activity);
        // Trimmed, so an id of only spaces counts as missing. A null id would throw a
        // NullPointerException here.
        if (stateId.trim().length() > 0) {
            CreateInvoice.accessSetHalfMargins(activity);
            Intent intent = new Intent(activity, CommonListSeletion.class);
            intent.putExtra("Header", CreateInvoice.getCityHeader(activity));
            intent.putExtra("State_ID", stateId);
            intent.putExtra("CityName", CreateInvoice.getCityText(activity).getText().toString().trim());
            intent.putExtra("load", "city");
            intent.putExtra("mainsize", "2");
            // The chosen city returns through onActivityResult with request code 22.
            activity.startActivityForResult(intent, 22);
            // Placed after startActivityForResult because Android applies
            // overridePendingTransition to the transition just started. The list slides in from
            // the bottom with no exit animation.
            activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
        } else {
            // No list opens in this branch, so the city cannot be picked before a state.
            DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.selct_valid_state));
        }
    }
}
