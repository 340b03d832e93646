/*
 * Binds a six-slot row holding a label, a switch image and a divider view. The root and the label
 * come from binding tags in slots 0 and 1, and the rest are found by view id. One dirty bit, set
 * during construction, makes the first executeBindings apply the RobotoRegular font to the label.
 * Later passes do nothing unless invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class ProductSwitchBinding extends ImageTextRowBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Keys are resource ids; slots 2 to 5 must stay below the count of 6 given to mapBindings.
     */
    public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(co.valrinia.marketing.R.id.view, 5);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_switch_products, 4);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_mii, 2);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_products_switch, 3);
    }

    public ProductSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is one past the highest slot, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public ProductSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Clears the tags of the two views found by tag, after the parent constructor has stored
        // them.
        this.panelSecond.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones starting value, so the pass below sees
                // exactly one bit.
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared before the font call, so an invalidation during that call
            // schedules a new pass.
            mDirtyFlags = 0;
        }
        // fonts are applied only after a full invalidation
        if ((dirtyFlags & 0x1L) != 0) {

                // The label is the only view in this row whose font is set.
                FontApplier.setTextViewFont(this.label, "RobotoRegular");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
