/*
 * Binds a layout whose views are gathered into a 29-slot array by ViewDataBinding.mapBindings,
 * guided by a static ID-to-slot table and by slot 1's include. The constructor casts those slots
 * into the fields inherited from RegistrationFormBinding. A long of dirty flags, guarded by the
 * binding's monitor, records pending work. invalidateAll raises it and schedules a rebind.
 * executeBindings takes and clears it, applies fonts to seven views when bit 0x2 is set, and then
 * runs the nested toplayout binding, which is invalidated and checked together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.font.FontApplier;

public class BusinessProfileBinding extends RegistrationFormBinding {
    /**
     * Both tables are built once in the static block and shared by every instance; mapBindings
     * reads them while walking the view tree.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // The size 29 matches the slot count passed to mapBindings (slots 0 to 28), and 28 is also
        // the highest slot in viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(29);
        // The view in slot 1 includes top_bar_fragments, whose binding is stored in slot 9 and
        // later cast to ContentSectionBinding.
        includedLayouts.setIncludes(1,
                new String[] {"top_bar_fragments"},
                new int[] {9},
                new int[] {R.layout.top_bar_fragments});
        // Each entry sends the view with that resource ID to a fixed slot from 10 to 28. Slots 0
        // to 8 are not listed here, yet the constructor reads them like the others.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_shadow, 10);
        viewIdMap.put(R.id.nested, 11);
        viewIdMap.put(R.id.activity_main2, 12);
        viewIdMap.put(R.id.rl_logo_main, 13);
        viewIdMap.put(R.id.rl_upload_main, 14);
        viewIdMap.put(R.id.im_logo_bg, 15);
        viewIdMap.put(R.id.im_logo_bg2, 16);
        viewIdMap.put(R.id.im_logo_placeholder, 17);
        viewIdMap.put(R.id.rl_error, 18);
        viewIdMap.put(R.id.input_layout_business_name, 19);
        viewIdMap.put(R.id.rl_busines_name_main_switch, 20);
        viewIdMap.put(R.id.rl_business_switch, 21);
        viewIdMap.put(R.id.im_business_switch_products, 22);
        viewIdMap.put(R.id.input_layout_business_tag_line, 23);
        viewIdMap.put(R.id.recycler_view_categroies, 24);
        viewIdMap.put(R.id.ll_dynamic_btns, 25);
        viewIdMap.put(R.id.recycler_view_options, 26);
        viewIdMap.put(R.id.rl_loading, 27);
        viewIdMap.put(R.id.progressBar, 28);
    }
    /**
     * Bit mask of pending work, read and written inside synchronized(this) in the methods below; 0
     * means nothing is pending.
     */
    public long dirtyFlags;
    public BusinessProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Fills the slot array from the root view and hands it to the three-argument constructor,
        // so the casts there depend on the slot numbers in the static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }
    public BusinessProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Forwards a local-field count of 1. Each argument is a slot cast to the type
        // RegistrationFormBinding expects in that position, so a slot holding another view type
        // fails here with ClassCastException. bindings[0] is cast to RelativeLayout and
        // bindings[1] to LinearLayout.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[22]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (EditTextWithCustomError) bindings[3]
                , (EditTextWithCustomError) bindings[5]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[23]
                , (LinearLayout) bindings[25]
                , (NestedScrollView) bindings[11]
                , (ProgressWheel) bindings[28]
                , (RecyclerView) bindings[24]
                , (RecyclerView) bindings[26]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[27]
                , (RelativeLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (RelativeLayout) bindings[14]
                , (ContentSectionBinding) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        // This -1 (all bits set) lasts only until invalidateAll at the end of the constructor
        // overwrites it with 2.
        this.dirtyFlags = -1;
        this.bottomLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.etPassword.setTag(null);
        this.etReenterEmail.setTag(null);
        // Registers the included binding as contained in this one, so the library routes its
        // rebind requests through this binding.
        setContainedBinding(this.toplayout);
        this.tvCaption.setTag(null);
        this.tvEmailerror.setTag(null);
        this.tvPass.setTag(null);
        this.tvPasserror.setTag(null);
        this.tvSubtitle.setTag(null);
        // Stores this binding on the root view so it can be found from that view later; the
        // setTag(null) calls just before clear the tags on the inherited views.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 rather than OR-ing sets exactly the font bit. Nothing executeBindings
            // acts on is lost, because it tests only 0x2 and runs the nested binding
            // unconditionally.
            dirtyFlags = 2;
        }
        // The nested binding is invalidated before requestRebind, so that executeBindingsOn redoes
        // its bindings as well.
        toplayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding counts as pending here even when this binding's
        // own flags are 0.
        if (toplayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. An invalidateAll arriving after the
        // copy raises them again and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fonts are applied only after a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {

                // Example: after invalidateAll the copy is 2, and 2 & 0x2 = 2, so all seven font
                // calls run. With a copy of 1 the test gives 0, and only the nested binding below
                // is executed. Each call passes a view and a font name to FontApplier.
                FontApplier.setEditTextFont(this.etPassword, "RobotoRegular");


                FontApplier.setEditTextFont(this.etReenterEmail, "RobotoRegular");


                FontApplier.setTextViewFont(this.tvCaption, "RobotoMedium");


                FontApplier.setTextViewFont(this.tvEmailerror, "RobotoRegular");


                FontApplier.setTextViewFont(this.tvPass, "RobotoRegular");


                FontApplier.setTextViewFont(this.tvPasserror, "RobotoMedium");


                FontApplier.setTextViewFont(this.tvSubtitle, "RobotoRegular");
        }
        // Sits outside the font branch, so the included binding is executed on every pass, even
        // when this binding's own bits were clear.
        ViewDataBinding.executeBindingsOn(toplayout);
    }
}
