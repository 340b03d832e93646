/*
 * Connects a 94-slot form layout to its view fields and gives its text views and edit fields their
 * fonts. The ViewDataBinding base walks the inflated tree once and fills an Object array. Slots
 * 0–24 hold views the layout tags for binding, and their tags are cleared after mapping. Slot 25
 * holds the binding of the top-bar layout included inside the view at slot 1, and slots 26–93 hold
 * views found by id. The constructor casts each slot into the superclass fields, then calls
 * invalidateAll, which marks bit 0x2 dirty and requests a rebind. executeBindings takes and clears
 * the flags under the lock, applies the fonts and flushes the included binding, and every shown
 * read or write of mDirtyFlags sits inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The superclass constructor takes the cast views positionally, so the argument order in the array
 * constructor below must match its parameter list exactly.
 */
public class DiscountFormBindingImpl extends ProfileEditBinding2 {

    /**
     * Sized 94 to match the slot count given to mapBindings; setIncludes records which slot's view
     * contains an include and which slot receives that include's binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(94);
        // The include inside the view at slot 1 uses layout top_bar_fragments, and its binding is
        // stored in slot 25. The constructor reads slot 25 as ContentSectionBinding, so changing
        // either number alone would leave a plain View where a binding is expected and the cast
        // would fail.
        sIncludes.setIncludes(1, new String[] {"top_bar_fragments"}, new int[] {25}, new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        // Maps a view id to a slot for views found by id rather than by tag. For example, the view
        // with id rl_shadow goes to slot 26, which the constructor passes on as a LinearLayout.
        // Each slot from 26 to 93 appears here exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 26);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 27);
        sViewsWithIds.put(co.valrinia.marketing.R.id.nested, 28);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_content, 29);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_main_top, 30);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_main_no_image, 31);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_empty_image_sub, 32);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_upload_main_gallery, 33);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo_bg, 34);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo_bg2, 35);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo_placeholder, 36);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_edt, 37);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_main_content, 38);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_error, 39);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_title, 40);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_enter_discount, 41);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_discount_main, 42);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_discount_main, 43);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_discount_main_sub, 44);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_discount, 45);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_discount_flat, 46);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_discount_mini, 47);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_percentage, 48);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_flat, 49);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_code, 50);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_apply, 51);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_apply, 52);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_spoinner_main, 53);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_apply_to, 54);
        sViewsWithIds.put(co.valrinia.marketing.R.id.aply_to_dropdown, 55);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_aply_to, 56);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_min_order, 57);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_sub_spinner_main, 58);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_apply_sub, 59);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_state, 60);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_category_selection, 61);
        sViewsWithIds.put(co.valrinia.marketing.R.id.category_dropdown, 62);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_category, 63);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_dates, 64);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_start_date, 65);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_satrt_date, 66);
        sViewsWithIds.put(co.valrinia.marketing.R.id.start_dropdown, 67);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_start_date, 68);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_end_date, 69);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_end_date, 70);
        sViewsWithIds.put(co.valrinia.marketing.R.id.end_dropdown, 71);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_end_date, 72);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_start, 73);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_expire, 74);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_drop_down, 75);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_edt_expire, 76);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_end, 77);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_expire_end, 78);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_drop_dow_endn, 79);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_edt_expire_end, 80);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_no_date, 81);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_discount_switch, 82);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_discount_switch, 83);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_limit, 84);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_no_limit, 85);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_limit_switch, 86);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_limit_switch, 87);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_vissibility, 88);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_visbility_switch, 89);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_switch_visbility, 90);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_desp, 91);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_sharings_main, 92);
        sViewsWithIds.put(co.valrinia.marketing.R.id.recycler_crop_pics, 93);
    }
    /**
     * Bit set of pending work. It starts with every bit set (-1L) and is replaced by just 0x2 when
     * the constructor ends with invalidateAll; 0x2 is the only bit the shown code sets or tests.
     */
    public long mDirtyFlags = -1L;
    /**
     * The TextView from slot 22. It is held by this class because the superclass takes no
     * parameter for that slot, and it is one of the three views given the medium font.
     */
    public final TextView headerText;

