/*
 * Binds the e-commerce settings screen to DetailBinding2. mapBindings fills 32 slots, the
 * constructor casts them into the superclass fields in its parameter order, and it attaches the
 * included top bar as topBar. Rebinding is driven by mDirtyFlags and topBar together:
 * invalidateAll marks both and schedules a pass, and hasPendingBindings reports either one.
 * executeBindings clears this binding's flags and then runs topBar's bindings. No view in this
 * layout gets a value from executeBindings itself; only the top bar is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EcommerceSettingsBinding3 extends DetailBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Slot 1 is the view holding the top_bar_fragments include; its binding fills slot 2,
        // which is cast to ContentSectionBinding.
        sIncludes.setIncludes(1, new String[] {"top_bar_fragments"}, new int[] {2}, new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        // Ids map to slots 3 to 31; slots 0 to 2 are covered by the include table and binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 3);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.scrolview_ecomerce_settings, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_status_ecommerce, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_status_ecomrce, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.slection_ecomerce_status, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_enable_ecomerce, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_status_cod, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_status_cod, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.slection_cod_status, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_enable_cod, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_delvery_charges, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_set_delvery_charges, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.set_ecomerce_status, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_delvry_charges, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_tax_charges, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_set_tax_charges, 19);
        sViewsWithIds.put(co.valrinia.marketing.R.id.set_tax_status, 20);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_tax_charges, 21);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_logistics_settings, 22);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_logistics_settings, 23);
        sViewsWithIds.put(co.valrinia.marketing.R.id.set_logistics_settings, 24);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_logistics_settings, 25);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_terms, 26);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_set_terms, 27);
        sViewsWithIds.put(co.valrinia.marketing.R.id.set_terms, 28);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_terms, 29);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_naviagtion, 30);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_navigation_btn, 31);
    }

    /**
     * Set to -1 so the binding is pending from the start; invalidateAll then replaces it with 0x2,
     * the only bit used.
     */
    public long mDirtyFlags = -1L;

    public EcommerceSettingsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public EcommerceSettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout. For example, slot 16, mapped from
        // set_ecomerce_status, is cast to ImageView, and a different widget there would throw
        // ClassCastException here.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[26]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (ScrollView) bindings[5]
                , (ImageView) bindings[16]
                , (ImageView) bindings[24]
                , (ImageView) bindings[20]
                , (ImageView) bindings[28]
                , (ImageView) bindings[12]
                , (ImageView) bindings[8]
                , (ContentSectionBinding) bindings[2]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[23]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (TextView) bindings[27]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (View) bindings[17]
                , (View) bindings[13]
                , (View) bindings[9]
                , (View) bindings[25]
                , (View) bindings[21]
                , (View) bindings[29]
                );
        // Their binding tags are no longer needed once mapBindings has filled the slots.
        this.headerLayout.setTag(null);
        this.row7.setTag(null);
        // Links topBar as a child so its rebind requests go through this binding; this is needed
        // before invalidateAll touches topBar.
        setContainedBinding(topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; no other bit is set or tested in this class.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; topBar is then asked separately, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since nothing here depends on which bits were
            // set.
            mDirtyFlags = 0;
        }
        // topBar is bound last, so a full invalidation rebinds it even though this layout binds no
        // values of its own.
        ViewDataBinding.executeBindingsOn(topBar);
    }
}
