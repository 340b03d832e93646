/*
 * Casts an 8-slot view array for a logistics search row into the row-item base class; the layout
 * has no includes, observable fields or bound values. The flag only records that a rebind was
 * asked for. invalidateAll sets it and requests a pass, executeBindings clears it without touching
 * views, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class LogisticSearchBinding extends RowItemBindingBase
{
    public static final IncludedLayouts IncludedLayouts;
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;
    
    static {
        IncludedLayouts = null;
        // Ids map to slots 1 to 7; slot 0 is the root, the only tagged view.
        viewIdMap = new SparseIntArray();
        LogisticSearchBinding.viewIdMap.put(R.id.logistic_item_search_top_layout, 1);
        LogisticSearchBinding.viewIdMap.put(R.id.logistic_text_item_search, 2);
        LogisticSearchBinding.viewIdMap.put(R.id.radio_select_logistics, 3);
        LogisticSearchBinding.viewIdMap.put(R.id.txt_logistic_city, 4);
        LogisticSearchBinding.viewIdMap.put(R.id.txt_logistic_state, 5);
        LogisticSearchBinding.viewIdMap.put(R.id.lay_dropdown_logistics, 6);
        LogisticSearchBinding.viewIdMap.put(R.id.dropdown_logistics, 7);
    }
    
    public LogisticSearchBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, LogisticSearchBinding.IncludedLayouts, LogisticSearchBinding.viewIdMap));
    }
    
    public LogisticSearchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slot 0, the root RelativeLayout, is also layoutFirst, so its tag is cleared below; the
        // other slots come from the id table.
        super(bindingComponent, root, 0, (ImageView)array[7], (RelativeLayout)array[6], (RelativeLayout)array[0], (RelativeLayout)array[1], (RelativeLayout)array[2], (ImageView)array[3], (TextView)array[4], (TextView)array[5]);
        this.mDirtyFlags = -1L;
        this.layoutFirst.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no values to apply, so a pass only resets the flag; if the reset were
            // skipped, hasPendingBindings would keep returning true.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
