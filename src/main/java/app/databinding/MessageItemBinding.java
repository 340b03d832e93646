/*
 * Binds an 11-slot layout whose only dynamic work is setting a regular font on four inherited text
 * fields. The root in slot 0 and four TextViews in slots 1 to 4 come from binding tags, and slots
 * 5 to 10 are found by id through sViewsWithIds. The constructor clears the tags of the root and
 * the four text fields after the super constructor stores the views, then calls invalidateAll,
 * which sets bit 0x1. executeBindings consumes that bit and applies the fonts once per
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;

public class MessageItemBinding extends ItemRowBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 5);
        sViewsWithIds.put(R.id.rl_unread_count, 6);
        sViewsWithIds.put(R.id.im_unread, 7);
        sViewsWithIds.put(R.id.rl_msg_main, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.view_border, 10);
    }
    // views
    public final RelativeLayout rootLayout;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the ItemRowBinding constructor parameter for parameter. Slot 9
        // is a TextView reached by id, so it gets neither a cleared tag nor a font in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x1 is set, which both invalidateAll and the all-ones initial value
        // provide. The flags are read and zeroed under the lock first, so an invalidate arriving
        // during the font calls sets the bit again and schedules another pass.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(titleView,  "RobotoRegular");
        FontApplier.setTextViewFont(subtitleView,  "RobotoRegular");
        FontApplier.setTextViewFont(detailView,  "RobotoRegular");
        FontApplier.setTextViewFont(badgeView,  "RobotoRegular");
        }
    }

}
