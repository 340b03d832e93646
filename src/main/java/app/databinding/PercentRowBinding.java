/*
 * Binds a row layout under a LinearLayout root that holds name, percent and subtitle texts. The
 * constructor maps five slots, passes four of them to HeaderBinding, keeps the root, clears tags
 * and invalidates. The rebind that follows sets the subtitle font. There are no includes, local
 * fields or child bindings, so that font call is all the binding work.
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

import app.ui.font.FontApplier;

public class PercentRowBinding extends HeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 2 to 4, so slots 0 and 1 are the views that mapBindings finds by
        // binding tag.
        sViewsWithIds.put(R.id.rl_msg_main, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_percent, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public PercentRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PercentRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Removes the binding tag that mapBindings used to locate this view, as was done for the
        // root just above.
        this.subtitleText.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset together under the lock, so an invalidateAll() call made during the
            // pass is not lost.
            mDirtyFlags = 0;
        }
        // Within this class only invalidateAll() sets bit 0x1, so the font is applied after
        // construction and after each later invalidateAll(), and not on other rebinds.
        if ((dirtyFlags & 0x1L) != 0) {
                FontApplier.setTextViewFont(this.subtitleText, "RobotoRegular");
        }
    }
}
