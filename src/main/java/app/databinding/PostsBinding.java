/*
 * Binds a posts list screen with empty-state, progress and add views. Its only binding work is
 * setting fonts on two text views, guarded by bit 0x1. The constructor's invalidateAll sets that
 * bit and schedules a rebind, and executeBindings takes and clears the flags under the lock before
 * applying the bold and regular faces.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

public class PostsBinding extends ProgressListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes. Slots 3 to 10 come from view ids, so 11 is passed to mapBindings, and slots
        // 0 to 2 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_empty, 3);
        sViewsWithIds.put(R.id.im_empty, 4);
        sViewsWithIds.put(R.id.im_arrow, 5);
        sViewsWithIds.put(R.id.rl_content_main, 6);
        sViewsWithIds.put(R.id.recycler_viewposts, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.rl_add, 9);
        sViewsWithIds.put(R.id.im_add, 10);
    }
    /**
     * All bits set, so hasPendingBindings() is true and the 0x1 step runs on the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public PostsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PostsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ProgressWheel) bindings[8]
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the three views found by tag.
        this.bottomLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than ORing is enough, since 0x1 is the only bit executeBindings
                // tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so a bit another thread sets
        // afterwards stays for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.tvText, "RobotoBold");
            FontApplier.setTextViewFont(this.tvTitle, "RobotoRegular");
        }
    }
}
