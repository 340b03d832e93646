package core.app.base.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Typing in a line item's field stores it ("price_per_unit" here; ServiceQtyWatcher and
 * ServiceTitleWatcher name their own field) in the item of the focused row, so the totals follow.
 */
public class ServicePriceWatcher implements TextWatcher {
    public final CreateInvoice.ServiceAdapter adapter;
    private final String field;

    public ServicePriceWatcher(CreateInvoice.ServiceAdapter adapter) {
        this(adapter, "price_per_unit");
    }

    protected ServicePriceWatcher(CreateInvoice.ServiceAdapter adapter, String field) {
        this.adapter = adapter;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        CreateInvoice activity = adapter.activity();
        if (activity.getCurrentFocus() == null) {
            return;
        }
        int position = CreateInvoice.getServicesList(activity).getPositionForView(activity.getCurrentFocus());
        if (position >= 0) {
            CreateInvoice.accessUpdateServiceItem(activity, s.toString().trim(), position, field);
        }
    }
}
