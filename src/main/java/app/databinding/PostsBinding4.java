/*
 * Maps the inflated views of a list screen into RecyclerProgressBinding's fields and applies one
 * font to the title text. Construction walks the layout once, clears two view tags and marks the
 * binding dirty. The next executeBindings consumes the dirty flag and calls FontApplier, and
 * nothing more happens until invalidateAll runs again.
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

public class PostsBinding4 extends RecyclerProgressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 to 6 are reached by id; slots 0 and 1 are filled from the root and from
        // tagged views.
        sViewsWithIds.put(R.id.rl_empty, 2);
        sViewsWithIds.put(R.id.im_emprty, 3);
        sViewsWithIds.put(R.id.rl_content_main, 4);
        sViewsWithIds.put(R.id.recycler_viewposts, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    // bit 1 set means the font still has to be applied
    public long mDirtyFlags = -1L;

    public PostsBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the root once into a 7-entry array indexed by the slots above; the
        // other constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PostsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                /*ImageView*/
                , (ProgressWheel) bindings[6]
                /*ProgressWheel*/
                , (RecyclerView) bindings[5]
                /*RecyclerView*/
                , (RelativeLayout) bindings[4]
                /*RelativeLayout*/
                , (LinearLayout) bindings[2]
                /*LinearLayout*/
                , (RelativeLayout) bindings[0]
                /*RelativeLayout*/
                , (TextView) bindings[1]
                /*TextView*/
        );
        // The tags that let mapBindings find these two views are cleared once mapping is done.
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        long dirtyFlags;
        // The flags are copied and reset under the lock, so an invalidateAll that arrives during
        // the font call marks a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // After invalidateAll the snapshot is 1, and 1 & 0x1 is 1, so the font is set. A second
        // call with no invalidation reads 0 and does nothing.
        if ((dirtyFlags & 0x1) != 0) {
            FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
        }
    }
}
