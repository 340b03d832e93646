/*
 * Binds a photo search grid layout to GridSearchBinding. mapBindings fills 11 slots, the
 * constructor hands slots 1 to 10 to the superclass and keeps the root from slot 0 itself, and the
 * flag methods tie the rebinding of this binding to the included top bar. executeBindings binds no
 * views of its own; it clears the flags and runs the bar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class PhotosSearchBinding extends GridSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits directly in the root (slot 0), so its binding takes slot 1.
        sIncludes.setIncludes(0, new String[]{"top_bar_fragments"}, new int[]{1}, new int[]{R.layout.top_bar_fragments});
        // Every other slot, 2 to 10, comes from a view id; only the root is tag-mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.serch_layout, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.photos_edit_search, 5);
        sViewsWithIds.put(R.id.search_photos_clear, 6);
        sViewsWithIds.put(R.id.header_photos, 7);
        sViewsWithIds.put(R.id.grid_photos, 8);
        sViewsWithIds.put(R.id.search_layer_photos, 9);
        sViewsWithIds.put(R.id.textView_hint_photos, 10);
    }
    /**
     * Root RelativeLayout from slot 0, held here because the superclass constructor receives no
     * slot-0 view.
     */
    public final RelativeLayout mRootLayout;
    public long mDirtyFlags = -1L;

    public PhotosSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public PhotosSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (GridView) bindings[8]
                , (TextView) bindings[7]
                , (EditText) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[10]
                , (ContentSectionBinding) bindings[1]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Its binding tag is no longer needed once the slots are filled.
        this.mRootLayout.setTag(null);
        setContainedBinding(includedBar);
        setRootTag(root);
        // Sets 0x2 so the first pass also invalidates and binds the top bar.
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
        // Checked after releasing the lock, so the bar's check never runs while this binding is
        // locked.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(includedBar);
    }

}
