/*
 * Maps a thirty-slot layout, including one top bar include, onto the fields of its superclass and
 * sets fonts on four of those views. The static block fixes where the include goes and which ids
 * fill slots 7 to 29. Construction runs mapBindings, casts each slot, clears the tags used to find
 * tag-located views, registers the include and invalidates everything. invalidateAll() sets bit
 * 0x2. executeBindings() copies and clears the flags under the lock, applies the fonts only if
 * that bit was set, then runs the include's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderFormBinding extends SlidingPanelBinding6 {

    /**
     * There are thirty slots: 0 to 5 are found by tag, 6 is the include, and 7 to 29 come from
     * viewIdMap below.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(30);
    public static final SparseIntArray viewIdMap;
    
    /**
     * Every bit is set at first. Since -1 & 0x2 is 0x2, even a pass before invalidateAll() would apply the
     * fonts.
     */
    public long dirtyFlags = -1;

    static {
        // the top bar layout is included at binding index 6
        includes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{6},
                new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
        // Each id maps to exactly one slot; for example, R.id.spinner_order_type maps to 13, which
        // the constructor casts to AppCompatSpinner. Changing a slot number here without changing
        // the matching cast breaks construction.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.valrinia.marketing.R.id.main_layout, 7);
        viewIdMap.put(co.valrinia.marketing.R.id.activity_main, 8);
        viewIdMap.put(co.valrinia.marketing.R.id.nested, 9);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_content, 10);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_edt, 11);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_error, 12);
        viewIdMap.put(co.valrinia.marketing.R.id.spinner_order_type, 13);
        viewIdMap.put(co.valrinia.marketing.R.id.view_spinnr, 14);
        viewIdMap.put(co.valrinia.marketing.R.id.input_layout_email, 15);
        viewIdMap.put(co.valrinia.marketing.R.id.input_layout_title, 16);
        viewIdMap.put(co.valrinia.marketing.R.id.input_layout_desp, 17);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_attachment, 18);
        viewIdMap.put(co.valrinia.marketing.R.id.im_attachment, 19);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_file_details, 20);
        viewIdMap.put(co.valrinia.marketing.R.id.im_file_gallery, 21);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_tvs, 22);
        viewIdMap.put(co.valrinia.marketing.R.id.tv_name, 23);
        viewIdMap.put(co.valrinia.marketing.R.id.tv_size, 24);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_close, 25);
        viewIdMap.put(co.valrinia.marketing.R.id.im_close, 26);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_remove_attachment, 27);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_add, 28);
        viewIdMap.put(co.valrinia.marketing.R.id.im_add, 29);
    }
    
    public OrderFormBinding

(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, viewIdMap));
    }
    public OrderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast in the superclass's parameter order, not in slot order, which is why
        // the indices jump around (8, 4, 2, 3, 29, ...). A view whose type changes in the layout
        // makes its cast throw ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[4]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[2]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (app.databinding.ContentSectionBinding) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[14]
            );
        // Six tags are cleared, the same count as the tag-located slots 0 to 5.
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.rowThreeLayout.setTag(null);
        this.slidingPanel.setTag(null);
        setContainedBinding(includedBinding);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // This runs last, after the include is registered, so the 0x2 bit is set and a first pass
        // is requested for both bindings.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings() tests, so each invalidateAll() makes the next executeBindings() apply the fonts
                // once more.
                dirtyFlags = 0x2L;
        }
        // Called outside the lock, so this binding's monitor is not held while the include does
        // its own invalidation.
        includedBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any of this binding's flags is set, including the initial -1;
        // otherwise the answer comes from the include.
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // The local copy shadows the field. The flags are read and zeroed together under the lock,
        // so an invalidateAll() that lands after the copy leaves 0x2 set for the next pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After one pass the flags are 0 until invalidateAll() runs again, so the fonts are not reapplied on
        // every pass.
        if ((dirtyFlags & 0x2L) != 0) {
            app.ui.font.FontApplier.setEditTextFont(this.emailInput, "RobotoRegular");
            app.ui.font.FontApplier.setEditTextFont(this.passwordInput, "RobotoRegular");
            app.ui.font.FontApplier.setEditTextFont(this.confirmInput, "RobotoRegular");
            app.ui.font.FontApplier.setTextViewFont(this.subtitleText, "RobotoMedium");
        }
        // This sits outside the flag test, so the include's pending bindings run on every pass,
        // whether or not the fonts were set.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
