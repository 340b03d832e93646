/*
 * Binds a small layout of one image and two labels, and applies the same font key to both labels.
 * There are no includes: the image maps by id to slot 3 of a 4-slot array, and slots 0 to 2 are
 * found by tag. invalidateAll() sets bit 1 of dirtyFlags, executeBindings() reads and clears it
 * under the lock, and hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class TaxSwitchBinding extends ImageLabelsBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.im_tax_switch, 3);
    }

    public TaxSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, the two labels at 1 and 2, and the image at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public TaxSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView)bindings[2]);
        // All bits set, so bit 1 is pending for the first executeBindings() run.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 with 1 before any rebind runs, so the scheduled pass sees only bit 1.
        this.invalidateAll();

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // 1 & 1 = 1 runs the pass. After it, the flags stay 0 until invalidateAll() sets them
        // again.
        if((dirtyFlags & 1L) != 0L) {
            FontApplier.setTextViewFont(this.firstLabel, "RobotoRegular");
            FontApplier.setTextViewFont(this.secondLabel, "RobotoRegular");
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
