/*
 * Binds a review and message row: a review block, a testimonial block, and sent and received
 * message bars under a LinearLayout root. The constructor maps 18 slots, with slots 1 to 6 found
 * by binding tag and slots 7 to 17 by id. It passes them to ProductCardBinding in that class's
 * parameter order, clears the tags on the root and six text views, then invalidates. The rebind
 * sets a font on each of those six text views. There are no includes, local fields or child
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

import app.ui.font.FontApplier;

public class ReviewLogBinding2 extends ProductCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example R.id.review_log_user_rateing fills slot 9, which is cast to ImageView and
        // passed as the fifth argument.
        sViewsWithIds.put(R.id.top_review_layout, 7);
        sViewsWithIds.put(R.id.review_log_textView_reviewTitle, 8);
        sViewsWithIds.put(R.id.review_log_user_rateing, 9);
        sViewsWithIds.put(R.id.review_log_textView_review_description, 10);
        sViewsWithIds.put(R.id.layout_testimonial, 11);
        sViewsWithIds.put(R.id.im_testimonial, 12);
        sViewsWithIds.put(R.id.textView_testimonial, 13);
        sViewsWithIds.put(R.id.rl_msg_tv_send, 14);
        sViewsWithIds.put(R.id.rl_topbar, 15);
        sViewsWithIds.put(R.id.rl_msg_tv_receive, 16);
        sViewsWithIds.put(R.id.rl_topbar_receive, 17);
    }
    /**
     * invalidateAll() replaces the -1 start value with 0x1 before the constructor returns.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ReviewLogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ReviewLogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tag-found slots are passed near the end in the order 3, 6, 1, 4, 2, 5, so the
        // argument position, not the slot number, decides which superclass field gets each text
        // view. A view of another type at any slot throws ClassCastException here.
        super(bindingComponent, root, 0
        , (ImageView) bindings[12]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (ImageView) bindings[9]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[14]
        , (RelativeLayout) bindings[15]
        , (RelativeLayout) bindings[17]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
        // The root is kept in this class rather than passed to the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps an invalidation that arrives
            // during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applied only when invalidateAll() has raised bit 0x1: nameText, descriptionText,
        // statusText and extraText get "RobotoRegular", and dateText and countText get
        // "RobotoBold".
        if ((dirtyFlags & 0x1L) != 0) {
                FontApplier.setTextViewFont(this.nameText, "RobotoRegular");
                FontApplier.setTextViewFont(this.descriptionText, "RobotoRegular");
                FontApplier.setTextViewFont(this.dateText, "RobotoBold");
                FontApplier.setTextViewFont(this.countText, "RobotoBold");
                FontApplier.setTextViewFont(this.statusText, "RobotoRegular");
                FontApplier.setTextViewFont(this.extraText, "RobotoRegular");
        }
    }
}
