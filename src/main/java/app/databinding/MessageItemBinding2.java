/*
 * Binds a chat message row layout with 17 slots. Slot 0 is the root container, tagged slots 1 to 5
 * are text views, and slots 6 to 16 come from view ids for the received and sent message panels
 * and their images. All views are handed to the parent constructor in its parameter order, and the
 * class keeps no state of its own beyond the dirty flag. The single bit 0x1, set by invalidateAll
 * during construction, makes the next executeBindings apply RobotoRegular to the five text views
 * once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class MessageItemBinding2 extends TopBarBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * rl_received and rl_send are cast to LinearLayout in the constructor, while the other mapped
     * containers are cast to RelativeLayout. If the layout changes a view's type, the matching
     * cast must change too, or construction throws ClassCastException.
     */
    public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_date, 6);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_received, 7);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_sub_receive, 8);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_msg_tv_receive, 9);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_msg_im_receive, 10);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_receive_msg, 11);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_send, 12);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_sub_send, 13);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_msg_tv_send, 14);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_msg_im_send, 15);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_send_msg, 16);
    }

    public MessageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots, one past the highest index used, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    public MessageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order rather than slot order; slot 0, the root,
        // goes in as the third view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of six parent views after mapping, before setRootTag marks the root as
        // belonging to this binding.
        this.closeLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set, and it is the only bit the pass below checks.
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
            // The flags are cleared before the fonts are set, so an invalidation raised during the
            // font calls schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied only after a full invalidation
        if ((dirtyFlags & 0x1L) != 0) {

                // All five text views receive the same RobotoRegular font; no view here gets a
                // different weight.
                FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
                FontApplier.setTextViewFont(this.subtitleText, "RobotoRegular");
                FontApplier.setTextViewFont(this.firstLabel, "RobotoRegular");
                FontApplier.setTextViewFont(this.secondLabel, "RobotoRegular");
                FontApplier.setTextViewFont(this.thirdLabel, "RobotoRegular");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
