/*
 * Binds a web search layout, with a search field, a PagerSlidingTabStrip and a ViewPager, to
 * TabPagerBinding3. mapBindings fills 14 slots, the constructor casts them into the superclass and
 * links the included top bar, and the flag methods schedule rebinds. executeBindings binds no
 * values of its own; it clears the flags and runs the bar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;

public class WebSearchBinding2 extends TabPagerBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Parent slot 1 holds the top_bar_fragments include, bound into slot 2.
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        // Slots 3 to 13 come from ids; slot 12, for example, is tabs_websearch, which the
        // constructor casts to PagerSlidingTabStrip.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.rl_bottom_sheet_main, 5);
        sViewsWithIds.put(R.id.search_layout, 6);
        sViewsWithIds.put(R.id.serch_layout, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.photos_edit_search, 9);
        sViewsWithIds.put(R.id.search_photos_clear, 10);
        sViewsWithIds.put(R.id.im_cross, 11);
        sViewsWithIds.put(R.id.tabs_websearch, 12);
        sViewsWithIds.put(R.id.viewpager_websearch, 13);
    }

    /**
     * Stays -1 until invalidateAll sets 0x2; only whether it is zero is ever tested.
     */
    public long mDirtyFlags = -1L;

    public WebSearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public WebSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[11]
                , (EditText) bindings[9]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[7]
                , (PagerSlidingTabStrip) bindings[12]
                , (ContentSectionBinding) bindings[2]
                , (ViewPager) bindings[13]
        );
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Links includedBar so its rebind requests go through this binding, before invalidateAll
        // reaches it.
        setContainedBinding(includedBar);
        setRootTag(root);
        // Leaves flag 0x2 set and a rebind requested, so the bar is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock pairs with the locked writes in invalidateAll and
            // executeBindings.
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
        // Reset without reading, since no bit chooses any work here.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(includedBar);
    }

}
