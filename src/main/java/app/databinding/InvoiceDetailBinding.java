/*
 * Binds a layout with a sliding-panel root, two list views and a set of labeled rows. mapBindings
 * fills a 46-slot array, the second constructor hands those views to the superclass, and the
 * layout included at slot 2 is kept as contentSection. This class applies no values of its own, so
 * its dirty word only records that a pass is due: executeBindings clears it and then runs the
 * nested binding. invalidateAll marks both this binding and the nested one and schedules a rebind,
 * and hasPendingBindings reports work in either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class InvoiceDetailBinding extends SlidingPanelBinding8 {

    /**
     * Built once in the static block and read by the two-argument constructor for every instance.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The layout included inside the view at slot 1 becomes the binding at slot 2; 46 is the
        // same slot count that mapBindings uses.
        INCLUDES = new IncludedLayouts(46);
        INCLUDES.setIncludes
                (1,
                        new String[]{"top_bar_fragments"},
                        new int[]{2},
                        new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
        // maps view ids to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 45 are found by id. Slot 0 is the root, slot 1 is the include's parent and
        // slot 2 is the included binding, so none of them appear here.
        sViewsWithIds.put(co.valrinia.marketing.R.id.main_layout, 3);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.scrollview, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_top, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_amount_total, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_name, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_date, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_clicks, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_share, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_share, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_pay_by_cash, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_pay_cash, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_online_support, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_paid_through, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_title, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_products_title, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_products_title, 19);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_product_title, 20);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_listview_products, 21);
        sViewsWithIds.put(co.valrinia.marketing.R.id.listView_products_services, 22);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_listview, 23);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_discount, 24);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_discount, 25);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_discount_total, 26);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_discount, 27);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_sub_total, 28);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_sub_total_lable, 29);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_sub_total, 30);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_sub_total, 31);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_tax_title, 32);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_tax_title, 33);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_tax_title, 34);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_tax_title, 35);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_listview_taxes, 36);
        sViewsWithIds.put(co.valrinia.marketing.R.id.listView_taxes, 37);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_listview_taxes, 38);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_btns, 39);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_view, 40);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_view, 41);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_view, 42);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_delete, 43);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_delete, 44);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_delete, 45);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2. No
     * single bit is tested in this class, only zero versus nonzero.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree once, placing id-matched views by sViewsWithIds and the include
     * by INCLUDES.
     */
    public InvoiceDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, INCLUDES, sViewsWithIds));
    }

    public InvoiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot's content: slot 0 is cast to the sliding-panel root and
        // slot 2 to the included binding. A different view type at any slot throws
        // ClassCastException.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[44]
                , (ImageView) bindings[14]
                , (ImageView) bindings[19]
                , (ImageView) bindings[12]
                , (ImageView) bindings[34]
                , (ImageView) bindings[41]
                , (ListView) bindings[22]
                , (ListView) bindings[37]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[36]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[43]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[32]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[40]
                , (ScrollView) bindings[5]
                , (SlidingUpPanelLayout) bindings[0]
                , (ContentSectionBinding) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[45]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (TextView) bindings[33]
                , (TextView) bindings[42]
                , (View) bindings[27]
                , (View) bindings[23]
                , (View) bindings[38]
                , (View) bindings[20]
                , (View) bindings[31]
                , (View) bindings[35]
        );
        // Resets the binding tags left on these two views once mapping is done.
        this.sectionContainer2.setTag(null);
        this.slidingPanel.setTag(null);
        // Registers this binding as the nested binding's container, so rebind requests from it are
        // routed here.
        this.setContainedBinding(this.contentSection);
        this.setRootTag(root);
        // Starts the first pass; the nested binding is invalidated as part of it.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing local to apply, so the word is cleared under the lock without being
        // read. Clearing still matters, because hasPendingBindings tests the word.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Running the nested binding is the only work a pass does in this class.
        ViewDataBinding.executeBindingsOn(this.contentSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        contentSection.invalidateAll();
        requestRebind();
    }

}
