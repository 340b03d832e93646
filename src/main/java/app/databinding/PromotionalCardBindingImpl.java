/*
 * Wires the views of a promotional card into its superclass and sets fonts on its six text views
 * when a full rebind runs. mapBindings fills 17 slots: VIEW_IDS places id-bearing views in slots 7
 * to 16, and the root and text views are found by tag. invalidateAll sets a single dirty bit and
 * requests a rebind. executeBindings clears that bit and applies light fonts to the description
 * and subtitle, and regular fonts to the header and the three action labels.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class PromotionalCardBindingImpl extends ProfileHeaderBinding4  {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 0 to 6 have no id entry, so mapBindings locates the root and six text views by
        // tag. The constructor then clears those tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main_promotional_card, 7);
        VIEW_IDS.put(R.id.ll_promotional_sub, 8);
        VIEW_IDS.put(R.id.rl_promotion_header, 9);
        VIEW_IDS.put(R.id.im_promotion_heare_icon, 10);
        VIEW_IDS.put(R.id.rl_promotion_header_dots, 11);
        VIEW_IDS.put(R.id.im_promotion_heare_dots, 12);
        VIEW_IDS.put(R.id.im_promotional_main, 13);
        VIEW_IDS.put(R.id.im_promotion_view, 14);
        VIEW_IDS.put(R.id.rl_promotion_btns, 15);
        VIEW_IDS.put(R.id.ll_promotions_botom_btns, 16);
    }
    // views
    public final RelativeLayout mboundView0;

    public PromotionalCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }
    public PromotionalCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count argument the base class takes. Each cast must follow both the
        // superclass parameter order and the view type held in its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.tvPromotionDescription.setTag(null);
        this.tvPromotionEndAction.setTag(null);
        this.tvPromotionHeader.setTag(null);
        this.tvPromotionMiddleAction.setTag(null);
        this.tvPromotionStartAction.setTag(null);
        this.tvPromotionSubtitle.setTag(null);
        // The slot 0 root is not a superclass argument, so this class holds it in its own field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 initializer is replaced with 1 by the invalidateAll call at the end of the
     * constructor, so a new card reports pending work.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Copying and zeroing the flags under the lock keeps an invalidation that arrives during
        // font application for the next pass. Example: after invalidateAll, the copy is 1, so 1 &
        // 0x1 sets all six fonts. A second call copies 0 and changes nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            FontApplier.setTextViewFont(this.tvPromotionDescription, "RobotoLight");
            FontApplier.setTextViewFont(this.tvPromotionEndAction, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvPromotionHeader, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvPromotionMiddleAction, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvPromotionStartAction, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvPromotionSubtitle, "RobotoLight");
        }
    }
}
