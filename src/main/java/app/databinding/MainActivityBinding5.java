/*
 * Binds the main activity layout, which has a sliding panel and an included top bar. mapBindings
 * fills a 12-slot array in which slot 5 holds the nested binding for the included layout, and the
 * constructor passes the slots to the superclass plus a locally held title view. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the included binding, so parent and child
 * stay in step. This class's own dirty bit, 0x2, triggers the font setup for three text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import co.valrinia.marketing.R;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.ui.font.FontApplier;

public class MainActivityBinding5 extends ListPanelBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final TextView titleView;

    static
    {
        // Twelve entries, one per binding slot, matching the size later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Include slot 5 must match the index the constructor casts to ContentSectionBinding, or
        // that cast fails.
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{5}, new int[]{R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 6);
        sViewsWithIds.put(R.id.activity_main, 7);
        sViewsWithIds.put(R.id.rl_main, 8);
        sViewsWithIds.put(R.id.recycler_view_selection, 9);
        sViewsWithIds.put(R.id.rl_empty, 10);
        sViewsWithIds.put(R.id.ll_buttons, 11);
    }

    public MainActivityBinding5(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MainActivityBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Passes 1 as the local field count to the superclass. Slot 5 arrives already as a binding
        // object, not as a view.
        super(bindingComponent, root, 1, (LinearLayout) bindings[7],
                (RelativeLayout) bindings[11], (RelativeLayout) bindings[6],
                (RecyclerView) bindings[9], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[10], (RelativeLayout) bindings[8],
                (SlidingUpPanelLayout) bindings[0],
                (ContentSectionBinding) bindings[5],
                (TextView) bindings[4], (TextView) bindings[3]);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.rowOne.setTag(null);
        this.slidingPanel.setTag(null);
        // Marks the included binding as contained by this one, so a rebind the included binding
        // requests is routed through this parent.
        setContainedBinding(this.includedPanel);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Sets only bit 0x2, the bit executeBindings tests; this method never sets bit 0x1.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so one call refreshes both layouts.
        this.includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        // A clean parent can still have pending work in the included layout, and this check
        // reports it.
        if (this.includedPanel.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Apply the fonts after the bindings were invalidated
        if ((dirtyFlags & 0x2L) != 0)
        {
            FontApplier.setTextViewFont(this.titleView, "RobotoRegular");
            FontApplier.setTextViewFont(this.labelOne, "RobotoMedium");
            FontApplier.setTextViewFont(this.labelTwo, "RobotoMedium");
        }
        // Runs after this class's own fonts and regardless of the dirty bits, leaving the included
        // binding to decide from its own flags.
        executeBindingsOn(this.includedPanel);
    }
}
