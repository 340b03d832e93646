/*
 * Binds a post-list layout to the views of RefreshListBinding2. These are an empty-state panel, a
 * swipe-to-refresh RecyclerView with a progress wheel, an add button, and a title and subtitle.
 * The id table places nine views in slots 3 to 11 of a twelve-slot array, and slots 0, 1 and 2
 * have no id entry. The only bound work is setting the title and subtitle font. executeBindings
 * does this when the 0x1 dirty bit is set, as it is after construction or after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;

public class PostListBinding extends RefreshListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_empty, 3);
        sViewsWithIds.put(R.id.im_empty, 4);
        sViewsWithIds.put(R.id.im_arrow, 5);
        sViewsWithIds.put(R.id.rl_content_main, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.recycler_viewposts, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.rl_add, 10);
        sViewsWithIds.put(R.id.im_add, 11);
    }

    public PostListBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots means indices 0 to 11, so adding a view id needs this count raised for its
        // slot to fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PostListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (co.valrinia.marketing.utils.ProgressWheel) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The footer, title and subtitle views have their tags cleared after mapBindings has
        // placed them in the array. The title and subtitle also get a font in executeBindings.
        this.layoutFooter.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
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
            // The flags are copied and cleared under the lock so the font calls can run outside
            // it. An invalidateAll that arrives meanwhile sets the bit again and causes another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data flow managing code
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: after the constructor, invalidateAll leaves mDirtyFlags at 0x1, so 0x1 &
            // 0x1 is nonzero and both fonts are set. A second executeBindings sees 0 and does
            // nothing.
            FontApplier.setTextViewFont(this.textTitle, "RobotoRegular");
            FontApplier.setTextViewFont(this.textSubtitle, "RobotoRegular");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
