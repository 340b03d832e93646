/*
 * Binds a settings screen made of switch rows, one row per option. The id table assigns 46 slots,
 * mapBindings fills them from the inflated tree, and the second constructor casts them in the
 * superclass's parameter order. Setting the dirty flag through invalidateAll schedules a pass in
 * which executeBindings applies one font to each of two text views. The class has no includes and
 * no observed fields, so that font step is the only work it binds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;

public class SettingsBinding extends ProfileSettingsBaseBinding {

    /**
     * The layout has no include tags, so mapBindings receives null for the include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 3 to 45. Slots 0 to 2 have no entry because mapBindings fills them from the
     * views' binding tags instead of their ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_help, 3);
        sViewsWithIds.put(R.id.im_help_popup, 4);
        sViewsWithIds.put(R.id.viewtitile, 5);
        sViewsWithIds.put(R.id.nested, 6);
        sViewsWithIds.put(R.id.rl_specs_main, 7);
        sViewsWithIds.put(R.id.rl_specs_sub, 8);
        sViewsWithIds.put(R.id.tv_specs, 9);
        sViewsWithIds.put(R.id.im_switch_specs, 10);
        sViewsWithIds.put(R.id.rl_product_varients, 11);
        sViewsWithIds.put(R.id.rl_product_varients_sub, 12);
        sViewsWithIds.put(R.id.tv_product_varient_name, 13);
        sViewsWithIds.put(R.id.im_switch__product_varient, 14);
        sViewsWithIds.put(R.id.im_arrow__product_varient, 15);
        sViewsWithIds.put(R.id.rl_discount_main, 16);
        sViewsWithIds.put(R.id.rl_discount_sub, 17);
        sViewsWithIds.put(R.id.tv_discount, 18);
        sViewsWithIds.put(R.id.im_switch_discount, 19);
        sViewsWithIds.put(R.id.rl_taxes_main, 20);
        sViewsWithIds.put(R.id.rl_taxes_sub, 21);
        sViewsWithIds.put(R.id.tv_taxes, 22);
        sViewsWithIds.put(R.id.im_switch_taxes, 23);
        sViewsWithIds.put(R.id.rl_delivery_main, 24);
        sViewsWithIds.put(R.id.rl_delivery_sub, 25);
        sViewsWithIds.put(R.id.tv_delivery, 26);
        sViewsWithIds.put(R.id.im_switch_delivery, 27);
        sViewsWithIds.put(R.id.rl_tracking_main, 28);
        sViewsWithIds.put(R.id.rl_tracking_sub, 29);
        sViewsWithIds.put(R.id.tv_tracking, 30);
        sViewsWithIds.put(R.id.im_switch_tracking, 31);
        sViewsWithIds.put(R.id.rl_shipping_address_main, 32);
        sViewsWithIds.put(R.id.rl_shipping_address_sub, 33);
        sViewsWithIds.put(R.id.tv_shipping_address, 34);
        sViewsWithIds.put(R.id.im_switch_shipping_address, 35);
        sViewsWithIds.put(R.id.rl_show_website_main, 36);
        sViewsWithIds.put(R.id.rl_show_website_sub, 37);
        sViewsWithIds.put(R.id.tv_show_website, 38);
        sViewsWithIds.put(R.id.im_switch_show_website, 39);
        sViewsWithIds.put(R.id.rl_third_party_main, 40);
        sViewsWithIds.put(R.id.rl_sub, 41);
        sViewsWithIds.put(R.id.tv_name, 42);
        sViewsWithIds.put(R.id.im_switch_third_party, 43);
        sViewsWithIds.put(R.id.im_arrow, 44);
        sViewsWithIds.put(R.id.rl_cancle, 45);
    }

    /**
     * The 46 passed to mapBindings sizes the slot array and must stay one above the highest slot
     * in the id table.
     */
    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing here is observed. The casts are
        // grouped by type, twelve ImageViews first, so their order and not the slot numbers
        // decides which superclass field gets which view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these three tagged views,
        // leaving their tag slot free.
        this.linearLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView10.setTag(null);
        // Links the root view back to this binding so a lookup from the root view finds this
        // instance.
        setRootTag(root);
        // Sets the dirty flag to 0x1 so the first bind pass applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit that executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // write made just before this check is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flag in one locked step; an invalidateAll arriving during the
            // font calls sets the flag again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flag is 0x1, and 0x1 & 0x1 is nonzero, so the fonts are applied.
        // A pass with no invalidation in between sees 0 and does nothing.
        if ((dirtyFlags & 0x1l) != 0) {
                FontApplier.setTextViewFont(this.textView1, "RobotoBold");
                FontApplier.setTextViewFont(this.textView10, "RobotoRegular");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
