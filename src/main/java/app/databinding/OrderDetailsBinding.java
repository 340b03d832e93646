/*
 * Binds the order details screen layout: a static table gives each view with an id a slot index,
 * mapBindings fills a 70-slot array from the inflated root, and the constructor hands those slots,
 * cast to their view types, to the superclass. The top bar layout is included as a child binding
 * in slot 2, and every pass is chained to it: invalidateAll() marks both dirty,
 * hasPendingBindings() asks both, and executeBindings() clears this binding's flags and then runs
 * the child's. The include is the only part with work to do, since this binding applies no
 * expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.CustomScrollView;
import co.valrinia.marketing.utils.ExpandableHeightListView;

/**
 * The static lookup tables are shared by all instances, while per-instance state is dirtyFlags
 * plus the views and child binding handed to the superclass.
 */
public class OrderDetailsBinding extends DetailWebBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * Every bit is set until invalidateAll() at the end of the constructor replaces the value with 2.
     */
    public long dirtyFlags = -1;

    static {
        // The 70 is the slot count and must match the array size passed to mapBindings below: slot
        // 0 is the root, slot 1 is the view holding the include, slot 2 is the included binding,
        // and slots 3 through 69 come from viewIdMap, so the highest index 69 plus one gives 70.
        includedLayouts = new ViewDataBinding.IncludedLayouts(70);
        // Inside the view at slot 1, the top_bar_fragments include is inflated from
        // R.layout.top_bar_fragments and its binding object is stored at slot 2, which the
        // constructor casts to ContentSectionBinding.
        includedLayouts.setIncludes(
                1,
                new String[]{"top_bar_fragments"},
                new int[]{2},
                new int[]{R.layout.top_bar_fragments});

        // Maps each view id to its slot, and mapBindings stores a view found with one of these ids
        // at that index. Indexes must stay unique and below 70, or one view overwrites another or
        // the array index is out of range.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_shadow, 3);
        viewIdMap.put(R.id.web_print, 4);
        viewIdMap.put(R.id.scroll_order_details_page, 5);
        viewIdMap.put(R.id.card_posts, 6);
        viewIdMap.put(R.id.order_status_layout, 7);
        viewIdMap.put(R.id.edit_order_status_layout, 8);
        viewIdMap.put(R.id.textView_status, 9);
        viewIdMap.put(R.id.textView_item_status, 10);
        viewIdMap.put(R.id.dropdowncat, 11);
        viewIdMap.put(R.id.textView_order_date, 12);
        viewIdMap.put(R.id.tv_view_status_details, 13);
        viewIdMap.put(R.id.layou_mail, 14);
        viewIdMap.put(R.id.im_mail, 15);
        viewIdMap.put(R.id.tv_mail_address, 16);
        viewIdMap.put(R.id.card_billing, 17);
        viewIdMap.put(R.id.ll_billing, 18);
        viewIdMap.put(R.id.tv_billing_hrader, 19);
        viewIdMap.put(R.id.view_biling_header, 20);
        viewIdMap.put(R.id.tv_biiling_customer_name, 21);
        viewIdMap.put(R.id.layout_biling_addres, 22);
        viewIdMap.put(R.id.im_biling_address, 23);
        viewIdMap.put(R.id.tv_billing_address, 24);
        viewIdMap.put(R.id.layout_biling_phone, 25);
        viewIdMap.put(R.id.im_biling_phone, 26);
        viewIdMap.put(R.id.tv_billing_phone, 27);
        viewIdMap.put(R.id.card_shipping, 28);
        viewIdMap.put(R.id.ll_shipping, 29);
        viewIdMap.put(R.id.tv_shipping_hrader, 30);
        viewIdMap.put(R.id.view_shipping_header, 31);
        viewIdMap.put(R.id.tv_shipping_customer_name, 32);
        viewIdMap.put(R.id.layout_shipping_addres, 33);
        viewIdMap.put(R.id.im_shipping_address, 34);
        viewIdMap.put(R.id.tv_shipping_address, 35);
        viewIdMap.put(R.id.layout_shipping_phone, 36);
        viewIdMap.put(R.id.im_shipping_phone, 37);
        viewIdMap.put(R.id.tv_shipping_phone, 38);
        viewIdMap.put(R.id.card_order_list_layout, 39);
        viewIdMap.put(R.id.order_list_layout, 40);
        viewIdMap.put(R.id.textView_items, 41);
        viewIdMap.put(R.id.view_items, 42);
        viewIdMap.put(R.id.listView_order_items, 43);
        viewIdMap.put(R.id.view_items1, 44);
        viewIdMap.put(R.id.lay_subtotal, 45);
        viewIdMap.put(R.id.textView_item_sub_total, 46);
        viewIdMap.put(R.id.tv_sub_total, 47);
        viewIdMap.put(R.id.view_sub_total, 48);
        viewIdMap.put(R.id.lay_delvery_charge_total, 49);
        viewIdMap.put(R.id.textView_item_delvery_charge_total, 50);
        viewIdMap.put(R.id.tv_delvery_charge_total, 51);
        viewIdMap.put(R.id.view_discount_total, 52);
        viewIdMap.put(R.id.lay_tax_total, 53);
        viewIdMap.put(R.id.textView_item_tax, 54);
        viewIdMap.put(R.id.tv_tax, 55);
        viewIdMap.put(R.id.view_tax, 56);
        viewIdMap.put(R.id.textView_amnt_total, 57);
        viewIdMap.put(R.id.tv_amnt_total, 58);
        viewIdMap.put(R.id.ll_coupon, 59);
        viewIdMap.put(R.id.lay_saved, 60);
        viewIdMap.put(R.id.tv_saved_lable, 61);
        viewIdMap.put(R.id.tv_saved, 62);
        viewIdMap.put(R.id.lay_coupoun_code, 63);
        viewIdMap.put(R.id.tv_coupoun_code_lable, 64);
        viewIdMap.put(R.id.tv_coupoun_code, 65);
        viewIdMap.put(R.id.tv_coupon, 66);
        viewIdMap.put(R.id.view_total, 67);
        viewIdMap.put(R.id.im_delivery_type, 68);
        viewIdMap.put(R.id.txt_delivery_type, 69);
    }

    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Delegates to the array constructor with slots filled from the inflated view tree; a view
        // missing from the layout leaves its slot null, and the casts below let that null through.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 70, includedLayouts, viewIdMap));
    }

    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order, so each cast
        // pairs one slot with one parameter; a slot holding a different view class makes
        // construction fail with ClassCastException.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[17]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[28]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[23]
                , (ImageView) bindings[26]
                , (ImageView) bindings[68]
                , (ImageView) bindings[15]
                , (ImageView) bindings[34]
                , (ImageView) bindings[37]
                , (RelativeLayout) bindings[63]
                , (RelativeLayout) bindings[49]
                , (RelativeLayout) bindings[60]
                , (RelativeLayout) bindings[45]
                , (RelativeLayout) bindings[53]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[33]
                , (LinearLayout) bindings[36]
                , (ExpandableHeightListView) bindings[43]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[59]
                , (LinearLayout) bindings[29]
                , (RelativeLayout) bindings[40]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (CustomScrollView) bindings[5]
                , (TextView) bindings[57]
                , (TextView) bindings[50]
                , (TextView) bindings[10]
                , (TextView) bindings[46]
                , (TextView) bindings[54]
                , (TextView) bindings[41]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (ContentSectionBinding) bindings[2]
                , (TextView) bindings[58]
                , (TextView) bindings[21]
                , (TextView) bindings[24]
                , (TextView) bindings[19]
                , (TextView) bindings[27]
                , (TextView) bindings[66]
                , (TextView) bindings[65]
                , (TextView) bindings[64]
                , (TextView) bindings[51]
                , (TextView) bindings[16]
                , (TextView) bindings[62]
                , (TextView) bindings[61]
                , (TextView) bindings[35]
                , (TextView) bindings[32]
                , (TextView) bindings[30]
                , (TextView) bindings[38]
                , (TextView) bindings[47]
                , (TextView) bindings[55]
                , (TextView) bindings[13]
                , (TextView) bindings[69]
                , (View) bindings[20]
                , (View) bindings[52]
                , (View) bindings[42]
                , (View) bindings[44]
                , (View) bindings[31]
                , (View) bindings[48]
                , (View) bindings[56]
                , (View) bindings[67]
                , (WebView) bindings[4]
        );

        // set and initialise views
        this.rootLayout.setTag(null);
        // Both tags are reset to null once the slots are filled, since the binding now holds these
        // references directly.
        this.eleventhPanel.setTag(null);

        // set and initialise contained views
        setContainedBinding(includedBinding);

        // data-set root view
        setRootTag(root);

        // rebind, invalidate
        invalidateAll();
    }

    // runs the pending bindings, including the included top bar
    @Override
    public void executeBindings() {
        // The flags are cleared under the lock before delegating, so an invalidateAll() that
        // arrives during the child pass sets them nonzero again and stays pending instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = 0;
        }

        // Runs the top bar's pending bindings, the only real work in a pass, outside the lock so
        // the child's own locking does not nest inside this one.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    // whether this binding or the included top bar has pending bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so the pair reports work even when
        // only the top bar is dirty.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings() never reads the bits, so the 2 here only needs to be nonzero for hasPendingBindings() to report
            // pending work.
            dirtyFlags = 2;
        }

        // The child is marked dirty before the rebind is requested, so when the scheduled pass
        // reaches executeBindingsOn the top bar already has work and is refreshed too.
        includedBinding.invalidateAll();
        requestRebind();
    }
}
