/*
 * Binds a text layout's views, clears their binding tags and applies Roboto fonts to twelve text
 * views through FontApplier. Construction fills the view array with mapBindings and hands fourteen
 * of its entries to the TextBinding superclass. It then calls invalidateAll(), which marks bit 0x1
 * dirty and asks for a rebind. executeBindings() later takes and clears the dirty flags under the
 * object's lock, and applies the fonts only while bit 0x1 is set. hasPendingBindings() reports
 * whether any flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.TextViewCustomFont;
import co.valrinia.marketing.utils.views.GradientTextView;

public class RobotoTextLayoutBinding extends TextBinding {

    /**
     * Null tells mapBindings the layout has no included sub-layouts to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRoot;

    static {
        // R.id.lay_root goes to slot 13 and R.id.im_main to slot 14. The constructor then casts
        // those slots to ConstraintLayout and AppCompatImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_root, 13);
        sViewsWithIds.put(R.id.im_main, 14);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll() narrows the flags
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public RobotoTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 15 slots, covering indices 0 to 14 as used below. Any
        // index above 14 would need a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public RobotoTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type in its slot, or construction throws
        // ClassCastException. Slot 0 is not passed to the superclass; it is kept as mRoot.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[14], (ConstraintLayout) bindings[13], (TextView) bindings[11], (TextView) bindings[8], (TextViewCustomFont) bindings[1], (GradientTextView) bindings[7], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[10], (GradientTextView) bindings[3], (TextView) bindings[2]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // A view that is added to executeBindings() needs its own setTag(null) line here too.
        this.mRoot.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.customFontText.setTag(null);
        this.gradientTextOne.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.gradientTextTwo.setTag(null);
        this.textSeven.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be found from
        // that view.
        setRootTag(root);
        // invalidateAll() sets bit 0x1, so the first executeBindings() pass applies the fonts.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock so a concurrent invalidateAll() is never lost: it lands either before
        // the read and is handled now, or after it and waits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 0x1 is tested. Example: flags 0x1 are read and cleared to 0, and the fonts are
        // applied. A second call reads 0 and skips the block until invalidateAll() runs again.
        if ((dirtyFlags & 0x1L) != 0) {

            FontApplier.setTextViewFont(this.labelOne, "RobotoRegular");
            FontApplier.setTextViewFont(this.labelTwo, "RobotoRegular");
            FontApplier.setTextViewFont(this.customFontText, "RobotoBold");
            FontApplier.setTextViewFont(this.gradientTextOne, "RobotoBold");
            FontApplier.setTextViewFont(this.textOne, "RobotoRegular");
            FontApplier.setTextViewFont(this.textTwo, "RobotoRegular");
            FontApplier.setTextViewFont(this.textThree, "RobotoRegular");
            FontApplier.setTextViewFont(this.textFour, "RobotoRegular");
            FontApplier.setTextViewFont(this.textFive, "RobotoRegular");
            FontApplier.setTextViewFont(this.textSix, "RobotoRegular");
            FontApplier.setTextViewFont(this.gradientTextTwo, "RobotoBold");
            FontApplier.setTextViewFont(this.textSeven, "RobotoBold");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts. The initial -1 and the 0x1 set by invalidateAll() both return
        // true, and only executeBindings() brings the flags back to 0.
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
            mDirtyFlags = 0x1L;
        }
        // requestRebind() sits outside the synchronized block, so the lock is held only while the
        // flag is written.
        requestRebind();
    }
}
