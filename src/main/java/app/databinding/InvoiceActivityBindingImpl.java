/*
 * Wires the views of an invoice form, which sits inside a sliding panel with an included top bar,
 * into its superclass. It sets the fonts of fifteen text and input views on a full rebind.
 * mapBindings fills 118 slots: slots 16 to 117 are found by id, slot 15 holds the included top bar
 * binding, and slots 0 to 14 are found by tag. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's dirty flag first and then pass the same call to the
 * included toolbar binding. A full refresh therefore restyles both layouts in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class InvoiceActivityBindingImpl extends SlidingFormBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // The included top_bar_fragments layout sits inside the view in slot 1, and its binding
        // goes to slot 15. That slot is cast to ContentSectionBinding and passed to the superclass
        // as toolbar.
        INCLUDES = new IncludedLayouts(118);
        INCLUDES.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{15}, new int[]{R.layout.top_bar_fragments});
        // These ids cover slots 16 to 117 with no gaps. A view added to the layout needs a new
        // slot number, a larger count in both places 118 appears, and a cast in the superclass
        // argument list.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main_layout, 16);
        VIEW_IDS.put(R.id.activity_main, 17);
        VIEW_IDS.put(R.id.invoice_scrollview, 18);
        VIEW_IDS.put(R.id.rl_scroll_main, 19);
        VIEW_IDS.put(R.id.card_details, 20);
        VIEW_IDS.put(R.id.rl_search_layout, 21);
        VIEW_IDS.put(R.id.rl_client_name, 22);
        VIEW_IDS.put(R.id.input_layout_edt_client_name, 23);
        VIEW_IDS.put(R.id.rl_contacts, 24);
        VIEW_IDS.put(R.id.im_contacts, 25);
        VIEW_IDS.put(R.id.rl_edt_client_name, 26);
        VIEW_IDS.put(R.id.tv_client_name, 27);
        VIEW_IDS.put(R.id.txt_business_name_limit, 28);
        VIEW_IDS.put(R.id.edt_client_names, 29);
        VIEW_IDS.put(R.id.view_client_name, 30);
        VIEW_IDS.put(R.id.card_search_details, 31);
        VIEW_IDS.put(R.id.listview_search, 32);
        VIEW_IDS.put(R.id.ll_hiding, 33);
        VIEW_IDS.put(R.id.input_layout_edt_address, 34);
        VIEW_IDS.put(R.id.rl_address, 35);
        VIEW_IDS.put(R.id.tv_address, 36);
        VIEW_IDS.put(R.id.edt_addresss, 37);
        VIEW_IDS.put(R.id.view_address, 38);
        VIEW_IDS.put(R.id.layout_city_state, 39);
        VIEW_IDS.put(R.id.tv_state, 40);
        VIEW_IDS.put(R.id.state_dropdown, 41);
        VIEW_IDS.put(R.id.view_state_original, 42);
        VIEW_IDS.put(R.id.tv_city, 43);
        VIEW_IDS.put(R.id.edt_city, 44);
        VIEW_IDS.put(R.id.dropdown_city, 45);
        VIEW_IDS.put(R.id.view_city, 46);
        VIEW_IDS.put(R.id.layout_zip_code, 47);
        VIEW_IDS.put(R.id.tv_country, 48);
        VIEW_IDS.put(R.id.edt_country, 49);
        VIEW_IDS.put(R.id.country_dropdown, 50);
        VIEW_IDS.put(R.id.view_start_on, 51);
        VIEW_IDS.put(R.id.input_layout_zip_code, 52);
        VIEW_IDS.put(R.id.tv_zip_cod, 53);
        VIEW_IDS.put(R.id.edt_zip_codes, 54);
        VIEW_IDS.put(R.id.dropdown_zip_code, 55);
        VIEW_IDS.put(R.id.view_zipcode, 56);
        VIEW_IDS.put(R.id.lay_visable, 57);
        VIEW_IDS.put(R.id.tv_date, 58);
        VIEW_IDS.put(R.id.edt_date, 59);
        VIEW_IDS.put(R.id.im_date, 60);
        VIEW_IDS.put(R.id.view_date, 61);
        VIEW_IDS.put(R.id.input_layout_edt_invoice_no, 62);
        VIEW_IDS.put(R.id.tv_invoice_no, 63);
        VIEW_IDS.put(R.id.edt_invoice_nos, 64);
        VIEW_IDS.put(R.id.dropdown_invoice_no, 65);
        VIEW_IDS.put(R.id.view_invoice_no, 66);
        VIEW_IDS.put(R.id.lay_email_phone, 67);
        VIEW_IDS.put(R.id.input_layout_edt_address_line_1, 68);
        VIEW_IDS.put(R.id.tv_address_line1, 69);
        VIEW_IDS.put(R.id.edt_address_line_1s, 70);
        VIEW_IDS.put(R.id.addres1_dropdown, 71);
        VIEW_IDS.put(R.id.view_state, 72);
        VIEW_IDS.put(R.id.input_layout_edt_address_line_2, 73);
        VIEW_IDS.put(R.id.tv_address_line2, 74);
        VIEW_IDS.put(R.id.edt_address_line_2s, 75);
        VIEW_IDS.put(R.id.dropdown_address_1, 76);
        VIEW_IDS.put(R.id.view_add_line_2, 77);
        VIEW_IDS.put(R.id.rl_hide_btn, 78);
        VIEW_IDS.put(R.id.im_slid, 79);
        VIEW_IDS.put(R.id.rl_title, 80);
        VIEW_IDS.put(R.id.tv_products_title, 81);
        VIEW_IDS.put(R.id.im_products_title, 82);
        VIEW_IDS.put(R.id.view_product_title, 83);
        VIEW_IDS.put(R.id.ll_listview_products, 84);
        VIEW_IDS.put(R.id.listView_products_services, 85);
        VIEW_IDS.put(R.id.rl_products_footer, 86);
        VIEW_IDS.put(R.id.rl_sub_total, 87);
        VIEW_IDS.put(R.id.tv_sub_total_lable, 88);
        VIEW_IDS.put(R.id.tv_sub_total, 89);
        VIEW_IDS.put(R.id.view_sub_total, 90);
        VIEW_IDS.put(R.id.rl_discount, 91);
        VIEW_IDS.put(R.id.tv_discount_lable, 92);
        VIEW_IDS.put(R.id.tv_currency_symbol_discount, 93);
        VIEW_IDS.put(R.id.tv_rate, 94);
        VIEW_IDS.put(R.id.tv_rate_flat, 95);
        VIEW_IDS.put(R.id.view_rate, 96);
        VIEW_IDS.put(R.id.ll_discount_mini, 97);
        VIEW_IDS.put(R.id.ll_percentage, 98);
        VIEW_IDS.put(R.id.ll_flat, 99);
        VIEW_IDS.put(R.id.view_discount, 100);
        VIEW_IDS.put(R.id.rl_total_discount, 101);
        VIEW_IDS.put(R.id.tv_total_discount_lable, 102);
        VIEW_IDS.put(R.id.tv_total_discount, 103);
        VIEW_IDS.put(R.id.rl_tax_title, 104);
        VIEW_IDS.put(R.id.tv_tax_title, 105);
        VIEW_IDS.put(R.id.im_tax_title, 106);
        VIEW_IDS.put(R.id.view_tax_title, 107);
        VIEW_IDS.put(R.id.ll_listview_taxes, 108);
        VIEW_IDS.put(R.id.listView_taxes, 109);
        VIEW_IDS.put(R.id.view_listview_taxes, 110);
        VIEW_IDS.put(R.id.rl_grand_total, 111);
        VIEW_IDS.put(R.id.tv_grand_total_lable, 112);
        VIEW_IDS.put(R.id.tv_grand_total, 113);
        VIEW_IDS.put(R.id.btm_btns_layout, 114);
        VIEW_IDS.put(R.id.btn_update, 115);
        VIEW_IDS.put(R.id.done_item, 116);
        VIEW_IDS.put(R.id.add_another_item, 117);
    }

    public InvoiceActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 118, INCLUDES, VIEW_IDS));
    }
    public InvoiceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count argument the base class takes. Each cast must follow the superclass
        // parameter order and the view type in its slot. Slot 0 is the SlidingUpPanelLayout at the
        // root of the layout. Slots 2, 3 and 5 to 8 are EditTextWithCustomError inputs, and slots
        // 4 and 9 to 14 are TextViews. These are the views whose fonts executeBindings sets.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[117]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.RelativeLayout) bindings[115]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[55]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[3]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[7]
            , (android.widget.EditText) bindings[70]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[8]
            , (android.widget.EditText) bindings[75]
            , (android.widget.EditText) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[2]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[59]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[6]
            , (android.widget.EditText) bindings[64]
            , (android.widget.TextView) bindings[4]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[5]
            , (android.widget.EditText) bindings[54]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[106]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[68]
            , (com.google.android.material.textfield.TextInputLayout) bindings[73]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[62]
            , (com.google.android.material.textfield.TextInputLayout) bindings[52]
            , (co.valrinia.marketing.utils.CustomScrollView) bindings[18]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.ListView) bindings[85]
            , (android.widget.ListView) bindings[109]
            , (android.widget.ListView) bindings[32]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[111]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[101]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (app.databinding.ContentSectionBinding) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[81]
            , (android.widget.EditText) bindings[94]
            , (android.widget.EditText) bindings[95]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[77]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[100]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[110]
            , (android.view.View) bindings[83]
            , (android.view.View) bindings[96]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[90]
            , (android.view.View) bindings[107]
            , (android.view.View) bindings[56]
            );
        // Fifteen tags are cleared here, which matches the fifteen view slots (0 to 14) that are
        // not in VIEW_IDS and so were found by tag.
        this.edtAddress.setTag(null);
        this.edtAddressLine1.setTag(null);
        this.edtAddressLine2.setTag(null);
        this.edtClientName.setTag(null);
        this.edtInvoiceNo.setTag(null);
        this.edtState.setTag(null);
        this.edtZipCode.setTag(null);
        this.rlTopBarContainer.setTag(null);
        this.slidingLayout.setTag(null);
        this.textTitle.setTag(null);
        // Links the included top bar binding to this one so that its rebinds follow this
        // binding's.
        setContainedBinding(this.toolbar);
        this.tvDetailsHeader.setTag(null);
        this.tvDetailsSubheader.setTag(null);
        this.tvItemsHeader.setTag(null);
        this.txtPrimaryButton.setTag(null);
        this.txtSecondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 initializer is overwritten with 2 by the invalidateAll call that ends the
     * constructor. executeBindings tests only bit 0x2, so that value is the one that triggers the
     * fonts.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // Invalidating the toolbar here marks both layouts dirty. One full refresh therefore
        // restyles the whole screen.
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
        // The toolbar is consulted only when this binding's own flag is clear. The result is true
        // if either layout still has work.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. An invalidateAll that arrives during
        // font application then leaves a new flag for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, the copy is 2, and 2 & 0x2 is nonzero, so all thirteen
        // FontApplier calls run. A later call with no new invalidation copies 0, skips them, and
        // still reaches the toolbar step.
        if ((dirtyFlags & 0x2L) != 0) {

            FontApplier.setEditTextFont(this.edtAddress, "RobotoRegular");
            FontApplier.setEditTextFont(this.edtAddressLine1, "RobotoRegular");
            FontApplier.setEditTextFont(this.edtAddressLine2, "RobotoRegular");
            FontApplier.setEditTextFont(this.edtClientName, "RobotoRegular");
            FontApplier.setEditTextFont(this.edtInvoiceNo, "RobotoRegular");
            // edtState is the only edt field passed to setTextViewFont instead of setEditTextFont.
            FontApplier.setTextViewFont(this.edtState, "RobotoRegular");
            FontApplier.setEditTextFont(this.edtZipCode, "RobotoRegular");
            // The title and both action buttons use RobotoMedium. Every other view in this block
            // uses RobotoRegular.
            FontApplier.setTextViewFont(this.textTitle, "RobotoMedium");
            FontApplier.setTextViewFont(this.tvDetailsHeader, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvDetailsSubheader, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvItemsHeader, "RobotoRegular");
            FontApplier.setTextViewFont(this.txtPrimaryButton, "RobotoMedium");
            FontApplier.setTextViewFont(this.txtSecondaryButton, "RobotoMedium");
        }
        // This runs after this binding's own fonts and is not guarded by its flags. The included
        // binding decides from its own state whether to rebind.
        executeBindingsOn(this.toolbar);
    }
}
