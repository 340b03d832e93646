/*
 * Binds a list item layout of two images, a relative layout and a text view, without data
 * expressions. mapBindings fills five slots: slot 0 becomes mboundView0 and slots 1 to 4 go to
 * CardBinding in order. The dirty flag raised by invalidateAll is cleared when the binding pass
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

/** Binds the enable_diable_features_list_item layout: the root at slot 0, its views by id. */
public class SwitchRowBinding extends CardBinding {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Each id maps to a slot whose cast in the second constructor must match its view type.
        // For example, width_text at slot 3 is cast to RelativeLayout, so that id must sit on a
        // RelativeLayout or the cast fails at runtime.
        VIEW_IDS.put(R.id.image_view_show, 1);
        VIEW_IDS.put(R.id.image_view_reload, 2);
        VIEW_IDS.put(R.id.width_text, 3);
        VIEW_IDS.put(R.id.txt_msg, 4);
    }
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SwitchRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on root before
        // invalidateAll requests the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
