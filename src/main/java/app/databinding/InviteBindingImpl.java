package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a 20-slot layout rooted at a SlidingUpPanelLayout in slot 0. Slots 0–2 are tagged,
 * slot 3 is the include, and slots 4–19 are found by id. The included binding is the superclass's
 * includedBinding field.
 */
public class InviteBindingImpl extends SlidingPanelBinding7 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 20 to match mapBindings. The view in slot 1 hosts top_bar_fragments, whose binding
        // is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[] {"top_bar_fragments"}, new int[] {3}, new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.main_layout, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rel_lay, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.invite_Image, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.text_heder_invite, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.text_sub_header_invite, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.text_alert, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.btn_invite2, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_details, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_cntrycode_code, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_cntry_code, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_code, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_mob_num, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_mob_num, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_mob_num, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_contactss, 19);
    }
    public long mDirtyFlags = -1L;

    public InviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public InviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local-field count. Slot 3 is cast to ContentSectionBinding and is what
        // includedBinding refers to below.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (app.databinding.ContentSectionBinding) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            );
        this.textView1.setTag(null);
        this.relativeLayout4.setTag(null);
        this.slidingUpPanelLayout.setTag(null);
        // includedBinding is the included binding, so it is registered as a child and invalidated and
        // flushed together with this binding.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        // Queues the first pass so the button font is applied.
        invalidateAll();
    }

    /**
     * Sets only 0x2 and invalidates includedBinding, so both rebind fully in one requested pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Also true while includedBinding alone has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a concurrent invalidate is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
                    app.ui.font.FontApplier.setTextViewFont(this.textView1, "RobotoMedium");
        }
        // Flushes includedBinding on every pass, even when bit 0x2 was clear.
        executeBindingsOn(includedBinding);
    }
}
