/*
 * Casts a 17-slot view array from a change-number layout into the editor-form base class, sets
 * fonts on three text views and drives an included top bar. mapBindings fills the array from the
 * static tables. dirtyFlags, read and cleared under the object lock, links invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ChangeNumberBinding extends EditorFormBindingBase
{
    public static final IncludedLayouts IncludedLayouts;
    /**
     * Untagged views found by id fill slots 6 to 16; slots 0 to 5 come from the root, the tagged
     * views and the include.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    
    static {
        // View 1 includes the top_bar_fragments layout, bound at index 5.
        (IncludedLayouts = new IncludedLayouts(17)).setIncludes(1, new String[] { "top_bar_fragments" }, new int[] { 5 }, new int[] { R.layout.top_bar_fragments });
        (viewIdMap = new SparseIntArray()).put(R.id.rl_shadow, 6);
        ChangeNumberBinding.viewIdMap.put(R.id.activity_main, 7);
        ChangeNumberBinding.viewIdMap.put(R.id.nested, 8);
        ChangeNumberBinding.viewIdMap.put(R.id.rl_content_mainnn, 9);
        ChangeNumberBinding.viewIdMap.put(R.id.ll_content, 10);
        ChangeNumberBinding.viewIdMap.put(R.id.rl_old, 11);
        ChangeNumberBinding.viewIdMap.put(R.id.tv_old_country, 12);
        ChangeNumberBinding.viewIdMap.put(R.id.input_layout_old_number, 13);
        ChangeNumberBinding.viewIdMap.put(R.id.rl_new, 14);
        ChangeNumberBinding.viewIdMap.put(R.id.tv_new_country, 15);
        ChangeNumberBinding.viewIdMap.put(R.id.input_layout_new_number, 16);
    }
    
    public ChangeNumberBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, ChangeNumberBinding.IncludedLayouts, ChangeNumberBinding.viewIdMap));
    }
    
    public ChangeNumberBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slot order must match the base constructor's parameters; a wrong slot fails here with
        // ClassCastException.
        super(bindingComponent, root, 1, (LinearLayout)array[7], (RelativeLayout)array[0], (TextInputLayout)array[16], (TextInputLayout)array[13], (EditTextWithCustomError)array[3], (EditTextWithCustomError)array[2], (RelativeLayout)array[10], (NestedScrollView)array[8], (RelativeLayout)array[1], (RelativeLayout)array[9], (RelativeLayout)array[14], (RelativeLayout)array[11], (LinearLayout)array[6], (ContentSectionBinding)array[5], (TextView)array[15], (TextView)array[4], (TextView)array[12]);
        this.dirtyFlags = -1L;
        this.headerLayout.setTag((Object)null);
        this.editTitle.setTag((Object)null);
        this.editDesc.setTag((Object)null);
        this.layoutError.setTag((Object)null);
        this.setContainedBinding(this.topBarInclude);
        this.textB.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the -1 with bit 0x2 and schedules the first pass, so the fonts apply without a
        // direct call.
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so an invalidation during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after construction dirtyFlags is 2, 2 & 0x2 is nonzero and all three fonts are
        // set; a later pass with flags 0 skips them.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            FontApplier.setEditTextFont(this.editTitle, "RobotoRegular");
            FontApplier.setEditTextFont(this.editDesc, "RobotoRegular");
            FontApplier.setTextViewFont(this.textB, "RobotoMedium");
        }
        // Runs on every pass, even with this binding's own flags clear, so the top bar catches up.
        ViewDataBinding.executeBindingsOn(this.topBarInclude);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still reports pending work while the top bar has some.
        if (this.topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.topBarInclude.invalidateAll();
        this.requestRebind();
    }
}
