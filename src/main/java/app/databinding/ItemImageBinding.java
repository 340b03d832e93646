/*
 * Binds a card item layout of eight views and sets one typeface on its four text views.
 * mapBindings fills eight slots: 0 to 4 from binding tags and 5 to 7 from viewIdMap. The
 * constructor casts them into the parent's parameter order, clears the five binding tags, marks
 * the root and calls invalidateAll(). executeBindings() snapshots and clears the flags under the
 * lock and applies the fonts when bit 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class ItemImageBinding extends CardItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includeBindings;
    /**
     * Three views found by id, in slots 5 to 7; the five tagged views in slots 0 to 4 have their
     * tags cleared in the constructor.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Every bit is set at first, so hasPendingBindings() is true before invalidateAll() runs. invalidateAll() then leaves only 0x1.
     */
    public long dirtyFlags = -1;

    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count: highest index 7 plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includeBindings, viewIdMap));
    }

    public ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts has to match the parent's parameters; four TextViews in a row
        // would accept each other's slots without a compile error.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rlleft.setTag(null);
        this.textReviews.setTag(null);
        this.textRating.setTag(null);
        this.textBeds.setTag(null);
        this.filters.setTag(null);
        // Tags the root view with this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        includeBindings = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.im_pic, 5);
        viewIdMap.put(R.id.rl_txt, 6);
        viewIdMap.put(R.id.top_layer, 7);
    }

    /**
     * Sets bit 0x1 so the next executeBindings() reapplies the fonts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the all-ones start value, not just 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, then work outside it, so an invalidateAll() during
            // the font calls is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a single bit in use, any invalidation redoes all four text views; there is no way
        // to refresh just one.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.textReviews, "RobotoRegular");
            FontApplier.setTextViewFont(this.textRating, "RobotoRegular");
            FontApplier.setTextViewFont(this.textBeds, "RobotoRegular");
            FontApplier.setTextViewFont(this.filters, "RobotoRegular");
        }
    }
}
