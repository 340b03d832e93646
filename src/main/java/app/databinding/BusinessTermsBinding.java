/*
 * Binds a business-terms form layout to FormBinding5 fields. mapBindings fills 13 slots from the
 * static tables, the constructor casts those slots into the superclass and links the included top
 * bar, and the flag methods drive rebinds. executeBindings clears the flags, styles firstText on a
 * full invalidation, and then runs the included bar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

public class BusinessTermsBinding extends FormBinding5 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Parent slot 1 holds the top_bar_fragments include, whose binding fills slot 3.
        sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{3}, new int[]{R.layout.top_bar_fragments});
        // Slots 4 to 12 come from view ids; slots 0 to 2 are not listed here and are filled from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 4);
        sViewsWithIds.put(R.id.activity_main, 5);
        sViewsWithIds.put(R.id.rl_bottom_sheet_main, 6);
        sViewsWithIds.put(R.id.topBar_layout, 7);
        sViewsWithIds.put(R.id.txt_Business_terms_ecommerce, 8);
        sViewsWithIds.put(R.id.txt_terms_description_limit, 9);
        sViewsWithIds.put(R.id.edt_Business_terms_ecommerce, 10);
        sViewsWithIds.put(R.id.view_Business_terms_ecommerce, 11);
        sViewsWithIds.put(R.id.lay_update, 12);
    }
    public final LinearLayout mRootLayout;
    /**
     * Starts at -1 so the binding reads as pending until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public BusinessTermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public BusinessTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (EditText) bindings[10]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
                , (ContentSectionBinding) bindings[3]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[11]
        );
        this.headerLayout.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.firstText.setTag(null);
        // Routes includedBar's rebind requests through this binding; it must come before
        // invalidateAll, which calls into includedBar.
        setContainedBinding(includedBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a flag that another thread sets after the copy
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x2, so the font goes on at the first bind and after each full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            app.ui.font.FontApplier.setTextViewFont(this.firstText, "RobotoMedium");
        }

        ViewDataBinding.executeBindingsOn(includedBar);
    }

}
