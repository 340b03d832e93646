/*
 * Binds a four-slot menu row layout. mapBindings fills slots 0 and 1 from the layout's binding
 * tags and slots 2 and 3 from viewsWithIds, and the constructor hands the typed views to the
 * parent. The dirty-flag methods then schedule one pass that sets the label's font, and because
 * construction ends with invalidateAll, the first executeBindings finds bit 0x2 set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class LeftMenuItemBinding extends LeftMenuItemBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view resource ids to slot numbers; slots 0 and 1 are absent here because they are found
     * by their binding tags instead.
     */
    public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_list_item_links, 2);
        viewsWithIds.put(co.valrinia.marketing.R.id.list_left_menu_main_sub, 3);
    }

    public LeftMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 must cover the highest slot used, 3, or the casts below would index past the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public LeftMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rowFirst.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by just 0x2
                // during construction.
                mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means an invalidateAll that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied only after a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {

                FontApplier.setTextViewFont(this.label, "RobotoRegular");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
