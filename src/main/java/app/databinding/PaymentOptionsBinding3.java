/*
 * Binds a payment-options layout, rooted at a SlidingUpPanelLayout in slot 0, to
 * SlidingPanelBinding9. mapBindings fills 11 slots, the constructor casts them into the superclass
 * and links the included top bar, and the flag methods keep this binding and the bar rebinding
 * together. executeBindings sets no values of its own; it clears the flags and runs the bar's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class PaymentOptionsBinding3 extends SlidingPanelBinding9 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Parent slot 1 holds the top_bar_fragments include, whose binding fills slot 2.
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        // Slots 3 to 10 come from view ids; slots 0 and 1 are the tag-mapped root and the
        // include's parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.layout_pay, 5);
        sViewsWithIds.put(R.id.listView_pay_options, 6);
        sViewsWithIds.put(R.id.pay_btn, 7);
        sViewsWithIds.put(R.id.lay_pay, 8);
        sViewsWithIds.put(R.id.im_phone, 9);
        sViewsWithIds.put(R.id.txt_phone, 10);
    }

    /**
     * Stays -1 until invalidateAll replaces it with 0x2; only zero versus non-zero matters here.
     */
    public long mDirtyFlags = -1L;

    public PaymentOptionsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public PaymentOptionsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[5]
                , (ListView) bindings[6]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
                , (ContentSectionBinding) bindings[2]
                , (TextView) bindings[10]
        );
        this.overlayLayout.setTag(null);
        this.slidingPanel.setTag(null);
        // Must come before invalidateAll, which calls includedBar.invalidateAll.
        setContainedBinding(includedBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pending top bar alone is enough to report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared without reading, as no bit selects any work in this binding.
            mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(includedBar);
    }

}
