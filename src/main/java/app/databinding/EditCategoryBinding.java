/*
 * Builds the concrete binding for one layout. It lists which view id and which included layout go
 * to which slot, lets mapBindings fill a sixteen-slot array from the inflated tree, and passes
 * each slot, cast to its type, by position to NewTaxBinding. A single dirty bit tracks pending
 * work. invalidateAll sets it and also invalidates the toolbar binding, and executeBindings clears
 * it and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

/** Binds the new_tax layout: the root at slot 0, its views by id, its included top bar at the slot that INCLUDES gives. */
public class EditCategoryBinding extends NewTaxBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Sixteen slots: 0 is the root, 2 is the included top bar, and 1 plus 3 to 15 are the ids
        // below. The same count is passed to mapBindings.
        INCLUDES = new IncludedLayouts(16);
        INCLUDES.setIncludes(0, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.full_layout, 1);
        VIEW_IDS.put(R.id.header_layout, 3);
        VIEW_IDS.put(R.id.scroll_view, 4);
        VIEW_IDS.put(R.id.content_layout, 5);
        VIEW_IDS.put(R.id.input_layout_naem, 6);
        VIEW_IDS.put(R.id.input_layout_name, 7);
        // For example, the view with id et_tax_name is stored at slot 8 and cast to
        // EditTextWithCustomError, while et_tax_number at slot 11 is cast to a plain EditText.
        VIEW_IDS.put(R.id.et_tax_name, 8);
        VIEW_IDS.put(R.id.input_layout_rate, 9);
        VIEW_IDS.put(R.id.et_tax_percentage, 10);
        VIEW_IDS.put(R.id.et_tax_number, 11);
        VIEW_IDS.put(R.id.line_view, 12);
        VIEW_IDS.put(R.id.tv_save, 13);
        VIEW_IDS.put(R.id.tv_delete, 14);
        VIEW_IDS.put(R.id.popup_container, 15);
    }
    public long mDirtyFlags = -1L;

    public EditCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    public EditCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (app.databinding.ContentSectionBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // After mapping, the root's tag is cleared, the toolbar binding is linked as a child, and
        // this binding is recorded on the root. Only then does invalidateAll request the first
        // rebind.
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding's bit or the toolbar binding has any.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
}
