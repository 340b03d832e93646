/*
 * Binds a gallery cell with two square image views found by id and a root layout. It has no bound
 * expressions, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;
import co.valrinia.marketing.inbuiltGallery.SquareImageView;

public class GalleryItemBinding extends SquareGalleryBinding {
    
    /**
     * There are no included layouts, so mapBindings is given null for the include table.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The two image views take slots 1 and 2, and slot 0 is the root, found through its layout
        // tag; that makes the array size of 3 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_selected, 1);
        sViewsWithIds.put(R.id.imageview, 2);
    }
    public long mDirtyFlags = -1L;

    public GalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[2]
            , (SquareImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.panel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because executeBindings sets no view properties, this only schedules a pass that
                // resets mDirtyFlags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
