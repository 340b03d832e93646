/*
 * Binds a catalog-item layout whose root is a RelativeLayout to the view fields of
 * GalleryItemBinding2. The id table sends five view ids to slots 1 to 5 of the array that
 * mapBindings fills, and slot 0 holds the root. The second constructor casts each slot to the type
 * the superclass expects. The class binds no data variables, so its dirty flag only records that a
 * rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class AppCatalogItemBinding extends GalleryItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the count of 6 given to mapBindings, which sizes the array
        // as slots 0 through 5.
        sViewsWithIds.put(R.id.imageview_apps_catgry, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.im_details, 3);
        sViewsWithIds.put(R.id.im_switch, 4);
        sViewsWithIds.put(R.id.my_add_list_view, 5);
    }
    // views
    public final RelativeLayout rootLayout;

    public AppCatalogItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and returns the array that the next
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AppCatalogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (co.valrinia.marketing.inbuiltGallery.SquareImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root itself, which the id table never lists.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Instance field initializers run after super(...) returns and before this body, so this
        // call replaces the all-ones start value of mDirtyFlags with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variables are bound, so the whole pass is clearing the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
