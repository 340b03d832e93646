/*
 * Binds a font-picker layout of 11 views. mapBindings fills an Object[] of 11 slots: slots 2 to 10
 * come from the view ids listed below, and slots 0 and 1 come from the views' binding tags. The
 * second constructor passes those views to the superclass. Its only binding work is applying one
 * font to the title text view, driven by bit 0x1 of mDirtyFlags: the constructor's invalidateAll()
 * sets that bit and schedules a rebind, and executeBindings() reads and clears it under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.CustomCircleView;

public class FontPickerBinding extends ProfileEditBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the length passed to mapBindings, 11,
     * is the highest slot here, 10, plus one.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_main_sub, 2);
        sViewsWithIds.put(R.id.im_image, 3);
        sViewsWithIds.put(R.id.rl_font, 4);
        sViewsWithIds.put(R.id.im_image2, 5);
        sViewsWithIds.put(R.id.im_image_selected_font, 6);
        sViewsWithIds.put(R.id.rl_sub_colors, 7);
        sViewsWithIds.put(R.id.color_circle, 8);
        sViewsWithIds.put(R.id.rl_custom_color, 9);
        sViewsWithIds.put(R.id.edt_color1, 10);
    }
    /**
     * All bits set, so hasPendingBindings() is true and the 0x1 font step runs on the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public FontPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FontPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomCircleView) bindings[8]
            , (EditText) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these two views.
        this.phoneLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen in one locked step, so a flag another thread sets after
            // this point waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
        }
    }
}
