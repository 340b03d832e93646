/*
 * Binds a layout made of a LinearLayout root holding a ProgressBar. The constructor maps two
 * slots, passes the bar from slot 1 to ProgressBarBinding, keeps the root and invalidates. With no
 * bound expressions, executeBindings() only clears the dirty flags, so an invalidation just marks
 * a pending rebind that is then reset.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class ProgressBinding extends ProgressBarBinding  {

    /**
     * Set inline rather than in the static block, since no layouts are included.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The bar is the only view found by id; slot 0, the root, is found by its binding tag.
        sViewsWithIds.put(R.id.progressBar, 1);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout contentLayout;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ProgressBar) bindings[1]
        );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // With nothing to apply, the flags are reset, and hasPendingBindings() reports false
            // until the next invalidateAll().
            mDirtyFlags = 0;
        }
    }
}
