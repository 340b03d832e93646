/*
 * Binds the pricing plans screen, which has no includes and no bound expressions: a static id
 * table gives each view a slot, mapBindings fills a 16-slot array, and the constructor passes
 * slots 1 to 15 to the superclass while keeping slot 0 as its own root field. The dirty flag only
 * records whether invalidateAll() has run since the last executeBindings(), and
 * hasPendingBindings() reports exactly that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

public class PricingPlansBinding extends PagerBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * The root view is kept in this class because the superclass constructor takes only slots 1 to
     * 15.
     */
    public final RelativeLayout rootLayout;
    /**
     * Every bit is set until invalidateAll() at the end of the constructor replaces the value with 1.
     */
    public long dirtyFlags = -1;

    static {
        // Null because nothing is included, so every slot other than 0 comes from viewIdMap.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_view_pager_pricing, 1);
        viewIdMap.put(R.id.lay_plan, 2);
        viewIdMap.put(R.id.header, 3);
        viewIdMap.put(R.id.planName, 4);
        viewIdMap.put(R.id.txt_hint_upgrade2, 5);
        viewIdMap.put(R.id.txt_voucher2, 6);
        viewIdMap.put(R.id.rl_new_tittle, 7);
        viewIdMap.put(R.id.im_header, 8);
        viewIdMap.put(R.id.rl_tv_header, 9);
        viewIdMap.put(R.id.tv_header_title, 10);
        viewIdMap.put(R.id.txt_hint_upgrade, 11);
        viewIdMap.put(R.id.txt_voucher, 12);
        viewIdMap.put(R.id.pager_plans_info, 13);
        viewIdMap.put(R.id.pageIndicator, 14);
        viewIdMap.put(R.id.tv_get_plan, 15);
    }

    public PricingPlansBinding(DataBindingComponent bindingComponent, View root) {
        // The 16 is the highest mapped index, 15, plus one, with slot 0 being the root layout
        // itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    public PricingPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[14]
                , (ViewPager) bindings[13]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
        );

        // set and initialise views
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is reset once the reference is stored in rootLayout.
        this.rootLayout.setTag(null);

        // data-set root view
        setRootTag(root);

        // rebind, invalidate
        invalidateAll();
    }

    // runs the pending bindings
    @Override
    public void executeBindings() {
        // There are no expressions to apply, so a pass only clears the flags, and hasPendingBindings() then reports
        // nothing pending until the next invalidateAll().
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // whether there are pending bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do here, since executeBindings() never reads the bits; 1
            // keeps hasPendingBindings() true until the next pass clears it.
            dirtyFlags = 1;
        }

        requestRebind();
    }
}
