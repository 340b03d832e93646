/*
 * Binds a swipeable list row and gives three of its labels their regular font. Views are found by
 * tag and by id into a 9-slot array, cast into the base class's parameters and then untagged. The
 * layout has no include, so sIncludes is null and the local field count is 0. invalidateAll sets
 * bit 0x1, hasPendingBindings reports any set bit, and executeBindings clears the flag and applies
 * fonts only when 0x1 was set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class SwipeItemBinding2 extends SwipeItemBinding {

    /**
     * null tells mapBindings that this layout has no included layouts to inflate.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Slots 4–8 are found by id, and slots 0–3 come from tagged views, with slot 0 the root
        // swipe layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_background, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.trash, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_foreground, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.manager_image, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_txt, 8);
    }

    public SwipeItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SwipeItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, and this class's own dirty bit is 0x1, where the include-bearing
        // bindings in this package use 0x2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // These views were found through their binding tags, which are reset to null now that
        // fields hold them.
        this.swipeLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.actionTextE.setTag(null);
        this.actionTextD.setTag(null);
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
            // Snapshot and clear together under the lock, so an invalidation during the font work
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fonts are applied only after an invalidateAll; a pass with the bit clear changes
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.subtitleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.actionTextE, "RobotoRegular");
            FontApplier.setTextViewFont(this.actionTextD, "RobotoRegular");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
