/*
 * Binds a 13-view grid item layout to its base class without setting any view values.
 * executeBindings only clears the single dirty bit 0x1 that invalidateAll sets, so the work here
 * is mapping the views, clearing one binding tag, attaching the binding to the root and scheduling
 * the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.SquareImageView;

public class InvitationItemBinding extends GridBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public InvitationItemBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 is the root and slots 1 to 12 all come from sViewsWithIds, so only the
        // root is found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public InvitationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (SquareImageView) bindings[3]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (View) bindings[12]
                , (View) bindings[1]
        );
        // Clears the binding tag that was used to locate this view during mapping.
        header.setTag(null);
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
        // Nothing is bound, so the flags are simply reset and hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, 0x1, marks the item as needing a pass; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.manager_layout, 2);
        sViewsWithIds.put(R.id.invitedby_picture, 3);
        sViewsWithIds.put(R.id.textView_invitedbyName, 4);
        sViewsWithIds.put(R.id.textView_description, 5);
        sViewsWithIds.put(R.id.textView_invitetime, 6);
        sViewsWithIds.put(R.id.selection_layout2, 7);
        sViewsWithIds.put(R.id.layout_decline, 8);
        sViewsWithIds.put(R.id.txt_decline, 9);
        sViewsWithIds.put(R.id.layout_accept, 10);
        sViewsWithIds.put(R.id.txt_accept, 11);
        sViewsWithIds.put(R.id.view_Bottom, 12);
    }

}
