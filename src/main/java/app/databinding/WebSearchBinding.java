/*
 * Binds a web search screen layout. mapBindings fills a 9-slot array from three ids and one
 * included top bar layout, and the constructor casts the slots into InfoBinding's fields.
 * invalidateAll sets dirty bit 2 and invalidates the contained topBar. executeBindings consumes
 * the bit, passes font names for three TextViews to FontApplier, then runs topBar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;

public class WebSearchBinding extends InfoBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll writes 2.
     */
    public long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The top_bar_fragments layout under slot 1 becomes the ContentSectionBinding in slot 5;
        // size 9 covers slot 8, the highest id below.
        includes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{5}, new int[]{R.layout.top_bar_fragments});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_shadow, 6);
        viewsWithIds.put(R.id.activity_main, 7);
        viewsWithIds.put(R.id.webLinearLayout, 8);
    }

    public WebSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public WebSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 are the TextViews that receive fonts; slot 8, R.id.webLinearLayout, is
        // the last argument.
        super(bindingComponent, root, 1, (LinearLayout) bindings[7], (RelativeLayout) bindings[0], (RelativeLayout) bindings[1], (LinearLayout) bindings[6], (ContentSectionBinding) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[8]);
        this.headerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        // topBar forwards its rebind requests to this binding.
        setContainedBinding(this.topBar);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates topBar as well, so it also rebinds on the next pass.
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in topBar keeps this binding pending even when its own flags are 0.
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll racing with this pass is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: flags 2 after invalidateAll lead to three font calls; flags 0, on a pass
        // started only for topBar, lead to none.
        if ((dirtyFlags & 2) != 0) {
            FontApplier.setTextViewFont(this.titleText, "RobotoMedium");
            FontApplier.setTextViewFont(this.subtitleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.footerText, "RobotoRegular");
        }
        // Runs on each pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.topBar);
    }
}
