/*
 * Binds a tabbed screen with a view pager and a top bar included at slot 2 as
 * ContentSectionBinding. It has no bound expressions of its own. The constructor registers the bar
 * as a child, invalidateAll resets both, hasPendingBindings reports work in either one, and
 * executeBindings clears its own flag before running the bar's pending bindings.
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
import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;

import com.google.android.material.tabs.TabLayout;

public class LogisticsBinding extends TabLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, 0 to 8: the include inside slot 1 fills slot 2, view ids fill slots 3 to 8,
        // and slots 0 and 1 come from binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.tabs__logistics, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.ll_view_pager, 7);
        sViewsWithIds.put(R.id.viewpager_logistics, 8);
    }
    /**
     * Starts at -1 so hasPendingBindings() is true before the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public LogisticsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LogisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (TabLayout) bindings[6]
            , (PagerSlidingTabStrip) bindings[5]
            , (ContentSectionBinding) bindings[2]
            , (ViewPager) bindings[8]
            );
        // Clears the binding tags left on the two tag-located views after mapping.
        this.tabContainer.setTag(null);
        this.footerLayout.setTag(null);
        setContainedBinding(top_bar);
        setRootTag(root);
        // invalidateAll runs last, once the top bar is registered, because it calls invalidateAll
        // on that bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // The top bar is reset too. hasPendingBindings() checks it as well, so its pending work keeps this binding
        // pending.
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
        // The flag is cleared but never tested; each pass does only the top bar's work.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.top_bar);
    }
}
