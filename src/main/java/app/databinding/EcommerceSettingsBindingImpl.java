/*
 * Wires the views of a settings screen into its superclass and keeps an included top bar binding
 * in step with this one. mapBindings fills 32 slots: VIEW_IDS covers slots 3 to 31, and the
 * include table places the top bar's own binding in slot 2. The screen binds nothing on its own
 * views. Each of invalidateAll, hasPendingBindings and executeBindings adds the top bar's state to
 * this class's single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

public class EcommerceSettingsBindingImpl extends ScrollDetailBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // The top_bar_fragments layout is included inside the view in slot 1, and its binding is
        // stored in slot 2. The constructor casts slot 2 to ContentSectionBinding and passes it as
        // toolbar.
        INCLUDES = new IncludedLayouts(32);
        INCLUDES.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        // Slots 0 to 2 have no id entry here. Slots 0 and 1 are found by tag, and slot 2 is filled
        // from the include table.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_shadow, 3);
        VIEW_IDS.put(R.id.activity_main, 4);
        VIEW_IDS.put(R.id.scrolview_ecomerce_settings, 5);
        VIEW_IDS.put(R.id.lay_status_ecommerce, 6);
        VIEW_IDS.put(R.id.txt_status_ecomrce, 7);
        VIEW_IDS.put(R.id.slection_ecomerce_status, 8);
        VIEW_IDS.put(R.id.view_enable_ecomerce, 9);
        VIEW_IDS.put(R.id.lay_status_cod, 10);
        VIEW_IDS.put(R.id.txt_status_cod, 11);
        VIEW_IDS.put(R.id.slection_cod_status, 12);
        VIEW_IDS.put(R.id.view_enable_cod, 13);
        VIEW_IDS.put(R.id.lay_delvery_charges, 14);
        VIEW_IDS.put(R.id.txt_set_delvery_charges, 15);
        VIEW_IDS.put(R.id.set_ecomerce_status, 16);
        VIEW_IDS.put(R.id.view_delvry_charges, 17);
        VIEW_IDS.put(R.id.lay_tax_charges, 18);
        VIEW_IDS.put(R.id.txt_set_tax_charges, 19);
        VIEW_IDS.put(R.id.set_tax_status, 20);
        VIEW_IDS.put(R.id.view_tax_charges, 21);
        VIEW_IDS.put(R.id.lay_logistics_settings, 22);
        VIEW_IDS.put(R.id.txt_logistics_settings, 23);
        VIEW_IDS.put(R.id.set_logistics_settings, 24);
        VIEW_IDS.put(R.id.view_logistics_settings, 25);
        VIEW_IDS.put(R.id.lay_terms, 26);
        VIEW_IDS.put(R.id.txt_set_terms, 27);
        VIEW_IDS.put(R.id.set_terms, 28);
        VIEW_IDS.put(R.id.view_terms_settings, 29);
        VIEW_IDS.put(R.id.tv_naviagtion, 30);
        VIEW_IDS.put(R.id.tv_navigation_btn, 31);
    }

    public EcommerceSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, INCLUDES, VIEW_IDS));
    }
    public EcommerceSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is passed to the base class as a count. The casts must follow the superclass
        // parameter order and the slot numbers above. Slot 0 is the root RelativeLayout.
        // relativeLayout5 and view3, which EcommerceSettings hides, are the COD row (slot 10) and
        // its divider (13); relativeLayout3 and view2 are the tax charges row (18) and the divider
        // under the store switch (9).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (app.databinding.ContentSectionBinding) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[29]
            );
        // The two views located by tag have their tags cleared once they are referenced.
        this.ecommerceSettingsRoot.setTag(null);
        this.layTopBar.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 initializer is overwritten with 2 by the invalidateAll call that ends the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. This class never tests which bit is set.
                mDirtyFlags = 2L;
        }
        // Invalidating the top bar here means a full refresh of the screen also refreshes the
        // included layout.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The top bar is checked after this binding's own flag. The screen therefore reports
        // pending work even when only the included layout is dirty.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {

        // Only the flag is cleared, because no view of this layout has a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding is visited on every pass. Its own flags decide whether it does
        // anything.
        executeBindingsOn(this.toolbar);
    }
}
