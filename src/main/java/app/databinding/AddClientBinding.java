/*
 * Connects a client form layout's views to typed fields and restyles them. A static id table and
 * an include table guide ViewDataBinding.mapBindings as it walks the root into a 51-slot array.
 * The second constructor casts each slot into the matching superclass field and hooks up the
 * top-bar include. invalidateAll marks the binding dirty and schedules a rebind. executeBindings
 * then copies and clears the dirty bits under the lock, applies fonts to eight views when bit 0x2
 * is set, and finally runs the included binding. hasPendingBindings reports work from either this
 * binding or the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

public class AddClientBinding extends ProfileFormBinding2 {
    
    /**
     * Describes the one include: layout top_bar_fragments sits inside the view in slot 1, and its
     * binding goes to slot 10, which the constructor casts to ContentSectionBinding.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views reached by id rather than by a
     * binding tag; slots 11 to 50 are each assigned exactly once below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 51, the same count passed to mapBindings, so slot numbers 0 to 50 are valid.
        sIncludes = new IncludedLayouts(51);
        sIncludes.setIncludes(1
            , new String[] {"top_bar_fragments"}
            , new int[] {10}
            , new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        // For example, R.id.btn_update is put at 47, so mapBindings stores that view in
        // bindings[47], and the constructor passes it on as a RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 11);
        sViewsWithIds.put(R.id.activity_main, 12);
        sViewsWithIds.put(R.id.nested, 13);
        sViewsWithIds.put(R.id.rl_error, 14);
        sViewsWithIds.put(R.id.rl_client_name, 15);
        sViewsWithIds.put(R.id.input_layout_edt_client_name, 16);
        sViewsWithIds.put(R.id.rl_contacts, 17);
        sViewsWithIds.put(R.id.im_contacts, 18);
        sViewsWithIds.put(R.id.rl_amount_new, 19);
        sViewsWithIds.put(R.id.tv_currency_new, 20);
        sViewsWithIds.put(R.id.input_layout_edt_amount, 21);
        sViewsWithIds.put(R.id.input_layout_edt_email, 22);
        sViewsWithIds.put(R.id.input_layout_edt_phone, 23);
        sViewsWithIds.put(R.id.rl_edt_client_name, 24);
        sViewsWithIds.put(R.id.tv_client_name, 25);
        sViewsWithIds.put(R.id.txt_business_name_limit, 26);
        sViewsWithIds.put(R.id.edt_client_names, 27);
        sViewsWithIds.put(R.id.view_client_name, 28);
        sViewsWithIds.put(R.id.rl_amount, 29);
        sViewsWithIds.put(R.id.tv_amount, 30);
        sViewsWithIds.put(R.id.tx__limit, 31);
        sViewsWithIds.put(R.id.tv_currency, 32);
        sViewsWithIds.put(R.id.edt_amounts, 33);
        sViewsWithIds.put(R.id.view_amount, 34);
        sViewsWithIds.put(R.id.rl_edt_email, 35);
        sViewsWithIds.put(R.id.tv_email, 36);
        sViewsWithIds.put(R.id.txt_busis_name_limit, 37);
        sViewsWithIds.put(R.id.edt_emails, 38);
        sViewsWithIds.put(R.id.view_email, 39);
        sViewsWithIds.put(R.id.rl_edt_phone, 40);
        sViewsWithIds.put(R.id.tv_phone, 41);
        sViewsWithIds.put(R.id.tx_name_limit, 42);
        sViewsWithIds.put(R.id.edt_phones, 43);
        sViewsWithIds.put(R.id.view_phone, 44);
        sViewsWithIds.put(R.id.tv_number_hint, 45);
        sViewsWithIds.put(R.id.btm_btns_layout, 46);
        sViewsWithIds.put(R.id.btn_update, 47);
        sViewsWithIds.put(R.id.textView_update, 48);
        sViewsWithIds.put(R.id.done_item, 49);
        sViewsWithIds.put(R.id.add_another_item, 50);
    }
    /**
     * Starts with every bit set. Field initializers run after the superclass constructor returns,
     * so this value is in place before the constructor body's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Used when only the root is known: mapBindings fills the 51-slot array from the root's
     * binding tags, the id table and the include table, then hands it to the three-argument
     * constructor.
     */
    public AddClientBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass expects, so a layout change that moves a view
     * to another slot or changes its class fails here with ClassCastException. Slots 0 to 9 are
     * not in the id table, so they come from the views' binding tags; slot 10 is the include. The
     * 1 passed as localFieldCount sizes ViewDataBinding's table of observed local fields.
     */
    public AddClientBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[49]
            , (EditTextWithCustomError) bindings[3]
            , (android.widget.EditText) bindings[33]
            , (EditTextWithCustomError) bindings[2]
            , (android.widget.EditText) bindings[27]
            , (EditTextWithCustomError) bindings[4]
            , (android.widget.EditText) bindings[38]
            , (EditTextWithCustomError) bindings[5]
            , (android.widget.EditText) bindings[43]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.TextView) bindings[48]
            , (app.databinding.ContentSectionBinding) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[44]
            );
        // Clears the binding tags from the tagged views now that they are mapped, leaving each
        // view's tag free.
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.inputThree.setTag(null);
        this.inputFour.setTag(null);
        this.panel6.setTag(null);
        this.slidingPanel.setTag(null);
        // Makes this binding the container of the top-bar binding, so the include's rebind
        // requests go through this binding.
        setContainedBinding(includedBinding);
        this.label13.setTag(null);
        this.label14.setTag(null);
        this.label15.setTag(null);
        this.label16.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll then
        // schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x2, the bit executeBindings tests before applying fonts; the include is
        // invalidated too, so both redraw in the same pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are read under this binding's lock; the include is queried after the lock
        // is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means an invalidateAll that arrives
        // while fonts are being applied sets fresh bits and causes another pass, instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fonts are applied only on a full invalidation. Example: after construction the flags are
        // 0x2, and 0x2 & 0x2 is nonzero, so all eight calls run; a later pass with flags 0 skips
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
                app.ui.font.FontApplier.setEditTextFont(this.inputOne, "RobotoRegular");
                app.ui.font.FontApplier.setEditTextFont(this.inputTwo, "RobotoRegular");
                app.ui.font.FontApplier.setEditTextFont(this.inputThree, "RobotoRegular");
                app.ui.font.FontApplier.setEditTextFont(this.inputFour, "RobotoRegular");
                app.ui.font.FontApplier.setTextViewFont(this.label13, "RobotoMedium");
                app.ui.font.FontApplier.setTextViewFont(this.label14, "RobotoMedium");
                app.ui.font.FontApplier.setTextViewFont(this.label15, "RobotoMedium");
                app.ui.font.FontApplier.setTextViewFont(this.label16, "RobotoMedium");
        }
        // Runs the include's pending bindings after this binding's own, so the top bar is updated
        // in the same pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
