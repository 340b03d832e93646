/*
 * Binds a posts list layout with no included layouts. mapBindings fills an 11-slot array, with
 * slots 3 to 10 taken from the id table, and the constructor casts the slots into
 * PhotoGridBinding2's fields. invalidateAll sets dirty bit 1 and requests a rebind;
 * executeBindings clears it and passes font names for two TextViews to FontApplier. With no child
 * binding, hasPendingBindings looks only at this binding's flags.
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

public class PostsListBinding extends PhotoGridBinding2 {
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
        viewsWithIds.put(R.id.rl_empty, 3);
        viewsWithIds.put(R.id.im_empty, 4);
        viewsWithIds.put(R.id.im_arrow, 5);
        viewsWithIds.put(R.id.rl_content_main, 6);
        viewsWithIds.put(R.id.recycler_viewposts, 7);
        viewsWithIds.put(R.id.progressBar, 8);
        viewsWithIds.put(R.id.rl_add, 9);
        viewsWithIds.put(R.id.im_add, 10);
    }

    public PostsListBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots cover indices 0 to 10, the highest being R.id.im_add at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    public PostsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0; slots 1 and 2 are the TextViews that get fonts, and slot 3,
        // R.id.rl_empty, is cast to LinearLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (ImageView) bindings[5], (ImageView) bindings[4], (ProgressWheel) bindings[8], (RecyclerView) bindings[7], (RelativeLayout) bindings[9], (RelativeLayout) bindings[6], (LinearLayout) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.arrowLayout.setTag(null);
        this.emptyText.setTag(null);
        this.addText.setTag(null);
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
        // Read and clear under the lock, so a racing invalidateAll re-marks the flag and is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 1 is the only value invalidateAll writes, so this runs once per invalidation and is
        // skipped on later passes with flags 0.
        if ((dirtyFlags & 1) != 0) {
            FontApplier.setTextViewFont(this.emptyText, "RobotoRegular");
            FontApplier.setTextViewFont(this.addText, "RobotoBold");
        }
    }
}
