/*
 * Binds a screen whose root is a LinearLayout holding a list, an empty state, a loading bar, an
 * add button, a continue row and one included top bar that has its own binding. The static tables
 * tell mapBindings where each view sits in a ten-slot array. The second constructor casts those
 * slots into the superclass fields. The flag methods keep this binding and the included one
 * rebinding together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

public class ContinueListBinding extends  ButtonListBinding {
    /**
     * Ten slots: index 0 is the root, index 1 holds the included binding, and indexes 2 to 9 hold
     * the views listed below, so every index used must stay under this size.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_IDS;

    // included top bar layout and the views with ids, mapped to their binding indexes
    static {
        // The include lives inside the view at index 0 and its binding lands at index 1, which is
        // why bindings[1] is later cast to StatusHeaderBinding.
        INCLUDES.setIncludes(
                0,
                new String[]{"top_bar_global"},
                new int[]{1},
                new int[]{R.layout.top_bar_global});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.listView, 2);
        VIEW_IDS.put(R.id.tv_bottom_text, 3);
        VIEW_IDS.put(R.id.progressBar_loading, 4);
        VIEW_IDS.put(R.id.add_btn, 5);
        VIEW_IDS.put(R.id.im_empty, 6);
        VIEW_IDS.put(R.id.textView_empty, 7);
        VIEW_IDS.put(R.id.btn_continue, 8);
        VIEW_IDS.put(R.id.textView_cntinue, 9);
    }

    /**
     * Every bit is set until the constructor's invalidateAll() call sets this to 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ContinueListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    public ContinueListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here becomes the base class's local field count. Each cast must match the
        // type of the view found at that index, or the constructor throws ClassCastException.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (RelativeLayout) bindings[8]
                , (ImageView) bindings[6]
                , (ListView) bindings[2]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (StatusHeaderBinding) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one, so the include's rebind requests are handled
        // through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // invalidateAll() reads toolbarBinding, which super sets, so this call stays last.
        invalidateAll();
    }

    /**
     * Clears this binding's flags under the lock, then lets the included top bar run its own
     * pending bindings; no view of this layout gets a value here.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    // pending while this binding or the included top bar still has changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
