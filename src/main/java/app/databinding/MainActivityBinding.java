/*
 * Binds a screen that holds a view pager under a top bar included at slot 2. Its own flag drives
 * no expressions. Every lifecycle call passes through to the top bar: the bar is reset with this
 * binding, counted in hasPendingBindings and run by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.R;

public class MainActivityBinding extends TabPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The top bar included inside slot 1 fills slot 2, which the constructor casts to
        // ContentSectionBinding; 6 is the highest slot, 5, plus one.
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.view_pager_parent_lables, 5);
    }
    /**
     * Starts at -1 so hasPendingBindings() is true until the first pass clears it.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (ContentSectionBinding) bindings[2]
            , (ViewPager) bindings[5]
            );
        this.tabContainer.setTag(null);
        this.contentLayout.setTag(null);
        // Registering the bar as a contained binding forwards a rebind that the bar requests to
        // this binding.
        setContainedBinding(top_bar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Resetting the bar here means one invalidateAll refreshes the whole screen.
        top_bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top_bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing here depends on the flag, so it is simply cleared before the top bar runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.top_bar);
    }
}
