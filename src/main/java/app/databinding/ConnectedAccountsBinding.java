/*
 * Binds the connected-accounts layout to its views. The static table maps view ids to slots in a
 * 19-entry array, which mapBindings fills from the inflated tree. The constructor casts those
 * slots to widget types and hands them to the superclass fields, then clears binding tags, tags
 * the root and calls invalidateAll. That call sets the one dirty bit this class uses and schedules
 * a rebind, and executeBindings later consumes the bit to apply the regular font to two text
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.CustomScrollView;
import co.valrinia.marketing.utils.ExpandableHeightListView;

import app.ui.font.FontApplier;

public class ConnectedAccountsBinding extends ScrollableDetailBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    public long mDirtyFlags = -1L;

    static
    {
        sIncludes = null;
        // Slots 0, 1 and 2 have no entry here, so mapBindings fills them from the binding tags in
        // the layout instead of from ids. Every slot number must stay below the array size of 19
        // passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_empty, 3);
        sViewsWithIds.put(R.id.im_empty, 4);
        sViewsWithIds.put(R.id.im_arrow, 5);
        sViewsWithIds.put(R.id.rl_content_main, 6);
        sViewsWithIds.put(R.id.scroll_channels, 7);
        sViewsWithIds.put(R.id.connected_accnts_top_layout, 8);
        sViewsWithIds.put(R.id.connected_accnts_layout, 9);
        sViewsWithIds.put(R.id.connected_accounts_list_header, 10);
        sViewsWithIds.put(R.id.connected_accounts_list, 11);
        sViewsWithIds.put(R.id.disabled_accnts__top_layout, 12);
        sViewsWithIds.put(R.id.disabled_accnts_layout, 13);
        sViewsWithIds.put(R.id.disabled_accounts_list_header, 14);
        sViewsWithIds.put(R.id.textView_authentication, 15);
        sViewsWithIds.put(R.id.disabled_accounts_list, 16);
        sViewsWithIds.put(R.id.rl_add, 17);
        sViewsWithIds.put(R.id.im_add, 18);
    }

    public ConnectedAccountsBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ConnectedAccountsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The cast order must follow the superclass constructor's parameter order. A slot that
        // holds a different widget type throws ClassCastException here, when the binding is built.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9],
                (LinearLayout) bindings[8], (ListView) bindings[11], (TextView) bindings[10],
                (LinearLayout) bindings[13], (LinearLayout) bindings[12],
                (ExpandableHeightListView) bindings[16], (TextView) bindings[14],
                (ImageView) bindings[18], (ImageView) bindings[5],
                (ImageView) bindings[4], (RelativeLayout) bindings[17],
                (RelativeLayout) bindings[6], (LinearLayout) bindings[3],
                (RelativeLayout) bindings[0], (CustomScrollView) bindings[7],
                (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the binding tags mapBindings relied on, so these views keep no leftover tag; this
        // can only run after super has assigned the fields.
        this.rowThree.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Overwrites the flags rather than ORing into them, which leaves bit 0x1 as the only
            // pending change; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Any set bit counts as pending, including the initial all-ones value.
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means an invalidateAll that arrives while fonts
        // are being applied sets the bit again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Apply the fonts after the bindings were invalidated
        if ((dirtyFlags & 0x1L) != 0)
        {
            // Runs only when bit 0x1 was set, so a repeated executeBindings with nothing dirty
            // does no font work.
            FontApplier.setTextViewFont(this.textTwo, "RobotoRegular");
            FontApplier.setTextViewFont(this.textThree, "RobotoRegular");
        }
    }
}
