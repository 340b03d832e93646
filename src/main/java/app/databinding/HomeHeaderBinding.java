/*
 * Binds a home header layout. An id table places thirteen views in slots 4 to 16, mapBindings
 * fills a 17-slot array, and the constructor casts each slot into the superclass fields. Four
 * tagged views in slots 0 to 3 get their binding tags cleared. executeBindings applies a light
 * font to one label and a bold font to two others, but only when bit 0x1 is set; invalidateAll
 * sets that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.StatusBarViewktt;

public class HomeHeaderBinding extends StatusHeaderBinding {
    
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 4 because slots 0 to 3 come from binding tags rather than ids.
        sViewsWithIds.put(R.id.statusbar, 4);
        sViewsWithIds.put(R.id.rl_home_main, 5);
        sViewsWithIds.put(R.id.rl_home_back, 6);
        sViewsWithIds.put(R.id.im_home_back, 7);
        sViewsWithIds.put(R.id.rl_home_middle, 8);
        sViewsWithIds.put(R.id.rl_home_middle_sub2, 9);
        sViewsWithIds.put(R.id.rl_home_middle_sub, 10);
        sViewsWithIds.put(R.id.im_home_middle, 11);
        sViewsWithIds.put(R.id.rl_right_btns, 12);
        sViewsWithIds.put(R.id.rl_home_right_1, 13);
        sViewsWithIds.put(R.id.im_home_right_1, 14);
        sViewsWithIds.put(R.id.rl_home_notification, 15);
        sViewsWithIds.put(R.id.im_home_notifications, 16);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public HomeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 4 is cast to StatusBarViewktt and slot 12 to LinearLayout, so the matching views in the
     * layout must have those classes or construction throws ClassCastException.
     */
    public HomeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (StatusBarViewktt) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding tags from the four tagged views once they have been mapped.
        this.panel8.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit this binding sets or tests.
        synchronized(this) {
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
        // Flags are copied and zeroed together under the lock, so an invalidation during the font
        // calls is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x1, so this block runs once. label1 gets
        // RobotoLight, and label2 and label3 get RobotoBold.
        if ((dirtyFlags & 0x1L) != 0) {
                app.ui.font.FontApplier.setTextViewFont(this.label1, "RobotoLight");
                app.ui.font.FontApplier.setTextViewFont(this.label2, "RobotoBold");
                app.ui.font.FontApplier.setTextViewFont(this.label3, "RobotoBold");
        }
    }
}
