/*
 * Binds a crop screen layout to the typed view fields of HomeTabsBinding. A static table gives
 * each view with an id a slot, mapBindings fills a 12-slot array from the root, and the second
 * constructor hands those slots to the superclass in its parameter order. One included layout,
 * crop_topbar, has its own binding registered as contained, so invalidation, pending checks and
 * execution all pass through to it. No values are bound locally; executeBindings only clears the
 * flags and runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class CropPicsBinding extends HomeTabsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The twelve slots are split this way: 0 is the root, 1 hosts the include, 2 holds the
        // included binding, and 3 to 11 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 hosts crop_topbar, whose binding goes to slot 2 and is cast to
        // BottomBarBindingBase below, so this index and that cast must agree.
        sIncludes.setIncludes(1, new String[]{"crop_topbar"}, new int[]{2}, new int[]{co.valrinia.marketing.R.layout.crop_topbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 3);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.pager_selct, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.done_btn, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.recycler_crop_pics, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.btns_layout, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.done, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.crop_btn, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.crop_option, 11);
    }

    public CropPicsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 12 must cover every slot index read in the next constructor, 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CropPicsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; slot 2, the
        // included binding, is passed last, and the 1 is the local field count.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (app.databinding.BottomBarBindingBase) bindings[2]
            );
        // Slots 0 and 1 are found by binding tags rather than ids, and their mapping tags are
        // cleared once fields hold them.
        this.bottomPanel.setTag(null);
        this.headerPanel.setTag(null);
        setContainedBinding(this.includedBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value makes hasPendingBindings report true until executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing here reads the flags, so clearing them is all the local work; the included
            // bar still gets its own pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
