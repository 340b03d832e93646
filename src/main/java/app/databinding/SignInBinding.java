/*
 * Binds a 9-slot layout and applies fonts to four inherited text fields: a medium weight on
 * subtitleView and regular on the other three. The constructor passes slots 1 to 8 to
 * HeaderCardBinding2 in its parameter order and keeps the root from slot 0. It then clears the
 * tags of the root and the four text fields and calls invalidateAll, which sets bit 0x1 and
 * schedules executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;

public class SignInBinding extends HeaderCardBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 are filled by view id, not by binding tag. Slot 8 is a TextView, so it
        // reaches the superclass but gets neither a cleared tag nor a font in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_logo, 5);
        sViewsWithIds.put(R.id.rl_btm_btns, 6);
        sViewsWithIds.put(R.id.rl_sing_in, 7);
        sViewsWithIds.put(R.id.tv_language, 8);
    }
    // views
    public final RelativeLayout rootLayout;

    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the pass it schedules can safely read them.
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
        // Bit 0x1 is the only flag. A pass with it clear, such as a second call with no invalidate
        // in between, touches no view.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(titleView,  "RobotoRegular");
        FontApplier.setTextViewFont(subtitleView,  "RobotoMedium");
        FontApplier.setTextViewFont(priceView,  "RobotoRegular");
        FontApplier.setTextViewFont(statusView,  "RobotoRegular");
        }
    }

}
