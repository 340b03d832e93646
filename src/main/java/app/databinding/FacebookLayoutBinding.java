/*
 * Binds a 17-view detail layout that includes the shared top bar layout, and sets fonts on five
 * text views on the first pass after each full invalidation. The constructor maps the views,
 * registers the included top bar binding as a child, clears binding tags and calls invalidateAll.
 * Dirty state is bit 0x2 of mDirtyFlags plus whatever the top bar binding reports:
 * hasPendingBindings checks both, invalidateAll marks both, and executeBindings clears its own bit
 * before rebinding the top bar.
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

import co.valrinia.marketing.R;

import app.ui.font.FontApplier;

public class FacebookLayoutBinding extends DetailBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public FacebookLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: 0 to 6 are found by binding tags, slot 7 holds the include's binding, and 8 to
        // 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FacebookLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[16]
                , (ImageView) bindings[14]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[10]
                , (ContentSectionBinding) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        layoutHeader.setTag(null);
        layoutOne.setTag(null);
        // Registers the included top bar as a child of this binding.
        setContainedBinding(topBar);
        textFive.setTag(null);
        textThree.setTag(null);
        textFour.setTag(null);
        textTwo.setTag(null);
        textOne.setTag(null);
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
        // A pending change in the top bar alone is enough to report pending bindings.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags as one step under the lock, so an invalidateAll running
            // at the same time is either handled in this pass or left set for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, so 0x2 & 0x2 is nonzero and all five
        // font calls run; a later pass with flags 0 skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setTextViewFont(this.textOne, "RobotoRegular");
            FontApplier.setTextViewFont(this.textTwo, "RobotoMedium");
            FontApplier.setTextViewFont(this.textThree, "RobotoMedium");
            FontApplier.setTextViewFont(this.textFour, "RobotoMedium");
            FontApplier.setTextViewFont(this.textFive, "RobotoRegular");
        }
        // Runs on every pass, even when this binding's own bit was clear.
        ViewDataBinding.executeBindingsOn(topBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so one scheduled pass covers both.
        topBar.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 1 is the view that contains the top_bar_fragments include, and its binding is
        // stored at slot 7.
        sIncludes.setIncludes(1
                , new String[]{"top_bar_fragments"}
                , new int[]{7}
                , new int[]{R.layout.top_bar_fragments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 8);
        sViewsWithIds.put(R.id.activity_main, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.rl_btm_btns, 11);
        sViewsWithIds.put(R.id.rl_handler, 12);
        sViewsWithIds.put(R.id.rl_face_book_im, 13);
        sViewsWithIds.put(R.id.im_face_book, 14);
        sViewsWithIds.put(R.id.rl_face_book_edit, 15);
        sViewsWithIds.put(R.id.im_edit_face_book, 16);
    }

}
