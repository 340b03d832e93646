/*
 * Binds a six-view tile layout to its base class and keeps one dirty flag that the data-binding
 * library checks to decide when a rebind is due. The constructors map the view tree, clear a
 * binding tag, attach the binding to the root view and request a first pass. executeBindings only
 * clears the flag, so no view is updated here, and setItem only stores the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

import app.data.model.CategoryViewModel;

public class CategoryItemBinding extends TileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array: slot 0 is the root, and slots 1 to 5 come from the
        // ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the binding tag that was used to locate this view during mapping.
        footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing reads the item or any other value, so the pass only resets the flag and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, so hasPendingBindings stays true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(CategoryViewModel item) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no fields, so this call changes no view by itself.
        this.item = item;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_catgories_main2, 1);
        sViewsWithIds.put(R.id.ll_tvs_category, 2);
        sViewsWithIds.put(R.id.tv_catgory_name, 3);
        sViewsWithIds.put(R.id.tv_catgory_hint, 4);
        sViewsWithIds.put(R.id.im_catgory_select, 5);
    }

}
