/*
 * Binds a layout that has no bound variables to the eight views declared in ScrollListBinding3.
 * The constructor maps the view tree into nine slots, hands slots 1 to 8 to the base, keeps slot 0
 * itself, then marks itself dirty. mDirtyFlags is the only state, and executeBindings just clears
 * it because no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

/** Binds the home_slider_notifications layout: the root at slot 0, its views by id. */
public class NotificationsBinding extends ScrollListBinding3 {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.im_icon, 1);
        VIEW_IDS.put(R.id.swipe_refresh_layout, 2);
        VIEW_IDS.put(R.id.posts_list, 3);
        VIEW_IDS.put(R.id.ll_left, 4);
        VIEW_IDS.put(R.id.ll_right, 5);
        VIEW_IDS.put(R.id.scroll_view, 6);
        VIEW_IDS.put(R.id.tv_title, 7);
        VIEW_IDS.put(R.id.tv_subtitle, 8);
    }
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1 (all bits set) and is narrowed to the single bit 0x1 by invalidateAll in the
     * constructor. 0 means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root in slot 0 plus the eight ids of VIEW_IDS in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    public NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.ListView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (co.valrinia.marketing.utils.CustomScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapping, so slot 0 must be non-null or this
        // throws.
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
