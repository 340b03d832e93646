/*
 * Concrete binding for a channels layout: mapBindings fills a 14-slot array by tag and id, and the
 * constructor passes those slots to MainLayoutBinding and drives the included top-bar binding. It
 * has no expressions of its own, so its dirty flags only record that a rebind is pending.
 * executeBindings clears them and forwards to the nested binding, while hasPendingBindings and
 * invalidateAll also consult or reset that nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class ChannelsBinding extends MainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1 includes top_bar_fragments, and the resulting nested binding lands in
        // slot 2, which is why the constructor casts bindings[2] to ContentSectionBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        // Views with ids get slots 3 to 13, while slots 0 and 1 have no entry here and are found
        // by mapBindings through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.channel_fb, 5);
        sViewsWithIds.put(R.id.textViewTabName_fbchannel, 6);
        sViewsWithIds.put(R.id.view_fb, 7);
        sViewsWithIds.put(R.id.channel_fbpage, 8);
        sViewsWithIds.put(R.id.textViewTabName_fbpagechannel, 9);
        sViewsWithIds.put(R.id.view_fbp, 10);
        sViewsWithIds.put(R.id.channel_twitter, 11);
        sViewsWithIds.put(R.id.textViewTabName_twitterchannel, 12);
        sViewsWithIds.put(R.id.view_t, 13);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1;

    public ChannelsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ChannelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (RelativeLayout) bindings[0], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[11], (RelativeLayout) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[12], (ContentSectionBinding) bindings[2], (View) bindings[7], (View) bindings[10], (View) bindings[13]);
        // Clears the tags that mapBindings read to find these two views.
        this.main.setTag((Object) null);
        this.panel5.setTag((Object) null);
        // Links topBar to this binding as its container, so the nested binding is driven from
        // here.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flags are reset, because all the real binding work belongs to the nested
            // binding.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.topBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are zero at this point, so the answer comes from topBar, and this check runs
        // outside the lock.
        return this.topBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty, because executeBindings never tests
            // individual bits; requestRebind then schedules that pass.
            this.mDirtyFlags = 2L;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }
}
