/*
 * Binds an edit-profile form. The static tables tell mapBindings where 20 view ids and one
 * included top bar layout land in a 30-slot array, and the constructor casts those slots into
 * FormBinding4's fields. invalidateAll sets a single dirty bit (2) and invalidates the topBar
 * binding. executeBindings consumes the bit, passes font names for three input fields and four
 * labels to FontApplier, then runs topBar. Because topBar is registered as contained,
 * hasPendingBindings reports pending if either binding is.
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

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public class EditProfileBinding2 extends FormBinding4 {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll writes 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Size 30 must cover the highest slot used, 29 from the id table below, and equal the
        // count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(30);
        // The top_bar_fragments layout inside the view at slot 1 becomes the
        // ContentSectionBinding at slot 9.
        includes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{9}, new int[]{R.layout.top_bar_fragments});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_shadow, 10);
        viewsWithIds.put(R.id.activity_main, 11);
        viewsWithIds.put(R.id.nested, 12);
        viewsWithIds.put(R.id.nested_root, 13);
        viewsWithIds.put(R.id.rl_content, 14);
        viewsWithIds.put(R.id.rl_main_top, 15);
        viewsWithIds.put(R.id.rl_main_no_image, 16);
        viewsWithIds.put(R.id.rl_empty_image_sub, 17);
        viewsWithIds.put(R.id.rl_upload_main_gallery, 18);
        viewsWithIds.put(R.id.im_logo_bg, 19);
        viewsWithIds.put(R.id.im_logo_bg2, 20);
        viewsWithIds.put(R.id.im_logo_placeholder, 21);
        viewsWithIds.put(R.id.rl_edt, 22);
        viewsWithIds.put(R.id.rl_erro, 23);
        viewsWithIds.put(R.id.input_layout_name, 24);
        viewsWithIds.put(R.id.input_layout_title, 25);
        viewsWithIds.put(R.id.input_layout_desp, 26);
        viewsWithIds.put(R.id.rl_expire, 27);
        viewsWithIds.put(R.id.im_drop_down, 28);
        viewsWithIds.put(R.id.view_edt_expire, 29);
    }

    public EditProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // Fills the 30-slot array from the view tree, then delegates to the casting constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
    }

    public EditProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes which view becomes which field: slot 11 (R.id.activity_main) is cast to
        // LinearLayout and slot 9, the include, to ContentSectionBinding. If the layout changes a
        // view's type at a slot, the cast fails at construction.
        super(bindingComponent, root, 1, (LinearLayout) bindings[11], (RelativeLayout) bindings[0], (EditTextWithCustomError) bindings[5], (EditTextWithCustomError) bindings[3], (EditTextWithCustomError) bindings[4], (ImageView) bindings[28], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[21], (TextInputLayout) bindings[26], (TextInputLayout) bindings[24], (TextInputLayout) bindings[25], (NestedScrollView) bindings[12], (RelativeLayout) bindings[13], (RelativeLayout) bindings[1], (RelativeLayout) bindings[14], (RelativeLayout) bindings[22], (RelativeLayout) bindings[17], (RelativeLayout) bindings[23], (RelativeLayout) bindings[27], (RelativeLayout) bindings[16], (RelativeLayout) bindings[15], (LinearLayout) bindings[10], (RelativeLayout) bindings[18], (ContentSectionBinding) bindings[9], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[7], (View) bindings[29]);
        this.headerLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.row2.setTag(null);
        // Makes topBar a contained binding, so a rebind request raised by topBar is routed to this
        // binding.
        setContainedBinding(this.topBar);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates topBar as well, so it also rebinds on the next pass.
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending topBar keeps this binding pending even when its own flags are 0.
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll racing with this pass sets the
        // bit again instead of being erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fonts are applied only when bit 2 is set, e.g. flags 2 after invalidateAll; a pass
        // started only for topBar sees 0 here and goes straight to the call below.
        if ((dirtyFlags & 2) != 0) {
            FontApplier.setEditTextFont(this.firstInput, "RobotoRegular");
            FontApplier.setEditTextFont(this.secondInput, "RobotoRegular");
            FontApplier.setEditTextFont(this.thirdInput, "RobotoRegular");
            FontApplier.setTextViewFont(this.label1, "RobotoMedium");
            FontApplier.setTextViewFont(this.label2, "RobotoRegular");
            FontApplier.setTextViewFont(this.label3, "RobotoRegular");
            FontApplier.setTextViewFont(this.label4, "RobotoMedium");
        }
        // Runs topBar's pending bindings on every pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.topBar);
    }
}
