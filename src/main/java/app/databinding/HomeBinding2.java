/*
 * Binds a tabbed home screen layout: a RelativeLayout root, a title label, an included top bar,
 * tab strips and a pager. The constructor maps the view tree into nine slots, passes the typed
 * slots to TabPagerBinding2, registers the included binding as a child and calls invalidateAll().
 * That marks this binding and the child dirty and schedules a rebind. executeBindings() then sets
 * the title font once per invalidation and flushes the child, so the child is rebound through this
 * parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;

import com.google.android.material.tabs.TabLayout;

import app.ui.font.FontApplier;

public class HomeBinding2 extends TabPagerBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The top_bar_global include sits inside the view at slot 0, the root, and its binding
        // object fills slot 2, which the constructor casts to StatusHeaderBinding.
        sIncludes.setIncludes(0
            , new String[] {"top_bar_global"}
            , new int[] {2}
            , new int[] {co.valrinia.marketing.R.layout.top_bar_global});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 8; for example R.id.tabs fills slot 5, which is passed
        // on as the TabLayout argument.
        sViewsWithIds.put(R.id.ll_view_pager, 3);
        sViewsWithIds.put(R.id.tabs__logistics, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.tabs_orders, 6);
        sViewsWithIds.put(R.id.view_pager_home, 7);
        sViewsWithIds.put(R.id.rl_add_new, 8);
    }
    /**
     * Starts at -1, all bits set, but every constructor ends with invalidateAll(), which
     * overwrites it with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public HomeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count handed to ViewDataBinding; each cast throws
        // ClassCastException if the layout puts a different view type at that slot.
        super(bindingComponent, root, 1
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[8]
        , (TabLayout) bindings[5]
        , (PagerSlidingTabStrip) bindings[4]
        , (PagerSlidingTabStrip) bindings[6]
        , (StatusHeaderBinding) bindings[2]
        , (TextView) bindings[1]
        , (ViewPager) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers pagerControls as a child so its rebind requests are forwarded to this binding.
        setContainedBinding(this.pagerControls);
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here and the only one tested in executeBindings().
                mDirtyFlags = 0x2L;
        }
        pagerControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pagerControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock, so a change marked while
            // binding runs stays dirty for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                FontApplier.setTextViewFont(this.titleLabel, "RobotoRegular");
        }
        // Runs even when this binding has no dirty bits, because the child may have pending work
        // of its own.
        ViewDataBinding.executeBindingsOn(pagerControls);
    }
}
