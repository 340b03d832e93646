/*
 * Binds a two-message card of 23 slots. Tagged slots 0 to 8 hold the root and the text views, and
 * id-mapped slots 9 to 22 hold the containers, unread markers and divider. Three tagged views, in
 * slots 0, 1 and 5, are kept as fields in this class because the parent takes no parameter for
 * them; every other slot goes to the parent constructor. A single dirty bit, 0x1, drives one pass
 * that gives eight text views the RobotoRegular font. invalidateAll sets that bit during
 * construction, so the fonts are applied on the first executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class MessageCardBinding extends DetailHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The entries are listed out of slot order, which does no harm because SparseIntArray keys by
     * resource id. Each slot number must still be unique and below 23.
     */
    public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(co.valrinia.marketing.R.id.im_unread1, 16);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_unread_count, 15);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_msg_1, 14);
        viewsWithIds.put(co.valrinia.marketing.R.id.tv_see_all_msg, 13);
        viewsWithIds.put(co.valrinia.marketing.R.id.tv_msg_count, 12);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_msg_header, 11);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_msg_main, 17);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_msg_2, 19);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_unread, 21);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_unread_count2, 20);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_msg_main2, 22);
        viewsWithIds.put(co.valrinia.marketing.R.id.ll_msg_sub, 10);
        viewsWithIds.put(co.valrinia.marketing.R.id.main_msg_card, 9);
        viewsWithIds.put(co.valrinia.marketing.R.id.view_msg_2, 18);
    }
    /**
     * The layout root from slot 0, held only by this class.
     */
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvUnreadCount;
    public final android.widget.TextView tvUnreadCountSecond;

    public MessageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is one past the highest slot, 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }
    public MessageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives twenty views, covering every slot except 0, 1 and 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[18]
            );
        // These three fields can only be assigned once super has returned, and each is untagged
        // right after being read from the array.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUnreadCount = (android.widget.TextView) bindings[1];
        this.tvUnreadCount.setTag(null);
        this.tvUnreadCountSecond = (android.widget.TextView) bindings[5];
        this.tvUnreadCountSecond.setTag(null);
        // Six label fields from the parent are untagged as well; the id-mapped containers are left
        // untouched.
        this.label4.setTag(null);
        this.label7.setTag(null);
        this.label1.setTag(null);
        this.label5.setTag(null);
        this.label8.setTag(null);
        this.label2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the bit executeBindings tests, which replaces the all-ones
                // starting value during construction.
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
            // Snapshot and clear under the lock, so a concurrent invalidateAll lands in the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied only after a full invalidation
        if ((dirtyFlags & 0x1L) != 0) {

                // All eight views get the same RobotoRegular font. tvUnreadCount and
                // tvUnreadCountSecond are this class's own fields; the other six come from the
                // parent.
                FontApplier.setTextViewFont(this.tvUnreadCount, "RobotoRegular");
                FontApplier.setTextViewFont(this.tvUnreadCountSecond, "RobotoRegular");
                FontApplier.setTextViewFont(this.label4, "RobotoRegular");
                FontApplier.setTextViewFont(this.label7, "RobotoRegular");
                FontApplier.setTextViewFont(this.label1, "RobotoRegular");
                FontApplier.setTextViewFont(this.label5, "RobotoRegular");
                FontApplier.setTextViewFont(this.label8, "RobotoRegular");
                FontApplier.setTextViewFont(this.label2, "RobotoRegular");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
