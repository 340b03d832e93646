/*
 * Casts a 9-slot header-bar view array into the bottom-bar base class and keeps the root layout
 * itself. Its only binding work is setting a bold font on textFirst. invalidateAll sets bit 0x1
 * and requests a pass, executeBindings applies the font and clears the flags, and
 * hasPendingBindings reports whether any bit remains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class HeaderBarBinding extends BottomBarBindingBase
{
    /**
     * Null because the layout has no includes, so mapBindings resolves only tags and ids.
     */
    public static final IncludedLayouts IncludedLayouts = null;
    /**
     * Untagged views go to slots 2 to 8; slot 0 is the root and slot 1 a tagged view.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final RelativeLayout menuLayout;
    
    static {
        viewIdMap = new SparseIntArray();
        HeaderBarBinding.viewIdMap.put(R.id.button_HeaderLeft, 2);
        HeaderBarBinding.viewIdMap.put(R.id.im_left, 3);
        HeaderBarBinding.viewIdMap.put(R.id.tv_channel_name, 4);
        HeaderBarBinding.viewIdMap.put(R.id.button_HeaderRight, 5);
        HeaderBarBinding.viewIdMap.put(R.id.im_right, 6);
        HeaderBarBinding.viewIdMap.put(R.id.button_crop, 7);
        HeaderBarBinding.viewIdMap.put(R.id.menu_right, 8);
    }
    
    public HeaderBarBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, HeaderBarBinding.IncludedLayouts, HeaderBarBinding.viewIdMap));
    }
    
    public HeaderBarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Zero local fields means nothing observable is watched, so in this class only the
        // constructor and invalidateAll set flags.
        super(bindingComponent, root, 0, (RelativeLayout)array[7], (RelativeLayout)array[2], (RelativeLayout)array[5], (ImageView)array[3], (ImageView)array[6], (ImageView)array[8], (TextView)array[1], (TextView)array[4]);
        this.dirtyFlags = -1L;
        this.menuLayout = (RelativeLayout)array[0];
        this.menuLayout.setTag((Object)null);
        this.textFirst.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after invalidateAll the flags are 1, 1 & 0x1 is 1 and the font is set; the
        // cleared flags make the next pass a no-op.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            FontApplier.setTextViewFont(this.textFirst, "RobotoBold");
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
