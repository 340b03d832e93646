/*
 * Binds a layout that has no included layouts. mapBindings fills a 12-slot array, the superclass
 * receives ten of the views, and this class keeps the root and a title view. invalidateAll sets
 * bit 0x1 and schedules a pass, and executeBindings clears the word and, when that bit was set,
 * applies fonts to five text views. With no nested binding, hasPendingBindings depends on the
 * dirty word alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;

public class PowerTipsBinding extends LinearGridBinding {

    /**
     * Null because the layout has no include, so mapBindings places only views found by tag or by
     * id.
     */
    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // maps view ids to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 11 come from ids; slots 0 to 5 hold the root and the text views, which are
        // found by tag.
        sViewsWithIds.put(co.valrinia.marketing.R.id.power_tips_header, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_poer, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.main_stack_cards, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.main_stack_cards_sub, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_satck_bottom_btns, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_botom_btns, 11);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout mRoot;
    public final TextView mTitle;

    public PowerTipsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, sViewsWithIds));
    }

    public PowerTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[10]
        );
        // Slots 0 and 1 are not passed to the superclass; they are kept in this class's own
        // fields.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.valueLabel1.setTag(null);
        this.valueLabel2.setTag(null);
        this.valueLabel3.setTag(null);
        this.valueLabel4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The word is read and reset in one lock, so an invalidateAll running concurrently is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x1 is the only one invalidateAll sets here. For example, after construction the
        // word is 0x1, so all five fonts are applied once and skipped on later passes until the
        // next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.mTitle, "RobotoBold");
            FontApplier.setTextViewFont(this.valueLabel1, "RobotoMedium");
            FontApplier.setTextViewFont(this.valueLabel2, "RobotoMedium");
            FontApplier.setTextViewFont(this.valueLabel3, "RobotoBold");
            FontApplier.setTextViewFont(this.valueLabel4, "RobotoRegular");
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
