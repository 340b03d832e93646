/*
 * Binds a sixteen-slot search layout that embeds a top bar layout as a child binding and gives one
 * title text view a regular Roboto font. Every pass, pending check and invalidation is forwarded
 * to that child, so the two rebind together. invalidateAll sets this binding's flag, invalidates
 * the child, then requests a rebind that runs executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class PhotoSearchBinding extends ReviewLogBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Capacity 16 equals the slot count passed to mapBindings, and setIncludes records that
        // the view in slot 1 holds the include whose binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // the top bar layout is included into the view at index 1
        sIncludes.setIncludes(1,
                new String[]{"top_bar_fragments"},
                new int[]{3},
                new int[]{R.layout.top_bar_fragments});
        // Id-mapped views fill slots 4 to 15, leaving 0 for the root and 2 for a view found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow , 4);
        sViewsWithIds.put(R.id.activity_main , 5);
        sViewsWithIds.put(R.id.rl_main , 6);
        sViewsWithIds.put(R.id.search_layout , 7);
        sViewsWithIds.put(R.id.serch_layout , 8);
        sViewsWithIds.put(R.id.search , 9);
        sViewsWithIds.put(R.id.photos_edit_search , 10);
        sViewsWithIds.put(R.id.search_photos_clear , 11);
        sViewsWithIds.put(R.id.im_cross , 12);
        sViewsWithIds.put(R.id.rl_empty , 13);
        sViewsWithIds.put(R.id.im_no_search , 14);
        sViewsWithIds.put(R.id.recycler_view_selection , 15);
    }

    public PhotoSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public PhotoSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (EditText) bindings[10]
                , (RecyclerView) bindings[15]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[8]
                , (ContentSectionBinding) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Registers the included binding as a contained child of this one before the first
        // invalidation reaches it.
        setContainedBinding(this.replyBinding);
        this.replyTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only 0x2 is tested, the value invalidateAll stores, so the font is set on the first pass
        // after each invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setTextViewFont(this.replyTitleText, "RobotoRegular");
        }
        // The child's pending bindings run after this binding's on every pass, even when none of
        // this binding's flags was set.
        ViewDataBinding.executeBindingsOn(this.replyBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included top bar makes this binding report pending as well.
        if (this.replyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.replyBinding.invalidateAll();
        requestRebind();
    }
}
