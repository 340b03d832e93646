/*
 * Binds the main screen layout, which has one include: the top_bar_fragments layout sits inside
 * the view at slot 1, and its binding is stored in slot 2 and passed to the parent as a
 * ContentSectionBinding. The constructor registers that child binding, and invalidateAll,
 * hasPendingBindings and executeBindings each forward to it. As a result, the parent stays pending
 * while the child has work, and a parent pass runs the child's bindings. The parent sets no values
 * of its own, so its executeBindings only clears its flags before delegating.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MainActivityBinding3 extends PlayerPanelBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Sized 12 to match the slot count given to mapBindings in the constructor.
        includes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 1 is the view that contains the include; the included layout's binding is placed in
        // slot 2 and is inflated from top_bar_fragments.
        includes.setIncludes(
            1
            , new String[] {"top_bar_fragments"}
            , new int[] {2}
            , new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
    }
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(co.valrinia.marketing.R.id.main_layout, 3);
        viewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 4);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_bottom_sheet_main, 5);
        viewsWithIds.put(co.valrinia.marketing.R.id.view_statusbar, 6);
        viewsWithIds.put(co.valrinia.marketing.R.id.webLinearLayout, 7);
        viewsWithIds.put(co.valrinia.marketing.R.id.webView, 8);
        viewsWithIds.put(co.valrinia.marketing.R.id.progressBar, 9);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_close, 10);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_close, 11);
    }

    public MainActivityBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    public MainActivityBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding, where the include-free bindings
        // pass 0. The casts follow the parent's parameter order rather than slot order, so each
        // must match the view type at its slot.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (co.valrinia.marketing.utils.ProgressWheel) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (app.databinding.ContentSectionBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.webkit.WebView) bindings[8]
            );
        this.panel4.setTag(null);
        this.slidingPanel.setTag(null);
        // Makes this binding the container of the top bar binding, so the child is tied to this
        // binding rather than standing alone.
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here means one call rebinds the whole screen, top bar included.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, it still reports pending work while the included
        // binding has any.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are dropped without being read because no value of this binding depends on
            // them.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
