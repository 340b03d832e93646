/*
 * Binds a list screen layout with a floating action menu and applies fonts to its two text views.
 * The constructor maps fourteen slots and casts them into the parent constructor's order. It then
 * clears three binding tags, marks the root and calls invalidateAll(). That sets bit 0x1 and
 * requests a rebind. executeBindings() then takes and clears the flags under the lock and sets the
 * two fonts when 0x1 was among them.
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class CatalogMenuBinding extends FloatingMenuBinding  {

    public static final ViewDataBinding.IncludedLayouts includeBindings;
    /**
     * Ids of the eleven views with no binding tag, mapped to slots 3 to 13; slots 0 to 2 hold the
     * three tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * All bits are set at first, so hasPendingBindings() is true until executeBindings() has run. invalidateAll() replaces this with 0x1.
     */
    public long dirtyFlags = -1;

    public CatalogMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: the highest index, 13, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includeBindings, viewIdMap));
    }

    public CatalogMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent as an ordinary argument here, whereas ArticleCardBinding keeps
        // its slot 0 in a field of its own.
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[11]
                , (FloatingActionButton) bindings[10]
                , (ImageView) bindings[13]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ProgressWheel) bindings[8]
                , (RecyclerView) bindings[7]
                , (RelativeLayout) bindings[12]
                , (FloatingActionMenu) bindings[9]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rlMain2.setTag(null);
        this.txtCount.setTag(null);
        this.tvCameraAlbumBottomSheetTitle.setTag(null);
        // Tags the root with this binding so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        includeBindings = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_empty, 3);
        viewIdMap.put(R.id.im_empty, 4);
        viewIdMap.put(R.id.im_arrow, 5);
        viewIdMap.put(R.id.rl_content_main, 6);
        viewIdMap.put(R.id.recycler_viewposts, 7);
        viewIdMap.put(R.id.progressBar, 8);
        viewIdMap.put(R.id.rl_add_float_menu, 9);
        viewIdMap.put(R.id.fab_my_own, 10);
        viewIdMap.put(R.id.fab_from_catalog, 11);
        viewIdMap.put(R.id.rl_add, 12);
        viewIdMap.put(R.id.im_add, 13);
    }

    /**
     * Sets bit 0x1, the only bit executeBindings() acts on, so a reset reapplies both fonts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Requested after the flag is written, so the scheduled pass finds 0x1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, although only 0x1 leads to work in executeBindings().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot lets invalidateAll() set new bits while the fonts are being
            // applied; those bits stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When 0x1 is clear, the pass only empties the flags and leaves both text views unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.txtCount, "RobotoRegular");
            FontApplier.setTextViewFont(this.tvCameraAlbumBottomSheetTitle, "RobotoBold");
        }
    }
}
