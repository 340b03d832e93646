/*
 * Binds a logistics list layout to ListPanelBinding2. mapBindings fills 7 slots, the constructor
 * passes them to the superclass and links the included top bar, and the flag methods schedule and
 * run rebinds that style titleText and then bind the top bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class LogisticsBinding3 extends ListPanelBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Parent slot 1 holds the top_bar_fragments include, bound into slot 3.
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{3}, new int[]{R.layout.top_bar_fragments});
        // Only slots 4 to 6 come from ids; slots 0 to 2 are reached by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 4);
        sViewsWithIds.put(R.id.activity_main, 5);
        sViewsWithIds.put(R.id.listView_logistics, 6);
    }

    /**
     * Pending from creation at -1; reduced to 0x2 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public LogisticsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LogisticsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (ListView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (ContentSectionBinding) bindings[3]
                , (TextView) bindings[2]
        );
        this.headerLayout.setTag(null);
        this.emptyLayout.setTag(null);
        setContainedBinding(includedBar);
        titleText.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings sees 0x2 and styles titleText.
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
        long dirtyFlags = 0;
        // Copying and resetting together under the lock means a concurrent invalidateAll is not
        // wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Set only by invalidateAll, so styling happens on the first bind and on full
        // invalidations.
        if ((dirtyFlags & 0x2L) != 0) {
            app.ui.font.FontApplier.setTextViewFont(this.titleText, "RobotoMedium");
        }

        // Runs even when no bit was set here, letting the bar's own pending changes apply.
        ViewDataBinding.executeBindingsOn(includedBar);
    }

}
