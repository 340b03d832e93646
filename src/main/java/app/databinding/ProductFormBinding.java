/*
 * Binds a 127-slot product form layout. It maps every inflated view into typed fields, embeds a
 * top bar layout as a child binding, and applies Roboto fonts to eleven edit fields and 25 text
 * views. The constructor clears the views' binding tags, registers the child and calls
 * invalidateAll, which sets flag 0x2, invalidates the child and requests a rebind. executeBindings
 * then consumes the flag, sets all fonts in one block and forwards the pass to the child.
 * hasPendingBindings reports pending work from either this binding or the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.flowlayout.FlowLayout;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public class ProductFormBinding extends FormBaseBinding {

    /**
     * Records which slot holds the included top bar; it is shared by every instance and filled
     * once in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slot indices for mapBindings; views without an id are located by
     * their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's closing invalidateAll overwrites it with
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Capacity 127 matches the slot count given to mapBindings and covers slot indices 0
        // through 126.
        sIncludes = new ViewDataBinding.IncludedLayouts(127);
        // the top bar layout is included into the view at index 1
        sIncludes.setIncludes(1,
                new String[]{"top_bar_fragments"},
                new int[]{38},
                new int[]{R.layout.top_bar_fragments});
        // Id-mapped views take slots 39 to 126, slot 38 holds the included binding, and slots 0 to
        // 37 are the root and the views located by binding tags.
        sViewsWithIds = new SparseIntArray();
        // Every index here must be unique and below 127, the size of the bindings array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.rl_shadow , 39);
        sViewsWithIds.put(R.id.scroll , 40);
        sViewsWithIds.put(R.id.rl_main_scrollview , 41);
        sViewsWithIds.put(R.id.rl_pics , 42);
        sViewsWithIds.put(R.id.recycler_view_pics , 43);
        sViewsWithIds.put(R.id.rl_no_image_main , 44);
        sViewsWithIds.put(R.id.rl_upload_main_gallery , 45);
        sViewsWithIds.put(R.id.im_logo_bg , 46);
        sViewsWithIds.put(R.id.im_logo_bg2 , 47);
        sViewsWithIds.put(R.id.im_logo_placeholder , 48);
        sViewsWithIds.put(R.id.ll_default , 49);
        sViewsWithIds.put(R.id.rl_name_error , 50);
        sViewsWithIds.put(R.id.input_layout_name , 51);
        sViewsWithIds.put(R.id.input_layout_desp , 52);
        sViewsWithIds.put(R.id.input_layout_sku , 53);
        sViewsWithIds.put(R.id.tv_desp_ttie , 54);
        sViewsWithIds.put(R.id.edt_desp_dummy , 55);
        sViewsWithIds.put(R.id.view_desp , 56);
        sViewsWithIds.put(R.id.input_layout_price , 57);
        sViewsWithIds.put(R.id.rl_category_sub , 58);
        sViewsWithIds.put(R.id.id_flowlayout , 59);
        sViewsWithIds.put(R.id.rl_switch_lables , 60);
        sViewsWithIds.put(R.id.im_category , 61);
        sViewsWithIds.put(R.id.view_category , 62);
        sViewsWithIds.put(R.id.rl_feature , 63);
        sViewsWithIds.put(R.id.rl_feature_switch , 64);
        sViewsWithIds.put(R.id.im_feature_switch , 65);
        sViewsWithIds.put(R.id.rl_feature_question , 66);
        sViewsWithIds.put(R.id.im_feature_question , 67);
        sViewsWithIds.put(R.id.rl_optional_feilds , 68);
        sViewsWithIds.put(R.id.rl_optional_feilds_error , 69);
        sViewsWithIds.put(R.id.rl_top_layer , 70);
        sViewsWithIds.put(R.id.input_layout_specs , 71);
        sViewsWithIds.put(R.id.rl_discount , 72);
        sViewsWithIds.put(R.id.rl_discount_lable , 73);
        sViewsWithIds.put(R.id.rl_discount_switch , 74);
        sViewsWithIds.put(R.id.im_discount_switch , 75);
        sViewsWithIds.put(R.id.rl_enter_discount , 76);
        sViewsWithIds.put(R.id.ll_discount_main , 77);
        sViewsWithIds.put(R.id.rl_discount_eror_main , 78);
        sViewsWithIds.put(R.id.input_layout_discount , 79);
        sViewsWithIds.put(R.id.input_layout_discount_flat , 80);
        sViewsWithIds.put(R.id.ll_discount_options , 81);
        sViewsWithIds.put(R.id.ll_percentage , 82);
        sViewsWithIds.put(R.id.ll_flat , 83);
        sViewsWithIds.put(R.id.input_layout_total , 84);
        sViewsWithIds.put(R.id.rl_taxes_mains , 85);
        sViewsWithIds.put(R.id.rl_tax_sub , 86);
        sViewsWithIds.put(R.id.id_flowlayout_tax , 87);
        sViewsWithIds.put(R.id.rl_switch_texs , 88);
        sViewsWithIds.put(R.id.im_tax , 89);
        sViewsWithIds.put(R.id.view_tax , 90);
        sViewsWithIds.put(R.id.input_layout_delivery , 91);
        sViewsWithIds.put(R.id.rl_stock_category , 92);
        sViewsWithIds.put(R.id.ll_stock , 93);
        sViewsWithIds.put(R.id.rl_track_lable , 94);
        sViewsWithIds.put(R.id.rl_track_switch , 95);
        sViewsWithIds.put(R.id.im_track_switch , 96);
        sViewsWithIds.put(R.id.input_layout_stock_count , 97);
        sViewsWithIds.put(R.id.rl_stock_lable , 98);
        sViewsWithIds.put(R.id.rl_stock_switch , 99);
        sViewsWithIds.put(R.id.im_stock_switch , 100);
        sViewsWithIds.put(R.id.rl_shipping_address , 101);
        sViewsWithIds.put(R.id.rl_shipping_address_check , 102);
        sViewsWithIds.put(R.id.im_switch_shipping_address , 103);
        sViewsWithIds.put(R.id.rl_vissibility , 104);
        sViewsWithIds.put(R.id.rl_visbility_switch , 105);
        sViewsWithIds.put(R.id.im_switch_visbility , 106);
        sViewsWithIds.put(R.id.ll_third_part , 107);
        sViewsWithIds.put(R.id.rl_thirdpart_check , 108);
        sViewsWithIds.put(R.id.rl_thirdpart_switch , 109);
        sViewsWithIds.put(R.id.im_thirdpart_switch , 110);
        sViewsWithIds.put(R.id.rl_thirdpart_question , 111);
        sViewsWithIds.put(R.id.im_thirdpart_question , 112);
        sViewsWithIds.put(R.id.input_layout_thirdparty_links , 113);
        sViewsWithIds.put(R.id.rl_products_heading , 114);
        sViewsWithIds.put(R.id.im_product_view , 115);
        sViewsWithIds.put(R.id.rl_sizes_main , 116);
        sViewsWithIds.put(R.id.rl_size_sub , 117);
        sViewsWithIds.put(R.id.size_flowlayout , 118);
        sViewsWithIds.put(R.id.view_size , 119);
        sViewsWithIds.put(R.id.rl_color_main , 120);
        sViewsWithIds.put(R.id.rl_color_sub , 121);
        sViewsWithIds.put(R.id.color_flowlayout , 122);
        sViewsWithIds.put(R.id.view_color , 123);
        sViewsWithIds.put(R.id.ll_Add , 124);
        sViewsWithIds.put(R.id.rl_dynamic , 125);
        // Slot 126 is the highest index the 127-element array allows, so adding a view means
        // raising both the IncludedLayouts capacity and the mapBindings count.
        sViewsWithIds.put(R.id.rl_btm_btns , 126);
    }

    /**
     * mapBindings walks the already inflated root and fills a 127-element array, which the second
     * constructor then unpacks slot by slot.
     */
    public ProductFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 127, sIncludes, sViewsWithIds));
    }

    /**
     * Casts are listed in the order of the superclass constructor's parameters. Reordering a line
     * binds the wrong view to a field, or throws ClassCastException when the inflated type
     * differs.
     */
    public ProductFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (FlowLayout) bindings[122]
                , (EditTextWithCustomError) bindings[20]
                , (EditTextWithCustomError) bindings[4]
                , (EditText) bindings[55]
                , (EditTextWithCustomError) bindings[12]
                , (EditTextWithCustomError) bindings[13]
                , (EditTextWithCustomError) bindings[3]
                , (EditTextWithCustomError) bindings[6]
                , (EditTextWithCustomError) bindings[5]
                , (EditTextWithCustomError) bindings[10]
                , (EditTextWithCustomError) bindings[22]
                , (EditTextWithCustomError) bindings[27]
                , (EditTextWithCustomError) bindings[17]
                , (FlowLayout) bindings[59]
                , (FlowLayout) bindings[87]
                , (ImageView) bindings[61]
                , (ImageView) bindings[75]
                , (ImageView) bindings[67]
                , (ImageView) bindings[65]
                , (ImageView) bindings[46]
                , (ImageView) bindings[47]
                , (ImageView) bindings[48]
                , (ImageView) bindings[115]
                , (ImageView) bindings[100]
                , (ImageView) bindings[103]
                , (ImageView) bindings[106]
                , (ImageView) bindings[89]
                , (ImageView) bindings[112]
                , (ImageView) bindings[110]
                , (ImageView) bindings[96]
                , (TextInputLayout) bindings[91]
                , (TextInputLayout) bindings[52]
                , (TextInputLayout) bindings[79]
                , (TextInputLayout) bindings[80]
                , (TextInputLayout) bindings[51]
                , (TextInputLayout) bindings[57]
                , (TextInputLayout) bindings[53]
                , (TextInputLayout) bindings[71]
                , (TextInputLayout) bindings[97]
                , (TextInputLayout) bindings[113]
                , (TextInputLayout) bindings[84]
                , (LinearLayout) bindings[124]
                , (LinearLayout) bindings[49]
                , (LinearLayout) bindings[77]
                , (LinearLayout) bindings[81]
                , (LinearLayout) bindings[83]
                , (LinearLayout) bindings[82]
                , (RelativeLayout) bindings[93]
                , (RelativeLayout) bindings[107]
                , (RecyclerView) bindings[43]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[126]
                , (RelativeLayout) bindings[58]
                , (RelativeLayout) bindings[120]
                , (RelativeLayout) bindings[121]
                , (RelativeLayout) bindings[72]
                , (RelativeLayout) bindings[78]
                , (RelativeLayout) bindings[73]
                , (RelativeLayout) bindings[74]
                , (LinearLayout) bindings[125]
                , (RelativeLayout) bindings[76]
                , (RelativeLayout) bindings[63]
                , (RelativeLayout) bindings[66]
                , (RelativeLayout) bindings[64]
                , (RelativeLayout) bindings[41]
                , (RelativeLayout) bindings[50]
                , (RelativeLayout) bindings[44]
                , (RelativeLayout) bindings[68]
                , (RelativeLayout) bindings[69]
                , (RelativeLayout) bindings[42]
                , (RelativeLayout) bindings[114]
                , (LinearLayout) bindings[39]
                , (RelativeLayout) bindings[101]
                , (RelativeLayout) bindings[102]
                , (RelativeLayout) bindings[117]
                , (RelativeLayout) bindings[116]
                , (RelativeLayout) bindings[92]
                , (RelativeLayout) bindings[98]
                , (RelativeLayout) bindings[99]
                , (RelativeLayout) bindings[60]
                , (RelativeLayout) bindings[88]
                , (RelativeLayout) bindings[86]
                , (RelativeLayout) bindings[85]
                , (RelativeLayout) bindings[108]
                , (RelativeLayout) bindings[111]
                , (RelativeLayout) bindings[109]
                , (RelativeLayout) bindings[70]
                , (RelativeLayout) bindings[94]
                , (RelativeLayout) bindings[95]
                , (RelativeLayout) bindings[45]
                , (RelativeLayout) bindings[105]
                , (RelativeLayout) bindings[104]
                , (NestedScrollView) bindings[40]
                , (FlowLayout) bindings[118]
                , (ContentSectionBinding) bindings[38]
                , (TextView) bindings[36]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[54]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[16]
                , (TextView) bindings[28]
                , (TextView) bindings[2]
                , (TextView) bindings[35]
                , (TextView) bindings[34]
                , (TextView) bindings[14]
                , (TextView) bindings[25]
                , (TextView) bindings[29]
                , (TextView) bindings[37]
                , (TextView) bindings[24]
                , (TextView) bindings[31]
                , (TextView) bindings[30]
                , (TextView) bindings[23]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[26]
                , (TextView) bindings[21]
                , (View) bindings[62]
                , (View) bindings[123]
                , (View) bindings[56]
                , (View) bindings[119]
                , (View) bindings[90]
        );
        // Clearing the binding tags that the mapping step relied on leaves these views free to
        // carry ordinary tags. The sequence covers the header, the eleven edit fields, one layout
        // and the text views.
        this.headerLayout.setTag(null);
        this.titleEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.addressEdit.setTag(null);
        this.cityEdit.setTag(null);
        this.zipEdit.setTag(null);
        this.stateEdit.setTag(null);
        this.countryEdit.setTag(null);
        this.companyEdit.setTag(null);
        this.websiteEdit.setTag(null);
        this.thirdRelativeLayout.setTag(null);
        // Registers the included top bar binding as a child before invalidateAll cascades into it
        // at the end of construction.
        setContainedBinding(this.topBarBinding);
        // Each text view cleared here gets its typeface only from the font block in
        // executeBindings; clearing a tag applies no font.
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.seventhTextView.setTag(null);
        this.eighthTextView.setTag(null);
        this.ninthTextView.setTag(null);
        this.tenthTextView.setTag(null);
        this.eleventhTextView.setTag(null);
        this.twelfthTextView.setTag(null);
        this.thirteenthTextView.setTag(null);
        this.fourteenthTextView.setTag(null);
        this.fifteenthTextView.setTag(null);
        this.sixteenthTextView.setTag(null);
        this.seventeenthTextView.setTag(null);
        this.eighteenthTextView.setTag(null);
        this.nineteenthTextView.setTag(null);
        this.twentiethTextView.setTag(null);
        this.twentyFirstTextView.setTag(null);
        this.twentySecondTextView.setTag(null);
        this.twentyThirdTextView.setTag(null);
        this.twentyFourthTextView.setTag(null);
        this.twentyFifthTextView.setTag(null);
        this.twentySixthTextView.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // This is the last step of construction: it marks the fonts dirty, invalidates the child
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags in one locked step means an invalidateAll that arrives
        // during the font calls leaves 0x2 set for the next pass rather than being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // All 36 font calls sit behind the single 0x2 bit, so any invalidation reapplies every
        // font; no view has its own flag.
        if ((dirtyFlags & 0x2L) != 0) {
            // The edit fields use FontApplier's EditText variant, and the text views below use its
            // TextView variant.
            FontApplier.setEditTextFont(this.titleEdit, "RobotoRegular");
            FontApplier.setEditTextFont(this.emailEdit, "RobotoRegular");
            FontApplier.setEditTextFont(this.nameEdit, "RobotoRegular");
            FontApplier.setEditTextFont(this.phoneEdit, "RobotoRegular");
            FontApplier.setEditTextFont(this.addressEdit, "RobotoRegular");
            FontApplier.setEditTextFont(this.cityEdit, "RobotoRegular");
            FontApplier.setEditTextFont(this.zipEdit, "RobotoRegular");
            FontApplier.setEditTextFont(this.stateEdit, "RobotoRegular");
            FontApplier.setEditTextFont(this.countryEdit, "RobotoRegular");
            FontApplier.setEditTextFont(this.companyEdit, "RobotoRegular");
            FontApplier.setEditTextFont(this.websiteEdit, "RobotoRegular");
            // Three weights are used: Medium for the first and eighteenth text views, Bold for the
            // thirteenth and fourteenth, and Regular for all the others.
            FontApplier.setTextViewFont(this.firstTextView, "RobotoMedium");
            FontApplier.setTextViewFont(this.secondTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.thirdTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.fourthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.fifthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.seventhTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.eighthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.ninthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.tenthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.eleventhTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.twelfthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.thirteenthTextView, "RobotoBold");
            FontApplier.setTextViewFont(this.fourteenthTextView, "RobotoBold");
            FontApplier.setTextViewFont(this.fifteenthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.sixteenthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.seventeenthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.eighteenthTextView, "RobotoMedium");
            FontApplier.setTextViewFont(this.nineteenthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.twentiethTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.twentyFirstTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.twentySecondTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.twentyThirdTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.twentyFourthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.twentyFifthTextView, "RobotoRegular");
            FontApplier.setTextViewFont(this.twentySixthTextView, "RobotoRegular");
        }
        // The child pass runs after this binding's fonts whether or not 0x2 was set, so the top
        // bar is brought up to date on every pass.
        ViewDataBinding.executeBindingsOn(this.topBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that executeBindings and invalidateAll use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar makes this binding report pending too.
        if (this.topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright rather than adding it to existing bits; 0x2 is the only bit
            // executeBindings tests.
            this.mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so its flags are already set when the
        // shared pass reaches executeBindingsOn.
        this.topBarBinding.invalidateAll();
        // requestRebind schedules executeBindings instead of running it, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }
}
