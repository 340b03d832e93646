/*
 * Casts an 11-slot view array for a main list item into the photo-list base class and sets the
 * regular font on its two text lines; the array holds images, a RecyclerView, a progress wheel and
 * layouts. invalidateAll sets bit 0x1 and requests a pass. executeBindings snapshots and clears
 * the flags under the lock and applies the fonts when the bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

public class MainItemBinding extends PhotoListBindingBase
{
    public static final IncludedLayouts IncludedLayouts = null;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    
    static {
        // Untagged views take slots 3 to 10; slot 0 is the root and slots 1 and 2 are the tagged
        // title and subtitle.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_content_main, 3);
        viewIdMap.put(R.id.view_foreground, 4);
        viewIdMap.put(R.id.manager_image, 5);
        viewIdMap.put(R.id.rl_txt, 6);
        viewIdMap.put(R.id.recycler_viewposts, 7);
        viewIdMap.put(R.id.progressBar, 8);
        viewIdMap.put(R.id.rl_add, 9);
        viewIdMap.put(R.id.im_add, 10);
    }
    
    public MainItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, MainItemBinding.IncludedLayouts, MainItemBinding.viewIdMap));
    }
    
    public MainItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Casts must follow the base constructor's order; the root RelativeLayout at slot 0 is
        // passed among other layouts, not first.
        super(bindingComponent, root, 0, (ImageView)array[10], (ImageView)array[5], (ProgressWheel)array[8], (RecyclerView)array[7], (RelativeLayout)array[9], (RelativeLayout)array[3], (RelativeLayout)array[0], (RelativeLayout)array[6], (TextView)array[1], (TextView)array[2], (RelativeLayout)array[4]);
        this.dirtyFlags = -1L;
        this.layoutLower.setTag((Object)null);
        this.textTitle.setTag((Object)null);
        this.textSubtitle.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll during the font calls
            // leaves a bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: flags of 1 after invalidateAll give 1 & 0x1 = 1, so both fonts are set; later
        // passes see 0 and do nothing.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            FontApplier.setTextViewFont(this.textTitle, "RobotoRegular");
            FontApplier.setTextViewFont(this.textSubtitle, "RobotoRegular");
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
