/*
 * Binds a layout with one included top bar to views found by id and by tag. The static block
 * records where the include sits and which ids map to which slots. The two-argument constructor
 * has mapBindings fill a nine-slot array, and the array constructor casts each slot to the type
 * the superclass expects. The dirty flags only record whether a pass is due; each pass clears them
 * and runs the included binding's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class LogisticsBinding2 extends TabbedPagerBinding2 {

    /**
     * This is sized 9 to match the slot count passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray viewIdMap;
    
    /**
     * Every bit is set until invalidateAll() narrows the flags to 0x2, so hasPendingBindings() reports pending work from the
     * start.
     */
    public long dirtyFlags = -1;

    static {
        // the top bar layout is included at binding index 2
        includes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_shadow, 3);
        viewIdMap.put(R.id.activity_main, 4);
        viewIdMap.put(R.id.tabs, 5);
        viewIdMap.put(R.id.tabs__logistics, 6);
        viewIdMap.put(R.id.ll_view_pager, 7);
        viewIdMap.put(R.id.viewpager_logistics, 8);
    }
    
    public LogisticsBinding2

(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    public LogisticsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the top bar's binding because setIncludes placed it there, inside the view
        // at slot 1. Slots 3 to 8 come from viewIdMap; for example, R.id.tabs maps to 5, which is
        // cast to TabLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (co.valrinia.marketing.addons.utils.PagerSlidingTabStrip) bindings[6]
            , (app.databinding.ContentSectionBinding) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Slots 0 and 1 have no viewIdMap entry, so mapBindings located them by tag. Tags are
        // cleared on these two superclass views once mapping is done.
        this.headerLayout.setTag(null);
        this.secondLayout.setTag(null);
        // Registers the top bar as a child binding of this one before the first invalidation.
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs after the flags are zeroed, so every pass reaches the top bar's pending bindings
        // even though this class binds nothing itself.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
