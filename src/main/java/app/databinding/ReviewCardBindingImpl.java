/*
 * Binds a review card layout that includes no other layout, so there is no child binding to
 * invalidate, check or flush. mapBindings fills 31 slots: 0–10 are tagged views and 11–30 are
 * views found by id. The constructor passes most slots to the superclass and keeps three itself.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings clears the flags under the
 * lock; when 0x1 was set, it gives ten text views the regular font.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReviewCardBindingImpl extends ImageGridBinding {

    /**
     * Null because no slot holds an included binding; that is also why the constructor makes no
     * setContainedBinding call.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot from 11 to 30 appears here once. For example, tv_see_all_review lands in slot 15,
     * which the constructor passes to the superclass as a TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.main_review_card, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ll_review_sub, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_review_header, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_review_count, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_see_all_review, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_review_1, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_unread_count_review, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_review_unread1, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_review_main, 19);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_review_name_lay1, 20);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_stars_date, 21);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_starss, 22);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_review_2, 23);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_review_2, 24);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_unread_count2_review, 25);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_unread_review, 26);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_msg_main2_review, 27);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_review_name_lay2, 28);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_stars_date2, 29);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_starss2, 30);
    }
    /**
     * Starts with every bit set and is narrowed to 0x1 by the invalidateAll call that ends the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root view from slot 0, kept in this class rather than passed to the superclass.
     */
    public final android.widget.RelativeLayout reviewCardLayout;
    /**
     * TextView from slot 1; it gets the regular font in executeBindings.
     */
    public final android.widget.TextView nameText;
    /**
     * TextView from slot 6. Like nameText, it is assigned after super returns and then has its tag
     * cleared.
     */
    public final android.widget.TextView dateText;

    public ReviewCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 entries are needed so that slot 30, the highest index in sViewsWithIds, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ReviewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local-field count here is 0, and the full-rebind bit is 0x1. The 28 views that
        // follow must keep the superclass constructor's parameter order, and each cast must match
        // the layout's real view type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[23]
            );
        this.reviewCardLayout = (android.widget.RelativeLayout) bindings[0];
        this.reviewCardLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[6];
        this.dateText.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to this
        // binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so this alone triggers the font pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child binding, pending means only that this binding's own flags are nonzero.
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
            // Zeroing under the same lock as the read means an invalidateAll racing with this pass
            // leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied only on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
                    // Example: after invalidateAll, dirtyFlags is 0x1, and 0x1 & 0x1 is nonzero,
                    // so these ten calls run; on a later pass with no new invalidation, the flags
                    // are 0 and nothing is reapplied.
                    app.ui.font.FontApplier.setTextViewFont(this.nameText, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.dateText, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView1, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView2, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView3, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView4, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView5, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView6, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView9, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textView10, "RobotoRegular");
        }
    }
}
