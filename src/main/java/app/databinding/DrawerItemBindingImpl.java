/*
 * Sets up view references for a drawer row and gives its four text views their fonts on a full
 * rebind. The first constructor has mapBindings fill a 14-slot array, and the second passes the
 * typed slots to the superclass. invalidateAll sets one dirty bit and requests a rebind.
 * executeBindings then consumes that bit and calls FontApplier.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

import app.ui.font.FontApplier;

public class DrawerItemBindingImpl extends RecyclerListBinding {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 0 to 4 have no entry here, so mapBindings locates the root and the four text views
        // by their tags. The constructor clears those tags once the views are held.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_topBar_top_main, 5);
        VIEW_IDS.put(R.id.rl_left_top, 6);
        VIEW_IDS.put(R.id.rl_left_menu_drop_down, 7);
        VIEW_IDS.put(R.id.im_business_drop_down, 8);
        VIEW_IDS.put(R.id.recycler_view_drawer, 9);
        VIEW_IDS.put(R.id.view_seperation_delete, 10);
        VIEW_IDS.put(R.id.rl_delete_main, 11);
        VIEW_IDS.put(R.id.rl_delete_top, 12);
        VIEW_IDS.put(R.id.im_delete, 13);
    }
    // views
    public final RelativeLayout mboundView0;

    public DrawerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }
    public DrawerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count argument the base class takes. Each cast must match both the
        // superclass parameter order and the view type found in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            );
        this.tvDrawerTitle.setTag(null);
        this.tvDrawerFooter.setTag(null);
        this.tvDrawerSubtitle.setTag(null);
        this.tvDrawerCaption.setTag(null);
        // The root RelativeLayout in slot 0 is not a superclass argument, so it is kept in this
        // class's own field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 initializer runs right after super() returns. invalidateAll at the end of the
     * constructor then replaces it with 1, so a new binding reports pending work.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so an invalidateAll that lands while
        // fonts are being applied leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            FontApplier.setTextViewFont(this.tvDrawerTitle, "RobotoBold");
            FontApplier.setTextViewFont(this.tvDrawerFooter, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvDrawerSubtitle, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvDrawerCaption, "RobotoRegular");
        }
    }
}
