/*
 * Binds the main sliding-panel layout and an included top bar, and applies fonts to three text
 * views. The static block registers the include at slot 5 and the ids for slots 6 to 10, so
 * mapBindings, working over eleven slots, creates the top bar's own binding there. The constructor
 * attaches that binding with setContainedBinding(). invalidateAll(), hasPendingBindings() and
 * executeBindings() each pass the call on to it after handling this binding's own flag, 0x2. The
 * top bar is therefore reset, checked and executed together with this layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MainBinding extends SlidingPanelBinding  {

    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIdMap;

    /**
     * Slot 2; it is not among the parent constructor's arguments, so it is kept here.
     */
    public final TextView headerText;

    /**
     * Every bit is set at first, so hasPendingBindings() is true before invalidateAll() runs. invalidateAll() then leaves only 0x2.
     */
    public long dirtyFlags = -1;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 to 4 tagged, 5 the include, 6 to 10 found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includeBindings, viewIdMap));
    }

    public MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, unlike the include-free bindings here, which pass 0; this
        // binding's font bit is 0x2 rather than 0x1.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[9]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[8]
                , (SlidingUpPanelLayout) bindings[0]
                , (ContentSectionBinding) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        // Views without a viewIdMap entry have their tags cleared. The top bar at slot 5 goes
        // through setContainedBinding() instead.
        this.rvCategoriesHouse.setTag(null);
        this.sliding_layout.setTag(null);
        setContainedBinding(this.topLayout);
        this.tvOtp.setTag(null);
        this.toolbar_title_tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // IncludedLayouts is sized to the eleven slots. setIncludes records, for the view in slot
        // 1, a single include named top_bar_fragments that lands in slot 5 and is inflated from
        // that layout.
        includeBindings = new ViewDataBinding.IncludedLayouts(11);
        String[] temp = { "top_bar_fragments" };
        includeBindings.setIncludes(1, temp,
                new int[] { 5 },
                new int[] { R.layout.top_bar_fragments });
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.main_layout, 6);
        viewIdMap.put(R.id.activity_main, 7);
        viewIdMap.put(R.id.rl_main, 8);
        viewIdMap.put(R.id.recycler_view_selection, 9);
        viewIdMap.put(R.id.rl_empty, 10);
    }

    /**
     * Resets this binding to bit 0x2, the one executeBindings() tests, and resets the top bar as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // The top bar is reset before the rebind is requested, so the scheduled pass finds its
        // flags set too.
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending here, even when this binding's own flags
        // are all zero.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fonts are set only when 0x2 is in the snapshot; the top bar below runs whatever bits
        // were set.
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setTextViewFont(this.headerText, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvOtp, "RobotoMedium");
            FontApplier.setTextViewFont(this.toolbar_title_tv, "RobotoMedium");
        }
        // Runs on every pass, so changes waiting in the top bar are applied along with this
        // layout.
        ViewDataBinding.executeBindingsOn(topLayout);
    }
}
