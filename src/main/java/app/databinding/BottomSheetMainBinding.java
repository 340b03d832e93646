/*
 * Binds a sliding bottom-sheet layout. The static tables tell mapBindings which view ids, and
 * which included top bar layout, land in which slot of a 14-slot array. The constructor then casts
 * those slots into the fields of SlidingListBinding3. A single dirty bit, set by invalidateAll and
 * consumed by executeBindings, makes the binding pass a font name for titleText to FontApplier
 * once per invalidation. The included binding is invalidated, checked and executed together with
 * this one, so callers only drive the outer binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BottomSheetMainBinding extends SlidingListBinding3 {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor finishes;
     * the constructor's invalidateAll then replaces it with 2, the only bit executeBindings tests.
     */
    public long mDirtyFlags = -1L;

    static {
        // Size 14 must cover the highest slot used, 13, and equal the count passed to mapBindings
        // below.
        includes = new ViewDataBinding.IncludedLayouts(14);
        // The top_bar_fragments layout inside the view at slot 1 becomes a ContentSectionBinding
        // at slot 3.
        includes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{3}, new int[]{R.layout.top_bar_fragments});
        // Maps view ids to array slots; for example R.id.activity_main goes to slot 5, which the
        // constructor casts to LinearLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_layout, 4);
        viewsWithIds.put(R.id.activity_main, 5);
        viewsWithIds.put(R.id.rl_bottom_sheet_main, 6);
        viewsWithIds.put(R.id.listView, 7);
        viewsWithIds.put(R.id.tv_bottom_text, 8);
        viewsWithIds.put(R.id.progressBar_loading, 9);
        viewsWithIds.put(R.id.add_btn, 10);
        viewsWithIds.put(R.id.im_empty, 11);
        viewsWithIds.put(R.id.textView_empty, 12);
        viewsWithIds.put(R.id.btn_continue, 13);
    }

    public BottomSheetMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    public BottomSheetMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with
        // ClassCastException; the 1 is the local field count handed to ViewDataBinding.
        super(bindingComponent, root, 1, (LinearLayout) bindings[5], (Button) bindings[10], (RelativeLayout) bindings[13], (ImageView) bindings[11], (ListView) bindings[7], (RelativeLayout) bindings[4], (ProgressBar) bindings[9], (RelativeLayout) bindings[6], (RelativeLayout) bindings[1], (SlidingUpPanelLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[12], (ContentSectionBinding) bindings[3], (TextView) bindings[8]);
        // Clears the tags left on these views after mapping.
        this.sheetLayout.setTag(null);
        this.slidingPanel.setTag(null);
        this.titleText.setTag(null);
        // Registers includedBinding as contained in this binding, so it is handled as a child of this one.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so fonts are applied without any
        // further call from outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them; 2 is the bit executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the included binding too, so its views also rebind on the next pass.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * This binding's flags are checked under its lock, and includedBinding's outside it. Either one pending
     * makes the whole binding pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step; an invalidateAll arriving after this
            // sets them again and requests another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 2, 2 & 2 is nonzero and the font call runs; a
        // later pass with flags 0 skips it.
        if ((dirtyFlags & 2) != 0) {
            FontApplier.setTextViewFont(this.titleText, "RobotoMedium");
        }
        // Runs on every pass, not only when bit 2 is set. includedBinding decides from its own flags what
        // to rebind.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
}
