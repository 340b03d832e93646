/*
 * Binds a curved home header layout of sixteen views and sets nothing on them. The constructor
 * lets mapBindings fill sixteen slots: slot 0 by tag and slots 1 to 15 by the ids in viewIdMap.
 * All of them go to the parent. invalidateAll() and hasPendingBindings() follow the same flag
 * scheme as the other bindings here, but executeBindings() only clears the flags, so a rebind
 * never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.CurveView;

public class HomeCurveBinding extends CurveHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts includeBindings;
    /**
     * Fifteen id entries for slots 1 to 15; slot 0 is the only view found by tag, so the
     * constructor clears just one tag.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Every bit is set at first, so hasPendingBindings() is true until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    public HomeCurveBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count: highest index 15 plus one. Adding a view to the layout needs a new
        // entry below and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includeBindings, viewIdMap));
    }

    public HomeCurveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument, slot 15, is cast to plain View, so any view type may sit there; the
        // other casts throw ClassCastException if the layout changes that view's type.
        super(bindingComponent, root, 0
                , (CurveView) bindings[13]
                , (ImageView) bindings[12]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[14]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (View) bindings[15]
        );
        this.layoutSeven.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1 and schedules a pass that only clears it.
        invalidateAll();
    }

    static {
        includeBindings = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_focus1, 1);
        viewIdMap.put(R.id.tv_lable, 2);
        viewIdMap.put(R.id.im_dir, 3);
        viewIdMap.put(R.id.rl_home_back, 4);
        viewIdMap.put(R.id.im_home_back, 5);
        viewIdMap.put(R.id.rl_home_middle, 6);
        viewIdMap.put(R.id.rl_home_middle_sub, 7);
        viewIdMap.put(R.id.im_home_middle, 8);
        viewIdMap.put(R.id.tv_home_ttile, 9);
        viewIdMap.put(R.id.rl_focus, 10);
        viewIdMap.put(R.id.rl_bottom_sheet_main, 11);
        viewIdMap.put(R.id.curve_shadow, 12);
        viewIdMap.put(R.id.curve, 13);
        viewIdMap.put(R.id.im_popup_arrow, 14);
        viewIdMap.put(R.id.view_bottom_curve, 15);
    }

    /**
     * Sets 0x1 although executeBindings() never tests it. The bit only keeps hasPendingBindings() true until executeBindings() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Returns true from construction until the first executeBindings(), even though
                // that pass changes nothing on screen.
                return true;
            }
        }
        return false;
    }

    /**
     * Pending bits are discarded unread. Afterwards hasPendingBindings() returns false until invalidateAll() runs again.
     */
    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only the pending flags are cleared
        synchronized (this) {
            // Cleared under the same lock invalidateAll() uses to write this field, so a
            // concurrent write is either kept or cleared whole.
            this.dirtyFlags = 0;
        }
    }
}
