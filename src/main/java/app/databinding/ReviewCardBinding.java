/*
 * Binds a layout with no bound variables to thirteen views declared in SummaryBinding, plus its
 * root. The first constructor maps the view tree into fourteen slots using VIEW_IDS. The second
 * casts slots 1 to 13 into the base, keeps slot 0 as mboundView0, then sets the root tag and marks
 * itself dirty. invalidateAll, hasPendingBindings and executeBindings share one flag word guarded
 * by the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

/** Binds the reviews_list_item layout: the root at slot 0, its views by id. */
public class ReviewCardBinding extends SummaryBinding {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot numbers follow constructor argument order, not the order of the id names. For
        // example, linear_layout3 takes slot 8, after relative_layout3 at 7, so it is the eighth
        // argument.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image_view1, 1);
        VIEW_IDS.put(R.id.image_view2, 2);
        VIEW_IDS.put(R.id.linear_layout1, 3);
        VIEW_IDS.put(R.id.linear_layout2, 4);
        VIEW_IDS.put(R.id.relative_layout1, 5);
        VIEW_IDS.put(R.id.relative_layout2, 6);
        VIEW_IDS.put(R.id.relative_layout3, 7);
        VIEW_IDS.put(R.id.linear_layout3, 8);
        VIEW_IDS.put(R.id.relative_layout4, 9);
        VIEW_IDS.put(R.id.text_view1, 10);
        VIEW_IDS.put(R.id.text_view2, 11);
        VIEW_IDS.put(R.id.text_view3, 12);
        VIEW_IDS.put(R.id.text_view4, 13);
    }
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ReviewCardBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0 plus ids 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    public ReviewCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings and executeBindings take, so
            // none of them sees a half-written 64-bit flag.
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
