/*
 * Binds a screen layout that includes a top bar layout. mapBindings fills 18 slots, placing the
 * included top_bar_fragments binding at slot 13 and the views named in VIEW_IDS at the other
 * slots, and the constructor hands slots 1 to 17 to FlowFormBinding. The included binding is
 * registered as contained, and invalidateAll, hasPendingBindings and executeBindings each pass
 * through to it. As a result, the top bar is invalidated, checked and rebound together with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

/** Binds the tags_screen layout: the root at slot 0, its views by id, its included top bar at the slot that INCLUDES gives. */
public class TagsBinding extends FlowFormBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new IncludedLayouts(18);
        // The include sits under the view at slot 0, the root, and its binding goes to slot 13.
        // That is why VIEW_IDS skips 13, jumping from 12 to 14.
        INCLUDES.setIncludes(0, new String[]{"top_bar_fragments"}, new int[]{13}, new int[]{R.layout.top_bar_fragments});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.linear_layout1, 1);
        VIEW_IDS.put(R.id.relative_layout1, 2);
        VIEW_IDS.put(R.id.edit_text1, 3);
        VIEW_IDS.put(R.id.flow_layout, 4);
        VIEW_IDS.put(R.id.image_view1, 5);
        VIEW_IDS.put(R.id.progress_bar, 6);
        VIEW_IDS.put(R.id.relative_layout2, 7);
        VIEW_IDS.put(R.id.rl_save, 8);
        VIEW_IDS.put(R.id.relative_layout4, 9);
        VIEW_IDS.put(R.id.linear_layout2, 10);
        VIEW_IDS.put(R.id.interactive_scroll_view, 11);
        VIEW_IDS.put(R.id.linear_layout3, 12);
        VIEW_IDS.put(R.id.text_view1, 14);
        VIEW_IDS.put(R.id.text_view2, 15);
        VIEW_IDS.put(R.id.tv_save, 16);
        VIEW_IDS.put(R.id.view1, 17);
    }
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public TagsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    public TagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the other bindings here pass 0. Slot 13 is cast
        // to ContentSectionBinding because the include puts a binding object there rather than a
        // view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (co.valrinia.marketing.utils.flowlayout.FlowLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (co.valrinia.marketing.utils.views.InteractiveScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (app.databinding.ContentSectionBinding) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the inherited includedBinding as a child of this binding before invalidateAll
        // runs, so the first rebind request already covers it.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child along with this binding keeps the top bar from being skipped on
        // the next pass.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state is checked outside the lock, and only after this binding's own
        // flags are found clean.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn makes the included binding run its own pending pass as part of this
        // one.
        executeBindingsOn(this.includedBinding);
    }
}
