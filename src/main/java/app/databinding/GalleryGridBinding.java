/*
 * Binds a sliding-panel screen with two grids, a progress wheel, an add button and an included top
 * bar to the fields of SlidingPanelBinding4. mapBindings fills a ten-slot array using the include
 * table and the id table, and the second constructor casts the slots into the superclass. The flag
 * methods pass each invalidation and rebind on to the included topBar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class GalleryGridBinding extends SlidingPanelBinding4 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Every bit is set until the constructor's invalidateAll() call sets this to 2.
     */
    public long dirtyFlags = -1L;

    // included top bar layout and the views with ids, mapped to their binding indexes
    static {
        // The include sits under the view at index 1, the RelativeLayout passed in from
        // bindings[1], and its binding fills index 2, the slot that is cast to
        // ContentSectionBinding.
        INCLUDES.setIncludes(
                1,
                new String[]{"top_bar_fragments"},
                new int[]{2},
                new int[]{R.layout.top_bar_fragments});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main_layout, 3);
        VIEW_IDS.put(R.id.activity_main, 4);
        VIEW_IDS.put(R.id.gridview, 5);
        VIEW_IDS.put(R.id.gridview2, 6);
        VIEW_IDS.put(R.id.progressBar, 7);
        VIEW_IDS.put(R.id.rl_add, 8);
        VIEW_IDS.put(R.id.im_add, 9);
    }

    /**
     * Index 0, the SlidingUpPanelLayout root, and index 1 have no entry in VIEW_IDS, so
     * mapBindings has to locate them by tag rather than by id.
     */
    public GalleryGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    public GalleryGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (GridView) bindings[5]
                , (GridView) bindings[6]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[3]
                , (ProgressWheel) bindings[7]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[1]
                , (SlidingUpPanelLayout) bindings[0]
                , (ContentSectionBinding) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views.
        this.bottomBar.setTag(null);
        this.slidingPanel.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        // invalidateAll() reads topBar, so this call must follow the super call that stores it.
        invalidateAll();
    }

    /**
     * Resets this binding's flags, then runs whatever the included top bar still has pending.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(topBar);
    }

    // pending while this binding or the included top bar still has changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        topBar.invalidateAll();
        requestRebind();
    }
}
