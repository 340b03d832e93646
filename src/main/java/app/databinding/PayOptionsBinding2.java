/*
 * Binds a payment options screen onto SlidingPanelBinding5; the screen is a sliding-up panel
 * holding a list and a pay button. The view in slot 1 includes top_bar_fragments, whose binding
 * sits in slot 3 as includedHeader. That binding is contained, so invalidation, pending checks and
 * execution pass through to it. Locally, one dirty bit, 0x2, gates a single font call for
 * labelMain, which runs before the header binding executes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class PayOptionsBinding2 extends SlidingPanelBinding5 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 11 slots break down as: 0 to 2 for the root and tagged views, 3 for the header
        // binding, and 4 to 10 for the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include index 3 must match the ContentSectionBinding cast of bindings[3] below.
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{3}, new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.main_layout, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.layout_pay, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.listView_pay_options, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.pay_btn, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_pay, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_phone, 10);
    }

    public PayOptionsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PayOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the one included binding. The arguments follow the
        // superclass parameter order, so slot 3 appears tenth.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ListView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (app.databinding.ContentSectionBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // This is registered as contained, so the header's rebind requests go through this
        // binding.
        setContainedBinding(this.includedHeader);
        this.labelMain.setTag(null);
        this.rowFive.setTag(null);
        this.slidingPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets 0x2, the bit tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a concurrent invalidateAll is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // For example, after construction the flags are 0x2, so labelMain gets the medium font
            // once; later passes without a new invalidation skip it.
            if  ((dirtyFlags & 0x2L) != 0) {

                    app.ui.font.FontApplier.setTextViewFont(this.labelMain, "RobotoMedium");
            }
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
