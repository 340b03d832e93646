/*
 * Binds a reorder toolbar into a 13-slot array. Ten views found by id occupy slots 3 to 12, and
 * three tagged views occupy slots 0 to 2; the constructor casts every slot into a superclass
 * field. After each full invalidation (bit 0x1), executeBindings sets RobotoRegular on one edit
 * text and one label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class ReorderToolbarBinding extends SearchBarBinding {
    
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots begin at 3 because slots 0 to 2 are filled from binding tags.
        sViewsWithIds.put(R.id.rl_reorder, 3);
        sViewsWithIds.put(R.id.im_reorder, 4);
        sViewsWithIds.put(R.id.rl_edit, 5);
        sViewsWithIds.put(R.id.im_edit, 6);
        sViewsWithIds.put(R.id.rl_visability, 7);
        sViewsWithIds.put(R.id.im_visability, 8);
        sViewsWithIds.put(R.id.rl_save, 9);
        sViewsWithIds.put(R.id.im_save, 10);
        sViewsWithIds.put(R.id.tv_save, 11);
        sViewsWithIds.put(R.id.view_border, 12);
    }
    public long mDirtyFlags = -1L;

    public ReorderToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The count 13 covers slots 0 to 12, the highest index used by the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ReorderToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Removes the binding tags from the three tagged views once they have been mapped.
        this.editText.setTag(null);
        this.panel2.setTag(null);
        this.label1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets or tests.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock keeps any invalidation that arrives
            // during the font calls for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: with mDirtyFlags 0x1 after construction, both font calls run once; a later pass
        // with flags 0 leaves the fonts untouched.
        if ((dirtyFlags & 0x1L) != 0) {
                app.ui.font.FontApplier.setEditTextFont(this.editText, "RobotoRegular");
                app.ui.font.FontApplier.setTextViewFont(this.label1, "RobotoRegular");
        }
    }
}
