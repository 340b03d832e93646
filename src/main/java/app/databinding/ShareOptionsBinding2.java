/*
 * Binds a panel with a LinearLayout root to ButtonPanelBinding. It passes twenty views cast from
 * the mapBindings array: four RelativeLayouts, four ImageViews, two Buttons, five TextViews, a
 * LinearLayout and four plain Views. The id table places thirteen of them in slots 8 to 20, while
 * slot 0 is the root and slots 1 to 7 have no id entry. After construction, executeBindings
 * applies one font to seven of the superclass views when the 0x1 dirty bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class ShareOptionsBinding2 extends ButtonPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 8, and slots 1 to 7 are not assigned by id in this table.
        sViewsWithIds.put(co.valrinia.marketing.R.id.RLFB_share, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.checkfb, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_gaallery, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.RLTwiter_share, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.checktwiter, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_middle, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.RLGP_share, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.checkgp, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view1, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_remove, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_remove, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_last, 19);
        sViewsWithIds.put(co.valrinia.marketing.R.id.selection_layout1, 20);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ShareOptionsBinding2(DataBindingComponent bindingComponent, View root) {
        // This gives 21 slots, numbered 0 to 20. The highest id slot here is 20, so a new id needs
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ShareOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, not slot order: slot 8 goes first
        // and slot 14 second. A slot cast to the wrong type fails with ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            );
        // Tags are cleared once mapBindings has placed the views. This covers the seven views that
        // later get a font, and the root below.
        this.btnNeutral.setTag(null);
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.rateImage.setTag(null);
        // Slot 0 is the root LinearLayout, which is kept in this class rather than in the
        // superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFacebook.setTag(null);
        this.tvGooglePlus.setTag(null);
        this.tvTwitter.setTag(null);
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
            // Copying and clearing the flags under the lock lets the font calls run outside it. An
            // invalidateAll that arrives meanwhile sets the bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data flow managing code
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: a fresh binding has mDirtyFlags at 0x1 after invalidateAll, so all seven
            // views get the RobotoRegular font once. Later passes, with flags at 0, skip this
            // block.
            FontApplier.setTextViewFont(this.btnNeutral, "RobotoRegular");
            FontApplier.setTextViewFont(this.btnNegative, "RobotoRegular");
            FontApplier.setTextViewFont(this.btnPositive, "RobotoRegular");
            FontApplier.setTextViewFont(this.rateImage, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvFacebook, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvGooglePlus, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvTwitter, "RobotoRegular");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
