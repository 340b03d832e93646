/*
 * Binds a photo list inside a SlidingUpPanelLayout. mapBindings fills a 14-slot array from the id
 * table and one included top bar layout, and the constructor casts the slots into
 * SlidingPhotoBinding's fields. invalidateAll sets dirty bit 2 and invalidates the contained
 * topBar binding. executeBindings consumes the bit to pass font names for two texts to
 * FontApplier, then runs topBar. The binding counts as pending while either its own flags or
 * topBar are pending.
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

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PhotosListBinding extends SlidingPhotoBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll writes 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Size 14 covers slot 13, the highest one in the table below, and must equal the count
        // passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(14);
        // The top_bar_fragments layout under the view at slot 1 becomes the ContentSectionBinding
        // at slot 4.
        includes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{4}, new int[]{R.layout.top_bar_fragments});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_layout, 5);
        viewsWithIds.put(R.id.activity_main, 6);
        viewsWithIds.put(R.id.recycler_view_photos, 7);
        viewsWithIds.put(R.id.progressBar, 8);
        viewsWithIds.put(R.id.rl_empty, 9);
        viewsWithIds.put(R.id.im_empty, 10);
        viewsWithIds.put(R.id.im_arrow, 11);
        viewsWithIds.put(R.id.rl_add, 12);
        viewsWithIds.put(R.id.im_add, 13);
    }

    public PhotosListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    public PhotosListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds the include and is cast to ContentSectionBinding; slots 2 and 3 are the
        // TextViews that receive fonts.
        super(bindingComponent, root, 1, (LinearLayout) bindings[6], (ImageView) bindings[13], (ImageView) bindings[11], (ImageView) bindings[10], (RelativeLayout) bindings[5], (ProgressWheel) bindings[8], (RecyclerView) bindings[7], (RelativeLayout) bindings[12], (RelativeLayout) bindings[1], (RelativeLayout) bindings[9], (SlidingUpPanelLayout) bindings[0], (ContentSectionBinding) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.addLayout.setTag(null);
        this.slidingPanel.setTag(null);
        // Lets topBar route its rebind requests to this binding.
        setContainedBinding(this.topBar);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates topBar too, so it also rebinds on the next pass.
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear in one locked step, so a concurrent invalidateAll re-marks the flags and
        // is not erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: flags 2 leads to both font calls; flags 0, as on a pass where only topBar was
        // pending, skips them.
        if ((dirtyFlags & 2) != 0) {
            FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.subtitleText, "RobotoBold");
        }
        // Always runs, so topBar's own pending work is done even when this binding had none.
        ViewDataBinding.executeBindingsOn(this.topBar);
    }
}
