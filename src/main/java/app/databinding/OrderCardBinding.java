/*
 * Binds an order summary card onto ProfileHeaderBinding2 and applies the regular font to four text
 * views. Nothing is included. mapBindings fills 17 slots: slot 0 is the root RelativeLayout, kept
 * as mboundView0; slots 1 to 4 are the tagged text views; and slots 5 to 16 are the views with
 * ids. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings consumes that bit
 * once to set the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class OrderCardBinding extends ProfileHeaderBinding2 {

    /**
     * This is null because there are no includes, so mapBindings uses only binding tags and the id
     * table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.main_order_card, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_order_sub, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_order_header, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_order_header, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_see_all_order, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_order_1, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_order_1, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_order_main, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_order_2, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_order_2, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_order_2, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_order_main_2, 16);
    }
    // views
    public final RelativeLayout mboundView0;

    public OrderCardBinding(DataBindingComponent bindingComponent, View root) {
        // The size 17 is one past the largest slot used, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public OrderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example, the
        // first is slot 11 and the last is slot 13. The 0 means there are no local fields to
        // observe.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            );
        // These are the tagged views; their mapping tags are cleared once fields hold them.
        this.text10.setTag(null);
        this.text11.setTag(null);
        this.text9.setTag(null);
        this.view10.setTag(null);
        // The root has no superclass field, so this class holds it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is both the bit set here and the only one executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The copy taken under the lock decides the work, while clearing the flags lets a later
        // invalidateAll start a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // For example, after construction the flags are 0x1, so all four fonts are applied;
            // with flags 0 the block is skipped and the pass does nothing.
            if  ((dirtyFlags & 0x1L) != 0) {

                    app.ui.font.FontApplier.setTextViewFont(this.text10, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.text11, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.text9, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.view10, "RobotoRegular");
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
