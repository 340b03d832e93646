/*
 * Maps an e-commerce settings screen onto the typed fields of ActivityMainContentBinding.
 * mapBindings fills a 28-slot array from the root. Slot 0 is the root RelativeLayout, kept here as
 * mboundView0; slot 1 is the included toolbar binding; slots 2 to 27 are the views listed by id.
 * The toolbar binding is registered as contained. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own flag first and then pass through to the toolbar.
 * No expressions are evaluated locally.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class EcommerceSettingsBinding2 extends ActivityMainContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size, 28, matches the binding slot count. The top_bar_global layout is included
        // inside the view at slot 0 and its binding is stored at slot 1. That slot must match the
        // StatusHeaderBinding cast of bindings[1] below.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"top_bar_global"}, new int[]{1}, new int[]{co.valrinia.marketing.R.layout.top_bar_global});
        // Each put maps a view id to a slot, and mapBindings stores the view with that id at that
        // index. The constructor below reads it back by the same number, so renumbering an entry
        // here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.scrolview_ecomerce_settings, 2);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_status_ecommerce, 3);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_status_ecomrce, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.slection_ecomerce_status, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_enable_ecomerce, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_status_cod, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_status_cod, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.slection_cod_status, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_enable_cod, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_delvery_charges, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_set_delvery_charges, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.set_ecomerce_status, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_delvry_charges, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_tax_charges, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_set_tax_charges, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.set_tax_status, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_tax_charges, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_logistics_settings, 19);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_logistics_settings, 20);
        sViewsWithIds.put(co.valrinia.marketing.R.id.set_logistics_settings, 21);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_logistics_settings, 22);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_terms, 23);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_set_terms, 24);
        sViewsWithIds.put(co.valrinia.marketing.R.id.set_terms, 25);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_naviagtion, 26);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_navigation_btn, 27);
    }

    public final RelativeLayout mboundView0;

    public EcommerceSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // The count here must equal the IncludedLayouts size, since slots up to 27 are read in the
        // next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public EcommerceSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // first argument is slot 11 and the StatusHeaderBinding from slot 1 is fourteenth. The 1
        // is the local field count passed to ViewDataBinding.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (app.databinding.StatusHeaderBinding) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            );
        // Registering the toolbar binding as contained makes its rebind requests go through this
        // parent instead of being scheduled on their own.
        setContainedBinding(this.includedToolbar);
        // The root has no field in the superclass argument list, so this class keeps it itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // This clears the root's mapping tag; setRootTag then marks the root as belonging to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so that includedToolbar is already set before invalidateAll calls into
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets a single bit and replaces the all-ones initial value during
                // construction.
                mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, it still reports pending work while the
        // toolbar has any.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock means an invalidateAll that races with this pass sets a
            // fresh bit and triggers another rebind, instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
