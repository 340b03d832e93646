/*
 * Binds the main screen, a drawer layout with a view pager, tabs, two navigation views and an
 * update prompt, onto MainDrawerBinding. Two layouts are included: a toolbar inside slot 1 and a
 * retry panel inside slot 3. Both bindings are contained, so invalidation, pending checks and
 * execution reach them, always toolbar first and retry panel second. Locally, one dirty bit gates
 * a font call for labelOne, which runs before the included bindings execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class MainActivityBinding4 extends MainDrawerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 20 slots break down as: 0 to 3 for the root and tagged views, 4 and 5 for the
        // included bindings, and 6 to 19 for the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The RelativeLayout in slot 1 hosts top_bar_global; its binding goes to slot 4 and is
        // read back as a StatusHeaderBinding.
        sIncludes.setIncludes(1, new String[]{"top_bar_global"}, new int[]{4}, new int[]{co.valrinia.marketing.R.layout.top_bar_global});
        // Slot 3 hosts retry_full_screen, and its binding goes to slot 5. That slot is cast to
        // CardItemBinding2 below, so the two indexes must stay in step.
        sIncludes.setIncludes(
            3, new String[]{"retry_full_screen"}, new int[]{5}, new int[]{co.valrinia.marketing.R.layout.retry_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_view_pager, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tabs__logistics, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tabs, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tabs_orders, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_pager_home, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_add_new, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.update_Layout, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_bg, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_update_msg, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_update, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_not_now, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.navigationView_left_menu, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.navigationView_notifications, 19);
    }
    // views
    public final RelativeLayout mboundView1;

    public MainActivityBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public MainActivityBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included binding. The arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (app.databinding.CardItemBinding2) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.navigation.NavigationView) bindings[18]
            , (com.google.android.material.navigation.NavigationView) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (co.valrinia.marketing.addons.utils.PagerSlidingTabStrip) bindings[7]
            , (co.valrinia.marketing.addons.utils.PagerSlidingTabStrip) bindings[9]
            , (app.databinding.StatusHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.drawerLayout.setTag(null);
        setContainedBinding(this.headerCard);
        setContainedBinding(this.includedToolbar);
        this.labelOne.setTag(null);
        // Slot 1 only hosts the toolbar include and has no superclass field, so it is kept here.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.panelTwo.setTag(null);
        // The root is linked to this binding only after all fields are set and the mapping tags
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that executeBindings tests before the font step.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so a full rebind refreshes them as well as
        // this binding.
        includedToolbar.invalidateAll();
        headerCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check returns at the first binding with work, looking at its own flags, then the
        // toolbar, then the header card.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (headerCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock. The work is decided from the copy, so a
        // concurrent invalidateAll leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // For example, after construction the flags are 0x4, so 0x4 & 0x4 is nonzero and
            // labelOne gets the font; a following pass with flags 0 skips it.
            if  ((dirtyFlags & 0x4L) != 0) {

                    app.ui.font.FontApplier.setTextViewFont(this.labelOne, "RobotoRegular");
            }
        // The included bindings run after this binding's own work, in the same toolbar-then-header
        // order used elsewhere.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(headerCard);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
