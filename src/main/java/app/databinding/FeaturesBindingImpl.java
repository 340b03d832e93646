/*
 * Binds a small list screen through a 7-slot array. Slots 0–2 are tagged views, slot 3 is the
 * binding of the top-bar layout included in slot 1, and slots 4–6 are views found by id, with the
 * RecyclerView at 6. invalidateAll sets bit 0x2 and requests a rebind, and executeBindings clears
 * the flags under the lock, sets one font and flushes the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class FeaturesBindingImpl extends ListScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 3 must match the ContentSectionBinding cast in the constructor, and the 7 above
        // must match the count given to mapBindings.
        sIncludes.setIncludes(1, new String[] {"top_bar_fragments"}, new int[] {3}, new int[] {R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 4);
        sViewsWithIds.put(R.id.activity_main, 5);
        sViewsWithIds.put(R.id.recycler_view_features, 6);
    }
    public long mDirtyFlags = -1L;

    public FeaturesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FeaturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (app.databinding.ContentSectionBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.relativeLayout1.setTag(null);
        this.relativeLayout2.setTag(null);
        // Makes includedBinding a child so its rebinds run within this binding's passes.
        setContainedBinding(this.includedBinding);
        this.textView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, and that is the bit executeBindings tests before setting the
                // font.
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
                    app.ui.font.FontApplier.setTextViewFont(this.textView1, "RobotoMedium");
        }
        // Flushed on every pass, whether or not bit 0x2 was set.
        executeBindingsOn(includedBinding);
    }
}
