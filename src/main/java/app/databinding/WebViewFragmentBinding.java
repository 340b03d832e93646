/*
 * Binds a fragment layout holding a WebView and a ProgressWheel. The static tables describe eight
 * slots for mapBindings, the second constructor casts them into the parent's fields, and a
 * dirty-flag word guarded by the instance lock records whether a rebind is due. The binding sets
 * no view values itself. executeBindings() clears the flags and rebinds the included top bar,
 * which invalidateAll() also invalidates, and hasPendingBindings() reports work in either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

public class WebViewFragmentBinding extends WebProgressBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    // included top bar layout, then the binding index of each view id
    static {
        // There are eight slots, 0 to 7. Slot 1's view holds the include whose binding fills slot
        // 2, ids fill slots 3 to 7, and slots 0 and 1 come from view tags.
        INCLUDES = new IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_shadow, 3);
        VIEW_IDS.put(R.id.activity_main, 4);
        VIEW_IDS.put(R.id.webLinearLayout, 5);
        VIEW_IDS.put(R.id.webView, 6);
        VIEW_IDS.put(R.id.progressBar, 7);
    }

    /**
     * -1 sets every bit, so the binding reports pending changes until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public WebViewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    /**
     * Slot 6 (the webView id) must be a WebView and slot 7 a ProgressWheel, so any table change
     * needs the matching cast here.
     */
    public WebViewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (RelativeLayout) bindings[0], (ProgressWheel) bindings[7],
                (RelativeLayout) bindings[1], (LinearLayout) bindings[3], (ContentSectionBinding) bindings[2], (LinearLayout) bindings[5],
                (WebView) bindings[6]);
        this.rootLayout.setTag(null);
        this.contentPanel.setTag(null);
        setContainedBinding(includedBinding);
        setRootTag(root);
        // Called last, after every field including includedBinding is assigned, since invalidateAll() uses it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because every pass does the same work:
        // rebinding the included top bar.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

}
