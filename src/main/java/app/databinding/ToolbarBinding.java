/*
 * Binds a toolbar layout to the fields of ContentSectionBinding: a RelativeLayout root with close,
 * drop-down, help and right-side buttons and three text labels. It has no include. At rebind time
 * its one task is to set fonts on the three labels whenever invalidateAll() has set the flag bit.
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

public class ToolbarBinding extends  ContentSectionBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Fourteen views found by id take slots 4 to 17. Slots 1 to 3 are found by tag and slot 0 is
     * the root, which makes the eighteen slots asked of mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_close, 4);
        VIEW_IDS.put(R.id.im_close, 5);
        VIEW_IDS.put(R.id.rl_midel_main, 6);
        VIEW_IDS.put(R.id.rl_drop_down, 7);
        VIEW_IDS.put(R.id.im_drop_down, 8);
        VIEW_IDS.put(R.id.rl_right_btns, 9);
        VIEW_IDS.put(R.id.rl_right_dummy, 10);
        VIEW_IDS.put(R.id.im_right_dummy, 11);
        VIEW_IDS.put(R.id.rl_help, 12);
        VIEW_IDS.put(R.id.im_help, 13);
        VIEW_IDS.put(R.id.rl_right2, 14);
        VIEW_IDS.put(R.id.im_right2, 15);
        VIEW_IDS.put(R.id.rl_right, 16);
        VIEW_IDS.put(R.id.im_right, 17);
    }

    /**
     * Starting at -1 means bit 1 is already set, so even without the constructor's invalidateAll()
     * the first executeBindings() would apply the fonts.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, so the three
        // TextViews come last, from slots 1, 3 and 2 in that order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[13]
                , (ImageView) bindings[17]
                , (ImageView) bindings[15]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the three labels that executeBindings() later styles.
        this.labelHome.setTag(null);
        this.labelSearch.setTag(null);
        this.labelProfile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dataBindingInvalidated;
        synchronized (this) {
            // Flags are copied and cleared under the lock, and the fonts are applied outside it.
            // An invalidateAll() call that arrives meanwhile stays pending for the next executeBindings().
            dataBindingInvalidated = dirtyFlags;
            dirtyFlags = 0;
        }

        // fonts are applied once, on the first full rebind
        if ((dataBindingInvalidated & 0x1l) != 0) {
            // Example: after the constructor dirtyFlags is 1, and 1 & 1 is 1, so the three fonts
            // are set. A second executeBindings() with no invalidateAll() in between sees 0 and
            // sets nothing.
            FontApplier.setTextViewFont(labelHome, "RobotoMedium");
            FontApplier.setTextViewFont(labelSearch, "RobotoMedium");
            FontApplier.setTextViewFont(labelProfile, "RobotoBold");
        }
    }

    /**
     * There is no include here, so pending means only that this binding's flags are non-zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the bit executeBindings() tests, so every invalidateAll() call makes the next executeBindings() apply all three
            // fonts again.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
