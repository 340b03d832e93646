/*
 * Binds a list item with a LinearLayout root, a slider layout, two images and a count label. It
 * has no include and sets no view values, so its flag methods only track whether a rebind is
 * pending, and executeBindings() does nothing but clear them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

public class PostsSelectionBinding extends ListItemBinding {
    /**
     * There is no included layout, so hasPendingBindings() and invalidateAll() deal only with this binding's own flags.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Maps four ids to slots 1 to 4; slot 0 is the root, which gives the five-slot array requested
     * below.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lay_selction_slider, 1);
    VIEW_IDS.put(R.id.im_selction_posts, 2);
    VIEW_IDS.put(R.id.im_type_posts, 3);
    VIEW_IDS.put(R.id.txt_count_posts, 4);
}

    /**
     * All bits start set, so the item reports pending until executeBindings() clears them.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public PostsSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public PostsSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, and each cast must match the type of the view at its
        // index.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears the flags and binds nothing, since no view here has a value to set.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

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
            // Any non-zero value makes hasPendingBindings() report pending. executeBindings() only clears this value and never
            // tests a bit.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
