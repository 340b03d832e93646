/*
 * Binds a form layout with an included top bar and gives its title, custom-error input, subtitle,
 * hint and footer texts their fonts. A 12-slot lookup array is built from tags, the include and an
 * id table. The second constructor casts that array into the base class's parameters, untags the
 * views and registers the include. invalidateAll marks bit 0x2 and the include dirty, and
 * hasPendingBindings asks both. executeBindings applies fonts when 0x2 was set and then lets the
 * include run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

/**
 * Binding for a form with a top bar include. It sets fonts on its own edit text and labels and
 * forwards rebinding to headerInclude.
 */
public class TopBarFormBinding extends EditFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // The 12 slots are 0 for the root, 1–6 for tagged views, 7 for the include held inside
        // slot 1 and 8–11 from the id table; mapBindings gets the same 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"top_bar_fragments"},
            new int[] {7},
            new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_content, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_business_name, 11);
    }

    public TopBarFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TopBarFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the base constructor's order; with four TextViews in a row, a
        // misplaced slot compiles but sends a font to the wrong label.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (ContentSectionBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.fieldRow.setTag(null);
        this.rowC.setTag(null);
        this.titleText.setTag(null);
        // Routes the include's rebind requests through this binding.
        setContainedBinding(this.headerInclude);
        this.customErrorInput.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds its all-ones initializer here; this call replaces it with 0x2
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so an invalidation that lands during the
            // font calls is kept for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.customErrorInput, "RobotoRegular");
            FontApplier.setTextViewFont(this.subtitleText, "RobotoMedium");
            FontApplier.setTextViewFont(this.hintText, "RobotoRegular");
            FontApplier.setTextViewFont(this.footerText, "RobotoRegular");
        }
        // Runs even when 0x2 was clear, so an include invalidated on its own still gets bound.
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
