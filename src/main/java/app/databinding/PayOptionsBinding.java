/*
 * Binds a sliding-panel payment screen to the fields of SlidingPanelBinding3: a pay-options list,
 * a pay button, a phone row and an included top bar. mapBindings fills an eleven-slot array from
 * the include table and the id table, and the second constructor casts each slot into the
 * superclass. invalidateAll, executeBindings and hasPendingBindings keep the included
 * toolbarBinding in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PayOptionsBinding extends  SlidingPanelBinding3 {

    /**
     * Eleven slots, because the highest index used, txt_phone at 10, must fit.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending. The constructor's invalidateAll() call replaces this
     * with 2 before the constructor returns.
     */
    public long dirtyFlags = -1L;

    // included top bar layout and the views with ids, mapped to their binding indexes
    static {
        // The include is nested in the view at index 1, and its binding takes index 2, the slot
        // that is later cast to ContentSectionBinding.
        INCLUDES.setIncludes(
                1,
                new String[]{"top_bar_fragments"},
                new int[]{2},
                new int[]{R.layout.top_bar_fragments});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main_layout, 3);
        VIEW_IDS.put(R.id.activity_main, 4);
        VIEW_IDS.put(R.id.layout_pay, 5);
        VIEW_IDS.put(R.id.listView_pay_options, 6);
        VIEW_IDS.put(R.id.pay_btn, 7);
        VIEW_IDS.put(R.id.lay_pay, 8);
        VIEW_IDS.put(R.id.im_phone, 9);
        VIEW_IDS.put(R.id.txt_phone, 10);
    }

    public PayOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    public PayOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not index order, so
        // the TextView from bindings[10] comes last. A cast that no longer matches the layout
        // throws ClassCastException here.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[5]
                , (ListView) bindings[6]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                , (SlidingUpPanelLayout) bindings[0]
                , (ContentSectionBinding) bindings[2]
                , (TextView) bindings[10]
        );
        this.centerLayout.setTag(null);
        this.slidingPanel.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // invalidateAll() reads toolbarBinding, so this call must come after super has stored the include.
        invalidateAll();
    }

    /**
     * Only clears the flags and rebinds the include; no view of this layout gets a value here.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    // pending while this binding or the included top bar still has changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets this binding's flag, invalidates the include as well, and then asks for one rebind that
     * covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
       requestRebind();
    }
}
