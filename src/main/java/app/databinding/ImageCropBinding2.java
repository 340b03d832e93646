/*
 * Connects an image crop screen layout to its view fields and an included top bar. The static
 * tables place views in an 11-slot array, and the second constructor casts that array into the
 * base class's parameters and keeps one container field of its own. invalidateAll marks this
 * binding and the include dirty, and hasPendingBindings asks both. executeBindings clears the flag
 * and then lets the include run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for an image crop screen with a top bar include. It binds no values of its own and only
 * drives headerInclude.
 */
public class ImageCropBinding2 extends ImageCropBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // The 11 slots are 0 for the root, 1 for the container holding the include, 2 for the
        // include's binding and 3–10 for views found by id; mapBindings gets the same 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"top_bar_fragments"},
            new int[] {2},
            new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 3);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_bottom_sheet_main, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.image, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.btns_layout, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.cancel, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.crop_btn, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.crop_option, 10);
    }
    // views
    public final android.widget.RelativeLayout topBarContainer;

    public ImageCropBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ImageCropBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is not passed up; it is kept below as topBarContainer, the view that holds the
        // include.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.naver.android.helloyako.imagecrop.view.ImageCropView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (ContentSectionBinding) bindings[2]
            );
        this.rowZ.setTag(null);
        // This class declares the field as final, so the constructor that does the work must
        // assign it; the two-argument constructor reaches it through this(...).
        this.topBarContainer = (android.widget.RelativeLayout) bindings[1];
        this.topBarContainer.setTag(null);
        setContainedBinding(this.headerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no values of its own to bind, this flag only makes hasPendingBindings
                // report true until the next pass clears it.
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
        // The flag is cleared without being read because no step below depends on it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
