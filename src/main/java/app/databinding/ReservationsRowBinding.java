/*
 * Concrete binding for a reservations row: mapBindings fills 24 slots, the constructor hands 22 of
 * them to ToolbarLayoutBinding, and this class keeps slot 0 as a LinearLayout and slot 1 as a
 * TextView. Its state is a single dirty word guarded by this object's lock. invalidateAll sets it
 * to 1 and schedules a rebind, and executeBindings reads and clears the word before applying one
 * font to eight text views only when bit value 1 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class ReservationsRowBinding extends ToolbarLayoutBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings builds no nested
     * bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 9 to 23, while slots 0 to 8 have no entry here and are found through their
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_resevations_1, 9);
        sViewsWithIds.put(R.id.rl_unread_count_resevations, 10);
        sViewsWithIds.put(R.id.im_resevations_unread1, 11);
        sViewsWithIds.put(R.id.rl_resevations_main, 12);
        sViewsWithIds.put(R.id.rl_resevations_name_lay1, 13);
        sViewsWithIds.put(R.id.rl_bottom_main, 14);
        sViewsWithIds.put(R.id.view_satck_bottom_btns, 15);
        sViewsWithIds.put(R.id.rl_bottom_current, 16);
        sViewsWithIds.put(R.id.ll_botom_btns_current, 17);
        sViewsWithIds.put(R.id.tv_stack_dismiss, 18);
        sViewsWithIds.put(R.id.tv_stack_activate, 19);
        sViewsWithIds.put(R.id.ll_botom_btns_history, 20);
        sViewsWithIds.put(R.id.view_mark_completed, 21);
        sViewsWithIds.put(R.id.tv_mark_as_completed_current, 22);
        sViewsWithIds.put(R.id.tv_mark_as_completed_history, 23);
    }

    public final LinearLayout containerLayout;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;
    public final TextView titleText2;

    public ReservationsRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public ReservationsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so ViewDataBinding tracks no observable fields, and each slot is
        // cast to the type that ToolbarLayoutBinding's constructor expects.
        super(bindingComponent, root, 0, (ImageView) bindings[11], (LinearLayout) bindings[17], (RelativeLayout) bindings[20], (RelativeLayout) bindings[16], (RelativeLayout) bindings[14], (RelativeLayout) bindings[9], (RelativeLayout) bindings[12], (RelativeLayout) bindings[13], (RelativeLayout) bindings[10], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[8], (TextView) bindings[3], (View) bindings[21], (View) bindings[15]);
        this.containerLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.containerLayout.setTag((Object) null);
        this.titleText2 = (TextView) bindings[1];
        this.titleText2.setTag((Object) null);
        // These text fields are inherited from ToolbarLayoutBinding and, with titleText2, are the
        // views that executeBindings gives the font.
        this.text5.setTag((Object) null);
        this.text11.setTag((Object) null);
        this.text7.setTag((Object) null);
        this.text2.setTag((Object) null);
        this.text6.setTag((Object) null);
        this.text1.setTag((Object) null);
        this.text10.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a concurrent invalidateAll is either seen
            // now or left set for the next pass, never lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After invalidateAll the word is 1, and 1 & 1 is nonzero, so the fonts are applied. A
        // second call without invalidation reads 0 and does nothing.
        if ((dirtyFlags & 1L) != 0L) {
            FontApplier.setTextViewFont(this.titleText2, "RobotoRegular");
            FontApplier.setTextViewFont(this.text5, "RobotoRegular");
            FontApplier.setTextViewFont(this.text11, "RobotoRegular");
            FontApplier.setTextViewFont(this.text7, "RobotoRegular");
            FontApplier.setTextViewFont(this.text2, "RobotoRegular");
            FontApplier.setTextViewFont(this.text6, "RobotoRegular");
            FontApplier.setTextViewFont(this.text1, "RobotoRegular");
            FontApplier.setTextViewFont(this.text10, "RobotoRegular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; there is no nested binding to ask.
            return this.mDirtyFlags != 0L || false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks the font step as due, and requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