    /**
     * Maps the inflated root into a 94-entry array and hands it to the array constructor. The
     * count must equal the size used for sIncludes and must reach slot 93, the highest index in
     * sViewsWithIds.
     */
    public DiscountFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }
    public DiscountFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local-field count passed to ViewDataBinding. Each cast must match the real
        // view type at that slot in the layout, or construction throws ClassCastException before
        // any field is usable.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[9]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[21]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[4]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[18]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[3]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[90]
            , (com.google.android.material.textfield.TextInputLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[91]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[84]
            , (com.google.android.material.textfield.TextInputLayout) bindings[57]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[93]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.ImageView) bindings[67]
            , (app.databinding.ContentSectionBinding) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[60]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[80]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[68]
            );
        // Clears the tags mapBindings used to place each tagged view in its slot, so the views no
        // longer carry them once binding is set up.
        this.relativeLayout1.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.textView3.setTag(null);
        this.editText5.setTag(null);
        this.editText6.setTag(null);
        this.textView4.setTag(null);
        this.editText7.setTag(null);
        // Assigned after super returns because it is a field of this class, and a final field must
        // be set before the constructor ends; its tag is then cleared like the inherited ones.
        headerText = (android.widget.TextView) bindings[22];
        this.headerText.setTag(null);
        this.relativeLayout4.setTag(null);
        // Registers itemBinding as a child of this binding so it takes part in this binding's rebind
        // passes.
        setContainedBinding(this.itemBinding);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to this
        // binding object.
        setRootTag(root);
        // Runs last, once every field and the contained binding are in place, because
        // invalidateAll dereferences itemBinding and schedules the first pass that applies the
        // fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: any other pending bits are replaced, and
                // executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated first, and then a single requestRebind serves both bindings,
        // since executeBindings ends by flushing itemBinding.
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding has any dirty bit set or the included binding has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this binding's lock is released, so the two checks never nest
        // inside one synchronized block.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads the flags and zeroes them in one locked step. An invalidateAll that arrives
            // while fonts are being applied therefore sets fresh bits for the next pass instead of
            // being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
                    // Example: right after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x2 is
                    // nonzero, so all 23 font calls run; a pass that finds dirtyFlags at 0 skips
                    // every one of them.
                    app.ui.font.FontApplier.setTextViewFont(this.textView1, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView2, "RobotoRegular");
                    app.ui.font.FontApplier.setEditTextFont(this.editText1, "RobotoRegular");
                    app.ui.font.FontApplier.setEditTextFont(this.editText2, "RobotoRegular");
                    app.ui.font.FontApplier.setEditTextFont(this.editText3, "RobotoRegular");
                    app.ui.font.FontApplier.setEditTextFont(this.editText4, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView3, "RobotoRegular");
                    app.ui.font.FontApplier.setEditTextFont(this.editText5, "RobotoRegular");
                    app.ui.font.FontApplier.setEditTextFont(this.editText6, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView4, "RobotoRegular");
                    app.ui.font.FontApplier.setEditTextFont(this.editText7, "RobotoRegular");
                    // headerText, textView5 and textView16 get the medium font name; every other
                    // view in this block gets the regular one.
                    app.ui.font.FontApplier.setTextViewFont(this.headerText, "RobotoMedium");
                    app.ui.font.FontApplier.setTextViewFont(this.textView5, "RobotoMedium");
                    app.ui.font.FontApplier.setTextViewFont(this.textView6, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView7, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView9, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView10, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView11, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView12, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView13, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView14, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView15, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView16, "RobotoMedium");
        }
        // Sits outside the if, so pending work in the included binding is flushed on every pass,
        // even when this binding's own bit is clear.
        executeBindingsOn(itemBinding);
    }
}
