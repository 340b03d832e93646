/*
 * Binds an item's views and applies one font key to the text input and the title label. The views
 * are cover and placeholder images, a remove icon, the text input with its layout, and the label.
 * There are no includes: seven views map by id to slots 3 through 9 of a 10-slot array, and slots
 * 0 to 2 are found by tag. Bit 1 of dirtyFlags gates the font pass: invalidateAll() sets it and
 * executeBindings() consumes it. No child binding is involved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public class TagItemBinding extends InputErrorBinding {
    // includes
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        // null tells mapBindings there are no included layouts to inflate.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_im_main, 3);
        viewIds.put(R.id.im_cover_pic, 4);
        viewIds.put(R.id.rl_remove, 5);
        viewIds.put(R.id.im_remove, 6);
        viewIds.put(R.id.rl_upload, 7);
        viewIds.put(R.id.im_logo_placeholder, 8);
        viewIds.put(R.id.input_layout_tag, 9);
    }

    public TagItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots cover indices 0 to 9; input_layout_tag at 9 is the highest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    public TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a localFieldCount of 0, where the bindings with an include pass 1.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[6],
                (TextInputLayout) bindings[9], (EditTextWithCustomError) bindings[2],
                (RelativeLayout) bindings[3], (RelativeLayout) bindings[5], (RelativeLayout) bindings[7],
                (TextView) bindings[1]);
        // All bits set, so bit 1 is pending for the first executeBindings() run.
        this.dirtyFlags = -1L;
        this.inputEdit.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.setRootTag(root);
        // Leaves dirtyFlags at 1 and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Tests bit 1, not the bit 2 used by the bindings with an include. 1 & 1 = 1, so the pass
        // runs.
        if ((dirtyFlags & 1L) != 0L) {
            FontApplier.setEditTextFont(this.inputEdit, "RobotoRegular");
            FontApplier.setTextViewFont(this.titleLabel, "RobotoRegular");
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // With no include to poll, the answer is only whether any flag bit is set.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

}
