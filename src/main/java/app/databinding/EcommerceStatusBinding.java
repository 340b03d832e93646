/*
 * Binds a six-slot layout whose only bound action is giving the title text a regular Roboto font.
 * The constructor maps the inflated views into slots, clears their binding tags and calls
 * invalidateAll. That call sets flag 0x1 and schedules executeBindings, which consumes the flag,
 * so the font is applied once per invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class EcommerceStatusBinding extends ImageBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-mapped views fill slots 2 to 5, leaving slot 0 for the root and slot 1 for a view
        // found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_sub , 2);
        sViewsWithIds.put(R.id.rl_status , 3);
        sViewsWithIds.put(R.id.im_status , 4);
        sViewsWithIds.put(R.id.view_enable_ecomerce , 5);
    }

    public long mDirtyFlags = -1L;

    public EcommerceStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 covers slot indices 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EcommerceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[5]
        );
        this.topLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so an invalidation that arrives mid-pass
        // sets fresh bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
