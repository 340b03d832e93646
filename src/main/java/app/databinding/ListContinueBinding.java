/*
 * Binds a list screen with a continue button and an included top_bar_global header to the fields
 * declared in ListFragmentBinding. mapBindings fills a 10-slot array from binding tags, the
 * include table and the id map, and the constructor casts the slots into the superclass. It then
 * clears the root tag and registers the header as a contained binding. A rebind sets no local
 * view; executeBindings clears the flags and runs the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class ListContinueBinding extends ListFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts searchBarLayoutmToolBarBinding;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The header layout is included directly in the root, slot 0, and its binding is stored in
        // slot 1, cast to StatusHeaderBinding below.
        searchBarLayoutmToolBarBinding = new ViewDataBinding.IncludedLayouts(10);
        searchBarLayoutmToolBarBinding
            .setIncludes(0, new String[]{"top_bar_global"}, new int[]{1}, new int[]{R.layout.top_bar_global});
        // Id-only views take slots 2 through 9; slot 0 is the root found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.tv_bottom_text, 3);
        sViewsWithIds.put(R.id.progressBar_loading, 4);
        sViewsWithIds.put(R.id.add_btn, 5);
        sViewsWithIds.put(R.id.im_empty, 6);
        sViewsWithIds.put(R.id.textView_empty, 7);
        sViewsWithIds.put(R.id.btn_continue, 8);
        sViewsWithIds.put(R.id.textView_cntinue, 9);
    }

    public long mDirtyFlags = -1L;

    public ListContinueBinding(DataBindingComponent dataBindingComponent, View view) {
        this(
            dataBindingComponent,
            view,
            mapBindings(dataBindingComponent, view, 10, searchBarLayoutmToolBarBinding, sViewsWithIds)
        );
    }

    public ListContinueBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects
    ) {
        // Local field count 1 matches the full-rebind flag 2 written by invalidateAll.
        super(
            dataBindingComponent,
            view,
            1,
            (Button) objects[5],
            (RelativeLayout) objects[0],
            (ImageView) objects[6],
            (ListView) objects[2],
            (ProgressBar) objects[4],
            (RelativeLayout) objects[8],
            (TextView) objects[9],
            (TextView) objects[7],
            (StatusHeaderBinding) objects[1],
            (TextView) objects[3]
        );

        // The root's tag was only needed by mapBindings, which has already read it.
        this.rootContainer.setTag(null);

        // Routes the header's rebind requests through this binding.
        setContainedBinding(this.topBarInclude);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value written only matters for hasPendingBindings, since executeBindings tests
            // no bit.
            this.mDirtyFlags = 2L;
        }
        this.topBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No local view depends on the flags, so they are cleared without a snapshot.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // The header's pending bindings are the only work done in a pass.
        ViewDataBinding.executeBindingsOn(this.topBarInclude);

    }

}
