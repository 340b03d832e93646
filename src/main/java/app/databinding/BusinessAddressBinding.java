/*
 * Binds onboarding_categories. mapBindings fills 17 slots: slot 0 is the root, kept here; slots 1
 * to 13 and 15 to 16 are views found by id; slot 14 is the included top_bar_fragments layout as a
 * ContentSectionBinding. Every slot after 0 goes to ProgressListBinding2. The included binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

/** Binds the onboarding_categories layout: the root at slot 0, its views by id, its included top bar at the slot that INCLUDES gives. */
public class BusinessAddressBinding extends ProgressListBinding2 {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // 17 covers the root, fifteen ids and one include. It must match the count given to
        // mapBindings in the constructor.
        INCLUDES = new IncludedLayouts(17);
        // The include sits inside the view at slot 0, the root, and its binding is put in slot 14.
        // That is why VIEW_IDS skips 14.
        INCLUDES.setIncludes(0, new String[]{"top_bar_fragments"}, new int[]{14}, new int[]{R.layout.top_bar_fragments});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.linear_layout1, 1);
        VIEW_IDS.put(R.id.relative_layout1, 2);
        VIEW_IDS.put(R.id.image_view1, 3);
        VIEW_IDS.put(R.id.image_view2, 4);
        VIEW_IDS.put(R.id.image_view3, 5);
        VIEW_IDS.put(R.id.progress_wheel, 6);
        VIEW_IDS.put(R.id.recycler_view, 7);
        VIEW_IDS.put(R.id.relative_layout2, 8);
        VIEW_IDS.put(R.id.relative_layout3, 9);
        VIEW_IDS.put(R.id.relative_layout4, 10);
        VIEW_IDS.put(R.id.relative_layout5, 11);
        VIEW_IDS.put(R.id.relative_layout6, 12);
        VIEW_IDS.put(R.id.linear_layout2, 13);
        VIEW_IDS.put(R.id.text_view1, 15);
        VIEW_IDS.put(R.id.text_view2, 16);
    }
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public BusinessAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    public BusinessAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here is the parameter order of ProgressListBinding2, so adding a view
        // means changing VIEW_IDS, the slot count and this list together.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (co.valrinia.marketing.utils.ProgressWheel) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (app.databinding.ContentSectionBinding) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding, which ProgressListBinding2 holds after it gets slot 14,
        // as contained in this one.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, so both are rebound on the next pass. It must
        // already be set, because the constructor calls this.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The layout counts as pending while the include has work, even after this binding's own
        // flags are cleared.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no variables here, running the include's pending bindings is the only real work of
        // a rebind.
        executeBindingsOn(this.includedBinding);
    }
}
