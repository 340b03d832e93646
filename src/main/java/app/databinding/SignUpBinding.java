/*
 * Binds a sign-up form onto ClientFormBinding, with no included layouts. mapBindings fills 23
 * slots. Slot 0 is the root RelativeLayout, held here. Slots 1 to 4 are found by binding tag: a
 * text view and three EditTextWithCustomError inputs. Slots 5 to 22 come from the id table.
 * invalidateAll sets bit 0x1, and executeBindings uses it once to apply fonts: an edit-text font
 * call for each input and a bold text-view font for text4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class SignUpBinding extends ClientFormBinding {

    /**
     * This is null because nothing is included, so only binding tags and the id table drive the
     * mapping.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.nested, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_scroll_main, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_number, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_country_code, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_country_code, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_drop_down, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_number, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_txt, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_email, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_name, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_terms, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_bottom_buttons, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_log_in, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_bottom_buttons_front, 19);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_front, 20);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_cancle, 21);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_close, 22);
    }
    // views
    public final RelativeLayout mboundView0;

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        // The size 23 is one past the largest index used, 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. For example, slot 22 comes first,
        // slot 3 fifth as an EditTextWithCustomError, and slot 1 twenty-first. The 0 means no
        // local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[4]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // These mapping tags are cleared on the tagged views now that fields hold them.
        this.input1.setTag(null);
        this.input2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.input3.setTag(null);
        this.text4.setTag(null);
        setRootTag(root);
        // This is called last, after the fields and root tag are set, because it schedules a
        // rebind that reads the input fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only one executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a concurrent invalidateAll sets a
        // fresh bit and gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // For example, after construction the flags are 0x1, so the block runs once; a later
            // pass with flags 0 sets no fonts.
            if  ((dirtyFlags & 0x1L) != 0) {

                    // The inputs use the edit-text variant of the font call, while text4 uses the
                    // text-view variant with the bold name.
                    app.ui.font.FontApplier.setEditTextFont(this.input1, "RobotoRegular");
                    app.ui.font.FontApplier.setEditTextFont(this.input2, "RobotoRegular");
                    app.ui.font.FontApplier.setEditTextFont(this.input3, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.text4, "RobotoBold");
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
