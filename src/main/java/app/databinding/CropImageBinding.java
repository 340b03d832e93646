/*
 * Binds a crop screen, a sliding-up panel holding a CropImageView, a progress wheel and
 * cancel/save texts, to the fields declared in CropPanelBinding. mapBindings fills a 9-slot array
 * from binding tags, the include table and the id map. The constructor casts the slots into the
 * superclass, clears tags and registers the included crop_topbar binding. No local view is updated
 * by a rebind; executeBindings only clears the flags and runs the included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;
import co.valrinia.marketing.utils.crop.CropImageView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CropImageBinding extends CropPanelBinding {

    public static final ViewDataBinding.IncludedLayouts searchBarLayoutmToolBarBinding;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The crop_topbar layout is included inside slot 1 and its binding is stored in slot 2,
        // cast to BottomBarBindingBase in the constructor.
        searchBarLayoutmToolBarBinding = new ViewDataBinding.IncludedLayouts(9);
        searchBarLayoutmToolBarBinding
            .setIncludes(1, new String[]{"crop_topbar"}, new int[]{2}, new int[]{R.layout.crop_topbar});
        // Id-only views take slots 3 through 8; slots 0 and 1 are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.cropImageView, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.tvSave, 8);
    }

    public long mDirtyFlags = -1L;

    public CropImageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(
            dataBindingComponent,
            view,
            mapBindings(dataBindingComponent, view, 9, searchBarLayoutmToolBarBinding, sViewsWithIds)
        );
    }

    public CropImageBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects
    ) {
        // Local field count 1 matches the full-rebind flag 2 written by invalidateAll.
        super(
            dataBindingComponent,
            view,
            1,
            (LinearLayout) objects[4],
            (CropImageView) objects[5],
            (RelativeLayout) objects[3],
            (ProgressWheel) objects[6],
            (RelativeLayout) objects[1],
            (SlidingUpPanelLayout) objects[0],
            (BottomBarBindingBase) objects[2],
            (TextView) objects[7],
            (TextView) objects[8]
        );

        // Bound views lose their tags once mapBindings has read them.
        this.bottomLayout.setTag(null);
        this.slidingPanel.setTag(null);

        // Routes the included panel's rebind requests through this binding.
        setContainedBinding(this.panelBinding);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.panelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value written only matters for hasPendingBindings, since executeBindings tests
            // no bit.
            this.mDirtyFlags = 2L;
        }
        this.panelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No bit is tested here, so the flags are cleared without keeping a snapshot.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // The included panel's pending bindings are the only work done in a pass.
        ViewDataBinding.executeBindingsOn(this.panelBinding);

    }

}
