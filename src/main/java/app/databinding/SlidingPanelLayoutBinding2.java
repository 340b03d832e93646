/*
 * Binds a sliding up panel layout that holds an included top bar and a ViewPager, with no values
 * of its own to set. After mapping, its only job is to keep the top bar in step: invalidateAll
 * marks both this binding and the top bar, hasPendingBindings reports either, and executeBindings
 * clears its own flag and then rebinds the top bar.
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

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SlidingPanelLayoutBinding2 extends SlidingPanelBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public SlidingPanelLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0 and 1 by binding tag, 2 for the include, 3 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SlidingPanelLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (SlidingUpPanelLayout) bindings[0]
                , (ContentSectionBinding) bindings[2]
                , (ViewPager) bindings[5]
        );
        footer.setTag(null);
        slidingPanel.setTag(null);
        // Registers the included top bar as this binding's child.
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
        // Pending work in the top bar alone counts as pending here.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on the flag, so clearing it is all that is done before the child
            // pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(topBarInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is set but never tested, since executeBindings does no conditional work.
            mDirtyFlags = 0x2L;
        }
        topBarInclude.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 1, and its binding is stored at slot 2.
        sIncludes.setIncludes(1
                , new String[]{"top_bar_fragments"}
                , new int[]{2}
                , new int[]{R.layout.top_bar_fragments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.view_pager_parent_lables, 5);
    }

}
