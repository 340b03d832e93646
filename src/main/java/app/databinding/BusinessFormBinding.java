/*
 * Binds a form layout with six custom-error edit texts, a footer label and an included top bar,
 * and gives each text its font. The static tables tell mapBindings where each view lands in a
 * 20-slot array. The second constructor casts those slots into the base class's parameters, clears
 * the lookup tags, registers the include and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock and each one
 * also acts on the include.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class BusinessFormBinding extends ProfileFormBinding {

    /**
     * Index 1 of setIncludes is the view holding the included top_bar_fragments layout, and
     * mapBindings stores that include's binding at slot 9, which the constructor casts to
     * ContentSectionBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // The size 20 must equal the count given to mapBindings and exceed the highest slot used,
        // 19, so adding a view means raising both numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"top_bar_fragments"},
            new int[] {9},
            new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_bottom_sheet_main, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_album, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_rich_text_link, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.managers_country_code, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_manager, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_youtube, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_catalog, 19);
    }

    /**
     * Slot 0 is the root, slots 1–8 come from tagged views, 9 from the include and 10–19 from the
     * id table.
     */
    public BusinessFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public BusinessFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and many share a type, so the cast order must follow the base
        // constructor's parameter list exactly; the 1 is the local field count forwarded to
        // ViewDataBinding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[3]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[2]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[7]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[5]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[4]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (ContentSectionBinding) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The binding tags were only needed so mapBindings could find these views, so they are
        // reset to null once each view is held in a field.
        this.fieldRow.setTag(null);
        this.rowO.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.cityInput.setTag(null);
        this.addressInput.setTag(null);
        this.zipInput.setTag(null);
        this.phoneInput.setTag(null);
        // Makes this binding the include's container, so the include's rebind requests go through
        // this parent.
        setContainedBinding(this.headerInclude);
        this.footerText.setTag(null);
        setRootTag(root);
        // Java field initializers have already set mDirtyFlags to all ones by this point; this
        // call replaces that with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit tested in executeBindings. headerInclude is invalidated
                // alongside it.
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
            // Reading and clearing in one locked block means an invalidateAll that arrives while
            // fonts are being applied leaves a fresh flag for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setEditTextFont(this.emailInput, "RobotoRegular");
            FontApplier.setEditTextFont(this.nameInput, "RobotoRegular");
            FontApplier.setEditTextFont(this.cityInput, "RobotoRegular");
            FontApplier.setEditTextFont(this.addressInput, "RobotoRegular");
            FontApplier.setEditTextFont(this.zipInput, "RobotoRegular");
            FontApplier.setEditTextFont(this.phoneInput, "RobotoRegular");
            FontApplier.setTextViewFont(this.footerText, "RobotoMedium");
        }
        // headerInclude binds on every pass, even when no bit of this binding is set.
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
