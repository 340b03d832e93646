/*
 * Binds a delete-item row. mapBindings fills a 5-slot array from the two ids listed here and the
 * layout's tagged views, and the constructor casts the slots into PanelBinding2's fields.
 * invalidateAll sets flag 1 and requests a rebind; executeBindings consumes it and passes font
 * names for title and subtitle to FontApplier. There is no included layout, so no child binding is
 * tracked.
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

public class DeleteItemBinding extends PanelBinding2 {
    /**
     * Null because this layout includes no other layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll writes 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.rl_delete, 3);
        viewsWithIds.put(R.id.im_delete, 4);
    }

    public DeleteItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public DeleteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0; slots 1 and 2, the two TextViews, are the ones that later get
        // fonts.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (RelativeLayout) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.header.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll racing with this pass re-marks
        // the flag instead of being erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 1 is the only value invalidateAll writes, so the fonts are set once per invalidation and
        // skipped on passes with flags 0.
        if ((dirtyFlags & 1) != 0) {
            FontApplier.setTextViewFont(this.title, "RobotoMedium");
            FontApplier.setTextViewFont(this.subtitle, "RobotoRegular");
        }
    }
}
