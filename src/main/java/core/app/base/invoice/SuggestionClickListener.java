/*
 * Fills the invoice form from a tapped suggestion row. The row's position indexes the activity's
 * suggestion list, and that item's fields are copied into the client, contact and address views
 * and into the country, state and city values the activity keeps. It then clears the search and
 * hides the keyboard.
 */
package core.app.base.invoice;

import android.view.View;
import app.util.AppUtils;
import co.valrinia.marketing.invoice.CreateInvoice;
import core.app.base.invoice.model.SuggestionItem;

/**
 * A picked suggestion fills the client's name, email, phone and address into the form.
 */
public class SuggestionClickListener implements View.OnClickListener {
    public final CreateInvoice.SuggestionAdapter adapter;
    public final int position;

    public SuggestionClickListener(CreateInvoice.SuggestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CreateInvoice activity = adapter.activity();
        SuggestionItem item = (SuggestionItem) CreateInvoice.getSuggestions(activity).get(position);
        adapter.selectedPosition = position;
        CreateInvoice.getClientNameEdit(activity).setText(item.clientName);
        CreateInvoice.getAddressLine1Edit(activity).setText(item.email);
        CreateInvoice.getAddressLine2Edit(activity).setText(item.phone);
        CreateInvoice.getAddressEdit(activity).setText(item.address);
        CreateInvoice.getZipCodeEdit(activity).setText(item.zipCode);
        // Country is replaced only when the suggestion carries a country id. An empty id keeps
        // whatever country the form already holds, while state and city below are always
        // overwritten, even with empty strings.
        if (item.countryId.length() > 0) {
            CreateInvoice.setCountryId(activity, item.countryId);
            CreateInvoice.setCountryName(activity, item.country);
            CreateInvoice.getCountryText(activity).setText(item.country);
        }
        CreateInvoice.setStateId(activity, item.stateId);
        CreateInvoice.setStateName(activity, item.state);
        CreateInvoice.getStateText(activity).setText(item.state);
        CreateInvoice.setCityId(activity, item.cityId);
        CreateInvoice.setCityName(activity, item.city);
        CreateInvoice.getCityText(activity).setText(item.city);
        CreateInvoice.accessClearSearch(activity);
        AppUtils.hideKeyboard(activity);
    }
}
