/*
 * Binds a message list screen of 15 slots. Tagged slots 0 to 2 are the root and two text views,
 * and slots 3 to 14 come from view ids for the top status controls, the empty-state panel, the
 * swipe-to-refresh list and its progress wheel. The views go straight to the parent constructor,
 * and this class only tracks one dirty bit. Setting that bit in the constructor makes the first
 * executeBindings give label1 the bold font and label2 the regular one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class MessagesBinding extends RefreshListBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The slot numbers run from 3 to 14 with no gaps, which leaves 0 to 2 for the tagged views.
     */
    public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_content_top, 3);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_status_edit, 4);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_edit, 5);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_status_switch, 6);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_statu_switch, 7);
        viewsWithIds.put(co.valrinia.marketing.R.id.view_border_top, 8);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_empty, 9);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_empty, 10);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_content_main, 11);
        viewsWithIds.put(co.valrinia.marketing.R.id.swipeRefreshLayout, 12);
        viewsWithIds.put(co.valrinia.marketing.R.id.recycler_view_messages, 13);
        viewsWithIds.put(co.valrinia.marketing.R.id.progressBar, 14);
    }

    public MessagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 covers slots 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    public MessagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at its slot. Slot 0 is the root RelativeLayout, which the
        // parent receives as panel3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (co.valrinia.marketing.utils.ProgressWheel) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.panel3.setTag(null);
        // Only panel3, label1 and label2 are untagged here; the list, images and progress wheel
        // are left alone.
        this.label1.setTag(null);
        this.label2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit the pass checks, so this single assignment schedules the
                // whole font pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps a concurrent invalidateAll from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied only after a full invalidation
        if ((dirtyFlags & 0x1L) != 0) {

                // label1 gets RobotoBold while label2 stays RobotoRegular; this is the only weight
                // difference in this binding.
                FontApplier.setTextViewFont(this.label1, "RobotoBold");
                FontApplier.setTextViewFont(this.label2, "RobotoRegular");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
