/*
 * Binds a sliding-panel screen that embeds a top bar through an include. The bar's binding sits in
 * slot 2, and the constructor registers it with setContainedBinding as a child. This binding has
 * no expressions of its own: invalidateAll, hasPendingBindings and executeBindings each forward to
 * the top bar, and its own flag only marks that a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class LanguagesBinding extends SlidingListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, 0 to 8. The top bar included inside slot 1 fills slot 2, which is read below
        // as ContentSectionBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        // Slots 3 to 8 come from view ids; slots 0 and 1, the sliding panel and the layout holding
        // the include, come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.ll_dynamic_btns, 5);
        sViewsWithIds.put(R.id.recycler_view_options, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.listView_languages, 8);
    }
    /**
     * All bits set until the first executeBindings() or invalidateAll(), so hasPendingBindings() starts true.
     */
    public long mDirtyFlags = -1L;

    public LanguagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LanguagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (ListView) bindings[8]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (SlidingUpPanelLayout) bindings[0]
            , (ContentSectionBinding) bindings[2]
            , (TextView) bindings[7]
            );
        // Clears the binding tags on the two views that mapBindings located by tag.
        this.rlClearHis.setTag(null);
        this.slideHistory.setTag(null);
        setContainedBinding(top_bar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // The included top bar is reset with this binding, and hasPendingBindings() below also reports its pending
        // work.
        top_bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending here, so a rebind of this binding also
        // runs the bar's work.
        if (top_bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being tested, because the only work is running the top
            // bar's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.top_bar);
    }
}
