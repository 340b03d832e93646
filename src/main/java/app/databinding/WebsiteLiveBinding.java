/*
 * Binds a website live-status card of 20 views: view ids fill slots 12 to 19 and binding tags fill
 * slots 0 to 11. The only binding work is font setup on eleven text views, driven by bit 0x1. The
 * constructor's invalidateAll sets that bit and requests a rebind, and executeBindings reads and
 * clears the flags under the lock before applying bold, medium or regular faces.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.GradientTextView;

public class WebsiteLiveBinding extends ItemDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings gets only the id table; 20 is the highest slot, 19, plus
        // one.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_content, 12);
        sViewsWithIds.put(R.id.rl_fade_layout, 13);
        sViewsWithIds.put(R.id.ll_image, 14);
        sViewsWithIds.put(R.id.im_main, 15);
        sViewsWithIds.put(R.id.rl_site_url_is_live, 16);
        sViewsWithIds.put(R.id.rl_site_name, 17);
        sViewsWithIds.put(R.id.im_external, 18);
        sViewsWithIds.put(R.id.ll_btns, 19);
    }
    /**
     * All bits set, so the 0x1 font step runs on the first executeBindings() even without invalidateAll().
     */
    public long mDirtyFlags = -1L;
    /**
     * The root layout in slot 0 is kept here because the superclass constructor takes only the
     * other views.
     */
    public final RelativeLayout mboundView0;

    public WebsiteLiveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public WebsiteLiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order; slot 0 is absent
        // because the root is held in mboundView0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[18]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (GradientTextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tags on the root and on the eleven text views that mapBindings found
        // by tag.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDateBy.setTag(null);
        this.tvDesc.setTag(null);
        this.tvDescBy.setTag(null);
        this.tvImage.setTag(null);
        this.tvImageBy.setTag(null);
        this.tvName.setTag(null);
        this.tvNameBy.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleBy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x1 is enough; it is the only bit executeBindings() tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock keeps a bit another thread sets for the next
        // pass rather than losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x1, the test passes and all eleven fonts are
        // set; a later pass with no new invalidate sees 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.tvDate, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvDateBy, "RobotoBold");
            FontApplier.setTextViewFont(this.tvDesc, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvDescBy, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvImage, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvImageBy, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvName, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvNameBy, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvPrice, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvTitle, "RobotoBold");
            FontApplier.setTextViewFont(this.tvTitleBy, "RobotoMedium");
        }
    }
}
