/*
 * Binds the home screen. It locates sixteen views in an inflated hierarchy, passes most of them to
 * HomePagerBinding, keeps the root layout itself, and styles two text views with a bold font.
 * Construction maps the views, clears three tags, links the binding to the root and calls
 * invalidateAll, which raises the dirty flag and asks for a rebind. executeBindings later takes
 * and clears that flag under the object lock and applies the fonts only when bit 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class HomeBinding extends HomePagerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 3 to 15 are listed here. Slots 0 to 2 are the root and the two text views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(co.valrinia.marketing.R.id.rl_home_main, 3);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_home_back, 4);
        viewIdMap.put(co.valrinia.marketing.R.id.im_home_back, 5);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_home_middle, 6);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_home_middle_sub, 7);
        viewIdMap.put(co.valrinia.marketing.R.id.im_home_middle, 8);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_home_help, 9);
        viewIdMap.put(co.valrinia.marketing.R.id.im_home_help, 10);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_home_notification, 11);
        viewIdMap.put(co.valrinia.marketing.R.id.im_home_notifications, 12);
        viewIdMap.put(co.valrinia.marketing.R.id.pager_themes, 13);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_bottom_buttons_front, 14);
        viewIdMap.put(co.valrinia.marketing.R.id.im_front, 15);
    }
    // views
    public final RelativeLayout rootLayout;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 16 is one more than the highest slot used, 15. includes is null, so no
        // nested binding is created for this layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }
    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 here. Each cast assumes the slot holds a view of that class, so a
        // layout change that alters a view's class fails here with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (androidx.viewpager.widget.ViewPager) bindings[13]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags on slots 0, 1 and 2 are reset to null now that the views have been mapped.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Must come last: it needs every field set above, and the rebind it requests is what first
        // applies the fonts.
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1, which the constructor's
            // invalidateAll has already replaced with 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, then read outside it. An invalidateAll
        // arriving while fonts are applied sets the field again and schedules another pass instead
        // of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so fonts are applied once per invalidation. For
        // example, the constructor sets 1; the rebind reads 1 & 0x1 = 1, applies both fonts and
        // leaves the field 0.
        if ((dirtyFlags & 0x1L) != 0) {

                FontApplier.setTextViewFont(this.titleText, "RobotoBold");
                FontApplier.setTextViewFont(this.subtitleText, "RobotoBold");
        }
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the one executeBindings tests before applying the fonts.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = -1;
}
