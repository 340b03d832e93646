/*
 * Binds a tabbed photo screen's views and applies fonts to two labels. The views are a
 * RecyclerView, a progress wheel, two tab strips, a pager and one included header. The static
 * block sizes a 19-slot lookup, places the include at slot 4 under parent slot 1, and maps ids to
 * slots 5 through 18. mapBindings fills the array and the second constructor casts the slots into
 * superclass fields. Bit 2 of dirtyFlags gates the font pass: invalidateAll() sets it and
 * executeBindings() clears it. contentSection is invalidated, executed and polled alongside this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;
import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;

import com.google.android.material.tabs.TabLayout;

public class PhotoListBinding extends TabbedPagerBinding {
    public static final IncludedLayouts includes;
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // 19 slots cover indices 0 through 18, and viewpager_logistics at 18 is the highest.
        includes = new IncludedLayouts(19);
        includes.setIncludes(1, new String[] { "top_bar_fragments" }, new int[] { 4 },
                new int[] { R.layout.top_bar_fragments });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_shadow, 5);
        viewIds.put(R.id.activity_main, 6);
        viewIds.put(R.id.rl_content_main, 7);
        viewIds.put(R.id.recycler_view_photos, 8);
        viewIds.put(R.id.progressBar, 9);
        viewIds.put(R.id.rl_empty, 10);
        viewIds.put(R.id.im_empty, 11);
        viewIds.put(R.id.im_arrow, 12);
        viewIds.put(R.id.rl_add, 13);
        viewIds.put(R.id.im_add, 14);
        viewIds.put(R.id.tabs, 15);
        viewIds.put(R.id.tabs__logistics, 16);
        viewIds.put(R.id.ll_view_pager, 17);
        viewIds.put(R.id.viewpager_logistics, 18);
    }

    public PhotoListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    /**
     * Slots 0 to 3 have no viewIds entry, so they are found by tag. Slot 4 is the include and
     * slots 5 to 18 are found by id.
     */
    public PhotoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[6], (RelativeLayout) bindings[0],
                (ImageView) bindings[14], (ImageView) bindings[12], (ImageView) bindings[11],
                (LinearLayout) bindings[17], (ProgressWheel) bindings[9], (RecyclerView) bindings[8],
                (RelativeLayout) bindings[13], (RelativeLayout) bindings[1], (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[10], (LinearLayout) bindings[5], (TabLayout) bindings[15],
                (PagerSlidingTabStrip) bindings[16], (ContentSectionBinding) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2], (ViewPager) bindings[18]);
        // All bits set, so the first executeBindings() sees bit 2 and applies fonts.
        this.dirtyFlags = -1L;
        this.topLayout.setTag(null);
        this.secondRowLayout.setTag(null);
        // contentSection must already be set by the super call. It is registered as a child before
        // invalidateAll() calls into it.
        this.setContainedBinding(this.contentSection);
        this.secondLabel.setTag(null);
        this.firstLabel.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 with 2 and calls contentSection.invalidateAll(), so contentSection must
        // be non-null by this point.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears under the lock. An invalidateAll() that runs after the copy leaves 2
        // set for the next pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // With flags of 2 the pass runs (2 & 2 = 2); with 0 it is skipped. The first label gets
        // the bold key and the second the regular one.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            FontApplier.setTextViewFont(this.secondLabel, "RobotoRegular");
            FontApplier.setTextViewFont(this.firstLabel, "RobotoBold");
        }

        // Runs on every call, independent of this binding's own bit.
        ViewDataBinding.executeBindingsOn(this.contentSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }

        // Reached only when this binding's own flags are 0, and it runs outside the lock.
        if (this.contentSection.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The int literal widens to 2L, the same bit tested in executeBindings().
            this.dirtyFlags = 0x2;
        }

        // Invalidating the include here means one scheduled rebind covers both bindings.
        this.contentSection.invalidateAll();
        this.requestRebind();
    }
}
