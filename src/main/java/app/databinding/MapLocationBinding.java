/*
 * Binds a map screen layout. A five-slot array holds the root, a container for the top-bar
 * include, the include's binding and two views found by id. This binding has no bound expressions
 * of its own, so executeBindings only clears its flags and then runs the include. invalidateAll
 * and hasPendingBindings also cover the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class MapLocationBinding extends RowFooterBinding {
    
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The top bar is included inside the view in slot 1, and its binding is stored in slot 2.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1
            , new String[] {"top_bar_fragments"}
            , new int[] {2}
            , new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 3);
        sViewsWithIds.put(R.id.rl_map_location, 4);
    }
    public long mDirtyFlags = -1L;

    public MapLocationBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 and 1 from binding tags, 2 for the include, 3 and 4 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MapLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (app.databinding.ContentSectionBinding) bindings[2]
            );
        // Removes the binding tags from the two tagged layouts once they have been mapped.
        this.panelFirst.setTag(null);
        this.panelSecond.setTag(null);
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full invalidation; executeBindings clears the flags without testing this
                // bit.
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
        // The include may still have work even when this binding's own flags are 0.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // Zeroing under the lock ends this binding's pending state before the include runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
