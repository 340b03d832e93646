/*
 * Binds a layout of thirteen slots with no included layouts. viewIdMap sends views with known IDs
 * to slots 3 to 12, and the constructor casts all slots into the fields inherited from
 * ProgressGridBinding. A single dirty bit, guarded by the binding's monitor, marks that fonts must
 * be applied. invalidateAll sets it and schedules a rebind; executeBindings takes and clears it
 * and sets fonts on tvTitle and tvText.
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
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

import app.ui.font.FontApplier;

public class PhotosBottomSheetBinding extends ProgressGridBinding {
    /**
     * null tells mapBindings that this layout has no included layouts to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_bottom_sheet_main, 3);
        viewIdMap.put(R.id.rl_content_main, 4);
        viewIdMap.put(R.id.recycler_view_photos, 5);
        viewIdMap.put(R.id.progressBar, 6);
        viewIdMap.put(R.id.rl_empty, 7);
        viewIdMap.put(R.id.im_empty, 8);
        viewIdMap.put(R.id.rl_arrow, 9);
        viewIdMap.put(R.id.im_arrow, 10);
        viewIdMap.put(R.id.rl_add, 11);
        viewIdMap.put(R.id.im_add, 12);
    }
    public long dirtyFlags;
    public PhotosBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, one more than the highest slot, 12, in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    public PhotosBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked (count 0). Slots 0, 1 and 2, which viewIdMap does
        // not list, are cast to a LinearLayout and two TextViews.
        super(bindingComponent, root, 0
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[0]
                , (ProgressWheel) bindings[6]
                , (RecyclerView) bindings[5]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Replaced by 1 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.llFinger.setTag(null);
        this.tvTitle.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: after this, hasPendingBindings returns true. The next executeBindings
            // copies 1, tests 1 & 0x1 = 1, applies both fonts and leaves the flags at 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // No nested binding exists here, so only the local flags decide.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fonts are applied only after a full invalidation
        if ((dirtyFlags & 0x1L) != 0) {

                FontApplier.setTextViewFont(tvTitle, "RobotoRegular");


                FontApplier.setTextViewFont(tvText, "RobotoBold");
        }
    }
}
