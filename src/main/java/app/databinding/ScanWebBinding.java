/*
 * Binds a layout with a RelativeLayout root to ScrollListBinding2, along with a LinearLayout, a
 * NestedScrollView holding another LinearLayout, an image, a RecyclerView and two TextViews. The
 * id table puts seven views in slots 1 to 7 of the eight-slot array from mapBindings, and slot 0
 * is the root. The second constructor casts each slot to the superclass parameter types. No
 * variables are bound, so the dirty flag only marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class ScanWebBinding extends ScrollListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webLinearLayout, 1);
        sViewsWithIds.put(R.id.nested, 2);
        sViewsWithIds.put(R.id.ll_scrollview, 3);
        sViewsWithIds.put(R.id.im_web, 4);
        sViewsWithIds.put(R.id.common_members_selected_recycler, 5);
        sViewsWithIds.put(R.id.tv_scan, 6);
        sViewsWithIds.put(R.id.txt_msg, 7);
    }

    public ScanWebBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root at index 0 and the seven listed ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ScanWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 0 goes first, then
        // slot 5. A slot cast to the wrong type fails with ClassCastException here at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tag of the superclass's header view once mapBindings has placed it in the
        // array.
        this.layoutHeader.setTag(null);
        setRootTag(root);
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
        // Clearing the flag is the whole pass, since no variables are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
