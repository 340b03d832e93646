/*
 * Binds a selection popup layout, with a list and cancel and OK text views, to DetailPanelBinding.
 * mapBindings fills 13 slots, the constructor casts them into the superclass and links the
 * included top bar, and the flag methods drive rebinds. A full invalidation styles firstText
 * through FontApplier before the bar's bindings run.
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

public class SelectionPopupBinding extends DetailPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Parent slot 1 holds the top_bar_fragments include, bound into slot 3.
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{3}, new int[]{R.layout.top_bar_fragments});
        // Slots 4 to 12 come from ids; slots 0 to 2 are filled by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 4);
        sViewsWithIds.put(R.id.activity_main, 5);
        sViewsWithIds.put(R.id.header_selct, 6);
        sViewsWithIds.put(R.id.view_selct, 7);
        sViewsWithIds.put(R.id.list_layout, 8);
        sViewsWithIds.put(R.id.commn_list, 9);
        sViewsWithIds.put(R.id.selection_layout1, 10);
        sViewsWithIds.put(R.id.cancel_popup_common, 11);
        sViewsWithIds.put(R.id.ok_popup_common_one, 12);
    }

    /**
     * -1 keeps the binding pending until invalidateAll sets 0x2, the one bit read later.
     */
    public long mDirtyFlags = -1L;

    public SelectionPopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public SelectionPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[11]
                , (ListView) bindings[9]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[10]
                , (ContentSectionBinding) bindings[3]
                , (View) bindings[7]
        );
        // These binding tags are no longer needed once the slots are filled.
        this.headerLayout.setTag(null);
        this.firstText.setTag(null);
        this.actionLayout.setTag(null);
        // Routes includedBar's rebind requests through this binding; this must come before
        // invalidateAll.
        setContainedBinding(includedBar);
        setRootTag(root);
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
        // Copy and clear in one lock so that a flag raised after the copy survives to the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x2 is set only by invalidateAll, so with flags at 0 the font call is skipped and only
        // the bar is bound.
        if ((dirtyFlags & 0x2L) != 0) {
            app.ui.font.FontApplier.setTextViewFont(this.firstText, "RobotoMedium");
        }

        ViewDataBinding.executeBindingsOn(includedBar);
    }

}
