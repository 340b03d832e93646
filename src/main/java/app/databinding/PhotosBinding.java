/*
 * Binds a layout that includes a second layout. The constructor maps sixteen slots, passes them
 * all to PostsOffersScreenBinding and registers the included toolbar binding as its child. From
 * then on every dirty mark, pending check and bind pass is forwarded to the child, so the toolbar
 * rebinds whenever this binding does. No variables are bound, so its own executeBindings only
 * clears the flag before running the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

/** Binds the posts_offers layout: the root at slot 0, its views by id, its included top bar at the slot that INCLUDES gives. */
public class PhotosBinding extends PostsOffersScreenBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new IncludedLayouts(16);
        // The view in slot 0 contains one included top_bar_fragments layout, and mapBindings puts
        // that layout's binding object in slot 1. That is why VIEW_IDS starts at 2.
        INCLUDES.setIncludes(0, new String[]{"top_bar_fragments"}, new int[]{1}, new int[]{R.layout.top_bar_fragments});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.post_layout, 2);
        VIEW_IDS.put(R.id.offer_layout, 3);
        VIEW_IDS.put(R.id.main_image, 4);
        VIEW_IDS.put(R.id.top_divider, 5);
        VIEW_IDS.put(R.id.list_layout, 6);
        VIEW_IDS.put(R.id.recycler_view, 7);
        VIEW_IDS.put(R.id.load_more_progress, 8);
        VIEW_IDS.put(R.id.empty_text_layout, 9);
        VIEW_IDS.put(R.id.empty_image, 10);
        VIEW_IDS.put(R.id.empty_title, 11);
        VIEW_IDS.put(R.id.empty_message, 12);
        VIEW_IDS.put(R.id.empty_arrow, 13);
        VIEW_IDS.put(R.id.add_button, 14);
        VIEW_IDS.put(R.id.down_arrow, 15);
    }
    public long mDirtyFlags = -1L;

    public PhotosBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: root at 0, the included toolbar at 1, and ids 2 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    public PhotosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (app.databinding.ContentSectionBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        // rootLayout is slot 0, passed through the base. Clearing its mapping tag needs it to be
        // non-null.
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar's container, so rebind requests from the toolbar go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is marked dirty too, so a full rebind of this screen also rebinds the toolbar.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the toolbar count as pending here, so executePendingBindings on this
        // binding also flushes them.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
}
