/*
 * Binds a pager layout whose header includes the shared top bar and whose body is a ViewPager,
 * with no values of its own to set. Bit 0x2 and the top bar binding move together through
 * invalidateAll, hasPendingBindings and executeBindings, and the top bar is rebound on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.R;

public class ViewPagerLayoutBinding extends PagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root and slot 1 are found by binding tag, slot 2 is the include, and 3 to 5
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (ContentSectionBinding) bindings[2]
                , (ViewPager) bindings[5]
        );
        footerLayout.setTag(null);
        headerLayout.setTag(null);
        // Makes the included top bar a child of this binding.
        setContainedBinding(topBarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when only the top bar has work.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child pass runs whether or not this binding had a flag set.
        ViewDataBinding.executeBindingsOn(topBarInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so one scheduled pass covers both.
        topBarInclude.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 is the view containing the include, and slot 2 receives its binding.
        sIncludes.setIncludes(1
                , new String[]{"top_bar_fragments"}
                , new int[]{2}
                , new int[]{R.layout.top_bar_fragments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.view_pager_parent_lables, 5);
    }

}
