/*
 * Watches focus on one row's title field. On focus it records the field's text in the activity's
 * previous-value slot. On blur, if the text changed, it writes it under "titile" and updates that
 * row's title validity.
 */
package core.app.base.invoice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Leaving a line item's field stores its text in the item ("titile") and recomputes the row total.
 */
public class ServiceTitleFocusListener implements View.OnFocusChangeListener {
    public final CreateInvoice.ServiceAdapter adapter;
    public final int position;
    public final ViewGroup parent;

    public ServiceTitleFocusListener(CreateInvoice.ServiceAdapter adapter, int position, ViewGroup parent) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        CreateInvoice activity = adapter.activity();
        String value = ((EditText) v).getText().toString().trim();
        if (hasFocus) {
            adapter.selectedPosition = position;
            CreateInvoice.setPreviousValue(activity, value);
        } else if (!value.equals(CreateInvoice.getPreviousValue(activity))) {
            CreateInvoice.accessUpdateServiceItem(activity, value, position, "titile");
            // After trimming, an empty title marks the row's "title" field invalid and any other
            // text marks it valid. For example, "  " counts as empty.
            activity.setServiceFieldValid(position, value.length() > 0, "title");
        }
    }
}
