/*
 * Binds a reorder screen. The root, a container holding the top-bar include, the include's binding
 * and three views found by id fill a six-slot array; one of the id views is a RecyclerView. Only
 * the include has bound work. This binding clears its own flags and delegates to the include, and
 * its invalidate and pending checks cover the include as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class ReorderActivityBinding extends ListFooterBinding {
    
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // Layout top_bar_fragments is included inside the view at index 1. Its binding is stored
        // at index 2, which the constructor casts to ContentSectionBinding.
        sIncludes.setIncludes(1
            , new String[] {"top_bar_fragments"}
            , new int[] {2}
            , new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from ids. The constructor casts slot 5 to RecyclerView and slots 3 and
        // 4 to LinearLayout.
        sViewsWithIds.put(R.id.rl_shadow, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.recycler_view_reorder, 5);
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ReorderActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ReorderActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (app.databinding.ContentSectionBinding) bindings[2]
            );
        // Removes the binding tags from the root and the include's container once they have been
        // mapped.
        this.panelTop.setTag(null);
        this.panelBottom.setTag(null);
        // Makes this binding the container of the top-bar binding, so the include's rebind
        // requests go through it.
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating the include here makes a single call on this binding refresh the
                // top bar too.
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
        // Reports pending work held only by the include, even when this binding's own flags are 0.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding sets no view properties, so running the include's pending bindings is the
        // whole of the pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
